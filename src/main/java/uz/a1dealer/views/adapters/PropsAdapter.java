/*
 * Lists Props entries in a RecyclerView with name, address and a colored status dot, and filters
 * them by name. mList keeps all entries and mListFiltered the ones on screen; both start as the
 * same list. The Filter from getFilter computes matches off the UI thread, then replaces
 * mListFiltered and redraws. A short tap and a long tap each hand the displayed Props to the
 * matching PropsAdapterListener method.
 */
package uz.a1dealer.views.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uz.a1dealer.models.Props;
import uz.a1dealer.util.Translit;
import uz.a1tech.a1dealer.debug.R;

public class PropsAdapter extends RecyclerView.Adapter<PropsAdapter.MyViewHolder> implements Filterable {

    private final List<Props> mList;
    private List<Props> mListFiltered;
    private final PropsAdapterListener listener;

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle, txtSubTitle;
        ImageView imgStatus;

        MyViewHolder(View view) {
            super(view);

            imgStatus = view.findViewById(R.id.ic_status);
                    txtTitle = view.findViewById(R.id.tvTitle);
            txtSubTitle = view.findViewById(R.id.tvSubTitle);

            // Both listeners are attached once per holder and look the item up by current adapter
            // position in mListFiltered, so they stay right after recycling and after filtering.
            view.setOnClickListener(v -> listener.onPropsSelected(mListFiltered.get(getAdapterPosition())));
            view.setOnLongClickListener(v -> {
                listener.onPropsLongSelected(mListFiltered.get(getAdapterPosition()));
                // Returning true consumes the long press, so the short-click listener does not
                // also fire for it.
                return true;
            });
        }
    }

    public PropsAdapter(List<Props> mList, PropsAdapterListener listener) {
        this.mList = mList;
        this.mListFiltered = mList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_props_item_with_address, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Props props = mListFiltered.get(position);
        holder.txtTitle.setText(props.name);
        holder.txtSubTitle.setText(props.address);
        // The status number picks the dot drawable through getDrawableStatus.
        holder.imgStatus.setImageResource(getDrawableStatus(props.status));
    }

    @Override
    public int getItemCount() {
        return mListFiltered.size();
    }

    public interface PropsAdapterListener {
        void onPropsSelected(Props selectedProps);

        void onPropsLongSelected(Props selectedProps);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Filter calls this on a worker thread. The query and names are lowercased in the
                // default locale for case-insensitive matching, and the query must be non-null.
                String charString = charSequence.toString().toLowerCase();
                List<Props> filteredList;

                if (charString.isEmpty()) {
                    // An empty query hands back mList itself, which shows every entry again.
                    filteredList = mList;
                } else {
                    filteredList = new ArrayList<>();
                    for (Props row : mList) {
                        String rowString = row.name.toLowerCase();
                        // Only the name is searched, not the address. An entry matches when its
                        // name contains the query or either Translit conversion of it; for
                        // example, "ov" matches "Ivanov" directly.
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
                // This runs on the UI thread. The swap has to happen before notifyDataSetChanged
                // so the redraw and later clicks use the new subset.
                mListFiltered = (ArrayList<Props>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Maps 1 to green and 2 to yellow. Every other value, including 0 and negatives, falls to red.
     */
    private int getDrawableStatus(int status) {
        switch (status) {
            case 1:
                return R.drawable.circled_green;
            case 2:
                return R.drawable.circled_yellow;
            default:
                return R.drawable.circled_red;
        }
    }
}
