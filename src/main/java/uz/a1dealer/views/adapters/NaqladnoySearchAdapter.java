/*
 * Lists NaqladnoySearch results in a RecyclerView. Each row shows the Rekvizit org name shortened
 * to fit, the waybill date and the formatted sum. Tapping a row opens ShowWaybillActivity with
 * that row's rekvizitId and waybillId as extras. Rows come straight from the list passed in, and
 * its size sets the item count.
 */
package uz.a1dealer.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import uz.a1dealer.models.naqladnoy.NaqladnoySearch;
import uz.a1dealer.views.activity.ShowWaybillActivity;
import uz.a1tech.a1dealer.debug.R;

public class NaqladnoySearchAdapter extends RecyclerView.Adapter<NaqladnoySearchAdapter.MyViewHolder> {

    private ArrayList<NaqladnoySearch> mList;
    private final LayoutInflater inflater;
    private final String pattern = "###,###,###.###";
    /**
     * Groups thousands and keeps at most three fraction digits, using default-locale symbols;
     * under a comma/dot locale 98765.4321 shows as 98,765.432.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat(pattern);


    public NaqladnoySearchAdapter(Context context, ArrayList<NaqladnoySearch> mList) {
        this.mList = mList;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_naqladnoy_search, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final NaqladnoySearch naqladnoySearch = mList.get(position);
        String summa = decimalFormat.format(naqladnoySearch.getSumma());

        // Names longer than 14 characters are cut to their first 13 and followed by "..."; a
        // 20-character name shows as 16 characters, while a 14-character name stays whole.
        // getRekvizit() and the org name must be non-null.
        if (naqladnoySearch.getRekvizit().getOrgName().length() > 14)
            holder.tvOrgname.setText(naqladnoySearch.getRekvizit().getOrgName().substring(0, 13) + "...");
        else
            holder.tvOrgname.setText(naqladnoySearch.getRekvizit().getOrgName());

        holder.tvWaybillDate.setText(naqladnoySearch.getWaybillDate());
        holder.tvSumma.setText(summa);

        // The listener captures this row's record and is set again on each bind, so a recycled
        // view opens the waybill it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys "rekvizitId" and "waybillId" must match the keys
                // ShowWaybillActivity reads. The activity is started from the tapped view's own
                // context.
                Intent intent = new Intent(v.getContext(), ShowWaybillActivity.class);
                intent.putExtra("rekvizitId", naqladnoySearch.getRekvizitId());
                intent.putExtra("waybillId", naqladnoySearch.getWaybillId());
                v.getContext().startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvOrgname, tvWaybillDate, tvSumma;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvOrgname = itemView.findViewById(R.id.tvOrgName);
            tvWaybillDate = itemView.findViewById(R.id.tvWaybillDate);
            tvSumma = itemView.findViewById(R.id.tvSumma);

        }
    }
}
