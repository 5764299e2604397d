/*
 * List of comment entities that also declares code and msg fields bound to those keys.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.CommentEntity;

import java.util.ArrayList;

public class NotificationsMsgTo extends ArrayList<CommentEntity> {

	private static final long serialVersionUID = 1L;

	@SerializedName("code")
	public int code;
	@SerializedName("msg")
	public String msg;

}
