/*
 * Gson model of the library's top-level category choices, with one ChoiceItem array per category
 * kind and an endpoint URL for each kind. getCategotys bundles each array with a view id, an icon
 * and its URL, so callers get all four together.
 */
package com.fendabex.langrui.to;

import com.google.gson.annotations.SerializedName;
import com.fendabex.langrui.R;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.o.ChoiceItem;
import com.fendabex.langrui.o.IdObjectBundle;

public class TsgCategotyTo {// 图书馆 大分类
	/**
	 * Built once at class load by prefixing Api.URLHOST, so these URLs share that host.
	 */
	public static final String publisherUrl = Api.URLHOST + "/api/publisher";
	public static final String specialUrl = Api.URLHOST + "/api/special";

	public static final String production_typeUrl = Api.URLHOST + "/api/genre";

	/**
	 * The JSON key specials fills the promotions field, which is paired with specialUrl in
	 * getCategotys.
	 */
	@SerializedName("specials")
	public ChoiceItem[] promotions;
	@SerializedName("publishers")
	public ChoiceItem[] publishers;

	@SerializedName("genres")
	public ChoiceItem[] genres;
	@SerializedName("ages")
	public ChoiceItem[] ages;

	@SerializedName("dialects")
	public ChoiceItem[] dialects;

	@SerializedName("styles")
	public ChoiceItem[] styles;

	/**
	 * Returns a new array on each call, in a fixed order: genres, ages, dialects, styles,
	 * promotions, publishers. Each bundle holds the field's current array, so a category missing
	 * from the JSON stays null inside its bundle.
	 */
	public IdObjectParamBundle[] getCategotys() {
		IdObjectParamBundle[] ts = new IdObjectParamBundle[] {
				new IdObjectParamBundle(R.id.detailsSubItemChannelType, R.drawable.ic_categoty_genres, genres,
						production_typeUrl),
				new IdObjectParamBundle(R.id.barChartATVA, R.drawable.ic_categoty_ages, ages,
						Api.URLHOST + "/api/age"),
				new IdObjectParamBundle(R.id.barchartATVB, R.drawable.ic_categoty_dialects, dialects,
						Api.URLHOST + "/api/dialect"),

				new IdObjectParamBundle(R.id.checkBoxBD, R.drawable.ic_categoty_style, styles,
						Api.URLHOST + "/api/style"),
				new IdObjectParamBundle(R.id.detailsProductionType, R.drawable.ic_categoty_promotions, promotions,
						specialUrl),
				new IdObjectParamBundle(R.id.detailsSubSystemType, R.drawable.ic_categoty_publishers, publishers,
						publisherUrl) };
		return ts;
	}

	public static class IdObjectParamBundle extends IdObjectBundle<ChoiceItem[]> {

		public int iconId;
		public String url;

		public IdObjectParamBundle(long id, int iconId, ChoiceItem[] obj, String url) {
			super(id, obj);
			this.url = url;
			this.iconId = iconId;
		}

	}

}
