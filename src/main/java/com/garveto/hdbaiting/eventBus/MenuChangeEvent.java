package com.garveto.hdbaiting.eventBus;

/**
 * Asks the menu bar to go back to its first tab.
 */
public class MenuChangeEvent {
}
