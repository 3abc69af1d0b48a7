package com.melvolio.makhraj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The Android host's part that Robolectric leaves to its caller: media info for every audio source,
 * and opening the screen that a screen started, as the system would.
 */
public final class Host {

    /** Ten minutes: longer than any lesson's last word time, so playback runs through every word. */
    public static final int AUDIO_DURATION_MS = 600_000;

    private Host() {
    }

    public static void registerMedia() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) ->
                new ShadowMediaPlayer.MediaInfo(AUDIO_DURATION_MS, 0));
    }

    /**
     * Runs the main looper until done holds, while work on real background threads (AsyncTasks,
     * downloads) goes on; fails after 20 s.
     */
    public static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Clicks the view of id on from and builds the screen it started, which must be cls. */
    public static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        from.findViewById(id).performClick();
        return started(cls);
    }

    /** Builds the screen started last, which must be cls, with the intent it was started with. */
    public static <T extends Activity> T started(Class<T> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }
}
