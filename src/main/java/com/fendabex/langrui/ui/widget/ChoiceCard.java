/*
 * A titled grid of selectable ChoiceItem cells for single or multiple choice, where each item's
 * isChoice flag holds the selection. binData supplies the array and initData sets the title and
 * mode. MAdapter draws the cells, pads short lists to three, and in single mode works out the
 * selected index from the flags. Taps go through onClick, which updates the flags and
 * singechoiceindex, tells an optional ChoiceCardBC listener and redraws. The static getChoice and
 * setChoiceState helpers read and write isChoice flags on any array, so they work without a view.
 */
package com.fendabex.langrui.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.langrui.R;
import com.fendabex.langrui.o.ChoiceItem;

import java.util.HashSet;
import java.util.Set;

public class ChoiceCard extends LinearLayout implements View.OnClickListener{
	private MAdapter mAdapter;
	private ChoiceCardBC mChoiceCardBC;
	private GridView mGridView;
	private ChoiceItem[] choiceItems;
	private boolean isMultiple;
	private int  notChoiceColor;
	private int  choiceColor;
	/**
	 * Position of the selected item in single mode, or -1 when none is known. binData resets it,
	 * and it is set again either from the data while drawing or by a tap.
	 */
	private int singechoiceindex=-1;
	public TextView tv_title;
	
	
	public void setChoiceCardBC(ChoiceCardBC l){
		mChoiceCardBC=l;
	}
	public interface ChoiceCardBC{
		public void onChoiceChangeListener(ChoiceCard choiceCard,ChoiceItem choiceItem,int pos);
	}
    public ChoiceCard(Context context) {
        super(context);
        init();
    }

    public ChoiceCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    private void init(){
    	LayoutInflater.from(getContext()).inflate(R.layout.view_choice_card, this);
    	mGridView=(GridView) findViewById(R.id.gridview);
    	tv_title=(TextView) findViewById(R.id.tv_title);
        notChoiceColor=getResources().getColor(R.color._7d7d7d);
        choiceColor=0xFFFFFFFF;
    	mGridView.setAdapter(mAdapter=new MAdapter());
    }
    
    
	public void setError(String error) {
		ViewHelp.setError(tv_title, error);
	}
	
	public void binData(ChoiceItem[] cs){
		// Resetting the index lets the next draw take its first selection from the new items'
		// isChoice flags, not from the old position.
		singechoiceindex=-1;
		choiceItems = cs;
		mAdapter.notifyDataSetChanged();
	}
	public ChoiceItem[] getData(){
		return choiceItems;
	}
	
	public ChoiceCard initData(String title,boolean canMutilSelect){
		tv_title.setText(title);
		isMultiple=canMutilSelect;
		return this;
	}
    
    private class MAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			int s=CollectionHelp.getSize(choiceItems);
			// One or two items are padded to three cells. For example, 2 items give a count of 3,
			// and position 2 is drawn as an empty cell that cannot be clicked.
			if(s>0&&s<3)return 3;
			return s;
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
			TextView tv=(TextView) convertView;
			if(tv==null){
				tv=(TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_choice, parent,false);
				tv.setOnClickListener(ChoiceCard.this);
			}
			ChoiceItem ci=null;
			if(position<choiceItems.length){
				ci=choiceItems[position];
				tv.setText(ci.getName());
				if(!isMultiple){//单选
					// In single mode the first drawn item already flagged as chosen becomes the
					// selection, and each drawn item's flag is then forced to match it. With flags
					// false, true, true the index becomes 1, and item 2 is cleared when it is
					// drawn.
					if(ci.isChoice&&singechoiceindex==-1){
						singechoiceindex=position;//单选时候初始化选中
					}
					ci.isChoice=singechoiceindex==position;
				}
			    tv.setClickable(true);
			}else{
				tv.setText(null);
			    tv.setClickable(false);
			}
			
