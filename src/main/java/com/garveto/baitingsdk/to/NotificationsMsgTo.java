/*
 * Model for the system message list: a list of CommentEntity items that also declares code and msg
 * fields annotated for Gson.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.CommentEntity;

import java.util.ArrayList;

/**
 * 系统消息列表 TO
 */
public class NotificationsMsgTo extends ArrayList<CommentEntity> {

    private static final long serialVersionUID = 1L;

    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;


}
