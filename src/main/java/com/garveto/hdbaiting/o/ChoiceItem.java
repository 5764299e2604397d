/*
 * Selectable id/name item that adds a chosen flag and an optional string value, which falls back
 * to the id when unset.
 */
package com.garveto.hdbaiting.o;

public class ChoiceItem extends ValueKeyImpl {
	public boolean isChoice = false;
	public String value = null;

	public ChoiceItem() {}

	public ChoiceItem(long id, String name) {
		this.id = id;
		this.name = name;
	}

	public ChoiceItem(long id, String name, boolean choice) {
		this(id, name);
		this.isChoice = choice;
	}

	/**
	 * Returns this so that construction and setting the value can be chained.
	 */
	public ChoiceItem setValue(String value) {
		this.value = value;
		return this;
	}

	/**
	 * When no value was set, getID() is turned into text, so an item whose getID() is 7 yields
	 * "7".
	 */
	public String getValue() {
		if (this.value == null)
			return "" + getID();

		return this.value;
	}
}