			// Unselected and padded cells get a bordered box: positions 0, 3, 6 and so on use the
			// box with a left edge, and the rest get only right and bottom edges. Selected cells
			// are filled with the unselected text colour and get opaque white text.
			if (ci == null || !ci.isChoice) {
				tv.setTextColor(notChoiceColor);
				if (position == 0) {
					tv.setBackgroundResource(R.drawable.bg_box_ddd_right_left_bottom);
				} else if (position < 3) {
					tv.setBackgroundResource(R.drawable.bg_box_ddd_right_bottom);
				} else if (position % 3 == 0) {
					tv.setBackgroundResource(R.drawable.bg_box_ddd_right_left_bottom);
				} else {
					tv.setBackgroundResource(R.drawable.bg_box_ddd_right_bottom);
				}
			} else {
				tv.setBackgroundColor(notChoiceColor);
				tv.setTextColor(choiceColor);
			}

			// Padded cells get a null tag, so onItemClick ignores taps on them. The position is
			// stored under the view's own id as the key.
			tv.setTag(ci);
			tv.setTag(tv.getId(), position);
			return tv;
		}
    }

	@Override
	public void onClick(View v) {
		// A view whose id is tv_title is handled as a grid cell and reads its position from the
		// keyed tag. Any other clicked view toggles the grid between visible and gone.
		if(v.getId()==R.id.tv_title){
		    onItemClick(v,(int)v.getTag(v.getId()));
		}else{
			if(mGridView.getVisibility()==GONE)mGridView.setVisibility(VISIBLE);
			else mGridView.setVisibility(GONE);
		}
	}
	
	private void onItemClick(View parentView,int position) {
		TextView tv=(TextView) parentView;
		ChoiceItem ci=(ChoiceItem) tv.getTag();
		if (ci != null) {
			if (isMultiple) {
				ci.isChoice = !ci.isChoice;
			} else{
		       // Tapping the selected item again clears the selection. Tapping another item moves
		       // the index there, and the old item's flag is only cleared when getView redraws it
		       // after the notify below.
		       if(singechoiceindex==position){
		    	   singechoiceindex=-1;
		    	   ci.isChoice=false;//单选时候且又点击同一个item 变为未选中
		       }else{
		    	   singechoiceindex=position;//单选时候初始化选中
		    	   ci.isChoice=true;
		       }
			}
			// Any change of choice clears the error shown on the title.
			setError(null);
			if(mChoiceCardBC!=null)mChoiceCardBC.onChoiceChangeListener(this, ci, position);
			mAdapter.notifyDataSetChanged();
		}
	}
	public static String getChoice(ChoiceItem[] cs, boolean isMu) {
		return getChoice(cs, isMu, false);
	}

	/**
	 * Single mode returns the value, or the id as text, of the first chosen item. Multiple mode
	 * joins every chosen one with commas, so chosen ids 3 and 7 give "3,7". The result is null
	 * when cs is null or nothing is chosen.
	 */
	public static String getChoice(ChoiceItem[] cs, boolean isMu, boolean isId) {
		String s = null;
		if (cs != null) {
			for (ChoiceItem c : cs) {
				if (c.isChoice) {
					if (!isMu)
						return isId ? ("" + c.getID()) : c.getValue();
					if (s == null)
						s = isId ? ("" + c.getID()) : c.getValue();
					else
						s += "," + (isId ? ("" + c.getID()) : c.getValue());
				}
			}
			return s;
		} else
			return null;
	}
	
	/**
	 * 根据id name value设置选中项......前提ChoiceItem value id name 一定要有值
	 */
	public static void setChoiceState(ChoiceItem[] cs, String[] choices, boolean isUseName) {
		// Nothing changes when either array is empty.
		if (CollectionHelp.isEmpty(cs) || CollectionHelp.isEmpty(choices)) return;

		Set<String> sset = new HashSet<String>();
		for (String s : choices) {
			sset.add(s);
		}
		// Each non-null item becomes chosen only if its name or value (per isUseName) is in
		// choices, so unlisted items are cleared. For example, choices {"a"} with isUseName false
		// selects the items whose value is "a".
		for (ChoiceItem ci : cs) {
			if (ci != null)
				ci.isChoice = sset.contains(isUseName ? ci.name : ci.value);
		}
	}
	
	
}
