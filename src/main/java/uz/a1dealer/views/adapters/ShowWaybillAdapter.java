/*
 * Lists waybills as rows showing the goods name and the total sum formatted with digit grouping.
 * Each bound row forwards a click to WaybillAdapterListener with the Waybill it shows, so the
 * caller decides what selecting one does.
 */
package uz.a1dealer.views.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import uz.a1dealer.models.naqladnoy.Waybill;
import uz.a1tech.a1dealer.debug.R;

public class ShowWaybillAdapter extends RecyclerView.Adapter<ShowWaybillAdapter.MyViewHolder>
{

    private ArrayList<Waybill> mList;
    private final LayoutInflater inflater;
    private WaybillAdapterListener listener;
    private final String pattern = "###,###,###.###";
    /**
     * Groups integer digits in threes and keeps at most three fraction digits, dropping trailing
     * zeros; with comma and dot symbols, 1234567.5 becomes 1,234,567.5 and 1000.0 becomes 1,000.
     * The separator characters follow the default locale.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat(pattern);

    public ShowWaybillAdapter(Context context, ArrayList<Waybill> mList, WaybillAdapterListener listener)
    {
        this.mList = mList;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_waybill, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position)
    {
        Waybill waybill = mList.get(position);

        String formatedFullPrice = decimalFormat.format(waybill.getJamiSumma());

        // getGoods() must return non-null here, since its name is read without a check.
        holder.tvItemName.setText(waybill.getGoods().getName());
        holder.tvItemFullPrice.setText(formatedFullPrice);

		// The listener is set again on every bind and captures this row's waybill, so a recycled
		// view always reports the item it currently shows.
		holder.itemView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view)
            {
				listener.onWaybillSelected(waybill);
			}
		});
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvItemName, tvItemFullPrice;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItemName = itemView.findViewById(R.id.tv_item_name);
            tvItemFullPrice = itemView.findViewById(R.id.tv_item_full_price);
        }
    }

    public interface WaybillAdapterListener {
        void onWaybillSelected(Waybill waybill);
    }

}
