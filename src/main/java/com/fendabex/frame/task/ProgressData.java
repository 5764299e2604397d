package com.fendabex.frame.task;

/**
 * The progress of a task: how far it is out of its maximum, with the data it has so far.
 */
public interface ProgressData<T> {

	void setMax(int max);

	void setProgres(int progres);

	void setData(T data);

	T getData();

	/**
	 * Sets the maximum, the progress and the data at once.
	 */
	void set(int max, int progres, T data);
}
