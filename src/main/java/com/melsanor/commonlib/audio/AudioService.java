/*
 * Plays a caller-supplied list of audio items through ExoPlayer inside a bound service and reports
 * playback events back to registered listeners over the binder. setAudioItems builds a fresh
 * player, splits the list into groups at separator entries, and loads only the group that contains
 * the requested item. The player's listener callbacks on the main looper update the shared fields
 * playing, duration, currentIndex and playbackEnded; a handler runnable reads them to push
 * progress once a second. start, pause, play and seekTo act only after setAudioItems has created a
 * player, and close or onDestroy releases it.
 */
package com.melsanor.commonlib.audio;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AudioEventListener;
import unnamed.CollectionUtils;
import unnamed.IAudioService;
import unnamed.Logger;

public class AudioService extends Service implements Player.EventListener {

  private static final String TAG = "AudioService";

  private SimpleExoPlayer player;
  /**
   * Created on the first registerListener and null until then, so every dispatch method checks for
   * null; a listener registered twice is notified twice.
   */
  private List<AudioEventListener> callbacks;

  private boolean showAudioView;//是否显示音频控制栏
  private boolean scrolledOut;//是否滑出可见区域

  private boolean playing;//当前是否正在播放中

  private AudioFocusListener audioFocusListener;//音频焦点监听器
  private List<AudioItem> audioItems;//音频列表
  /**
   * Built in the same order as audioItems, so a player window index is also a position in
   * audioItems.
   */
  private List<MediaItem> mediaItems;
  /**
   * Maps each item's own index to the group list that holds it; all items of one group share the
   * same list object, which play() relies on when it compares groups by reference.
   */
  private Map<Integer, List<AudioItem>> groupedItems;
  private Handler handler;
  private float playSpeed = 1.0f;//倍速，默认1倍速

  private long duration;//音频长度
  private long currentPosition;//当前播放的位置
  /**
   * Position inside audioItems and the player's window list, not the item's own index;
   * findItemIndex converts between the two.
   */
  private int currentIndex;//当前播放的音频索引
  private int initialIndex;//首次传入的index

  /**
   * Set when the player reaches STATE_ENDED; start() and play() clear it and seek back to the
   * start, because play() on an ended player does not restart it.
   */
  private boolean playbackEnded;//标识播放结束

  @Override
  public void onCreate() {
    super.onCreate();

    Logger.log(TAG, "onCreate()");
    // onCreate runs on the main thread, so this handler shares the main looper that initPlayer
    // gives the player, and progress runs are serialized with the player callbacks.
    handler = new Handler(Looper.myLooper());
  }

