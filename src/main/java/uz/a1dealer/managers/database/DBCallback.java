/*
 * Callback that receives one value of type T through onComplete when a database operation
 * finishes.
 */
package uz.a1dealer.managers.database;

public interface DBCallback<T> {
    void onComplete(T value);
}
