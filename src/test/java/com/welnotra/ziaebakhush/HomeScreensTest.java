/*
 * Drives HomeActivity through ScreenTest's helpers as a user would: home tiles, drawer items, the
 * introduction page and the settings screen. The value passed to start picks the stored language:
 * 0 stores nothing and Urdu is shown, 1 English, 2 Urdu. Screens change through the activity's
 * fragment container, so each check reads the current fragment after the main looper is idled.
 * Language changes are followed by starting the intent HomeActivity sent, since only a new
 * activity reads the stored setting.
 */
package com.welnotra.ziaebakhush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.welnotra.ziaebakhush.ui.activities.HomeActivity;
import com.welnotra.ziaebakhush.ui.fragments.DewanFragment;
import com.welnotra.ziaebakhush.ui.fragments.HomeFragment;
import com.welnotra.ziaebakhush.ui.fragments.IntroFragment;
import com.welnotra.ziaebakhush.ui.fragments.ItemListFragment;
import com.welnotra.ziaebakhush.ui.fragments.SettingFragment;
import com.welnotra.ziaebakhush.ui.fragments.SettingSearch;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Home, the drawer, the introduction and the settings, through HomeActivity.
 */
public class HomeScreensTest extends ScreenTest {

    /**
     * The department item's title shows which language the drawer was built in.
     */
    private String department() {
        return drawer().getMenu().findItem(R.id.nav_department).getTitle().toString();
    }

    @Test
    public void homeShowsTheEntriesAndOpensEachScreen() {
        // With nothing stored, the screens come up in Urdu, as the names below show.
        start(0);
        assertEquals(context.getString(R.string.home_title), title());
        View home = current().getView();
        assertEquals("موضوعات", text(home, R.id.topic_text_view));
        assertEquals("شاعر", text(home, R.id.poet_text_view));
        assertEquals("دیوان", text(home, R.id.dewan_text_view));
        // Each of the three entries lists three items.
        assertEquals("(3)", text(home, R.id.topic_text_view_count));
        assertEquals("(3)", text(home, R.id.poet_text_view_count));
        assertEquals("(3)", text(home, R.id.dewan_text_view_count));
        // The total ends with 6, the number of kalam in the shipped database.
        assertTrue(text(home, R.id.total_kalam_count).trim().endsWith(" 6"));

        // Tiles and expected screens are paired by index. back() after each returns home, so the
        // next tile exists to click.
        int[] tiles = {R.id.topic_layout, R.id.poet_layout, R.id.dewan_layout, R.id.find_layout};
        Class<?>[] screens = {ItemListFragment.class, ItemListFragment.class, DewanFragment.class, SettingSearch.class};
        for (int i = 0; i < tiles.length; i++) {
            click(tiles[i]);
            assertEquals(screens[i], current().getClass());
            back();
        }
        // Settings is an options-menu item, not a drawer item, so it is clicked through the
        // activity's menu.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertTrue(current() instanceof SettingFragment);
    }

    @Test
    public void drawerFollowsTheLanguageAndOpensItsScreens() {
        start(0);
        assertEquals("شعبہ جات", department());
        // Urdu lays the window out right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.getWindow().getDecorView().getLayoutDirection());
        navigate(R.id.nav_intr);
        assertTrue(current() instanceof IntroFragment);
        navigate(R.id.nav_department);
        assertTrue(current() instanceof ItemListFragment);
        navigate(R.id.nav_home);
        assertTrue(current() instanceof HomeFragment);

        // Nothing here resolves the website's page: nothing happens.
        navigate(R.id.nav_web);
        // null means no activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.brightsite.example/ur/contact-us"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a handler for exactly this view intent, so the contact item now has an
        // activity to start and the sent intent can be checked.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(page, browser);
        navigate(R.id.nav_conatact_us);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(page.getData(), sent.getData());

        DrawerLayout drawerLayout = activity.findViewById(R.id.drawer_layout);
        drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, back closes it instead of leaving the screen.
        back();
        // The drawer slides shut; a frame drawn after the slide's time lets it settle.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // computeScroll moves the drawer's slide to its end once the clock has moved, and idle
        // then runs what the close posted.
        drawerLayout.computeScroll();
        idle();
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
        assertTrue(current() instanceof HomeFragment);
        // Back pops screens in the reverse order of the drawer picks: department list, then
        // introduction.
        back();
        assertTrue(current() instanceof ItemListFragment);
        back();
        assertTrue(current() instanceof IntroFragment);

        // start(1) stores English before the new activity is built, so its drawer comes up in
        // English.
        start(1);
        assertEquals("Department", department());
    }

