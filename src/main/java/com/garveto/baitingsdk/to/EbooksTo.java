/*
 * Gson model wrapping the "ebooks" array, parsed into EBooksSimpleEntity items.
 */
package com.garveto.baitingsdk.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.baitingsdk.entity.EBooksSimpleEntity;

import java.util.List;

/**
 * 電子書
 */
public class EbooksTo {

	@SerializedName("ebooks")
	public List<EBooksSimpleEntity> ebooks;

}
