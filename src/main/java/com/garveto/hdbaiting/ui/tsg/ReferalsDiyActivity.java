/*
 * Lets the user pick which genres feed their recommendations, using two grid cards: an upper one
 * of chosen genres and a lower one of the rest. The presenter loads both lists into
 * selected_genres and unselected_genres. Tapping a genre in one card moves it to the other by
 * rebuilding both arrays and rebinding both cards, and adding to the upper card is capped at three
 * genres. Saving sends every chosen genre id to the presenter, posts a refresh event and closes
 * the screen.
 */
package com.garveto.hdbaiting.ui.tsg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garveto.hdbaiting.MyApplication;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.base.LeftDialogActivity;
import com.garveto.hdbaiting.entity.RecommendationEntity;
import com.garveto.hdbaiting.eventBus.RefreshReferalsDiyEvent;
import com.garveto.hdbaiting.help.CollectionHelp;
import com.garveto.hdbaiting.help.ViewHelp;
import com.garveto.hdbaiting.o.ChoiceItem;
import com.garveto.hdbaiting.to.ReferralsDiyTo;
import com.garveto.hdbaiting.ui.tsg.contract.ReferalDiyContract;
import com.garveto.hdbaiting.ui.tsg.presenter.ReferalsDiyPresenter;
import com.garveto.hdbaiting.widget.ChoiceCard_Referals_D;
import com.garveto.hdbaiting.widget.ChoiceCard_ReferralsDiy_P;

import de.greenrobot.event.EventBus;

import java.util.IdentityHashMap;
import java.util.List;

