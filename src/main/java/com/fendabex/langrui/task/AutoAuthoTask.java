/*
 * Wraps ATask so that each run and each result passes through an AutoAuthoTaskInsert helper, which
 * can log in again and re-run the task before the caller sees a result.
 */
package com.fendabex.langrui.task;

import android.content.Context;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.frame.task.Task;
import com.fendabex.frame.task.TaskManager;
import com.fendabex.langrui.ui.MyApplication;

public abstract class AutoAuthoTask<P, PR, Data extends ResponEntity<?>> extends
		ATask<P, PR, Data> {
	private AutoAuthoTaskInsert mAutoAuthoTaskInsert;

	public AutoAuthoTask(String id, Context context,
			TaskCollection mTaskCollection) {
		super(id, context, mTaskCollection);
		// The cast goes through raw Task because the helper expects a task whose result type is
		// ResponEntity<?>.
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
			// The helper has just started a login, so the task is only registered with the manager
			// here; the login callback calls execTask again.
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
		if (mAutoAuthoTaskInsert.onEnd(null, true))
			super.onCancel();
	}

}
