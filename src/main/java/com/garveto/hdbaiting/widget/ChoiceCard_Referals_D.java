/*
 * Presents a titled grid of ChoiceItem entries with single or multiple selection, using
 * view_choice_card_book_bound_d as its frame and item_choice_book_bound for each cell. Data comes
 * in through binData, the title and mode through initData, and taps through onItemClick.
 * onItemClick changes the tapped item's isChoice, notifies the optional ChoiceCardBC listener and
 * redraws the grid. In single mode, getView reconciles each item's flag with singechoiceindex, so
 * the array returned by getData reflects the current choice.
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
public class ChoiceCard_Referals_D extends LinearLayout implements AdapterView.OnItemClickListener {
    public TextView tv_title;
    public GridView mGridView;
    private MAdapter mAdapter;
    private ChoiceItem[] choiceItems;
    private int singechoiceindex = -1;
    private int choiceColor,notChoiceColor;
    /**
     * Defaults to false, meaning single choice, until initData sets it; both onItemClick and
     * getView branch on it.
     */
    private boolean isMultiple;
    private ChoiceCardBC mChoiceCardBC;

    public void setChoiceCardBC(ChoiceCardBC listener) {
        mChoiceCardBC = listener;
    }

    public ChoiceCard_Referals_D(Context context) {
        super(context);
        init();
    }
    public ChoiceCard_Referals_D(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Inflating with this as the parent attaches the layout to the card, so the findViewById
        // calls below search inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.view_choice_card_book_bound_d, this);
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
        // Clearing the index before swapping the array keeps an old position from selecting an
        // item in the new data.
        singechoiceindex = -1;
        this.choiceItems = choiceItems;
        mAdapter.notifyDataSetChanged();
    }
    public ChoiceItem[] getData() {
        return choiceItems;
    }

    public ChoiceCard_Referals_D initData(String title, boolean isMultiple) {
        tv_title.setText(title);
        this.isMultiple = isMultiple;
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        TextView tv = (TextView) v;
        ChoiceItem ci = (ChoiceItem) tv.getTag();
        if (isMultiple) {
            ci.isChoice = !ci.isChoice;
        } else {
            // Tapping the already selected position deselects it and leaves nothing chosen.
            // Tapping any other position makes it the selection, and the previous item loses its
            // flag on the next redraw.
            if (singechoiceindex == pos) {
                singechoiceindex = -1;
                ci.isChoice = false;
            } else {
                singechoiceindex = pos;
                ci.isChoice = true;
            }
        }
        // The error on the title is cleared on every tap, before the listener is told which item
        // and position changed.
        setError(null);
        if (mChoiceCardBC != null) mChoiceCardBC.onChoiceChangeListener(this, ci, pos);
        mAdapter.notifyDataSetChanged();
    }

    private class MAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The grid has zero items until binData supplies an array.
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
                    // Example after binData with items 1 and 3 preset as chosen: rendering
                    // position 1 sets the index to 1, and then position 3 fails the index check
                    // and is set to false.
                    if (singechoiceindex == -1) singechoiceindex = pos;
                }
                ci.isChoice = (singechoiceindex == pos);
            }
            if (ci.isChoice) {
            }
            // onItemClick reads this tag back to find the tapped item.
            tv.setTag(ci);
            return tv;
        }
    }

    public interface ChoiceCardBC {
        public void onChoiceChangeListener(ChoiceCard_Referals_D choiceCard, ChoiceItem choiceItem, int pos);
    }
}
