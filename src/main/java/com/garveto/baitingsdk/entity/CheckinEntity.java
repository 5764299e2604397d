/*
 * Gson target for check-in state: last check-in string, a today flag and a day count, which read
 * false and 0 when absent.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class CheckinEntity {
    @SerializedName("last_checkin")
    public String last_checkin;
    @SerializedName("checked_today")
    public boolean checked_today;
    @SerializedName("days")
    public int days;
}
