/*
 * Callback that receives the goods group the user picked.
 */
package uz.a1dealer.views.dialogs;

import uz.a1dealer.models.GoodsGroup;

public interface GoodsGroupPickerListener {
    void onSelectGoodsGroup(GoodsGroup goodsGroup);
}
