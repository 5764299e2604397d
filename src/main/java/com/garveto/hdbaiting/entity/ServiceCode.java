/*
 * Holds a single service string read from JSON key service.
 */
package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;

public class ServiceCode {
	@SerializedName("service")
	public String service;
}
