/*
 * Shows the splash layout, starts a data preload (user data when logged in, discover list
 * otherwise) and runs a countdown that opens the home route and closes the splash. onStart starts
 * or resumes the countdown, and onStop drops pending ticks. Because remaining is never reset,
 * leaving and returning continues from where it stopped instead of restarting.
 */
package com.melsanor.sophon;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.melsanor.commonlib.base.BaseActivity;
import com.melsanor.sophon.finance.R;
import com.melsanor.study.viewmodels.DiscoverViewModel;
import com.melsanor.user.UserViewModel;

import java.lang.ref.WeakReference;
import java.util.Objects;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsanor.commonlib.user.UserSession;
import androidx.lifecycle.ViewModelProvider;

public class SplashActivity extends BaseActivity {
    public CountdownHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler = new CountdownHandler(this);
        if (UserSession.get().isLogin()) {
            new ViewModelProvider(this).get(UserViewModel.class).preloadData();
        } else {
            new ViewModelProvider(this).get(DiscoverViewModel.class).getDiscovers();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSessionExpired() {
        UserSession.get().handleSessionExpired();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each visible start sends one immediate tick; with remaining at 3 the ticks go 3→2, 2→1
        // and 1→0 one second apart, and the fourth tick navigates, so navigation comes about three
        // seconds after the start.
        if (handler != null) {
            handler.sendEmptyMessage(CountdownHandler.MSG_COUNT_ONCE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the queue stops the one-second chain, so the splash never navigates while
        // stopped; the count left over is kept for the next onStart.
        if (handler != null) {
            handler.removeMessages(CountdownHandler.MSG_COUNT_ONCE);
            handler.removeCallbacksAndMessages(null);
        }
    }

    // Counts down once per second, then opens the home screen and closes the splash.
    public static class CountdownHandler extends Handler {
        public static final int MSG_COUNT_ONCE = 1;
        /**
         * The weak reference keeps queued delayed messages from holding the activity reachable
         * after it is destroyed, so get() may return null.
         */
        public WeakReference<SplashActivity> activityRef;
        public int remaining;

        public CountdownHandler(SplashActivity activity) {
            Objects.requireNonNull(activity);
            activityRef = new WeakReference<>(activity);
            remaining = 3;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_COUNT_ONCE:
                    // Zero ends the chain, because no further message is scheduled after
                    // navigating.
                    if (remaining == 0) {
                        ARouter.getInstance().build("/home/main").navigation();
                        SplashActivity activity = activityRef.get();
                        // The activity may already have been collected, in which case only the
                        // navigation happens.
                        if (activity != null) {
                            activity.finish();
                        }
                    } else {
                        remaining--;
                        sendEmptyMessageDelayed(MSG_COUNT_ONCE, 1000L);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
