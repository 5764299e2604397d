package com.garveto.baitingsdk.receiver;

/**
 * The SDK's name for the app's receiver that remembers whether it is registered (register twice
 * registers once; unregister without a registration does nothing).
 */
public abstract class SimpleBroadcastReceiver extends com.garveto.hdbaiting.receiver.SimpleBroadcastReceiver {
}
