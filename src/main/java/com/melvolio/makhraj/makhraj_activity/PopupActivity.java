package com.melvolio.makhraj.makhraj_activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvolio.makhraj.utils.Utils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Guide screen for one of the two keys HorofActivity passes ("1" Suchona, "2" Tameji): its title,
 * two guide images and its audio with play/pause, a seek bar, time labels and skip buttons.
 */
public class PopupActivity extends AppCompatActivity {

    private MediaPlayer mediaPlayer;

    private SeekBar seekBar;
    private TextView tvTime, tvDuration;
    private ImageView playImageView;

    /**
     * Step of the backward and forward buttons, in milliseconds.
     */
    private int skipTime = 5000;
    private double timeElapsed = 0, finalTime = 0;
    private Handler durationHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_activity_popup);

        // Anything but "1" is the second guide, as HorofActivity passes only "1" and "2".
        String key = getIntent().getStringExtra("key");
        String title, name;
        if ("1".equals(key)) {
            title = "সূচনা";
            name = "suchona";
        } else {
            title = "তামীজি";
            name = "tameji";
        }

        TextView tvTitle = findViewById(R.id.tvTitle);
        Utils.setMyBanglaText(this, tvTitle, title);

        // The images are assets: "suchona_1" opens images/suchona_1.png.
        ImageView expandedImage1 = findViewById(R.id.expanded_image1);
        ImageView expandedImage2 = findViewById(R.id.expanded_image2);
        expandedImage1.setImageDrawable(Utils.getDrawableFromFile(name + "_1"));
        expandedImage2.setImageDrawable(Utils.getDrawableFromFile(name + "_2"));

        playImageView = findViewById(R.id.play);
        seekBar = findViewById(R.id.seekBar1);
        tvTime = findViewById(R.id.tv_time);
        tvDuration = findViewById(R.id.tv_time_duration);

        // Opens and prepares audios/NAME.mp3, so the duration is known at once.
        mediaPlayer = Utils.initMakhrajAudio(name);
        finalTime = mediaPlayer.getDuration();
        tvTime.setText(formatTime((long) finalTime));
        // The seek bar works in milliseconds, so its progress can go straight to seekTo.
        seekBar.setMax((int) finalTime);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The periodic runnable calls setProgress every 100 ms. Only seek on user drags.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mediaPlayer.setOnCompletionListener(mp -> {
            // At the end the clip rewinds and waits for play.
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
            mediaPlayer.seekTo(0);
            updateTime();
        });

        findViewById(R.id.backward).setOnClickListener(view -> {
            // Never seeks before the start of the clip.
            mediaPlayer.seekTo(Math.max(mediaPlayer.getCurrentPosition() - skipTime, 0));
            updateTime();
        });

        findViewById(R.id.forward).setOnClickListener(view -> {
            // Never seeks past the end of the clip.
            mediaPlayer.seekTo(Math.min(mediaPlayer.getCurrentPosition() + skipTime, (int) finalTime));
            updateTime();
        });

        playFirst();
    }

    public void playFirst() {
        playImageView.setImageResource(R.mipmap.m_ic_pause_black);
        mediaPlayer.start();
        updateTime();
        durationHandler.postDelayed(updateSeekBarTime, 100);
    }

    /**
     * The play button's onClick in the layout. Toggles between playing and paused; the button
     * shows the action it will take next.
     */
    public void play(View view) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        } else {
            playImageView.setImageResource(R.mipmap.m_ic_pause_black);
            mediaPlayer.start();
        }
        updateTime();
    }

    /**
     * Moves the seek bar to the player's position and shows the time left.
     */
    private void updateTime() {
        timeElapsed = mediaPlayer.getCurrentPosition();
        seekBar.setProgress((int) timeElapsed);
        tvDuration.setText(formatTime((long) (finalTime - timeElapsed)));
    }

    /**
     * Formats milliseconds as mm:ss: 75000 gives "01:15".
     */
    private String formatTime(long millis) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes);
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            updateTime();
            //repeat yourself that again in 100 miliseconds
            durationHandler.postDelayed(this, 100);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the clip; play resumes it where it stopped.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playImageView.setImageResource(R.mipmap.m_ic_play_black);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop the periodic updates before the player is released.
        durationHandler.removeCallbacks(updateSeekBarTime);
        mediaPlayer.release();
    }
}
