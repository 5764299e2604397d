/*
 * Declares the view and presenter pair for search. The presenter exposes three requests:
 * suggestions for a keyword, hot keywords, and paged results. The view has a matching success
 * callback for each, plus cancelReflesh.
 */
package com.garveto.hdbaiting.ui.search.contract;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.to.HotSearchKeywordTo;
import com.garveto.hdbaiting.to.SearchResultTo;

public class SearchContract {

    public interface View extends BaseView {

        /**
         * 联想搜索结果
         *
         * @param strings
         */
        void getSearchSuggetionSuccess(String[] strings);

        /**
         * 热词
         *
         * @param hotSearchKeywordTo
         */
        void getHotSearchSuccess(HotSearchKeywordTo hotSearchKeywordTo);

        /**
         * 搜索结果
         *
         * @param to
         */
        void getSearchResultSuccess(SearchResultTo to);

        /**
         * 刷新用
         */
        void cancelReflesh();
    }


    public interface Presenter extends BasePresenter {

        void getSearchSuggetion(String keyword);

        void getHotSearch();

        /**
         * Answered through getSearchResultSuccess; the type string and pageIndex are passed on as
         * given.
         */
        void getSearchResult(String keyword, String type, long pageIndex);

    }

}
