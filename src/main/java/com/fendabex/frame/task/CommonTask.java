/*
 * Reimplements AsyncTask-style execution with a FutureTask and a shared Handler. action() builds a
 * WorkerRunnable and a FutureTask around it. onExecTask joins the TaskManager and hands the future
 * to executorTaskRun; the worker runs execute and posts the result. The Handler then calls finish,
 * which reports onFinish, or onCancel after cancel(). Both callbacks drop the worker and future,
 * so action() is needed again before the next run.
 */
package com.fendabex.frame.task;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CommonTask<P, PR, R> extends MTask<P, PR, R> {
    private static final String LOG_TAG = CommonTask.class
            .getName();
    private static final int MESSAGE_POST_RESULT = 0x1;
    private static final int MESSAGE_POST_PROGRESS = 0x2;

    public CommonTask() {
        this("0");
    }

    public CommonTask(String id) {
        super(id);
    }

    /**
     * Handler() binds to the Looper of the thread that first loads this class, so result and
     * progress callbacks are delivered on that thread.
     */
    private static final InternalHandler sHandler = new InternalHandler();

    private FutureTask<R> mFuture;

    private WorkerRunnable<P, R> mWorker;

    private AtomicBoolean isContinue = new AtomicBoolean(true);
    /**
     * Set once call() starts, so done() can tell whether a result was already posted.
     */
    private final AtomicBoolean mTaskInvoked = new AtomicBoolean();

    /**
     * action
     */
    public void action() {
        isContinue.set(true);
        mTaskInvoked.set(false);
        mWorker = new WorkerRunnable<P, R>() {

            @Override
            public R call() throws Exception {
                mTaskInvoked.set(true);
                R r = execute(mParams);
                sendPOST_RESULT(r);
                return r;
            }

        };
        mFuture = new FutureTask<R>(mWorker) {

            @Override
            protected void done() {
                try {
                    R result = get();
                    // Covers futures that finished without call() running; when call() did run it
                    // already posted, and this check prevents a second finish.
                    postResultIfNotInvoked(result);
                } catch (InterruptedException e) {
                    Log.w(LOG_TAG, e);
                } catch (ExecutionException e) {
                    throw new RuntimeException(
                            "An error occured while executing doInBackground()",
                            e.getCause());
                } catch (CancellationException e) {
                    // Cancelled before starting, e.g. action(), execTask, then cancel() before the
                    // executor picks it up: a null result is posted, so finish still runs, sees
                    // isContinue false and reports onCancel.
                    postResultIfNotInvoked(null);
                } catch (Throwable t) {
                    throw new RuntimeException(
                            "An error occured while executing doInBackground()",
                            t);
                }
            }
        };
    }

    private void postResultIfNotInvoked(R result) {
        final boolean wasTaskInvoked = mTaskInvoked.get();
        if (!wasTaskInvoked) {
            sendPOST_RESULT(result);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        isContinue.set(false);
        // cancel(true) interrupts a running worker; if it still returns, its posted result reaches
        // finish, which reports onCancel because isContinue is now false.
        if (mFuture != null)
            mFuture.cancel(true);
    }

    @Override
    public boolean getIsContinue() {
        return isContinue.get();
    }

    /**
     * onProgressUpdate
     * 
     * @param data
     */
    public void progressUpdate(ProgressData<PR> data) {
        // Progress sent after cancel() is dropped rather than posted.
        if (getIsContinue()) {
            Message message = sHandler.obtainMessage(MESSAGE_POST_PROGRESS,
                    new AsyncTaskResult<ProgressData<PR>>(this, data));
            message.sendToTarget();
        }
    }

    @Override
    protected final int onExecTask(final TaskManager s) {
        checkAction();
        int serial = s.joinManage(this);
        if (serial != -1)
            executorTaskRun(mFuture);
        return serial;
    }

    protected abstract void executorTaskRun(Runnable r);

    private void checkAction() {
        boolean iss = mWorker != null && mFuture != null;
        if (iss) {
            // A future can run only once, so a cancelled or completed one needs a fresh action().
            iss = !(mFuture.isCancelled() || mFuture.isDone());
        }
        if (!iss)
            throw new IllegalStateException("请调用action()");
    }

    @Override
    public void run() {
        checkAction();
        // Runs synchronously on the caller's thread and posts nothing, so no finish callback
        // follows.
        execute(mWorker.mParams);

    }

    @Override
    public void onCancel() {
        super.onCancel();
        mFuture = null;
        mWorker = null;
    }

    @Override
    public void onFinish(R r) {
        super.onFinish(r);
        mFuture = null;
        mWorker = null;
    }

    private void finish(R result) {
        // Runs on the Handler's thread; isContinue decides between the two callbacks, so a cancel
        // racing with completion is reported as a cancel.
        if (!getIsContinue())
            onCancel();
        else
            onFinish(result);
    }

    private final R execute(P param) {
        R result = null;
        boolean start = false;
        synchronized (this) {
            if (getIsExecuteing()) {
                // 多线程情况下，已在执行
            } else if (!getIsContinue()) {
                // already canceled
                onCancel();
            } else {
                onExecuteBefore();
                start = true;
            }
        }
        if (start) {
            // The finally block clears the executing flag even if onExecuting throws, so a later
            // run is not refused.
            try {
                result = onExecuting(param);
            } finally {
                synchronized (this) {
                    onExecuteAfter();
                }
            }
        }
        return result;
    }

    protected void sendPOST_RESULT(R result) {
        Message message = sHandler.obtainMessage(MESSAGE_POST_RESULT,
                new AsyncTaskResult<R>(this, result));
        message.sendToTarget();
    }

    protected void onExecuteBefore() {
        isContinue.set(true);
        setIsExecuteing(true);
    }

    protected void onExecuteAfter() {
        setIsExecuteing(false);
    }

    @Override
    public void setParam(P p) {
        checkAction();
        // Requires action() first, since the parameter is stored on the worker that action()
        // creates.
        mWorker.mParams = p;
    }

    static class AsyncTaskResult<Data> {
        final CommonTask<?, ?, ?> mTask;
        final Data mData;

        AsyncTaskResult(CommonTask<?, ?, ?> task, Data data) {
            mTask = task;
            mData = data;
        }
    }

    @SuppressWarnings({
            "unchecked", "rawtypes"
    })
    private static class InternalHandler extends Handler {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            AsyncTaskResult result = (AsyncTaskResult) msg.obj;
            // what selects result or progress; the payload names the task whose callback runs,
            // since one Handler serves every instance.
            switch (msg.what) {
                case MESSAGE_POST_RESULT:
                    // There is only one result
                    result.mTask.finish(result.mData);
                    break;
                case MESSAGE_POST_PROGRESS:
                    result.mTask.onProgressUpdate((ProgressData) result.mData);
                    break;
            }
        }
    }

    private static abstract class WorkerRunnable<Params, Result> implements
            Callable<Result> {
        Params mParams;
    }

}
