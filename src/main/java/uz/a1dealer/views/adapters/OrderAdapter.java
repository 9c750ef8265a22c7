/*
 * Shows order lines in swipe rows that reveal edit and delete buttons, and forwards those taps to
 * the listener with the row's Order. A single ViewBinderHelper tracks which row is open, keyed by
 * order id. It is handed out through getViewBinderHelper. Its open and closed states are carried
 * across recreation only when the owning screen calls saveStates and restoreStates.
 */
package uz.a1dealer.views.adapters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.util.List;

import uz.a1dealer.models.Order;
import uz.a1dealer.util.Utilities;
import uz.a1dealer.views.activity.databinding.ViewOrderItemBinding;

/**
 * Adapter for order lines. Each row is a swipe layout that reveals edit and delete buttons.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {

    private final List<Order> orderList;
    private final OrderAdapterListener listener;

    // For swipe layout
    private final ViewBinderHelper binderHelper = new ViewBinderHelper();

    public OrderAdapter(List<Order> orderList, OrderAdapterListener listener) {
        this.orderList = orderList;
        this.listener = listener;
        // Opening one row's buttons closes any other row that is open, so at most one is revealed
        // at a time.
        binderHelper.setOpenOnlyOne(true);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(ViewOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Order order = orderList.get(position);
        // Swipe state is keyed by the order id, as the callers close a row by String.valueOf(order.id).
        binderHelper.bind(holder.binding.swipeLayout, String.valueOf(order.id));
        holder.bind(order);
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    /**
     * Lets the owning screen reach the swipe helper directly, for example to close a row after
     * acting on it.
     */
    public ViewBinderHelper getViewBinderHelper() {
        return binderHelper;
    }

    /**
     * Must be called from the owner's onSaveInstanceState for open rows to stay open after
     * recreation.
     */
    public void saveStates(Bundle outState) {
        binderHelper.saveStates(outState);
    }

    /**
     * Pass the bundle saved by saveStates; the restored states apply as rows are bound again by
     * order id.
     */
    public void restoreStates(Bundle inState) {
        binderHelper.restoreStates(inState);
    }

    public interface OrderAdapterListener {
        void onEditSelected(Order order);

        void onDeleteSelected(Order order);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        final ViewOrderItemBinding binding;

        MyViewHolder(ViewOrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Runs on every bind, so a recycled holder's text and button listeners always refer to the
         * order now at that position.
         */
        void bind(final Order order) {
            binding.tvName.setText(order.goods.name);
            binding.tvAmount.setText(Utilities.formatAmount(order.amount));
            // The price is formatted with the extra flag set to true, unlike the slideshow, which
            // passes false.
            binding.tvPrice.setText(Utilities.formatMoney(order.price, true));
            binding.btnEdit.setOnClickListener(v -> listener.onEditSelected(order));
            binding.btnDelete.setOnClickListener(v -> listener.onDeleteSelected(order));
        }
    }
}
