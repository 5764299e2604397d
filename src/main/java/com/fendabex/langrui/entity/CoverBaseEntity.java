/*
 * Adds a cover image to ValueKeyImpl's fields.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.o.ValueKeyImpl;

public class CoverBaseEntity extends ValueKeyImpl {
    @SerializedName("cover")
    public String cover;
}
