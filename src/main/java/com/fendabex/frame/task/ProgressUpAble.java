package com.fendabex.frame.task;

/**
 * Receives progress: the same contract as the download package's ProgressUpAble of the program.
 */
public interface ProgressUpAble<T> extends com.garveto.hdbaiting.download.ProgressUpAble<T> {
}
