/*
 * The contract of the in-process audio service: queueing items, playback control, speed, seeking,
 * the scrolled-out flag and listener registration. Stub is a Binder that attaches itself under
 * DESCRIPTOR. A client holding the service's binder therefore gets the same object back from
 * asInterface and calls it directly, with no marshalling. A binder from another process, or any
 * binder without that local interface, yields null instead of a proxy.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.melsanor.commonlib.audio.AudioItem;

import java.util.List;

/**
 * 音频服务接口（AIDL 风格）。The service runs in the app's process, so its binder is the
 * service's own Stub and asInterface hands that back.
 */
public interface IAudioService extends IInterface {

    void setAudioItems(List<AudioItem> items, int index, boolean autoPlay) throws RemoteException;

    void setSpeed(float speed) throws RemoteException;

    float getPlaySpeed() throws RemoteException;

    boolean isShowAudioView() throws RemoteException;

    void start() throws RemoteException;

    void pause() throws RemoteException;

    void close() throws RemoteException;

    void seekTo(int progress) throws RemoteException;

    long getCurrentPosition() throws RemoteException;

    long getDuration() throws RemoteException;

    boolean isPlaying() throws RemoteException;

    void play(int index) throws RemoteException;

    void setAudioScrolledOut(boolean scrolledOut) throws RemoteException;

    boolean isAudioScrolledOut() throws RemoteException;

    void registerListener(AudioEventListener listener) throws RemoteException;

    void unregisterListener(AudioEventListener listener) throws RemoteException;

    abstract class Stub extends Binder implements IAudioService {
        public static final String DESCRIPTOR = "unnamed.IAudioService";

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface find it
            // later.
            attachInterface(this, DESCRIPTOR);
        }

        public static IAudioService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // The instanceof check also turns a local interface of another type into null.
            return local instanceof IAudioService ? (IAudioService) local : null;
        }

        @Override
        public IBinder asBinder() {
            // The stub serves as its own binder.
            return this;
        }
    }
}
