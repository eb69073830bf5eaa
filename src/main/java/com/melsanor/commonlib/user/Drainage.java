/*
 * Singleton that writes the attracting series' id and name into the application's config store
 * through BaseApplication.putConfigValue. It only writes; the public keys let readers fetch the
 * same entries.
 */
package com.melsanor.commonlib.user;

import com.melsanor.commonlib.base.BaseApplication;

/**
 * 引流：记录吸引用户的系列课（id 与名称），保存在全局配置中
 */
public class Drainage {
    public static final String KEY_SERIAL_ID = "drainage_serial_id";
    public static final String KEY_SERIAL_NAME = "drainage_serial_name";

    private static final Drainage INSTANCE = new Drainage();

    public static Drainage get() {
        return INSTANCE;
    }

    public void setSerialId(long serialId) {
        BaseApplication.getInstance().putConfigValue(KEY_SERIAL_ID, serialId);
    }

    public void setSerialName(String serialName) {
        BaseApplication.getInstance().putConfigValue(KEY_SERIAL_NAME, serialName);
    }
}
