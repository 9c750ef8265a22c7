package uz.a1dealer.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Names the agent gave to receipts, kept in preferences by waybill id.
 */
public class ReceiptNameManager {

    private final SharedPreferences preferences;

    public ReceiptNameManager(Context context) {
        preferences = context.getSharedPreferences("receipt_names", Context.MODE_PRIVATE);
    }

    /** The name of the receipt, or null when it has none. */
    public String get(String waybillId) {
        return preferences.getString(waybillId, null);
    }

    public Set<String> getAllKeys() {
        return new HashSet<>(preferences.getAll().keySet());
    }

    public void remove(String waybillId) {
        preferences.edit().remove(waybillId).apply();
    }
}
