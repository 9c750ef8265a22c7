/*
 * Shows a non-cancellable spinner dialog while work runs. view returns a LoadingView bound to one
 * FragmentManager. Its show and hide are posted to the main thread, so callers may use them from
 * any thread. The dialog is found again by a fixed tag, so repeated shows do not stack and hide
 * dismisses whichever instance is current, including one recreated after rotation.
 */
package uz.a1dealer.views.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A modal spinner shown while a request runs; the pattern of DownloadingDialog without progress.
 */
public class LoadingDialog extends DialogFragment {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final String TAG = LoadingDialog.class.getName();

    public static LoadingView view(final FragmentManager fm) {
        return new LoadingView() {
            @Override
            public void showLoadingIndicator() {
                HANDLER.post(() -> {
                    // The tag check stops a second show from adding another dialog; isStateSaved
                    // skips showing once state is saved, where committing the fragment would
                    // throw.
                    if (fm.findFragmentByTag(TAG) == null && !fm.isStateSaved()) {
                        new LoadingDialog().show(fm, TAG);
                    }
                });
            }

            @Override
            public void hideLoadingIndicator() {
                HANDLER.post(() -> {
                    LoadingDialog dialog = (LoadingDialog) fm.findFragmentByTag(TAG);
                    if (dialog != null) {
                        // Allowing state loss lets the hide go through even after the activity has
                        // saved its state.
                        dialog.dismissAllowingStateLoss();
                    }
                });
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelling off, neither the back button nor a tap outside closes the spinner; only
        // hideLoadingIndicator does.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setView(new ProgressBar(getActivity())).create();
    }
}
