/*
 * Gives typed access to the menu screen's views: two image views, two toolbars and a horizontal
 * centre guideline. The inflate overloads turn R.layout.fragment_menu into a binding, with the
 * default component or a given one. The bind overloads get the binding for an already-inflated
 * root of that layout. A subclass supplies the views through the protected constructor, and the
 * fields stay fixed from then on.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvonex.birdun.R;

/**
 * Only read access is offered; every field is final and set once by the constructor.
 */
@SuppressWarnings("unused")
public abstract class FragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView celebConditionImageView;

  @NonNull
  public final AppCompatImageView comparisonConditionImageView;

  @NonNull
  public final Toolbar dummyToolBar;

  @NonNull
  public final Guideline guidelineCenterHorizontal;

  @NonNull
  public final Toolbar toolBar;

  /**
   * dummyToolBar and toolBar share the Toolbar type, and the two image views share
   * AppCompatImageView, so only argument order keeps each pair apart.
   */
  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView celebConditionImageView, AppCompatImageView comparisonConditionImageView,
      Toolbar dummyToolBar, Guideline guidelineCenterHorizontal, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.celebConditionImageView = celebConditionImageView;
    this.comparisonConditionImageView = comparisonConditionImageView;
    this.dummyToolBar = dummyToolBar;
    this.guidelineCenterHorizontal = guidelineCenterHorizontal;
    this.toolBar = toolBar;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil. With attachToRoot false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller adds the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, null, false, component);
  }

  public static FragmentMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a fragment_menu root. The view should be that layout's root.
    return (FragmentMenuBinding)bind(component, view, R.layout.fragment_menu);
  }
}
