/*
 * Binds an activity to AudioService for as long as the activity lives, and keeps a floating player
 * view in the activity's content area in step with the service's state. ON_CREATE binds the
 * service. onServiceConnected wraps the binder and registers this object as the service's
 * listener. From then on, service callbacks create, update or remove the view and are passed on to
 * every listener added through addListener. User actions in the view (play, pause, seek, speed,
 * close, scroll-out) go the other way as calls on the service, each guarded because the service
 * field is null before connection and after disconnection.
 */
package com.melsanor.commonlib.audio;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsanor.commonlib.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import unnamed.Logger;
import androidx.lifecycle.OnLifecycleEvent;
import unnamed.AudioEventListener;
import unnamed.IAudioService;

/**
 * 音频服务顶层UI管理
 */
public class AudioLifecycleObserver implements LifecycleObserver, AudioEventListener, AudioPlayerView.AudioPlayerUiListener, AudioPlayerView.AudioPlayerControlListener {

    private static final String TAG = "AudioLifecycleObserver";

    /**
     * The list last passed to setAudioItems; selectItem checks indexes against this local copy,
     * not against the service.
     */
    public List<AudioItem> audioItems;

    /**
     * Read only inside createPlayerView, so a change after the view exists takes effect when the
     * view is next rebuilt.
     */
    public int bottomMargin;

    public Activity activity;

    public AudioPlayerView playerView;

    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; every outgoing
     * call checks it first.
     */
    public IAudioService service;

    /**
     * Created on the first addListener call; each incoming service event is passed on to these in
     * insertion order.
     */
    public List<AudioEventListener> listeners;

    public AudioLifecycleObserver(Activity activity) {
        this.activity = activity;
    }

