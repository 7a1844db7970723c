/*
 * Binds the celeb result layout, whose root is a ScrollView, to the twenty-six view fields its
 * superclass declares. The public constructor has mapBindings collect the tree into a 27-slot
 * array keyed by sViewsWithIds, and the private one casts the slots into those fields, tags the
 * root and calls invalidateAll to queue a first rebind. No variables or observable fields are
 * bound here, so mDirtyFlags only marks whether that rebind has run.
 */
package jp.co.jalvonex.birdun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvonex.birdun.R;

public class FragmentCelebResultBindingImpl extends FragmentCelebResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the ids take slots 1 to 26 and the array needs 27 entries. A new
        // view needs a slot here, a larger size in the public constructor and a matching cast in
        // the private one.
        sViewsWithIds.put(R.id.background_layout, 1);
        sViewsWithIds.put(R.id.previous_layout, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.result_card_view, 4);
        sViewsWithIds.put(R.id.check_result_button, 5);
        sViewsWithIds.put(R.id.margin_start, 6);
        sViewsWithIds.put(R.id.margin_end, 7);
        sViewsWithIds.put(R.id.rank_background, 8);
        sViewsWithIds.put(R.id.rank_text_view, 9);
        sViewsWithIds.put(R.id.group_text_view, 10);
        sViewsWithIds.put(R.id.name_text_view, 11);
        sViewsWithIds.put(R.id.check_result_icon_image_view, 12);
        sViewsWithIds.put(R.id.forward_layout, 13);
        sViewsWithIds.put(R.id.forward_button, 14);
        sViewsWithIds.put(R.id.circle_progress_layout, 15);
        sViewsWithIds.put(R.id.circle_progress_view, 16);
        sViewsWithIds.put(R.id.circle_gauge_image_view, 17);
        sViewsWithIds.put(R.id.entirely_text_view, 18);
        sViewsWithIds.put(R.id.percent_text_view, 19);
        sViewsWithIds.put(R.id.percent_unit_text_view, 20);
        sViewsWithIds.put(R.id.new_text_view, 21);
        sViewsWithIds.put(R.id.buttons_layout, 22);
        sViewsWithIds.put(R.id.share_or_vip_button, 23);
        sViewsWithIds.put(R.id.share_or_vip_text_view, 24);
        sViewsWithIds.put(R.id.once_again_button, 25);
        sViewsWithIds.put(R.id.turn_back_button, 26);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * -1L marks every bit dirty until invalidateAll narrows it to 0x1; any nonzero value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public FragmentCelebResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    } //end FragmentCelebResultBindingImpl
    private FragmentCelebResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the superclass parameter order, not slot order: backButton comes
        // first from bindings[3], then backgroundLayout from bindings[1]. A wrong index throws
        // ClassCastException when the types differ, but goes unnoticed between views of one type
        // such as marginEnd (slot 7) and marginStart (slot 6).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[15]
            , (jp.co.jalvonex.birdun.view.CircularProgressView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (jp.co.jalvonex.birdun.view.RightAngleIsoscelesTriangleView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[26]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag after mapping; setRootTag then attaches this binding to root so it
        // can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    } //end FragmentCelebResultBindingImpl
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pending bindings instead of running them here.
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
        // Nothing is stored, and the result is true for any id.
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
        // Returning false means a field change never triggers a rebind.
        return false;
    }
}
