/*
 * Pairs a long id with an object of any type in public fields.
 */
package com.fendabex.langrui.o;

public class IdObjectBundle<T> {
	public long id;
	public T obj;
	public IdObjectBundle(){}
	public IdObjectBundle(long id ,T obj){
		this.id=id;
		this.obj=obj;
	}
}
