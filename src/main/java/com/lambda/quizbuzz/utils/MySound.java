/*
 * Singleton that plays short sound resources one at a time.
 */
package com.lambda.quizbuzz.utils;

import android.app.Activity;
import android.media.MediaPlayer;

public class MySound {
    private static MySound mySound = new MySound();
    private MediaPlayer mediaPlayer;

    public static MySound getMySound() {
        return mySound;
    }

    public void makeSound(Activity activity, int id) {
        // Releasing the earlier player first stops its clip before the new one starts.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(activity, id);
        mediaPlayer.start();
        // Frees the player when playback ends; the field keeps the released object until the next
        // call.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
            }
        });
    }
}
