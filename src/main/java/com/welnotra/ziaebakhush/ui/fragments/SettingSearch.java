/*
 * Builds a search screen over the kalam database. onCreateView opens the database and fills the
 * category spinner with the home menu; each category selection then reloads the item spinner. The
 * plain button queries getModelList with the typed text only. The advanced button queries
 * getAdvancedModelList with the selected category id, the item's master id, the text and the
 * language. Both hand their hits to showHits, which replaces the result list's adapter. The
 * database lives as long as the view, and every listener reads it in between.
 */
package com.welnotra.ziaebakhush.ui.fragments;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnotra.ziaebakhush.R;
import com.welnotra.ziaebakhush.databinding.FragmentSettingSearchBinding;
import com.welnotra.ziaebakhush.ui.Global.Constants;
import com.welnotra.ziaebakhush.ui.activities.HomeActivity;
import com.welnotra.ziaebakhush.ui.adapter.MySearchAdapter;
import com.welnotra.ziaebakhush.ui.adapter.SpinnerAdapter;
import com.welnotra.ziaebakhush.ui.data.real.DataBaseHelper;
import com.welnotra.ziaebakhush.ui.data.real.QueryHandler;
import com.welnotra.ziaebakhush.ui.models.Find_model;
import com.welnotra.ziaebakhush.ui.models.Home;
import com.welnotra.ziaebakhush.ui.models.ListItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Searches the kalam for the typed text: in all of them, or within one item of a home category
 * chosen with the two spinners. The hits are listed with the text around each match.
 */
public class SettingSearch extends Fragment {

    /**
     * Set in onAttach and given to each new result adapter, so hits are reported to the host.
     */
    private OnFragmentInteractionListener mListener;
    private FragmentSettingSearchBinding binding;
    /**
     * Opened in onCreateView and closed in onDestroyView. The spinner and button listeners reuse
     * it for every query.
     */
    private SQLiteDatabase db = null;
    /**
     * Serves as the action bar title and is passed to each result adapter.
     */
    private String search_hint;
    /**
     * Taken from Constants in onCreateView rather than from the arguments, so newInstance has no
     * language parameter.
     */
    private String language;
    /**
     * Built in the same order as the category spinner, so a spinner position indexes it directly.
     */
    private ArrayList<Home> homelist;
    /**
     * Replaced on each category selection and null until the first selection fires.
     */
    private ArrayList<ListItem> itemlist;

    public SettingSearch() {
    }

    /**
     * The hint is kept in the arguments, so a fragment that the system recreates still has it. It
     * becomes the action bar title in onResume.
     */
    public static SettingSearch newInstance(String search_hint) {
        SettingSearch fragment = new SettingSearch();
        Bundle args = new Bundle();
        args.putString("search_hint", search_hint);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        search_hint = getArguments().getString("search_hint");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_setting_search, container, false);
        // No language is handed in, so the default one of Constants is used.
        language = new Constants().getLanguage();

        try {
            db = new DataBaseHelper(getContext()).getWritableDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The first spinner lists the home categories, the second the items of the chosen one.
        homelist = QueryHandler.getHomeMenu(db, language);
        binding.categorySpinner.setAdapter(new SpinnerAdapter(getContext(), homelist, getActivity(), 1));
        binding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected position indexes homelist. For example, position 2 loads the items
                // of the third home entry's id. Each selection queries the database again and
                // builds a new item adapter.
                itemlist = QueryHandler.getHomeMenuList(db, homelist.get(position).getId(), language);
                binding.itemSpinner.setAdapter(new SpinnerAdapter(getContext(), itemlist, getActivity()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.searchList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the typed text is passed. Neither the spinners nor the language narrow this
                // search.
                showHits(QueryHandler.getModelList(db, searchText()));
            }
        });
        binding.advancedSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both positions index the lists the spinners were filled from. itemlist is set
                // only after a category selection has fired.
                Home category = homelist.get(binding.categorySpinner.getSelectedItemPosition());
                ListItem item = itemlist.get(binding.itemSpinner.getSelectedItemPosition());
                // The category id and the item's master id narrow the match, together with the
                // text and language.
                showHits(QueryHandler.getAdvancedModelList(db, category.getId(), item.getMaster_id(), searchText(), language));
            }
        });
        return binding.getRoot();
    }

    private String searchText() {
        // Read at call time, so each search uses whatever is typed when the button is pressed.
        return binding.searchText.getText().toString();
    }

    private void showHits(List<Find_model> hits) {
        // A new adapter replaces the previous results on every search, including when hits is
        // empty. The typed text is passed along with the hint and the listener.
        binding.searchList.setAdapter(new MySearchAdapter(getContext(), search_hint, hits, mListener, searchText()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The spinners and the buttons query db only while the view exists.
        db.close();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is checked at attach time, so a wrong host fails before the search screen is
        // built.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        // Reset on every resume, so the hint returns as the title after leaving a result.
        super.onResume();
        ((HomeActivity) getActivity()).setActionBarTitle(search_hint);
    }

    /**
     * The host implements this interface. It receives the tapped hit, its id and the text that was
     * searched.
     */
    public interface OnFragmentInteractionListener {
        void onSearchListFragmentInteraction(String title, Find_model item, int id, String searchText);
    }
}
