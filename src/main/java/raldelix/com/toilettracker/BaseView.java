/*
 * Empty marker interface for views, parameterized by a type T, with no members.
 */
package raldelix.com.toilettracker;

public interface BaseView<T> {
}
