/*
 * A list of system messages of type SysMsgEntity, with code and msg fields kept beside the
 * elements.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.SysMsgEntity;

import java.util.ArrayList;

/**系统消息列表
 */
public class SysMsgTo extends ArrayList<SysMsgEntity> {
	/**
	 * Pins the serialization version for this Serializable list subclass.
	 */
	private static final long serialVersionUID = 1L;
	@SerializedName("code")
	public int code;
	@SerializedName("msg")
	public String msg;
}
