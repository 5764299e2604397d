/*
 * Serializable radio detail response holding the radio, an account, stats typed as BookStatEntity,
 * and a message.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.AccountSimpleEntity;
import com.garveto.hdbaiting.entity.BookStatEntity;
import com.garveto.hdbaiting.entity.RadioEntity;

import java.io.Serializable;

public class FmDetailsTo implements Serializable {
	@SerializedName("radio")
	public RadioEntity radio;
	@SerializedName("account")
	public AccountSimpleEntity account;
	@SerializedName("stat")
	public BookStatEntity stat;
	@SerializedName("msg")
	public String msg;
	 
}
