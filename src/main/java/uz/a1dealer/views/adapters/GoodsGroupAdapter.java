/*
 * Adapts a list of goods groups for a ListView, one view_goods_item_new row per group showing its
 * name. Each row's click calls the listener with the group at that row, so the screen that
 * supplies the listener decides what a selection does.
 */
package uz.a1dealer.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import uz.a1dealer.models.GoodsGroup;
import uz.a1tech.a1dealer.debug.R;

/**
 * ListView adapter over goods group names; a tap hands the group to the listener.
 */
public class GoodsGroupAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<GoodsGroup> list;
    private final GoodsGroupAdapterListener listener;

    public GoodsGroupAdapter(Context context, List<GoodsGroup> list, GoodsGroupAdapterListener listener) {
        this.list = list;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public GoodsGroup getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the group's own id, not its position in the list.
        return list.get(i).id;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final GoodsGroup goodsGroup = getItem(i);
        // ListView hands back a recycled row when it has one; only when it has none is a new row
        // inflated.
        if (view == null)
            view = inflater.inflate(R.layout.view_goods_item_new, viewGroup, false);

        ((TextView) view.findViewById(R.id.tvTitle)).setText(goodsGroup.name);
        // The click listener is set again on every call, so a recycled row reports the group it
        // now shows, not the one it was first built for.
        view.setOnClickListener(v -> listener.onGoodsGroupSelected(goodsGroup));
        return view;
    }

    public interface GoodsGroupAdapterListener {
        void onGoodsGroupSelected(GoodsGroup goodsGroup);
    }
}
