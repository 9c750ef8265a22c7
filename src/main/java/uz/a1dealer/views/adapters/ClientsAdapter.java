/*
 * Binds a list of Naqladnoy records into view_props_item_with_address rows, with the organisation
 * name in tvTitle and the address in tvSubTitle. One inflater, built from the given context,
 * serves every row, and the list is held by reference, so its changes show only after the owner
 * notifies the adapter.
 */
package uz.a1dealer.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import uz.a1dealer.models.naqladnoy.Naqladnoy;
import uz.a1tech.a1dealer.debug.R;

/**
 * RecyclerView adapter that shows each client in a view_props_item_with_address row: name and
 * address.
 */
public class ClientsAdapter extends RecyclerView.Adapter<ClientsAdapter.MyViewHolder> {

    private final List<Naqladnoy> clientList;
    private final LayoutInflater inflater;

    public ClientsAdapter(Context context, List<Naqladnoy> clientList) {
        this.clientList = clientList;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.view_props_item_with_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Naqladnoy client = clientList.get(position);
        holder.tvTitle.setText(client.getOrgName());
        holder.tvSubTitle.setText(client.getAddress());
    }

    @Override
    public int getItemCount() {
        return clientList.size();
    }

    /**
     * Holds the two text views so that binding a recycled row only sets their text, without
     * searching the view tree again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle, tvSubTitle;

        MyViewHolder(View view) {
            super(view);
            // The row layout uses generic title and subtitle ids; here they carry the client's
            // name and address.
            tvTitle = view.findViewById(R.id.tvTitle);
            tvSubTitle = view.findViewById(R.id.tvSubTitle);
        }
    }
}
