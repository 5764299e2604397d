/*
 * Contract for a managed task: callbacks for preparation, execution, progress, cancel and finish,
 * plus the id and serial number a TaskManager uses to find it. It also holds a BackCall observer
 * notified at each stage.
 */
package com.fendabex.frame.task;

/**
 * 任务接口类
 */
public interface Task<P, PR, R> extends Runnable, ProgressUpAble<ProgressData<PR>>, StopAble {

    int execTask(TaskManager manager);

    /**
     * TaskManagerImple looks tasks up by this id; a later task with the same id replaces the
     * earlier one in that lookup.
     */
    public void setId(String id);

    String getId();

    /**
     * 任务执行前的预备操作
     */
    public void onPreExecute();

    /**
     * @param param 执行任务的需要的参数
     */
    public void setParam(P param);

    public R onExecuting(P param);

    /**
     * 任务进度改变时
     *
     * @param data 该任务的操做进度
     */
    public void onProgressUpdate(ProgressData<PR> data);

    /**
     * 取消任务时回调
     */
    public void onCancel();

    /**
     * 任务完成时 回调 任务完成后 也视为任务结束 其余等同
     *
     * @param result 完成后返回的值
     */
    public void onFinish(R result);

    public void action();

    /**
     * 取消任务
     */
    public void cancel();

    boolean getIsExecuteing();

    void setIsExecuteing(boolean isStart);

    /**
     * @return 任务执行的序列号
     */
    int getSerialNum();

    /**
     * @param serialNum 任务的序列号 不可重复
     */
    public void setSerialNum(int serialNum);

    /**
     * TaskManagerImple.joinManage replaces this with a wrapper that forwards to the previous
     * BackCall and to extras added through joinBC.
     */
    BackCall<PR, R> getBackCall();

    void setBackCall(BackCall<PR, R> call);

    /**
     * Each method receives the task itself, so one observer can serve several tasks.
     */
    public static interface BackCall<PR, R> {

        void onPreExecute(Task<?, PR, R> task);

        void onProgresing(Task<?, PR, R> task, ProgressData<PR> pr);

        void onFinish(Task<?, PR, R> task, R r);

        void onCancel(Task<?, PR, R> task);

    }

    TaskManager getTaskManager();
}
