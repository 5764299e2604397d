package com.garveto.hdbaiting.eventBus;

import android.view.View;

/**
 * A view of the "more" screen was tapped.
 */
public class MoreClickEvent {
    View view;

    public MoreClickEvent(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
