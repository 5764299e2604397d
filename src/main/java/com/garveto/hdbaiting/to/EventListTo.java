/*
 * One event list entry, pairing the event with an account and with a simple status read from the
 * stat key.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.AccountSimpleEntity;
import com.garveto.hdbaiting.entity.EventEntity;
import com.garveto.hdbaiting.entity.SimpleEventStatus;

public class EventListTo {
	@SerializedName("event")
	public EventEntity event;
	@SerializedName("account")
	public AccountSimpleEntity account;
	@SerializedName("stat")
	public SimpleEventStatus stat;
}
