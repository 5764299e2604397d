/*
 * Holds a user's id, head image and nickname; SysMsgEntity uses it for reply_to_whom.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoSimpleEntity implements Serializable {
	@SerializedName("id")
	public long id;
	@SerializedName("head")
	public String head;
	@SerializedName("nickname")
	public String nickname;
}
