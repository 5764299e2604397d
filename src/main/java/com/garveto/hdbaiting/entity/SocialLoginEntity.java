package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

/**
 * gender is int and is always written, as 0 when unset; a default Gson leaves out the string
 * fields that are null.
 */
public class SocialLoginEntity {
	@SerializedName("uid")
	public String uid;//open_id第三方登陆传的
	@SerializedName("union_id")
	public String union_id;//第三方登陆 传的
	@SerializedName("gender")
	public int gender;//第三方登陆 传的
	@SerializedName("social_platform")
	public String social_platform;//"qq(第三方登陆)weibo(第三方登陆)wechat(第三方登陆)"
	@SerializedName("raw_data")
	public String raw_data; //微信wesynctoken //新浪weibo_token
	@SerializedName("province")
	public String province;//第三方登陆 传的
	@SerializedName("city")
	public String city;//第三方登陆 传的
	@SerializedName("nickname")
	public String nickname;//第三方登陆 传的
	@SerializedName("country")
	public String country;//第三方登陆传的
	@SerializedName("head_image_url")
	public String head_image_url;//第三方登陆 传的
	@SerializedName("device_uuid")
	public String device_uuid;//手机 UUID
}
