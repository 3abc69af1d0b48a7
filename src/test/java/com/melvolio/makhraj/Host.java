package com.melvolio.makhraj;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The Android host's part that Robolectric leaves to its caller: media info for every audio source. */
public final class Host {

    /** Ten minutes: longer than any lesson's last word time, so playback runs through every word. */
    public static final int AUDIO_DURATION_MS = 600_000;

    private Host() {
    }

    public static void registerMedia() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) ->
                new ShadowMediaPlayer.MediaInfo(AUDIO_DURATION_MS, 0));
    }
}
