/*
 * One shared AudioUtil per process reads and sets the media stream volume, whose range is 0 to
 * getMediaMaxVolume.
 */
package com.garveto.hdbaiting.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * The volume of the media stream, for the volume bars of the players.
 */
public class AudioUtil {
    private static AudioUtil mInstance;
    private final AudioManager mAudioManager;

    private AudioUtil(Context context) {
        // The application context is kept, not the caller's, so the shared instance holds no
        // activity.
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized AudioUtil getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AudioUtil(context);
        }
        return mInstance;
    }

    public int getMediaMaxVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public int getMediaVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void setMediaVolume(int volume) {
        // Flags 0 shows no system volume panel and plays no sound.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }
}
