/*
 * Drives HorofActivity's two guide buttons into PopupActivity and checks the shared audio controls
 * on Robolectric's paused main looper, where idleFor moves the clock that playback and the seek
 * bar follow. Each guide starts playing by itself as it opens. The first play tap pauses it and
 * the next resumes it, while forward and backward move the position even when paused.
 */
package com.melvolio.makhraj.letters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melvolio.makhraj.Host;
import com.melvolio.makhraj.R;
import com.melvolio.makhraj.makhraj_activity.HorofActivity;
import com.melvolio.makhraj.makhraj_activity.PopupActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** PopupActivity, opened by HorofActivity's Suchona ("1") and Tameji ("2") buttons. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    /**
     * Runs Host.registerMedia before every test, ahead of any screen being built.
     */
    @Before
    public void media() {
        Host.registerMedia();
    }

    /**
     * Reads one of the popup's labels as a plain String so it can be compared with assertEquals.
     */
    private static String text(PopupActivity guide, int id) {
        return ((TextView) guide.findViewById(id)).getText().toString();
    }

    @Test
    public void bothGuidesPlayWithPauseSeekAndSkips() {
        HorofActivity horof = Screens.horof();
        PopupActivity suchona = Host.open(horof, R.id.btnSuchona, PopupActivity.class);
        // The popup takes its title from the button that opened it, so the title must equal that
        // button's own text.
        assertEquals(((TextView) horof.findViewById(R.id.btnSuchona)).getText().toString(), text(suchona, R.id.tvTitle));
        assertNotNull(((ImageView) suchona.findViewById(R.id.expanded_image1)).getDrawable());
        SeekBar seek = suchona.findViewById(R.id.seekBar1);
        // tv_time shows the full length, 10:00. After 3000 ms of looper time, tv_time_duration
        // reads 09:57, three seconds below it.
        assertEquals("10:00", text(suchona, R.id.tv_time));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(3000, seek.getProgress(), 200);
        assertEquals("09:57", text(suchona, R.id.tv_time_duration));

        ImageView play = suchona.findViewById(R.id.play);
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // The first play tap paused playback, so two more seconds leave the bar within 200 of
        // 3000.
        assertEquals(3000, seek.getProgress(), 200);
        // The player finishes a seek on the looper; the seek bar follows on its next update.
        suchona.findViewById(R.id.forward).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(8000, seek.getProgress(), 200);
        assertEquals("09:51", text(suchona, R.id.tv_time_duration));
        suchona.findViewById(R.id.backward).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        suchona.findViewById(R.id.backward).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After two backward steps from about 8000, the bar reads exactly 0, so this check has no
        // tolerance.
        assertEquals(0, seek.getProgress());
        // The second play tap resumes from 0, so one second of looper time brings the bar near
        // 1000.
        play.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1000, seek.getProgress(), 200);

        // Tameji opens from the same home screen while Suchona's popup still exists, and plays by
        // itself from its start.
        PopupActivity tameji = Host.open(horof, R.id.btnTameji, PopupActivity.class);
        assertEquals(((TextView) horof.findViewById(R.id.btnTameji)).getText().toString(), text(tameji, R.id.tvTitle));
        // Tameji's image is expanded_image2 where Suchona's is expanded_image1, but both popups
        // use seekBar1.
        assertNotNull(((ImageView) tameji.findViewById(R.id.expanded_image2)).getDrawable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(2000, ((SeekBar) tameji.findViewById(R.id.seekBar1)).getProgress(), 200);
    }
}
