/*
 * Callbacks the audio service sends to its registered listeners as playback changes: item
 * switches, play and pause, progress, speed, errors, end and close, plus whether the player view
 * has scrolled out. Because this is an IInterface, every method declares RemoteException, and
 * callers must catch it even within the process.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.melsanor.commonlib.audio.AudioItem;

/**
 * 音频播放事件回调（AIDL 风格，进程内绑定）
 */
public interface AudioEventListener extends IInterface {
    void onAudioClose() throws RemoteException;

    void onAudioEnd() throws RemoteException;

    void onAudioError(int errorCode, String errorMsg) throws RemoteException;

    void onAudioItemChanged(AudioItem audioItem, int index) throws RemoteException;

    void onAudioPlayingChanged(AudioItem audioItem, int index, boolean isPlaying) throws RemoteException;

    void onAudioProgressChanged(long progress, long duration) throws RemoteException;

    void onAudioScrollChanged(boolean isScrolledOut) throws RemoteException;

    void onAudioSpeedChanged(float speed) throws RemoteException;
}
