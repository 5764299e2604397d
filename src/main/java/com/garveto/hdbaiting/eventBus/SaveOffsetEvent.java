package com.garveto.hdbaiting.eventBus;

/**
 * Asks the player service to save the playback position.
 */
public class SaveOffsetEvent {
}
