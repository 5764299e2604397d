/*
 * Full book detail response: the book with an account, pricing, stats and comments, plus lists of
 * section lyrics, sections, further books and images. The outer class and Images are declared
 * Serializable, and each field is bound by Gson to the key named in its annotation.
 */
package com.garveto.hdbaiting.to;

import com.google.gson.annotations.SerializedName;
import com.garveto.hdbaiting.entity.AccountSimpleEntity;
import com.garveto.hdbaiting.entity.BookCommentsEntity;
import com.garveto.hdbaiting.entity.BookEntity;
import com.garveto.hdbaiting.entity.BookSectionEntity;
import com.garveto.hdbaiting.entity.BookStatEntity;
import com.garveto.hdbaiting.entity.PricingSimpleEntity;
import com.garveto.hdbaiting.entity.SectionEntity;
import com.garveto.hdbaiting.entity.SectionLrcsEntity;

import java.io.Serializable;
import java.util.List;

public class BookDetailTo implements Serializable {

	/**
	 * One image entry, tied to a position and a section and carrying its url and title.
	 */
	public class Images implements Serializable {
		@SerializedName("position")
		public int position;
		@SerializedName("section")
		public SectionEntity section;
		@SerializedName("url")
		public String url;
		@SerializedName("title")
		public String title;
	}

	@SerializedName("account")
	public AccountSimpleEntity account;
	@SerializedName("book")
	public BookEntity book;
	@SerializedName("pricing")
	public PricingSimpleEntity pricing;
	@SerializedName("stat")
	public BookStatEntity stat;
	@SerializedName("comments")
	public BookCommentsEntity comments;
	@SerializedName("section_lrcs")
	public List<SectionLrcsEntity> section_lrcs;
	@SerializedName("sections")
	public List<BookSectionEntity> sections;
	@SerializedName("books")
	public List<BookEntity> books;
	@SerializedName("images")
	public List<Images> images;

	/**
	 * Builds a debug string from each field's own toString; section_lrcs is left out of it.
	 */
	@Override
	public String toString() {
		return "BookDetailTo{" +
				"account=" + account +
				", book=" + book +
				", pricing=" + pricing +
				", stat=" + stat +
				", comments=" + comments +
				", sections=" + sections +
				", books=" + books +
				", images=" + images +
				'}';
	}
}
