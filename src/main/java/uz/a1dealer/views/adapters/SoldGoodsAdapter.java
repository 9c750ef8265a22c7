/*
 * Lists sold products with the name, the price after discount and the quantity, and gives each row
 * a button that passes its MahsulotModel to a moreIconClickListener. Rows are read straight from
 * the list given to the constructor, which the adapter keeps by reference, so changes the caller
 * makes to that list appear once the caller notifies the adapter.
 */
package uz.a1dealer.views.adapters;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

import uz.a1dealer.models.MahsulotModel;
import uz.a1dealer.util.Utilities;
import uz.a1tech.a1dealer.debug.R;

public class SoldGoodsAdapter extends RecyclerView.Adapter<SoldGoodsAdapter.SoldGoodsViewHolder> {

    private final List<MahsulotModel> soldProductsList;
    private final moreIconClickListener moreIconClickListener;

    public SoldGoodsAdapter(List<MahsulotModel> soldProductsList, moreIconClickListener itemListener)
    {
        this.soldProductsList = soldProductsList;
        this.moreIconClickListener = itemListener;
    }

    @NonNull
    @Override
    public SoldGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_item, parent, false);
        return new SoldGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SoldGoodsViewHolder holder, int position)
    {
        MahsulotModel mahsulot = soldProductsList.get(position);

        holder.productName.setText(mahsulot.getNomi());

        // The shown price is sale price minus discount price, for example 10000 minus 1500 gives
        // 8500, passed through Utilities.formatMoney and inserted into the c_price string
        // resource.
        String summa = StringUtils.getString(R.string.c_price, Utilities.formatMoney(mahsulot.getSotuvNarxi() - mahsulot.getChegirmaNarxi(), false));
        // The quantity is converted to float because formatAmount is called with a float argument.
        String quantity = Utilities.formatAmount((float) mahsulot.getMiqdori());
        String productDetails = summa + "   (miqdori: " + quantity + ")";

        holder.productDetails.setText(productDetails);
        holder.productDetails.setTextColor(Color.LTGRAY);

        holder.btnMoreInfo.setOnClickListener(v -> {
            // The listener may be null, in which case the button does nothing when tapped.
            if (moreIconClickListener != null) {
                moreIconClickListener.onMoreInfoClick(mahsulot);
            }
        });

    }

    @Override
    public int getItemCount()
    {
        // RecyclerView calls this method often, so both log lines repeat during layout and
        // scrolling, not just when the list changes.
        Log.d("SOLD_PRODUCTS_LIST", "Size: " + soldProductsList.size());
        System.out.println("size of adapter: " + soldProductsList.size());
        return soldProductsList.size();
    }

    static class SoldGoodsViewHolder extends RecyclerView.ViewHolder {

        TextView productName;
        TextView productDetails;
        ImageButton btnMoreInfo;

        public SoldGoodsViewHolder(@NonNull View itemView)
        {
            super(itemView);

            productName = itemView.findViewById(R.id.textProductName);
            productDetails = itemView.findViewById(R.id.textSummaAndQuantity);
            btnMoreInfo = itemView.findViewById(R.id.moreOptions);

        }
    }

    public interface moreIconClickListener {
        void onMoreInfoClick(MahsulotModel product);
    }
}
