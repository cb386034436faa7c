package com.welnotra.ziaebakhush.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.welnotra.ziaebakhush.R;

/**
 * Binding for layout/activity_home.xml, as data binding generates it: one field for each view that the code reads.
 */
public class ActivityHomeBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    public ActivityHomeBinding(View root) {
        super(root);
        drawerLayout = root.findViewById(R.id.drawer_layout);
        navView = root.findViewById(R.id.nav_view);
    }
}
