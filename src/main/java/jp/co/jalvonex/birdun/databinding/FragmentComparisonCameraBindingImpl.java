/*
 * Binds the comparison camera layout, rooted in a ConstraintLayout, to the five view fields its
 * superclass declares. mapBindings fills a six-slot array, the private constructor casts each slot
 * into its field, tags the root and calls invalidateAll. With nothing bound, mDirtyFlags only
 * tracks whether the queued rebind has run.
 */
package jp.co.jalvonex.birdun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvonex.birdun.R;

public class FragmentComparisonCameraBindingImpl extends FragmentComparisonCameraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 1);
        // Slot 0 is the root, so the five ids use slots 1 to 5 and mapBindings is asked for 6.
        sViewsWithIds.put(R.id.navigation_button, 2);
        sViewsWithIds.put(R.id.image_select_button, 3);
        sViewsWithIds.put(R.id.camera_change_button, 4);
        sViewsWithIds.put(R.id.face_image_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1L marks the binding dirty until invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentComparisonCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    } //end FragmentComparisonCameraBindingImpl
    private FragmentComparisonCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: the camera change button comes first
        // from bindings[4], and the camera view from bindings[1].
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (jp.co.jalvonex.birdun.view.FaceDetectCameraView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then attaches this binding to root so it
        // can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    } //end FragmentComparisonCameraBindingImpl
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
