/*
 * Fills the comparison-result binding by finding its fourteen id-bearing views in one pass and
 * passing them to the parent constructor. A one-bit dirty flag, guarded by the object's lock,
 * tracks whether a rebind is pending. Because the layout has no variables or expressions,
 * executeBindings only clears that flag and never touches a view. The constructor tags the root
 * and marks the binding dirty, so the first rebind clears the flag.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.jalvonex.birdun.R;

public class FragmentComparisonResultBindingImpl extends FragmentComparisonResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets a slot from 1 to 14 in the bindings array. Slot 0 holds the root, so
     * mapBindings is given an array size of 15.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraint_layout, 1);
        sViewsWithIds.put(R.id.comparison_share_view, 2);
        sViewsWithIds.put(R.id.first_person_image_view, 3);
        sViewsWithIds.put(R.id.second_person_image_view, 4);
        sViewsWithIds.put(R.id.isosceles_triangle_view, 5);
        sViewsWithIds.put(R.id.result_card_view, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.percentage_text_view, 8);
        sViewsWithIds.put(R.id.they_are_text_view, 9);
        sViewsWithIds.put(R.id.grade_text_view, 10);
        sViewsWithIds.put(R.id.share_button, 11);
        sViewsWithIds.put(R.id.once_again_button, 12);
        sViewsWithIds.put(R.id.turn_back_button, 13);
        sViewsWithIds.put(R.id.bottom_margin_space, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentComparisonResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array once from root, using sViewsWithIds to place each found
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentComparisonResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameter order. For example,
        // bottom_margin_space is slot 14 but is the first view argument, and result_card_view,
        // slot 6, is passed after progress_bar, slot 7. Zero observed local fields are declared.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[14]
            , (jp.co.jalvonex.birdun.view.ComparisonShareView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (jp.co.jalvonex.birdun.view.IsoscelesTriangleView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (jp.co.jalvonex.birdun.view.HorizontalProgressBar) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the root's layout tag before tagging root with this binding, so a later bind on
        // root returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind. Until executeBindings runs, hasPendingBindings
        // is true.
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
        // Reads the flag under the same lock that writers use, so a flag set on one thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable is kept; any id and value give true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the whole rebind, since the layout has no expressions to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
