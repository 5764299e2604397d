/*
 * Author summary: ValueKeyImpl's fields plus description, credit and head image.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.o.ValueKeyImpl;

public class AuthorSimpleEntity extends ValueKeyImpl {
    @SerializedName("description")
    public String description;
    @SerializedName("credit")
    public int credit;
    @SerializedName("head")
    public String head;
}
