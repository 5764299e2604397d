/*
 * Base Gson mapping for a book, shared by BookSimpleEntity and BookEntity, with a status check.
 */
package com.fendabex.langrui.entity;

import com.google.gson.annotations.SerializedName;
import com.fendabex.comlib.FXBM;

public class BookBaseEntity {
    @SerializedName("title")
    public String title;
    @SerializedName("cover")
    public String cover;
    @SerializedName("description")
    public String description;
    @SerializedName("status")
    public String status;
    @SerializedName("id")
    public long id;

    /**
     * Compares status with the literal "完结"; calling equals on the literal means a null status
     * gives false instead of throwing.
     */
    public boolean isStatusFinal(){
        FXBM.D();
        return "完结".equals(status);
    }
}
