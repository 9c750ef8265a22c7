/*
 * One order line linking a Goods item to an amount, prices, a payment method and a props id.
 */
package uz.a1dealer.models;

public class Order {
    public int id;
    public Goods goods;
    public float amount;
    public double price;
    public int paymentMethod;
    public int unitTypeId;
    public int userId;
    public int propsId;
    public double kelganNarxi;
    public double chegirmaNarxi;

    @Override
    public boolean equals(Object obj) {
        // Null or anything that is not an Order is unequal; two Orders match when their ids match,
        // whatever else differs.
        if (obj == null || !(obj instanceof Order)) return super.equals(obj);

        return id == ((Order) obj).id;
    }
}
