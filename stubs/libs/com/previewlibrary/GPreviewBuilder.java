// Stand-in for the preview library (com.previewlibrary): starts the full-screen picture preview for a list of pictures at the one chosen.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public final class GPreviewBuilder {

    /** How the preview shows the position: "3/7" or a row of dots. */
    public enum IndicatorType {
        Dot, Number
    }

    private final Activity mActivity;
    private final Intent mIntent = new Intent();

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> images) {
        ArrayList<String> urls = new ArrayList<>();
        for (T image : images) {
            urls.add(image.getUrl());
        }
        mIntent.putStringArrayListExtra(GPreviewActivity.EXTRA_URLS, urls);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        mIntent.putExtra(GPreviewActivity.EXTRA_INDEX, index);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        mIntent.putExtra(GPreviewActivity.EXTRA_TYPE, type.name());
        return this;
    }

    public void start() {
        mIntent.setClass(mActivity, GPreviewActivity.class);
        mActivity.startActivity(mIntent);
        mActivity.overridePendingTransition(0, 0);
    }
}
