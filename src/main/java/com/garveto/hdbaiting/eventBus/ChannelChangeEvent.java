/*
 * Fieldless event; its type alone is the signal.
 */
package com.garveto.hdbaiting.eventBus;

public class ChannelChangeEvent {
}
