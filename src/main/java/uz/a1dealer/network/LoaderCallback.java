/*
 * Callback that receives either an untyped result object or the exception that ended the work.
 */
package uz.a1dealer.network;

public interface LoaderCallback {
    void onComplete(Object result);
    void onError(Exception e);
}
