/*
 * Describes one MediaStore image bucket and offers static queries on the external images table,
 * filtered by bucket id. getFileItem pages rows newest first into FileItem objects, getAlbumCover
 * takes the first of them, and getChildCount asks the provider for count(*). LocalAlbumSet calls
 * these while building each album.
 */
package com.fendabex.comp.image_select.data;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.ImageColumns;

import java.util.ArrayList;
import java.util.List;

public class LocalAlbum extends FileSet {

	private static final Uri mBaseUri = Images.Media.EXTERNAL_CONTENT_URI;

	private static final String[] mProjection = { ImageColumns._ID,
			ImageColumns.TITLE, ImageColumns.MIME_TYPE, ImageColumns.LATITUDE,
			ImageColumns.LONGITUDE, ImageColumns.DATE_TAKEN,
			ImageColumns.DATE_ADDED, ImageColumns.DATE_MODIFIED,
			ImageColumns.DATA, ImageColumns.BUCKET_ID, ImageColumns.SIZE, };
	/**
	 * Sorts newest by date taken first; _ID DESC breaks ties so rows with equal or missing dates
	 * keep a fixed order.
	 */
	private static final String mOrderClause = ImageColumns.DATE_TAKEN + " DESC, " + ImageColumns._ID + " DESC";
	private static final String[] COUNT_PROJECTION = { "count(*)" };
	/**
	 * Each query binds the single placeholder to the bucket id as a string.
	 */
	private static final String mWhereClause = ImageColumns.BUCKET_ID + " = ?";

	private String albumCover = null;
	private String name;

	/**
	 * The bucket id becomes the FileSet id; name, count and cover are filled in afterwards by
	 * setters.
	 */
	public LocalAlbum(int id) {
		super();
		super.setId(id);
	}

	@Deprecated
	public void setPath(String path) {
		super.setPath(path);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Deprecated
	public String getPath() {
		return super.getPath();
	}

	public String getAlbumCover() {
		return albumCover;
	}

	public void setAlbumCover(String albumCover) {
		this.albumCover = albumCover;
	}

	/**
	 * Reads one row from offset 0, the newest image. An empty bucket makes get(0) throw, which is
	 * swallowed, so the result is an empty string instead of a path.
	 */
	public static String getAlbumCover(Application application, int bucketId) {
		FileItem fi = null;
		try {
			fi = getFileItem(application, bucketId, 0, 1).get(0);
		} catch (Exception e) {
		}
		return fi == null ? "" : fi.getPath();
	}

	public static List<FileItem> getFileItem(Application application, int bucketId,
			int start, int count) {
		// Paging is passed as a limit query parameter formatted start,count; for example, start 0
		// and count 1 gives 0,1.
		Uri uri = mBaseUri.buildUpon()
				.appendQueryParameter("limit", start + "," + count)
				.build();
		Cursor cursor = application.getContentResolver().query(
				uri, mProjection, mWhereClause,
				new String[] { String.valueOf(bucketId) }, mOrderClause);
		ArrayList<FileItem> list = new ArrayList<FileItem>();
		if (cursor!=null) {
			try {
				// The column index of the file path is looked up once, on the first row, and then
				// reused.
				int INDEX_DATA = -1;
				while (cursor.moveToNext()) {
					if (INDEX_DATA ==-1) {
						INDEX_DATA = cursor.getColumnIndex(ImageColumns.DATA);	
					}
					int id = cursor.getInt(0);// ImageColumns._ID
					FileItem la = new FileItem();
					la.setId(id);
					la.setPath(cursor.getString(INDEX_DATA));
					list.add(la);
				}
			} finally {
				// Closing in finally releases the cursor even if reading a row throws.
				cursor.close();
			}

		}
		return list;
	}

	/**
	 * Runs a count(*) query over the same bucket filter. A null cursor leaves 0, and any exception
	 * while reading returns 0 after the finally block closes the cursor.
	 */
	public static int getChildCount(Application application, int bucketId) {
		Cursor cursor = application.getContentResolver().query(
				mBaseUri, COUNT_PROJECTION, mWhereClause,
				new String[] { String.valueOf(bucketId) }, null);
		int count = 0;
		if (cursor!=null) {
			try {
				cursor.moveToNext();
				count = cursor.getInt(0);
			} catch (Exception e) {
				return 0;
			} finally {
				cursor.close();
			}

		}
		return count;
	}

}
