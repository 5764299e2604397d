package com.garveto.hdbaiting.eventBus;

import android.view.View;

/**
 * A view of the player's top bar was tapped.
 */
public class OnTopClickListenerEvent {
    View view;

    public OnTopClickListenerEvent(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
