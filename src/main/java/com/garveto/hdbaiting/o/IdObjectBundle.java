/*
 * Plain holder with public fields, built empty or with both values at once.
 */
package com.garveto.hdbaiting.o;

/**
 * 长整型id与对象的捆绑
 *
 * @param <T>
 */
public class IdObjectBundle<T> {
	public long id;
	public T obj;

	public IdObjectBundle() {}

	public IdObjectBundle(long id, T obj) {
		this.id = id;
		this.obj = obj;
	}
}
