/*
 * Shows Goods names in a RecyclerView and filters them by text. mList holds every item, while
 * mListFiltered is what binding and clicks read; both start as the same list. The Filter from
 * getFilter picks matching Goods off the UI thread, then its publish step swaps mListFiltered and
 * redraws every row. A tap passes the Goods at the holder's current adapter position to the
 * listener.
 */
package uz.a1dealer.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uz.a1dealer.models.Goods;
import uz.a1dealer.util.Translit;
import uz.a1tech.a1dealer.debug.R;

public class GoodsAdapterFilterable extends RecyclerView.Adapter<GoodsAdapterFilterable.MyViewHolder> implements Filterable {

    private final List<Goods> mList;
    private List<Goods> mListFiltered;
    private final GoodsAdapterListener listener;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;

        MyViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.tvTitle);

            // The lookup runs at click time against mListFiltered, so after filtering the listener
            // gets the item on screen, not the one at that index in mList.
            view.setOnClickListener(v -> listener.onGoodsSelected(mListFiltered.get(getAdapterPosition())));
        }
    }

    public GoodsAdapterFilterable(List<Goods> mList, GoodsAdapterListener listener) {
        this.mList = mList;
        this.mListFiltered = mList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_goods_item_new, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Goods goods = mListFiltered.get(position);
        holder.txtTitle.setText(goods.name);
    }

    @Override
    public int getItemCount() {
        return mListFiltered.size();
    }

    public interface GoodsAdapterListener {
        void onGoodsSelected(Goods selectedGoods);
    }

    @Override
    public Filter getFilter() {
        // A new Filter object is built on each call, and all of them share the adapter's two list
        // fields.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Filter runs this on a worker thread. The query and the names are lowercased in
                // the default locale, so matching ignores case. The query must be non-null.
                String charString = charSequence.toString().toLowerCase();
                List<Goods> filteredList;

                // An empty query returns mList itself, not a copy, which restores the full list.
                if (charString.isEmpty()) {
                    filteredList = mList;
                } else {
                    filteredList = new ArrayList<>();
                    for (Goods row : mList) {
                        String rowString = row.name.toLowerCase();
                        // A row matches when its lowercased name contains the query as typed, or
                        // either Translit conversion of it. For example, the query "ab" matches
                        // the name "Kabel" on the plain form. Each name must be non-null.
                        if (rowString.contains(charString) || rowString.contains(Translit.cyr2lat(charString)) || rowString.contains(Translit.lat2cyr(charString)))
                            filteredList.add(row);
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This runs on the UI thread after filtering. Replacing the list and calling
                // notifyDataSetChanged makes every position, in both binding and clicks, point
                // into the new list.
                mListFiltered = (ArrayList<Goods>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
