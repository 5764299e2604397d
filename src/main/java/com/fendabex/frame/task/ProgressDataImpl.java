/*
 * Holds a task's progress in plain fields: each setter overwrites one value and set overwrites all
 * three at once, with no range checks, so progres may be negative or exceed max.
 */
package com.fendabex.frame.task;

public class ProgressDataImpl<T> implements ProgressData<T> {

	private int max;
	private int progres;
	private T data;

	@Override
	public void setMax(int max) {
		this.max = max;
	}

	@Override
	public void setProgres(int progres) {
		this.progres = progres;
	}

	@Override
	public void setData(T data) {
		this.data = data;
	}

	@Override
	public T getData() {
		return data;
	}

	@Override
	public void set(int max, int progres, T data) {
		this.max = max;
		this.progres = progres;
		this.data = data;
	}
}
