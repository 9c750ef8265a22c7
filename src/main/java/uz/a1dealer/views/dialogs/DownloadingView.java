/*
 * Contract for a download indicator: show it with a title and a cancel listener, hide it, and
 * update its progress or switch it to indeterminate mode.
 */
package uz.a1dealer.views.dialogs;

import android.content.DialogInterface;

public interface DownloadingView {
    void showDownloadingIndicator(String title, DialogInterface.OnClickListener listener);

    void hideDownloadingIndicator();

    void setProgress(int value);

    void setIndeterminate(boolean indeterminate);
}
