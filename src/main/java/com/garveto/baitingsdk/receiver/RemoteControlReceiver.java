/*
 * Turns media-button broadcasts into playback commands. onReceive reads the KeyEvent from the
 * intent extras and logs its key code. On key release it calls the shared PlayManager instance to
 * toggle play, skip forward, skip back or stop.
 */
package com.garveto.baitingsdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.garveto.baitingsdk.play.PlayManager;
import com.garveto.baitingsdk.util.BaitingSDkLogger;

public class RemoteControlReceiver extends BroadcastReceiver {
    private static final String TAG = "RemoteControlReceiver";
    public RemoteControlReceiver() {
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        extras.keySet();
        KeyEvent event = extras.getParcelable(Intent.EXTRA_KEY_EVENT);
        BaitingSDkLogger.e(TAG,"onReceive event.getKeyCode() === "+event.getKeyCode());
        // Only ACTION_UP is handled, so a press, which arrives as a down event and then an up
        // event, triggers one command rather than two.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    // Headset hook and play/pause share one toggle: pause while playing, otherwise
                    // resume through rePlay.
                    if (PlayManager.getInstance().isPlaying()) {
                        PlayManager.getInstance().pause(true);
                    } else {
                        PlayManager.getInstance().rePlay();
                    }
                    break;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    PlayManager.getInstance().next(true);
                    break;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    PlayManager.getInstance().pre();
                    break;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    PlayManager.getInstance().notifiDel();
                    break;
                default:
                    break;
            }
        }



    }
}
