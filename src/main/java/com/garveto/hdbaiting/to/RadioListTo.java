/*
 * Wraps the radio key, which holds a list of radio entities.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.RadioEntity;

import java.util.List;

public class RadioListTo {
	@SerializedName("radio")
	public List<RadioEntity> radio;
}
