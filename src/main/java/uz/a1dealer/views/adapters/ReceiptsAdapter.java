/*
 * Shows receipts as swipeable rows with print and delete buttons; each receipt is a string map
 * read by the keys summa, date, name and waybillId. onBindViewHolder ties each row's swipe layout
 * to its waybillId through one shared ViewBinderHelper, then the holder fills the texts and sends
 * clicks to the ReceiptAdapterListener. A name stored in ReceiptNameManager for that waybillId
 * replaces the map's own name. The hosting screen calls saveStates and restoreStates so open rows
 * survive recreation, and removeItem to drop a row.
 */
package uz.a1dealer.views.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.util.HashMap;
import java.util.List;

import uz.a1dealer.util.ReceiptNameManager;
import uz.a1tech.a1dealer.debug.R;

public class ReceiptsAdapter extends RecyclerView.Adapter<ReceiptsAdapter.MyViewHolder> {

    private final List<HashMap<String, String>> itemList;
    private final ReceiptAdapterListener listener;
    private static final String KEY_SUMMA = "summa";
    private static final String KEY_DATE = "date";
    private static final String KEY_NAME = "name";
    private static final String KEY_WAYBILLID = "waybillId";
    private final ReceiptNameManager receiptManager;

    // For swipe layout
    private final ViewBinderHelper binderHelper = new ViewBinderHelper();

    public ReceiptsAdapter(List<HashMap<String, String>> itemList, ReceiptNameManager receiptNameManager, ReceiptAdapterListener listener) {
        this.itemList = itemList;
        this.listener = listener;
        receiptManager = receiptNameManager;

        // With this set, opening one row's swipe layout closes whichever other row was open.
        binderHelper.setOpenOnlyOne(true);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_props_nakladnoy_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        String waybillIdStr = itemList.get(position).get(KEY_WAYBILLID);

        // The helper tracks open or closed state by this id, not by position, so a recycled holder
        // shows the state of the receipt it now displays; each receipt needs its own id for this
        // to work.
        binderHelper.bind(holder.swipeLayout, waybillIdStr);

        holder.bind(itemList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public ViewBinderHelper getViewBinderHelper() {
        return binderHelper;
    }

    // Save states of swipeLayout
    public void saveStates(Bundle outState) {
        binderHelper.saveStates(outState);
    }

    // Restore swipeLayout states
    public void restoreStates(Bundle inState) {
        binderHelper.restoreStates(inState);
    }

    // Logic for clicking on the list items
    public interface ReceiptAdapterListener {
        void onPrintButtonClick(HashMap<String, String> receipt);
        void onItemClick(int position);
        void onDeleteButtonClick(HashMap<String, String> receipt);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView summa, sana, name ;

        ImageButton printButton, deleteButton;
        View itemContainer;
        private SwipeRevealLayout swipeLayout;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            summa = itemView.findViewById(R.id.waybill_summa);
            sana = itemView.findViewById(R.id.date);
            name = itemView.findViewById(R.id.name_of_receipt);
            printButton = itemView.findViewById(R.id.btnPrint);
            deleteButton = itemView.findViewById(R.id.btnDelete);

            itemContainer = itemView.findViewById(R.id.receipt_item);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);

        }

        void bind(final HashMap<String, String> receipt) {
            summa.setText(receipt.get(KEY_SUMMA));
            sana.setText(receipt.get(KEY_DATE));
            String nameOfReceipt = receipt.get(KEY_NAME);
            // A non-null name from the manager wins over the map's name; the map must contain
            // waybillId, since toString is called on it directly.
            if(receiptManager.get(receipt.get(KEY_WAYBILLID).toString()) != null)
                nameOfReceipt = receiptManager.get(receipt.get(KEY_WAYBILLID).toString());

            name.setText(nameOfReceipt);

            itemContainer.setOnClickListener(v -> {
                // The index is looked up at click time, so it stays correct after removals shift
                // rows; HashMap equality compares contents, so two identical maps both report the
                // first one's index, and a map no longer in the list reports -1.
                listener.onItemClick(itemList.indexOf(receipt));
            });
            printButton.setOnClickListener(v -> {
                listener.onPrintButtonClick(receipt);
            });

            deleteButton.setOnClickListener(v -> {
                listener.onDeleteButtonClick(receipt);
            });

        }
    }

    /**
     * Removes from the same list object passed to the constructor, so the caller's list shrinks
     * too; the position must be a valid index.
     */
    public void removeItem(int position) {
        itemList.remove(position);
        notifyItemRemoved(position);
    }
}
