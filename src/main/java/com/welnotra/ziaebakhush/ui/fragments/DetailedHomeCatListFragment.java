/*
 * Lists the kalam under one master id. onCreateView opens the database, loads names and product
 * ids with getDetailedScreen, and hands the list, listener, title, item name, language and the
 * still-open database to MyDetailedHomeCatListRecyclerViewAdapter. The database stays open while
 * the view exists and is closed in onDestroyView. onResume queries it again for the count shown in
 * the action bar title. The host must implement OnListFragmentInteractionListener and be a
 * HomeActivity.
 */
package com.welnotra.ziaebakhush.ui.fragments;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnotra.ziaebakhush.R;
import com.welnotra.ziaebakhush.databinding.FragmentDetailedhomecatlistListBinding;
import com.welnotra.ziaebakhush.ui.activities.HomeActivity;
import com.welnotra.ziaebakhush.ui.adapter.MyDetailedHomeCatListRecyclerViewAdapter;
import com.welnotra.ziaebakhush.ui.data.real.DataBaseHelper;
import com.welnotra.ziaebakhush.ui.data.real.QueryHandler;
import com.welnotra.ziaebakhush.ui.models.DetailedList;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the kalam of one item (a topic, poet, dewan or department) and shows the item's name with
 * their count in the action bar title.
 */
public class DetailedHomeCatListFragment extends Fragment {

    /**
     * onAttach runs before onCreateView, so this is already set when it is handed to the adapter.
     */
    private OnListFragmentInteractionListener mListener;
    private FragmentDetailedhomecatlistListBinding binding;
    /**
     * Opened in onCreateView and closed in onDestroyView. The adapter and onResume use it in
     * between.
     */
    private SQLiteDatabase db = null;
    /**
     * Passed on to the adapter. The action bar shows message with the count, not this title.
     */
    private String mTitle;
    /**
     * Picks the item whose kalam are both listed and counted.
     */
    private int masterId;
    private String message;
    private String language;

    public DetailedHomeCatListFragment() {
    }

    /**
     * The values are kept in the arguments, so a fragment that the system recreates still has them.
     * message is the chosen item's name.
     */
    public static DetailedHomeCatListFragment newInstance(String title, int masterId, String message, String language) {
        DetailedHomeCatListFragment fragment = new DetailedHomeCatListFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("masterId", masterId);
        args.putString("message", message);
        args.putString("language", language);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless newInstance built the fragment. A missing int key reads as
        // 0.
        mTitle = getArguments().getString("title");
        masterId = getArguments().getInt("masterId");
        message = getArguments().getString("message");
        language = getArguments().getString("language");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_detailedhomecatlist_list, container, false);

        try {
            db = new DataBaseHelper(getContext()).getWritableDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Read once per view. The title count comes from a separate query, getDetailedScreenCount,
        // not from this list's size.
        ArrayList<DetailedList> kalamList = QueryHandler.getDetailedScreen(db, masterId, language);

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter also receives the open database, so the database must stay open while the
        // list is shown.
        binding.list.setAdapter(new MyDetailedHomeCatListRecyclerViewAdapter(mTitle, kalamList, mListener, message, language, db));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The title's count in onResume reads db only while the view exists.
        db.close();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is checked at attach time, before any view or adapter is built.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        // The count is queried on every resume, so the title reflects the database each time the
        // screen comes back.
        super.onResume();
        // An item with 2 kalam gives the title "Naat (2) ".
        ((HomeActivity) getActivity()).setActionBarTitle(message + " (" + QueryHandler.getDetailedScreenCount(db, masterId, language) + ") ");
    }

    /**
     * The host implements this interface. The adapter is handed it together with the rows, the
     * title and the item name.
     */
    public interface OnListFragmentInteractionListener {
        void onDetailedListFragmentInteraction(String title, DetailedList item, int productId, String name);
    }
}
