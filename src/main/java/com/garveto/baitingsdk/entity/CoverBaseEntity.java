/*
 * Adds cover and title strings to the fields inherited from ValueKeyImpl, which Gson binds as
 * well.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.o.ValueKeyImpl;

public class CoverBaseEntity extends ValueKeyImpl {
    @SerializedName("cover")
    public String cover;
    @SerializedName("title")
    public String title;
}
