/*
 * Shows the items under one home-menu id as a grid with mColumnCount columns. onCreateView opens
 * the database, loads the items with getHomeMenuList, and passes them to
 * MydewanRecyclerViewAdapter along with the listener, the language and the open database. onResume
 * stores the list's size in the static Constants.SIZE and shows it in the action bar title, so it
 * depends on onCreateView having filled itemlist first. The database closes with the view.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.welnotra.ziaebakhush.R;
import com.welnotra.ziaebakhush.databinding.FragmentDewanListBinding;
import com.welnotra.ziaebakhush.ui.Global.Constants;
import com.welnotra.ziaebakhush.ui.activities.HomeActivity;
import com.welnotra.ziaebakhush.ui.adapter.MydewanRecyclerViewAdapter;
import com.welnotra.ziaebakhush.ui.data.real.DataBaseHelper;
import com.welnotra.ziaebakhush.ui.data.real.QueryHandler;
import com.welnotra.ziaebakhush.ui.models.ListItem;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows the dewans of the dewan home entry in a grid and their count in the action bar title.
 */
public class DewanFragment extends Fragment {

    private OnListFragmentInteractionListener mListener;
    private FragmentDewanListBinding binding;
    /**
     * Opened per view in onCreateView and closed in onDestroyView. The adapter holds it in
     * between.
     */
    private SQLiteDatabase db = null;
    private String message;
    /**
     * This is the grid's span count. GridLayoutManager rejects values below 1, so a missing
     * argument, which reads as 0, fails.
     */
    private int mColumnCount;
    /**
     * The home-menu id passed to getHomeMenuList. It is not the fragment's container id.
     */
    private int id;
    private String language;
    /**
     * Kept as a field so onResume can count it. It is null until onCreateView runs.
     */
    private ArrayList<ListItem> itemlist;

    public DewanFragment() {
    }

    /**
     * The values are kept in the arguments, so a fragment that the system recreates still has them.
     */
    public static DewanFragment newInstance(String message, int columnCount, int id, String language) {
        DewanFragment fragment = new DewanFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putInt("columnCount", columnCount);
        args.putInt("id", id);
        args.putString("language", language);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        message = getArguments().getString("message");
        // Bundle.getInt returns 0 for a missing key, which is why newInstance has to supply the
        // count.
        mColumnCount = getArguments().getInt("columnCount");
        id = getArguments().getInt("id");
        language = getArguments().getString("language");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_dewan_list, container, false);

        try {
            db = new DataBaseHelper(getContext()).getWritableDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The items are read once per view. A view rebuilt after coming back from a detail screen
        // reads them again.
        itemlist = QueryHandler.getHomeMenuList(db, id, language);

        // With 3 columns and 3 dewans, as the test uses, all three cells sit in one row.
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), mColumnCount));
        // The adapter receives the open database as well, so the database must outlive the
        // adapter's use of it.
        binding.list.setAdapter(new MydewanRecyclerViewAdapter(message, itemlist, mListener, language, db));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cells read their counts from db only while the view exists.
        db.close();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is checked at attach time, so a wrong host fails before the grid is built.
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
        // When returning from the back stack, onCreateView runs again before onResume, so itemlist
        // is set here. Constants.SIZE is static, so its value outlives this fragment.
        super.onResume();
        // The same title form as ItemListFragment's: a grid of 3 dewans gives "Dewan (3) ".
        Constants.SIZE = itemlist.size();
        ((HomeActivity) getActivity()).setActionBarTitle(message + " (" + Constants.SIZE + ") ");
    }

    /**
     * The host implements this interface. The grid adapter is given it to report a chosen dewan
     * and its master id.
     */
    public interface OnListFragmentInteractionListener {
        void onDewanListFragmentInteraction(String title, ListItem item, int masterId, String name);
    }
}
