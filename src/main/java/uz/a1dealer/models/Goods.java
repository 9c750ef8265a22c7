/*
 * Describes one product with its stock remainder, prices and vendor code, and builds a display
 * name that appends the vendor code.
 */
package uz.a1dealer.models;

import java.io.Serializable;

public class Goods implements Serializable {
    public int id;
    public int goodsId;
    public int agentGoodsId;
    public int groupId;
    public String name;
    public int unitTypeId;
    public float remainder;
    public float kelganNarxi;
    public float price;
    public String vendorCode;
    public String imageName;
    private String nameWithVendorCode;

    public String getNameWithVendorCode() {
        // The display name is built once and cached, so later changes to name or vendorCode are
        // not reflected.
        if (nameWithVendorCode != null) return nameWithVendorCode;

        // vendorCode must be non-null on the first call; e.g. name Tea and code A12 give Tea
        // (A12), while an empty code gives just Tea.
        if (!vendorCode.isEmpty()) {
            nameWithVendorCode = name + " (" + vendorCode + ")";
        } else {
            nameWithVendorCode = name;
        }

        return nameWithVendorCode;
    }
}
