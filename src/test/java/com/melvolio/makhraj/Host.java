package com.melvolio.makhraj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The Android host's part that Robolectric leaves to its caller: media info for every audio source,
 * and opening the screen that a screen started, as the system would.
 */
public final class Host {

    /** Ten minutes: longer than any lesson's last word time, so playback runs through every word. */
    public static final int AUDIO_DURATION_MS = 600_000;

    /** The controller of each screen that started() built, so that close() can end it as the system would. */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    private Host() {
    }

    public static void registerMedia() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) ->
                new ShadowMediaPlayer.MediaInfo(AUDIO_DURATION_MS, 0));
    }

    /** Collects every MediaPlayer created from now on, released or not. */
    public static List<MediaPlayer> trackPlayers() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        return players;
    }

    /** How many of players are not released (not in the END state). */
    public static long unreleased(List<MediaPlayer> players) {
        return players.stream().filter(p -> shadowOf(p).getState() != ShadowMediaPlayer.State.END).count();
    }

    /**
     * Closes a screen that started() built, as the system does once it finishes: none of players
     * may be left unreleased, nor a callback of the screen posted, nor a static field left holding it.
     */
    public static void closeReleasesAll(Activity screen, List<MediaPlayer> players) throws IllegalAccessException {
        close(screen);
        assertEquals(0, unreleased(players));
        assertNoCallbacksLeft(screen);
        for (Field f : screen.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                assertFalse("the closed screen stays in " + f.getName(), f.get(null) == screen);
            }
        }
    }

    /** Fails if a Handler field of the screen (or its class) still holds one of its Runnable fields. */
    public static void assertNoCallbacksLeft(Activity screen) throws IllegalAccessException {
        List<Object> handlers = new ArrayList<>();
        List<Object> runnables = new ArrayList<>();
        for (Field f : screen.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            Object value = f.get(screen);
            if (value instanceof Handler) {
                handlers.add(value);
            } else if (value instanceof Runnable) {
                runnables.add(value);
            }
        }
        for (Object h : handlers) {
            for (Object r : runnables) {
                assertFalse("a callback still reposts after the screen closed", ((Handler) h).hasCallbacks((Runnable) r));
            }
        }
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
        ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup();
        CONTROLLERS.put(controller.get(), controller);
        return controller.get();
    }

    /** Pauses and stops a screen that started() built, as when the user switches to another app. */
    public static void leave(Activity screen) {
        CONTROLLERS.get(screen).pause().stop();
    }

    /** Restarts and resumes a screen that leave() stopped, as when the user comes back to it. */
    public static void comeBack(Activity screen) {
        CONTROLLERS.get(screen).restart().resume();
    }

    /** Pauses, stops and destroys a screen that started() built, as the system does once it finishes. */
    public static void close(Activity screen) {
        CONTROLLERS.remove(screen).pause().stop().destroy();
    }
}
