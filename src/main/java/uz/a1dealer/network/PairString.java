/*
 * String key/value pair whose toString joins both parts with no separator, so ("id", "5") prints
 * "id5".
 */
package uz.a1dealer.network;

import android.util.Pair;

public class PairString extends Pair<String, String> {
    public PairString(String first, String second) {
        super(first, second);
    }

    @Override
    public String toString() {
        return first + second;
    }
}
