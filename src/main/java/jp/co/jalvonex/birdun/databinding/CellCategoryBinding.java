package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvonex.birdun.R;

/**
 * Holds the five views of R.layout.cell_category: image, selection shadow, check and lock
 * marks, and label.
 */
public abstract class CellCategoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkImageView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView lockImageView;

  @NonNull
  public final View selectedShadowView;

  @NonNull
  public final AppCompatTextView textView;

  protected CellCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView checkImageView, AppCompatImageView imageView,
      AppCompatImageView lockImageView, View selectedShadowView, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImageView = checkImageView;
    this.imageView = imageView;
    this.lockImageView = lockImageView;
    this.selectedShadowView = selectedShadowView;
    this.textView = textView;
  }

  @NonNull
  public static CellCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CellCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellCategoryBinding>inflateInternal(inflater, R.layout.cell_category, root, attachToRoot, component);
  }

  @NonNull
  public static CellCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CellCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellCategoryBinding>inflateInternal(inflater, R.layout.cell_category, null, false, component);
  }

  public static CellCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CellCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.cell_category.
    return (CellCategoryBinding)bind(component, view, R.layout.cell_category);
  }
}
