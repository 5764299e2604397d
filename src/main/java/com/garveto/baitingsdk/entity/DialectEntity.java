/*
 * Adds a cover string to ValueKeyImpl's fields; Gson binds inherited fields too.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.o.ValueKeyImpl;

import java.io.Serializable;

public class DialectEntity extends ValueKeyImpl implements Serializable {
    @SerializedName("cover")
    public String cover;
}
