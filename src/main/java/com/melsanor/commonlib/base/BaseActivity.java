package com.melsanor.commonlib.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注入路由参数
        ARouter.getInstance().inject(this);
    }

    /**
     * 登录失效
     */
    public void onSessionExpired() {
    }
}
