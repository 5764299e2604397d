/*
 * Fans each task event out to a set of registered callbacks while acting itself as one BackCall.
 * Adding, removing or clearing marks the set as changed. The next event then rebuilds an array
 * snapshot from the synchronized list and dispatches over that array.
 */
package com.fendabex.frame.task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 对多个BackCall进行管理
 * 
 */
public class BackcallS implements Task.BackCall {
    public BackcallS(int capacity) {
        BaskCalls = Collections
                .synchronizedList(new ArrayList<Task.BackCall>(capacity));
    }

    public BackcallS() {
        this(2);
    }

    /**
     * 考虑到多线程下的情况，采用线程安全的方式
     */
    final List<Task.BackCall> BaskCalls;

    /**
     * 添加回调
     * 
     * @param BaskCall
     */
    public void addBaskCall(Task.BackCall BaskCall) {
        if (BaskCall == null)
            throw new NullPointerException();
        synchronized (this) {
            change();
            // Duplicates are ignored, so a callback added twice is notified once per event.
            if (!BaskCalls.contains(BaskCall))
                BaskCalls.add(BaskCall);
        }
    }

    /**
     * 返回回调的个数
     * 
     * @return int
     */
    public int countBaskCalls() {
        // Counts the live list, which can differ from the snapshot used for dispatch until the
        // next event rebuilds it.
        return BaskCalls.size();
    }

    /**
     * 删除一个回调
     * 
     * @param BaskCall
     */
    public synchronized void deleteBaskCall(Task.BackCall BaskCall) {
        change();
        BaskCalls.remove(BaskCall);
    }

    /**
     * 清空回调
     */
    public synchronized void deleteBaskCalls() {
        change();
        BaskCalls.clear();
    }

    /**
     * 设置多个回调的组合回调是否改变
     * 
     */
    private void change() {
        ischange = true;
    }

    /**
     * 此组合回调是否需要更新
     * 
     */
    boolean ischange = false;
    /**
     * 遍历时使用数组代替集合
     */
    Task.BackCall[] arrays;

    /**
     * 初始化回调
     * 
     */
    public Task.BackCall[] initBaskCalls() {
        // The array is rebuilt only after a change. Until the first change, arrays stays null and
        // events are dropped; after a clear it is an empty array.
        if (ischange)
            synchronized (this) {
                int size = BaskCalls.size();
                arrays = new Task.BackCall[size];
                BaskCalls.toArray(arrays);
                ischange = false;
            }
        return arrays;
    }

    @Override
    public void onProgresing(Task task, ProgressData progressData) {
        initBaskCalls();
        if (arrays != null)
            for (Task.BackCall b : arrays) {
                b.onProgresing(task, progressData);
            }
    }

    @Override
    public void onFinish(Task task, Object r) {
        initBaskCalls();
        if (arrays != null)
            for (Task.BackCall b : arrays) {
                b.onFinish(task, r);
            }
    }

    @Override
    public void onCancel(Task task) {
        initBaskCalls();
        if (arrays != null)
            for (Task.BackCall b : arrays) {
                b.onCancel(task);
            }
    }

    @Override
    public void onPreExecute(Task task) {
        initBaskCalls();
        if (arrays != null)
            for (Task.BackCall b : arrays) {
                b.onPreExecute(task);
            }
    }

}
