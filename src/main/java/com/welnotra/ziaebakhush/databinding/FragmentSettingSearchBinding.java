/*
 * Holds the search screen's six views, found once by id in the constructor. SettingSearch reads
 * the typed text, wires both buttons and both spinners, and gives the result list its layout
 * manager and adapters.
 */
package com.welnotra.ziaebakhush.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welnotra.ziaebakhush.R;

/**
 * Binding for layout/fragment_setting_search.xml, as data binding generates it: one field for each view that the code reads.
 */
public class FragmentSettingSearchBinding extends ViewDataBinding {
    public final EditText searchText;
    public final Button searchButton;
    /**
     * itemSpinner gets its adapter only from categorySpinner's selection listener in
     * SettingSearch, so its contents always follow the chosen category.
     */
    public final Spinner categorySpinner;
    public final Spinner itemSpinner;
    public final Button advancedSearchButton;
    public final RecyclerView searchList;

    public FragmentSettingSearchBinding(View root) {
        super(root);
        searchText = root.findViewById(R.id.search_text);
        searchButton = root.findViewById(R.id.search_button);
        categorySpinner = root.findViewById(R.id.category_spinner);
        itemSpinner = root.findViewById(R.id.item_spinner);
        advancedSearchButton = root.findViewById(R.id.advanced_search_button);
        searchList = root.findViewById(R.id.search_list);
    }
}
