/*
 * Feeds a spinner from one of two lists, picked by id: 1 reads Home entries by category name, and
 * any other value reads ListItem entries by name. getView inflates or reuses spinner_item_layout
 * and sets the text in the Mehr Nastaliq font from assets. Drop-down rows reuse that view with
 * black text.
 */
package com.welnotra.ziaebakhush.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnotra.ziaebakhush.R;
import com.welnotra.ziaebakhush.ui.models.Home;
import com.welnotra.ziaebakhush.ui.models.ListItem;

import java.util.List;

public class SpinnerAdapter extends BaseAdapter {
    private Context context;
    private List<ListItem> listItems;
    private List<Home> homeListItem;
    private LayoutInflater inflater;
    private Activity activity;
    /**
     * Left at 0 by the first constructor, so that form always reads listItems.
     */
    private int id;

    public SpinnerAdapter(Context context, List<ListItem> listItems, Activity activity) {
        this.context = context;
        this.listItems = listItems;
        this.activity = activity;
        // The inflater comes from the activity, while the font assets come from context.
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SpinnerAdapter(Context context, List<Home> homeListItem, Activity activity, int id) {
        this.context = context;
        this.homeListItem = homeListItem;
        this.activity = activity;
        this.id = id;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // An empty list falls through to return 0.
        if (id == 1) {
            if (homeListItem.size() > 0) {
                return homeListItem.size();
            }
        } else {
            if (listItems.size() > 0) {
                return listItems.size();
            }
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the list element.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.spinner_item_layout, null);
        }
        TextView textView = view.findViewById(R.id.textview);
        // The font is loaded from assets on each call.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "Mehr Nastaliq.ttf"));
        if (id == 1) {
            textView.setText(homeListItem.get(i).getCat_name());
        } else {
            textView.setText(listItems.get(i).getName());
        }

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // BaseAdapter's default calls getView, so the drop-down row gets the same text and font
        // before its color is set.
        View vv = super.getDropDownView(position, convertView, parent);
        TextView tv = vv.findViewById(R.id.textview);
        tv.setTextColor(Color.BLACK);
        return vv;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

}
