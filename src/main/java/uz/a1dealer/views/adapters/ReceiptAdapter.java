/*
 * Lists FinishedReceipt rows in a RecyclerView and keeps track of one selected row. Each row shows
 * a single line made of the number, a divider and the sum in so'm, plus a date-time cut to 16
 * characters and a print button. Tapping the row informs the item listener and moves the
 * selection, while the print button only reports to the print listener. The selected row draws its
 * text and print icon in cyan; other rows use white, light gray and a fixed icon tint.
 */
package uz.a1dealer.views.adapters;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import uz.a1dealer.models.FinishedReceipt;
import uz.a1tech.a1dealer.debug.R;

public class ReceiptAdapter extends RecyclerView.Adapter<ReceiptAdapter.ReceiptViewHolder> {
    private final List<FinishedReceipt> receiptList;
    private final OnPrintClickListener printClickListener;
    /**
     * Either listener may be null; the matching tap then does nothing.
     */
    private final OnItemClickListener itemClickListener;
    /**
     * NO_POSITION means no row is selected, so no position matches until the first tap.
     */
    private int selectedReceipt = RecyclerView.NO_POSITION;

    public interface OnPrintClickListener {
        void onPrintClick(FinishedReceipt receipt, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(FinishedReceipt receipt, int position);
    }

    public ReceiptAdapter(List<FinishedReceipt> receiptList,
                          OnPrintClickListener printClickListener,
                          OnItemClickListener itemClickListener) {
        this.receiptList = receiptList;
        this.printClickListener = printClickListener;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ReceiptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check, parent, false);
        return new ReceiptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReceiptViewHolder holder, int position) {
        FinishedReceipt receipt = receiptList.get(position);
        // A uz_UZ NumberFormat is fetched on each bind. It applies that locale's grouping and at
        // most three fraction digits before the so'm suffix is added.
        String summa = NumberFormat.getNumberInstance(new Locale("uz", "UZ")).format(receipt.getSumma()) + " so'm";

        String txtId = "№: " + receipt.getId();

        // The number, divider and sum are colored separately with spans, then joined into one
        // CharSequence so a single TextView shows all three.
        SpannableStringBuilder row = new SpannableStringBuilder();

        SpannableString stxtId = new SpannableString(txtId);
        // In the selected row every piece is cyan; otherwise the number and divider are white and
        // the sum is light gray. SPAN_EXCLUSIVE_EXCLUSIVE covers exactly each piece's own text.
        if (selectedReceipt == position) {
            stxtId.setSpan(new ForegroundColorSpan(Color.CYAN), 0, stxtId.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            stxtId.setSpan(new ForegroundColorSpan(Color.WHITE), 0, stxtId.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        SpannableString divider = new SpannableString(" | ");
        if (selectedReceipt == position) {
            divider.setSpan(new ForegroundColorSpan(Color.CYAN), 0, divider.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            divider.setSpan(new ForegroundColorSpan(Color.WHITE), 0, divider.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }


        SpannableString stxtSumma = new SpannableString(summa);
        if (selectedReceipt == position) {
            stxtSumma.setSpan(new ForegroundColorSpan(Color.CYAN), 0, stxtSumma.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            stxtSumma.setSpan(new ForegroundColorSpan(Color.LTGRAY), 0, stxtSumma.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        row.append(stxtId);
        row.append(divider);
        row.append(stxtSumma);

        holder.textCheckInfo.setText(row);

        // Both branches set a color because holders are reused; without the else branch, a row
        // that lost the selection would keep its cyan date.
        if (selectedReceipt == position) {
            holder.textDateTime.setTextColor(Color.CYAN);
        } else {
            holder.textDateTime.setTextColor(Color.WHITE);
        }
        // getSana must have at least 16 characters, because the cut keeps characters 0 through 15.
        holder.textDateTime.setText(receipt.getSana().substring(0, 16));

        if (selectedReceipt == position) {
            holder.btnPrint.setColorFilter(Color.CYAN);
        } else {
            // 0xFF377C54 is an ARGB value with alpha FF, so the tint is fully opaque.
            holder.btnPrint.setColorFilter(0xFF377C54);
        }
        // The position captured at bind time is what the print listener receives.
        holder.btnPrint.setOnClickListener(v -> {
            if (printClickListener != null) {
                printClickListener.onPrintClick(receipt, position);
            }
        });


        // The selection changes only when an item listener is set. Both the old and the new
        // positions are redrawn, so the previous row loses its cyan and the tapped row gains it.
        // Tapping the row that is already selected just rebinds it with no visible change.
        holder.itemLayout.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(receipt, position);
                int prevSelected = selectedReceipt;
                selectedReceipt = position;
                notifyItemChanged(prevSelected);
                notifyItemChanged(selectedReceipt);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Writes the size under the tag RECEIPT_LIST on every count query, and RecyclerView
        // queries the count often during layout.
        Log.d("RECEIPT_LIST", "Size: " + receiptList.size());
        return receiptList.size();
    }

    static class ReceiptViewHolder extends RecyclerView.ViewHolder {
        TextView textCheckInfo, textDateTime;
        ImageButton btnPrint;
        RelativeLayout itemLayout;

        public ReceiptViewHolder(@NonNull View itemView) {
            super(itemView);
            textCheckInfo = itemView.findViewById(R.id.textCheckInfo);
            textDateTime = itemView.findViewById(R.id.textDateTime);
            btnPrint = itemView.findViewById(R.id.btnPrint);
            // itemLayout is the finished_check_item view, the area whose taps drive selection in
            // onBindViewHolder.
            itemLayout = itemView.findViewById(R.id.finished_check_item);
        }
    }
}
