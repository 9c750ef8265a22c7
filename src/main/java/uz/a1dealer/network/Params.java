/*
 * Collects request parameters as an ordered list of string pairs. Numbers are converted with
 * String.valueOf, so a null number becomes the text "null". A file stores its absolute path as the
 * value and also records its key in a separate list, which hasFiles and isFileParam consult so
 * that a sender can tell paths from plain values.
 */
package uz.a1dealer.network;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Params {

    private final List<String> files = new ArrayList<>();
    private final List<PairString> nameValuePairs = new ArrayList<>();

    public void put(String key, String value) {
        nameValuePairs.add(new PairString(key, value));
    }

    public void put(String key, Integer value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, Long value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, Double value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, Float value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        if (file != null) {
            files.add(key);
            put(key, file.getAbsolutePath());
        }
    }

    /**
     * Each element adds its own pair under the same key, so keys may repeat. A null collection or
     * a null file adds nothing.
     */
    public void put(String key, Collection<? extends Serializable> collection) {
        if (collection != null) {
            for (Serializable serializable : collection) {
                put(key, String.valueOf(serializable));
            }
        }
    }

    public boolean hasFiles() {
        return files.size() > 0;
    }

    public boolean isFileParam(String paramName) {
        return files.contains(paramName);
    }

    public List<PairString> getNameValuePairs() {
        return nameValuePairs;
    }
}
