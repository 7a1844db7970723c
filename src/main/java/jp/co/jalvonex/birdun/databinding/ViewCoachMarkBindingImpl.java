/*
 * Concrete binding for view_coach_mark, built from an array of root views rather than a single
 * root. mapBindings fills a one-slot array from those roots, and slot 0, the message TextView, is
 * handed to the parent class. With no variables, the dirty flag is only raised at construction or
 * in invalidateAll and cleared by executeBindings.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewCoachMarkBindingImpl extends ViewCoachMarkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table, so mapBindings finds the one bound view by its layout tag rather
        // than by an id.
        sViewsWithIds = null;
    }

    public ViewCoachMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private ViewCoachMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root, so the roots array needs at least one entry.
        super(bindingComponent, roots[0], 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the layout tag from the text view once mapBindings has found it.
        this.messageTextView.setTag(null);
        // Tags every root in the array with this binding, not only the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
