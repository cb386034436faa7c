/*
 * Fills rows from ListItem entries with a type icon, the entry's name and a count from
 * QueryHandler keyed by the master id. onCreateViewHolder inflates each row. onBindViewHolder sets
 * the icon for mType, runs the count query, sets the text and attaches a click listener. That
 * listener swaps to the plain icon, paints the row white on colorPrimaryDark and passes the title,
 * entry, master id, name and mLanguage to the listener.
 */
package com.welnotra.ziaebakhush.ui.adapter;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotra.ziaebakhush.R;
import com.welnotra.ziaebakhush.databinding.FragmentItemlistBinding;
import com.welnotra.ziaebakhush.ui.data.real.QueryHandler;
import com.welnotra.ziaebakhush.ui.fragments.ItemListFragment;
import com.welnotra.ziaebakhush.ui.models.ListItem;

import java.util.ArrayList;

 /**
  * Lists ListItem entries with an icon chosen by mType and a count from the database beside
  * each name. A click reports the master id, the name and the language to the listener.
  */
 public class MyItemListRecyclerViewAdapter extends RecyclerView.Adapter<MyItemListRecyclerViewAdapter.ViewHolder> {

    private final ArrayList<ListItem> mValues;
    private final ItemListFragment.OnItemListFragmentInteractionListener mListener;
     /**
      * Reassigned in every onCreateViewHolder, so it refers only to the most recently inflated
      * row.
      */
     FragmentItemlistBinding binding;
     final String mLanguage;
    /**
     * 1 picks the topic icons and 2 the depart icons; any other value keeps the layout's icon when
     * bound and switches to the poet icon on click.
     */
    private final int mType;
     /**
      * Set only by the second constructor; with the first it stays null when handed to
      * QueryHandler.
      */
     private SQLiteDatabase db;
     private String title;
     ViewHolder view;
    public MyItemListRecyclerViewAdapter(String Title,ArrayList<ListItem>items,ItemListFragment.OnItemListFragmentInteractionListener listener,int type,String language){
        mValues=items;
        mListener=listener;
        mType=type;
        mLanguage=language;
        title=Title;
    }
     public MyItemListRecyclerViewAdapter(String Title, ArrayList<ListItem> items, ItemListFragment.OnItemListFragmentInteractionListener listener, int type, String language, SQLiteDatabase db){
         this.db=db;
         mValues=items;
         mListener=listener;
         mType=type;
         mLanguage=language;
         title=Title;
     }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        binding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_itemlist,parent,false);
        return new ViewHolder(binding);
    }

     @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem=mValues.get(position);
        // At bind time the row shows the colored icon; the click handler below switches to the
        // plain icon of the same kind.
        if(mType==1){
            holder.mbinding.itemNumber.setImageResource(R.drawable.ic_topic_list_color);
        }
        else if(mType==2){
            holder.mbinding.itemNumber.setImageResource(R.drawable.ic_depart_list_color);
        }
         // The count is queried each time a row is bound, keyed by this entry's master id; a null
         // result leaves it at 0.
         int kalamCount = 0;
         if (QueryHandler.getHomeMenuListCount(db,mValues.get(position).getMaster_id())!=null){
            kalamCount = QueryHandler.getHomeMenuListCount(db, mValues.get(position).getMaster_id());
        }
         // A count of 5 shows as "(5)". For 0 or null, contentCount is cleared, so a reused row
         // keeps no count of its earlier item.
         if(kalamCount>0){
             holder.mbinding.contentCount.setText("("+kalamCount+")");
         } else {
             holder.mbinding.contentCount.setText("");
         }
        holder.mbinding.content.setText(mValues.get(position).getName());
        // A new listener is set on every bind and replaces the one from the holder's previous
        // item, so it always acts on the current holder.mItem.
        holder.mbinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mType==1){
                    holder.mbinding.itemNumber.setImageResource(R.drawable.ic_topic_list);
                }
                else if(mType==2){
                    holder.mbinding.itemNumber.setImageResource(R.drawable.ic_depart_list);
                }
                else{
                    holder.mbinding.itemNumber.setImageResource(R.drawable.ic_poet_list);
                }
                holder.mbinding.content.setTextColor(Color.WHITE);
                holder.mbinding.contentCount.setTextColor(Color.WHITE);
                holder.mbinding.getRoot().setBackgroundResource(R.color.colorPrimaryDark);
                if (mListener != null) {
                    // Notify the active callbacks interface (the activity, if the
                    // fragment is attached to one) that an item has been selected.
                    mListener.onListFragmentInteraction(title, holder.mItem,holder.mItem.getMaster_id(),holder.mItem.getName(),mLanguage);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public final FragmentItemlistBinding mbinding;
        public ListItem mItem;

        /**
         * The holder keeps the binding so rows reach content, contentCount and itemNumber without
         * findViewById.
         */
        public ViewHolder(FragmentItemlistBinding binding){
            super(binding.getRoot());
            mbinding=binding;
        }
        @Override
        public String toString() {
            return super.toString() + " '" + mbinding.content.getText() + "'";
        }
    }
}
