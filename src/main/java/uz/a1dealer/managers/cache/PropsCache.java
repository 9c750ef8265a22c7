/*
 * Holds a list of Props in memory. The list is created empty on first request and dropped by
 * cleanup, so the next getPropsList starts again from an empty list.
 */
package uz.a1dealer.managers.cache;

import java.util.ArrayList;
import java.util.List;

import uz.a1dealer.models.Props;

public class PropsCache {
    private List<Props> propsList;

    public PropsCache() {
    }

    /**
     * Returns the live list, so callers add to and read from it directly.
     */
    public List<Props> getPropsList() {
        if (propsList == null) {
            propsList = new ArrayList<>();
        }

        return propsList;
    }

    public void cleanup() {
        propsList = null;
    }
}
