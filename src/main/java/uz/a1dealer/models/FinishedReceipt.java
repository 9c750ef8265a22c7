/*
 * Holds one completed receipt: its id, hodimName, total summa, sana string and the list of
 * MahsulotModel lines, all set in the constructor. It implements Serializable so it can be passed
 * whole, which works because MahsulotModel is Serializable too.
 */
package uz.a1dealer.models;

import java.io.Serializable;
import java.util.List;

public class FinishedReceipt implements Serializable {
    private int id;
    private String hodimName;
    private double summa;
    private String sana;
    private List<MahsulotModel> products;

    public FinishedReceipt(int id, String hodimName, double summa, String sana, List<MahsulotModel> mahsulotlar) {
        this.id = id;
        this.summa = summa;
        this.hodimName = hodimName;
        this.sana = sana;
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // here.
        this.products = mahsulotlar;
    }

    public int getId() {
        return id;
    }

    public String getHodimName() {
        return hodimName;
    }

    public List<MahsulotModel> getProducts() {
        return products;
    }

    public double getSumma() {
        return summa;
    }

    public String getSana() {
        return sana;
    }

    public void setProducts(List<MahsulotModel> products) {
        this.products = products;
    }
}
