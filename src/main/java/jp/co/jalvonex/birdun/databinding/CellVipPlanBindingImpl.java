/*
 * Creates the binding for a plan cell. mapBindings walks the inflated tree into a seven-slot
 * array, where indexes 1 to 6 hold the button and five text views. The private constructor hands
 * those views to the superclass and keeps the root. No variables or observables are bound, so the
 * only state is mDirtyFlags: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reads it, and executeBindings clears it under the same lock.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvonex.birdun.R;

/**
 * Binds cell_vip_plan, a LinearLayout root with six id'd views and no variables.
 */
public class CellVipPlanBindingImpl extends CellVipPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings receives null for included bindings.
        sIncludes = null;
        // Index 0 is the root. The id'd views take 1 to 6, in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recommended_text_view, 1);
        sViewsWithIds.put(R.id.month_text_view, 2);
        sViewsWithIds.put(R.id.discount_text_view, 3);
        sViewsWithIds.put(R.id.monthly_price_text_view, 4);
        sViewsWithIds.put(R.id.total_price_text_view, 5);
        sViewsWithIds.put(R.id.choice_button, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellVipPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus 6 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Example of the reordering: choice_button is at index 6 but is the first view argument, and
     * recommended_text_view at index 1 is passed fifth. If an index changes, it must be updated
     * both in the map and in this call.
     */
    private CellVipPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's tag so that only the binding stored by setRootTag stays attached to
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, and only executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so clearing the flags is the whole rebind and the views stay
        // as inflated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
