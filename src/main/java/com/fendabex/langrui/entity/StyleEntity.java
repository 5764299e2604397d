/*
 * Adds a cover URL to the fields inherited from ValueKeyImpl.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.o.ValueKeyImpl;

public class StyleEntity extends ValueKeyImpl {
    @SerializedName("cover")
    public String cover;
}
