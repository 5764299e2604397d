package com.garveto.hdbaiting.eventBus;

/**
 * Asks the player service to tear down.
 */
public class DestoryEvent {
}
