/*
 * Gson model of one reply: its id, text, creation time as a string, and the replying account. It
 * also holds two separate references for what it answers, read from the JSON keys reply_to_whom
 * and reply_to.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.AccountEntity;
import com.fendabex.langrui.entity.ReplyToWhomEntity;
import com.fendabex.langrui.entity.SimpleIdAndNameEntity;

public class RepliesTo {
	@SerializedName("id")
	public int id;
	@SerializedName("content")
	public String content;
	@SerializedName("created_at")
	public String created_at;
	@SerializedName("account")
	public AccountEntity account;
	@SerializedName("reply_to_whom")
	public ReplyToWhomEntity reply_to_whom;
	@SerializedName("reply_to")
	public SimpleIdAndNameEntity reply_to;

}
