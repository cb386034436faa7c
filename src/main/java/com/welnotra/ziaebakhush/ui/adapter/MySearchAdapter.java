package com.welnotra.ziaebakhush.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotra.ziaebakhush.R;
import com.welnotra.ziaebakhush.databinding.FragmentDetailedhomecatlistBinding;
import com.welnotra.ziaebakhush.ui.fragments.SettingSearch;
import com.welnotra.ziaebakhush.ui.models.Find_model;

import java.util.List;

/**
 * Shows search hits with the search text in blue, taken from the name or from the description. A
 * click reports the item id and the search text.
 */
public class MySearchAdapter extends RecyclerView.Adapter<MySearchAdapter.ViewHolder> {

    private final List<Find_model> mModels;
    private final SettingSearch.OnFragmentInteractionListener mListener;
    FragmentDetailedhomecatlistBinding binding;
    private Context context;
    String updatedStr;
    String realString;
    String mTitle;
    private final String searchText;
    String searchTextColor;

    public MySearchAdapter(Context context, String Title, List<Find_model> models, SettingSearch.OnFragmentInteractionListener listener, String searchText) {
        this.context = context;
        mModels = models;
        mListener = listener;
        this.searchText = searchText;
        this.mTitle=Title;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_detailedhomecatlist, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mModels.get(position);
        // If the name contains the search text, or the description has it only in its HTML markup,
        // the whole name is used. Otherwise the description, with its markup stripped, is cut to a
        // window around the first match.
        String rawString = String.valueOf(Html.fromHtml(mModels.get(position).getDescription()));
        if (mModels.get(position).getName().contains(searchText) || !rawString.contains(searchText)) {
            realString = mModels.get(position).getName();
        } else if (mModels.get(position).getDescription().contains(searchText)) {
            // The window runs 10 characters each side of the first match, cut short at the end of
            // the text; a match at index 25 gives 15 to 35.
            int firstSearchTextIndex = rawString.indexOf(searchText) - 10;
            int secondSearchTextIndex = Math.min(rawString.indexOf(searchText) + 10, rawString.length());

            realString = null;
            if (firstSearchTextIndex < 0 && secondSearchTextIndex < 0) {
                String s = rawString.substring(rawString.indexOf(searchText), rawString.lastIndexOf(searchText));
                realString = s;

            } else if (firstSearchTextIndex < 0 && secondSearchTextIndex > 0) {
                // If the match is within the first 10 characters, the cut starts at the match
                // itself, so a match at 4 gives 4 to 14, or 4 to the end of a shorter text.
                String s = rawString.substring(rawString.indexOf(searchText), secondSearchTextIndex);
                realString = s;

            } else if (firstSearchTextIndex > 0 && secondSearchTextIndex < 0) {
                String s = rawString.substring(firstSearchTextIndex, rawString.lastIndexOf(searchText));
                realString = s;

            } else if (firstSearchTextIndex >= 0 && secondSearchTextIndex > 0) {
                // With the match at least 10 characters in, the cut starts 10 before it and runs
                // 20 characters, or to the end of the text.
                String s = rawString.substring(firstSearchTextIndex, secondSearchTextIndex);
                realString = s;

            }
        }
        // Every occurrence of the search text in the cut is wrapped in this font tag.
        searchTextColor = "<font color='" + "blue" + "'>" + searchText + "</font>";
        // Literal replacement, so the search text is never read as a regular expression
        updatedStr = realString.replace(searchText, searchTextColor);

        // The ellipses are added on both sides even when the cut reaches the start or end of the
        // text.
        holder.mView.content.setText(Html.fromHtml("..." + updatedStr + "..."));
        holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mView.content.setTextColor(Color.WHITE);
                holder.mView.getRoot().setBackgroundResource(R.color.colorPrimaryDark);
                if (mListener != null) {

                    // Title and search text come from the constructor. The id comes from the item
                    // bound to this holder.
                    mListener.onSearchListFragmentInteraction(mTitle,holder.mItem, holder.mItem.getId(), searchText);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final FragmentDetailedhomecatlistBinding mView;
        public Find_model mItem;

        public ViewHolder(FragmentDetailedhomecatlistBinding binding) {
            super(binding.getRoot());
            mView = binding;

        }

        @Override
        public String toString() {
            return super.toString() + " '" + mView.content.getText() + "'";
        }
    }
}
