/*
 * Tests AudioService end to end under Robolectric: a real service instance answers the activity's
 * bind, so AudioActivity's audioLifecycleObserver drives it and receives its callbacks. The
 * activity records callbacks as strings in events, and tests wait for those strings with await,
 * which moves the paused clock in 1 ms steps and runs ExoPlayer's playback looper between steps.
 * Playback uses short silent WAV files written into a temporary folder.
 */
package com.melsanor.commonlib.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.melsanor.commonlib.R;
import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.base.BaseHeadActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.IAudioService;

@RunWith(RobolectricTestRunner.class)
public class AudioServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AudioService audioService;
    /**
     * Reflects into AudioService's private player so await can run that player's playback looper.
     */
    private Field playerField;
    private IAudioService service;
    private AudioActivity activity;

    public static class AudioActivity extends BaseHeadActivity {
        /**
         * One string per callback, e.g. "playing 1 1 true" for item id 1 at list index 1 now
         * playing, or "item 2 2" when the current item changes; tests look up exact strings.
         */
        public final List<String> events = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return R.layout.layout_load_error;
        }

        @Override
        public String getHeadTitle() {
            return "音频";
        }

        @Override
        public void onAudioPlayingChanged(AudioItem item, int index, boolean isPlaying) {
            events.add("playing " + item.getId() + " " + index + " " + isPlaying);
        }

        @Override
        public void onAudioItemChanged(AudioItem item, int index) {
            events.add("item " + item.getId() + " " + index);
        }

        @Override
        public void onAudioClose() {
            events.add("close");
        }

        @Override
        public void onAudioError(int errorCode, String errorMsg) {
            events.add("error " + errorCode);
        }
    }

    @Before
    public void bindService() throws Exception {
        playerField = AudioService.class.getDeclaredField("player");
        playerField.setAccessible(true);
        // frames must not move the clock: only await() does, one step at a time
        ShadowChoreographer.setPaused(true);
        // The service is created by hand and its binder registered for its component before the
        // activity is built, so the bind made during the activity's setup receives this instance's
        // binder.
        audioService = Robolectric.buildService(AudioService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AudioService.class), audioService.onBind(new Intent()));
        activity = Robolectric.buildActivity(AudioActivity.class).setup().get();
        // Runs the posted connection callback, after which the observer holds the service proxy
        // read on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        service = activity.audioLifecycleObserver.service;
    }

    /**
     * A silent 8 kHz mono WAV of the given length
     */
    private AudioItem wav(long id, int index, int millis) throws IOException {
        File file = folder.newFile("a" + id + ".wav");
        // 16 bytes of zero samples per millisecond: 1000 ms gives 16000 bytes.
        int bytes = millis * 16;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            // DataOutputStream writes big-endian while WAV sizes are little-endian, hence the byte
            // reversal; 36 counts what follows this field besides the samples: "WAVEfmt " (8), the
            // 20-byte array, then "data" and its size (8).
            out.writeInt(Integer.reverseBytes(36 + bytes));
            out.writeBytes("WAVEfmt ");
            out.write(new byte[]{16, 0, 0, 0, 1, 0, 1, 0, 0x40, 0x1f, 0, 0, (byte) 0x80, 0x3e, 0, 0, 2, 0, 16, 0});
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(bytes));
            out.write(new byte[bytes]);
        }
        // The file's URI string becomes the item URL, so the player reads a local file.
        return item(id, index, file.toURI().toString());
    }

    private static AudioItem item(long id, int index, String url) {
        AudioItem item = new AudioItem();
        item.setId(id);
        item.setIndex(index);
        item.setUrl(url);
        return item;
    }

    /**
     * Moves the fake clock 1 ms at a time; after each step ExoPlayer's playback looper runs what is
     * due, then the main looper, so every state change is seen before the clock moves on.
     */
    private void await(BooleanSupplier condition) throws Exception {
        // At most 20000 steps, so a condition that never holds fails the assertion below after 20
        // s of fake clock.
        for (int i = 0; i < 20000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            // Read again on every step, since the field can be null or change between steps.
            SimpleExoPlayer player = (SimpleExoPlayer) playerField.get(audioService);
            if (player != null) {
                shadowOf(player.getPlaybackLooper()).idle();
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Each step also sleeps 1 ms of real time, so a full 20000-step wait lasts at least 20
            // s.
            Thread.sleep(1);
        }
        assertTrue(condition.getAsBoolean());
    }

    private long duration() {
        // Wraps any failure in an AssertionError, which needs no throws clause, so await's
        // BooleanSupplier lambdas can call it.
        try {
            return service.getDuration();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private boolean playing() {
        try {
            return service.isPlaying();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void separatorsSplitTheQueueAndAnIndexPicksItsGroupAndItem() throws Exception {
        // The two id -101 entries, at list indexes 0 and 3, split the list into a group of items 1
        // and 2 and a group holding item 3; playback starts at list index 1, item 1.
        List<AudioItem> items = Arrays.asList(item(-101, 0, "url_stub"), wav(1, 1, 1000), wav(2, 2, 2000),
                item(-101, 3, "url_stub"), wav(3, 4, 3000));
        activity.setAudioItems(items, 1, true);
        await(() -> activity.events.contains("playing 1 1 true"));
        assertEquals(1000, duration());
        service.pause();
        await(() -> activity.events.contains("playing 1 1 false"));

        // the second of the group, whose list index is past the group's size
        activity.playWithIndex(2);
        await(() -> activity.events.contains("playing 2 2 true"));
        assertEquals(2000, duration());

        // Back to item 1; waiting for its 1000 ms duration confirms the switch before the wait for
        // its end.
        activity.playWithIndex(1);
        await(() -> duration() == 1000);
        // the first item ends and its group goes on to the second
        await(() -> activity.events.contains("item 2 2"));
        // The config key follows the current item's id, here item 2 after the automatic move.
        assertEquals("2", BaseApplication.getInstance().getConfigValue("global_key_audio_on_id", null));

        // Index 4 lies past the second separator, so it picks item 3 in the second group.
        activity.playWithIndex(4);
        await(() -> activity.events.contains("playing 3 4 true"));
        assertEquals(3000, duration());
    }

    @Test
    public void theBarDrivesTheServiceAndLeavesOnClose() throws Exception {
        activity.setAudioItems(Arrays.asList(wav(7, 0, 3000)), 0, true);
        await(() -> activity.events.contains("playing 7 0 true"));
        // The bar is the observer's AudioPlayerView, attached straight to the activity's content
        // view.
        AudioPlayerView bar = activity.audioLifecycleObserver.playerView;
        assertEquals(activity.findViewById(android.R.id.content), bar.getParent());
        assertEquals("7", BaseApplication.getInstance().getConfigValue("global_key_audio_on_id", null));

        // The play button toggles: one click pauses, the next resumes.
        bar.findViewById(R.id.audio_play).performClick();
        await(() -> activity.events.contains("playing 7 0 false"));
        assertFalse(service.isPlaying());
        bar.findViewById(R.id.audio_play).performClick();
        await(this::playing);

        // One click on the speed button gives 1.25, shown as "1.25x".
        bar.findViewById(R.id.audio_speed).performClick();
        assertEquals(1.25f, service.getPlaySpeed(), 0);
        assertEquals("1.25x", ((TextView) bar.findViewById(R.id.audio_speed)).getText().toString());

        // Checked as a lower bound, since the position can have moved past 2000 by the time it is
        // read.
        activity.audioLifecycleObserver.onSeek(2000);
        assertTrue(service.getCurrentPosition() >= 2000);

        // Folding marks the bar scrolled out in the service and shows the unfold button.
        bar.findViewById(R.id.audio_fold).performClick();
        assertTrue(service.isAudioScrolledOut());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.audio_unfold).getVisibility());

        // Closing detaches and drops the bar, has the service stop showing it and resets the
        // current-id key to "-1".
        bar.findViewById(R.id.audio_close).performClick();
        assertTrue(activity.events.contains("close"));
        assertNull(bar.getParent());
        assertNull(activity.audioLifecycleObserver.playerView);
        assertFalse(service.isShowAudioView());
        assertEquals("-1", BaseApplication.getInstance().getConfigValue("global_key_audio_on_id", null));
    }

    @Test
    public void indexesWithoutAGroupPlayNothing() throws Exception {
        // a list that never reached the grouping
        service.setAudioItems(new ArrayList<>(), 0, false);
        // Playing index 0 of an empty list must not throw.
        service.play(0);
        // a separator's index, picked again
        service.setAudioItems(Arrays.asList(item(-101, 0, "url_stub"), wav(1, 1, 1000)), 0, false);
        // Index 0 is the separator itself, so nothing starts playing.
        service.play(0);
        assertFalse(service.isPlaying());
    }

    @Test
    public void aReconnectedServiceShowsOneBar() throws Exception {
        activity.setAudioItems(Arrays.asList(wav(7, 0, 3000)), 0, true);
        await(() -> activity.events.contains("playing 7 0 true"));
        AudioLifecycleObserver observer = activity.audioLifecycleObserver;
        // Simulates a dropped and re-made connection with the same binder; the content view must
        // still hold exactly one AudioPlayerView afterwards.
        observer.serviceConnection.onServiceDisconnected(null);
        observer.serviceConnection.onServiceConnected(null, audioService.onBind(new Intent()));
        ViewGroup content = activity.findViewById(android.R.id.content);
        int bars = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            bars += content.getChildAt(i) instanceof AudioPlayerView ? 1 : 0;
        }
        assertEquals(1, bars);
    }

    @Test
    public void aPlayerErrorReachesTheListeners() throws Exception {
        // Points at a file that was never created, so playback fails and the activity's
        // onAudioError receives code 101.
        activity.setAudioItems(Arrays.asList(item(9, 0, new File(folder.getRoot(), "missing.wav").toURI().toString())), 0, true);
        await(() -> activity.events.contains("error 101"));
    }
}
