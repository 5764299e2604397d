/*
 * Holds only an int id parsed from JSON key id.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class SimpleIdEntity {
	@SerializedName("id")
	public int id;
}
