package com.welnotra.ziaebakhush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.welnotra.ziaebakhush.ui.activities.HomeActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts HomeActivity as the app does and works its screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    protected final Context context = RuntimeEnvironment.getApplication();
    protected HomeActivity activity;
    private ActivityController<HomeActivity> controller;

    /** lang is what SettingFragment stores under LANG: 2 Urdu, 1 English, 0 nothing stored. */
    protected HomeActivity start(int lang) {
        if (lang != 0) {
            context.getSharedPreferences("LANGUAGE_TYPE", Context.MODE_PRIVATE).edit().putInt("LANG", lang).commit();
        }
        return start(new Intent(context, HomeActivity.class));
    }

    protected HomeActivity start(Intent intent) {
        controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        activity = controller.get();
        return activity;
    }

    /** Destroys and makes the activity again, as a rotation does: the fragments come back empty. */
    protected void recreate() {
        activity = controller.recreate().get();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Fragment current() {
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    protected String title() {
        idle();
        return activity.toolbarText.getText().toString();
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected NavigationView drawer() {
        return activity.findViewById(R.id.nav_view);
    }

    /** Picks an item of the drawer's menu. */
    protected void navigate(int id) {
        drawer().getMenu().performIdentifierAction(id, 0);
        idle();
    }

    protected void back() {
        activity.onBackPressed();
        idle();
    }

    /** The current screen's list, laid out so that its rows exist. */
    protected RecyclerView list(int id) {
        RecyclerView list = current().getView().findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    protected View row(int listId, int position) {
        return list(listId).findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.item_number)).getDrawable()).getCreatedFromResId();
    }

    /** Taps a row, which takes the highlight colours, and lets the next screen open. */
    protected void tap(View row) {
        row.performClick();
        assertEquals(Color.WHITE, ((TextView) row.findViewById(R.id.content)).getCurrentTextColor());
        idle();
    }
}
