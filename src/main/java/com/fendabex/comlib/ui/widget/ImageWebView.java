package com.fendabex.comlib.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * Shows one image (a local path, a file:// or asset URL) in a web view, so that it can be zoomed.
 * While the image is still downloading, the percent done is drawn over it. A tap runs the close
 * listener; a long press calls onBodyLongClick.
 */
public class ImageWebView extends WebView {

	/** percent of the download, or -1 when none is running */
	private int progress = -1;
	private Runnable closeListen;
	private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final GestureDetector gestureDetector;

	public ImageWebView(Context context) {
		this(context, null);
	}

	public ImageWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.BLACK);
		getSettings().setUseWideViewPort(true);
		getSettings().setLoadWithOverviewMode(true);
		getSettings().setAllowFileAccess(true);
		progressPaint.setColor(Color.WHITE);
		progressPaint.setTextAlign(Paint.Align.CENTER);
		progressPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (closeListen != null) {
					closeListen.run();
				}
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				onBodyLongClick();
			}
		});
	}

	/**
	 * Shows the image; "" shows nothing.
	 */
	public void loadIamge(String image) {
		String html;
		if (TextUtils.isEmpty(image)) {
			html = "<html><body style=\"margin:0;background:#000\"></body></html>";
		} else {
			String src = image.contains("://") ? image : "file://" + image;
			html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"/></head>"
					+ "<body style=\"margin:0;background:#000;display:flex;align-items:center;min-height:100vh\">"
					+ "<img style=\"width:100%\" src=\"" + TextUtils.htmlEncode(src) + "\"/></body></html>";
		}
		loadDataWithBaseURL("file:///", html, "text/html", "utf-8", null);
	}

	/**
	 * Shows the image (a preview, may be "") while the download stands at progress percent.
	 */
	public void loadIamge(String image, int progress) {
		loadIamge(image);
		updateProgress(progress);
	}

	public void updateProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	/**
	 * The download has ended: the percent is no longer drawn.
	 */
	public void closeImage() {
		updateProgress(-1);
	}

	public void setSupportZoom(boolean support) {
		getSettings().setSupportZoom(support);
		getSettings().setBuiltInZoomControls(support);
		getSettings().setDisplayZoomControls(false);
	}

	public void setOnCloseListen(Runnable closeListen) {
		this.closeListen = closeListen;
	}

	protected void onBodyLongClick() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (progress >= 0) {
			canvas.drawText(progress + "%", getScrollX() + getWidth() / 2f, getScrollY() + getHeight() / 2f,
					progressPaint);
		}
	}
}
