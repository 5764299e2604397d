package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.SysMsgEntity;

import java.util.ArrayList;

/**
 * The comments the user sent (a list), with the answer's code and msg.
 */
public class SysMsgTo extends ArrayList<SysMsgEntity> {
	private static final long serialVersionUID = 1L;
	@SerializedName("code")
	public int code;
	@SerializedName("msg")
	public String msg;
}
