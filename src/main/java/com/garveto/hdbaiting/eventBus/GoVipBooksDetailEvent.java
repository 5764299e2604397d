/*
 * Fieldless event; receivers can tell it apart only by its type.
 */
package com.garveto.hdbaiting.eventBus;

public class GoVipBooksDetailEvent {
}
