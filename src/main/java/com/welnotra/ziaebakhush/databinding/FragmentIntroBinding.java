package com.welnotra.ziaebakhush.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welnotra.ziaebakhush.R;

/**
 * Binding for layout/fragment_intro.xml, as data binding generates it: one field for each view that the code reads.
 */
public class FragmentIntroBinding extends ViewDataBinding {
    public final TextView rootTextView;
    public final TextView descriptionView;

    public FragmentIntroBinding(View root) {
        super(root);
        rootTextView = root.findViewById(R.id.root_text_view);
        descriptionView = root.findViewById(R.id.description_view);
    }
}
