/*
 * Plays one of the four bundled alert sounds and a fixed vibration pattern. A single shared
 * instance owns one SoundPool, which it fills once at construction, and callers pick a sound by
 * index.
 */
package com.dalrovex.speedometer.Utility;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.dalrovex.speedometer.R;

public class SoundHelper {
    private static SoundHelper INSTANCE = null;
    private SoundPool soundPool;
    /**
     * Holds the pool ids returned by load, in the order loaded, so index 0 is alert and 3 is
     * alert_3.
     */
    private int[] sounds = new int[4];

    public SoundHelper(Context context) {
        soundPool = new SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();

        sounds[0] = soundPool.load(context, R.raw.alert, 1);
        sounds[1] = soundPool.load(context, R.raw.alert_1, 1);
        sounds[2] = soundPool.load(context, R.raw.alert_2, 1);
        sounds[3] = soundPool.load(context, R.raw.alert_3, 1);
    }

    /**
     * Synchronized so racing first calls build only one pool. Later callers' contexts are ignored.
     */
    public static synchronized SoundHelper getInstance(Context context) {
        if (INSTANCE == null)
            INSTANCE = new SoundHelper(context);
        return INSTANCE;
    }

    public void playSound(int soundId) {
        try {
            // Valid indexes are 0 to 3. Any other index throws and is swallowed, so nothing plays.
            soundPool.play(sounds[soundId], 1, 1, 1, 0, 1);
        } catch (Exception ignore) {
        }
    }

    public void playVibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The pattern starts at once (0 ms wait), then gives three 250 ms pulses with 250
                // ms gaps, about 1.5 s in all. The -1 means it plays once without repeating.
                vibrator.vibrate(VibrationEffect.createWaveform(new long[]{0, 250, 250, 250, 250, 250, 250}, -1));
            } else {
                vibrator.vibrate(new long[]{0, 250, 250, 250, 250, 250, 250}, -1);
            }
    }
}
