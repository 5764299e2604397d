/*
 * Contract for items that expose a numeric id and a name.
 */
package com.garveto.hdbaiting.o;

public interface ValueKey {
	long getID();

	String getName();
}
