package com.welnotra.ziaebakhush.ui.models;

/**
 * One search hit (or master found by name): its name, its description and its id.
 */
public class Find_model {
    private String name;
    private String description;
    private int id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
