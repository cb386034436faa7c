/*
 * Opens the app's database through DataBaseHelper under Robolectric and checks what QueryHandler
 * gives back for the shipped rows. It covers the home menu in two languages, name search, the
 * count and list of a topic, and the first match for a name. The first test relies on no copy
 * existing before its first open. The second test shows that a second helper leaves an existing
 * copy untouched.
 */
package com.welnotra.ziaebakhush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;

import com.welnotra.ziaebakhush.ui.data.real.DataBaseHelper;
import com.welnotra.ziaebakhush.ui.data.real.QueryHandler;
import com.welnotra.ziaebakhush.ui.models.DetailedList;
import com.welnotra.ziaebakhush.ui.models.Find_model;
import com.welnotra.ziaebakhush.ui.models.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * DataBaseHelper's copy of the shipped database, and the QueryHandler rules the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new helper, and getWritableDatabase opens the copied file, so once this
     * returns the copy is in place.
     */
    private SQLiteDatabase open() throws Exception {
        return new DataBaseHelper(context).getWritableDatabase();
    }

    @Test
    public void firstHelperCopiesTheAssetWhereItIsOpened() throws Exception {
        // getDatabasePath only names the file in the app's databases folder without creating it,
        // so exists() tells whether the helper put it there.
        File copy = context.getDatabasePath("ziaebakhshish.sqlite");
        assertFalse(copy.exists());
        SQLiteDatabase db = open();
        assertTrue(copy.exists());

        List<String> ur = new ArrayList<>();
        List<String> en = new ArrayList<>();
        // Each row is joined as id and name, so one list comparison checks order, ids and the
        // language's names together. Both languages give the same three ids.
        for (Home home : QueryHandler.getHomeMenu(db, "ur")) ur.add(home.getId() + " " + home.getCat_name());
        for (Home home : QueryHandler.getHomeMenu(db, "en")) en.add(home.getId() + " " + home.getCat_name());
        assertEquals(List.of("37 موضوعات", "38 شاعر", "50 دیوان"), ur);
        assertEquals(List.of("37 Category", "38 Poet", "50 Dewan"), en);
    }

    @Test
    public void secondHelperFindsTheFileAndCopiesNothing() throws Exception {
        open().close();
        File copy = context.getDatabasePath("ziaebakhshish.sqlite");
        // Sets a known modification time. If the second helper rewrote the file, lastModified
        // would change and the last assert would fail.
        assertTrue(copy.setLastModified(1_000_000L));
        // Only the constructor runs here, and no database is opened.
        new DataBaseHelper(context);
        assertEquals(1_000_000L, copy.lastModified());
    }

    @Test
    public void modelListSearchesUrduKalamInTheIdRangeOnly() throws Exception {
        SQLiteDatabase db = open();
        // Product 90 is named with the word too, but lies below 113.
        List<Integer> ids = new ArrayList<>();
        for (Find_model hit : QueryHandler.getModelList(db, "روشنی")) ids.add(hit.getId());
        assertEquals(List.of(1001, 1002, 1005), ids);
        // English names hold "Light", but the language is fixed to 'ur'.
        assertTrue(QueryHandler.getModelList(db, "Light").isEmpty());
    }

    /**
     * Three kalam times two names gives 6, not 3, so the count is taken over the joined rows
     * rather than over distinct kalam.
     */
    @Test
    public void homeMenuListCountMultipliesByTheNamesLanguages() throws Exception {
        // Topic 201 has three kalam and a name in two languages.
        assertEquals(Integer.valueOf(6), QueryHandler.getHomeMenuListCount(open(), 201));
    }

    @Test
    public void modelIsTheFirstMatchingMasterAndThrowsWithoutOne() throws Exception {
        SQLiteDatabase db = open();
        Find_model found = QueryHandler.getModel(db, "شعبہ");
        assertEquals(231, found.getId());
        assertEquals("شعبہ نعت", found.getName());
        // With no matching row, getModel throws CursorIndexOutOfBoundsException rather than
        // returning null, so callers must only pass names known to exist.
        assertThrows(CursorIndexOutOfBoundsException.class, () -> QueryHandler.getModel(db, "nowhere"));
    }

    @Test
    public void detailedScreenKeepsOnlyPublishedKalam() throws Exception {
        SQLiteDatabase db = open();
        // Topic 201 links kalam 1001, 1002 and 1006, whose status is 0.
        List<Integer> ids = new ArrayList<>();
        for (DetailedList kalam : QueryHandler.getDetailedScreen(db, 201, "ur")) ids.add(kalam.getProduct_id());
        assertEquals(List.of(1001, 1002), ids);
        // The count keeps the same status rule as the list: 1006 is left out of both, giving 2.
        assertEquals(Integer.valueOf(2), QueryHandler.getDetailedScreenCount(db, 201, "ur"));
    }
}
