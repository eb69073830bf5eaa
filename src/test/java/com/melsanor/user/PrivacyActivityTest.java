/*
 * Checks that PrivacyActivity picks its page and title from the protocol_type extra. Type 1 loads
 * a bundled asset, type 2 loads a remote page, and any other type loads nothing and leaves the
 * title empty. Each case builds its own activity from an explicit intent.
 */
package com.melsanor.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private PrivacyActivity open(int protocolType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class)
                .putExtra("protocol_type", protocolType);
        return Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
    }

    private static String title(PrivacyActivity activity) {
        // The header title id is looked up through commonlib's R class, not this module's.
        return ((TextView) activity.findViewById(com.melsanor.commonlib.R.id.head_title)).getText().toString();
    }

    @Test
    public void theProtocolTypeFromTheRoutePicksThePage() throws Exception {
        PrivacyActivity service = open(1);
        assertEquals(1, service.protocolType);
        assertEquals("file:///android_asset/service.html",
                shadowOf((WebView) service.findViewById(R.id.main_webview)).getLastLoadedUrl());
        assertEquals("用户服务协议", title(service));
        // Reads the asset directly to confirm the bundled page exists and contains its title text;
        // readAllBytes needs Java 9 or later.
        String html = new String(RuntimeEnvironment.getApplication().getAssets().open("service.html").readAllBytes(), "UTF-8");
        assertEquals(true, html.contains("用户服务协议"));

        PrivacyActivity privacy = open(2);
        assertEquals("https://static.example/user_center/common_protocal/privacyII.html",
                shadowOf((WebView) privacy.findViewById(R.id.main_webview)).getLastLoadedUrl());
        assertEquals("隐私政策", title(privacy));

        // Type 3 matches neither known type: the WebView has no loaded URL and the title is empty.
        PrivacyActivity other = open(3);
        assertNull(shadowOf((WebView) other.findViewById(R.id.main_webview)).getLastLoadedUrl());
        assertEquals("", title(other));
    }
}