  @Override
  public void onDestroy() {
    Logger.log(TAG, "onDestroy()");
    // Releases what close() would, once the last client has unbound.
    stopProgressUpdates();
    if (player != null) {
      abandonAudioFocus();
      player.stop();
      player.release();
      player = null;
    }
    super.onDestroy();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {

    Logger.log(TAG, "onStartCommand()");
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public IBinder onBind(Intent intent) {

    Logger.log(TAG, "onBind()");
    // A new binder is returned on each bind, but all of them read and write the same service
    // fields and player.
    return new IAudioService.Stub() {

      @Override
      public void setAudioItems(List<AudioItem> items, int index, boolean autoPlay)
          throws RemoteException {
        Logger.log(TAG, "setAudioItems(), initialIndex:" + index + "  ,autoPlay:" + autoPlay);
        Logger.log(TAG, "setAudioItems(), audioItems:" + items);

        // Any earlier playlist is discarded by rebuilding the player instead of reusing it.
        if (player != null) {
          player.stop();
          player.release();
          player = null;
        }

        showAudioView = true;
        // The player is created even when items is empty, so start and pause still work on it and
        // do nothing audible.
        initPlayer();

        if (CollectionUtils.isNotEmpty(items)) {
          groupedItems = groupAudioItems(items);
          initialIndex = index;
          // Looked up by the item's own index, not its list position; an index that belongs to a
          // separator or is absent gives null, and then nothing is loaded.
          audioItems = groupedItems.get(index);
          // Example: for a group holding items with indices 3 and 4 and index 4, this gives
          // position 1.
          currentIndex = findItemIndex(audioItems, index);
          if (CollectionUtils.isNotEmpty(audioItems)) {
            List<MediaItem> mediaItems = new ArrayList<>();
            for (AudioItem item : audioItems) {
              mediaItems.add(MediaItem.fromUri(item.getUrl()));
            }

            AudioService.this.mediaItems = mediaItems;
            // Starts at the requested item's position at time zero; prepare() then begins loading.
            player.setMediaItems(mediaItems, currentIndex, 0L);
            player.prepare();

            // Without autoPlay the player stays prepared but paused and no focus is requested.
            if (autoPlay) {
              player.setPlayWhenReady(true);
              requestAudioFocus();
            }
          }
        }
      }

      //返回匹配的索引
      private int findItemIndex(List<AudioItem> items, int index) {
        // Returns the position of the last matching item, or 0 when the list is null or nothing
        // matches, so the result is never negative.
        int result = 0;
        for (int i = 0; items != null && i < items.size(); i++) {
          if (items.get(i).getIndex() == index) {
            result = i;
          }
        }
        return result;
      }

      @Override
      public void setSpeed(float speed) throws RemoteException {
        Logger.log(TAG, "setSpeed(), speed:" + speed);

        // Only a change reaches the player and listeners; with no player the new speed is not
        // stored, while a stored speed is reapplied by initPlayer to each new player.
        if (player != null && AudioService.this.playSpeed != speed) {
          AudioService.this.playSpeed = speed;
          PlaybackParameters parameters = new PlaybackParameters(speed);
          player.setPlaybackParameters(parameters);
          dispatchSpeedChanged(speed);
        }
      }

      @Override
      public float getPlaySpeed() throws RemoteException {
        Logger.log(TAG, "getPlaySpeed(), speed:" + playSpeed);
        return playSpeed;
      }

      @Override
      public boolean isShowAudioView() throws RemoteException {

        Logger.log(TAG, "showAudioView()");
        return showAudioView;
      }

      @Override
      public void start() throws RemoteException {

        Logger.log(TAG, "start()");
        if (player != null) {

          //如果播放器已经处于播放完成状态，此时重新播放当前音频
          if (playbackEnded) {
            playbackEnded = false;
            // Restarts the current window from its beginning instead of replaying from the end
            // position.
            player.seekTo(currentIndex, 0L);
          }

          player.play();
          requestAudioFocus();
        }
      }

      @Override
      public void pause() throws RemoteException {

        Logger.log(TAG, "pause()");
        if (player != null) {
          abandonAudioFocus();
          player.pause();
        }
      }

      @Override
      public void close() throws RemoteException {

        Logger.log(TAG, "close()");
        // Fields are reset before the player is released, so getCurrentPosition and getDuration
        // fall back to 0 once the player is null.
        showAudioView = false;
        playing = false;
        currentPosition = 0;
        duration = 0;
        currentIndex = 0;
        initialIndex = 0;

        stopProgressUpdates();

        if (player != null) {
          player.stop();
          player.release();
          player = null;
        }

        dispatchAudioClose();
      }

      @Override
      public void seekTo(int progress) throws RemoteException {

        Logger.log(TAG, "seekTo(), progress:" + progress);

        //设置播放位置
        if (player != null) {
          // The int is taken as a position in milliseconds within the current item, not as an item
          // index.
          player.seekTo(progress);
        }
      }

      @Override
      public long getCurrentPosition() throws RemoteException {

        Logger.log(TAG, "getCurrentPosition()");

        //返回播放的位置
        return player != null ? player.getCurrentPosition() : currentPosition;
      }

      @Override
      public long getDuration() throws RemoteException {

        Logger.log(TAG, "getDuration()");

        //返回播放的总时长
        return player != null ? player.getDuration() : duration;
      }

      @Override
      public boolean isPlaying() throws RemoteException {

        Logger.log(TAG, "isPlaying()");

        //返回播放状态
        return player != null ? player.isPlaying() : false;
      }

      @Override
      public void play(int index) throws RemoteException {

        Logger.log(TAG, "play(), index:" + index);

        if (player != null) {
          if (playbackEnded) {
            playbackEnded = false;
          }

          if (index == -1) {
            // Passing -1 restarts the current item from zero instead of selecting another one.
            player.seekTo(currentIndex, 0L);
            player.play();
          } else {
            // Same lookup as setAudioItems: the argument is an item's own index, not a list
            // position.
            List<AudioItem> items = groupedItems != null ? groupedItems.get(index) : null;
            // Reference comparison works because groupAudioItems gives every item of a group one
            // shared list; a different group is loaded as a new playlist with playWhenReady set.
            if (items != audioItems) {
              audioItems = items;
              currentIndex = findItemIndex(audioItems, index);
              if (CollectionUtils.isNotEmpty(items)) {
                List<MediaItem> mediaItems = new ArrayList<>();
                for (AudioItem item : audioItems) {
                  mediaItems.add(MediaItem.fromUri(item.getUrl()));
                }

                AudioService.this.mediaItems = mediaItems;
                player.setMediaItems(mediaItems, currentIndex, 0L);
                player.prepare();
                player.setPlayWhenReady(true);
              }
            } else {
              // Same group: only the window changes, so a seek is enough and the playlist stays in
              // place.
              int seekIndex = findItemIndex(items, index);
              // An index without a group (both lists null) seeks nowhere.
              if (items != null && seekIndex >= 0 && seekIndex < mediaItems.size()) {
                currentIndex = seekIndex;
                player.seekTo(currentIndex, 0L);
                player.play();
              }
            }
            // Focus is requested on every path except index -1, including the one where nothing
            // was loaded.
            requestAudioFocus();
          }
        }
      }

      @Override
      public void setAudioScrolledOut(boolean scrolledOut) throws RemoteException {
        Logger.log(TAG, "setAudioScrolledOut(), scrolledOut:" + scrolledOut);

        // Listeners hear about the flag only when it actually flips.
        if (AudioService.this.scrolledOut != scrolledOut) {
          AudioService.this.scrolledOut = scrolledOut;
          dispatchScrollChanged(scrolledOut);
        }
      }

      @Override
      public boolean isAudioScrolledOut() throws RemoteException {
        Logger.log(TAG, "isAudioScrolledOut(),  mIsScrolledOut:" + scrolledOut);
        return scrolledOut;
      }

      @Override
      public void registerListener(AudioEventListener listener) throws RemoteException {
        if (callbacks == null) {
          callbacks = new ArrayList<>();
        }

        // No duplicate check, so the same listener can be added more than once.
        callbacks.add(listener);
      }

      @Override
      public void unregisterListener(AudioEventListener listener) throws RemoteException {
        if (callbacks != null) {
          // List.remove drops only the first occurrence, so a listener registered twice stays
          // once.
          if (callbacks.contains(listener)) {
            callbacks.remove(listener);
          }
        }
      }
    };
  }

  //将音频按照列表分组，id为-101的项作为分隔，不加入分组
  private Map<Integer, List<AudioItem>> groupAudioItems(List<AudioItem> items) {

    // Returns null for a null or empty list instead of an empty map.
    Map<Integer, List<AudioItem>> rs = null;
    if (CollectionUtils.isNotEmpty(items)) {
      rs = new HashMap<>();

      List<AudioItem> cacheItems = new ArrayList<>();
      for (int i = 0; i < items.size(); i++) {
        AudioItem item = items.get(i);
        // Example: indices 0,1, a separator, then 3,4 give {0,1 -> [item0,item1], 3,4 ->
        // [item3,item4]}.
        if (item.getId() != -101L) {
          cacheItems.add(item);
          // Put again after every add so each key points at the shared, growing group list; a
          // repeated index keeps the later group.
          rs.put(item.getIndex(), cacheItems);
        } else {
          // A new list starts only when the current one has entries, so separators in a row or at
          // the start create no empty groups.
          if (CollectionUtils.isNotEmpty(cacheItems)) {
            cacheItems = new ArrayList<>();
          }
        }
      }
    }

    return rs;
  }

  private void initPlayer() {

    //创建一个默认的 ExoPlayer 实例，并进行设置
    final SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(getApplicationContext());
    // Callbacks arrive on the main thread, the same one the progress handler uses.
    builder.setLooper(Looper.getMainLooper());

    player = builder.build();

    //设置播放速率
    PlaybackParameters parameters = new PlaybackParameters(playSpeed);
    // Applies the stored speed so it carries over when the player is rebuilt.
    player.setPlaybackParameters(parameters);

    // The service itself receives the player events that drive state and dispatching.
    player.addListener(this);
  }

  @Override
  public void onPlayerError(ExoPlaybackException error) {
    // Listeners receive code 101 with the exception message; no state is reset here.
    Logger.log(TAG, "onPlayerError(),  error:" + error.getMessage());
    Logger.log(TAG, "currentWindowIndex: " + currentIndex);

    //通知播放错误
    dispatchAudioError(101, error.getMessage());
  }

  @Override
  public void onPositionDiscontinuity(int reason) {

    Logger.log(TAG, "onPositionDiscontinuity(),  reason:" + reason);

    //通知当前音频切换
    if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
      // Only an automatic transition updates duration and currentIndex and notifies listeners.
      // The listener receives the item's own index, not its position in the group.
      duration = player.getDuration();
      currentIndex = player.getCurrentWindowIndex();

      Logger.log(TAG, "currentWindowIndex: " + currentIndex);
      if (audioItems != null) {
        // Safe as a list lookup because mediaItems were built from audioItems in the same order.
        AudioItem item = audioItems.get(currentIndex);
        if (item != null) {
          dispatchItemChanged(item, item.getIndex());
        }
      }
    }
  }

  @Override
  public void onIsLoadingChanged(boolean isLoading) {
    Logger.log(TAG, "onIsLoadingChanged(),  isLoading:" + isLoading);
  }

  @Override
  public void onMediaItemTransition(MediaItem mediaItem, int reason) {

    Logger.log(TAG, "onMediaItemTransition(),  reason:" + reason);
  }

  @Override
  public void onPlaybackStateChanged(int playbackState) {
    Logger.log(TAG, "onPlaybackStateChanged(),  state:" + playbackState);

    //判断播放是否完毕
    if (playbackState == Player.STATE_ENDED) {
      // Kept until start() or play() restarts, so a later start replays the last window from zero.
      playbackEnded = true;
      dispatchAudioEnd();
    }
  }

  @Override
  public void onIsPlayingChanged(boolean isPlaying) {
    Logger.log(TAG, "onIsPlayingChanged(),  isPlaying:" + isPlaying);
    // Must be set before startProgressUpdates, since the runnable stops reposting as soon as it
    // sees playing false.
    playing = isPlaying;

    if (isPlaying) {//添加进度监听
      // Refreshes duration because the item may have changed since the last update.
      duration = player.getDuration();
      startProgressUpdates();
    } else {
      //停止进度监听
      stopProgressUpdates();
    }

    if (audioItems != null) {
      AudioItem item = audioItems.get(currentIndex);
      if (item != null) {
        dispatchPlayingChanged(item, item.getIndex(), isPlaying);
      }
    }
  }

  //开始进度监听，播放期间每秒刷新一次进度
  private void startProgressUpdates() {
    if (handler != null) {
      // post runs the first update at once; later ones come from the runnable's own postDelayed.
      handler.post(progressRunnable);
    }
  }

  private Runnable progressRunnable = new Runnable() {
    @Override
    public void run() {
      // The runnable reposts itself every second only while playing is true; when playback stops,
      // stopProgressUpdates removes the pending run.
      if (handler != null && player != null && playing) {
        long duration = player.getDuration();
        long currentPosition = player.getCurrentPosition();

        Logger.log(TAG, "duration:" + duration + "  ,currentPosition:" + currentPosition);
        AudioService.this.duration = duration;
        AudioService.this.currentPosition = currentPosition;
        // While the duration is unknown ExoPlayer returns C.TIME_UNSET, a large negative value, so
        // this check skips such ticks without stopping the loop.
        if (currentPosition <= duration) {
          dispatchProgressChanged(currentPosition, duration);
        }

        // Reposting the same runnable instance lets removeCallbacks cancel the whole chain.
        handler.postDelayed(progressRunnable, 1000L);
      }
    }
  };

  //停止进度监听
  private void stopProgressUpdates() {
    if (handler != null) {
      // Removes any pending run; a run already executing still checks playing before it reposts.
      handler.removeCallbacks(progressRunnable);
    }
  }

  //以下播放器回调使用默认实现
  @Override
  public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
  }

