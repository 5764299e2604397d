/*
 * Shows a list of country zones with letter headers. getSectionForPosition turns a zone's first
 * letter into a section number. getPositionForSection finds the first zone of that section.
 * getView puts the two together to decide whether a row shows its letter header. Each row is built
 * in code by Row, not inflated from a layout, and is reused through the view's tag.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garveto.hdbaiting.entity.CountryCode;

import java.util.List;

/**
 * The zone list, sorted by letter: each row shows the zone, and the first row of each letter shows
 * the letter above it.
 */
public class CountryZoneAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<CountryCode> mZones;

    public CountryZoneAdapter(Context context, List<CountryCode> zones) {
        mContext = context;
        mZones = zones;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows.
        return mZones == null ? 0 : mZones.size();
    }

    @Override
    public CountryCode getItem(int position) {
        return mZones.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The position of the first zone filed under the letter section, -1 when there is none.
     */
    public int getPositionForSection(int section) {
        // This is a linear scan from the top. getView runs it once for each row it binds, so
        // binding a row costs a walk over the zones before it.
        for (int i = 0; i < getCount(); i++) {
            if (getSectionForPosition(i) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The letter the zone at position is filed under.
     */
    public int getSectionForPosition(int position) {
        String letter = mZones.get(position).getFirstLetter();
        // The section is the character code of the first letter, so "A" gives 65. A null or empty
        // letter gives -1, so all such zones share one section and only the first of them shows a
        // header.
        return letter == null || letter.isEmpty() ? -1 : letter.charAt(0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Row row;
        if (convertView == null) {
            row = new Row(mContext);
            convertView = row.root;
            convertView.setTag(row);
        } else {
            row = (Row) convertView.getTag();
        }
        CountryCode zone = mZones.get(position);
        // A row shows the header only when it is the first of its letter. For example, with zones
        // A, A, B, position 1 has section 65, the first position for 65 is 0, and 0 is not 1, so
        // its letter view is GONE.
        boolean first = position == getPositionForSection(getSectionForPosition(position));
        row.letter.setVisibility(first ? View.VISIBLE : View.GONE);
        // The text is set even when the header is hidden, so a reused row never keeps the letter
        // of its last zone.
        row.letter.setText(zone.getFirstLetter());
        row.name.setText(zone.getName());
        return convertView;
    }

    private static class Row {
        final LinearLayout root;
        final TextView letter;
        final TextView name;

        Row(Context context) {
            // The 10dp padding is turned into pixels for this screen; at density 2 it is 20px. The
            // letter header uses half of that, 10px, above and below.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            letter = new TextView(context);
            letter.setPadding(pad, pad / 2, pad, pad / 2);
            letter.setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
            letter.setTextColor(Color.DKGRAY);
            name = new TextView(context);
            name.setPadding(pad, pad, pad, pad);
            name.setTextColor(Color.BLACK);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            root.addView(letter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
