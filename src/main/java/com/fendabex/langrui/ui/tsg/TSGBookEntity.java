/*
 * Book record that adds author and recorder value-key objects to the base book fields, read by
 * Gson from "author" and "recorder".
 */
package com.fendabex.langrui.ui.tsg;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.BookBaseEntity;
import com.fendabex.langrui.o.ValueKeyImpl;

public class TSGBookEntity extends BookBaseEntity {
	
	@SerializedName("author")
	public ValueKeyImpl author;
	
	@SerializedName("recorder")
	public ValueKeyImpl recorder;
	
}
