/*
 * Hosts the app's single fragment container and navigation drawer, and chooses Urdu or English
 * when it starts. onCreate reads the saved choice, applies it through setLocate and loadLocate,
 * then picks the layout direction, drawer menu and toolbar style from the language held in
 * constant. Drawer picks and fragment callbacks swap the screen in R.id.fragment, and most pass
 * that language on to the new fragment. Apart from the first HomeFragment, every swap is added to
 * the back stack, so Back walks the screens in reverse. The last title chosen by a callback is
 * kept in a static field that getActionBarTitle reads.
 */
package com.welnotra.ziaebakhush.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.navigation.NavigationView;
import com.welnotra.ziaebakhush.R;
import com.welnotra.ziaebakhush.databinding.ActivityHomeBinding;
import com.welnotra.ziaebakhush.ui.Global.Constants;
import com.welnotra.ziaebakhush.ui.data.real.DataBaseHelper;
import com.welnotra.ziaebakhush.ui.data.real.QueryHandler;
import com.welnotra.ziaebakhush.ui.fragments.DetailContentFragment;
import com.welnotra.ziaebakhush.ui.fragments.DetailedHomeCatListFragment;
import com.welnotra.ziaebakhush.ui.fragments.DewanFragment;
import com.welnotra.ziaebakhush.ui.fragments.HomeFragment;
import com.welnotra.ziaebakhush.ui.fragments.IntroFragment;
import com.welnotra.ziaebakhush.ui.fragments.ItemListFragment;
import com.welnotra.ziaebakhush.ui.fragments.SettingFragment;
import com.welnotra.ziaebakhush.ui.fragments.SettingSearch;
import com.welnotra.ziaebakhush.ui.models.DetailedList;
import com.welnotra.ziaebakhush.ui.models.Find_model;
import com.welnotra.ziaebakhush.ui.models.ListItem;

import java.util.Locale;

