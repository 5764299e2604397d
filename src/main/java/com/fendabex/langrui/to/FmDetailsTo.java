/*
 * Radio detail response: a message, the RadioEntity, its BookStatEntity stats and the account;
 * unlike most responses here, it has no code field.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.AccountSimpleEntity;
import com.fendabex.langrui.entity.BookStatEntity;
import com.fendabex.langrui.entity.RadioEntity;

public class FmDetailsTo {

	@SerializedName("msg")
	public String msg;
	@SerializedName("radio")
	public RadioEntity radio;
	@SerializedName("stat")
	public BookStatEntity stat;
	@SerializedName("account")
	public AccountSimpleEntity account;
}
