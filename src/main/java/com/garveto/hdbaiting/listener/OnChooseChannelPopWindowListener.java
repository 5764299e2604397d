/*
 * Single no-argument callback through which a channel-choice popup window notifies its owner.
 */
package com.garveto.hdbaiting.listener;

public interface OnChooseChannelPopWindowListener {
	/**弹窗消失回调*/
	void dismiss();
}
