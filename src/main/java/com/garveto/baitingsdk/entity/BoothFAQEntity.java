/*
 * One question and answer pair bound from JSON.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

public class BoothFAQEntity {
    
    @SerializedName("answer")
	public String answer;
    @SerializedName("question")
	public String question;
	
}
