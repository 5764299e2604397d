/*
 * A ValueKeyImpl entry with a selection flag and an optional string value.
 */
package com.fendabex.langrui.o;

public class ChoiceItem extends ValueKeyImpl{
	public ChoiceItem(){
		
	}
	public ChoiceItem(long id, String name){
		this.id=id;
		this.name=name;
	}
	public ChoiceItem(long id, String name,boolean isChoice){
		this(id, name);
		this.isChoice=isChoice;
	}
	public ChoiceItem setValue(String v){
		value=v;
		return this;
	}
	public String getValue(){
		// When no value has been set, this returns the string form of getID().
		return value==null?(""+getID()):value;
	}
	public String value=null;
	public boolean isChoice=false;
	
}
