package com.welnotra.ziaebakhush.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotra.ziaebakhush.R;

/**
 * Binding for layout/fragment_detailedhomecatlist_list.xml, as data binding generates it: one field for each view that the code reads.
 */
public class FragmentDetailedhomecatlistListBinding extends ViewDataBinding {
    public final RecyclerView list;

    public FragmentDetailedhomecatlistListBinding(View root) {
        super(root);
        list = root.findViewById(R.id.list);
    }
}
