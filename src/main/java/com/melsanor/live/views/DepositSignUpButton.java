/*
 * Text button that renders one of four states, each with its own text and background, and routes
 * clicks to the sign-up or continue-pay listener depending on the state. A Runnable posted to the
 * view's own handler ticks the countdown once a second. render is called after every state or time
 * change, so the text always matches the fields. The countdown keeps ticking whatever the state,
 * but only the sign-up text shows it.
 */
package com.melsanor.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.melsanor.live.R;

import java.util.Locale;

/**
 * 定金报名按钮。状态：1 报名（倒计时每秒减一，mm:ss），2 继续支付，4 已支付，8 下单中；
 * 1 点击调报名监听，2 点击调继续支付监听，4 和 8 不响应点击
 */
public class DepositSignUpButton extends AppCompatTextView {
    public static final int STATE_SIGN_UP = 1;
    public static final int STATE_CONTINUE_PAY = 2;
    public static final int STATE_PAID = 4;
    public static final int STATE_ORDERING = 8;

    /**
     * Change it through setState or reset; a direct write does not update the text until the next
     * render.
     */
    public int state = STATE_SIGN_UP;
    /**
     * 剩余倒计时，秒
     */
    public int countDownTime;
    public View.OnClickListener signUpListener;
    public View.OnClickListener continuePayListener;

    public final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling at zero: starting from 2 it shows 00:01, then 00:00, then renders
            // 00:00 once more and ends.
            if (countDownTime > 0) {
                countDownTime--;
                postDelayed(this, 1000);
            }
            render();
        }
    };

    public DepositSignUpButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_SIGN_UP && signUpListener != null) {
                    signUpListener.onClick(v);
                } else if (state == STATE_CONTINUE_PAY && continuePayListener != null) {
                    continuePayListener.onClick(v);
                }
            }
        });
        render();
    }

    public void setState(int state) {
        this.state = state;
        render();
    }

    /**
     * 回到报名状态
     */
    public void reset() {
        setState(STATE_SIGN_UP);
    }

    /**
     * 从 seconds 开始倒计时
     */
    public void setCountDownTime(int seconds) {
        countDownTime = seconds;
        // Removing first keeps a second call from running two tickers that would count down twice
        // a second.
        removeCallbacks(countDown);
        postDelayed(countDown, 1000);
        render();
    }

    public void setOnSignUpListener(View.OnClickListener listener) {
        signUpListener = listener;
    }

    public void setOnContinuePayListener(View.OnClickListener listener) {
        continuePayListener = listener;
    }

    public void render() {
        switch (state) {
            case STATE_CONTINUE_PAY:
                setText(R.string.deposit_continue_pay);
                setBackgroundResource(R.color.deposit_continue_pay);
                break;
            case STATE_PAID:
                setText(R.string.deposit_paid);
                setBackgroundResource(R.color.deposit_paid);
                break;
            case STATE_ORDERING:
                setText(R.string.deposit_ordering);
                setBackgroundResource(R.color.deposit_ordering);
                break;
            default:
                setText(getContext().getString(R.string.deposit_sign_up,
                        String.format(Locale.US, "%02d:%02d", countDownTime / 60, countDownTime % 60)));
                setBackgroundResource(R.color.deposit_sign_up);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticker when the view leaves the window; it starts again only through
        // setCountDownTime.
        removeCallbacks(countDown);
    }
}
