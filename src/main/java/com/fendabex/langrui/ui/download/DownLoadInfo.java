/*
 * Plain holder for one section's download: the book's details, the section's id and title, the
 * source url and what has arrived so far. ComparatorDownLoadInfo sorts these by sectionId.
 */
package com.fendabex.langrui.ui.download;

/**
 * A section waiting for or in download: its book, the section, where it comes from and how much
 * of it has arrived.
 */
public class DownLoadInfo {
	private int id;
	private int bookId;
	private String title;
	private String cover;
	private String author;
	private String recorder;
	private int sectionId;
	private String sectionTitle;
	private long fileSize;
	private int length;
	private String url;
	/**
	 * The amount received so far, kept as a long like fileSize so that large files don't overflow
	 * an int.
	 */
	private long completeSize;

	public void setId(int id) {
		this.id = id;
	}

	public void setBookId(int bookId) {
		this.bookId = bookId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public void setRecorder(String recorder) {
		this.recorder = recorder;
	}

	/**
	 * Read by ComparatorDownLoadInfo, which orders downloads with Integer.compare on this value,
	 * so lower section ids come first.
	 */
	public int getSectionId() {
		return sectionId;
	}

	public void setSectionId(int sectionId) {
		this.sectionId = sectionId;
	}

	public String getSectionTitle() {
		return sectionTitle;
	}

	public void setSectionTitle(String sectionTitle) {
		this.sectionTitle = sectionTitle;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public long getCompleteSize() {
		return completeSize;
	}

	public void setCompleteSize(long completeSize) {
		this.completeSize = completeSize;
	}
}
