/*
 * Runs a task on an android AsyncTask, choosing the start call by API level. action() builds a
 * fresh MAsyncTask bound to this task and must come before execTask, cancel or progressUpdate.
 * onExecTask registers with the TaskManager and starts the AsyncTask, whose doInBackground calls
 * execute with the stored parameter. Its main-thread callbacks then forward to onFinish, onCancel
 * and onProgressUpdate. run() instead calls execute directly on the caller's thread.
 */
package com.fendabex.frame.task;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import java.util.concurrent.Executor;

/**
 * 低版本用不了AsyncTask.executeOnExecutor的API
 */
public abstract class ATask<P, PR, R> extends MTask<P, PR, R> {
    private MAsyncTask<P, PR, R> mAsyncTask;
    private volatile P p;

    public ATask(String id) {
        super(id);
    }

    private boolean isContinue = true;

    @Override
    public void action() {
        // An AsyncTask can be executed only once, so each action() creates a new one; without a
        // new action(), a second start throws inside onExecTask and is reported as -1.
        isContinue = true;
        this.mAsyncTask = new MAsyncTask<P, PR, R>(this);
    }

    public void cancel() {
        super.cancel();
        isContinue = false;
        mAsyncTask.cancel(true);
    }

    @Override
    public boolean getIsContinue() {
        return !mAsyncTask.isCancelled() || isContinue;
    }

    @Override
    protected int onExecTask(TaskManager s) {
        int serial;
        try {
            serial = s.joinManage(this);
            // A -1 from joinManage means the task was not accepted, so the AsyncTask is not
            // started; any exception here, including a null mAsyncTask, also yields -1.
            if (serial != -1) {
                // executeOnExecutor exists from ICE_CREAM_SANDWICH on; older versions fall back to
                // the platform's default execute.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    mAsyncTask.executeOnExecutor(getTaskExecutor(), p);
                else
                    mAsyncTask.execute(p);
            }
        } catch (Exception e) {
            serial = -1;
            new InstantiationException("请调用action()方法");
        }
        return serial;
    }

    @Override
    public void run() {
        execute(p);
    }

    private final R execute(P param) {
        R result = null;
        synchronized (this) {
            // The check and the flag are set under the same lock, so when two threads call at once
            // only one runs onExecuting and the other gets null.
            if (getIsExecuteing()) {
                // 多线程情况下
                Log.i(tag, "任务已经在执行啦");
                return null;
            }
            this.onExecuteBefore();
        }
        result = this.onExecuting(param);
        this.onExecuteAfter();
        if (getIsContinue()) {
            Log.i(tag, "任务执行完毕");
        }
        return result;
    }

    protected void onExecuteBefore() {
        setIsExecuteing(true);
    }

    protected void onExecuteAfter() {
        setIsExecuteing(false);
    }

    @Override
    public void setParam(P p) {
        this.p = p;
    }

    @Override
    public void progressUpdate(ProgressData<PR> progressData) {
        mAsyncTask.progressUpdate(progressData);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public abstract Executor getTaskExecutor();

    static class MAsyncTask<P, PR, R> extends AsyncTask<P, ProgressData<PR>, R> {
        ATask<P, PR, R> t;

        @Override
        protected R doInBackground(P... params) {
            // Only the first parameter is used; onExecTask always passes exactly one.
            return t.execute(params[0]);
        }

        private synchronized void setTask(ATask<P, PR, R> t) {
            this.t = t;
        }

        public MAsyncTask(ATask<P, PR, R> t) {
            setTask(t);
        }

        public void progressUpdate(ProgressData<PR> progressData) {
            this.publishProgress(progressData);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            t.onCancel();
        }

        @Override
        protected void onPostExecute(R result) {
            super.onPostExecute(result);
            t.onFinish(result);
        }

        @Override
        protected void onProgressUpdate(ProgressData<PR>... values) {
            super.onProgressUpdate(values);
            t.onProgressUpdate(values[0]);
        }
    }
}
