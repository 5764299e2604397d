/*
 * Runs a fixed set of SubRun jobs in parallel as one task. action wraps each SubRun in a
 * FutureTask, and onExecuting hands them to a shared cached thread pool while a progress poll runs
 * on the task's own handler. Each SubRun posts its result through a static handler, and on that
 * handler's thread onSubFinishInternal counts completions. After the last completion it finishes
 * the task with the value onSubFinish returned, while executorTaskRun posts the task's own work to
 * the looper from getLooper().
 */
package com.fendabex.frame.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AndroidRuntimeException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

abstract class MultiThreadTaskInternal<PR, R> extends CommonTask<Void, PR, R> {
    private static final int MESSAGE_POST_SUB_RESULT = 1;
    /**
     * Built with the no-argument Handler constructor, so it delivers on the looper of the thread
     * that initializes this class, and every sub-run completion from any instance is handled
     * there.
     */
    private static final InternalHandler subHandler = new InternalHandler();
    final Handler _Handler;
    /**
     * Sub-runs reported finished so far; reaching runs.length marks the last one.
     */
    private int subFinishCount = 0;
    private SubRun<?, ?, ?>[] subRuns;
    /**
     * Milliseconds between progress polls, 500 by default.
     */
    private int updateProgressRate = 500;
    FutureTaskRun[] runs;

    private static final ExecutorService _Executors = Executors.newCachedThreadPool();

    public MultiThreadTaskInternal(SubRun<?, ?, ?>... runs) {
        // At least one SubRun is required, which also keeps the progress average below from
        // dividing by zero.
        if (runs == null || runs != null && runs.length < 1)
            throw new IllegalStateException("运行的任务不能为空");
        this.subRuns = runs;
        // The abstract getLooper() is called while the superclass constructor runs, before
        // subclass field initializers, so an override should not depend on them.
        _Handler = new Handler(getLooper());
    }

    @Override
    public void action() {
        super.action();
        // A new FutureTask array is built on each action() call, but a SubRun can run only once,
        // so running again needs new SubRun instances.
        runs = new FutureTaskRun[subRuns.length];
        for (int i = 0; i < subRuns.length; i++) {
            final SubRun<?, ?, ?> sr = subRuns[i];
            if (sr.getisRunPast()) {
                throw new AndroidRuntimeException(
                        "该run实例已经是运行过了，为了保持状态的干净，请重新new一个eg: subRuns[" + i
                                + "]=new SubRun()");
            }
            sr.setTask(this);
            // The FutureTask's own result is null and unused; the SubRun reports through
            // subHandler instead.
            runs[i] = new FutureTaskRun(sr, null);
        }
    }

    void onSubFinishInternal(SubRun<?, ?, ?> sub, Object data) {
        subFinishCount++;
        // isLaster is true once the task has stopped continuing, for example after cancel; the
        // callback still fires for each sub-run that reports.
        R result = onSubFinish(sub, !this.getIsContinue(), data);
        if (subFinishCount == runs.length) {// 全部完成
            // Calls the base version directly because this class overrides onExecuteAfter as
            // empty; with three SubRuns this happens on the third report.
            super.onExecuteAfter();
            if (getIsContinue()) {
                // Uses the base send because the override below forwards only once the task has
                // stopped continuing.
                super.sendPOST_RESULT(result);
            }
        } else {
            if (result != null) {
                throw new IllegalStateException("未完成所以subrun时onSubFinish方法不应该有返回值");
            }
        }
    }

    /**
     * 设置子run的进度更新频率
     *
     * @param rate
     */
    public void setProgressRate(int rate) {
        this.updateProgressRate = rate;
    }

    @Override
    public final R onExecuting(Void param) {
        // Each FutureTask runs its SubRun on a thread of the static pool shared by all instances.
        for (FutureTask<Object> run : runs) {
            _Executors.execute(run);
        }
        startUpProgress();
        // Returns null; the real result arrives later through onSubFinishInternal.
        return null;
    }

