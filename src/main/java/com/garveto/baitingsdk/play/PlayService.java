/*
 * Wraps a single MediaPlayer that play() replaces each time: the old one is released, a new one is
 * given the url and prepared asynchronously, and onPrepared seeks to the saved offset and starts
 * it. Every transition goes through setState, which records mState and tells the listener, so on
 * success the listener sees IDLE, INITIALIZED, PREPARING, PREPARED and STARTED in that order.
 * mState gates pause, resume, seek, position and duration, keeping calls away from a player in a
 * state where MediaPlayer would throw IllegalStateException. The speed is kept in mSpeed and
 * applied again after each start.
 */
package com.garveto.baitingsdk.play;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.garveto.baitingsdk.util.BaitingSDkLogger;

/**
 * Plays one section's audio (a url or a local file) with a MediaPlayer for PlayManager, which binds
 * to it, and tells its listener each state the player reaches.
 */
public class PlayService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * The service's own record of the player's state; mState holds one of these values, and the
     * listener receives them.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_PREPARED = 3;
    public static final int STATE_STARTED = 4;
    public static final int STATE_PAUSED = 5;
    public static final int STATE_STOPPED = 6;
    public static final int STATE_COMPLETED = 7;
    public static final int STATE_RELEASED = 8;

    private static final String TAG = "PlayService";

    /**
     * Null before the first play and after releasePlayer; each play call makes a new instance.
     */
    public MediaPlayer mPlayer;
    /**
     * The playback speed, kept across sections.
     */
    public float mSpeed = 1.0f;

    private int mState = STATE_IDLE;
    /**
     * Start position in milliseconds for the current play call, applied once the player is
     * prepared.
     */
    private int mOffset;
    private PlayStateChangeListener mListener;
    private final PlayBinder mBinder = new PlayBinder();

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    public interface PlayStateChangeListener {
        /**
         * One of the STATE_ values.
         */
        void onStateChanged(int state);

        /**
         * The service is going away.
         */
        void onShutdown();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the service, it is not recreated.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Releasing first means the listener hears RELEASED, when a player existed, before
        // onShutdown.
        releasePlayer();
        if (mListener != null) {
            mListener.onShutdown();
        }
        super.onDestroy();
    }

    public void setPlayStateChangeListener(PlayStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * Plays url from offset milliseconds on, in place of whatever played before.
     */
    public void play(String url, int offset) {
        releasePlayer();
        mOffset = offset;
        mPlayer = new MediaPlayer();
        mPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
        // When a player already existed, the listener hears RELEASED from releasePlayer and then
        // IDLE here.
        setState(STATE_IDLE);
        try {
            // An unusable source throws here; the catch reports ERROR, and no prepare is
            // attempted.
            mPlayer.setDataSource(url);
            setState(STATE_INITIALIZED);
            mPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (Exception e) {
            BaitingSDkLogger.e(TAG, "play " + url + " == " + e);
            setState(STATE_ERROR);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        setState(STATE_PREPARED);
        // An offset of 0 needs no seek, since playback already begins at the start.
        if (mOffset > 0) {
            mp.seekTo(mOffset);
        }
        start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setState(STATE_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        BaitingSDkLogger.e(TAG, "onError what == " + what + " extra == " + extra);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        setState(STATE_ERROR);
        return true;
    }

    public void pausePlayer() {
        if (mState == STATE_STARTED) {
            mPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    /**
     * Goes on after a pause, or plays again after the end.
     */
    public void resumePlayer() {
        if (mState == STATE_PAUSED || mState == STATE_PREPARED || mState == STATE_COMPLETED) {
            start();
        }
    }

    public void seekTo(int ms) {
        if (hasPosition()) {
            // Clamps to the clip: with a 60000 ms duration, 90000 seeks to 60000 and -5 seeks to
            // 0.
            mPlayer.seekTo(Math.max(0, Math.min(ms, mPlayer.getDuration())));
        }
    }

    /**
     * Takes effect at once while playing, else when playing starts.
     */
    public void setSpeed(float speed) {
        mSpeed = speed;
        if (mState == STATE_STARTED) {
            applySpeed();
        }
    }

    public void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            setState(STATE_RELEASED);
        }
    }

    public boolean isPlayNull() {
        return mPlayer == null;
    }

    public boolean isStarted() {
        return mState == STATE_STARTED;
    }

    public boolean isPlaying() {
        return mPlayer != null && mState == STATE_STARTED && mPlayer.isPlaying();
    }

    /**
     * Milliseconds played, 0 before the audio is ready.
     */
    public int getPosition() {
        return hasPosition() ? mPlayer.getCurrentPosition() : 0;
    }

    /**
     * Milliseconds, 0 before the audio is ready.
     */
    public int getDuration() {
        return hasPosition() ? mPlayer.getDuration() : 0;
    }

    private boolean hasPosition() {
        return mPlayer != null && (mState == STATE_PREPARED || mState == STATE_STARTED
                || mState == STATE_PAUSED || mState == STATE_COMPLETED);
    }

    private void start() {
        // Called only from onPrepared and resumePlayer, so the player is prepared, paused or
        // completed here.
        mPlayer.start();
        setState(STATE_STARTED);
        // A speed chosen while not playing takes effect here; at the default 1.0, no
        // PlaybackParams call is made.
        if (mSpeed != 1.0f) {
            applySpeed();
        }
    }

    private void applySpeed() {
        try {
            mPlayer.setPlaybackParams(mPlayer.getPlaybackParams().setSpeed(mSpeed));
        } catch (Exception e) {
            BaitingSDkLogger.e(TAG, "setSpeed == " + e);
        }
    }

    private void setState(int state) {
        mState = state;
        if (mListener != null) {
            mListener.onStateChanged(state);
        }
    }
}
