/*
 * Shows a title over a grid of ChoiceItem cells and keeps each item's isChoice flag in step with
 * taps, in single or multiple mode. binData hands the array to the inner adapter, which pads short
 * lists, draws chosen and unchosen cells and tags each cell with its item and position. Clicks
 * come back through onClick to onItemClick, which changes the flags, informs the ChoiceCardBC
 * listener and redraws. The static helpers read the chosen items out as a string or set flags from
 * a list of names or values.
 */
package com.garveto.hdbaiting.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garveto.baitingsdk.o.ChoiceItem;
import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.help.CollectionHelp;
import com.garveto.hdbaiting.help.ViewHelp;

import java.util.HashSet;
import java.util.Set;

public class ChoiceCard extends LinearLayout implements
        View.OnClickListener {

    public TextView tv_title;
    private GridView mGridView;

    public FrameLayout fl_tv;

    /**
     * Defaults to false, so the card acts as single choice until initData passes true.
     */
    private boolean isMultiple;

    private int notChoiceColor;// 未选中情况下的字体颜色
    private int choiceColor;// 选中情况下的字体颜色

    private ChoiceItem[] choiceItems;
    private MAdapter mAdapter;
    private ChoiceCardBC mChoiceCardBC;

    public void setChoiceCardBC(ChoiceCardBC mChoiceCardBC) {
        this.mChoiceCardBC = mChoiceCardBC;
    }

    public ChoiceCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChoiceCard(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_choice_card, this);
        mGridView = (GridView) findViewById(R.id.gridview);
        tv_title = (TextView) findViewById(R.id.tv_title);
        fl_tv = (FrameLayout) findViewById(R.id.fl_tv);

        // The gray serves both as unchosen text color and as the background of a chosen cell,
        // whose text turns white.
        notChoiceColor = getResources().getColor(R.color._7d7d7d);// 灰色
        choiceColor = Color.WHITE;

        mGridView.setAdapter(mAdapter = new MAdapter());
    }

    public void setError(String errorMsg) {
        ViewHelp.setError(tv_title, errorMsg);
    }

    public void binData(ChoiceItem[] choiceItems) {
        // Resetting the index lets the next render derive the single choice afresh from the new
        // items' flags.
        singechoiceindex =-1;
        this.choiceItems = choiceItems;
        mAdapter.notifyDataSetChanged();
    }

    public ChoiceItem[] getData() {
        return choiceItems;
    }

    public ChoiceCard initData( String title, boolean isMultiple) {
        tv_title.setText(title);
        this.isMultiple = isMultiple;
        return this;
    }

    /**
     * Position of the chosen item in single mode, or -1 when none; set by getView from existing
     * flags and by onItemClick on taps.
     */
    private int singechoiceindex = -1;
    private class MAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Pads one or two items to three cells so a short list still fills a row of three;
            // zero and three or more come back unchanged.
            int count = CollectionHelp.getSize(choiceItems);
            if (count > 0 && count < 3)
                return 3;
            return count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = (TextView) LayoutInflater.from(getContext())
                        .inflate(R.layout.item_choice, parent, false);
                tv.setOnClickListener(ChoiceCard.this);
            }

            ChoiceItem choiceItem = null;

            // Positions past the array are padding cells: blank, not clickable and tagged with a
            // null item, which onItemClick ignores.
            if (position < choiceItems.length) {
                choiceItem = choiceItems[position];
                tv.setText(choiceItem.name);

                // The first flagged item rendered while the index is -1 becomes the choice, and
                // each rendered item's flag is then rewritten to match. Example: items 0 and 2
                // both flagged, index -1; position 0 sets the index to 0, and position 2 is
                // cleared when drawn.
                if (!isMultiple){
                    if (choiceItem.isChoice && singechoiceindex==-1){
                        singechoiceindex = position;
                    }
                        choiceItem.isChoice = singechoiceindex == position;
                }

                tv.setClickable(true);
            } else {
                tv.setText(null);
                tv.setClickable(false);
            }

            if (choiceItem == null || !choiceItem.isChoice) {
                tv.setTextColor(notChoiceColor);
                // On phones the border depends on position modulo three: positions 0, 3, 6 get
                // left, right and bottom edges, the rest only right and bottom. Other devices use
                // one rounded box for every cell.
                if (MyApplication.getIsPhone(getContext())) {
                    if (position == 0) {
                        tv.setBackgroundResource(R.drawable.bg_box_ddd_right_left_bottom);
                    } else {
                        int yushu = position % 3;
                        if (yushu == 1 || yushu == 2) {
                            tv.setBackgroundResource(R.drawable.bg_box_ddd_right_bottom);
                        } else if (yushu == 0) {
                            tv.setBackgroundResource(R.drawable.bg_box_ddd_right_left_bottom);
                        }
                    }
                }else {
                    tv.setBackgroundResource(R.drawable.bg_box_corners_e5e5e5_2);
                }
            } else {
                tv.setBackgroundColor(notChoiceColor);
                tv.setTextColor(choiceColor);
            }

            // The item goes in the plain tag and the position under the view's id as key; both are
            // read back on click, and recycled views are re-tagged on each bind.
            tv.setTag(choiceItem);
            tv.setTag(tv.getId(), position);
            return tv;
        }
    }

    private void onItemClick(View v, int position) {
        TextView textView = (TextView) v;
        ChoiceItem choiceItem = (ChoiceItem) textView.getTag();
        // Padding cells carry no item, so taps on them change nothing.
        if (choiceItem == null) {
            return;
        }
        if (isMultiple) {
            choiceItem.isChoice = !choiceItem.isChoice;
        } else {
            // 取消单选
            if (singechoiceindex == position){
                // Back to -1 means no choice, so a later tap or bind can set a new one.
                singechoiceindex = -1;
                choiceItem.isChoice = false;
            }else {
                // The previously chosen item is cleared here, before the listener runs, so only
                // the new item is flagged.
                for (ChoiceItem item : choiceItems) {
                    item.isChoice = false;
                }
                singechoiceindex = position;
                choiceItem.isChoice = true;
            }
        }
        // The title error is cleared on each tap, and the listener runs before the redraw, so it
        // already sees the updated flags.
        setError(null);
        if (mChoiceCardBC != null) {
            mChoiceCardBC.onChoiceChangeListener(this, choiceItem, position);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Cells reach onItemClick only when their view id equals R.id.tv_title; any other view
        // using this listener toggles the grid between visible and gone.
        if (v.getId() == R.id.tv_title) {
            int position = (Integer) v.getTag(v.getId());
            onItemClick(v, position);
        } else {

            if (mGridView.getVisibility() == View.GONE) {
                mGridView.setVisibility(View.VISIBLE);
            } else {
                mGridView.setVisibility(View.GONE);
            }
        }

    }

    public static interface ChoiceCardBC {
        void onChoiceChangeListener(ChoiceCard card, ChoiceItem choiceItem, int postion);
    }

    public static String getChoice(ChoiceItem[] choiceItems, boolean isMutipe) {
        return getChoice(choiceItems, isMutipe, false);
    }

    /**
     * Returns null for a null array or when nothing is chosen. Single mode returns the first
     * chosen item; multiple mode joins all chosen items with commas, e.g. chosen a and c give
     * "a,c". isValue true reads getId, false reads getValue.
     */
    public static String getChoice(ChoiceItem[] choiceItems, boolean isMutipe, boolean isValue) {
        if (choiceItems == null) {
            return null;
        }

        String result = null;
        for (ChoiceItem choiceItem : choiceItems) {
            if (choiceItem.isChoice) {

                if (isMutipe) {
                    if (result == null) {
                        result = isValue ? choiceItem.getId() : choiceItem.getValue();
                    } else {
                        result = result + "," + (isValue ? choiceItem.getId() : choiceItem.getValue());
                    }
                } else {
                    return isValue ? choiceItem.getId() : choiceItem.getValue();
                }
            }
        }
        return result;
    }

    /**
     * Leaves flags untouched when either array is empty; otherwise each non-null item's flag
     * becomes whether its name (isName) or value is in values, so unlisted items are cleared.
     */
    public static void setChoiceState(ChoiceItem[] choiceItems, String[] values, boolean isName) {
        if (CollectionHelp.isEmpty(choiceItems) || CollectionHelp.isEmpty(values)) {
            return;
        }
        Set<String> valuesSet = new HashSet<>();
        for (String value : values) {
            valuesSet.add(value);
        }
        for (ChoiceItem choiceItem : choiceItems) {
            if (choiceItem == null) {
                continue;
            }
            choiceItem.isChoice = valuesSet.contains(isName ? choiceItem.name : choiceItem.value);
        }
    }

}
