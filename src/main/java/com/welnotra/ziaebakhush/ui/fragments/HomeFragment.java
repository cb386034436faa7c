/*
 * Builds the home screen from the database. onCreateView opens the database through DataBaseHelper
 * and reads the home menu rows and section counts with QueryHandler for the language given to
 * newInstance. It then styles and fills the text views and closes the database before returning
 * the view. The three menu rows are read by position: index 0 feeds the topic views, 1 the poet
 * views and 2 the dewan views, and onClick reads the row ids from the same positions. Taps and the
 * settings menu item go to the host activity, which onAttach requires to implement
 * OnFragmentInteractionListener; onResume also casts the host to HomeActivity.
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

import com.welnotra.ziaebakhush.R;
import com.welnotra.ziaebakhush.databinding.FragmentHomeBinding;
import com.welnotra.ziaebakhush.ui.Global.Constants;
import com.welnotra.ziaebakhush.ui.activities.HomeActivity;
import com.welnotra.ziaebakhush.ui.data.real.DataBaseHelper;
import com.welnotra.ziaebakhush.ui.data.real.QueryHandler;
import com.welnotra.ziaebakhush.ui.models.Home;

import java.io.IOException;
import java.util.ArrayList;

public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach and cleared in onDetach. onClick and onOptionsItemSelected call it without a
     * null check, so they depend on the fragment being attached.
     */
    private OnFragmentInteractionListener mListener;
    private SQLiteDatabase db=null;
    QueryHandler queryHandler;
    FragmentHomeBinding binding;
    /**
     * onCreateView and onClick read positions 0, 1 and 2, so the query has to return at least
     * three rows or get throws IndexOutOfBoundsException.
     */
    private ArrayList<Home> homelist;
    String language;
    Constants constants;
    /**
     * The language is kept in the arguments Bundle, so a fragment that the system recreates
     * through the empty constructor still has it when onCreateView reads it.
     */
    public static HomeFragment newInstance(String language) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("language", language);
        fragment.setArguments(args);
        return fragment;
    }

    public HomeFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_home, container, false);
        // Without this call onCreateOptionsMenu is not invoked, and the settings item never
        // appears.
        setHasOptionsMenu(true);

        setUpClickListner();
        constants = new Constants();
        // getArguments is non-null only when the fragment was built through newInstance. A null
        // language would throw at the equals check below.
        language = getArguments().getString("language");
        try {
            // If getWritableDatabase throws IOException, db stays null and the queries below
            // receive null.
            db = new DataBaseHelper(getContext()).getWritableDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        homelist = QueryHandler.getHomeMenu(db,language);

        Integer totalkalam= QueryHandler.getTotalKalamCount(db,language);

        // Logs the language held by a fresh Constants object, which is separate from the argument
        // read above.
        Log.e("lang",constants.getLanguage());


        // Only "ur" selects the Urdu styles; "en" or any other value gets FontTheme_en. In Urdu
        // the three count views use FontTheme_ur_ instead of FontTheme_ur.
        if(language.equals("ur"))
        {
            binding.poetTextView.setTextAppearance(getContext(), R.style.FontTheme_ur);

            binding.dewanTextView.setTextAppearance(getContext(), R.style.FontTheme_ur);
            binding.findTextView.setTextAppearance(getContext(), R.style.FontTheme_ur);
            binding.topicTextView.setTextAppearance(getContext(), R.style.FontTheme_ur);
            binding.totalKalamCount.setTextAppearance(getContext(), R.style.FontTheme_ur);
            binding.dewanTextViewCount.setTextAppearance(getContext(), R.style.FontTheme_ur_);
            binding.poetTextViewCount.setTextAppearance(getContext(), R.style.FontTheme_ur_);
            binding.topicTextViewCount.setTextAppearance(getContext(), R.style.FontTheme_ur_);
        }
        else
        {
            binding.poetTextView.setTextAppearance(getContext(), R.style.FontTheme_en);
            binding.dewanTextView.setTextAppearance(getContext(), R.style.FontTheme_en);
            binding.findTextView.setTextAppearance(getContext(), R.style.FontTheme_en);
            binding.topicTextView.setTextAppearance(getContext(), R.style.FontTheme_en);
            binding.totalKalamCount.setTextAppearance(getContext(), R.style.FontTheme_en);
            binding.dewanTextViewCount.setTextAppearance(getContext(), R.style.FontTheme_en);
            binding.poetTextViewCount.setTextAppearance(getContext(), R.style.FontTheme_en);
            binding.topicTextViewCount.setTextAppearance(getContext(), R.style.FontTheme_en);

        }
        // The label text is fixed, so it appears in both languages, followed by the total; a total
        // of 120 shows as the label and then 120.
        binding.totalKalamCount.setText("  کل کلام:     "+totalkalam);
        binding.dewanTextView.setText(homelist.get(2).getCat_name());
        binding.topicTextView.setText(homelist.get(0).getCat_name());
        binding.poetTextView.setText(homelist.get(1).getCat_name());
        // Each section count comes from a fixed number passed to the query and is wrapped in
        // parentheses, so a result of 12 shows as (12).
        binding.dewanTextViewCount.setText("("+QueryHandler.getHomeMenuCount(db, 50,language)+")");
        binding.poetTextViewCount.setText("("+QueryHandler.getHomeMenuCount(db, 38,language)+")");
        binding.topicTextViewCount.setText("("+QueryHandler.getHomeMenuCount(db, 37,language)+")");
        // Every query has finished by this point, and no other method here touches db, so closing
        // it before returning is enough.
        db.close();
        return binding.getRoot();
    }

    /**
     * All four layouts share this fragment as their listener; onClick tells them apart by
     * comparing view references.
     */
    private void setUpClickListner() {

        binding.poetLayout.setOnClickListener(this);
        binding.topicLayout.setOnClickListener(this);
        binding.dewanLayout.setOnClickListener(this);
        binding.findLayout.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // Fails fast at attach time, so the later listener calls never hit a missing
            // interface.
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates home_menu, which holds the settings item handled in onOptionsItemSelected.
        inflater.inflate(R.menu.home_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the settings item is handled here. It goes through the single-int overload with
        // SETTING, and any other item falls through to super.
        if (item.getItemId() == R.id.action_settings) {
            mListener.onHomeFragmentInteraction(OnFragmentInteractionListener.SETTING);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The type constants do not match list positions: POET is 0 but uses homelist row 1, and TOPIC
     * is 1 but uses row 0.
     */
    public interface OnFragmentInteractionListener {
        public static final int POET = 0;
        public static final int TOPIC = 1;
        public static final int DEWAN = 2;
        public static final int SETTING = 4;
        void onHomeFragmentInteraction(int type, String title, int id,String language);
        void onHomeFragmentInteraction(String searchHint,String language);
        void onHomeFragmentInteraction(int type);
    }


    @Override
    public void onClick(View view)
    {

        if(view==binding.poetLayout)
        {
            // Sends the title currently shown in the view together with the id of the row that
            // filled it, so the title and the id always come from the same row.
            mListener.onHomeFragmentInteraction(OnFragmentInteractionListener.POET, binding.poetTextView.getText().toString(),homelist.get(1).getId(),language);
        }


        else if(view==binding.topicLayout)
        {
            mListener.onHomeFragmentInteraction(OnFragmentInteractionListener.TOPIC,binding.topicTextView.getText().toString(),homelist.get(0).getId(),language);

        }
        else if(view==binding.dewanLayout)
        {
            mListener.onHomeFragmentInteraction(OnFragmentInteractionListener.DEWAN,binding.dewanTextView.getText().toString(),homelist.get(2).getId(),language);

        }
        else if(view==binding.findLayout)
        {

            // The search entry passes only the displayed text as a hint, plus the language; no id
            // is involved.
            mListener.onHomeFragmentInteraction(binding.findTextView.getText().toString(),language);

        }

    }

    @Override
    public void onResume() {
        // The cast throws ClassCastException if the host activity is not a HomeActivity, even when
        // it implements the listener.
        super.onResume();
        ((HomeActivity) getActivity())
                .setActionBarTitle(getContext().getResources().getString(R.string.home_title));
    }
}
