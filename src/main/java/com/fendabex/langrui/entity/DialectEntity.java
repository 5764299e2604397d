/*
 * Dialect: ValueKeyImpl's fields plus a cover image.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.o.ValueKeyImpl;

public class DialectEntity extends ValueKeyImpl {
    @SerializedName("cover")
    public String cover;
}
