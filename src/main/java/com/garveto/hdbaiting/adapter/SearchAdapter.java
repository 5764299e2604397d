/*
 * Shows search results of one of four kinds, and each row is a new custom view that builds itself
 * from its entity. setData replaces the results and addData appends to them; both also set the
 * kind, which getView reads for every row. OPT_1 rows are HistoryBookItemEntity, OPT_2 rows are
 * BookEntity, and OPT_3 and OPT_4 rows are SimpleIdAndNameEntity.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garveto.hdbaiting.entity.BookEntity;
import com.garveto.hdbaiting.entity.HistoryBookItemEntity;
import com.garveto.hdbaiting.entity.SimpleIdAndNameEntity;
import com.garveto.hdbaiting.ui.search.SearchAuthorItem;
import com.garveto.hdbaiting.ui.search.SearchBookItem;
import com.garveto.hdbaiting.ui.search.SearchBookListItem;
import com.garveto.hdbaiting.ui.search.SearchFragment.OptType;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {
	/**
	 * Owned by the adapter: setData and addData copy the elements into it, so the caller's list is
	 * not kept.
	 */
	private List<Object> resoulist = new ArrayList<Object>();
	private OptType mCurrBarType;
	private Context context;
	
	public SearchAdapter(Context context){
		this.context = context;
	}
	public void setData(List<Object> resoulist, OptType mCurrBarType){
		this.resoulist.clear();
		this.mCurrBarType=mCurrBarType;
		this.resoulist.addAll(resoulist);
		this.notifyDataSetChanged();
	}
	/**
	 * Appends without clearing; the new kind applies to every row, older ones included, so
	 * appended pages must share one kind.
	 */
	public void addData(List<Object> resoulist, OptType mCurrBarType){
		this.mCurrBarType=mCurrBarType;
		this.resoulist.addAll(resoulist);
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return this.resoulist.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is not reused, so each call builds a fresh item view; the listeners given
		// here do nothing on click.
		if(mCurrBarType==OptType.OPT_1){
			HistoryBookItemEntity entity = (HistoryBookItemEntity)this.resoulist.get(position);
			convertView=new SearchBookItem(this.context, new SearchBookItem.ISearchBookListener() {
				
				@Override
				public void onBookClick(int type, HistoryBookItemEntity entity) {
				}
			}, entity);
			
		}
		if(mCurrBarType==OptType.OPT_2){
			BookEntity entity = (BookEntity)this.resoulist.get(position);
			convertView=new SearchBookListItem(context,entity,new SearchBookListItem.ISearchBookListListener(){

				@Override
				public void onBookListQuickBarClick(int type, BookEntity entity) {
				}
				
			});
		}
		if(mCurrBarType==OptType.OPT_3){
			SimpleIdAndNameEntity entity = (SimpleIdAndNameEntity)this.resoulist.get(position);
			convertView=new SearchAuthorItem(this.context,entity,OptType.OPT_3);
		}
		if(mCurrBarType==OptType.OPT_4){
			SimpleIdAndNameEntity entity = (SimpleIdAndNameEntity)this.resoulist.get(position);
			convertView=new SearchAuthorItem(this.context,entity,OptType.OPT_3);
		}
		return convertView;
	}
	
}
