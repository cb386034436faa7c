package com.welnotra.ziaebakhush.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welnotra.ziaebakhush.R;

/**
 * Binding for layout/activity_splash.xml, as data binding generates it: one field for each view that the code reads.
 */
public class ActivitySplashBinding extends ViewDataBinding {
    public final ImageView imgV;
    public final TextView appName;

    public ActivitySplashBinding(View root) {
        super(root);
        imgV = root.findViewById(R.id.img_v);
        appName = root.findViewById(R.id.app_name);
    }
}