public class ReferalsDiyActivity extends LeftDialogActivity<ReferalDiyContract.Presenter>
        implements ReferalDiyContract.View, ChoiceCard_Referals_D.ChoiceCardBC {
    ReferalsDiyPresenter presenter;
    private ViewGroup contentView;
    private final String ID_ReferralsDiy = "ID_ReferralsDiy";

    FrameLayout back;
    FrameLayout save;

    // datas
    private IdentityHashMap<String, String> generesMap;
    private long[] genres;
    /**
     * Genres in the upper card; null until loaded, and stays null if the reply has none.
     */
    private ChoiceItem[] selected_genres;
    /**
     * Genres in the lower card; each move between cards replaces the array with a new one sized
     * one larger or one smaller.
     */
    private ChoiceItem[] unselected_genres;

    private ChoiceCard_ReferralsDiy_P selected_cc = null;
    private ChoiceCard_Referals_D unselected_cb = null;
    private TextView tv_save, tv_title;
    private LinearLayout ll_save;

    @Override
    public String setVbText() {
        return getString(R.string.vb_current_pager) + tv_title.getText();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.content_scroll_hastitle;
    }

    @Override
    public void initView() {
        // Phone and tablet layouts use different header views, but both branches fill tv_title and
        // tv_save; only the phone branch wires a back button.
        if (MyApplication.getIsPhone(mContext)) {
            back = (FrameLayout) findViewById(R.id.fl_left);
            back.setOnClickListener(this);
            save = (FrameLayout) findViewById(R.id.fl_right);
            save.setOnClickListener(this);
            tv_title = (TextView) findViewById(R.id.tx_left);
            tv_title.setVisibility(View.VISIBLE);
            tv_save = (TextView) findViewById(R.id.tx_right);
            tv_save.setVisibility(View.VISIBLE);
        } else {
            ll_save = (LinearLayout) findViewById(R.id.ll_top_right);
            ll_save.setVisibility(View.VISIBLE);
            tv_save = (TextView) findViewById(R.id.tv_right);
            tv_title = (TextView) findViewById(R.id.tv_player_top_title);
            ll_save.setOnClickListener(this);
        }

        // The presenter is created only after initApi.
        initApi();
        presenter = new ReferalsDiyPresenter(this);
        createPresenter(presenter);

        generesMap = new IdentityHashMap<>();
        contentView = (ViewGroup) findViewById(R.id.content);
        // The upper card is added to the content view before the lower one, so it appears first;
        // both get four columns.
        selected_cc = createChoiceCardReferralsDiyForNext();
        selected_cc.mGridView.setNumColumns(4);
        selected_cc.initData(getString(R.string.added), false);
        tv_title.setText(R.string.tips_tsg_title6);
        tv_save.setText(R.string.save);

        unselected_cb = createChoiceCardForNext();
        unselected_cb.mGridView.setNumColumns(4);
        unselected_cb.initData(getResources().getString(R.string.click_to_add), false);
        // Data for both cards arrives later through getReferasDiyToSuccess.
        presenter.getReferasDiyTo();

    }

    @Override
    public void bindEvent() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top_right:
            case R.id.fl_right:
                // Each chosen genre goes under a new String key so none overwrites another in the
                // identity map. Example: genres with ids 4 and 9 give two entries, both keyed
                // "genres", with values "4" and "9".
                if (selected_genres != null && selected_genres.length > 0) {
                    for (int i = 0; i < selected_genres.length; i++) {
                        generesMap.put(new String("genres"), "" + selected_genres[i].getID());
                    }
                }
                // Save, event and finish run back to back; saveRecommendationSuccess does nothing,
                // so the screen does not wait for the reply.
                presenter.saveRecommendations(generesMap);
                EventBus.getDefault().post(new RefreshReferalsDiyEvent());
                finish();
                break;
            case R.id.fl_left:
                exit();
                break;
        }
    }

    @Override
    public void getReferasDiyToSuccess(ReferralsDiyTo to) {
        // Each list is taken only when non-empty; otherwise that field and its card keep their
        // previous state.
        if (!CollectionHelp.isEmpty(to.selected_genres)) {
            selected_genres = to.selected_genres;
            int i = 0;
            // Replaces each element with a new ChoiceItem built from its id and name, written into
            // the same array the reply holds.
            for (ChoiceItem s : selected_genres) {
                selected_genres[i] = new ChoiceItem(s.id, s.name);
                i++;
            }
            selected_cc.binData(selected_genres);
        }
        if (!CollectionHelp.isEmpty(to.unselected_genres)) {
            unselected_genres = to.unselected_genres;
            int i = 0;
            for (ChoiceItem s : unselected_genres) {
                unselected_genres[i] = new ChoiceItem(s.id, s.name);
                i++;
            }
            unselected_cb.binData(unselected_genres);
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void saveRecommendationSuccess(List<RecommendationEntity> recommendations) {
    }

    private ChoiceCard_Referals_D createChoiceCardForNext() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ChoiceCard_Referals_D cc = new ChoiceCard_Referals_D(mContext);
        cc.setChoiceCardBC(this);
        params.topMargin = (getResources().getDimensionPixelSize(R.dimen.dp26px));
        contentView.addView(cc, params);
        return cc;
    }

    private ChoiceCard_ReferralsDiy_P createChoiceCardReferralsDiyForNext() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ChoiceCard_ReferralsDiy_P cc = new ChoiceCard_ReferralsDiy_P(mContext);

        // Taps in the upper card move the tapped genre down to the lower card.
        cc.setChoiceCardBC(new ChoiceCard_ReferralsDiy_P.ChoiceCardBC() {
            @Override
            public void onChoiceChangeListener(ChoiceCard_ReferralsDiy_P cc,
                                               ChoiceItem c, int index) {
                // 下部添加
                ChoiceItem[] old_unselected_genres = unselected_genres;
                // Grow by one: copy the old items and put the tapped genre last. Example: 5 items
                // become 6, with the tapped one at index 5.
                if (unselected_genres == null || unselected_genres.length == 0) {
                    unselected_genres = new ChoiceItem[1];
                } else {
                    unselected_genres = new ChoiceItem[unselected_genres.length + 1];
                    int i = 0;
                    for (ChoiceItem choiceItem : old_unselected_genres) {
                        unselected_genres[i] = choiceItem;
                        i++;
                    }
                }
                unselected_genres[unselected_genres.length - 1] = c;
                unselected_cb.mGridView.setNumColumns(4);
                unselected_cb.binData(unselected_genres);

                // 上部删除
                ChoiceItem[] old_selected_genres = selected_genres;
                // Shrink by one, keeping in order every item not equal to the tapped one; with a
                // single item this leaves an empty array, not null.
                if (selected_genres == null || selected_genres.length == 0) {
                    selected_genres = null;
                } else {
                    selected_genres = new ChoiceItem[selected_genres.length - 1];
                    int i = 0;
                    for (ChoiceItem choiceItem : old_selected_genres) {
                        if (!choiceItem.equals(c)) {
                            selected_genres[i] = choiceItem;
                            i++;
                        }
                    }
                }
                selected_cc.mGridView.setNumColumns(4);
                selected_cc.binData(selected_genres);
            }
        });
        params.topMargin = (getResources().getDimensionPixelSize(R.dimen.dp26px));
        contentView.addView(cc, params);
        return cc;
    }

    /**
     * 下部 为选择父容器
     */
    @Override
    public void onChoiceChangeListener(ChoiceCard_Referals_D cc, ChoiceItem c, int index) {
        // A tapped lower-card genre moves up only while fewer than three are chosen. Example: with
        // 2 chosen, a tap makes 3 and shrinks the lower card by one; with 3 chosen the most_three
        // tip shows and nothing moves. When nothing has been loaded (null), the genre is added
        // without the check.
        if (selected_genres != null) {
            if (selected_genres.length < 3) {
                ChoiceItem[] old_selected_genres = selected_genres;
                if (selected_genres == null || selected_genres.length == 0) {
                    selected_genres = new ChoiceItem[1];
                } else {
                    selected_genres = new ChoiceItem[selected_genres.length + 1];
                    int i = 0;
                    for (ChoiceItem choiceItem : old_selected_genres) {
                        selected_genres[i] = choiceItem;
                        i++;
                    }
                }
                // The tapped genre goes last, so the upper card keeps the order in which genres
                // were added.
                selected_genres[selected_genres.length - 1] = c;
                selected_cc.mGridView.setNumColumns(4);
                selected_cc.binData(selected_genres);

                // The lower list drops the tapped genre, shrinking by one and keeping the rest in
                // order.
                ChoiceItem[] old_unselected_genres = unselected_genres;
                if (unselected_genres == null || unselected_genres.length == 0) {
                    unselected_genres = null;
                } else {
                    unselected_genres = new ChoiceItem[unselected_genres.length - 1];
                    int i = 0;
                    for (ChoiceItem choiceItem : old_unselected_genres) {
                        if (!choiceItem.equals(c)) {
                            unselected_genres[i] = choiceItem;
                            i++;
                        }
                    }
                }
                unselected_cb.mGridView.setNumColumns(4);
                unselected_cb.binData(unselected_genres);
            } else {
                ViewHelp.showTips(
                        mContext,
                        getResources().getString(R.string.most_three));
            }
        } else {
            // 上部添加
            ChoiceItem[] old_selected_genres = selected_genres;

            // Here selected_genres is null, so this always yields a one-element array holding only
            // the tapped genre.
            if (selected_genres == null || selected_genres.length == 0) {
                selected_genres = new ChoiceItem[1];
            } else {
                selected_genres = new ChoiceItem[selected_genres.length + 1];
                int i = 0;
                for (ChoiceItem choiceItem : old_selected_genres) {
                    selected_genres[i] = choiceItem;
                    i++;
                }
            }
            selected_genres[selected_genres.length - 1] = c;
            selected_cc.mGridView.setNumColumns(4);
            selected_cc.binData(selected_genres);

            // 下部删除
            ChoiceItem[] old_unselected_genres = unselected_genres;
            // The lower list drops the tapped genre the same way as in the branch above.
            if (unselected_genres == null || unselected_genres.length == 0) {
                unselected_genres = null;
            } else {
                unselected_genres = new ChoiceItem[unselected_genres.length - 1];
                int i = 0;
                for (ChoiceItem choiceItem : old_unselected_genres) {
                    if (!choiceItem.equals(c)) {
                        unselected_genres[i] = choiceItem;
                        i++;
                    }
                }
            }
            unselected_cb.mGridView.setNumColumns(4);
            unselected_cb.binData(unselected_genres);
        }
    }

}
