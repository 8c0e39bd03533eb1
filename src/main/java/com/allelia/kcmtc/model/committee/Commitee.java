package com.allelia.kcmtc.model.committee;

import java.util.List;

/**
 * One committee category with its positions; the sort order arrives as a string.
 */
public class Commitee {

    /**
     * A string, so sorting it as text puts "10" before "9"; AutoUpdate stores it unparsed.
     */
    private String cat_sort_order;

    private String id;

    private String name;

    private List<Position> position;

    public String getCat_sort_order() {
        return cat_sort_order;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Position> getPosition() {
        return position;
    }
}
