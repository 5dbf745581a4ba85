/*
 * Declares the two sides of the settings screen: a view that shows dialogs, progress and results,
 * and a presenter that runs sync, radius changes and language switching. In showProgress, the
 * first int is the current item and the second the total.
 */
package raldelix.com.toilettracker.ui.settings;

import raldelix.com.toilettracker.BasePresenter;
import raldelix.com.toilettracker.BaseView;

public interface SettingsContract {
    interface View extends BaseView<Presenter>{
        void showChangeRadiusDialog(int radius);

        void showSyncSuccess();
        void showProgress(String format,int current,int total);
        void showSyncFailure(String message);
    }

    interface Presenter extends BasePresenter<View>{
        void syncToServer();
        void initChangeRadius();
        void applyChangeRadius(int progress);

        void toggleLanguage();

    }
}
