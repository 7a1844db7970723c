/*
 * Connects the celeb image analyze layout to typed view references: a LinearLayout root, an
 * ImageAnalyzeView and two image buttons. The public constructor has mapBindings collect the
 * inflated tree into a four-slot array, and the private one casts those slots into the superclass
 * fields, tags the root and queues a first rebind. Nothing is bound, so mDirtyFlags only records
 * whether that rebind is due: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
 */
package jp.co.jalvonex.birdun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvonex.birdun.R;

public class FragmentCelebImageAnalyzeBindingImpl extends FragmentCelebImageAnalyzeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 holds the root, so these three ids use 1
        // to 3 and mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.image_analyze_view, 1);
        sViewsWithIds.put(R.id.navigation_button, 2);
        sViewsWithIds.put(R.id.image_select_button, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starting at -1L makes the binding count as dirty before the constructor's invalidateAll
     * narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentCelebImageAnalyzeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    } //end FragmentCelebImageAnalyzeBindingImpl
    private FragmentCelebImageAnalyzeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] comes before bindings[2] because the arguments follow the superclass
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (jp.co.jalvonex.birdun.view.ImageAnalyzeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    } //end FragmentCelebImageAnalyzeBindingImpl
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    } //end invalidateAll

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    } //end hasPendingBindings

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    } //end setVariable

    // No variables are bound; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    } //end executeBindings

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
