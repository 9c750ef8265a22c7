/*
 * Shows Akt records in a RecyclerView, one item_akt row each, with the sum run through a grouping
 * formatter, the pulTuri text, and olinganSana cut to its first ten characters. The adapter reads
 * the caller's list directly, so the row count and each row's content follow whatever that list
 * holds at bind time.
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

import uz.a1dealer.models.akt.Akt;
import uz.a1tech.a1dealer.debug.R;

public class AktAdapter extends RecyclerView.Adapter<AktAdapter.MyViewHolder> {

    private ArrayList<Akt> aktList;
    private final LayoutInflater inflater;
    /**
     * Groups integer digits by three and keeps at most three fraction digits, using the default
     * locale's symbols; under a comma/dot locale 1234567.5 prints as 1,234,567.5 and 12.3456
     * rounds to 12.346.
     */
    private final String pattern = "###,###,###.###";
    private final DecimalFormat decimalFormat = new DecimalFormat(pattern);

    public AktAdapter(Context context, ArrayList<Akt> aktList) {
        this.aktList = aktList;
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
        Akt akt = aktList.get(position);
        String summa = decimalFormat.format(akt.getSumma());
        holder.tvSumma.setText(summa);
        holder.tvPayType.setText(akt.getPulTuri());
        // olinganSana must have at least ten characters, because the cut keeps characters 0
        // through 9.
        holder.tvDate.setText(akt.getOlinganSana().substring(0, 10));
    }


    @Override
    public int getItemCount() {
        return aktList.size();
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
