/*
 * Wraps the permissions list of strings from JSON; null if the key is absent.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BoothPermisstionsEntity implements Serializable{
	
	@SerializedName("permissions")
	public List<String> permissions;

}
