// Stand-in for com.chauthai.swipereveallayout.ViewBinderHelper, not served by the Maven registry.
package com.chauthai.swipereveallayout;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the open/closed state of SwipeRevealLayouts in a RecyclerView by item id, so a recycled
 * layout shows the state of the item it is bound to.
 */
public class ViewBinderHelper {
    private static final String BUNDLE_OPEN_IDS = "ViewBinderHelper_openIds";

    private final Set<String> openIds = new LinkedHashSet<>();
    private final Map<String, SwipeRevealLayout> layoutsById = new HashMap<>();
    private boolean openOnlyOne;

    /** With true, opening one layout closes the others. */
    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    public void bind(SwipeRevealLayout layout, String id) {
        layoutsById.values().remove(layout);
        layoutsById.put(id, layout);
        layout.setStateListener((l, opened) -> {
            String boundId = idOf(l);
            if (boundId == null) {
                return;
            }
            if (opened) {
                if (openOnlyOne) {
                    closeOthers(boundId);
                }
                openIds.add(boundId);
            } else {
                openIds.remove(boundId);
            }
        });
        if (openIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    public void closeLayout(String id) {
        openIds.remove(id);
        SwipeRevealLayout layout = layoutsById.get(id);
        if (layout != null) {
            layout.close(true);
        }
    }

    public void saveStates(Bundle outState) {
        if (outState != null) {
            outState.putStringArrayList(BUNDLE_OPEN_IDS, new ArrayList<>(openIds));
        }
    }

    public void restoreStates(Bundle inState) {
        if (inState == null || !inState.containsKey(BUNDLE_OPEN_IDS)) {
            return;
        }
        openIds.clear();
        ArrayList<String> ids = inState.getStringArrayList(BUNDLE_OPEN_IDS);
        if (ids != null) {
            openIds.addAll(ids);
        }
    }

    private void closeOthers(String keepId) {
        for (String id : new ArrayList<>(openIds)) {
            if (!id.equals(keepId)) {
                closeLayout(id);
            }
        }
    }

    private String idOf(SwipeRevealLayout layout) {
        for (Map.Entry<String, SwipeRevealLayout> entry : layoutsById.entrySet()) {
            if (entry.getValue() == layout) {
                return entry.getKey();
            }
        }
        return null;
    }
}