    /**
     * Null listeners are ignored, and one already present is not added again, so each listener
     * gets each event once.
     */
    public void addListener(AudioEventListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * createPlayerView reads the service field, not this parameter; this works because
     * onServiceConnected assigns the field before calling here. If the service reports its view
     * should be shown, the view is built at once instead of waiting for the next callback.
     */
    public final void attachService(IAudioService service) {
        if (service != null) {
            try {
                service.registerListener(this);
                if (service.isShowAudioView()) {
                    ensurePlayerView();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void resetPlayerView() {
        if (playerView != null) {
            playerView.reset();
        }
    }

    /**
     * Seeds the new view with the service's current playing flag, duration, speed and position, so
     * it does not start blank. It then sizes the view to fill the parent, pinned to the parent's
     * bottom edge and raised by bottomMargin.
     */
    public final void createPlayerView() {
        if (activity == null || service == null) {
            return;
        }
        playerView = new AudioPlayerView(activity);
        try {
            playerView.setPlaying(service.isPlaying());
            playerView.setDuration(service.getDuration());
            playerView.setSpeed(service.getPlaySpeed());
            playerView.setProgress(service.getCurrentPosition(), service.getDuration());
            playerView.setOnAudioAnimListener(this);
            playerView.setOnAudioUIListener(this);
            ConstraintLayout.LayoutParams viewLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            viewLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            viewLayoutParams.bottomMargin = bottomMargin;
            ViewGroup parent = findContentGroup(activity);
            // Without a content group the view is still kept in playerView but never shown.
            if (parent != null) {
                parent.addView(playerView, viewLayoutParams);
            }
            // Applied after the view is attached, from state the service keeps, so a view rebuilt
            // later restores the same scrolled-out state.
            playerView.setScrolledOut(service.isAudioScrolledOut());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The only place that creates a view from callbacks, and it keeps at most one view. Progress
     * and playing events can arrive many times, and this check makes repeats harmless.
     */
    public final void ensurePlayerView() {
        if (playerView == null) {
            createPlayerView();
        }
    }

    public final void detachService(IAudioService service) {
        if (service != null) {
            try {
                service.unregisterListener(this);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the window's android.R.id.content group; null only when no activity is given.
     */
    public final ViewGroup findContentGroup(Activity activity) {
        ViewGroup parent = null;
        if (activity != null) {
            parent = activity.getWindow().getDecorView().findViewById(android.R
                    .id.content);
        }
        return parent;
    }

    /**
     * Does nothing on an empty list, an index outside the list or a missing service. For example,
     * with three items, index 3 is dropped and index 2 calls service.play(2).
     */
    public void selectItem(int index) {
        if (CollectionUtils.isNotEmpty(audioItems)) {
            //防止数组越界
            if (index >= 0 && index < audioItems.size()) {
                if (service != null) {
                    try {
                        service.play(index);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public final void removePlayerView() {
        if (activity != null && playerView != null) {
            ViewGroup parent = findContentGroup(activity);
            if (parent != null) {
                parent.removeView(playerView);
            }
            // Cleared even when the parent was not found, so the next ensurePlayerView builds a
            // fresh view.
            playerView = null;
        }
    }

    @Override
    public void onSpeedSelected(float speed) {
        if (service != null) {
            try {
                service.setSpeed(speed);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setPlayerVisible(boolean playerVisible) {
        if (playerView != null) {
            playerView.setVisible(playerVisible);
        }
    }

    @Override
    public void onSeek(int progress) {
        if (service != null) {
            try {
                service.seekTo(progress);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAudioClose() throws RemoteException {
        Logger.debug(TAG, "onAudioClose");
        removePlayerView();
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioEventListener listener : listeners) {
                listener.onAudioClose();
            }
        }
        // The stored id is replaced with -1 once playback closes, while the item and playing
        // callbacks store the current item's id.
        BaseApplication.getInstance().putConfigValue("global_key_audio_on_id", -1);
    }

    @Override
    public void onAudioEnd() throws RemoteException {
        Logger.debug(TAG, "onAudioEnd");
        if (playerView != null) {
            playerView.setPlaying(false);
        }
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioEventListener listener : listeners) {
                listener.onAudioEnd();
            }
        }
    }

    @Override
    public void onAudioError(int errorCode, String errorMsg) throws RemoteException {
        Logger.debug(TAG, "onAudioError, code:" + errorCode + "  ,message:" + errorMsg);
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioEventListener listener : listeners) {
                listener.onAudioError(errorCode, errorMsg);
            }
        }
    }

    @Override
    public void onAudioItemChanged(AudioItem audioItem, int index) throws RemoteException {
        Logger.debug(TAG, "onAudioItemChanged,  audioItem: " + audioItem + "  ,index:" + index);
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioEventListener listener : listeners) {
                listener.onAudioItemChanged(audioItem, index);
            }
        }
        BaseApplication.getInstance().putConfigValue("global_key_audio_on_id", audioItem.getId());
    }

    @Override
    public void onAudioPlayingChanged(AudioItem audioItem, int index, boolean isPlaying) throws
            RemoteException {
        Logger.debug(TAG, "onAudioPlayingChanged,  audioItem:  " + audioItem + "  ,index:" + index +
                "  ,isPlaying:" + isPlaying);
        // Only a change to playing creates the view; a change to paused just updates a view that
        // already exists.
        if (isPlaying) {
            ensurePlayerView();
        }
        if (playerView != null) {
            playerView.setPlaying(isPlaying);
        }
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioEventListener listener : listeners) {
                listener.onAudioPlayingChanged(audioItem, index, isPlaying);
            }
        }
        BaseApplication.getInstance().putConfigValue("global_key_audio_on_id", audioItem.getId());
    }

    @Override
    public void onAudioProgressChanged(long progress, long duration) throws RemoteException {
        Logger.debug(TAG, "onAudioProgressChanged,  current:" + progress + "  ,duration:" + duration);
        // Any progress tick creates the view if it is missing, even when playing has not been
        // reported.
        ensurePlayerView();
        if (playerView != null) {
            playerView.setProgress(progress, duration);
        }
        if (CollectionUtils.isNotEmpty(listeners)) {
            for (AudioEventListener listener : listeners) {
                listener.onAudioProgressChanged(progress, duration);
            }
        }
    }

    @Override
    public void onAudioScrollChanged(boolean isScrolledOut) throws RemoteException {
        Logger.debug(TAG, "onAudioScrollChanged(), isScrolledOut:" + isScrolledOut);
        if (playerView != null) {
            playerView.setScrolledOut(isScrolledOut);
        }
    }

    @Override
    public void onAudioSpeedChanged(float speed) throws RemoteException {
        Logger.debug(TAG, "onAudioScrollChanged(), speed:" + speed);
        if (playerView != null) {
            playerView.setSpeed(speed);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Logger.debug(TAG, "onCreate()");
        if (activity != null) {
            // BIND_AUTO_CREATE starts the service if it is not running. The connection arrives
            // later through serviceConnection, so service stays null right after this call.
            activity.bindService(new Intent(activity, AudioService.class), serviceConnection,
                    Context.BIND_AUTO_CREATE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Logger.debug(TAG, "onDestroy()");
        // The listener is unregistered before unbinding so the service stops calling back into
        // this object. Clearing activity afterwards turns later createPlayerView and
        // removePlayerView calls into no-ops.
        detachService(service);
        if (null != serviceConnection) {
            activity.unbindService(serviceConnection);
        }
        activity = null;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    @Override
    public void onPlay() {
        if (service != null) {
            try {
                service.start();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onScrolledOut(boolean scrolledOut) {
        if (service != null) {
            try {
                service.setAudioScrolledOut(scrolledOut);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.debug(TAG, "onServiceConnected()");
            // asInterface turns the raw binder into an IAudioService, which must be stored in the
            // field before attachService runs.
            AudioLifecycleObserver.this.service = IAudioService.Stub.asInterface(service);
            attachService(AudioLifecycleObserver.this.service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.debug(TAG, "onServiceDisconnected()");
            // Removing the view means the next ensurePlayerView after a reconnect builds a new
            // view in its place.
            service = null;
            removePlayerView();
        }
    };

    /**
     * 设置播放列表, 列表只能整体更改，不能单项变更
     *
     * @param audioItems 播放数据集
     * @param start      是否默认播放 true 默认播放
     */
    public void setAudioItems(List<AudioItem> audioItems, int index, boolean start) {
        // The local list is replaced even when it is empty or no service is bound, but only a
        // non-empty list is sent to the service.
        this.audioItems = audioItems;
        if (CollectionUtils.isNotEmpty(audioItems)) {
            if (service != null) {
                try {
                    service.setAudioItems(audioItems, index, start);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onPause() {
        if (service != null) {
            try {
                service.pause();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClose() {
        if (service != null) {
            try {
                // The view is removed only if close() did not throw. The service's later
                // onAudioClose callback calls removePlayerView again, which does nothing once
                // playerView is null.
                service.close();
                removePlayerView();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
