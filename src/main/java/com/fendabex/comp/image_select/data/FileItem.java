package com.fendabex.comp.image_select.data;

/**
 * One picture of an album: its media id, its file path and whether it is chosen.
 */
public class FileItem {

	private int id;
	private String path;
	public boolean isSelect = false;

	public void setId(int id) {
		this.id = id;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
