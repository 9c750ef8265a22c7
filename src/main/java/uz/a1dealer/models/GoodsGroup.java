/*
 * Named group of goods whose equality depends on id alone.
 */
package uz.a1dealer.models;

import java.util.List;

public class GoodsGroup {
    public int id;
    public String name;
    public List<Goods> goodsList;


    @Override
    public boolean equals(Object obj) {
        // Null or a non-group object falls through to Object.equals, which returns false for both.
        if (obj == null || !(obj instanceof  GoodsGroup)) return super.equals(obj);

        return id == ((GoodsGroup) obj).id;
    }
}
