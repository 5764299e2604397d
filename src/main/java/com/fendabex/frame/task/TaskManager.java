package com.fendabex.frame.task;

import java.util.Collection;

/**
 * Tracks running tasks by serial number and by id, and holds extra callbacks per task id.
 */
public interface TaskManager {

    /**
     * 必须在UI thread 执行
     * <p/>
     *
     * @param task
     * @return 当前任务的序列号 -1 为 该任务未加入管理
     */
    public int joinManage(Task<?, ?, ?> task);



    /**
     * <p/>
     * 必须在UI thread 执行
     * <p/>
     * 为runTask添加一个新的返回自带数据接口 ，与原有的BackCall不冲突；
     * <p/>
     * 这个新的BackCall方法不支持跟多个线程同步
     * <p/>
     *
     * @param taskId
     * @param newbc  为NULL 无意义
     * @return 绑定失败 则返回 NULL, 成功为 与taskId绑定的Task 引用
     */
    public Task<?, ?, ?> joinBC(String taskId, Task.BackCall<?, ?> newbc);

    /**
     * @param taskId
     * @param newbc 为NULL 无意义
     */
    public void removeBC(String taskId, Task.BackCall<?, ?> newbc);

    /**
     * 获取当前正在运行的任务数量
     */
    public int getRunTaskSize();

    /**
     * 根据任务序列号请求任务
     */
    Task<?, ?, ?> getRunTask(int serialNum);

    /**
     * 根据任务ID获得任务
     */
    Task<?, ?, ?> getRunTask(String id);

    /**
     * Each call yields a new serial number.
     */
    int nextSerialNum();

    /**
     * Tasks still being tracked, keyed by id.
     */
    Collection<Task<?, ?, ?>> getAllTask();
}
