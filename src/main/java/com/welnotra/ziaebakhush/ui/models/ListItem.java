package com.welnotra.ziaebakhush.ui.models;

/**
 * One item of a home category or department: its name and its master id.
 */
public class ListItem {
    private String name;
    private int master_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMaster_id() {
        return master_id;
    }

    public void setMaster_id(int master_id) {
        this.master_id = master_id;
    }
}
