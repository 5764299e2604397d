/*
 * A list of CommentEntity that also declares its own code and msg fields.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.CommentEntity;

import java.util.ArrayList;

public class NotificationsMsgTo extends ArrayList<CommentEntity> {
	private static final long serialVersionUID = 1L;
	@SerializedName("code")
	public int code;
	@SerializedName("msg")
	public String msg;
}
