package com.melsanor.sophon.main;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.melsanor.commonlib.audio.AudioItem;
import com.melsanor.commonlib.audio.AudioLifecycleObserver;

import io.flutter.embedding.android.FlutterActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.AudioEventListener;
import unnamed.DimenUtil;
import unnamed.FlutterEventSender;

/**
 * Hosts Flutter and tells it when audio starts or stops. onCreate builds an
 * AudioLifecycleObserver, subscribes this activity to its audio events and attaches it to the
 * activity lifecycle; the player view calls here are forwarded to that observer and do nothing
 * while it is null. Play changes go to Flutter as an "audio_player_event" map under key
 * "audio_state", with audioPlaying making sure each state is posted once per transition.
 */
public class CustomFlutterActivity extends FlutterActivity implements AudioEventListener {
    /**
     * Last audio state sent to Flutter; starts false and gates duplicate posts.
     */
    public boolean audioPlaying;
    public AudioLifecycleObserver audioLifecycleObserver;

    public void resetAudioPlayerView() {
        if (audioLifecycleObserver != null) {
            audioLifecycleObserver.resetPlayerView();
        }
    }

    /**
     * 向Flutter发送音频事件
     * @param playing 音频是否播放
     */
    public final void postAudioState(boolean playing) {
        Map<String, Object> audioEvent = new HashMap<>();
        audioEvent.put("audio_state", playing);
        FlutterEventSender.getInstance().sendEvent("audio_player_event", audioEvent);
    }

    public void setPlayerVisible(boolean visible) {
        if (audioLifecycleObserver != null) {
            audioLifecycleObserver.setPlayerVisible(visible);
        }
    }

    public void setBottomMargin(int bottomMargin) {
        if (audioLifecycleObserver != null) {
            audioLifecycleObserver.setBottomMargin(bottomMargin);
        }
    }

    @Override
    public void onAudioClose() throws RemoteException {
        // Posts false only if a true was posted before; a close while idle sends nothing.
        if (audioPlaying) {
            audioPlaying = false;
            postAudioState(audioPlaying);
        }
    }

    @Override
    public void onAudioPlayingChanged(AudioItem item, int index, boolean playing) throws RemoteException {
        // A pause (playing false) does not clear the flag; only onAudioClose does. So playing
        // true, false, true posts a single true event.
        if (playing && !audioPlaying) {
            audioPlaying = true;
            postAudioState(audioPlaying);
        }
    }

    @Override
    public void onAudioEnd() throws RemoteException {}

    @Override
    public void onAudioSpeedChanged(float speed) throws RemoteException {}

    @Override
    public void onAudioProgressChanged(long current, long total) throws RemoteException {}

    @Override
    public void onAudioItemChanged(AudioItem item, int index) throws RemoteException {}

    @Override
    public void onAudioScrollChanged(boolean isScrolled) throws RemoteException {}

    @Override
    public void onAudioError(int error, String message) throws RemoteException {}

    @Override
    public IBinder asBinder() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        audioLifecycleObserver = new AudioLifecycleObserver(this);
        audioLifecycleObserver.addListener(this);
        getLifecycle().addObserver(audioLifecycleObserver);
        // Must follow the observer's creation, or the null guard in setBottomMargin would drop the
        // 44 dp margin.
        setBottomMargin(DimenUtil.dpToPx(getContext(), 44));
    }
}
