/*
 * Maps one downloaded book section to a row of the xUtils "section" table, with each field bound
 * to a same-named column. DownloadBiz saves these rows and finds them by bookID for a book's list,
 * or by sectionID for a single section.
 */
package com.fendabex.langrui.ui.download;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "section")
public class SectionTabEntity {
	/**
	 * Table primary key; lookups and deletes match on sectionID instead.
	 */
	@Id(column = "id")
	private int           id;
	@Column(column = "locPath")
	private String        locPath;				// 本地文件路径
	@Column(column = "sectionID")
	private int           sectionID;
	@Column(column = "title")
	private String        title;				// 目录名称
	@Column(column = "secKey")
	private String        secKey;
	/**
	 * A long, unlike the int file size of the episode table.
	 */
	@Column(column = "file_size")
	private long           file_size;			// 文件大小
	@Column(column = "length")
	private int           length;				// 时长
	/**
	 * When no section with a given bookID remains, DownloadMangerActivity deletes that book's row.
	 */
	@Column(column = "bookID")
	private int           bookID;				// 图书id


	public int getId() {
		return id;
	}



	public void setId(int id) {
		this.id = id;
	}



	public int getSectionID() {
		return sectionID;
	}



	public void setSectionID(int sectionID) {
		this.sectionID = sectionID;
	}



	public String getTitle() {
		return title;
	}



	public void setTitle(String title) {
		this.title = title;
	}



	public String getSecKey() {
		return secKey;
	}



	public void setSecKey(String secKey) {
		this.secKey = secKey;
	}



	public long getFile_size() {
		return file_size;
	}



	public void setFile_size(long file_size) {
		this.file_size = file_size;
	}



	public int getLength() {
		return length;
	}



	public void setLength(int length) {
		this.length = length;
	}



	public int getBookID() {
		return bookID;
	}



	public void setBookID(int bookID) {
		this.bookID = bookID;
	}



	public String getLocPath() {
		return locPath;
	}



	public void setLocPath(String locPath) {
		this.locPath = locPath;
	}

}
