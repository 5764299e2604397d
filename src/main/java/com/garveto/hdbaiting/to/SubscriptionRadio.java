/*
 * Holds one radio subscription read by Gson: its id, the radio, a stat object and a creation time
 * string.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.RadioEntity;
import com.garveto.hdbaiting.entity.SimpleEventStatus;

/**
 * ClassName :  SubscriptionRadio
 * PackageName: com.garveto.hdbaiting.to
 */
public class SubscriptionRadio {

    @SerializedName("id")
    public int id;

    @SerializedName("radio")
    public RadioEntity radio;

    /**
     * The JSON key is "stat", but the field is named status and typed SimpleEventStatus.
     */
    @SerializedName("stat")
    public SimpleEventStatus status;

    @SerializedName("created_at")
    public String created_at;

}
