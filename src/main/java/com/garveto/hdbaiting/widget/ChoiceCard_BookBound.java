/*
 * Shows a title over a grid of ChoiceItem entries that the user taps to select, either one at a
 * time or several. binData hands in the array and resets the single-selection index, and initData
 * sets the title and the mode. onItemClick flips the tapped item's isChoice flag, and in single
 * mode the adapter's getView keeps those flags in line with singechoiceindex. The selection lives
 * in the items themselves, so getData returns the same array with updated flags. isMultiple
 * defaults to false, so the card works as single-choice until initData says otherwise.
 */
package com.garveto.hdbaiting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.o.ChoiceItem;

/**
 * 根据绑定生成choiceCard
 */
public class ChoiceCard_BookBound extends LinearLayout implements AdapterView.OnItemClickListener {
    public TextView tv_title;
    public GridView mGridView;
    private MAdapter mAdapter;
    private ChoiceItem[] choiceItems;
    /**
     * Position of the selected item in single mode; -1 means nothing is selected.
     */
    private int singechoiceindex = -1;
    private int choiceColor,notChoiceColor;
    private boolean isMultiple;
    private ChoiceCardBC mChoiceCardBC;

    public void setChoiceCardBC(ChoiceCardBC listener) {
        mChoiceCardBC = listener;
    }

    public ChoiceCard_BookBound(Context context) {
        super(context);
        init();
    }
    public ChoiceCard_BookBound(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_choice_card_book_bound, this);
        mGridView = (GridView) findViewById(R.id.gridview);
        tv_title = (TextView) findViewById(R.id.tv_title);
        notChoiceColor = getResources().getColor(R.color._696969);
        choiceColor = getResources().getColor(R.color._fa8100);
        mGridView.setAdapter(mAdapter = new MAdapter());
        mGridView.setOnItemClickListener(this);
        mGridView.setSelector(getResources().getDrawable(R.color.transparen));//解决gridView 点击item 背景的问题
    }
    public void setError(String error){
        ViewHelp.setError(tv_title, error);
    }

    public void binData(ChoiceItem[] choiceItems) {
        // Resetting to -1 lets getView pick the selection again from the new items' own isChoice
        // flags.
        singechoiceindex = -1;
        this.choiceItems = choiceItems;
        mAdapter.notifyDataSetChanged();
    }
    public ChoiceItem[] getData() {
        return choiceItems;
    }

    public ChoiceCard_BookBound initData(String title, boolean isMultiple) {
        tv_title.setText(title);
        this.isMultiple = isMultiple;
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        // The clicked view is the TextView that getView returned, and its tag carries the
        // ChoiceItem for that position.
        TextView tv = (TextView) v;
        ChoiceItem ci = (ChoiceItem) tv.getTag();
        if (isMultiple) {
            ci.isChoice = !ci.isChoice;
        } else {
            // Single-mode example: with position 2 selected, tapping 2 again clears both the index
            // and the flag. Tapping 4 instead moves the index to 4, and item 2's flag is set to
            // false the next time getView renders it.
            if (singechoiceindex == pos) {
                singechoiceindex = -1;
                ci.isChoice = false;
            } else {
                singechoiceindex = pos;
                ci.isChoice = true;
            }
        }
        setError(null);
        if (mChoiceCardBC != null) mChoiceCardBC.onChoiceChangeListener(this, ci, pos);
        mAdapter.notifyDataSetChanged();
    }

    private class MAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // With no data bound yet, the grid is empty instead of failing on a null array.
            return choiceItems == null ? 0 : choiceItems.length;
        }

        @Override
        public Object getItem(int position) {
            return choiceItems[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int pos, View v, ViewGroup parent) {
            final TextView tv;
            if (v == null) {
                tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_choice_book_bound, parent, false);
            } else {
                tv = (TextView) v;
            }
            ChoiceItem ci = choiceItems[pos];
            tv.setText(ci.getName());
            if (!isMultiple) {//single
                if(ci.isChoice) {
                    // The first pre-selected item rendered while the index is -1 takes the index.
                    // The next line then sets every other rendered item's flag to false, so at
                    // most one stays selected.
                    if (singechoiceindex == -1) singechoiceindex = pos;
                }
                ci.isChoice = (singechoiceindex == pos);
            }
            if (ci.isChoice) {
            }
            tv.setTag(ci);
            return tv;
        }
    }

    public interface ChoiceCardBC {
        public void onChoiceChangeListener(ChoiceCard_BookBound choiceCard, ChoiceItem choiceItem, int pos);
    }
}
