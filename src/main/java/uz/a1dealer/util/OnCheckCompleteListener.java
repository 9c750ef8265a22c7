package uz.a1dealer.util;

public interface OnCheckCompleteListener {

    /**
     * Called when the asynchronous check is completed.
     */
    void onCheckComplete(boolean inBlacklist);
}
