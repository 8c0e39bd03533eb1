package com.allelia.kcmtc.util;

import java.util.ArrayList;

/**
 * Holds the prayer group ids chosen in the directory's filter (FilterAdapter, ParishDirectory).
 */
public class Singleton {
    private static Singleton instance;
    public ArrayList<String> filterData = new ArrayList<>();

    /**
     * Every caller shares this one instance, so a change made to filterData in one screen shows in
     * the others.
     */
    public static Singleton getInstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }
}
