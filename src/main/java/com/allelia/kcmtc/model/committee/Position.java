/*
 * One named position with an id, a text pos_sort_order and the list of CommitteeMember entries
 * attached to it.
 */
package com.allelia.kcmtc.model.committee;

import java.util.List;

public class Position {

    /**
     * As text, values compare lexicographically, so "10" sorts before "2".
     */
    private String pos_sort_order;

    private String id;

    private String name;

    private List<CommitteeMember> member;


    public String getPos_sort_order() {
        return pos_sort_order;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CommitteeMember> getMember() {
        return member;
    }
}
