/*
 * Fills rows from ListItem entries with the entry's name and, in brackets, a count from
 * QueryHandler keyed by the master id. onBindViewHolder runs that query for each bound row and
 * attaches a click listener. The listener marks the row with white text, the book icon and a
 * circular background, then passes the title, entry, master id and name to the listener.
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
import com.welnotra.ziaebakhush.databinding.FragmentDewanItemBinding;
import com.welnotra.ziaebakhush.ui.data.real.QueryHandler;
import com.welnotra.ziaebakhush.ui.fragments.DewanFragment;
import com.welnotra.ziaebakhush.ui.models.ListItem;

import java.util.List;

public class MydewanRecyclerViewAdapter extends RecyclerView.Adapter<MydewanRecyclerViewAdapter.ViewHolder> {

    private final List<ListItem> mValues;
    private final DewanFragment.OnListFragmentInteractionListener mListener;
    private final String mLanguage;
    private FragmentDewanItemBinding binding;
     /**
      * Set only by the second constructor; with the first it stays null when passed to
      * QueryHandler.
      */
     private SQLiteDatabase db;
     private final String mTitle;


    public MydewanRecyclerViewAdapter(String Title,List<ListItem> items, DewanFragment.OnListFragmentInteractionListener listener,String language) {
        mValues = items;
        mListener = listener;
        mLanguage = language;
        this.mTitle=Title;

    }
     public MydewanRecyclerViewAdapter(String Title, List<ListItem> items, DewanFragment.OnListFragmentInteractionListener listener, String language, SQLiteDatabase db){
         this.db=db;
         mValues=items;
         mListener=listener;
         mLanguage=language;
         this.mTitle=Title;
     }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.fragment_dewan_item, parent, false);
        return new ViewHolder(binding);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mItem = mValues.get(position);
        holder.mbinding.content.setText(mValues.get(position).getName());
         // A null result from the query leaves the count at 0.
         int kalamCount = 0;
         if (QueryHandler.getHomeMenuListCount(db,mValues.get(position).getMaster_id())!=null){
             kalamCount = QueryHandler.getHomeMenuListCount(db, mValues.get(position).getMaster_id());
         }
         // A count of 7 gives "(7)", and a null result gives "(0)".
         if (kalamCount>=0){
             holder.mbinding.contentCount.setText("("+kalamCount+")");
         }
        // Set anew on each bind, so the handler always reads the holder's current item.
        holder.mbinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    holder.mbinding.content.setTextColor(Color.WHITE);
                    holder.mbinding.itemNumber.setImageResource(R.drawable.ic_book);
                    holder.mbinding.linearLayout.setBackgroundResource(R.drawable.circular_layout);
                if(mListener!=null){
                    // mLanguage is not part of this call; only the title, entry, master id and
                    // name are sent.
                    mListener.onDewanListFragmentInteraction(mTitle,holder.mItem,holder.mItem.getMaster_id(),holder.mItem.getName());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

   /**
    * The fields are package-private, so code in this package can reach a holder's binding and
    * item.
    */
   public class ViewHolder extends RecyclerView.ViewHolder {
        final FragmentDewanItemBinding mbinding;
        ListItem mItem;

        ViewHolder(FragmentDewanItemBinding binding) {
            super(binding.getRoot());
            mbinding = binding;
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mbinding.content.getText() + "'";
        }
    }
}
