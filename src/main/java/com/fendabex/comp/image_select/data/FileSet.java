package com.fendabex.comp.image_select.data;

/**
 * A set of media files (an album, or all albums): its id, path and number of files.
 */
public class FileSet {

	private int id;
	private String path;
	private int childCount;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getChildCount() {
		return childCount;
	}

	public void setChildCount(int childCount) {
		this.childCount = childCount;
	}
}
