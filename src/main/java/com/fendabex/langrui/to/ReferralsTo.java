/*
 * Gson model of the referrals home feed: each list field holds one section, read from the JSON key
 * in its annotation, and the nested static classes describe the items in those sections. Content
 * is the shared item shape, wrapping a book or a radio plus text. It is reused by hot hits,
 * editors' picks, best authors, new arrivals, recorder groups, recommendations and comments.
 * Carousel.getImages flattens the carousel list into a plain array of image strings.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.langrui.entity.BookSimpleEntity;
import com.fendabex.langrui.entity.BookStatEntity;
import com.fendabex.langrui.entity.CoverBaseEntity;
import com.fendabex.langrui.entity.EventEntity;
import com.fendabex.langrui.entity.RadioEntity;
import com.fendabex.langrui.entity.RecorderSimpleEntity;
import com.fendabex.langrui.entity.UserInfoSimpleEntity;
import com.fendabex.langrui.o.ValueKeyImpl;

import java.util.List;

public class ReferralsTo {

	/**
	 * 轮播图
	 */
	@SerializedName("carousels")
	public List<Carousel> carousels;

	/**
	 * 热门
	 */
	@SerializedName("hot_hits")
	public List<Content> hot_hits;

	/**
	 * 热门朗读者
	 */
	@SerializedName("hot_recorders")
	public List<Hot_recorders> hot_recorders;

	/**
	 * 热门专辑
	 */
	@SerializedName("recommendations")
	public List<Recommendation> recommendations;

	/**
	 * 近期评论
	 */
	@SerializedName("comments")
	public List<Comment> comments;

	/**
	 * 出版社
	 */
	@SerializedName("publishers")
	public List<CoverBaseEntity> publishers;

	/**
	 * 推广专题
	 */
	@SerializedName("specials")
	public List<CoverBaseEntity> specials;

	/**
	 * 话题
	 */
	@SerializedName("topics")
	public List<CoverBaseEntity> topics;

	/**
	 * 编辑精选
	 */
	@SerializedName("editors_picks")
	public List<Content> editors_picks;

	/**
	 * 最佳作家
	 */
	@SerializedName("best_authors")
	public List<Content> best_authors;

	/**
	 * 新品
	 */
	@SerializedName("new_arrivals")
	public List<Content> new_arrivals;

	public static class Carousel {
		@SerializedName("content")
		public CarouselContent CarouselContent;
		@SerializedName("image")
		public String image;

		/**
		 * Fills the array by index, so slot i is the image of carousels.get(i), and three
		 * carousels give a three-element array in list order. When the size is zero the loop never
		 * reads the list and an empty array is returned.
		 */
		public static String[] getImages(List<Carousel> carousels) {
			String[] imgs = new String[CollectionHelp.getSize(carousels)];
			for (int i = 0; i < imgs.length; i++) {
				imgs[i] = carousels.get(i).image;
			}
			return imgs;
		}

	}

	/**
	 * A carousel item is a Content that may also carry an event read from the JSON key event.
	 */
	public static class CarouselContent extends Content {
		@SerializedName("event")
		public EventEntity event;
	}

	/**
	 * Adds a list of items read from the JSON key books to whatever ValueKeyImpl provides.
	 */
	public static class Recommendation extends ValueKeyImpl {
		@SerializedName("books")
		public List<Content> products;

	}

	public static class Hot_recorders {
		@SerializedName("recorder")
		public RecorderSimpleEntity recorder;
		@SerializedName("books")
		public List<Content> products;
	}

	public static class Content {
		@SerializedName("book")
		public BookSimpleEntity book;
		@SerializedName("radio")
		public RadioEntity radio;

		@SerializedName("content")
		public String content;
	}

	public static class Comment {
		@SerializedName("id")
		public int id;
		@SerializedName("product")
		public Content product;
		@SerializedName("content")
		public String content;
		@SerializedName("account")
		public UserInfoSimpleEntity account;
		@SerializedName("stat")
		public BookStatEntity stat;
		@SerializedName("stars")
		public int stars;
		@SerializedName("created_at")
		public String created_at;
	}

}
