package jp.co.jalvonex.birdun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvonex.birdun.R;

/**
 * Binds view_analyzing, a <merge> layout whose first child is the "AI is analyzing" text.
 */
public class ViewAnalyzingBindingImpl extends ViewAnalyzingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the first top-level child, found by its layout tag; the other views
        // are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.show_result_button, 2);
        sViewsWithIds.put(R.id.banner_vip_image_view, 3);
        sViewsWithIds.put(R.id.ad_space_image_view, 4);
        sViewsWithIds.put(R.id.ad_view, 5);
    }

    public ViewAnalyzingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, new View[]{root});
    }

    /**
     * Takes an array of roots, as the layout is a <merge> with several top-level views. Only
     * roots[0] is passed to the superclass.
     */
    public ViewAnalyzingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 6 slots: the tagged first child plus 5 ids.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ViewAnalyzingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order.
        super(bindingComponent, roots[0], 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.gms.ads.AdView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (jp.co.jalvonex.birdun.view.HorizontalProgressBar) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        // The first child is a field, so its tag is cleared here instead of through a separate
        // root field.
        this.aiIsAnalyzingTextView.setTag(null);
        // Tags every root in the array, not only the first.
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

    @Override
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
            // Nothing is bound, so clearing the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
