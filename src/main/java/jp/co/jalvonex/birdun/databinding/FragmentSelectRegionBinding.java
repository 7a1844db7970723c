/*
 * Gives typed access to the region-selection screen's SelectRegionView and Toolbar. Each inflate
 * overload passes R.layout.fragment_select_region to inflateInternal, and each bind overload gets
 * the binding for an existing root of that layout. A subclass hands the two views to the protected
 * constructor.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvonex.birdun.R;
import jp.co.jalvonex.birdun.view.SelectRegionView;

/**
 * Both fields are final, so a binding keeps the views it was built with.
 */
@SuppressWarnings("unused")
public abstract class FragmentSelectRegionBinding extends ViewDataBinding {
  @NonNull
  public final SelectRegionView selectRegionView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The two views have different types, so a swapped argument would not compile.
   */
  protected FragmentSelectRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectRegionView selectRegionView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectRegionView = selectRegionView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated tree is added to root
    // or only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectRegionBinding>inflateInternal(inflater, R.layout.fragment_select_region, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used; the returned root must be attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectRegionBinding>inflateInternal(inflater, R.layout.fragment_select_region, null, false, component);
  }

  public static FragmentSelectRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a fragment_select_region root to this type.
    return (FragmentSelectRegionBinding)bind(component, view, R.layout.fragment_select_region);
  }
}
