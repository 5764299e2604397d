/*
 * Holds one package-private string s, which stays null until code in this package assigns it.
 */
package com.garveto.hdbaiting.eventBus;

public class RefleshMenuEvent {

    String s;
}
