/*
 * Applies the same re-login wrapping as AutoAuthoTask to UserTask, which is built from a class and
 * a user id. Execution, finish and cancel each consult an AutoAuthoTaskInsert before reaching the
 * superclass.
 */
package com.fendabex.langrui.task;

import android.content.Context;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.comlib.task.UserTask;
import com.fendabex.frame.task.Task;
import com.fendabex.frame.task.TaskManager;
import com.fendabex.langrui.ui.MyApplication;

public abstract class AutoAuthoUserTask<P, PR, Data extends ResponEntity<?>>
		extends UserTask<P, PR, Data> {
	private AutoAuthoTaskInsert mAutoAuthoTaskInsert;

	public AutoAuthoUserTask(Class<?> yuanClass,long userid, Context context,
			TaskCollection mTaskCollection) {
		super(yuanClass,userid, context, mTaskCollection);
		mAutoAuthoTaskInsert = new AutoAuthoTaskInsert((Task<?, ?, ResponEntity<?>>) (Task) this,
				context.getApplicationContext());
	}

	protected MyApplication getMyApplication() {
		return MyApplication.getInstance_2(getContext().getApplicationContext());
	}

	@Override
	public int execTask(TaskManager manager) {
		if (mAutoAuthoTaskInsert.onExecTask()) {
			return super.execTask(manager);
		} else {
			// A login is in progress, so the task is only registered; the helper re-runs execTask
			// once the login succeeds.
			return manager.joinManage(this);
		}
	}

	@Override
	public void onFinish(Data rs) {
		if (mAutoAuthoTaskInsert.onEnd(rs, false)) {
			super.onFinish(rs);
		}
	}

	@Override
	public void onCancel() {
		// onEnd with null always returns true, so cancellation is never held back.
		if (mAutoAuthoTaskInsert.onEnd(null, true))
			super.onCancel();
	}

}
