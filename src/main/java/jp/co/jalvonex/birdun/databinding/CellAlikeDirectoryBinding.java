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

/**
 * Holds the two text views of R.layout.cell_alike_directory.
 */
public abstract class CellAlikeDirectoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameAndGroupTextView;

  @NonNull
  public final AppCompatTextView similarityTextView;

  protected CellAlikeDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameAndGroupTextView, AppCompatTextView similarityTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameAndGroupTextView = nameAndGroupTextView;
    this.similarityTextView = similarityTextView;
  }

  @NonNull
  public static CellAlikeDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CellAlikeDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellAlikeDirectoryBinding>inflateInternal(inflater, R.layout.cell_alike_directory, root, attachToRoot, component);
  }

  @NonNull
  public static CellAlikeDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CellAlikeDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellAlikeDirectoryBinding>inflateInternal(inflater, R.layout.cell_alike_directory, null, false, component);
  }

  public static CellAlikeDirectoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CellAlikeDirectoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.cell_alike_directory.
    return (CellAlikeDirectoryBinding)bind(component, view, R.layout.cell_alike_directory);
  }
}