    private void startUpProgress() {
        _Handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops polling, without rescheduling, once the task is no longer executing or
                // continuing.
                if (runs == null || !getIsExecuteing() || !getIsContinue())
                    return;
                int sum = 0;
                int length = 0;

                for (FutureTaskRun ftrs : runs) {
                    SubRun<?, ?, ?> run = ftrs._SubRun;
                    if (run != null) {
                        length++;
                        sum += run.getProgress();
                    }
                }
                // Integer average of the sub-run percentages, for example 20, 50 and 80 give 150 /
                // 3 = 50, while 15 and 10 give 25 / 2 = 12.
                sum /= length;
                ProgressData<PR> pd = getDataInstance(false);
                // Max is fixed at 100 because each SubRun rejects progress above 100.
                pd.setMax(100);
                pd.setProgres(sum);
                progressUpdate(pd);
                // Reschedules with the current rate, so setProgressRate takes effect from the next
                // poll.
                _Handler.postDelayed(this, updateProgressRate);
            }

        }, updateProgressRate);
    }

    public void onCancel() {
        super.onCancel();
        if (runs != null)
            for (FutureTaskRun f : runs) {
                // Marks each SubRun stopped, then cancels its FutureTask, interrupting a pool
                // thread that is running it.
                f._SubRun.cancel();
                f.cancel(true);
            }
    }

    @Deprecated
    @Override
    protected final void sendPOST_RESULT(R r) {
        // While the task continues, the final result goes only through onSubFinishInternal; calls
        // through this method pass on only after it stops continuing.
        if (!this.getIsContinue())
            super.sendPOST_RESULT(r);
    }

    /**
     * Left empty so the after-step runs only from onSubFinishInternal, once every sub-run has
     * reported.
     */
    @Deprecated
    @Override
    protected void onExecuteAfter() {
    }

    /**
     * The parameter type is Void, so there is nothing to store.
     */
    @Deprecated
    @Override
    public void setParam(Void param) {
    }

    /**
     * 每个子run运行完成后回调该方法；
     * 未全部完成时不应该有返回值；全部完成时返回值作为任务的结果
     *
     * @param sub
     * @param isLaster 任务是否已不再继续
     * @param data     子run的运行结果
     * @return
     */
    public abstract R onSubFinish(SubRun<?, ?, ?> sub, boolean isLaster, Object data);

    @Override
    protected void executorTaskRun(Runnable run) {
        // The task's own runnables run on the looper from getLooper(), not on a pool thread.
        _Handler.post(run);
    }

    /**
     * One unit of parallel work: run() executes onExecuting(param) once on a pool thread and
     * reports progress and its result back to the owning task.
     */
    public static abstract class SubRun<P, PR, R> extends StopAble.StopAbleImpl implements Runnable,
            ProgressUpAble<Integer> {

        /**
         * Fields are volatile because they are written on one thread and read on a pool or handler
         * thread.
         */
        private volatile MultiThreadTaskInternal<?, ?> _Task;
        private volatile P param;
        private volatile int id;
        private volatile boolean isRunPast = false;

        public boolean getisRunPast() {
            return isRunPast;
        }

        public SubRun(P param, int id) {
            this.param = param;
            this.id = id;
        }

        void setTask(MultiThreadTaskInternal<?, ?> mTask) {
            this._Task = mTask;
        }

        /**
         * Percentage read by the task's progress poll on another thread.
         */
        private volatile int progress;

        public int getProgress() {
            return progress;
        }

        /**
         * 这个方法只有一个参数，value 不能大于100
         */
        @Override
        public void progressUpdate(Integer data) {
            // Only the upper bound is checked; 100 is accepted.
            if (data > 100) {
                throw new IllegalStateException("进度的值不能大于100");
            }
            this.progress = data;
        }

        @Deprecated
        @Override
        public Integer getDataInstance(boolean isNew) {
            // Sub-runs report plain integers through progressUpdate, so no data instance exists.
            throw new AndroidRuntimeException("不支持被调用");
        }

        public abstract PR getProgressData();

        /**
         * 运行线程体
         *
         * @param param
         * @return
         */
        public abstract R onExecuting(P param);

        @Override
        public void run() {
            // A SubRun is one-shot: the flag is set on the first run and never cleared.
            if (isRunPast) {
                throw new AndroidRuntimeException("该run实例已经是运行过了，为了保持状态的干净，请重新new一个");
            } else
                isRunPast = true;
            // The result, null included, is handed to subHandler for delivery on its looper. If
            // onExecuting throws, null is delivered so that the finish count still completes.
            R result = null;
            try {
                result = onExecuting(param);
            } finally {
                post_subFinish(result);
            }
        }

        private void post_subFinish(R result) {
            Message message = subHandler.obtainMessage(MESSAGE_POST_SUB_RESULT,
                    new SubRunResult<R>(_Task, this, result));
            message.sendToTarget();
        }

        /**
         * 获取使用该SubRun实例的初始化ID
         */
        public int getId() {
            return id;
        }
    }

    /**
     * Keeps the SubRun reachable so the progress poll and onCancel can read and stop it.
     */
    private static class FutureTaskRun extends FutureTask<Object> {
        SubRun<?, ?, ?> _SubRun;

        public FutureTaskRun(SubRun<?, ?, ?> runnable, Object result) {
            super(runnable, result);
            _SubRun = runnable;
        }
    }

    private static class InternalHandler extends Handler {

        @SuppressWarnings({"rawtypes", "unchecked"})
        @Override
        public void handleMessage(Message msg) {
            SubRunResult<?> result = (SubRunResult<?>) msg.obj;
            switch (msg.what) {
                case MESSAGE_POST_SUB_RESULT:
                    // Runs on subHandler's looper and passes the finished SubRun and its data to
                    // the owning task.
                    result.mTask.onSubFinishInternal(result.mSubRun, result.mData);
                    break;
            }
        }
    }

    protected abstract Looper getLooper();

    /**
     * Carries the task, the finished SubRun and its result from the pool thread to subHandler.
     */
    private static class SubRunResult<Data> {
        final MultiThreadTaskInternal<?, ?> mTask; //外部类
        final SubRun<?, ?, ?> mSubRun;
        final Data mData;

        SubRunResult(MultiThreadTaskInternal<?, ?> task, SubRun<?, ?, ?> mSubRun, Data mData) {
            super();
            mTask = task;
            this.mSubRun = mSubRun;
            this.mData = mData;
        }
    }


}
