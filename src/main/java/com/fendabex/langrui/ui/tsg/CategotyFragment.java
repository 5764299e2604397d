/*
 * Loads the category list, either from a phone cache file or from the network, and shows each
 * category as a ChoiceCard in the content container. getParam sets isLoading and decides on cache
 * use. onExecuting reads the cache or calls Api.getTsgCategotys, parses TsgCategotyTo and saves
 * fresh successful responses. onExecutEndSucess rebuilds the cards. onExecutEnd clears isLoading
 * and then asks the parent CategotyFragmentWarp to remove this fragment if needed, so the parent
 * must be that type. Choosing an item opens the category detail with the card's tag and the item
 * id.
 */
package com.fendabex.langrui.ui.tsg;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.netapi.Result;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.help.CacheFileHelp;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.o.ChoiceItem;
import com.fendabex.langrui.to.TsgCategotyTo;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.LoadRefreshFragmentM;
import com.fendabex.langrui.ui.MyApplication;
import com.fendabex.langrui.ui.widget.ChoiceCard;

public class CategotyFragment extends LoadRefreshFragmentM<Object[]> implements ChoiceCard.ChoiceCardBC{
	/**
	 * Set in getParam and cleared in onExecutEnd. CategotyFragmentWarp reads it so it does not
	 * remove this fragment while a load is running.
	 */
	public boolean isLoading=false;
	private ViewGroup contentView;
	
	public CategotyFragment() {
		setlayoutResID(R.layout.fragment_tsg_category);
	}
	public static CategotyFragment getInstance() {
		CategotyFragment f = new CategotyFragment();
		return f;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		contentView = (ViewGroup) getView().findViewById(R.id.content);
		// Content stays hidden until the first successful load, and getParam relies on that hidden
		// state to decide whether the cache may be used.
		contentView.setVisibility(View.GONE);
		findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActivityRequest.goCategotyDetailAllActivity(getActivity(), 0);
			}
		});
	}
	
	private ChoiceCard createChoiceCardForNext() {
		LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ChoiceCard cc = new ChoiceCard(getActivity());
		cc.setChoiceCardBC(this);
		// Cards are appended in call order, each separated by a dp26px top margin.
		l.topMargin=getResources().getDimensionPixelSize(R.dimen.dp26px);
		contentView.addView(cc, l);
		return cc;
	}

	@Override
	protected boolean getIsBlankUI() {
		// The fragment counts as blank while the container has one child or none, so a single
		// non-card child is not treated as content.
		return contentView.getChildCount() <= 1;
	}

	@Override
	protected ResponEntity<Object> onExecuting(Object[] param, StopAble sa) {
		// The param array comes from getParam: the application context first, then the cache flag.
		Context context = (Context) param[0];
		boolean isUseCache = (Boolean) param[1];
		Result r = null;
		if (isUseCache) {
			String content =CacheFileHelp.getCacheInFileAtPhone(context,CategotyFragment.class.getName());
			
			if (content != null)
				r = new Result(200, content);
		}
		// Falls back to the network when the cache was not asked for or no file exists. Clearing
		// isUseCache lets the network result be saved below.
		if (r == null) {
			isUseCache = false;
			r = Api.getTsgCategotys(context, sa);

		}
		ResponEntity<Object> re = ResponEntity
				.fromJson(r, TsgCategotyTo.class);
		// Only network responses that parse successfully are written back, keyed by this class's
		// name. Cached content is never rewritten.
		if (!isUseCache && re.getIsSuccess())
			CacheFileHelp.saveCacheInFileAtPhone(context,CategotyFragment.class.getName(), r.content);
		return re;
	}

	@Override
	protected Object[] getParam() {
		isLoading=true;
		boolean isUseCache = false;
		// The cache is considered only before the content is first shown, and only if the
		// application reports cached data for this class. Later refreshes always go to the
		// network.
		if (contentView.getVisibility() != View.VISIBLE) {
			isUseCache = MyApplication.getInstance_2(getActivity()).getHaveCacheData(getClass());
		}
		return new Object[] { application, isUseCache };
	}
	@Override
	protected void onExecutEnd(ResponEntity<Object> r, boolean isCancel) {
		super.onExecutEnd(r, isCancel);
		isLoading=false;
		// Posting defers the parent's removal check until this callback has returned. isLoading is
		// already false by then, so removal is allowed.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				((CategotyFragmentWarp)getParentFragment()).removeFragmentIfNeed();
			}
		});
	}
	
	@Override
	protected void onExecutEndSucess(Object r) {
		if(r!=null){
			MyApplication.getInstance_2(application).removeHaveCacheData(getClass());
			contentView.setVisibility(View.VISIBLE);
			TsgCategotyTo to=(TsgCategotyTo)r;
			// Removes only ChoiceCard children, walking backwards so that each removal does not
			// shift the indices still to be visited.
			for(int i=contentView.getChildCount()-1;i>=0;i--){
				if(contentView.getChildAt(i) instanceof ChoiceCard)
					contentView.removeViewAt(i);
			}
			for(TsgCategotyTo.IdObjectParamBundle key:to.getCategotys()){
				 ChoiceCard cc=createChoiceCardForNext();
				 // key.id is used as a string resource id for the card title, and key.obj supplies
				 // the card's items. The tag keeps key.url for onChoiceChangeListener.
				 cc.initData(getString((int)key.id),false).binData(key.obj);
				 cc.setTag(key.url);
				 cc.tv_title.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.dp10px));
				 Drawable d=getResources().getDrawable(key.iconId);
				 // setCompoundDrawables uses the drawable's bounds, so they are set to its
				 // intrinsic size before the icon is placed left of the title.
				 d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
				 cc.tv_title.setCompoundDrawables(d, null, null, null);
			}
		}
	}
	@Override
	public void onChoiceChangeListener(ChoiceCard cc, ChoiceItem c, int index) {
		Log.d(getTag(), "onChoiceChangeListener");
		// The card's tag is the url set when the card was built, and the item id is narrowed to
		// int.
		ActivityRequest.goCategotyDetailActivity(activity,  cc.getTag().toString(), (int)c.id);
	}
}
