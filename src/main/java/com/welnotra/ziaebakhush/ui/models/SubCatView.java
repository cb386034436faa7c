package com.welnotra.ziaebakhush.ui.models;

/**
 * One kalam's text: its name and its HTML description.
 */
public class SubCatView {
    private String name;
    private String description;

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
}
