package com.welnotra.ziaebakhush.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welnotra.ziaebakhush.R;

/**
 * Binding for layout/fragment_itemlist.xml, as data binding generates it: one field for each view that the code reads.
 */
public class FragmentItemlistBinding extends ViewDataBinding {
    public final ImageView itemNumber;
    public final TextView content;
    public final TextView contentCount;

    public FragmentItemlistBinding(View root) {
        super(root);
        itemNumber = root.findViewById(R.id.item_number);
        content = root.findViewById(R.id.content);
        contentCount = root.findViewById(R.id.content_count);
    }
}
