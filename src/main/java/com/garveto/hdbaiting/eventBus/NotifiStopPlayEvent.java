package com.garveto.hdbaiting.eventBus;

/**
 * The notification's stop button: pause playback.
 */
public class NotifiStopPlayEvent {
}
