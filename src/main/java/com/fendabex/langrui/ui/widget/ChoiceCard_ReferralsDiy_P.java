/*
 * A four-column version of the selectable card whose cells are inflated containers holding a
 * tv_title text, with selection shown by that text's colour. binData and initData feed MAdapter,
 * which works out the single-choice index from the isChoice flags while drawing. onItemClick
 * updates the flags and index, calls the optional ChoiceCardBC listener and redraws. Unlike
 * ChoiceCard_BookBound, a tap in single mode clears the previously chosen item's flag at once.
 */
package com.fendabex.langrui.ui.widget;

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

import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.langrui.R;
import com.fendabex.langrui.o.ChoiceItem;

public class ChoiceCard_ReferralsDiy_P extends LinearLayout implements AdapterView.OnItemClickListener{
	private MAdapter mAdapter;
	private ChoiceCardBC mChoiceCardBC;
	public GridView mGridView;
	private ChoiceItem[] choiceItems;
	private boolean isMultiple;
	private int  notChoiceColor;
	private int  choiceColor;
	private int singechoiceindex=-1;
	public TextView tv_title;
	
	
	public void setChoiceCardBC(ChoiceCardBC l){
		mChoiceCardBC=l;
	}
	public interface ChoiceCardBC{
		public void onChoiceChangeListener(ChoiceCard_ReferralsDiy_P choiceCard,ChoiceItem choiceItem,int pos);
	}
    public ChoiceCard_ReferralsDiy_P(Context context) {
        super(context);
        init();
    }

    public ChoiceCard_ReferralsDiy_P(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    private void init(){
    	// Reuses the book-bound card layout, with the column count overridden to four below.
    	LayoutInflater.from(getContext()).inflate(R.layout.view_choice_card_book_bound, this);
    	mGridView=(GridView) findViewById(R.id.gridview);
    	tv_title=(TextView) findViewById(R.id.tv_title);
        notChoiceColor=getResources().getColor(R.color._696969);
        choiceColor=getResources().getColor(R.color._fa8100);
    	mGridView.setAdapter(mAdapter=new MAdapter());
    	mGridView.setOnItemClickListener(this);//在回调
    	
    	mGridView.setNumColumns(4);
    	
    	mGridView.setSelector(getResources().getDrawable(R.color.transparen));//去除grid选中背景
    }
    
    
	public void setError(String error) {
		ViewHelp.setError(tv_title, error);
	}
	
	public void binData(ChoiceItem[] cs){
		// Resetting lets the next draw take its first single selection from the new items' flags.
		singechoiceindex=-1;
		choiceItems = cs;
		mAdapter.notifyDataSetChanged();
	}
	public ChoiceItem[] getData(){
		return choiceItems;
	}
	
	//canMutilSelect=false  单选
	public ChoiceCard_ReferralsDiy_P initData(String title,boolean canMutilSelect){
		tv_title.setText(title);
		isMultiple=canMutilSelect;
		return this;
	}
    
    private class MAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// A null array gives zero cells, so getView never reads the array while it is unset.
			return choiceItems==null?0:choiceItems.length;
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
		public View getView(int position, View convertView, ViewGroup parent) {
			View findViewById =convertView;
			if(findViewById==null){
				findViewById=LayoutInflater.from(getContext()).inflate(R.layout.item_choice_book_bound_p, parent,false);
			}
			// The text is looked up inside each cell, because the cell root is a container rather
			// than the TextView itself.
			TextView tv=(TextView) findViewById.findViewById(R.id.tv_title);

			ChoiceItem ci=choiceItems[position];//不会为空
				tv.setText(ci.getName());
				if(!isMultiple){//单选模式
					// In single mode the first drawn item flagged as chosen sets the index, and
					// each drawn item's flag is then forced to match it.
					if(ci.isChoice&&singechoiceindex==-1){
						singechoiceindex=position;//单选时候初始化选中
					}
					ci.isChoice=singechoiceindex==position;//仅保证单选
				}
				tv.setTextColor(ci.isChoice?choiceColor:notChoiceColor);

			// The tag goes on the cell root because onItemClick receives the root view.
			findViewById.setTag(ci);
			return findViewById;
		}
    }
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// This cast requires the root of item_choice_book_bound_p to be a RelativeLayout.
		RelativeLayout tv=(RelativeLayout) view;
		ChoiceItem ci=(ChoiceItem) tv.getTag();
			if (isMultiple) {
				ci.isChoice = !ci.isChoice;
			} else{
		       if(singechoiceindex==position){
		    	   singechoiceindex=-1;
		    	   ci.isChoice=false;//单选时候且又点击同一个item 变为未选中
		       }else{
		    	   // Clearing the old item right away keeps the array's flags consistent for the
		    	   // listener call below and for readers such as ChoiceCard.getChoice before any
		    	   // redraw. For example, moving from 1 to 4 sets item 1 false and item 4 true.
		    	   if(singechoiceindex!=-1)choiceItems[singechoiceindex].isChoice=false;
		    	   singechoiceindex=position;//单选时候初始化选中
		    	   ci.isChoice=true;
		       }
			}
			setError(null);
			if(mChoiceCardBC!=null)mChoiceCardBC.onChoiceChangeListener(this, ci, position);
			mAdapter.notifyDataSetChanged();
	}
}
