package com.fendabex.frame;

/**
 * A name and value pair: a request parameter, header or cookie, or a file to upload (its name and
 * path).
 */
public class NameValueP {

	private final String name;
	private final String value;

	public NameValueP(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
