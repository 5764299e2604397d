package com.garveto.hdbaiting.widget.lrc;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.garveto.hdbaiting.eventBus.ClickSpanEvent;

import de.greenrobot.event.EventBus;

/**
 * A lyric line that can be tapped: the tap posts a ClickSpanEvent with the line's time so the
 * player seeks there. The line keeps the text's own colour, without underline.
 */
public class CustomUrlSpan extends ClickableSpan {
    private final long mTime;

    public CustomUrlSpan(Context context, long time) {
        mTime = time;
    }

    @Override
    public void onClick(View widget) {
        EventBus.getDefault().post(new ClickSpanEvent(mTime));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
