/*
 * Binds the settings screen: a root layout, an inner linear layout, seven nested cell bindings
 * that all come from one shared cell layout, and a toolbar. The class binds no values of its own.
 * Its job is to pass lifecycle, invalidation and execution down to the seven child bindings and to
 * record in one bit mask which child reported a change. The constructor maps the view tree once
 * and ends with invalidateAll, so a first pass is always queued. The framework later calls
 * executeBindings, which clears the mask and runs each child's pending work.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.jalvonex.birdun.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    /**
     * Inside slot 1's linear layout there are seven copies of the cell layout, and their bindings
     * go into slots 2 through 8 of the binding array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the slot count given to mapBindings: slots 0 and 1 are the two
        // linear layouts, 2 to 8 are the included cells, and 9 is the toolbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"cell_settings", "cell_settings", "cell_settings", "cell_settings", "cell_settings", "cell_settings", "cell_settings"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {jp.co.jalvonex.birdun.R.layout.cell_settings, 
                jp.co.jalvonex.birdun.R.layout.cell_settings, 
                jp.co.jalvonex.birdun.R.layout.cell_settings, 
                jp.co.jalvonex.birdun.R.layout.cell_settings, 
                jp.co.jalvonex.birdun.R.layout.cell_settings, 
                jp.co.jalvonex.birdun.R.layout.cell_settings, 
                jp.co.jalvonex.birdun.R.layout.cell_settings});
        // These views are found by resource id instead of by tag; here only the toolbar is found
        // this way and it goes into slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 9);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 10-element array by slot index; the private
        // constructor then casts each slot to its expected type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observed local fields, one per child binding, which matches cases
        // 0 to 6 in onFieldChange and mask bits 0x1 to 0x40.
        super(bindingComponent, root, 7
            , (jp.co.jalvonex.birdun.databinding.CellSettingsBinding) bindings[6]
            , (jp.co.jalvonex.birdun.databinding.CellSettingsBinding) bindings[7]
            , (jp.co.jalvonex.birdun.databinding.CellSettingsBinding) bindings[8]
            , (jp.co.jalvonex.birdun.databinding.CellSettingsBinding) bindings[5]
            , (jp.co.jalvonex.birdun.databinding.CellSettingsBinding) bindings[3]
            , (jp.co.jalvonex.birdun.databinding.CellSettingsBinding) bindings[4]
            , (jp.co.jalvonex.birdun.databinding.CellSettingsBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Registering each child as contained links it to this binding, so a change in that child
        // reaches onFieldChange under its local field id.
        setContainedBinding(this.cellSettingsCommerce);
        setContainedBinding(this.cellSettingsContactUs);
        setContainedBinding(this.cellSettingsOpenSourceLicense);
        setContainedBinding(this.cellSettingsPrivacyPolicy);
        setContainedBinding(this.cellSettingsRestoreSubscription);
        setContainedBinding(this.cellSettingsTerms);
        setContainedBinding(this.cellSettingsVipPlanRegistration);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing the tag removes the marker the layout carried for mapBindings; the view is
        // still reachable through the field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can return it
        // instead of mapping the tree again.
        setRootTag(root);
        // This runs last, after every field is assigned, because it reaches into all seven
        // children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x80 is the bit above the seven child bits, so the mask is nonzero afterwards even if no
        // child changed. Assigning instead of OR-ing also drops any child bits that were already
        // set.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Each child marks itself fully dirty too; requestRebind then queues this binding's own
        // pass.
        cellSettingsVipPlanRegistration.invalidateAll();
        cellSettingsRestoreSubscription.invalidateAll();
        cellSettingsTerms.invalidateAll();
        cellSettingsPrivacyPolicy.invalidateAll();
        cellSettingsCommerce.invalidateAll();
        cellSettingsContactUs.invalidateAll();
        cellSettingsOpenSourceLicense.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own mask is checked first. It returns true as soon as any child has
            // pending work and false only when all seven children are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cellSettingsVipPlanRegistration.hasPendingBindings()) {
            return true;
        }
        if (cellSettingsRestoreSubscription.hasPendingBindings()) {
            return true;
        }
        if (cellSettingsTerms.hasPendingBindings()) {
            return true;
        }
        if (cellSettingsPrivacyPolicy.hasPendingBindings()) {
            return true;
        }
        if (cellSettingsCommerce.hasPendingBindings()) {
            return true;
        }
        if (cellSettingsContactUs.hasPendingBindings()) {
            return true;
        }
        if (cellSettingsOpenSourceLicense.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children receive the same owner, so their observers follow the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        cellSettingsVipPlanRegistration.setLifecycleOwner(lifecycleOwner);
        cellSettingsRestoreSubscription.setLifecycleOwner(lifecycleOwner);
        cellSettingsTerms.setLifecycleOwner(lifecycleOwner);
        cellSettingsPrivacyPolicy.setLifecycleOwner(lifecycleOwner);
        cellSettingsCommerce.setLifecycleOwner(lifecycleOwner);
        cellSettingsContactUs.setLifecycleOwner(lifecycleOwner);
        cellSettingsOpenSourceLicense.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index under which a child was registered. Any other id falls through
        // to false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCellSettingsCommerce((jp.co.jalvonex.birdun.databinding.CellSettingsBinding) object, fieldId);
            case 1 :
                return onChangeCellSettingsVipPlanRegistration((jp.co.jalvonex.birdun.databinding.CellSettingsBinding) object, fieldId);
            case 2 :
                return onChangeCellSettingsPrivacyPolicy((jp.co.jalvonex.birdun.databinding.CellSettingsBinding) object, fieldId);
            case 3 :
                return onChangeCellSettingsTerms((jp.co.jalvonex.birdun.databinding.CellSettingsBinding) object, fieldId);
            case 4 :
                return onChangeCellSettingsRestoreSubscription((jp.co.jalvonex.birdun.databinding.CellSettingsBinding) object, fieldId);
            case 5 :
                return onChangeCellSettingsOpenSourceLicense((jp.co.jalvonex.birdun.databinding.CellSettingsBinding) object, fieldId);
            case 6 :
                return onChangeCellSettingsContactUs((jp.co.jalvonex.birdun.databinding.CellSettingsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1. For example, field 0 changing on this child while the mask is 0 leaves 0x1, so
     * hasPendingBindings reports true until executeBindings runs.
     */
    private boolean onChangeCellSettingsCommerce(jp.co.jalvonex.birdun.databinding.CellSettingsBinding CellSettingsCommerce, int fieldId) {
        // fieldId 0 is the child's whole-object change signal; any other field id is ignored and
        // returns false without touching the mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellSettingsVipPlanRegistration(jp.co.jalvonex.birdun.databinding.CellSettingsBinding CellSettingsVipPlanRegistration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellSettingsPrivacyPolicy(jp.co.jalvonex.birdun.databinding.CellSettingsBinding CellSettingsPrivacyPolicy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellSettingsTerms(jp.co.jalvonex.birdun.databinding.CellSettingsBinding CellSettingsTerms, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellSettingsRestoreSubscription(jp.co.jalvonex.birdun.databinding.CellSettingsBinding CellSettingsRestoreSubscription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellSettingsOpenSourceLicense(jp.co.jalvonex.birdun.databinding.CellSettingsBinding CellSettingsOpenSourceLicense, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellSettingsContactUs(jp.co.jalvonex.birdun.databinding.CellSettingsBinding CellSettingsContactUs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock before the children run, so a change reported
            // during execution sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending work now, as part of this pass, instead of
        // leaving it to the child's own scheduled pass.
        executeBindingsOn(cellSettingsVipPlanRegistration);
        executeBindingsOn(cellSettingsRestoreSubscription);
        executeBindingsOn(cellSettingsTerms);
        executeBindingsOn(cellSettingsPrivacyPolicy);
        executeBindingsOn(cellSettingsCommerce);
        executeBindingsOn(cellSettingsContactUs);
        executeBindingsOn(cellSettingsOpenSourceLicense);
    }
    /**
     * Starts with all 64 bits set, so the binding counts as dirty even before the constructor's
     * invalidateAll runs. Bits 0 to 6 track the seven children as mapped below, and bit 7 is the
     * full-invalidate bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cellSettingsCommerce
        flag 1 (0x2L): cellSettingsVipPlanRegistration
        flag 2 (0x4L): cellSettingsPrivacyPolicy
        flag 3 (0x8L): cellSettingsTerms
        flag 4 (0x10L): cellSettingsRestoreSubscription
        flag 5 (0x20L): cellSettingsOpenSourceLicense
        flag 6 (0x40L): cellSettingsContactUs
        flag 7 (0x80L): null
    flag mapping end*/
}
