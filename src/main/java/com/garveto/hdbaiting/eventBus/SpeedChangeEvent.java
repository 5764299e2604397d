package com.garveto.hdbaiting.eventBus;

/**
 * The playback speed changed; speed is the label shown before the change.
 */
public class SpeedChangeEvent {
    String speed;

    public SpeedChangeEvent(String speed) {
        this.speed = speed;
    }

    public String getSpeed() {
        return speed;
    }
}
