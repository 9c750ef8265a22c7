/*
 * Callback that receives either loaded text data or the exception that ended the load.
 */
package uz.a1dealer.network;

public interface ConnectionListener {
    void onLoad(String data);
    void onError(Exception e);
}
