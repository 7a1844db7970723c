/*
 * Binds R.layout.dialog_analyzing to a holder whose one field is the layout's AnalyzingView, a
 * custom view from the app's view package. Inflation and binding both go through ViewDataBinding
 * with that layout id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() before delegating to the deprecated Object-typed versions.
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
import jp.co.jalvonex.birdun.view.AnalyzingView;

public abstract class DialogAnalyzingBinding extends ViewDataBinding {
  @NonNull
  public final AnalyzingView analyzingView;

  /**
   * The view is passed in ready-made and stored as final, so it cannot be swapped after
   * construction.
   */
  protected DialogAnalyzingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnalyzingView analyzingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analyzingView = analyzingView;
  }

  @NonNull
  public static DialogAnalyzingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogAnalyzingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent now or only lends its layout
    // parameters.
    return ViewDataBinding.<DialogAnalyzingBinding>inflateInternal(inflater, R.layout.dialog_analyzing, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAnalyzingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogAnalyzingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Whoever adds the returned view to a parent must supply its layout parameters, since none
    // were resolved here.
    return ViewDataBinding.<DialogAnalyzingBinding>inflateInternal(inflater, R.layout.dialog_analyzing, null, false, component);
  }

  public static DialogAnalyzingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogAnalyzingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.dialog_analyzing.
    return (DialogAnalyzingBinding)bind(component, view, R.layout.dialog_analyzing);
  }
}