  @Override
  public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
  }

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
  }

  @Override
  public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
  }

  @Override
  public void onLoadingChanged(boolean isLoading) {
    Player.EventListener.super.onLoadingChanged(isLoading);
  }

  @Override
  public void onPlaybackParametersChanged(PlaybackParameters parameters) {
    Player.EventListener.super.onPlaybackParametersChanged(parameters);
  }

  @Override
  public void onRepeatModeChanged(int repeatMode) {
    Player.EventListener.super.onRepeatModeChanged(repeatMode);
  }

  @Override
  public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
  }

  @Override
  public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    Player.EventListener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
  }

  @Override
  public void onSeekProcessed() {
    Player.EventListener.super.onSeekProcessed();
  }

  @Override
  public void onTimelineChanged(Timeline timeline, int reason) {
    Player.EventListener.super.onTimelineChanged(timeline, reason);
  }

  /**
   * The result is only logged; playback goes ahead even when focus is refused.
   */
  private void requestAudioFocus() {
    // Created once and reused, so abandonAudioFocus passes the same listener instance that made
    // the request.
    if (audioFocusListener == null) {
      audioFocusListener = new AudioFocusListener();
    }

    Context context = getApplicationContext();
    AudioManager audioManager =
        (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    // Uses the stream-based requestAudioFocus form, which asks for permanent focus on the music
    // stream.
    int result = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
        AudioManager.AUDIOFOCUS_GAIN);
    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
      Logger.log(TAG, "AudioManager requestAudioFocus success");
    } else if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
      Logger.log(TAG, "AudioManager requestAudioFocus failed");
    }
  }

  private void abandonAudioFocus() {
    // Creates the listener if none exists yet, so abandoning before any request still has a
    // non-null argument.
    if (audioFocusListener == null) {
      audioFocusListener = new AudioFocusListener();
    }

    Context context = getApplicationContext();
    AudioManager audioManager =
        (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    int result = audioManager.abandonAudioFocus(audioFocusListener);
    if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
      Logger.log(TAG, "AudioManager abandonAudioFocus success");
    } else if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
      Logger.log(TAG, "AudioManager abandonAudioFocus failed");
    }
  }

  public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    //通知请求的状态
    @Override
    public void onAudioFocusChange(int focusChange) {

      Logger.log(TAG, "onAudioFocusChange(), focusChange:" + focusChange);
      // Only permanent loss pauses and only gain resumes; other focus changes such as transient
      // loss are logged and otherwise ignored.
      if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
        if (player != null) {
          player.pause();
        }
      } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
        if (player != null) {
          // Resumes even if the user had paused before focus was lost.
          player.play();
        }
      }
    }
  }

  private void dispatchProgressChanged(long currentPosition, long duration) {
    if (callbacks != null) {
      for (AudioEventListener listener : callbacks) {
        // A RemoteException from one listener is printed and the loop goes on to the rest; that
        // listener stays registered.
        try {
          listener.onAudioProgressChanged(currentPosition, duration);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      }
    }
  }

  private void dispatchSpeedChanged(float speed) {
    if (callbacks != null) {
      for (AudioEventListener listener : callbacks) {
        try {
          listener.onAudioSpeedChanged(speed);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      }
    }
  }

  private void dispatchAudioClose() {
    if (callbacks != null) {
      for (AudioEventListener listener : callbacks) {
        try {
          listener.onAudioClose();
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      }
    }
  }

  private void dispatchAudioEnd() {
    if (callbacks != null) {
      for (AudioEventListener listener : callbacks) {
        try {
          listener.onAudioEnd();
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      }
    }
  }

  private void dispatchScrollChanged(boolean scrolledOut) {
    if (callbacks != null) {
      // Counted once before the loop, so with one listener nobody is notified, and with three only
      // the first two are.
      final int count = callbacks.size();
      //不通知最后注册的监听者
      for (int i = 0; i < count; i++) {
        if (i != (count - 1)) {
          try {
            callbacks.get(i).onAudioScrollChanged(scrolledOut);
          } catch (RemoteException e) {
            e.printStackTrace();
          }
        }
      }
    }
  }

  private void dispatchPlayingChanged(AudioItem item, int index, boolean isPlaying) {
    if (callbacks != null) {
      for (AudioEventListener listener : callbacks) {
        try {
          listener.onAudioPlayingChanged(item, index, isPlaying);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      }
    }
  }

  private void dispatchItemChanged(AudioItem item, int index) {
    if (callbacks != null) {
      for (AudioEventListener listener : callbacks) {
        try {
          listener.onAudioItemChanged(item, index);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      }
    }
  }

  private void dispatchAudioError(int errorCode, String msg) {
    if (callbacks != null) {
      for (AudioEventListener listener : callbacks) {
        try {
          listener.onAudioError(errorCode, msg);
        } catch (RemoteException e) {
          e.printStackTrace();
        }
      }
    }
  }

}
