/*
 * Carries only an int id, which is 0 when the key is missing.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;

public class SimpleIdEntity {

    /**id*/
    @SerializedName("id")
    public int id;

}
