/*
 * Shows a props record's name, address and clickable phone numbers, then loads its debt from the
 * server. The Props arrives as a parcelable argument read in onCreate. onCreateDialog schedules
 * loadDebt on Utilities.stageQueue one second later. The OkHttp call parses the XML reply, and
 * showDebt writes either the formatted amount or a red "error" on the UI thread. onDestroy cancels
 * both the pending runnable and the call, and callbacks from a cancelled call are ignored.
 */
package uz.a1dealer.views.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import uz.a1dealer.app.ApplicationLoader;
import uz.a1dealer.models.Props;
import uz.a1dealer.util.AndroidUtilities;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.activity.databinding.DialogPropsInfoBinding;
import uz.a1dealer.network.EndPoints;
import uz.a1tech.a1dealer.debug.R;

public class PropsInfoDialog extends DialogFragment {

    /**
     * Bundle key under which newInstance stores the Props.
     */
    private static final String ARG_PROPS = "arg";

    private Props props;
    private Call loadDebtCall;

    /**
     * Kept in a field so the Runnable posted in onCreateDialog and the one cancelled in onDestroy
     * are the same object.
     */
    private final Runnable loadDebtRunnable = this::loadDebt;

    private DialogPropsInfoBinding binding;

    public static PropsInfoDialog newInstance(Props props) {
        PropsInfoDialog fragment = new PropsInfoDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PROPS, props);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the dialog with a state-loss commit, so a late call does not throw; any exception is
     * logged instead.
     */
    public void show(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        try {
            ft.add(this, PropsInfoDialog.class.getSimpleName());
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            Utilities.logException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());

        // Throws if the fragment was built without arguments, so it must be created through
        // newInstance.
        props = Objects.requireNonNull(getArguments()).getParcelable(ARG_PROPS);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_props_info, null, false);

        binding.tvName.setText(props.name);
        binding.tvAddress.setText(props.address);
        setTextViewHTML(binding.tvTelephone, props.getPhonesHtml());

        // The one-second delay is counted from dialog creation; each recreation of the dialog
        // schedules the load again.
        Utilities.stageQueue.postRunnable(loadDebtRunnable, 1000);

        return new AlertDialog.Builder(getActivity())
                .setView(binding.getRoot())
                .setNegativeButton(R.string.okButton, null)
                .create();
    }

    /**
     * Html.fromHtml turns the markup into spans, and each URLSpan is swapped for a ClickableSpan.
     * The link movement method then makes those spans respond to taps.
     */
    private void setTextViewHTML(TextView text, String html) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);

        for (final URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }

        text.setText(strBuilder);
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        // Start, end and flags are copied so the new span covers exactly the same text before the
        // original is removed.
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                // Only tel links act; ACTION_DIAL opens the dialer with the number filled in, and
                // links with other schemes do nothing when tapped.
                if (span.getURL().startsWith("tel")) {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse(span.getURL()));
                    startActivity(callIntent);
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    private void loadDebt() {
        Request request = new Request.Builder()
                .url(EndPoints.SERVER + "/a1magazin/main.do?mode=m_rekvizit_debt_by_rekvizit_id&rekvizitId=" + props.id)
                .build();

        loadDebtCall = ApplicationLoader.getInstance().getOkHttpClient().newCall(request);

        loadDebtCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancelled call reports as a failure; returning here keeps it from writing
                // "error" into a dialog that is closing.
                if (loadDebtCall.isCanceled()) {
                    return;
                }
                showDebt("error", false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (loadDebtCall.isCanceled()) {
                    return;
                }

                try {
                    // The debt is read from the first mRekvizit element; a null body, a missing
                    // element or a parse failure all end in the catch and show "error".
                    NodeList nl = Utilities.xmlParser.getDomElement(response.body().string())
                            .getElementsByTagName("mRekvizit");
                    Element parentElement = (Element) nl.item(0);
                    String debt = Utilities.xmlParser.getValue(parentElement, "debt");
                    showDebt(debt, true);
                } catch (Exception e) {
                    showDebt("error", false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a load that has not started yet and cancels one that is in flight, so neither
        // reaches the UI after destruction.
        Utilities.stageQueue.cancelRunnable(loadDebtRunnable);
        if (loadDebtCall != null) {
            loadDebtCall.cancel();
        }
    }

    /**
     * Runs on the UI thread and drops the result if the fragment is no longer added; debtLoaded
     * chooses between a formatted money amount and the raw text in red.
     */
    private void showDebt(final String response, final boolean debtLoaded) {
        AndroidUtilities.runOnUIThread(() -> {
            if (!isAdded()) {
                return;
            }
            binding.loadingDebt.smoothToHide();
            binding.tvDebt.setVisibility(View.VISIBLE);
            if (debtLoaded) {
                binding.tvDebt.setText(getString(R.string.c_price, Utilities.formatMoney(response, false)));
            } else {
                binding.tvDebt.setText(response);
                binding.tvDebt.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.holo_red_dark));
            }
        });
    }

}
