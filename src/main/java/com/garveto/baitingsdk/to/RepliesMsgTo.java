/*
 * Reply messages as a list of ReplyCommentEntity, with code and msg fields kept beside the list
 * elements.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.ReplyCommentEntity;

import java.util.ArrayList;

/**回复消息
 */
public class RepliesMsgTo extends ArrayList<ReplyCommentEntity> {
	/**
	 * Pins the serialization version for this Serializable ArrayList subclass.
	 */
	private static final long serialVersionUID = 1L;
	@SerializedName("code")
	public int code;
	@SerializedName("msg")
	public String msg;
}
