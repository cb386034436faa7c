/*
 * Lists the rows under one home menu entry. onCreate reads the message, id and language from the
 * newInstance arguments. onCreateView maps the message text to a type, runs the matching query and
 * hands the rows, the listener and the still-open database to MyItemListRecyclerViewAdapter. The
 * database stays open while the view exists and is closed in onDestroyView. onResume stores the
 * row count in the static Constants.SIZE and puts it in the action bar title. The back menu item
 * pops the fragment back stack.
 */
package com.welnotra.ziaebakhush.ui.fragments;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotra.ziaebakhush.R;
import com.welnotra.ziaebakhush.databinding.FragmentItemlistListBinding;
import com.welnotra.ziaebakhush.ui.Global.Constants;
import com.welnotra.ziaebakhush.ui.activities.HomeActivity;
import com.welnotra.ziaebakhush.ui.adapter.MyItemListRecyclerViewAdapter;
import com.welnotra.ziaebakhush.ui.data.real.DataBaseHelper;
import com.welnotra.ziaebakhush.ui.data.real.QueryHandler;
import com.welnotra.ziaebakhush.ui.models.ListItem;

import java.io.IOException;
import java.util.ArrayList;

public class ItemListFragment extends Fragment {


    private OnItemListFragmentInteractionListener mListener;
    private FragmentItemlistListBinding binding;
    SQLiteDatabase db = null;
    private String message;
    /**
     * The parent id passed to either list query.
     */
    private int id;
    String language;
    QueryHandler queryHandler;
    private ArrayList<ListItem> itemlist;
    /**
     * Stays 0 unless the message matches below. Types 0 and 1 both run getHomeMenuList, and only 2
     * runs getDepartmentList; the adapter receives the value as well.
     */
    int type;
    private final int mColumnCount = 1;


    public ItemListFragment() {
    }


    /**
     * The values are kept in the arguments, so a fragment that the system recreates still has
     * them. message must be non-null because onCreateView calls equalsIgnoreCase on it.
     */
    public static ItemListFragment newInstance(String message, int id, String Language) {
        ItemListFragment fragment = new ItemListFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putInt("id", id);
        args.putString("language", Language);
        fragment.setArguments(args);
        return fragment;
    }

    public static ItemListFragment newInstance(int columnCount) {
        ItemListFragment fragment = new ItemListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the arguments from the three-value newInstance; a missing message stays null and
        // makes the checks in onCreateView throw.
        Bundle args = getArguments();
        message = args.getString("message");
        id = args.getInt("id");
        language = args.getString("language");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_itemlist_list, container, false);
        setHasOptionsMenu(true);


        View view = binding.getRoot();

        // Each type accepts two alternative strings. equalsIgnoreCase ignores case only for
        // letters that have case; the second string in each pair must match exactly.
        if (message.equalsIgnoreCase("Category") || message.equalsIgnoreCase("موضوعات")) {
            type = 1;
        } else if (message.equalsIgnoreCase("Department") || message.equalsIgnoreCase("شعبہ جات")) {
            type = 2;
        }

        // The note depends only on the message and is separate from the type choice, so a poet
        // list shows the note and uses getHomeMenuList.
        if(message.equalsIgnoreCase("Poet") || message.equalsIgnoreCase("شاعر"))
        {
            binding.tvNote.setVisibility(View.VISIBLE);
        }
        try {
            // On IOException db stays null, and both the query and the adapter receive null.
            db = new DataBaseHelper(getContext()).getWritableDatabase();

        } catch (IOException e) {
            e.printStackTrace();
        }

        // For example, message "Department" gives type 2 and runs getDepartmentList with the id;
        // "Category" or an unmatched message runs getHomeMenuList.
        if (type == 2) {
            itemlist = QueryHandler.getDepartmentList(db, id, language);

        } else {
            itemlist = QueryHandler.getHomeMenuList(db, id,language);
        }
        Log.e("id", String.valueOf(id));
        // Assumes the query returns a list, empty or not, because size is called on it here and in
        // onResume.
        Log.e("Size", String.valueOf(itemlist.size()));

        for (int i = 0; i < itemlist.size(); i++) {
            Log.e("Item", itemlist.get(i).getName() + ":" + itemlist.get(i).getMaster_id());
        }



        // Set the adapter
        Context context = view.getContext();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the open database, which is why db is closed only when the view is
        // destroyed and not here.
        recyclerView.setAdapter(new MyItemListRecyclerViewAdapter(message, itemlist, mListener, type, language,db));

        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The rows read their counts from db only while the view exists.
        db.close();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnItemListFragmentInteractionListener) {
            mListener = (OnItemListFragmentInteractionListener) context;
        } else {
            // The host activity must implement OnItemListFragmentInteractionListener, or attaching
            // fails immediately.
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
        super.onResume();
        // Either branch yields itemlist.size(). Constants.SIZE is static, so the last list shown
        // overwrites it: 7 rows with message "Poet" give the title "Poet (7) ".
        Constants.SIZE = itemlist.size() > 0 ? itemlist.size() : 0;
        ((HomeActivity) getActivity()).setActionBarTitle(message + " (" + Constants.SIZE + ") ");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.back, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back item pops the back stack, and then the method still returns whatever super
        // returns.
        if (item.getItemId() == R.id.action_back) {
            Log.i("item id ", "" + item.getItemId());
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onBackPressed() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    public interface OnItemListFragmentInteractionListener {
        /**
         * Interface fields are implicitly public static final, so this is a constant null shared
         * by all implementers.
         */
        ListItem item = null;
        void onListFragmentInteraction(String message, ListItem item, int masterId, String name, String language);
    }
}
