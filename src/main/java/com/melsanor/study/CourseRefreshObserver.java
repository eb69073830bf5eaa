/*
 * Asks a listener to refresh the course repeatedly while a lifecycle owner is started. The ticker
 * is built with this object as its Runnable, and each run() pushes the current time into an RxJava
 * stream. throttleFirst lets at most one tick through per second, and each tick that passes calls
 * refreshCourse(). ON_START starts the ticker, ON_STOP stops it, and ON_DESTROY releases it and
 * disposes the subscription.
 */
package com.melsanor.study;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import unnamed.Logger;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import androidx.lifecycle.OnLifecycleEvent;
import unnamed.RunnableTicker;
import io.reactivex.schedulers.Schedulers;
import unnamed.Ticker;

/**
 * 随生命周期定时触发课程刷新
 */
public class CourseRefreshObserver implements LifecycleObserver , Runnable, ObservableOnSubscribe<Long>, Consumer<Long> {

    public Ticker ticker;

    public CourseRefreshListener refreshListener;

    public Observable<Long> tickObservable;

    public Disposable tickDisposable;

    /**
     * Set when the subscription starts on an io thread and read by whichever thread calls run(),
     * hence volatile; ticks arriving before it is set are dropped.
     */
    public volatile ObservableEmitter<Long> emitter;

    public interface CourseRefreshListener {
        void refreshCourse();
    }

    public CourseRefreshObserver(CourseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        ticker = new RunnableTicker(this);
        tickObservable = Observable.create(this);
        // throttleFirst passes a tick and drops any that follow within 1000 ms of it; ticks at 0,
        // 400 and 1200 ms refresh at 0 and 1200.
        tickDisposable = tickObservable
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Logger.log("CourseRefreshObserver", "onStart()");
        if (ticker != null) {
            ticker.start();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Logger.log("CourseRefreshObserver", "onResume()");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        Logger.log("CourseRefreshObserver", "onPause()");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Logger.log("CourseRefreshObserver", "onStop()");
        if (ticker != null) {
            ticker.stop();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Logger.log("CourseRefreshObserver", "onCreate()");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Logger.log("CourseRefreshObserver", "onDestroy()");
        // After release the ticker is dropped and the subscription disposed, so later lifecycle
        // events start nothing and no further refresh reaches the listener.
        if (ticker != null) {
            ticker.release();
        }
        ticker = null;
        if (tickDisposable != null && !tickDisposable.isDisposed()) {
            tickDisposable.dispose();
            tickDisposable = null;
        }
    }

    @Override
    public void run() {
        if (emitter != null) {
            emitter.onNext(System.currentTimeMillis());
        }
    }

    @Override
    public void subscribe(ObservableEmitter<Long> e) throws Exception {
        emitter = e;
    }

    @Override
    public void accept(Long tick) throws Exception {
        if (refreshListener != null) {
            refreshListener.refreshCourse();
        }
    }
}
