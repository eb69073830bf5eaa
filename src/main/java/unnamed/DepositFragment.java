/*
 * Shows a deposit panel that slides in, fetches a promotion deposit through the activity-scoped
 * LiveViewModel and turns each reply into a state of the sign-up button. inflateView binds the
 * views, registers three observers and requests the deposit, and onStart requests it again on
 * every start. The entry observer records payUrl before bindEntry runs, so bindEntry picks
 * continue-pay once a URL is known. A sign-up click moves the button to ordering and asks the view
 * model for an order; the order reply opens the pay page, and an error resets the button. Closing
 * removes the fragment through its activity's fragment manager.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.melsanor.commonlib.base.BaseFragment;
import com.melsanor.live.LiveViewModel;
import com.melsanor.live.R;
import com.melsanor.live.data.DepositEntry;
import com.melsanor.live.data.DepositOrderResp;
import com.melsanor.live.views.DepositSignUpButton;

import java.util.Objects;

public class DepositFragment extends BaseFragment {
    public String sourceId;
    public float promoteValue;
    public LiveViewModel viewModel;

    public View contentView;
    public View closeView;
    public View.OnClickListener closeListener;
    public TextView amountView;
    public DepositSignUpButton signUpButton;
    public DepositEntry depositEntry;

    public String payUrl;

    /**
     * A fragment built this way, as on recreation, takes sourceId and promoteValue from its
     * arguments; without arguments they stay null and 0.
     */
    public DepositFragment() {
    }

    /**
     * The arguments carry both values, so a fragment recreated through the empty constructor gets
     * them back in inflateView.
     */
    public DepositFragment(String sourceId, float promoteValue) {
        this.sourceId = sourceId;
        this.promoteValue = promoteValue;
        Bundle args = new Bundle();
        args.putString("sourceId", sourceId);
        args.putFloat("promoteValue", promoteValue);
        setArguments(args);
    }

    /**
     * The commit is scheduled rather than run at once, so the returned fragment has no view yet;
     * any fragment already in the container is replaced.
     */
    public static DepositFragment showIn(@IdRes int container, @NonNull AppCompatActivity activity,
                                         String sourceId, float promoteValue) {
        Objects.requireNonNull(activity);
        DepositFragment depositFragment = DepositFragment.create(sourceId, promoteValue);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(container, depositFragment);
        transaction.commit();
        return depositFragment;
    }

    /**
     * Does nothing when getActivity returns null, for example once the fragment has been detached.
     */
    public final void removeSelf() {
        if (getActivity() != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.commit();
        }
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments overwrite the fields each time the view is built, and this is what
        // restores them after recreation.
        if (getArguments() != null) {
            sourceId = getArguments().getString("sourceId");
            promoteValue = getArguments().getFloat("promoteValue");
        }
        View rootView = LayoutInflater.from(inflater.getContext().getApplicationContext())
                .inflate(R.layout.layout_deposit, container, false);
        rootView.findViewById(R.id.deposit_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //空实现 防止点击事件穿透到下层
            }
        });
        contentView = rootView.findViewById(R.id.deposit_content);
        closeView = rootView.findViewById(R.id.deposit_close);
        amountView = rootView.findViewById(R.id.deposit_amount);
        signUpButton = rootView.findViewById(R.id.deposit_sign_up_button);

        // Closing removes this fragment first and then passes the same click to the listener set
        // through setOnCloseListener, if there is one.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFragment(DepositFragment.this);
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            }
        });
        // The ViewModel is scoped to the activity, so these LiveData streams are shared with any
        // other code in that activity that uses LiveViewModel; getActivity must be non-null here.
        viewModel = new ViewModelProvider(getActivity()).get(LiveViewModel.class);
        viewModel.depositLiveData.observe(this, new Observer<DepositEntry>() {
            @Override
            public void onChanged(DepositEntry depositEntry) {
                // Storing the URL before binding is what makes bindEntry choose continue-pay
                // instead of sign-up when the entry already carries a pay URL.
                payUrl = depositEntry.getUrl();
                applyEntry(DepositFragment.this, depositEntry);
            }
        });
        viewModel.depositOrderLiveData.observe(this, new Observer<DepositOrderResp>() {
            @Override
            public void onChanged(DepositOrderResp depositOrderResp) {
                String url = depositOrderResp.getUrl();
                payUrl = url;

                // An order URL opens the pay page at once, and the button takes the same
                // continue-pay state bindEntry uses when a URL exists.
                openPayUrl(url);

                getSignUpButton(DepositFragment.this).setState(DepositSignUpButton.STATE_CONTINUE_PAY);
                // The listener reads payUrl again on each click, so it opens whichever entry or
                // order URL was stored last.
                getSignUpButton(DepositFragment.this).setOnContinuePayListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPayUrl(getPayUrl(DepositFragment.this));
                    }
                });
            }
        });

        viewModel.depositErrorLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showToast(s);

                // Undoes the ordering state set on sign-up click, so the user can try again.
                getSignUpButton(DepositFragment.this).reset();
            }
        });

        // The first request passes true, and onStart repeats the call without that flag, so on
        // first display the deposit is requested twice.
        viewModel.getPromoteDeposit(sourceId, promoteValue, true);

        // Posting defers the animation until after layout, when getWidth returns the measured
        // width; if it ran earlier the width would be 0 and nothing would move.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if (getContentView(DepositFragment.this) != null) {
                    int width = getContentView(DepositFragment.this).getWidth();
                    // Moves the content left from its laid-out position by its own width over 500
                    // ms; for example, a 300 px wide panel ends at translationX -300.
                    Animator animator = ObjectAnimator.ofFloat(getContentView(DepositFragment.this), "translationX", 0, -width);
                    animator.setDuration(500);
                    animator.start();
                }
            }
        });
        return rootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Requests the deposit on every start, so coming back to the screen refreshes the entry
        // and the button state.
        viewModel.getPromoteDeposit(sourceId, promoteValue);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * A null entry is ignored and the current state stays. Button states: paid, continue-pay when
     * payUrl is set, otherwise sign-up with a countdown.
     */
    public final void bindEntry(DepositEntry depositEntry) {
        if (depositEntry == null) {
            return;
        }

        this.depositEntry = depositEntry;

        // The cast truncates toward zero, so an amount of 99.9 is shown as "99".
        amountView.setText(String.valueOf((int)depositEntry.getAmount()));

        if (depositEntry.isPayState()) {
            signUpButton.setState(DepositSignUpButton.STATE_PAID);
        } else {
            if (!TextUtils.isEmpty(payUrl)) {
                //有url时进入继续支付状态
                signUpButton.setState(DepositSignUpButton.STATE_CONTINUE_PAY);
                signUpButton.setOnContinuePayListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPayUrl(getPayUrl(DepositFragment.this));
                    }
                });
            } else {
                // A negative countdown falls back to the default: -1 is replaced by
                // DepositCountdown.getDefaultCountdown, while 0 is passed through unchanged.
                int countdownTime = depositEntry.getCountdown();
                if (countdownTime < 0) {
                    countdownTime = DepositCountdown.getDefaultCountdown(getContext());
                }
                //没有url，进入报名模式
                signUpButton.setCountDownTime(countdownTime);

                signUpButton.setState(DepositSignUpButton.STATE_SIGN_UP);

                signUpButton.setOnSignUpListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The ordering state lasts until the order observer sets continue-pay or the
                        // error observer resets.
                        getSignUpButton(DepositFragment.this).setState(DepositSignUpButton.STATE_ORDERING);
                        //点击报名按钮执行报名流程
                        getViewModel(DepositFragment.this).createDepositOrder(getDepositEntry(DepositFragment.this));
                    }
                });
            }
        }
    }

    /**
     * Opens the URL in a view activity through an ACTION_VIEW intent and then records a tracking
     * event for sourceId. The order observer and both continue-pay listeners come through here.
     */
    public final void openPayUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);

        //点击统计
        TrackingUtil.trackEvent(getContext(),
                sourceId,
                true);
    }

    /**
     * Factory equivalent to the two-argument constructor; showIn uses it.
     */
    public static DepositFragment create(String sourceId, float promoteValue) {
        return new DepositFragment(sourceId, promoteValue);
    }

    public void setOnCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    public void dismiss() {
        removeSelf();
    }

    /**
     * The static helpers from here on only forward to a field or an instance method; the anonymous
     * listeners in inflateView and bindEntry call them with DepositFragment.this.
     */
    public static void closeFragment(DepositFragment fragment) {
        fragment.removeSelf();
    }

    public static View.OnClickListener getCloseListener(DepositFragment fragment) {
        return fragment.closeListener;
    }

    public static String getPayUrl(DepositFragment fragment) {
        return fragment.payUrl;
    }

    /**
     * Returns the URL it stored, so the call can be used inline.
     */
    public static String setPayUrl(DepositFragment fragment, String url) {
        fragment.payUrl = url;
        return url;
    }

    public static void applyEntry(DepositFragment fragment, DepositEntry entry) {
        fragment.bindEntry(entry);
    }

    public static void openPayUrl(DepositFragment fragment, String payUrl) {
        fragment.openPayUrl(payUrl);
    }

    public static DepositSignUpButton getSignUpButton(DepositFragment fragment) {
        return fragment.signUpButton;
    }

    public static View getContentView(DepositFragment fragment) {
        return fragment.contentView;
    }

    public static DepositEntry getDepositEntry(DepositFragment fragment) {
        return fragment.depositEntry;
    }

    public static LiveViewModel getViewModel(DepositFragment fragment) {
        return fragment.viewModel;
    }
}
