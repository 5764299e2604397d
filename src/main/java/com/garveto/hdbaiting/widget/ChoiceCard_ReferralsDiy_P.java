/*
 * Lays out a titled four-column grid of ChoiceItem cells where the user selects one item or
 * several, depending on the mode given to initData. Each cell is an item_choice_book_bound_p view
 * whose tv_title shows the name. The cell's root view carries the ChoiceItem as its tag, so
 * onItemClick can find that item and flip its isChoice flag. After each tap the error is cleared,
 * the optional listener is told and the grid is redrawn. In single mode, getView then leaves at
 * most one flag set among the rendered cells.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.o.ChoiceItem;

/**
 * 根据绑定生成choiceCard
 */
public class ChoiceCard_ReferralsDiy_P extends LinearLayout implements AdapterView.OnItemClickListener {
    public TextView tv_title;
    public GridView mGridView;
    private MAdapter mAdapter;
    private ChoiceItem[] choiceItems;
    private int singechoiceindex = -1;
    private int choiceColor,notChoiceColor;
    private boolean isMultiple;
    private ChoiceCardBC mChoiceCardBC;

    public void setChoiceCardBC(ChoiceCardBC listener) {
        mChoiceCardBC = listener;
    }

    public ChoiceCard_ReferralsDiy_P(Context context) {
        super(context);
        init();
    }
    public ChoiceCard_ReferralsDiy_P(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_choice_card_book_bound_d, this);
        mGridView = (GridView) findViewById(R.id.gridview);
        tv_title = (TextView) findViewById(R.id.tv_title);
        notChoiceColor = getResources().getColor(R.color._696969);
        choiceColor = getResources().getColor(R.color._fa8100);
        mGridView.setAdapter(mAdapter = new MAdapter());
        mGridView.setOnItemClickListener(this);
        // This is set in code after inflation, so the grid has four columns whatever the inflated
        // layout declares.
        mGridView.setNumColumns(4);
        mGridView.setSelector(getResources().getDrawable(R.color.transparen));//解决gridView 点击item 背景的问题
    }
    public void setError(String error){
        ViewHelp.setError(tv_title, error);
    }

    public void binData(ChoiceItem[] choiceItems) {
        // A fresh array starts with no remembered position, and getView rebuilds it from the
        // items' flags.
        singechoiceindex = -1;
        this.choiceItems = choiceItems;
        mAdapter.notifyDataSetChanged();
    }
    public ChoiceItem[] getData() {
        return choiceItems;
    }

    public ChoiceCard_ReferralsDiy_P initData(String title, boolean isMultiple) {
        tv_title.setText(title);
        this.isMultiple = isMultiple;
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        // The cell root is cast to RelativeLayout, so item_choice_book_bound_p must have one as
        // its root. The tag is read from that root, not from the inner TextView.
        RelativeLayout tv = (RelativeLayout) v;
        ChoiceItem ci = (ChoiceItem) tv.getTag();
        // Multiple mode inverts only the tapped item's flag and leaves the others untouched.
        if (isMultiple) {
            ci.isChoice = !ci.isChoice;
        } else {
            // In single mode, a second tap on the chosen position clears the choice, and a tap
            // elsewhere moves it.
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
            if (v == null) {
                v = LayoutInflater.from(getContext()).inflate(R.layout.item_choice_book_bound_p, parent, false);
            }
            // The name goes into the tv_title child, which is looked up on each call whether the
            // cell was just inflated or reused.
            final TextView tv = (TextView) v.findViewById(R.id.tv_title);
            ChoiceItem ci = choiceItems[pos];
            tv.setText(ci.getName());
            if (!isMultiple) {//single
                if(ci.isChoice) {
                    if (singechoiceindex == -1) singechoiceindex = pos;
                }
                // Overwriting the flag from the index clears any leftover true on an item that was
                // chosen before.
                ci.isChoice = (singechoiceindex == pos);
            }
            if (ci.isChoice) {
            }
            v.setTag(ci);
            return v;
        }
    }

    public interface ChoiceCardBC {
        public void onChoiceChangeListener(ChoiceCard_ReferralsDiy_P choiceCard, ChoiceItem choiceItem, int pos);
    }
}
