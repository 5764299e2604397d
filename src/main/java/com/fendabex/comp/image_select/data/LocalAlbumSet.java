/*
 * Lists every image bucket on external storage as LocalAlbum objects. reload queries distinct
 * buckets ordered by their newest photo and moves the camera and download folders to the front. It
 * then runs per-bucket count and cover queries through LocalAlbum, so it blocks and belongs off
 * the main thread. The resulting list and its size are stored on the instance.
 */
package com.fendabex.comp.image_select.data;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.ImageColumns;

import java.util.ArrayList;
import java.util.List;

public class LocalAlbumSet extends FileSet {
	// Groups by the first projected column (bucket id)
	private static final String BUCKET_GROUP_BY = "1) GROUP BY (1";
	/**
	 * Buckets holding the most recent date taken come first.
	 */
	private static final String BUCKET_ORDER_BY = "MAX(" + ImageColumns.DATE_TAKEN + ") DESC";
	private static final String EXTERNAL_MEDIA = "external";

	private static final Uri mBaseUri = Images.Media.getContentUri(EXTERNAL_MEDIA);

	private static final int INDEX_BUCKET_ID = 0;
	private static final int INDEX_BUCKET_NAME = 1;

	private static final String[] PROJECTION_BUCKET = { ImageColumns.BUCKET_ID, ImageColumns.BUCKET_DISPLAY_NAME, };

	private List<LocalAlbum> mAlbums;
	private Application application;

	public LocalAlbumSet(Application application) {
		super();
		this.application = application;
	}

	/**
	 * Replaces the cached list and sets the child count to the number of albums, or 0 if the list
	 * is null.
	 */
	public List<LocalAlbum> reload() {
		mAlbums = loadLocalAlbumSets();
		super.setChildCount(mAlbums == null ? 0 : mAlbums.size());
		return mAlbums;
	}

	private List<LocalAlbum> loadLocalAlbumSets() {
		Cursor cursor = application.getContentResolver().query(mBaseUri, PROJECTION_BUCKET, BUCKET_GROUP_BY, null,
				BUCKET_ORDER_BY);
		// A null cursor yields an empty list rather than null.
		if (cursor == null)
			return new ArrayList<LocalAlbum>();
		BucketEntry[] buckets = loadBucketEntries(cursor);

		// Move camera and download bucket to the front, while keeping the order of others.
		// These two will be first and second, if they exist.

		int offset = 0;
		// Bucket ids are compared as the String hashCode of the lowercased folder path, so these
		// two ids are built that way from the external storage root.
		int CAMERA_BUCKET_ID = (Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera")
				.toLowerCase().hashCode();
		int DOWNLOAD_BUCKET_ID = (Environment.getExternalStorageDirectory().toString() + "/download").toLowerCase()
				.hashCode();

		int index = findBucket(buckets, CAMERA_BUCKET_ID);
		// offset counts buckets already moved. Camera goes to index 0; download then goes to 1 if
		// the camera bucket was found, else to 0.
		if (index != -1) {
			circularShiftRight(buckets, offset++, index);
		}
		index = findBucket(buckets, DOWNLOAD_BUCKET_ID);
		if (index != -1) {
			circularShiftRight(buckets, offset++, index);
		}
		ArrayList<LocalAlbum> albums = new ArrayList<LocalAlbum>();
		for (BucketEntry entry : buckets) {
			LocalAlbum la = new LocalAlbum(entry.bucketId);
			la.setName(entry.bucketName);
			// Each album costs two more queries, count and cover, so load time grows with the
			// number of buckets.
			la.setChildCount(LocalAlbum.getChildCount(application, entry.bucketId));
			la.setAlbumCover(LocalAlbum.getAlbumCover(application, entry.bucketId));
			albums.add(la);

		}

		return albums;
	}

	private static BucketEntry[] loadBucketEntries(Cursor cursor) {
		ArrayList<BucketEntry> buffer = new ArrayList<BucketEntry>();
		try {
			while (cursor.moveToNext()) {
				BucketEntry entry = new BucketEntry(cursor.getInt(0), cursor.getString(1));
				// Duplicate bucket ids are dropped, keeping the first name seen, because equals
				// compares only bucketId.
				if (!buffer.contains(entry)) {
					buffer.add(entry);
				}
			}
		} finally {
			cursor.close();
		}
		return buffer.toArray(new BucketEntry[buffer.size()]);
	}

	private static class BucketEntry {
		public int bucketId;
		public String bucketName;

		public BucketEntry(int id, String name) {
			bucketId = id;
			// A null display name becomes an empty string so the title concatenation never shows
			// null.
			bucketName = (name == null ? "" : name);
		}

		@Override
		public int hashCode() {
			return bucketId;
		}

		@Override
		public boolean equals(Object object) {
			if (object instanceof BucketEntry) {
				BucketEntry entry = (BucketEntry) object;
				if (bucketId == entry.bucketId) {
					return true;
				}
			}
			return false;
		}
	}

	/**
	 * Linear search; -1 means the bucket is absent.
	 */
	private static int findBucket(BucketEntry[] entries, int bucketId) {
		for (int i = 0, n = entries.length; i < n; ++i) {
			if (entries[i].bucketId == bucketId)
				return i;
		}
		return -1;
	}

	/**
	 * Moves array[j] to index i and shifts elements i through j-1 right by one, keeping their
	 * order. For example, [A,B,C,D] with i 0 and j 2 becomes [C,A,B,D]. When i equals j, nothing
	 * moves.
	 */
	private static <T> void circularShiftRight(T[] array, int i, int j) {
		T temp = array[j];
		for (int k = j; k > i; --k) {
			array[k] = array[k - 1];
		}
		array[i] = temp;
	}

}
