package com.welnotra.ziaebakhush.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welnotra.ziaebakhush.R;

/**
 * Binding for layout/fragment_detailedhomecatlist.xml, as data binding generates it: one field for each view that the code reads.
 */
public class FragmentDetailedhomecatlistBinding extends ViewDataBinding {
    public final TextView content;

    public FragmentDetailedhomecatlistBinding(View root) {
        super(root);
        content = root.findViewById(R.id.content);
    }
}
