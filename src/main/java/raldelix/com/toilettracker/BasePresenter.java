/*
 * Presenter contract: takeView attaches a view of type T, and dropView detaches it.
 */
package raldelix.com.toilettracker;

public interface BasePresenter<T> {
    void dropView();

    void takeView(T t);
}
