/*
 * Reply comment entities deserialized as a list, with extra code and msg fields declared alongside
 * the list contents.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.ReplyCommentEntity;

import java.util.ArrayList;

public class RepliesMsgTo extends ArrayList<ReplyCommentEntity> {
	private static final long serialVersionUID = 1L;
	@SerializedName("code")
	public int code;
	@SerializedName("msg")
	public String msg;
}
