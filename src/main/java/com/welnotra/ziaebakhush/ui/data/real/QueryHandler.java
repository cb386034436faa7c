/*
 * Reads the app's content from the bundled SQLite database through static queries that keep no
 * state. Each method takes an open SQLiteDatabase from the caller and runs one rawQuery. It then
 * copies each row's columns into a new model object, reads a single row or reads one count, and
 * closes the cursor before returning. The master and product tables are linked through
 * product_master. The master_id values returned by getHomeMenuList and getModel are the ones that
 * getDetailedScreen, getDetailedScreenCount and getAdvancedModelList filter on. The product_id
 * values from the product lists feed getSubCatDetail. Text values such as search terms and
 * language codes are bound as parameters, while integer ids are concatenated into the SQL.
 */
package com.welnotra.ziaebakhush.ui.data.real;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.welnotra.ziaebakhush.ui.models.DetailedList;
import com.welnotra.ziaebakhush.ui.models.Find_model;
import com.welnotra.ziaebakhush.ui.models.Home;
import com.welnotra.ziaebakhush.ui.models.ListItem;
import com.welnotra.ziaebakhush.ui.models.SubCatView;

import java.util.ArrayList;
import java.util.List;

/**
 * There are no fields, so calls share no state and may run in any order. The caller owns the
 * database and its lifetime.
 */
public class QueryHandler {

