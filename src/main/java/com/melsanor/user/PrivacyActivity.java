/*
 * Shows one agreement document in a WebView, chosen by protocolType (injected from the intent),
 * and gives the header a matching title.
 */
package com.melsanor.user;

import android.view.View;
import android.webkit.WebView;

import com.melsanor.commonlib.base.BaseHeadActivity;

public class PrivacyActivity extends BaseHeadActivity {

    public int protocolType;

    public String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    public void onContentCreated(View content) {
        super.onContentCreated(content);
        WebView webView = content.findViewById(R.id.main_webview);
        // Value 1 loads a bundled asset and 2 a remote page; any other value leaves the WebView
        // empty and title null.
        if (protocolType == 1) {
            webView.loadUrl("file:///android_asset/service.html");
            title = "用户服务协议";
        } else if (protocolType == 2) {
            webView.loadUrl("https://static.example/user_center/common_protocal/privacyII.html");
            title = "隐私政策";
        }
    }

    /**
     * The title is only set in onContentCreated, so it stays null if the header reads it earlier.
     */
    @Override
    public String getHeadTitle() {
        return title;
    }
}
