package com.welnotra.ziaebakhush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welnotra.ziaebakhush.ui.adapter.MySearchAdapter;
import com.welnotra.ziaebakhush.ui.fragments.DetailContentFragment;
import com.welnotra.ziaebakhush.ui.fragments.SettingSearch;
import com.welnotra.ziaebakhush.ui.models.Find_model;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen, opened from the home tile, on the shipped database.
 */
public class SearchTest extends ScreenTest {

    /** Opens the search screen and types the text. */
    private View open(String text) {
        start(0);
        click(R.id.find_layout);
        assertTrue(current() instanceof SettingSearch);
        View page = current().getView();
        ((EditText) page.findViewById(R.id.search_text)).setText(text);
        return page;
    }

    /** Runs a search with the given button and returns the hits' texts. */
    private List<String> hits(View page, int button) {
        page.findViewById(button).performClick();
        RecyclerView list = list(R.id.search_list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(R.id.search_list, i), R.id.content));
        }
        return texts;
    }

    @Test
    public void wordInSeveralNamesListsEachInBlue() {
        View page = open("روشنی");
        assertEquals(context.getString(R.string.find), title());
        List<String> hits = hits(page, R.id.search_button);
        assertEquals(List.of("...روشنی کا سفر...", "...روشنی کی دعا...", "...روشنی کی صبح..."), hits);
        Spanned first = (Spanned) ((TextView) row(R.id.search_list, 0).findViewById(R.id.content)).getText();
        ForegroundColorSpan blue = first.getSpans(0, first.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.BLUE, blue.getForegroundColor());
        assertEquals("روشنی", first.subSequence(first.getSpanStart(blue), first.getSpanEnd(blue)).toString());
    }

    @Test
    public void wordNearTheEndOfADescriptionShowsTheTextAroundIt() {
        List<String> hits = hits(open("گلاب"), R.id.search_button);
        // The window starts 10 characters before the match and ends with the text.
        assertEquals(List.of("...ھلا ہے اک گلاب ..."), hits);
    }

    @Test
    public void wordFoundNowhereGivesAnEmptyList() {
        assertTrue(hits(open("سمندر"), R.id.search_button).isEmpty());
    }

    @Test
    public void wordOnlyInTheMarkupShowsTheNames() {
        // Five of the kalam have a line break, <br/>, in their description.
        List<String> hits = hits(open("br"), R.id.search_button);
        assertEquals(5, hits.size());
        assertEquals("...روشنی کا سفر...", hits.get(0));
    }

    @Test
    public void emptyFieldListsEveryKalamWithoutFailing() {
        // An empty text matches every Urdu text in the id range: the six kalam and the introduction.
        assertEquals(7, hits(open(""), R.id.search_button).size());
    }

    @Test
    public void searchWithinAnItemFindsOnlyItsKalam() {
        View page = open("روشنی");
        // The poets, then Hasan, who wrote two of the three kalam named with the word.
        ((Spinner) page.findViewById(R.id.category_spinner)).setSelection(1);
        list(R.id.search_list);
        idle();
        Spinner items = page.findViewById(R.id.item_spinner);
        assertEquals(3, items.getCount());
        items.setSelection(1);
        assertEquals(List.of("...روشنی کی دعا...", "...روشنی کی صبح..."), hits(page, R.id.advanced_search_button));
    }

    @Test
    public void tappedHitOpensItsText() {
        hits(open("گلاب"), R.id.search_button);
        tap(row(R.id.search_list, 0));
        assertTrue(current() instanceof DetailContentFragment);
        assertEquals("چاند رات", text(current().getView(), R.id.root_text_view));
    }

    /** Binds one hit whose match lies in its description, and returns the text shown. */
    private String window(String description, String word) {
        Find_model hit = new Find_model();
        hit.setName("name");
        hit.setDescription(description);
        MySearchAdapter adapter = new MySearchAdapter(context, "title", List.of(hit), null, word);
        MySearchAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.mView.content.getText().toString();
    }

    @Test
    public void descriptionWindowsStayInsideTheText() {
        // A match exactly ten characters in, then one near the start of a text shorter than the cut.
        assertEquals("...0123456789word012345...", window("0123456789word0123456789", "word"));
        assertEquals("...word01...", window("012word01", "word"));
    }
}
