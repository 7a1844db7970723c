/*
 * Abstract binding type for the view_image_analyze layout, exposing two image views, a faces
 * RecyclerView, a progress bar and a title as final fields set once in the constructor. Every
 * inflate overload resolves to inflateInternal with R.layout.view_image_analyze, filling in
 * DataBindingUtil.getDefaultComponent() where no component is passed. bind wraps a view that was
 * inflated elsewhere.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.jalvonex.birdun.R;

public abstract class ViewImageAnalyzeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView animationImageView;

  @NonNull
  public final RecyclerView facesRecyclerView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Arguments are assigned to fields in the listed order, so a subclass's casts must follow it;
   * for example, the RecyclerView comes second.
   */
  protected ViewImageAnalyzeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView animationImageView, RecyclerView facesRecyclerView,
      AppCompatImageView imageView, ProgressBar progressBar, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationImageView = animationImageView;
    this.facesRecyclerView = facesRecyclerView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ViewImageAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that one overload makes the library call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewImageAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root; with false, a non-null root only lends
    // layout parameters.
    return ViewDataBinding.<ViewImageAnalyzeBinding>inflateInternal(inflater, R.layout.view_image_analyze, root, attachToRoot, component);
  }

  @NonNull
  public static ViewImageAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewImageAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is attached nowhere and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<ViewImageAnalyzeBinding>inflateInternal(inflater, R.layout.view_image_analyze, null, false, component);
  }

  public static ViewImageAnalyzeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewImageAnalyzeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for view_image_analyze from the view, and the cast holds
    // because that binding extends this type.
    return (ViewImageAnalyzeBinding)bind(component, view, R.layout.view_image_analyze);
  }
}
