/*
 * Callback for raw push bundles, returning true when handled, and for client-id delivery.
 */
package com.tornenix.hospital.push;

import android.os.Bundle;

public interface OnReceiverPushListener {
    boolean onReceiverPush(Bundle bundle);

    void onReceiverPushClientID(String clientid);
}
