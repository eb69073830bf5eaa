/*
 * A base activity that injects route parameters on create. It also wraps the default view model
 * factory so that every BaseViewModel made through it reports a session expiry to
 * onSessionExpired, which subclasses override to react.
 */
package com.melsanor.commonlib.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注入路由参数
        ARouter.getInstance().inject(this);
    }

    /**
     * The view models this activity makes report a session expiry to onSessionExpired().
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping the default factory keeps its normal construction and adds only the observer.
        final ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                T model = factory.create(modelClass);
                // The observer is bound to this activity's lifecycle, and every value the model
                // posts, true or not, calls onSessionExpired.
                if (model instanceof BaseViewModel) {
                    ((BaseViewModel) model).sessionExpiredLiveData.observe(BaseActivity.this, expired -> onSessionExpired());
                }
                return model;
            }
        };
    }

    /**
     * 登录失效
     */
    public void onSessionExpired() {
    }
}
