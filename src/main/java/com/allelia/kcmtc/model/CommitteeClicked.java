package com.allelia.kcmtc.model;

/**
 * Records three ints named parent, child and flag, fixed in the constructor and read through
 * getters. There are no setters, so an instance never changes after creation.
 */
public class CommitteeClicked {
    private int parent, child, flag;

    public CommitteeClicked(int parent, int child, int flag) {
        this.parent = parent;
        this.child = child;
        this.flag = flag;
    }


    public int getParent() {
        return parent;
    }

    public int getFlag() {
        return flag;
    }

    public int getChild() {
        return child;
    }
}
