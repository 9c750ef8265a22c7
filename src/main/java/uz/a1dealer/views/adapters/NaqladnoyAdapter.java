/*
 * Shows clients in view_props_item_with_address rows with the organisation name and address, and
 * wires two actions per row. A tap starts NaqladnoySearchActivity with the client's name and
 * requisite id as extras. A long press starts RemainderActivity with the id alone. The list is
 * held by reference, so later changes show only after the owner notifies the adapter.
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

import java.util.ArrayList;

import uz.a1dealer.models.naqladnoy.Naqladnoy;
import uz.a1dealer.views.activity.NaqladnoySearchActivity;
import uz.a1dealer.views.activity.RemainderActivity;
import uz.a1tech.a1dealer.debug.R;

/**
 * Lists the clients: a tap opens the client's waybills (NaqladnoySearchActivity), a long tap the
 * client's act of reconciliation (RemainderActivity).
 */
public class NaqladnoyAdapter extends RecyclerView.Adapter<NaqladnoyAdapter.MyViewHolder> {

    private final ArrayList<Naqladnoy> mList;

    public NaqladnoyAdapter(Context context, ArrayList<Naqladnoy> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated from the parent's context, so the row takes the theme of the screen holding the
        // list.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_props_item_with_address, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Naqladnoy naqladnoy = mList.get(position);
        holder.tvOrgName.setText(naqladnoy.getOrgName());
        holder.tvAddress.setText(naqladnoy.getAddress());

        // Listeners are set on every bind so a recycled row opens the client it now shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), NaqladnoySearchActivity.class);
            intent.putExtra("orgName", naqladnoy.getOrgName());
            // The id travels as an int extra under the key rekvizitId; the receiving screen must
            // read it as an int.
            intent.putExtra("rekvizitId", naqladnoy.getRekvizitId().intValue());
            v.getContext().startActivity(intent);
        });
        holder.itemView.setOnLongClickListener(v -> {
            Intent intent = new Intent(v.getContext(), RemainderActivity.class);
            intent.putExtra("rekvizitId", naqladnoy.getRekvizitId().intValue());
            v.getContext().startActivity(intent);
            // Returning true consumes the long press, so the ordinary click does not also fire and
            // open the waybill search.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrgName, tvAddress;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The generic title and subtitle ids of the shared row layout hold the organisation
            // name and address.
            tvOrgName = itemView.findViewById(R.id.tvTitle);
            tvAddress = itemView.findViewById(R.id.tvSubTitle);
        }
    }
}
