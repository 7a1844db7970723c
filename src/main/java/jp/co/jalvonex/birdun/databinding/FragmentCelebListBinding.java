/*
 * Declares typed view fields for the celeb list layout and the static entry points that create or
 * attach a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_celeb_list, and every bind overload in ViewDataBinding.bind with the same
 * layout id. The shorter forms fill in DataBindingUtil.getDefaultComponent() as the component. A
 * subclass finds the views and passes them to the protected constructor, which keeps them in
 * public final fields that callers read directly.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvonex.birdun.R;

public abstract class FragmentCelebListBinding extends ViewDataBinding {
    @NonNull
    public final jp.co.jalvonex.birdun.view.CategoryUnlockCountDownMaterialButton categoryUnlockButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView deleteImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView entirelyTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView placeholderTextView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; it is the number of observable fields a
     * subclass listens to. Each view argument is stored in the field of the same name, so a
     * subclass must pass them in this order.
     */
    protected FragmentCelebListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.co.jalvonex.birdun.view.CategoryUnlockCountDownMaterialButton categoryUnlockButton
        , androidx.appcompat.widget.AppCompatImageView deleteImageView
        , androidx.appcompat.widget.AppCompatTextView entirelyTextView
        , androidx.appcompat.widget.AppCompatTextView nameTextView
        , androidx.appcompat.widget.AppCompatTextView placeholderTextView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryUnlockButton = categoryUnlockButton;
        this.deleteImageView = deleteImageView;
        this.entirelyTextView = entirelyTextView;
        this.nameTextView = nameTextView;
        this.placeholderTextView = placeholderTextView;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    } //end FragmentCelebListBinding

    @NonNull
    public static FragmentCelebListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; root can still supply
        // layout params when it is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCelebListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is not attached and gets no layout params from
        // a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method is deprecated. 
     * Use DataBindingUtil.inflate(inflater, R.layout.fragment_celeb_list, root, false, component) instead.
     */

    @Deprecated
    @NonNull
    public static FragmentCelebListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the celeb list layout and casts the resulting binding to this
        // type.
        return ViewDataBinding.<FragmentCelebListBinding>inflateInternal(inflater, R.layout.fragment_celeb_list, root, attachToRoot, component);
    }

    /**
     * This method is deprecated. Use DataBindingUtil.inflate(inflater, R.layout.fragment_celeb_list, null, false, component) instead.
     */

    @Deprecated
    @NonNull
    public static FragmentCelebListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload with a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentCelebListBinding>inflateInternal(inflater, R.layout.fragment_celeb_list, null, false, component);
    }

    /**
     * view is expected to be the root of an inflated celeb list layout; the default component is
     * used.
     */
    public static FragmentCelebListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method is deprecated. Use DataBindingUtil.bind(view, component) instead.
     */

    @Deprecated
    public static FragmentCelebListBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned binding is cast to this type, so it must come from the celeb list layout id
        // passed here.
        return (FragmentCelebListBinding)bind(component, view, R.layout.fragment_celeb_list);
    }

}
