/*
 * Gives the tutorial screen code direct fields for the pager, its tab indicator and the terms
 * view. The static table assigns each id a slot in the array that mapBindings fills, and the
 * private constructor hands those slots to the superclass in its own parameter order. Construction
 * marks the binding dirty and requests a rebind. executeBindings then only zeroes the flag,
 * because nothing is bound from expressions. hasPendingBindings reads that flag under the same
 * lock.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvonex.birdun.R;

/**
 * Binds fragment_tutorial, a ConstraintLayout root with the pager, its indicator and the terms view.
 */
public class FragmentTutorialBindingImpl extends FragmentTutorialBinding  {

    /**
     * Null, so mapBindings resolves no included layouts here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the root; the id'd views take indexes 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must match the indexes the private constructor reads.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.terms_and_privacy_policy_view, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills a 4-element array from one walk of root. An id that is not found leaves
     * its slot null, and the cast below passes that null through.
     */
    public FragmentTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus 3 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * As a worked case, view_pager sits in slot 1 but is the last superclass argument, while
     * indicator in slot 2 comes first.
     */
    private FragmentTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (jp.co.jalvonex.birdun.view.TermsAndPrivacyPolicyView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // The root is not one of the superclass fields, so it is kept here to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets the binding be fetched from the root view afterwards.
        setRootTag(root);
        // Must follow the field assignments, because it schedules a rebind that uses them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind runs on a later frame, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings, so another thread
        // reads a current flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
