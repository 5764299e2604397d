/*
 * Gson-bound list item that bundles three nested objects read from the event, stat and account
 * keys of one JSON element; Gson leaves a field null when its key is absent.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.AccountSimpleEntity;
import com.garveto.baitingsdk.entity.EventEntity;
import com.garveto.baitingsdk.entity.SimpleEventStatus;

public class EventListTo {
    @SerializedName("event")
    public EventEntity event;
    @SerializedName("stat")
    public SimpleEventStatus stat;
    @SerializedName("account")
    public AccountSimpleEntity account;
}
