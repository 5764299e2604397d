/*
 * Declares the view and presenter for labels and categories. It covers fetching labels and label
 * details, listing all books for an id with a sort string, collecting or uncollecting, and
 * recording share counts. Most presenter requests have a matching view callback; addcollect and
 * getLabels share their names across both interfaces.
 */
package com.garveto.hdbaiting.ui.tsg.contract;

import com.garveto.hdbaiting.base.BasePresenter;
import com.garveto.hdbaiting.base.BaseView;
import com.garveto.hdbaiting.entity.AddShareCountEntity;
import com.garveto.hdbaiting.to.BookBoundFavoriteTo;
import com.garveto.hdbaiting.to.CategotyDetailAllTo;
import com.garveto.hdbaiting.to.CategotyDetailTo;
import com.garveto.hdbaiting.to.LablesTo;

import java.util.List;

public class CatagotyContract {

    public interface View extends BaseView {
        void getLabelsDetailSuccess(CategotyDetailTo categotyDetailTo);

        void getLabels(LablesTo lablesTo);

        void canceReflesh();

        void getCategotyDetailBookAllSuccess(List<CategotyDetailAllTo> categotyDetailAllTos);

        void addcollect(BookBoundFavoriteTo bookBoundFavoriteTo);

        void onAddShareCountBookSuccess(AddShareCountEntity data);

        void uncollectBookSuccess();
    }

    public interface Presenter extends BasePresenter {
        void getLabels();

        /**
         * Takes three int values, while getCategotyDetailBookAll uses a long id.
         */
        void getLabelsDetail(int id, int platformId, int type);

        void getCategotyDetailBookAll(long id,String sort);

        void addcollect(String type, long objectId);

        /**
         * Answered by uncollectBookSuccess, which carries no data.
         */
        void uncollect(long id);

        void addShareCountBook(String bookBundleId, long shareTo, String shareType);


    }
}
