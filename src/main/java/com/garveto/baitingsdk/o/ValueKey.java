/*
 * Contract for types that supply a name string and an ID string.
 */
package com.garveto.baitingsdk.o;

public interface ValueKey {

    String getName();

    String getID();
}
