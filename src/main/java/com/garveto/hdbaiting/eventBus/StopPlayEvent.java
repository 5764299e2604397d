package com.garveto.hdbaiting.eventBus;

/**
 * Asks the player service to stop playback.
 */
public class StopPlayEvent {
}
