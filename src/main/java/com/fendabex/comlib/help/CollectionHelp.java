/*
 * Null-tolerant emptiness and size checks for collections and arrays, treating null as empty with
 * size 0, plus an element copy into a caller-supplied array.
 */
package com.fendabex.comlib.help;

import java.util.Collection;

public class CollectionHelp {
	public static boolean isEmpty(Collection<?> c){
		return c == null || c.isEmpty();
	}
	
	public static boolean isEmpty(Object[] c){
		return c == null || c.length == 0;
	}
	
	public static int getSize(Collection<?> c){
		return c == null ? 0 : c.size();
	}
	
	public static int getSize(Object[] c){
		return c == null ? 0 : c.length;
	}
	
	/**
	 * Copies ts.length elements, so ss must be at least that long; returns ts itself.
	 */
	public static <T> T[] copyOf(T[] ss,T[] ts){
		for (int i = 0; i < ts.length; i++) {
			ts[i] = ss[i];
		}
		return ts;
	}
}
