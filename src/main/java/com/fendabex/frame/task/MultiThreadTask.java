/*
 * Exposes a MultiThreadTaskInternal as a Task with no parameter. Nearly every call is forwarded to
 * an inner MMultiThreadTask, built in action() from the sub-runs given to the constructor. The
 * inner object's hooks getDataInstance, getLooper and onSubFinish route back to this class's
 * abstract methods, so subclasses implement them here. Until action() runs, any delegating call
 * throws IllegalStateException. onFinish and onCancel clear the action flag, so run, execTask and
 * setParam need action() again, while the inner object stays for the other calls.
 */
package com.fendabex.frame.task;

import android.os.Looper;

/**
 * 多线程任务
 * 
 */
public abstract class MultiThreadTask<PR, R> implements Task<Void, PR, R> {
    private SubRun<?, ?, ?>[] runs;

    private TaskManager mTaskManager;

    /**
     * 子任务的添加
     * 
     * @param runs_
     */
    public MultiThreadTask(SubRun<?, ?, ?>... runs_) {
        runs = runs_;
    }

    class MMultiThreadTask extends MultiThreadTaskInternal<PR, R> {

        @Override
        public ProgressData<PR> getDataInstance(boolean isNew) {
            return MultiThreadTask.this.getDataInstance(isNew);
        }

        @Override
        protected Looper getLooper() {
            return MultiThreadTask.this.getLooper();
        }

        @Override
        public R onSubFinish(
                MultiThreadTaskInternal.SubRun<?, ?, ?> sub,
                boolean isStop, Object data) {
            // The subs given to the inner task all come from this class's constructor, typed as
            // MultiThreadTask.SubRun.
            return MultiThreadTask.this.onSubFinish((MultiThreadTask.SubRun<?, ?, ?>) sub,
                    isStop, data);
        }

        public MMultiThreadTask(
                com.fendabex.frame.task.MultiThreadTaskInternal.SubRun<?, ?, ?>... runs_) {
            super(runs_);
        }

    }

    private MMultiThreadTask _MMultiThreadTask;
    private boolean isaction = false;

    private MultiThreadTaskInternal<PR, R> getMultiThreadTask() {
        // Before the first action() the inner task is null and checkAction throws; afterwards it
        // is returned even when the action flag has been cleared.
        if (_MMultiThreadTask == null) {
            checkAction();
        }
        return _MMultiThreadTask;
    }

    @Override
    public void run() {
        checkAction();
        getMultiThreadTask().run();
    }

    @Override
    public void progressUpdate(ProgressData<PR> data) {
        getMultiThreadTask().progressUpdate(data);
    }

    @Override
    public boolean getIsContinue() {
        return getMultiThreadTask().getIsContinue();
    }

    @Override
    public void action() {
        isaction = true;
        // Each action() replaces the inner task, so an id, serial number or callback set on the
        // old one is not carried over.
        _MMultiThreadTask = new MMultiThreadTask(runs);
        _MMultiThreadTask.action();
    }

    @Override
    public void cancel() {
        getMultiThreadTask().cancel();
    }

    @Override
    public void onCancel() {
        getMultiThreadTask().onCancel();
        isaction = false;
    }

    @Override
    public void onFinish(R r) {
        getMultiThreadTask().onFinish(r);
        isaction = false;
    }

    @Override
    public void onProgressUpdate(ProgressData<PR> progressData) {
        getMultiThreadTask().onProgressUpdate(progressData);
    }

    @Override
    public void setSerialNum(int id) {
        getMultiThreadTask().setSerialNum(id);
    }

    @Override
    public int getSerialNum() {
        return getMultiThreadTask().getSerialNum();
    }

    @Override
    public String getId() {
        return getMultiThreadTask().getId();
    }

    @Override
    public void setId(String id) {
        getMultiThreadTask().setId(id);
    }

    @Override
    public void setBackCall(BackCall<PR, R> backCall) {
        getMultiThreadTask().setBackCall(backCall);
    }

    @Override
    public BackCall<PR, R> getBackCall() {
        return getMultiThreadTask().getBackCall();
    }

    @Override
    @Deprecated
    public void setParam(Void p) {
        checkAction();
        getMultiThreadTask().setParam(p);
    }

    private void checkAction() {
        if (!isaction)
            throw new IllegalStateException("请调用action()");
    }

    @Override
    public int execTask(TaskManager s) {
        // The manager is also kept here, so getTaskManager answers from this object rather than
        // the inner one.
        mTaskManager = s;
        checkAction();
        return getMultiThreadTask().execTask(s);
    }

    @Override
    public R onExecuting(Void param) {
        return getMultiThreadTask().onExecuting(param);
    }

    @Override
    public boolean getIsExecuteing() {
        return getMultiThreadTask().getIsExecuteing();
    }

    @Override
    public void setIsExecuteing(boolean isExecuteing) {
        getMultiThreadTask().setIsExecuteing(isExecuteing);
    }

    @Override
    public TaskManager getTaskManager() {
        return mTaskManager;
    }

    abstract public R onSubFinish(SubRun<?, ?, ?> sub, boolean isStop,
            Object data);

    abstract protected Looper getLooper();

    @Override
    abstract public ProgressData<PR> getDataInstance(boolean isNew);

    /**
     * 子类继承该类
     * 
     * @param <P>
     * @param <PR>
     * @param <R>
     */
    public static abstract class SubRun<P, PR, R>
            extends
            MultiThreadTaskInternal.SubRun<P, PR, R> {

        /**
         * Lets callers extend a public type while the parameter and id go to the internal base.
         */
        public SubRun(P p, int id) {
            super(p, id);
        }

    }
}
