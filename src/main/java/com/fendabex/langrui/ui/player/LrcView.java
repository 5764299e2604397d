/*
 * Draws lyric lines centred across the view, scrolled so the line at index sits at mid-height in
 * larger white text while the grey lines before and after it stack above and below. setmLrcList
 * redraws at once, but setIndex only stores the index, so a caller must invalidate afterwards to
 * move the lines.
 */
package com.fendabex.langrui.ui.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fendabex.langrui.entity.LrcEntity;

import java.util.List;

/**
 * Shows lyrics: the line at the index in the middle, highlighted, with the lines before and after
 * it above and below.
 */
public class LrcView extends View {

	private List<LrcEntity> mLrcList;
	private int index = 0;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Spacing between baselines, 30 sp scaled; with a scaledDensity of 2 that is 60 px, against
	 * text sizes of 30 and 34 px.
	 */
	private final float lineHeight;

	public LrcView(Context context) {
		this(context, null);
	}

	public LrcView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float sp = getResources().getDisplayMetrics().scaledDensity;
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(15 * sp);
		paint.setColor(Color.GRAY);
		currentPaint.setTextAlign(Paint.Align.CENTER);
		currentPaint.setTextSize(17 * sp);
		currentPaint.setColor(Color.WHITE);
		lineHeight = 30 * sp;
	}

	public void setmLrcList(List<LrcEntity> mLrcList) {
		this.mLrcList = mLrcList;
		invalidate();
	}

	/**
	 * The line being sung; call invalidate() to show it.
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mLrcList == null || mLrcList.isEmpty()) {
			return;
		}
		float x = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		for (int i = 0; i < mLrcList.size(); i++) {
			float y = centerY + (i - index) * lineHeight;
			// Lines more than one line height beyond the top or bottom are skipped, since they
			// could not show.
			if (y < -lineHeight || y > getHeight() + lineHeight) {
				continue;
			}
			String text = mLrcList.get(i).getLrcStr();
			canvas.drawText(text == null ? "" : text, x, y, i == index ? currentPaint : paint);
		}
	}
}