    /**
     * Sends a two-finger event with both pointers at y 0 and the first at x 0, so the distance
     * between the fingers equals spread.
     */
    private static void pinch(View view, int action, float spread) {
        MotionEvent.PointerProperties[] pointers = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            pointers[i] = new MotionEvent.PointerProperties();
            pointers[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i * spread;
        }
        // Times, meta state, device and source are all zero, so only the action and the pointer
        // positions differ between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 2, pointers, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void introductionShowsItsTextAndPinchZooms() {
        start(0);
        navigate(R.id.nav_intr);
        assertEquals("تعارف", title());
        View page = current().getView();
        assertEquals("تعارف", text(page, R.id.root_text_view));
        assertTrue(text(page, R.id.description_view).contains("اس ایپ میں اردو اور انگریزی کلام"));

        TextView description = page.findViewById(R.id.description_view);
        // One sp in pixels for this display, so text sizes can be compared as sp multiples.
        float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, context.getResources().getDisplayMetrics());
        // The description starts at 19 sp.
        assertEquals(19 * sp, description.getTextSize(), 0.01);
        // The second finger goes down 100 px from the first, then moves to 300 px: twice the ratio.
        pinch(description, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100);
        pinch(description, MotionEvent.ACTION_MOVE, 300);
        // This zoom raises the size to 20 sp without showing a toast.
        assertEquals(20 * sp, description.getTextSize(), 0.01);
        assertNull(ShadowToast.getTextOfLatestToast());
        // A far wider spread gives the larger size asserted next and the toast.
        pinch(description, MotionEvent.ACTION_MOVE, 2000);
        assertEquals((18 + 47.504753f) * sp, description.getTextSize(), 0.01);
        assertEquals("Text is zoom enough to see", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the settings, checks the current language's button and picks the other one. */
    private HomeActivity switchLanguage(int checked, int other, int stored) {
        // The current language's button must be checked before the other is clicked.
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        View page = current().getView();
        assertTrue(((RadioButton) page.findViewById(checked)).isChecked());
        page.findViewById(other).performClick();
        // LANG holds 1 for English and 2 for Urdu, the same values start writes.
        assertEquals(stored, context.getSharedPreferences("LANGUAGE_TYPE", Context.MODE_PRIVATE).getInt("LANG", 0));
        // Picking a language starts HomeActivity again. Building the next activity from that
        // intent lets it read the new setting.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        return start(restart);
    }

    @Test
    public void settingsStoreTheLanguageAndRestartHome() {
        start(0);
        // Kept for comparison: the English topic name is drawn at a smaller size than the Urdu
        // one.
        float urduSize = ((TextView) activity.findViewById(R.id.topic_text_view)).getTextSize();

        switchLanguage(R.id.urdu, R.id.english, 1);
        assertEquals("Kalam", title());
        assertEquals("Department", department());
        TextView topic = current().getView().findViewById(R.id.topic_text_view);
        assertEquals("Category", topic.getText().toString());
        assertTrue(topic.getTextSize() < urduSize);

        switchLanguage(R.id.english, R.id.urdu, 2);
        assertEquals("کلام", title());
        // Switching to Urdu also sets the JVM's default Locale.
        assertEquals("ur", Locale.getDefault().getLanguage());
        assertEquals("شعبہ جات", department());
        assertEquals("موضوعات", text(current().getView(), R.id.topic_text_view));

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertTrue(current() instanceof SettingFragment);
        // action_back leaves settings for home.
        shadowOf(activity).clickMenuItem(R.id.action_back);
        assertTrue(current() instanceof HomeFragment);
    }

    @Test
    public void screensOutliveARecreatedActivity() {
        // Each screen is made again from its arguments, then the activity puts home in its place.
        start(0);
        // Each recreate comes after a different screen: home, introduction, settings and a topic
        // list.
        recreate();
        navigate(R.id.nav_intr);
        recreate();
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        recreate();
        click(R.id.topic_layout);
        recreate();
        assertTrue(current() instanceof HomeFragment);
        assertEquals(context.getString(R.string.home_title), title());
    }
}
