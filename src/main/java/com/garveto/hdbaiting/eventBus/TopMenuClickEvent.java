package com.garveto.hdbaiting.eventBus;

import android.view.View;

/**
 * A view of the top menu was tapped.
 */
public class TopMenuClickEvent {
    View view;

    public TopMenuClickEvent(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
