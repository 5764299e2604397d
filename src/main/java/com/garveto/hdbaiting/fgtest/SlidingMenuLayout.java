package com.garveto.hdbaiting.fgtest;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The tablet page stack: each detail page gets a frame of its own that slides in from the right
 * over the layout's content and over the pages before it; hideFragment slides the top one out
 * again. With paint fade on, the content under the pages is dimmed while any page is open, and a
 * tap on the dimmed part closes the top page.
 */
public class SlidingMenuLayout extends FrameLayout {

    /**
     * What a page gets to open a further page or close itself.
     */
    public interface SlidingMenuOnListener {
        void addAndShowFragment(Fragment fragment);

        void hideFragment();
    }

    private static final long SLIDE_MS = 250;
    private static final int FADE_COLOR = Color.argb(0x66, 0, 0, 0);

    /**
     * The frames of the open pages, bottom first.
     */
    public final List<FrameLayout> mFrameLayouts = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private View mFade;
    private boolean mPaintFade;

    public SlidingMenuLayout(Context context) {
        super(context);
    }

    public SlidingMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragmentPaintFade(boolean paintFade) {
        mPaintFade = paintFade;
    }

    /**
     * Adds the dimming layer over the content; call once the content is in place.
     */
    public void onAttachView() {
        if (mFade != null) {
            return;
        }
        mFade = new View(getContext());
        mFade.setBackgroundColor(FADE_COLOR);
        mFade.setVisibility(GONE);
        mFade.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFragment();
            }
        });
        addView(mFade, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Opens fragment as the new top page.
     */
    public void addAndShowFragment(FragmentManager fragmentManager, Fragment fragment) {
        onAttachView();
        mFragmentManager = fragmentManager;
        mFade.setVisibility(mPaintFade ? VISIBLE : GONE);
        FrameLayout frame = new FrameLayout(getContext());
        frame.setId(View.generateViewId());
        frame.setClickable(true);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFrameLayouts.add(frame);
        mFragments.add(fragment);
        fragmentManager.beginTransaction().add(frame.getId(), fragment).commitNowAllowingStateLoss();
        if (getWidth() > 0) {
            frame.setTranslationX(getWidth());
            frame.animate().translationX(0).setDuration(SLIDE_MS).start();
        }
    }

    /**
     * Closes the top page; nothing happens when no page is open.
     */
    public void hideFragment() {
        if (mFrameLayouts.isEmpty()) {
            return;
        }
        final FrameLayout frame = mFrameLayouts.remove(mFrameLayouts.size() - 1);
        final Fragment fragment = mFragments.remove(mFragments.size() - 1);
        if (mFrameLayouts.isEmpty()) {
            mFade.setVisibility(GONE);
        }
        if (getWidth() > 0 && isAttachedToWindow()) {
            frame.animate().translationX(getWidth()).setDuration(SLIDE_MS).withEndAction(new Runnable() {
                @Override
                public void run() {
                    remove(frame, fragment);
                }
            }).start();
        } else {
            remove(frame, fragment);
        }
    }

    private void remove(FrameLayout frame, Fragment fragment) {
        if (fragment.isAdded()) {
            mFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss();
        }
        removeView(frame);
    }
}
