/*
 * Settings from JSON as plain strings: three button fields, an entry point and its extra, an icon
 * and a package name; nothing here parses or checks them.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class BoothSettingsEntity{
	
	@SerializedName("button")
	public String button;
	
	@SerializedName("button_background")
	public String button_background;
	
	@SerializedName("button_foreground")
	public String button_foreground;
	
	@SerializedName("entry_extra")
	public String entry_extra;
	
	@SerializedName("entry_point")
	public String entry_point;
	
	@SerializedName("icon")
	public String icon;
	
	@SerializedName("package_name")
	public String package_name;
	
	
}
