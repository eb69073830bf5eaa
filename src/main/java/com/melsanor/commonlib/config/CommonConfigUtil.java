/*
 * A singleton that fetches the common config and hands it to ConfigRepository.keepConfig, which
 * writes each key as a global config value in the background.
 */
package com.melsanor.commonlib.config;

import com.melsanor.commonlib.data.config.ConfigRepository;

/**
 * 通用配置（如定金倒计时），保存为全局配置
 */
public class CommonConfigUtil {
    private static final CommonConfigUtil INSTANCE = new CommonConfigUtil();

    public static CommonConfigUtil getInstance() {
        return INSTANCE;
    }

    public void updateCommonConfig() {
        ConfigRepository repository = ConfigRepository.get();
        repository.keepConfig(repository.api().getCommonConfig());
    }
}
