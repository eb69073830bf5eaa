/*
 * A ViewModel base that subscribes to API calls and splits each answer. Success data goes to the
 * caller's consumer. Any other code, or a failed call, goes to an error handler as a code and
 * message, and the session-expired code also posts to sessionExpiredLiveData. All subscriptions
 * share one CompositeDisposable, which is cleared in onCleared so that callbacks stop once the
 * model is gone.
 */
package com.melsanor.commonlib.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import retrofit2.HttpException;
import unnamed.ErrorPair;
import unnamed.LoadErrorConverter;

/**
 * 请求接口的 ViewModel：成功的数据交给调用方，其余结果以 (code, message) 交给错误处理
 */
public class BaseViewModel extends ViewModel {
    /**
     * The default error sink of the two-argument request.
     */
    public final MutableLiveData<ErrorPair<Integer, String>> baseErrorLiveData = new MutableLiveData<>();
    /**
     * 登录失效：an answer with BaseResp.CODE_SESSION_EXPIRED; the BaseActivity that made this model
     * observes it
     */
    public final MutableLiveData<Boolean> sessionExpiredLiveData = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public interface ErrorHandler {
        void onError(int code, String message);
    }

    /**
     * Errors go to baseErrorLiveData.
     */
    public <T> void request(Observable<BaseResp<T>> call, Consumer<T> onData) {
        // postValue rather than setValue, because the answer may arrive on a background thread.
        request(call, onData, (code, message) -> baseErrorLiveData.postValue(new ErrorPair<>(code, message)));
    }

    /**
     * A non-success code reaches onError with the answer's message; a failed call with its HTTP
     * status, or LoadErrorConverter.CODE_NETWORK_ERROR when no answer came.
     */
    public <T> void request(Observable<BaseResp<T>> call, Consumer<T> onData, ErrorHandler onError) {
        // The call is subscribed as given, so onData and onError run on whatever thread the call
        // delivers on.
        disposables.add(call.subscribe(resp -> {
            if (resp.isSuccess()) {
                onData.accept(resp.getData());
            } else {
                if (resp.getCode() == BaseResp.CODE_SESSION_EXPIRED) {
                    // An expiry is signalled and is still passed to onError, so both the activity
                    // and the caller see it.
                    sessionExpiredLiveData.postValue(true);
                }
                onError.onError(resp.getCode(), resp.getMessage());
            }
        }, throwable -> {
            // Example: a 500 answer gives code 500, and a timeout with no answer gives
            // CODE_NETWORK_ERROR; the message may be null.
            int code = throwable instanceof HttpException ? ((HttpException) throwable).code()
                    : LoadErrorConverter.CODE_NETWORK_ERROR;
            onError.onError(code, throwable.getMessage());
        }));
    }

    @Override
    protected void onCleared() {
        // Disposes every call still pending.
        disposables.clear();
    }
}
