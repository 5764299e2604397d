/*
 * Registers tasks and tracks them until they finish or are cancelled. joinManage gives each task a
 * serial number, indexes it by serial and by id, and wraps its BackCall in MBackcall. The wrapper
 * forwards each stage to the task's own BackCall and to any extra BackCalls joined by id through
 * joinBC. On finish or cancel it drops the task from both indexes and, when no other task holds
 * that id, notifies and clears the extras.
 */
package com.fendabex.frame.task;

import android.util.SparseArray;

import com.fendabex.frame.util.ThreadHelp;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TaskManagerImple implements TaskManager {


    /**
     * Extra BackCall groups by task id, added by joinBC and cleared when the last task with that
     * id ends.
     */
    private final Map<String, BackcallS> inserbacks = new HashMap<String, BackcallS>();
    /**
     * Tasks by id; removeTask also locks this map so its check and removal happen together.
     */
    private final Map<String, Task<?, ?, ?>> runTaskMps = Collections.synchronizedMap(new HashMap<String, Task<?, ?, ?>>());
    /**
     * Tasks by serial number, the index behind getRunTaskSize.
     */
    private final SparseArray<Task<?, ?, ?>> runTasks = new SparseArray<Task<?, ?, ?>>();
    /**
     * Last serial issued; it is pre-incremented, so the first task gets 1.
     */
    private int serialNum = 0;

    public TaskManagerImple() {
        super();
        init();
    }


    public int nextSerialNum() {
        return ++serialNum;
    }

    private void init() {
        serialNum = 0;
    }


    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public int joinManage(Task<?, ?, ?> task) {
        checkThread();
        int serial = -1;

        // onStartTask returning true, a null task, or a task that no longer continues all leave
        // the serial at -1 and the task unmanaged.
        if (onStartTask(task))
            ;
        else if (task == null || (task != null && !task.getIsContinue())) {
        } else {
            serial = task.getSerialNum();
            // A serial other than -1 means the task is already registered, so it is returned
            // without indexing it or wrapping its BackCall again.
            if (serial == -1) {
                serial = nextSerialNum();
                task.setSerialNum(serial);
                runTasks.put(serial, task);
                // A repeated id overwrites the earlier task here but not in runTasks, which is
                // keyed by serial; the task's BackCall is then replaced by the forwarding wrapper.
                runTaskMps.put(task.getId(), task);
                ((Task) task).setBackCall(new MBackcall<Object, Object>(
                        (Task.BackCall<Object, Object>) task.getBackCall()));
            }
        }
        return serial;
    }


    @Override
    public int getRunTaskSize() {
        return runTasks.size();
    }

    @Override
    public Task<?, ?, ?> getRunTask(int serialNum) {
        return runTasks.get(serialNum);
    }


    @Override
    public Task<?, ?, ?> getRunTask(String id) {
        return runTaskMps.get(id);
    }

    /**
     * <p/>
     * <p/>
     * 为runTask添加一个新的返回自带数据接口 ，与原有的BackCall不冲突；
     * <p/>
     * 这个新的BackCall方法不支持跟多个线程同步
     * <p/>
     *
     * @param newbc 为NULL,不进行加入操作,然不会报错; 只支持UI线程添加
     * @return 绑定失败 则返回 NULL, 成功为 与taskId绑定的Task 引用
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Task<?, ?, ?> joinBC(String taskId, Task.BackCall<?, ?> newbc) {
        checkThread();
        Task r = null;// 返回值
        // A null id or BackCall, or an id with no running task, returns null and adds nothing.
        if (taskId == null || newbc == null) {
        } else if ((r = getRunTask(taskId)) == null) {
            // 该任务已经完成或该ID 并未绑定
        } else {
            // 更新TaskID 对应的 newbc 组
            BackcallS bs = inserbacks.get(taskId);
            if (bs == null) {
                bs = new BackcallS();
                inserbacks.put(taskId, bs);
            }
            // The new BackCall is added, then given onPreExecute at once, so a caller joining late
            // still gets that stage.
            bs.addBaskCall(newbc);

            // 添加时触发这个 方法
            newbc.onPreExecute(r);
        }
        return r;
    }

    private void checkThread() {
        if (ThreadHelp.checkIsUiThread())
            ;
        else
            throw new IllegalThreadStateException("请在UI线程中调用");

    }

    /**
     * Has no UI-thread check and does nothing when the id has no group.
     */
    public void removeBC(String taskId, Task.BackCall<?, ?> newbc) {
        BackcallS bs = inserbacks.get(taskId);
        if (bs != null) {
            bs.deleteBaskCall(newbc);
        }
    }


    @Override
    public Collection<Task<?, ?, ?>> getAllTask() {
        // A view of the synchronized map's values; Collections.synchronizedMap needs its lock held
        // while iterating.
        return runTaskMps.values();
    }

    /**
     * Forwards each stage first to the task's original BackCall, then to the extras joined under
     * the task's id.
     */
    private class MBackcall<PR, R> implements Task.BackCall<PR, R> {

        private Task.BackCall<PR, R> resour;

        public MBackcall(Task.BackCall<PR, R> backCall) {
            this.resour = backCall;
        }

        @Override
        public void onPreExecute(Task<?, PR, R> task) {
            if (resour != null)
                resour.onPreExecute(task);
            BackcallS bs = inserbacks.get(task.getId());
            if (bs != null) {
                bs.onPreExecute(task);
            }
        }

        @Override
        public void onProgresing(Task<?, PR, R> task, ProgressData<PR> pr) {
            if (resour != null)
                resour.onProgresing(task, pr);
            BackcallS bs = inserbacks.get(task.getId());
            if (bs != null) {
                bs.onProgresing(task, pr);
            }
        }

        public void onFinish(Task<?, PR, R> task, R r) {
            // Removes the task first so the check below can see whether another task still holds
            // this id; if task B reused A's id, A finishing leaves B mapped and the extras stay
            // bound for B.
            removeTask(task, false);
            if (resour != null)
                resour.onFinish(task, r);
            BackcallS bs = inserbacks.get(task.getId());
            if (bs != null && getRunTask(task.getId()) == null) {
                bs.onFinish(task, r);
                // Once notified, the extras are dropped so they never fire again for this id.
                clear(bs, task.getId());
            }
        }

        @Override
        public void onCancel(Task<?, PR, R> task) {
            removeTask(task, true);
            if (resour != null)
                resour.onCancel(task);
            BackcallS bs = inserbacks.get(task.getId());
            if (bs != null && getRunTask(task.getId()) == null) {
                bs.onCancel(task);
                // 清除 所有 绑定接口
                clear(bs, task.getId());
            }
        }

        /**
         * 清除inserbacks 中指定的元素
         *
         * @param bs
         * @param taskid
         */
        private void clear(BackcallS bs, String taskid) {
            bs.deleteBaskCalls();
            inserbacks.remove(taskid);
        }

        private void removeTask(Task<?, PR, R> task, boolean isCancel) {
            synchronized (runTaskMps) {
                // Removes the id only when it still maps to this task, so a newer task with the
                // same id stays.
                if (runTaskMps.get(task.getId()) == task)
                    runTaskMps.remove(task.getId());
            }
            // Removed by serial whether or not the id mapping was removed.
            runTasks.remove(task.getSerialNum());
            onEndTask(task, isCancel);
        }
    }

    /**
     * 返回true时该任务不加入管理
     *
     * @param task
     * @return
     */
    protected boolean onStartTask(Task<?, ?, ?> task) {
        // Hook for subclasses: returning true makes joinManage return -1 and leave the task
        // unmanaged.
        return false;
    }

    /**
     * Hook called after the task leaves both indexes, on finish and on cancel alike.
     */
    protected void onEndTask(Task<?, ?, ?> task, boolean isCanceled) {
    }


}
