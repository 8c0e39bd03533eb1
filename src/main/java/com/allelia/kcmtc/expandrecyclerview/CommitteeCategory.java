package com.allelia.kcmtc.expandrecyclerview;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

/**
 * A committee category with its members; the adapter shows it as a row that expands to them.
 */
public class CommitteeCategory implements Parent<CommitteeMemberData> {
    private String name;
    private ArrayList<CommitteeMemberData> members;
    private boolean initiallyExpanded;

    /**
     * The members list is kept as given and served as the child list.
     */
    public CommitteeCategory(String name, ArrayList<CommitteeMemberData> members, boolean initiallyExpanded) {
        this.name = name;
        this.members = members;
        this.initiallyExpanded = initiallyExpanded;
    }

    public String getName() {
        return name;
    }

    @Override
    public List<CommitteeMemberData> getChildList() {
        // Returns the stored list itself, so changes to it change what the adapter shows.
        return members;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Sets whether the category starts opened.
        return initiallyExpanded;
    }
}
