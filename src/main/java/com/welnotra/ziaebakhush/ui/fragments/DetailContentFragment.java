/*
 * Opens one kalam by product id. onCreateView opens the database, gives the two text views the
 * Urdu or the _en styles, reads the name and HTML description through
 * QueryHandler.getSubCatDetail, and closes the database before returning the view. onAttach throws
 * unless the host implements the listener interface. onResume casts the host to HomeActivity to
 * set the action bar title.
 */
package com.welnotra.ziaebakhush.ui.fragments;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welnotra.ziaebakhush.R;
import com.welnotra.ziaebakhush.databinding.FragmentIntroBinding;
import com.welnotra.ziaebakhush.ui.activities.HomeActivity;
import com.welnotra.ziaebakhush.ui.data.real.DataBaseHelper;
import com.welnotra.ziaebakhush.ui.data.real.QueryHandler;
import com.welnotra.ziaebakhush.ui.models.SubCatView;

import java.io.IOException;

/**
 * Shows one kalam: its name and its HTML description, laid out as IntroFragment lays out the
 * introduction.
 */
public class DetailContentFragment extends Fragment {

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that span.
     */
    private OnDetailedContentFragmentInteractionListener mListener;
    private FragmentIntroBinding binding;
    private SQLiteDatabase db = null;
    private String mTitle;
    private int productId;
    /**
     * Only the exact code "ur" selects the Urdu styles; any other value takes the _en ones.
     */
    private String Language;

    public DetailContentFragment() {
    }

    /**
     * The values are kept in the arguments, so a fragment that the system recreates still has them.
     * The title becomes the action bar title in onResume.
     */
    public static DetailContentFragment newInstance(String title, int productId, String message, String language) {
        DetailContentFragment fragment = new DetailContentFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("productId", productId);
        args.putString("language", language);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for a fragment built without newInstance, so the fragment must be
        // created through newInstance.
        mTitle = getArguments().getString("title");
        productId = getArguments().getInt("productId");
        Language = getArguments().getString("language");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_intro, container, false);

        try {
            // A helper is built for each view. The database is closed right after the single query
            // below, so nothing later in the fragment reads it.
            db = new DataBaseHelper(getContext()).getWritableDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The comparison is case-sensitive. For example, "ur" gives DetailFont, while "en" or "UR"
        // both give DetailFont_en.
        if (Language.equals("ur")) {
            binding.rootTextView.setTextAppearance(getContext(), R.style.DetailFont);
            binding.descriptionView.setTextAppearance(getContext(), R.style.DetailFontTheme);
        } else {
            binding.rootTextView.setTextAppearance(getContext(), R.style.DetailFont_en);
            binding.descriptionView.setTextAppearance(getContext(), R.style.DetailFontTheme_en);
        }

        // The kalam is read each time a view is created, so a recreated view queries the database
        // again.
        SubCatView kalam = QueryHandler.getSubCatDetail(db, productId, Language);
        db.close();
        binding.rootTextView.setText(kalam.getName());
        // Html.fromHtml turns the stored markup into styled text, so tags do not show as plain
        // characters.
        binding.descriptionView.setText(Html.fromHtml(kalam.getDescription()));
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is checked at attach time, so a wrong host fails before any view is built.
        if (context instanceof OnDetailedContentFragmentInteractionListener) {
            mListener = (OnDetailedContentFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnDetailedContentFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        // The title is set again on every resume, so it comes back after returning from another
        // screen. The cast fails if the host is not a HomeActivity.
        super.onResume();
        ((HomeActivity) getActivity()).setActionBarTitle(mTitle);
    }

    /**
     * The host must implement this interface; onAttach enforces it.
     */
    public interface OnDetailedContentFragmentInteractionListener {
        void onContentFragmentInteraction(Uri uri);
    }
}
