/*
 * Feeds Goods items to a list-style AdapterView. Each row shows the name, the price formatted by
 * Utilities.formatMoney with a so'm suffix, and the remainder formatted by Utilities.formatAmount
 * inside parentheses. A tap hands that Goods to the GoodsAdapterListener, and item ids come from
 * each Goods id field.
 */
package uz.a1dealer.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import uz.a1dealer.models.Goods;
import uz.a1dealer.util.Utilities;
import uz.a1tech.a1dealer.debug.R;

public class GoodsAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<Goods> list;
    private final GoodsAdapterListener listener;

    public GoodsAdapter(Context context, List<Goods> list, GoodsAdapterListener listener) {

        this.list = list;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Goods getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The int id is widened to long, so the AdapterView reports the model id in its item
        // callbacks rather than the position.
        return list.get(i).id;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final Goods goods = getItem(i);

        // A recycled row arrives as view and is refilled in place; a new row is inflated only when
        // view is null.
        if (view == null)
            view = inflater.inflate(R.layout.view_goods_item, viewGroup, false);

        ((TextView) view.findViewById(R.id.tv_title)).setText(goods.name);
        ((TextView) view.findViewById(R.id.tv_subTitle)).setText(Utilities.formatMoney(goods.price, false) + " so'm");
        ((TextView) view.findViewById(R.id.tv_subTitleAmount)).setText("(qoldiq: " +
                Utilities.formatAmount(goods.remainder) + " )");

        // The listener is replaced on every call, so a reused row reports the Goods now at its
        // position, not the one it was first built for.
        view.setOnClickListener(v -> listener.onGoodsSelected(goods));

        return view;
    }

    public interface GoodsAdapterListener {
        void onGoodsSelected(Goods selectedGoods);
    }
}
