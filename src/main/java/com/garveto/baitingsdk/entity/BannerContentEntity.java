/*
 * Holds a book and a ccpdb_book object; a key absent from the reply leaves its field null.
 */
package com.garveto.baitingsdk.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BannerContentEntity implements Serializable{

	@SerializedName("book")
	public BookEntity book;
	
	@SerializedName("ccpdb_book")
	public EBookEntity ccpdb_book;
	
}
