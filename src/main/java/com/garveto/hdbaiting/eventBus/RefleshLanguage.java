/*
 * Holds one package-private lang string, which stays null until code in this package sets it.
 */
package com.garveto.hdbaiting.eventBus;

public class RefleshLanguage {

    String lang;
}
