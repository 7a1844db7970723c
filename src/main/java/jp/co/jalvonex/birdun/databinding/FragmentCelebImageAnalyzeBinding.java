/*
 * Binds R.layout.fragment_celeb_image_analyze to a holder for three id'd views: an
 * ImageAnalyzeView from the app's view package and two AppCompatImageButtons. The fields are
 * final, set once by the protected constructor, and carry no bound data, so callers wire up clicks
 * and content themselves. Every static factory ends in ViewDataBinding.inflateInternal or bind
 * with this layout id. The overloads without a component first fetch
 * DataBindingUtil.getDefaultComponent().
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvonex.birdun.R;
import jp.co.jalvonex.birdun.view.ImageAnalyzeView;

public abstract class FragmentCelebImageAnalyzeBinding extends ViewDataBinding {
  @NonNull
  public final ImageAnalyzeView imageAnalyzeView;

  @NonNull
  public final AppCompatImageButton imageSelectButton;

  @NonNull
  public final AppCompatImageButton navigationButton;

  /**
   * The parameters follow alphabetical field order. A subclass passing views by position must keep
   * imageAnalyzeView, imageSelectButton and navigationButton in that sequence.
   */
  protected FragmentCelebImageAnalyzeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageAnalyzeView imageAnalyzeView,
      AppCompatImageButton imageSelectButton, AppCompatImageButton navigationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAnalyzeView = imageAnalyzeView;
    this.imageSelectButton = imageSelectButton;
    this.navigationButton = navigationButton;
  }

  @NonNull
  public static FragmentCelebImageAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the default-component path, and root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCelebImageAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is parented to root at once; with false, only root's layout
    // parameters are used.
    return ViewDataBinding.<FragmentCelebImageAnalyzeBinding>inflateInternal(inflater, R.layout.fragment_celeb_image_analyze, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCelebImageAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCelebImageAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the caller supplies layout parameters when it adds the view to a parent.
    return ViewDataBinding.<FragmentCelebImageAnalyzeBinding>inflateInternal(inflater, R.layout.fragment_celeb_image_analyze, null, false, component);
  }

  public static FragmentCelebImageAnalyzeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCelebImageAnalyzeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.fragment_celeb_image_analyze.
    return (FragmentCelebImageAnalyzeBinding)bind(component, view, R.layout.fragment_celeb_image_analyze);
  }
}
