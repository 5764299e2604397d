/*
 * Event object carrying a String id and an isRecorder flag; the constructor sets both and
 * accessors read or replace them.
 */
package com.garveto.hdbaiting.eventBus;

public class GoPersonalHDSearchEvent {
    String id;
    /**
     * Package-private; read through isRecorder().
     */
    boolean isRecorder;

    public GoPersonalHDSearchEvent(String id, boolean isRecorder) {
        this.id = id;
        this.isRecorder = isRecorder;
    }

    public boolean isRecorder() {
        return isRecorder;
    }

    public void setRecorder(boolean recorder) {
        isRecorder = recorder;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
