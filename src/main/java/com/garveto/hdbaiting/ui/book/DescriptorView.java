/*
 * Collapsible text block showing a title and a detail text, expanded at first. The int
 * constructors inflate view_descriptor and fill it; tapping details_more flips the selected state
 * and, when the detail has more than three lines, switches between three lines and its full line
 * count.
 */
package com.garveto.hdbaiting.ui.book;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garveto.hdbaiting.R;

public class DescriptorView extends LinearLayout {
    private String title;
    public TextView detailView = null;
    private String detail;
    /**
     * True means expanded; it starts true to match the unlimited initial text.
     */
    private boolean mIsSelected = true;

    public DescriptorView(Context context, int title, String detail) {
        super(context);
        this.detail = detail;
        this.title = getContext().getString(title);
        inititlize();
    }

    /**
     * Inflates nothing, so detailView stays null and setDetail needs one of the other
     * constructors.
     */
    public DescriptorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DescriptorView(Context context, int title) {
        this(context, title, "");
    }

    public void setTitle(String title) {
        this.title = title;
        TextView titleView = (TextView) findViewById(R.id.detail_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setDetail(String s) {
        detail = s;
        // The pattern matches a literal backslash-r-backslash-n, four characters; text typed as
        // a\r\nb becomes a, a line break, b.
        detailView.setText(detail.replaceAll("\\\\r\\\\n", "\n"));
    }

    private void inititlize() {
        View view = View.inflate(getContext(), R.layout.view_descriptor, null);
        TextView detai_title = (TextView) view.findViewById(R.id.detail_title);
        detai_title.setText(title);
        detailView = (TextView) view.findViewById(R.id.detail);
        detailView.setText(detail.replaceAll("\\\\r\\\\n", "\n"));
        TextView details_more = (TextView) view.findViewById(R.id.details_more);
        details_more.setSelected(mIsSelected);
        view.findViewById(R.id.details_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The background step is empty, so the toggle simply runs later on the main thread
                // in onPostExecute.
                new AsyncTask<Void, Void, Void>() {
                    private TextView details_more = (TextView) v;

                    @Override
                    protected Void doInBackground(Void... params) {
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        int maxLines = detailView.getLineCount();
                        mIsSelected = !mIsSelected;
                        details_more.setSelected(mIsSelected);
                        // Example: a 7-line detail on the first tap goes from expanded to 3 lines;
                        // a detail of 3 lines or fewer only flips the selected state.
                        if (maxLines > 3) {
                            detailView.setLines(mIsSelected ? maxLines : 3);
                        }
                    }
                }.execute();
            }
        });
        addView(view);

    }

}
