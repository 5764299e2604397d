/*
 * Callback handing over reply content and a user account when a reply is clicked.
 */
package com.garveto.hdbaiting.listener;

import com.garveto.baitingsdk.entity.UserInfoSimpleEntity;

public interface MyReplyCommentListener {
	void onReplyCommentClick(String content, UserInfoSimpleEntity account);
}
