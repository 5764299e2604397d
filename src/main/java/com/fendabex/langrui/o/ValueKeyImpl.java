package com.fendabex.langrui.o;

import com.google.gson.annotations.SerializedName;

/**
 * An item of the server's data known by its id and shown by its name (an author, a genre, a
 * favourite ...): the program's o.ValueKeyImpl, with the item's kind ("type") that the older
 * screens show beside the name.
 */
public class ValueKeyImpl extends com.garveto.hdbaiting.o.ValueKeyImpl implements ValueKey {

	@SerializedName("type")
	public String type;

	public ValueKeyImpl() {
	}

	public ValueKeyImpl(long id, String name) {
		super(id, name);
	}
}
