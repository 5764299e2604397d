/*
 * Holds one reply read by Gson: its content text, id, the replying account, a reply_to target
 * given as id and name, a reply_to_whom entity, and a creation time string.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.AccountEntity;
import com.garveto.hdbaiting.entity.ReplyToWhomEntity;
import com.garveto.hdbaiting.entity.SimpleIdAndNameEntity;

/**
 * ClassName :  RepliesTo
 * PackageName: com.garveto.hdbaiting.to
 */
public class RepliesTo {

    @SerializedName("content")
    public String content;

    @SerializedName("id")
    public int id ;

    @SerializedName("account")
    public AccountEntity account;

    /**
     * reply_to and reply_to_whom are separate keys with different entity types.
     */
    @SerializedName("reply_to")
    public SimpleIdAndNameEntity reply_to;

    @SerializedName("reply_to_whom")
    public ReplyToWhomEntity reply_to_whom;

    @SerializedName("created_at")
    public String created_at;
}
