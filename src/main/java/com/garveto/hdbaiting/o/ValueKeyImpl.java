package com.garveto.hdbaiting.o;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The id and name pair of ValueKey as a Gson entity ("id", "name"); subclasses add their own keys.
 */
public class ValueKeyImpl implements ValueKey, Serializable {
	@SerializedName("id")
	public long id;
	@SerializedName("name")
	public String name;

	public ValueKeyImpl() {}

	public ValueKeyImpl(long id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public long getID() {
		return id;
	}

	@Override
	public String getName() {
		return name;
	}
}
