/*
 * Binds a list of DetailedList entries into rows that show each entry's nav name. The fragment
 * supplies the list, a listener, a title and a message. onCreateViewHolder inflates a row, and
 * onBindViewHolder fills it and attaches a click listener. A click turns the row white on
 * colorPrimaryDark and hands the title, the entry, its product id and the message to the listener.
 */
package com.welnotra.ziaebakhush.ui.adapter;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotra.ziaebakhush.R;
import com.welnotra.ziaebakhush.databinding.FragmentDetailedhomecatlistBinding;
import com.welnotra.ziaebakhush.ui.fragments.DetailedHomeCatListFragment;
import com.welnotra.ziaebakhush.ui.models.DetailedList;

import java.util.ArrayList;

public class MyDetailedHomeCatListRecyclerViewAdapter extends RecyclerView.Adapter<MyDetailedHomeCatListRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to the list show up here, and
     * getItemCount reads its size each time.
     */
    private final ArrayList<DetailedList> mValues;
    private final DetailedHomeCatListFragment.OnListFragmentInteractionListener mListener;
    /**
     * Overwritten by every onCreateViewHolder, so it points only at the last inflated row; each
     * ViewHolder keeps its own binding.
     */
    private FragmentDetailedhomecatlistBinding binding;
    private final String message;
    private final String language;
    private final String mTitle;
    private SQLiteDatabase  db;

    public MyDetailedHomeCatListRecyclerViewAdapter(String Title, ArrayList<DetailedList> items, DetailedHomeCatListFragment.OnListFragmentInteractionListener listener, String message, String language) {
        mValues = items;
        mListener = listener;
        this.message=message;
        this.language=language;
        this.mTitle=Title;
    }
    /**
     * Same as the other constructor, but also keeps a database handle.
     */
    public  MyDetailedHomeCatListRecyclerViewAdapter(String Title, ArrayList<DetailedList>items,DetailedHomeCatListFragment.OnListFragmentInteractionListener listener,String message,String language,SQLiteDatabase db){
        this.db=db;
        mValues=items;
        mListener=listener;
        this.message=message;
        this.language=language;
        this.mTitle=Title;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        binding=DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_detailedhomecatlist,parent,false);
        return new ViewHolder(binding);
    }

    /**
     * Marks the method for API 23 and up, as checked by lint.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Stored on the holder because the click listener reads holder.mItem at click time, and a
        // reused holder gets the item for its new position here.
        holder.mItem=mValues.get(position);
        holder.mView.content.setText(mValues.get(position).getPro_nav_name());
        holder.mView.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.mView.content.setTextColor(Color.WHITE);
                holder.mView.getRoot().setBackgroundResource(R.color.colorPrimaryDark);
                if (mListener != null) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    Log.e("DetailedList",message);
                    mListener.onDetailedListFragmentInteraction(mTitle,holder.mItem, holder.mItem.getProduct_id(),message);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final FragmentDetailedhomecatlistBinding mView;
        public DetailedList mItem;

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
