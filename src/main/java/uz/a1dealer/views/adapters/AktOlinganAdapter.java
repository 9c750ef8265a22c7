/*
 * Fills the same item_akt row layout used for Akt, but from AktOlingan records: jamiSumma goes
 * through the grouping formatter into the sum field, soldDate is shown as given, and the pay-type
 * field is left empty. Rows are read straight from the list passed in, and its size is the item
 * count.
 */
package uz.a1dealer.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import uz.a1dealer.models.akt.AktOlingan;
import uz.a1tech.a1dealer.debug.R;

public class AktOlinganAdapter extends RecyclerView.Adapter<AktOlinganAdapter.MyViewHolder> {

    private ArrayList<AktOlingan> aktOlinganList;
    private final LayoutInflater inflater;
    private final String pattern = "###,###,###.###";
    /**
     * Three-digit grouping with up to three fraction digits, using default-locale symbols; under a
     * comma/dot locale 2500000 becomes 2,500,000 and 0.1239 becomes 0.124.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat(pattern);

    public AktOlinganAdapter(Context context, ArrayList<AktOlingan> aktOlinganList) {
        this.aktOlinganList = aktOlinganList;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_akt, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        AktOlingan aktOlingan = aktOlinganList.get(position);
        String summa = decimalFormat.format(aktOlingan.getJamiSumma());
        holder.tvSumma.setText(summa);
        // The field is set to empty on every bind, so it never shows a pay type, whatever text the
        // item_akt layout starts it with.
        holder.tvPayType.setText("");
        // soldDate is displayed whole, without the ten-character cut the Akt rows apply.
        holder.tvDate.setText(aktOlingan.getSoldDate());
    }


    @Override
    public int getItemCount() {
        return aktOlinganList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvSumma, tvPayType, tvDate;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvSumma = itemView.findViewById(R.id.tv_summa);
            tvPayType = itemView.findViewById(R.id.tv_pay_type);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }
}
