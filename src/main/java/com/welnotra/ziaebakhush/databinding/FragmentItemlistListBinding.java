package com.welnotra.ziaebakhush.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welnotra.ziaebakhush.R;

/**
 * Binding for layout/fragment_itemlist_list.xml, as data binding generates it: one field for each view that the code reads.
 */
public class FragmentItemlistListBinding extends ViewDataBinding {
    public final TextView tvNote;

    public FragmentItemlistListBinding(View root) {
        super(root);
        tvNote = root.findViewById(R.id.tv_note);
    }
}
