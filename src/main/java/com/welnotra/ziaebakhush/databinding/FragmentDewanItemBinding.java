package com.welnotra.ziaebakhush.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welnotra.ziaebakhush.R;

/**
 * Binding for layout/fragment_dewan_item.xml, as data binding generates it: one field for each view that the code reads.
 */
public class FragmentDewanItemBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;
    public final ImageView itemNumber;
    public final TextView content;
    public final TextView contentCount;

    public FragmentDewanItemBinding(View root) {
        super(root);
        linearLayout = root.findViewById(R.id.linear_layout);
        itemNumber = root.findViewById(R.id.item_number);
        content = root.findViewById(R.id.content);
        contentCount = root.findViewById(R.id.content_count);
    }
}
