package com.fendabex.langrui.ui.download;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * Local row for a radio that has downloaded episodes (its episodes are EpisodeTabEntity rows with
 * the same radioID).
 */
@Table(name = "radio")
public class RadioTabEntity {
	@Id(column = "id")
	private int id;
	@Column(column = "radioID")
	private int radioID;
	@Column(column = "title")
	private String title;
	@Column(column = "cover")
	private String cover;
	@Column(column = "host")
	private String host;

	public int getRadioID() {
		return radioID;
	}

	public String getTitle() {
		return title;
	}

	public String getCover() {
		return cover;
	}

	public String getHost() {
		return host;
	}
}
