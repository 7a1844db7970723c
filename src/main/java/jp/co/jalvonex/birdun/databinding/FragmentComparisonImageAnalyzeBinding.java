/*
 * Gives typed access to the five id-bearing views of the image-analyze screen: three image
 * buttons, a face image and an ImageAnalyzeView. Every inflate overload ends in inflateInternal
 * with R.layout.fragment_comparison_image_analyze. Every bind overload turns an existing root of
 * that layout into this type.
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

import com.google.android.material.imageview.ShapeableImageView;

import jp.co.jalvonex.birdun.R;
import jp.co.jalvonex.birdun.view.ImageAnalyzeView;

/**
 * The fields are final and filled only by a subclass through the protected constructor, so each
 * one keeps the view it was given.
 */
@SuppressWarnings("unused")
public abstract class FragmentComparisonImageAnalyzeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton cameraButton;

  @NonNull
  public final ShapeableImageView faceImageView;

  @NonNull
  public final ImageAnalyzeView imageAnalyzeView;

  @NonNull
  public final AppCompatImageButton imageSelectButton;

  @NonNull
  public final AppCompatImageButton navigationButton;

  /**
   * The three AppCompatImageButton parameters share a type, so only their order tells
   * cameraButton, imageSelectButton and navigationButton apart.
   */
  protected FragmentComparisonImageAnalyzeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton cameraButton,
      ShapeableImageView faceImageView, ImageAnalyzeView imageAnalyzeView,
      AppCompatImageButton imageSelectButton, AppCompatImageButton navigationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraButton = cameraButton;
    this.faceImageView = faceImageView;
    this.imageAnalyzeView = imageAnalyzeView;
    this.imageSelectButton = imageSelectButton;
    this.navigationButton = navigationButton;
  }

  @NonNull
  public static FragmentComparisonImageAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the default component from DataBindingUtil. When attachToRoot is false, root only
    // supplies layout parameters and is not changed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComparisonImageAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentComparisonImageAnalyzeBinding>inflateInternal(inflater, R.layout.fragment_comparison_image_analyze, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentComparisonImageAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root to the
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComparisonImageAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentComparisonImageAnalyzeBinding>inflateInternal(inflater, R.layout.fragment_comparison_image_analyze, null, false, component);
  }

  public static FragmentComparisonImageAnalyzeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComparisonImageAnalyzeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_comparison_image_analyze, so that the
    // binding found for it is of this type.
    return (FragmentComparisonImageAnalyzeBinding)bind(component, view, R.layout.fragment_comparison_image_analyze);
  }
}
