/*
 * Feeds a list of ranking cards. Once setData supplies a RankTsgTo, the adapter reports three
 * rows, and each row is a HoldView that fills its heading, icon and up to five entry names from
 * one section of that object, chosen by position. Position 0 reads sales book titles, 1 reads
 * listening nicknames and 2 reads recorder names parsed as HTML. Each row is also tagged with an
 * entry of types and with a title string, and its divider inset and tip label depend on whether
 * the position matched a section.
 */
package com.garveto.hdbaiting.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garveto.baitingsdk.to.RankTsgTo;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.ui.tsg.RankAuthorsActivity;
import com.garveto.hdbaiting.ui.tsg.RankSalesActivity;

public class RanksAdapter extends BaseAdapter {

    private Context context;
    private RankTsgTo mRankTsgTo;

    public RanksAdapter(Context ctx) {
        this.context = ctx;
        // Field initializers, including the zero defaults declared further down, run before this
        // body, so these assignments are the values bindata uses. The wide inset is the narrow one
        // plus the other two sizes, e.g. 22 + 190 + 20 = 232 pixels.
        dividerLeftmix = context.getResources().getDimensionPixelSize(R.dimen.dp22px);
        dividerLeftMax = dividerLeftmix + context.getResources().getDimensionPixelSize(R.dimen.dp190px) + context.getResources().getDimensionPixelSize(R.dimen.dp20px);
    }

    /**
     * Indexed by row position and set as each row's default tag. With getCount capped at three,
     * only the first three entries are reached.
     */
    private final Object[] types = new Object[]{
            RankSalesActivity.Type.Sales,
            RankAuthorsActivity.Type.Listening,
            RankAuthorsActivity.Type.Recorder,
            RankSalesActivity.Type.NewNrrivals,
            RankAuthorsActivity.Type.Author,
            RankAuthorsActivity.Type.Spending
    };

    public void setData(RankTsgTo mRankTsgTo) {
        this.mRankTsgTo = mRankTsgTo;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // No rows appear until setData has run, which keeps bindata from reading a null
        // mRankTsgTo. After that the count stays three whatever the inner lists hold.
        return mRankTsgTo == null ? 0 : 3;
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

        // The adapter has a single row type, so convertView is either null or a HoldView made
        // here.
        HoldView holdView = (HoldView) convertView;
        if (holdView == null) {
            holdView = new HoldView(context);
        }
        holdView.bindata(null, position);
        return holdView;
    }

    private int dividerLeftmix = 0;
    private int dividerLeftMax = 0;

    private class HoldView extends LinearLayout {

        private ImageView img_head;
        private TextView tv_title;
        private TextView tv_name;
        private TextView tv_name1;
        private TextView tv_name2;
        private TextView tv_name4;
        private TextView tv_name5;
        private TextView tv_tips;
        private View divider;

        public HoldView(Context context) {
            super(context);

            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.item_tsg_ranks, this);
            this.setOrientation(LinearLayout.VERTICAL);

            tv_tips = (TextView) findViewById(R.id.tv_tips);
            tv_title = (TextView) findViewById(R.id.tv_title);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_name1 = (TextView) findViewById(R.id.tv_name1);
            tv_name2 = (TextView) findViewById(R.id.tv_name2);
            tv_name4 = (TextView) findViewById(R.id.tv_name4);
            tv_name5 = (TextView) findViewById(R.id.tv_name5);
            img_head = (ImageView) findViewById(R.id.img_head);
            divider = findViewById(R.id.divider);
        }

        public void bindata(Object data, int position) {
            setTag(types[position]);
            // Cleared first because a recycled HoldView still shows the previous row's names and
            // the fill below can stop early.
            tv_name.setText("");
            tv_name1.setText("");
            tv_name2.setText("");
            tv_name4.setText("");
            tv_name5.setText("");
            String title =getResources().getString(R.string.tsg_fragment_ranks);
            boolean   flag =false;

            if (position == 0) {
                flag = position == 0;
                if (flag) {
                    tv_tips.setText("畅听榜");
                    title =mRankTsgTo.sales.title;
                    tv_title.setText(mRankTsgTo.sales.title);
                    img_head.setImageResource(R.drawable.temp_hot);
                    // A list shorter than five makes get throw, and the catch stops filling there.
                    // For example, three books fill the first three slots and the last two stay
                    // blank from the clearing above.
                    try {
                        tv_name.setText(mRankTsgTo.sales.books.get(0).book.title);
                        tv_name1.setText(mRankTsgTo.sales.books.get(1).book.title);
                        tv_name2.setText(mRankTsgTo.sales.books.get(2).book.title);
                        tv_name4.setText(mRankTsgTo.sales.books.get(3).book.title);
                        tv_name5.setText(mRankTsgTo.sales.books.get(4).book.title);
                    } catch (Exception e) {
                    }
                }
            }else if (position == 2) {
                flag = position == 2;
                if (flag) {
                    tv_tips.setText(mRankTsgTo.recorder.title);
                    tv_title.setText(mRankTsgTo.recorder.title);
                    img_head.setImageResource(R.drawable.temp_hot4);
                    try {
                        tv_name.setText(Html.fromHtml(mRankTsgTo.recorder.recorders.get(0).name));
                        tv_name1.setText(Html.fromHtml(mRankTsgTo.recorder.recorders.get(1).name));
                        tv_name2.setText(Html.fromHtml(mRankTsgTo.recorder.recorders.get(2).name));
                        tv_name4.setText(Html.fromHtml(mRankTsgTo.recorder.recorders.get(3).name));
                        tv_name5.setText(Html.fromHtml(mRankTsgTo.recorder.recorders.get(4).name));
                    } catch (Exception e) {
                    }
                    title ="播音榜";
                }
            }else if (position == 1) {
                flag = position == 1;
                if (flag) {
                    tv_tips.setText("听书达人榜");
                    tv_title.setText(mRankTsgTo.listening.title);
                    img_head.setImageResource(R.drawable.temp_hot5);
                    try {
                        tv_name.setText(mRankTsgTo.listening.persons.get(0).account.nickname);
                        tv_name1.setText(mRankTsgTo.listening.persons.get(1).account.nickname);
                        tv_name2.setText(mRankTsgTo.listening.persons.get(2).account.nickname);
                        tv_name4.setText(mRankTsgTo.listening.persons.get(3).account.nickname);
                        tv_name5.setText(mRankTsgTo.listening.persons.get(4).account.nickname);
                    } catch (Exception e) {
                    }
                    title ="听书达人榜";
                }
            }

            // Stored under its own key so it sits beside the default tag set to types[position] at
            // the top.
            setTag(R.id.tag,title);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) divider.getLayoutParams();
            // Positions 0 to 2 set flag, giving the narrow inset and a visible tip. Any other
            // position would get the wide inset and a hidden tip.
            lp.setMargins(flag?dividerLeftmix:dividerLeftMax,0,0,0);
            tv_tips.setVisibility(flag?VISIBLE:GONE);
        }
    }

}