public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, HomeFragment.OnFragmentInteractionListener, IntroFragment.OnFragmentInteractionListener, DewanFragment.OnListFragmentInteractionListener, ItemListFragment.OnItemListFragmentInteractionListener, DetailedHomeCatListFragment.OnListFragmentInteractionListener, DetailContentFragment.OnDetailedContentFragmentInteractionListener, SettingSearch.OnFragmentInteractionListener, SettingFragment.OnFragmentInteractionListener {

    ActivityHomeBinding binding;
    /**
     * Static, so the value outlives this activity instance and can be read through
     * getActionBarTitle without a reference to the activity.
     */
    private static String actionBarTitle;
    public TextView toolbarText;
    /**
     * Holds the UI language code chosen in onCreate, which can only be "ur" or "en", and is passed
     * to most fragments created later.
     */
    Constants constant;

    QueryHandler queryHandler;
    private DataBaseHelper db = null;
    /**
     * Set to true in onCreate whatever language is chosen, and read back only through
     * getUrdu_state.
     */
    Boolean urdu_state;


    public Boolean getUrdu_state() {
        return urdu_state;
    }

    private void setUrdu_state(Boolean urdu_state) {
        this.urdu_state = urdu_state;
    }


    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        setUrdu_state(true);

        // LANG lives in SettingFragment's preference file: 1 selects English, 2 selects Urdu, and
        // 0, the default when nothing was saved, also falls to Urdu.
        SharedPreferences lang_pref = getSharedPreferences(SettingFragment.MY_PREFS_NAME, MODE_PRIVATE);
        int lang_checked_id = lang_pref.getInt("LANG", 0);
        constant = new Constants();
        // A stored value other than 0, 1 or 2 matches neither branch, so constant keeps its "ur"
        // default and setLocate is not called here; loadLocate below then applies whatever code
        // was last saved.
        if (lang_checked_id != 0) {
            int lang = lang_pref.getInt("LANG", 0);
            if (lang == 2) {
                setLocate("ur-rPK");
                constant.setLanguage("ur");
            } else if (lang == 1) {
                setLocate("en");
                constant.setLanguage("en");
            }
        } else {
            constant.setLanguage("ur");
            setLocate("ur-rPK");
        }

        Log.e("lang main ", constant.getLanguage());
        // Reads back the code that setLocate just saved under Settings/My_lang, so in the 0, 1 and
        // 2 cases the same locale is applied a second time.
        loadLocate();

        Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must run first, because getSupportActionBar returns null until a
        // toolbar is attached; the built-in title is hidden because toolbarText shows the title
        // instead.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbarText = findViewById(R.id.toolbar_title);


        // Urdu forces right-to-left layout on the whole window and clears the drawer menu before
        // inflating the Urdu one, while the English branch inflates its menu without clearing.
        if (constant.getLanguage().equals("ur")) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.navView.setItemTextAppearance(R.style.nav_Theme_ur);
            binding.navView.getMenu().clear();
            binding.navView.inflateMenu(R.menu.activity_home_drawer_ur);


            toolbarText.setTextAppearance(this, R.style.ToolbarTitleTheme);
        } else {
            binding.navView.setItemTextAppearance(R.style.nav_Theme_en);
            binding.navView.inflateMenu(R.menu.activity_home_drawer_en);

            toolbarText.setTextAppearance(this, R.style.ToolbarTitleTheme_en);
        }

        binding.drawerLayout.setStatusBarBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));


        // This first screen is not added to the back stack, so Back from it finishes the activity
        // rather than leaving an empty container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, HomeFragment.newInstance(constant.getLanguage())).commit();
        // The toggle ties the toolbar's drawer icon to the drawer, and syncState sets the icon to
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Sets both the process default locale and the base context resources. The code is also saved
     * under "Settings"/"My_lang" so loadLocate can apply it again. A resource qualifier such as
     * ur-rPK is read as the language tag ur-PK.
     */
    private void setLocate(String Lang) {

        // For example ur-rPK becomes ur-PK, while en has no -r and passes through unchanged.
        Locale locale = Locale.forLanguageTag(Lang.replace("-r", "-"));
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        SharedPreferences.Editor editor = getSharedPreferences("Settings", MODE_PRIVATE).edit();
        editor.putString("My_lang", Lang);
        editor.apply();
    }

    /**
     * Applies the code saved by the last setLocate call, and since setLocate stores what it is
     * given, the same value is written back again.
     */
    private void loadLocate() {
        SharedPreferences prefs = getSharedPreferences("Settings", MODE_PRIVATE);
        String language = prefs.getString("My_lang", "");
        setLocate(language);
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, Back only closes it; otherwise it pops the fragment back stack or
        // finishes the activity.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The drawer closes first for every item, including the web links that leave the app.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        if (id == R.id.nav_home) {

            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, HomeFragment.newInstance(constant.getLanguage())).addToBackStack("").commit();
        } else if (id == R.id.nav_intr) {

            // The tapped item's title becomes the screen's title, so the Urdu and English menus
            // each pass their own wording.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, IntroFragment.newInstance(item.getTitle().toString(), constant.getLanguage())).addToBackStack("").commit();
        } else if (id == R.id.nav_web) {

            openWebPage("http://www.brightsite.example/");

        } else if (id == R.id.nav_department) {

            // The fixed 1826 goes in the same argument position where HomeFragment callbacks pass
            // Home_nav.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, ItemListFragment.newInstance(item.getTitle().toString(), 1826, constant.getLanguage())).addToBackStack("").commit();

        } else if (id == R.id.nav_conatact_us) {

            openWebPage("https://www.brightsite.example/ur/contact-us");
        }

        // Returning true marks the tapped item as the selected one in the drawer.
        return true;
    }

    private void openWebPage(String url) {
        Uri webpage = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // When no app can handle the link, resolveActivity returns null and nothing opens; calling
        // startActivity anyway would throw ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onContentFragmentInteraction(Uri uri) {

    }

    @Override
    public void onHomeFragmentInteraction(int Fragment_type, String frag_title, int Home_nav, String lang) {

        // POET and TOPIC open the same list screen. DEWAN opens DewanFragment with a fixed 3. Any
        // other type changes neither the title nor the screen.
        switch (Fragment_type) {

            case POET:
                actionBarTitle = frag_title;
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment, ItemListFragment.newInstance(frag_title, Home_nav, lang)).addToBackStack("").commit();
                break;
            case TOPIC:
                actionBarTitle = frag_title;
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment, ItemListFragment.newInstance(frag_title, Home_nav, lang)).addToBackStack("").commit();

                break;
            case DEWAN:
                actionBarTitle = frag_title;
                // The Home_nav and lang received from HomeFragment are passed on, with a fixed 3
                // between the title and Home_nav.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment, DewanFragment.newInstance(frag_title, 3, Home_nav, lang)).addToBackStack("").commit();

                break;
            default:
                break;
        }
    }

    @Override
    public void onHomeFragmentInteraction(String search_hint, String lang) {

        // The hint is used both as the stored title and as the only argument SettingSearch
        // receives.
        actionBarTitle = search_hint;

        Log.e("tesbabb", search_hint);

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, SettingSearch.newInstance(search_hint)).addToBackStack("").commit();
    }

    @Override
    public void onHomeFragmentInteraction(int i) {

        // The title is set before the switch. For any value other than SETTING, it changes even
        // though no screen opens.
        actionBarTitle = "Settings";

        switch (i) {

            case SETTING:

                // The title given to SettingFragment comes from a string resource and so follows
                // the locale set in onCreate, unlike the fixed English actionBarTitle above.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment, SettingFragment.newInstance(getResources().getString(R.string.settings), constant.getLanguage())).addToBackStack("").commit();

                break;
            default:
                break;
        }
    }

    @Override
    public void onSearchListFragmentInteraction(String title, Find_model find_model, int id, String searchText) {

        // The last argument is the UI language.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, DetailContentFragment.newInstance(title, id, searchText,constant.getLanguage())).addToBackStack("").commit();

    }

    @Override
    public void onListFragmentInteraction(String title, ListItem item, int masterId, String name, String language) {

        // Both list callbacks open DetailedHomeCatListFragment; only masterId and name reach it,
        // not the ListItem itself.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, DetailedHomeCatListFragment.newInstance(title, masterId, name,constant.getLanguage())).addToBackStack("").commit();

    }

    @Override
    public void onDewanListFragmentInteraction(String title, ListItem item, int masterId, String name) {

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, DetailedHomeCatListFragment.newInstance(title, masterId, name,constant.getLanguage())).addToBackStack("").commit();
    }

    @Override
    public void onDetailedListFragmentInteraction(String title, DetailedList item, int productId, String name) {

        // The detail screen gets productId as its id, and name fills the slot where search results
        // pass searchText.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, DetailContentFragment.newInstance(title, productId, name,constant.getLanguage())).addToBackStack("").commit();

    }

    public void setActionBarTitle(String title) {

        // Changes only the visible toolbar text; getActionBarTitle keeps returning the last value
        // a callback stored.
        toolbarText.setText(title);

    }

    public static String getActionBarTitle() {
        // Returns null until a callback has set a title, since the field has no initial value.
        return actionBarTitle;
    }

}
