/*
 * Holds a password-change response as an int code and message text.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class UpdatePassWordEntity {
	  //msg 成功  0
	@SerializedName("code")
	public int code;
	@SerializedName("msg")
	public String msg;
}
