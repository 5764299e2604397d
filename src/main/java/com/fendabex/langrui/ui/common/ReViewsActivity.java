/*
 * Shows a paged list of comments for one item, picked by an id and a Type, and lets the user post
 * a new comment. The activity reads "id" and "type" from its intent and passes them to the
 * fragment as arguments. The fragment's list loading asks getParam for request values, fetches
 * through onExecuting, and binds the results in onExecutEndSuccess. Posting runs a CommentTask.
 * Only one may be pending at a time, through oldCommentTask, which onEnd clears.
 */
package com.fendabex.langrui.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.fendabex.comlib.FXBM;
import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.CollectionHelp;
import com.fendabex.comlib.help.FragmentHelp;
import com.fendabex.comlib.help.StringUtils;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.ui.widget.TitleBarView;
import com.fendabex.frame.task.StopAble;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.BookCommentEntity;
import com.fendabex.langrui.entity.BookCommentsEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.task.AutoAuthoTask;
import com.fendabex.langrui.ui.ActivityRequest;
import com.fendabex.langrui.ui.BaseFragmentWrapActivity;
import com.fendabex.langrui.ui.LoadListFragmentM;

import java.util.ArrayList;
import java.util.List;

public class ReViewsActivity extends BaseFragmentWrapActivity {

    @Override
    protected Fragment createFragment(final Bundle savedInstanceState) {
        // A missing "id" extra becomes -1 and a missing "type" falls back to the ordinal of
        // Type.book.
        return ReViewsFragment.getInstance(getIntent().getLongExtra("id", -1), getIntent().getIntExtra("type", Type.book.ordinal()));
    }

    public static class ReViewsFragment extends LoadListFragmentM<Object[]> implements View.OnClickListener {
        private long id;
        /**
         * Holds comment entities mixed with section header strings. It is final because the
         * adapter is built on this same list instance.
         */
        private final List<Object> reViewList;
        private ReViewsAdapter mAdapter;
        Type type;
        private EditText tv_content;

        public ReViewsFragment() {
            setlayoutResID(R.layout.fragment_reviews);
            reViewList = new ArrayList<>();
        }

        public static ReViewsFragment getInstance(long id, int type) {
            final ReViewsFragment f = new ReViewsFragment();
            final Bundle data = new Bundle();
            data.putLong("id", id);
            data.putInt("type", type);
            f.setArguments(data);
            return f;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            TitleBarView.initfromForceAttachBack(this)
                    .setTitleStr(getString(R.string.reply));
            id = getArguments().getLong("id");
            // Type travels as its ordinal, so reordering the enum constants changes which Type a
            // stored number maps to.
            type = Type.values()[getArguments().getInt("type")];
            setAdapter(mAdapter = new ReViewsAdapter(getActivity(), reViewList));
            mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The entity is taken from the row's tag, not from the position. Rows whose
                    // tag is not a BookCommentEntity, such as headers, do nothing on click.
                    Object o = view.getTag();
                    if (o instanceof BookCommentEntity) {
                        ActivityRequest.goReViewDetailActivity(getActivity(), type, ((BookCommentEntity) o).comment.id);
                    }
                }
            });
            view.findViewById(R.id.tv_ok).setOnClickListener(this);
            tv_content = (EditText) view.findViewById(R.id.tv_content);
        }

        @Override
        public void onDestroy() {
            // mAdapter is assigned only in onViewCreated, so this relies on the view having been
            // created.
            mAdapter.destroy();
            super.onDestroy();
        }

        @Override
        protected ResponEntity<Object> onExecuting(Object[] param, StopAble sa) {


            // Reads the array built by getParam: context, type string, "latest" or null, id as
            // text, and the timestamp cursor.
            return ResponEntity.fromJson(Api.getReViews((Context) param[0], sa, param[1].toString(), (String) param[2], (String) param[3], (String) param[4]), BookCommentsEntity.class);
        }

        @Override
        protected Object[] getParam(int pageindex) {
            String timestamp = null;
            // On load-more, the cursor is the created_at of the last comment in the list; on
            // refresh it stays null. For example, with [commentA, commentB, "header"] the trailing
            // string is skipped and commentB's created_at is used.
            if (!getListViewHelp().getIsRefresh() && CollectionHelp.getSize(reViewList) > 0) {
                Object o = reViewList.get(reViewList.size() - 1);
                // the last entry may be a section header string rather than a comment
                if (o instanceof String) {
                    o = reViewList.get(reViewList.size() - 2);
                }
                // If the chosen entry is not a BookCommentEntity, the cast exception is swallowed
                // and the request goes out with a null timestamp.
                try {
                    timestamp = ((BookCommentEntity) o).comment.created_at;

                } catch (Exception e) {

                }
            }
            // The third value is "latest" only when loading more pages; a refresh sends null
            // there.
            return new Object[]{getActivity().getApplicationContext(), type.s, getListViewHelp().getIsRefresh() ? null : "latest", id + "", timestamp};
        }

        @Override
        protected void onExecutEndSuccess(Object r, boolean hasNextPage) {
            final BookCommentsEntity bc = (BookCommentsEntity) r;
            List<Object> newls = null;
            if (bc != null) {
                // getListFor flattens the response into adapter rows. A null response passes a
                // null list to binDataAuto.
                newls = ReViewsAdapter.getListFor(getActivity(), bc);
            }
            binDataAuto(reViewList, newls, hasNextPage);

        }

        @Override
        protected boolean getIsNoData(ResponEntity<?> r) {
            // Always returning false means a response is never treated as an empty result here.
            FXBM.D();
            return false;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_ok:
                    // Needs non-empty text and no pending post, so repeated taps while a post runs
                    // are ignored.
                    if (!StringUtils.isEmpty(tv_content.getText().toString()) && oldCommentTask == null) {
                        oldCommentTask = new CommentTask(getActivity());
                        oldCommentTask.ex(getActivity(), type, id, tv_content.getText().toString());
                    }
                    break;

                default:
                    break;
            }
        }

        private CommentTask oldCommentTask;

        private class CommentTask extends AutoAuthoTask<Object[], Void, ResponEntity<Void>> {
            public CommentTask(Context c) {
                // Registers the task in mTaskCollection under this class's name.
                super(CommentTask.class.getName(), c, mTaskCollection);
            }

            public void ex(Context c, Type type, long id, String content) {
                execTask(new Object[]{c, type.s, id, content});
            }

            @Override
            public ResponEntity<Void> onExecuting(Object[] param) {
                Context c = (Context) param[0];
                String type = (String) param[1];
                // The id was boxed to Long when put in the array by ex, and is unboxed here.
                long id = (Long) param[2];
                String content = (String) param[3];
                return ResponEntity.fromJson(Api.comment(c, this, type, id, content), null);
            }

            @Override
            public void onEnd(ResponEntity<Void> r, boolean isCancel) {
                // Cleared before the early return, so a later tap can post again even after a
                // cancelled run.
                oldCommentTask = null;
                // Skips all UI work when the task was cancelled or the fragment has exited.
                if (isCancel || FragmentHelp.isExit(ReViewsFragment.this)) {
                    return;
                }
                ViewHelp.showTipsView(getActivity(), getString(r.getIsSuccess() ? R.string.tips_review_success
                        : R.string.tips_review_fial));

                if (r.getIsSuccess()) {
                    FXBM.WWC();
                }
            }
        }

    }

    public enum Type {
        book("book"), booklist("booklist"), radio("radio"), event("event"), episode("episode");
        /**
         * The string sent to the API as the item type, in both the list request and the comment
         * post.
         */
        public String s;

        private Type(String ss) {
            s = ss;
        }
    }
}
