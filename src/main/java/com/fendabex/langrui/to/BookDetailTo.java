/*
 * Full book detail response: stats, pricing, images, sections, comments, the book, its account and
 * a list of further books.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.entity.AccountSimpleEntity;
import com.fendabex.langrui.entity.BookCommentsEntity;
import com.fendabex.langrui.entity.BookEntity;
import com.fendabex.langrui.entity.BookSectionEntity;
import com.fendabex.langrui.entity.BookStatEntity;
import com.fendabex.langrui.entity.PricingSimpleEntity;
import com.fendabex.langrui.entity.SectionEntity;

import java.util.List;

public class BookDetailTo {

	@SerializedName("stat")
	public BookStatEntity stat;

	@SerializedName("pricing")
	public PricingSimpleEntity pricing;

	@SerializedName("images")
	public List<Images> images;

	@SerializedName("sections")
	public List<BookSectionEntity> sections;

	@SerializedName("comments")
	public BookCommentsEntity comments;

	@SerializedName("book")
	public BookEntity book;

	@SerializedName("account")
	public AccountSimpleEntity account;

	@SerializedName("books")
	public List<BookEntity> books;

	/**
	 * A non-static inner class, so building one in code requires an enclosing BookDetailTo
	 * instance.
	 */
	public class Images {
		@SerializedName("title")
		public String title;

		@SerializedName("url")
		public String url;

		/**
		 * Besides title and url, each image carries an integer position and a SectionEntity.
		 */
		@SerializedName("position")
		public int position;

		@SerializedName("section")
		public SectionEntity section;
	}
}
