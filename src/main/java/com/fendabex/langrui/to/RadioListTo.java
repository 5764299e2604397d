/*
 * Wraps the list of RadioEntity found under the JSON key radio.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.RadioEntity;

import java.util.List;

public class RadioListTo {

	@SerializedName("radio")
	public List<RadioEntity> radio;
}
