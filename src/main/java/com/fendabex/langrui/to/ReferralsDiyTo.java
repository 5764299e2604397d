/*
 * Gson model splitting genre choices into those the user has selected and those not yet selected.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.o.ChoiceItem;

public class ReferralsDiyTo {

	@SerializedName("unselected_genres")
	public ChoiceItem[] unselected_genres;
	@SerializedName("selected_genres")
	public ChoiceItem[] selected_genres;
}
