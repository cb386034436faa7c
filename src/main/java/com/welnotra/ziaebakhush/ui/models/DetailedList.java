package com.welnotra.ziaebakhush.ui.models;

/**
 * One kalam in an item's list: its name and its product id.
 */
public class DetailedList {
    private String pro_nav_name;
    private int product_id;

    public String getPro_nav_name() {
        return pro_nav_name;
    }

    public void setPro_nav_name(String pro_nav_name) {
        this.pro_nav_name = pro_nav_name;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }
}
