/*
 * Binds R.layout.cell_settings to a typed holder whose single final field is the layout's id'd
 * text view. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads without a component argument first fetch
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so callers get instances only from
 * these factories, which return the framework's concrete subclass for the layout.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvonex.birdun.R;

public abstract class CellSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track, and the text view
   * arrives already looked up.
   */
  protected CellSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static CellSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CellSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends
    // layout parameters and may be null.
    return ViewDataBinding.<CellSettingsBinding>inflateInternal(inflater, R.layout.cell_settings, root, attachToRoot, component);
  }

  @NonNull
  public static CellSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CellSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellSettingsBinding>inflateInternal(inflater, R.layout.cell_settings, null, false, component);
  }

  public static CellSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CellSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.cell_settings, because the lookup is
    // keyed by that layout id.
    return (CellSettingsBinding)bind(component, view, R.layout.cell_settings);
  }
}