    //Get Model List
    public static ArrayList<Find_model> getModelList(SQLiteDatabase db, String param){
        // Substring search over Urdu rows. The term is bound twice, once for name and once for
        // desc, and wrapped in % by SQL concatenation, so "nur" matches any name or description
        // containing it. Only product ids from 113 to 26351 inclusive are searched. A null param
        // is bound as the text "null" by String.valueOf.
        ArrayList<Find_model> temp = new ArrayList<>();
        Cursor cursor = db.rawQuery("select product_native.name, product_native.desc, product_native.product_id from product inner join product_native on product.id = product_native.product_id" +
                " where ( product_native.name like '%' || ? || '%' or product_native.desc like '%' || ? || '%' ) AND product_native.lang = 'ur' AND product.id BETWEEN 113 AND 26351 ",
                new String[]{String.valueOf(param), String.valueOf(param)});
        cursor.moveToFirst();
        Log.e("12CursorCheck", cursor.toString());
        // On an empty result, moveToFirst fails and isAfterLast is already true, so the loop body
        // never runs and an empty list is returned. The same pattern holds in every list method
        // below.
        while (!cursor.isAfterLast()){
            Find_model find = new Find_model();
            find.setName(cursor.getString(cursor.getColumnIndex("name")));
            find.setDescription(cursor.getString(cursor.getColumnIndex("desc")));
            find.setId(cursor.getInt(cursor.getColumnIndex("product_id")));
            temp.add(find);
            cursor.moveToNext();
        }
        cursor.close();
        return temp;
    }
    /**
     * Runs the same substring test on products linked through product_master to one master id. It
     * is limited to master rows under parent 100 with type_id 21, status 1 and the given
     * table_type, ordered by master.order_number. The lang filter applies to master_native only,
     * so one result appears for each product_native row of a matching product.
     */
    public static List<Find_model> getAdvancedModelList(SQLiteDatabase db, int tableType, int masterId, String param, String lang){
        ArrayList<Find_model> temp = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT product_native.product_id,product_native.name,product_native.desc FROM master INNER JOIN master_native ON " +
                "master.id = master_native.master_id INNER JOIN product_master ON product_master.master_id = master_native.master_id INNER JOIN product_native ON " +
                "product_native.product_id = product_master.product_id " +
                "WHERE ( product_native.name like '%' || ? || '%' or product_native.desc like '%' || ? || '%' ) AND master.parent = 100 AND master.type_id = 21 AND master_native.lang = ? " +
                "AND master.table_type = "+tableType+" " +
                "AND master.status = 1 AND product_master.master_id = "+masterId+" order by master.order_number ASC",
                new String[]{String.valueOf(param), String.valueOf(param), String.valueOf(lang)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            Find_model find = new Find_model();
            find.setId(cursor.getInt(cursor.getColumnIndex("product_id")));
            find.setName(cursor.getString(cursor.getColumnIndex("name")));
            find.setDescription(cursor.getString(cursor.getColumnIndex("desc")));
            temp.add(find);
            cursor.moveToNext();
        }
        cursor.close();
        return temp;
    }
    /**
     * Returns only the first master_native row SQLite yields whose Urdu name contains the term.
     * With no match, reading the first row throws CursorIndexOutOfBoundsException.
     */
    public static Find_model getModel(SQLiteDatabase db, String param){
        Cursor cursor = db.rawQuery("select master_native.name, master_native.master_id from master_native where master_native.name like '%' || ? || '%' AND master_native.lang = 'ur'",
                new String[]{String.valueOf(param)});
        cursor.moveToFirst();
        Find_model find = new Find_model();
        find.setName(cursor.getString(cursor.getColumnIndex("name")));
        find.setId(cursor.getInt(cursor.getColumnIndex("master_id")));
        cursor.close();
        return find;
    }
    /**
     * Returns the name and description of one product in the given language. The same exception is
     * thrown when no row exists for that id and language.
     */
    public static SubCatView getSubCatDetail(SQLiteDatabase db, int product_id, String lang){
        Cursor cursor = db.rawQuery("select product_native.name, product_native.desc  from product " +
                "inner join product_native on product.id = product_native.product_id where product_native.lang = ? and product_native.product_id ="+product_id,
                new String[]{String.valueOf(lang)});
        cursor.moveToFirst();
        SubCatView list = new SubCatView();
        list.setName(cursor.getString(cursor.getColumnIndex("name")));
        list.setDescription(cursor.getString(cursor.getColumnIndex("desc")));
        cursor.close();
        return list;
    }
    /**
     * Lists product_native rows with status 1 in the given language that are linked to the master
     * id through product_master.
     */
    public static ArrayList<DetailedList> getDetailedScreen(SQLiteDatabase db, int master_id, String lang){
        ArrayList<DetailedList> temp = new ArrayList<>();
        Cursor cursor = db.rawQuery("select product_native.name, product_native.product_id FROM product INNER JOIN product_native ON " +
                "product.id = product_native.product_id INNER JOIN product_master ON product.id = product_master.product_id " +
                "WHERE product_native.lang = ? AND product_master.master_id = "+master_id+" AND product_native.status = 1",
                new String[]{String.valueOf(lang)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            DetailedList list = new DetailedList();
            list.setPro_nav_name(cursor.getString(cursor.getColumnIndex("name")));
            list.setProduct_id(cursor.getInt(cursor.getColumnIndex("product_id")));
            temp.add(list);
            cursor.moveToNext();
        }
        cursor.close();
        return temp;
    }
    /**
     * Uses the same joins and filters as getDetailedScreen, so the count equals that list's size.
     * count(*) always yields one row, so zero matches return 0 instead of failing.
     */
    public static Integer getDetailedScreenCount(SQLiteDatabase db, int master_id, String lang){
        Integer count = 0;
        Cursor cursor = db.rawQuery("select count(*) as total_count FROM product INNER JOIN product_native ON " +
                "product.id = product_native.product_id INNER JOIN product_master ON product.id = product_master.product_id " +
                "WHERE product_native.lang = ? AND product_master.master_id = "+master_id+" AND product_native.status = 1",
                new String[]{String.valueOf(lang)});
        cursor.moveToFirst();
        count = cursor.getInt(cursor.getColumnIndex("total_count"));
        cursor.close();
        return count;
    }
    /**
     * Returns master rows whose parent is 1. There is no ORDER BY, so order is whatever SQLite
     * returns.
     */
    public static ArrayList<Home> getHomeMenu(SQLiteDatabase db, String lang){
        ArrayList<Home> temp = new ArrayList<>();
        Cursor cursor = db.rawQuery("select master.id, master_native.name, master.parent from master INNER JOIN master_native ON master.id = master_native.master_id " +
                "WHERE master.parent = 1 AND master_native.lang = ?", new String[]{String.valueOf(lang)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            Home home = new Home();
            home.setId(cursor.getInt(cursor.getColumnIndex("id")));
            home.setCat_name(cursor.getString(cursor.getColumnIndex("name")));
            home.setParent(cursor.getInt(cursor.getColumnIndex("parent")));
            temp.add(home);
            cursor.moveToNext();
        }
        cursor.close();
        return temp;
    }
    /**
     * The WHERE clause matches getHomeMenuList, so this equals the size of that list. The ORDER BY
     * does not change a count.
     */
    public static Integer getHomeMenuCount(SQLiteDatabase db, int tableType, String lang){
        Integer count = 0;
        Cursor cursor = db.rawQuery("select count(*) as total_count from master INNER JOIN master_native ON master.id = master_native.master_id " +
                "WHERE master.parent = 100 and master.type_id =21 and master_native.lang = ? " +
                "AND master.table_type = "+tableType+" " +
                "AND master.status = 1  order by master.order_number ASC", new String[]{String.valueOf(lang)});
        cursor.moveToFirst();
        count = cursor.getInt(cursor.getColumnIndex("total_count"));
        cursor.close();
        return count;
    }
    /**
     * Lists master rows under parent 100 with type_id 21, status 1 and the given table_type, in
     * order_number order. Each ListItem carries the master_id that the detail queries filter on.
     */
    public static ArrayList<ListItem> getHomeMenuList(SQLiteDatabase db, int tableType, String lang){
        ArrayList<ListItem> temp = new ArrayList<>();
        Cursor cursor = db.rawQuery("select master_native.name, master_native.master_id from master INNER JOIN master_native ON master.id = master_native.master_id " +
                "WHERE master.parent = 100 and master.type_id =21 and master_native.lang = ? " +
                "AND master.table_type = "+tableType+" " +
                "AND master.status = 1  order by master.order_number ASC", new String[]{String.valueOf(lang)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            ListItem item =new ListItem();
            item.setName(cursor.getString(cursor.getColumnIndex("name")));
            item.setMaster_id(cursor.getInt(cursor.getColumnIndex("master_id")));
            temp.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        return temp;
    }
    /**
     * There is no language filter, and the join to master_native counts each product link once per
     * language row of that master. For example, 10 links with 2 language rows give 20.
     */
    public static Integer getHomeMenuListCount(SQLiteDatabase db, int master_id){
        Integer count = 0;
        Cursor cursor = db.rawQuery("select count(*) as total_count from product_master " +
                "inner join master_native on master_native.master_id = product_master.master_id " +
                "where product_master.master_id = "+master_id, null);
        if (cursor != null){
            cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndex("total_count"));
            cursor.close();
        }
        return count;
    }
    /**
     * Counts product_native rows in the given language whose product has type_id 21. Products with
     * no row in that language are not counted.
     */
    public static Integer getTotalKalamCount(SQLiteDatabase db, String lang){
        Integer count = 0;
        Cursor cursor = db.rawQuery("select COUNT(*) as total_count from product_native p INNER JOIN product p1 ON p1.id = p.product_id WHERE p.lang = ?  AND p1.type_id = 21",
                new String[]{String.valueOf(lang)});
        if (cursor != null){
            cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndex("total_count"));
            cursor.close();
        }
        return count;
    }
    /**
     * Lists master rows under parent 100 with type_id 13, table_type 17 and status 1, in
     * order_number order. Rows are mapped to ListItem the same way as in getHomeMenuList.
     */
    public static ArrayList<ListItem> getDepartmentList(SQLiteDatabase db, int tableType, String lang){
        ArrayList<ListItem> temp = new ArrayList<>();
        Cursor cursor = db.rawQuery("select master_native.name, master_native.master_id from master INNER JOIN master_native ON master.id = master_native.master_id " +
                "WHERE master.parent = 100 and master.type_id =13 and master_native.lang = ? " +
                "AND master.table_type = 17 " +
                "AND master.status = 1  order by master.order_number ASC", new String[]{String.valueOf(lang)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()){
            ListItem item =new ListItem();
            item.setName(cursor.getString(cursor.getColumnIndex("name")));
            item.setMaster_id(cursor.getInt(cursor.getColumnIndex("master_id")));
            temp.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        return temp;
    }
}
