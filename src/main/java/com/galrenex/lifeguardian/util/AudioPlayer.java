/*
 * Keeps at most one alarm sound and one vibration running for the whole app. playRaw first stops
 * whatever is running, then starts a new player and, if asked, a vibration; cancelPlayAndVibrate
 * stops and releases both. The single instance holds the application context, so it does not keep
 * a screen alive.
 */
package com.galrenex.lifeguardian.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

/**
 * Plays the alarm sound and vibration; one instance for the app.
 */
public class AudioPlayer {
    private static AudioPlayer instance;
    /**
     * The pattern is a wait of 800 ms, then vibration for 1000 ms; repeat index 0 loops it and -1
     * plays it once.
     */
    private static final long[] VIBRATE_PATTERN = {800, 1000};
    private final Context context;
    private MediaPlayer player;
    private Vibrator vibrator;

    private AudioPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AudioPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new AudioPlayer(context);
        }
        return instance;
    }

    /** Plays a raw sound resource, repeating it when looping, and vibrates alongside if asked. */
    public void playRaw(int rawId, boolean looping, boolean vibrate) {
        // Stopping first makes a new alarm replace the old one instead of playing on top of it.
        cancelPlayAndVibrate();
        // create returns null when the resource cannot be played, so player may stay null.
        player = MediaPlayer.create(context, rawId);
        if (player != null) {
            player.setLooping(looping);
            player.start();
        }
        if (vibrate) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) vibrator.vibrate(VIBRATE_PATTERN, looping ? 0 : -1);
        }
    }

    public void cancelPlayAndVibrate() {
        if (player != null) {
            player.stop();
            player.release();
            // Nulling after release keeps a second cancel from touching a released player.
            player = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }
}
