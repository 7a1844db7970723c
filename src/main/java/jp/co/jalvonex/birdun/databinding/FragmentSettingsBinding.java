/*
 * Declares the abstract binding for the settings screen. It holds the toolbar and seven row
 * bindings as final fields that the constructor sets once. The inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the component versions, which call
 * inflateInternal with R.layout.fragment_settings. The bind overloads follow the same path for a
 * view that is already inflated.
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

/**
 * Holds the toolbar and the seven included cell_settings rows of R.layout.fragment_settings.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * Each row is a nested CellSettingsBinding, so its views are reached through that binding and
   * not through a field here.
   */
  @NonNull
  public final CellSettingsBinding cellSettingsCommerce;

  @NonNull
  public final CellSettingsBinding cellSettingsContactUs;

  @NonNull
  public final CellSettingsBinding cellSettingsOpenSourceLicense;

  @NonNull
  public final CellSettingsBinding cellSettingsPrivacyPolicy;

  @NonNull
  public final CellSettingsBinding cellSettingsRestoreSubscription;

  @NonNull
  public final CellSettingsBinding cellSettingsTerms;

  @NonNull
  public final CellSettingsBinding cellSettingsVipPlanRegistration;

  /**
   * The toolbar is the only direct view field.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * Arguments follow alphabetical field order. The seven cell parameters share one type, so a
   * swap compiles and wires a row to the wrong field.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CellSettingsBinding cellSettingsCommerce, CellSettingsBinding cellSettingsContactUs,
      CellSettingsBinding cellSettingsOpenSourceLicense, CellSettingsBinding cellSettingsPrivacyPolicy,
      CellSettingsBinding cellSettingsRestoreSubscription, CellSettingsBinding cellSettingsTerms,
      CellSettingsBinding cellSettingsVipPlanRegistration, Toolbar toolBar) {
    // _localFieldCount tells the superclass how many observable slots to keep.
    super(_bindingComponent, _root, _localFieldCount);
    this.cellSettingsCommerce = cellSettingsCommerce;
    this.cellSettingsContactUs = cellSettingsContactUs;
    this.cellSettingsOpenSourceLicense = cellSettingsOpenSourceLicense;
    this.cellSettingsPrivacyPolicy = cellSettingsPrivacyPolicy;
    this.cellSettingsRestoreSubscription = cellSettingsRestoreSubscription;
    this.cellSettingsTerms = cellSettingsTerms;
    this.cellSettingsVipPlanRegistration = cellSettingsVipPlanRegistration;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation as the three-argument inflate, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller has to attach the returned root view itself.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an R.layout.fragment_settings tree, or the lookup and cast do
    // not yield this type.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
