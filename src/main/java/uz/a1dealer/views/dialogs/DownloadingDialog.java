/*
 * Shows a progress dialog with a cancel button, driven through the DownloadingView returned by
 * view(). That view keeps an AtomicBoolean so that a show acts only when no show is pending, and a
 * hide acts only after a show. Showing also skips adding a dialog when one already exists under
 * the class-name tag. Progress and indeterminate calls look the dialog up by that tag each time
 * and do nothing if none is found. Hiding posts a HideTask to the main thread, which retries the
 * lookup because the show transaction may not have added the fragment yet.
 */
package uz.a1dealer.views.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import uz.a1tech.a1dealer.debug.R;

public class DownloadingDialog extends DialogFragment {

    /**
     * Main-looper handler shared by every HideTask, so dismissal and retries run on the UI thread
     * whichever thread calls hide.
     */
    private final static Handler HANDLER = new Handler(Looper.getMainLooper());

    private DialogInterface.OnClickListener listener;
    private String title;
    private ProgressBar progressBar;

    public static DownloadingView view(final FragmentManager fm) {
        return new DownloadingView() {

            // True from an accepted show until the matching hide; compareAndSet turns repeated
            // shows, or repeated hides, into no-ops.
            private final AtomicBoolean mWaitForHide = new AtomicBoolean();

            @Override
            public void showDownloadingIndicator(String title, DialogInterface.OnClickListener listener) {
                if (mWaitForHide.compareAndSet(false, true)) {
                    // The dialog is retained, so one may already be registered under this tag;
                    // then no second one is added, and the new title and listener are not applied.
                    if (fm.findFragmentByTag(DownloadingDialog.class.getName()) == null) {
                        DownloadingDialog dialog = new DownloadingDialog();
                        dialog.show(fm, DownloadingDialog.class.getName(), listener, title);
                    }
                }
            }

            @Override
            public void hideDownloadingIndicator() {
                if (mWaitForHide.compareAndSet(true, false)) {
                    // Posted rather than dismissed here because a just-committed show may not have
                    // attached the fragment yet.
                    HANDLER.post(new HideTask(fm));
                }
            }

            @Override
            public void setProgress(int progress) {
                DownloadingDialog dialog = (DownloadingDialog) fm.findFragmentByTag(DownloadingDialog.class.getName());
                if (dialog != null) {
                    dialog.setProgress(progress);
                }
            }

            @Override
            public void setIndeterminate(boolean indeterminate) {
                DownloadingDialog dialog = (DownloadingDialog) fm.findFragmentByTag(DownloadingDialog.class.getName());
                if (dialog != null) {
                    dialog.setIndeterminate(indeterminate);
                }
            }

        };
    }

    /**
     * Title and listener are plain fields rather than arguments, so onCreateDialog can read them
     * only while this instance lives; retaining the instance keeps them across recreation.
     */
    private void show(FragmentManager fm, String name, DialogInterface.OnClickListener listener, String title) {
        this.listener = listener;
        this.title = title;
        super.show(fm, name);
    }

    /**
     * Uses the fragment's own manager from getFragmentManager, not its child manager.
     */
    public static DownloadingView view(Fragment fragment) {
        return view(fragment.getFragmentManager());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
        // kept when the screen is recreated, with the title and the listener that cancels the download
        setRetainInstance(true);

        // Back presses and outside taps don't close it; only the cancel button or a hide does.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_downloading, null);
        progressBar = view.findViewById(R.id.progressBar);
        // Values given to setProgress are therefore on a 0 to 100 scale.
        progressBar.setMax(100);

        // The positive button runs the caller's listener, which is how the download gets
        // cancelled.
        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setTitle(title)
                .setPositiveButton(R.string.cancelButton, listener)
                .create();
    }

    /**
     * progressBar stays null until onCreateDialog has run, so progress sent before that is
     * dropped.
     */
    private void setProgress(int value) {
        if (progressBar != null) {
            progressBar.setProgress(value);
        }
    }

    private void setIndeterminate(boolean indeterminate) {
        if (progressBar != null) {
            progressBar.setIndeterminate(indeterminate);
        }
    }

    /**
     * Dismisses the tagged dialog, retrying while it is not yet found: mAttempts 10 counts down 9,
     * 8 … 0 on misses, giving one immediate run plus up to 10 retries 300 ms apart, about 3
     * seconds in all.
     */
    private static class HideTask implements Runnable {

        /**
         * Weak so a pending task does not keep the manager alive; once it is collected the task
         * just stops.
         */
        private final Reference<FragmentManager> mFmRef;
        private int mAttempts = 10;

        HideTask(FragmentManager fm) {
            mFmRef = new WeakReference<>(fm);
        }

        @Override
        public void run() {
            // Drops any other queued run of this same task so only one retry chain is pending.
            HANDLER.removeCallbacks(this);

            FragmentManager fm = mFmRef.get();
            if (fm != null) {
                DownloadingDialog dialog = ((DownloadingDialog) fm.findFragmentByTag(DownloadingDialog.class.getName()));
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                } else if (--mAttempts >= 0) {
                    HANDLER.postDelayed(this, 300);
                }
            }
        }

    }

}
