/*
 * Drives the app screen by screen with the ScreenTest helpers and Robolectric, from a home tile or
 * drawer entry down to a kalam's text. At each step the tests check the current fragment, the
 * action bar title, row texts, counts, icons and backgrounds. The expected names, verses and
 * counts are those of the database the tests run against. start(0) and start(2) give Urdu titles
 * and start(1) gives English ones, as the expected strings show. openKalam holds the last two
 * steps shared by every path.
 */
package com.welnotra.ziaebakhush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotra.ziaebakhush.ui.fragments.DetailContentFragment;
import com.welnotra.ziaebakhush.ui.fragments.DetailedHomeCatListFragment;
import com.welnotra.ziaebakhush.ui.fragments.DewanFragment;
import com.welnotra.ziaebakhush.ui.fragments.HomeFragment;
import com.welnotra.ziaebakhush.ui.fragments.ItemListFragment;

import org.junit.Test;

/**
 * From each list down to a kalam's text, as a user taps, and back again.
 */
public class BrowseTest extends ScreenTest {

    /** Taps a kalam in the current kalam list and checks that its text shows. */
    private void openKalam(int position, String name, String verse) {
        // The kalam list must be current. position counts that list's rows from 0.
        assertTrue(current() instanceof DetailedHomeCatListFragment);
        tap(row(R.id.list, position));
        assertTrue(current() instanceof DetailContentFragment);
        View page = current().getView();
        assertEquals(name, text(page, R.id.root_text_view));
        // Only part of a verse is checked, since the description is HTML rendered into longer
        // text.
        assertTrue(text(page, R.id.description_view).contains(verse));
    }

    @Test
    public void topicTileLeadsToAKalam() {
        start(0);
        click(R.id.topic_layout);
        assertTrue(current() instanceof ItemListFragment);
        // A title is the name, a space, the count in parentheses, then a trailing space. Here
        // there are 3 topic items.
        assertEquals("موضوعات (3) ", title());
        View hamd = row(R.id.recyclerView, 0);
        assertEquals("حمد", text(hamd, R.id.content));
        // Row counts sit in parentheses with no spaces around them, unlike the title's.
        assertEquals("(6)", text(hamd, R.id.content_count));
        assertEquals(R.drawable.ic_topic_list_color, icon(hamd));
        tap(hamd);
        // The row shows the colored icon before the tap and the plain icon after it.
        assertEquals(R.drawable.ic_topic_list, icon(hamd));
        // The title's 2 and the row's 6 are different counts for the same item. The title's 2
        // comes from getDetailedScreenCount.
        assertEquals("حمد (2) ", title());
        openKalam(0, "روشنی کا سفر", "دلوں میں پیار کا چراغ جلا");

        // Each back pops one fragment, walking from the kalam through the list and items to home.
        back();
        assertTrue(current() instanceof DetailedHomeCatListFragment);
        back();
        assertTrue(current() instanceof ItemListFragment);
        back();
        assertTrue(current() instanceof HomeFragment);
    }

    @Test
    public void poetTileLeadsToAKalamInEnglish() {
        start(1);
        click(R.id.poet_layout);
        assertEquals("Poet (3) ", title());
        // In the English run the note under the item list is visible.
        assertEquals(View.VISIBLE, current().getView().findViewById(R.id.tv_note).getVisibility());
        View hasan = row(R.id.recyclerView, 1);
        assertEquals("Hasan", text(hasan, R.id.content));
        tap(hasan);
        assertEquals(R.drawable.ic_poet_list, icon(hasan));
        assertEquals("Hasan (3) ", title());
        openKalam(1, "Moon Night", "in the garden blooms a rose");
    }

    @Test
    public void dewanTileLeadsToAKalamThroughTheGrid() {
        start(2);
        click(R.id.dewan_layout);
        assertTrue(current() instanceof DewanFragment);
        assertEquals("دیوان (3) ", title());
        // DewanFragment was given 3 columns, matching the three dewans in the title.
        assertEquals(3, ((GridLayoutManager) list(R.id.list).getLayoutManager()).getSpanCount());
        // A dewan without kalam shows (0) here, while a topic item without kalam shows an empty
        // count, as the last test checks.
        assertEquals("(0)", text(row(R.id.list, 2), R.id.content_count));
        View first = row(R.id.list, 0);
        assertEquals("دیوان اول", text(first, R.id.content));
        assertEquals("(6)", text(first, R.id.content_count));
        tap(first);
        assertEquals(R.drawable.ic_book, icon(first));
        // After the tap, the cell's background is a drawable created from circular_layout.
        assertEquals(R.drawable.circular_layout, shadowOf(first.getBackground()).getCreatedFromResId());
        assertEquals("دیوان اول (3) ", title());
        openKalam(2, "دل کی بات", "دل کی بات زباں تک آئی");
    }

    @Test
    public void departmentItemLeadsToAKalamInEnglish() {
        start(1);
        navigate(R.id.nav_department);
        assertTrue(current() instanceof ItemListFragment);
        assertEquals("Department (2) ", title());
        View naat = row(R.id.recyclerView, 0);
        assertEquals("Naat Department", text(naat, R.id.content));
        assertEquals(R.drawable.ic_depart_list_color, icon(naat));
        tap(naat);
        assertEquals(R.drawable.ic_depart_list, icon(naat));
        assertEquals("Naat Department (2) ", title());
        openKalam(1, "Morning of Light", "the birds sang their song");
    }

    @Test
    public void browseScreensOutliveARecreatedActivity() {
        start(0);
        click(R.id.dewan_layout);
        // Recreation rebuilds fragments through their no-argument constructors, so their values
        // must come back from the arguments.
        recreate();
        click(R.id.topic_layout);
        tap(row(R.id.recyclerView, 0));
        tap(row(R.id.list, 0));
        recreate();
        // After the second recreation, home is current, not the kalam list that was open.
        assertTrue(current() instanceof HomeFragment);
    }

    @Test
    public void itemWithoutKalamOpensAnEmptyList() {
        start(0);
        click(R.id.topic_layout);
        // A row that showed a count and is bound again to the item without kalam shows none.
        RecyclerView items = list(R.id.recyclerView);
        // Rebinding the holder at position 0 with item 2's data checks that the old (6) is cleared
        // rather than kept.
        RecyclerView.ViewHolder reused = items.findViewHolderForAdapterPosition(0);
        items.getAdapter().bindViewHolder(reused, 2);
        assertEquals("", text(reused.itemView, R.id.content_count));
        View empty = row(R.id.recyclerView, 2);
        assertEquals("", text(empty, R.id.content_count));
        tap(empty);
        // منقبت has no kalam, so its title count is 0.
        assertEquals("منقبت (0) ", title());
        // The kalam list still opens but has no rows.
        assertEquals(0, list(R.id.list).getAdapter().getItemCount());
    }
}
