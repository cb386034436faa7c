// Stand-in for the data binding runtime (androidx.databinding), which no registry here serves.
// It keeps the root view of an inflated layout; the binding classes in
// com.welnotra.ziaebakhush.databinding look up their views from it.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
