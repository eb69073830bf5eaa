/*
 * Checks DeviceUtil's device id. It comes from ANDROID_ID once init has run and then stays cached.
 * Asking before init throws a NullPointerException with a fixed message. reset clears both static
 * fields, so each test starts uninitialised.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {

    @After
    public void reset() {
        DeviceUtil.appContext = null;
        DeviceUtil.cachedDeviceId = null;
    }

    @Test
    public void deviceIdIsTheAndroidIdAndStaysCached() {
        Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();
        // The id is written before init, so the first getDeviceId reads "a1b2c3".
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "a1b2c3");
        DeviceUtil.init(context);
        assertEquals("a1b2c3", DeviceUtil.getDeviceId());

        // Changing the setting afterwards does not change the result, which shows the first value
        // is cached.
        Settings.System.putString(resolver, Settings.Secure.ANDROID_ID, "other");
        assertEquals("a1b2c3", DeviceUtil.getDeviceId());
    }

    @Test
    public void deviceIdBeforeInitFails() {
        try {
            DeviceUtil.getDeviceId();
            fail("getDeviceId ran without init");
        } catch (NullPointerException e) {
            // The message check ties the failure to the missing init, not to some other null.
            assertEquals("init DeviceUtil first", e.getMessage());
        }
    }
}
