package com.garveto.hdbaiting.entity;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.o.ValueKeyImpl;

import java.io.Serializable;

/**
 * Adds cover to whatever fields ValueKeyImpl declares.
 */
public class StyleEntity extends ValueKeyImpl implements Serializable{
	 //"id": "数字",
	 //"name": "分组名字",
	 //"key": "底层用关键字",
	 //"value": "名字o",
	 @SerializedName("cover")
	 public String cover;

}
