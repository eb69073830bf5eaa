/*
 * Resolves one device identifier by trying several system sources in turn and caching the first
 * non-empty one in a static field. init must supply a Context before any getter is used, since the
 * lookups read appContext.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Objects;

public class DeviceUtil {
    public static String cachedDeviceId;
    public static Context appContext;

    public static void init(Context context) {
        appContext = context;
    }

    public static String getAndroidId() {
        return Settings.System.getString(appContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static String getImei() {
        TelephonyManager telephonyManager = (TelephonyManager) appContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        // These getters call APIs that exist only from API 26, so on older releases they return
        // the empty string.
        String imei = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            imei = telephonyManager.getImei();
        }
        return imei;
    }

    public static String getMeid() {
        TelephonyManager telephonyManager = (TelephonyManager) appContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        String meid = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            meid = telephonyManager.getMeid();
        }
        return meid;
    }

    @SuppressLint("MissingPermission")
    public static String getSerial() {
        String serial = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            serial = Build.getSerial();
        }
        return serial;
    }

    /**
     * Sources are tried in the order Android ID, serial, MEID, then IMEI. The first non-empty
     * value is cached, so later calls skip the system lookups. An empty result is not cached, so
     * the next call tries every source again.
     */
    public static String getDeviceId() {
        // Fails at once with a clear message when init has not been called.
        Objects.requireNonNull(appContext, "init DeviceUtil first");
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        String deviceId = getAndroidId();
        if (!TextUtils.isEmpty(deviceId)) {
            cachedDeviceId = deviceId;
            return deviceId;
        }

        deviceId = getSerial();
        if (!TextUtils.isEmpty(deviceId)) {
            cachedDeviceId = deviceId;
            return deviceId;
        }

        deviceId = getMeid();
        if (!TextUtils.isEmpty(deviceId)) {
            cachedDeviceId = deviceId;
            return deviceId;
        }

        deviceId = getImei();
        if (!TextUtils.isEmpty(deviceId)) {
            cachedDeviceId = deviceId;
            return deviceId;
        }

        return "";
    }


}
