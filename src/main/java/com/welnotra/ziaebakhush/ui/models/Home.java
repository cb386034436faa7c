package com.welnotra.ziaebakhush.ui.models;

/**
 * One home-menu entry (master row with parent 1): its id, its name in one language and its parent.
 */
public class Home {
    private int id;
    private String cat_name;
    private int parent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }
}
