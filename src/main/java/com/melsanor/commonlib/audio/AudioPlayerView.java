/*
 * A full-size overlay with a bottom audio bar: it inflates its layout into itself and wires each
 * control to a listener. Play, pause, speed, close and seek go to controlListener, and fold or
 * unfold goes to uiListener. A click never changes the view's own state. The owner must push state
 * back through setPlaying, setSpeed and setProgress, and the icon, label and bar follow only those
 * calls. The seeking flag links the seek bar's drag to setProgress, so player updates don't move
 * the thumb under the user's finger.
 */
package com.melsanor.commonlib.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melsanor.commonlib.R;

import java.util.Locale;

/**
 * 音频控制栏：播放暂停、进度拖动、倍速、收起展开与关闭。It fills its parent and shows the bar at
 * the bottom; what the user picks goes to the listeners, the state comes back through the setters.
 */
public class AudioPlayerView extends FrameLayout {
    /**
     * The speed button's cycle order; nextSpeed steps through it, so 2.0 goes to 0.75 and 0.75
     * wraps back to 1.0.
     */
    public static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f, 0.75f};

    /**
     * 收起与展开
     */
    public interface AudioPlayerUiListener {
        void onScrolledOut(boolean scrolledOut);
    }

    /**
     * 播放控制
     */
    public interface AudioPlayerControlListener {
        void onPlay();

        void onPause();

        void onSeek(int progress);

        void onSpeedSelected(float speed);

        void onClose();
    }

    public View barView;
    public ImageView playView;
    public SeekBar progressBar;
    public TextView timeView;
    public TextView speedView;
    public View unfoldView;

    /**
     * Mirrors the value setPlaying last received; the play button reads it to choose between
     * onPause and onPlay.
     */
    public boolean playing;
    public float speed = 1.0f;
    public boolean scrolledOut;
    /**
     * True from the start of a drag on the seek bar until the finger lifts; setProgress leaves the
     * bar's position alone while it is set.
     */
    public boolean seeking;
    public AudioPlayerUiListener uiListener;
    public AudioPlayerControlListener controlListener;

    public AudioPlayerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_audio_player, this, true);
        barView = findViewById(R.id.audio_bar);
        playView = findViewById(R.id.audio_play);
        progressBar = findViewById(R.id.audio_progress);
        timeView = findViewById(R.id.audio_time);
        speedView = findViewById(R.id.audio_speed);
        unfoldView = findViewById(R.id.audio_unfold);
        // Only asks the listener; the icon changes when the owner answers with setPlaying.
        playView.setOnClickListener(v -> {
            if (controlListener != null) {
                if (playing) {
                    controlListener.onPause();
                } else {
                    controlListener.onPlay();
                }
            }
        });
        // Example: with speed 1.5 the listener gets 2.0, and the label changes only when setSpeed
        // is called with it.
        speedView.setOnClickListener(v -> {
            if (controlListener != null) {
                controlListener.onSpeedSelected(nextSpeed(speed));
            }
        });
        findViewById(R.id.audio_close).setOnClickListener(v -> {
            if (controlListener != null) {
                controlListener.onClose();
            }
        });
        findViewById(R.id.audio_fold).setOnClickListener(v -> scrollOut(true));
        unfoldView.setOnClickListener(v -> scrollOut(false));
        // A seek is reported once, on release, in the same units the owner passes to setProgress
        // and setDuration.
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                if (controlListener != null) {
                    controlListener.onSeek(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * The speed after the given one in SPEEDS, wrapping round; an unknown speed gives the first.
     */
    public static float nextSpeed(float speed) {
        // Exact float comparison, so only a value equal to an entry matches; 1.1f finds nothing
        // and falls through to 1.0.
        for (int i = 0; i < SPEEDS.length; i++) {
            if (SPEEDS[i] == speed) {
                return SPEEDS[(i + 1) % SPEEDS.length];
            }
        }
        return SPEEDS[0];
    }

    public static String formatTime(long millis) {
        // Negative input counts as zero and the part below a second is dropped; 125999 gives 125
        // seconds, shown as 02:05, and minutes are not capped, so 3723000 shows 62:03.
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        playView.setImageResource(playing ? R.drawable.ic_audio_pause : R.drawable.ic_audio_play);
        playView.setContentDescription(playing ? "暂停" : "播放");
    }

    public void setDuration(long duration) {
        // The bar's maximum is an int, so the duration is clamped to zero or more and then cast.
        progressBar.setMax((int) Math.max(0, duration));
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // The label is the float's own text, so 1.0f shows as 1.0x and 1.25f as 1.25x.
        speedView.setText(speed + "x");
    }

    /**
     * While the user drags the bar, only the time text follows the player.
     */
    public void setProgress(long current, long duration) {
        // The maximum is set first so that the new progress is not clamped to an older, smaller
        // maximum.
        setDuration(duration);
        if (!seeking) {
            progressBar.setProgress((int) Math.max(0, current));
        }
        // The text updates even during a drag, so it shows the player's time, not the thumb's.
        timeView.setText(formatTime(current) + "/" + formatTime(duration));
    }

    /**
     * Sets the listener that scrollOut notifies on fold and unfold.
     */
    public void setOnAudioAnimListener(AudioPlayerUiListener listener) {
        uiListener = listener;
    }

    /**
     * Sets the listener for play, pause, seek, speed and close.
     */
    public void setOnAudioUIListener(AudioPlayerControlListener listener) {
        controlListener = listener;
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows the whole bar again.
     */
    public void reset() {
        setVisible(true);
        // Unfolding goes through scrollOut so uiListener hears of it; a bar that is already
        // unfolded sends no event.
        if (scrolledOut) {
            scrollOut(false);
        }
    }

    /**
     * Scrolled out, only the small unfold button stays.
     */
    public void setScrolledOut(boolean scrolledOut) {
        // Changes only the flag and the two views' visibility; scrollOut adds the listener call.
        this.scrolledOut = scrolledOut;
        barView.setVisibility(scrolledOut ? GONE : VISIBLE);
        unfoldView.setVisibility(scrolledOut ? VISIBLE : GONE);
    }

    public final void scrollOut(boolean scrolledOut) {
        setScrolledOut(scrolledOut);
        if (uiListener != null) {
            uiListener.onScrolledOut(scrolledOut);
        }
    }
}
