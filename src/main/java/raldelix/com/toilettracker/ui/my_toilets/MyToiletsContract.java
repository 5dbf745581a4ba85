/*
 * Pairs the list screen's View callbacks with the Presenter operations that trigger them: the
 * presenter loads or deletes toilets and reports back through showMyToilets, showLoadFailure or the
 * delete success and failure calls.
 */
package raldelix.com.toilettracker.ui.my_toilets;

import java.util.List;

import raldelix.com.toilettracker.BasePresenter;
import raldelix.com.toilettracker.BaseView;
import raldelix.com.toilettracker.data.model.Toilet;

public interface MyToiletsContract {

    interface View extends BaseView<Presenter> {

        void showEditToilet();

        void showMyToilets(List<Toilet> list);

        void showDeleteSuccess();

        void showDeleteFailure();

        void showLoadFailure();
    }

    interface Presenter extends BasePresenter<View> {

        void getMyToilets();

        void deleteToilet(String id);

        void initEditToilet();
    }

}
