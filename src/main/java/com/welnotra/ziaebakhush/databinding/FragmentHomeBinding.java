/*
 * Holds the twelve views of the home screen, each found by id once in the constructor from the
 * inflated root. There are four entry layouts, their four labels, three per-entry counts and a
 * total kalam count.
 */
package com.welnotra.ziaebakhush.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welnotra.ziaebakhush.R;

/**
 * Binding for layout/fragment_home.xml, as data binding generates it: one field for each view that the code reads.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Each layout groups one home entry's label and count. BrowseTest clicks topic_layout,
     * poet_layout and dewan_layout by these ids to open the entry's list.
     */
    public final LinearLayout topicLayout;
    public final LinearLayout poetLayout;
    public final LinearLayout dewanLayout;
    public final LinearLayout findLayout;
    public final TextView topicTextView;
    public final TextView poetTextView;
    public final TextView dewanTextView;
    public final TextView findTextView;
    /**
     * Only topic, poet and dewan have a count view. The find entry has none, and totalKalamCount
     * belongs to no entry layout.
     */
    public final TextView topicTextViewCount;
    public final TextView poetTextViewCount;
    public final TextView dewanTextViewCount;
    public final TextView totalKalamCount;

    /**
     * findViewById returns null for an id the inflated layout lacks, so a field is null when its
     * view is missing. Because the fields are final, this is the only place they are set.
     */
    public FragmentHomeBinding(View root) {
        super(root);
        topicLayout = root.findViewById(R.id.topic_layout);
        poetLayout = root.findViewById(R.id.poet_layout);
        dewanLayout = root.findViewById(R.id.dewan_layout);
        findLayout = root.findViewById(R.id.find_layout);
        topicTextView = root.findViewById(R.id.topic_text_view);
        poetTextView = root.findViewById(R.id.poet_text_view);
        dewanTextView = root.findViewById(R.id.dewan_text_view);
        findTextView = root.findViewById(R.id.find_text_view);
        topicTextViewCount = root.findViewById(R.id.topic_text_view_count);
        poetTextViewCount = root.findViewById(R.id.poet_text_view_count);
        dewanTextViewCount = root.findViewById(R.id.dewan_text_view_count);
        totalKalamCount = root.findViewById(R.id.total_kalam_count);
    }
}
