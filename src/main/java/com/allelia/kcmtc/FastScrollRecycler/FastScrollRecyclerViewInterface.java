package com.allelia.kcmtc.FastScrollRecycler;

import java.util.HashMap;

/**
 * Implemented by adapters that FastScrollRecyclerViewItemDecoration indexes: letter to the list
 * position it jumps to.
 */
public interface FastScrollRecyclerViewInterface {
    /**
     * May return null; the decoration then draws nothing and takes no touches.
     */
    HashMap<String, Integer> getMapIndex();
}
