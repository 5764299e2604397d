/*
 * One event-list entry: the event, its SimpleEventStatus read from the key stat, and the account.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.AccountSimpleEntity;
import com.fendabex.langrui.entity.EventEntity;
import com.fendabex.langrui.entity.SimpleEventStatus;

public class EventListTo {
	@SerializedName("event")
	public EventEntity event;
	@SerializedName("stat")
	public SimpleEventStatus stat;
	@SerializedName("account")
	public AccountSimpleEntity account;
}
