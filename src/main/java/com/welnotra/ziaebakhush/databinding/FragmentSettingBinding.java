package com.welnotra.ziaebakhush.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welnotra.ziaebakhush.R;

/**
 * Binding for layout/fragment_setting.xml, as data binding generates it: one field for each view that the code reads.
 */
public class FragmentSettingBinding extends ViewDataBinding {
    public final RadioGroup radioGroup;
    public final RadioButton urdu;
    public final RadioButton english;
    public final TextView mainHeading;

    public FragmentSettingBinding(View root) {
        super(root);
        radioGroup = root.findViewById(R.id.radio_group);
        urdu = root.findViewById(R.id.urdu);
        english = root.findViewById(R.id.english);
        mainHeading = root.findViewById(R.id.main_heading);
    }
}
