/*
 * Shows GoodsGroup names in a RecyclerView and narrows them by a typed query. mList keeps every
 * group, and mListFiltered holds the ones displayed; the constructor makes both refer to the same
 * list. getFilter returns a Filter that builds the matching subset in the background and then, on
 * the UI thread, swaps mListFiltered and redraws. A row tap sends the group at the holder's
 * current adapter position to the GoodsGroupAdapterListener.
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

import uz.a1dealer.models.GoodsGroup;
import uz.a1dealer.util.Translit;
import uz.a1tech.a1dealer.debug.R;

public class GoodsGroupAdapterFilterable extends RecyclerView.Adapter<GoodsGroupAdapterFilterable.MyViewHolder> implements Filterable {

    private final List<GoodsGroup> mList;
    private List<GoodsGroup> mListFiltered;
    private final GoodsGroupAdapterListener listener;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;

        MyViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.tvTitle);

            // The position is resolved at click time inside mListFiltered, so a tapped row reports
            // the group shown there even after the list was narrowed.
            view.setOnClickListener(v -> listener.onGoodsGroupSelected(mListFiltered.get(getAdapterPosition())));
        }
    }

    public GoodsGroupAdapterFilterable(List<GoodsGroup> mList, GoodsGroupAdapterListener listener) {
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
        GoodsGroup goodsGroup = mListFiltered.get(position);
        holder.txtTitle.setText(goodsGroup.name);
    }

    @Override
    public int getItemCount() {
        return mListFiltered.size();
    }

    public interface GoodsGroupAdapterListener {
        void onGoodsGroupSelected(GoodsGroup selectedGoodsGroup);
    }

    @Override
    public Filter getFilter() {
        // Each call yields a fresh Filter, and every one of them reads mList and writes
        // mListFiltered on this adapter.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Filter runs this on a background thread. Lowercasing both sides in the default
                // locale makes the match case-insensitive, and a null query is not accepted.
                String charString = charSequence.toString().toLowerCase();
                List<GoodsGroup> filteredList;

                if (charString.isEmpty()) {
                    // With no text, the result is mList itself, so the whole set of groups comes
                    // back.
                    filteredList = mList;
                } else {
                    filteredList = new ArrayList<>();
                    for (GoodsGroup row : mList) {
                        String rowString = row.name.toLowerCase();
                        // A group is kept when its lowercased name contains the query, or its
                        // Translit.cyr2lat or Translit.lat2cyr form. The query "ab" keeps a group
                        // named "Kabel" through the first test. The name must be non-null.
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
                // This runs on the UI thread. Swapping the list before notifyDataSetChanged
                // ensures item count, binding and clicks all use the new subset.
                mListFiltered = (ArrayList<GoodsGroup>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
