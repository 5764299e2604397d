/*
 * Holds reply comments as an ArrayList. Gson reads a Collection subclass from a JSON array, and
 * that array fills only the list elements. Code and msg are plain fields next to the list.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.ReplyCommentEntity;

import java.util.ArrayList;

/**
 * ClassName :  RepliesMsgTo
 * PackageName: com.garveto.hdbaiting.to
 */

public class RepliesMsgTo extends ArrayList<ReplyCommentEntity> {
    private static final long serialVersionUID = 1L;

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

}
