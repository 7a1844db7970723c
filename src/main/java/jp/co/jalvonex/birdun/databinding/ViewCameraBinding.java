/*
 * Abstract binding type for the view_camera layout, exposing a CameraView and two image views as
 * final fields set once by the constructor. The static inflate overloads all lead to
 * inflateInternal with R.layout.view_camera; those without a component first fetch
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap a view that already exists.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import jp.co.jalvonex.birdun.R;

public abstract class ViewCameraBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView faceDetectionCameraImageView;

  @NonNull
  public final CameraView faceDetectionCameraView;

  @NonNull
  public final AppCompatImageView humanFrameImageView;

  /**
   * Fields are assigned in argument order, so a subclass must pass the camera view second, between
   * the two image views.
   */
  protected ViewCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView faceDetectionCameraImageView, CameraView faceDetectionCameraView,
      AppCompatImageView humanFrameImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceDetectionCameraImageView = faceDetectionCameraImageView;
    this.faceDetectionCameraView = faceDetectionCameraView;
    this.humanFrameImageView = humanFrameImageView;
  }

  @NonNull
  public static ViewCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, keeping a single call
    // into the library.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root; with false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewCameraBinding>inflateInternal(inflater, R.layout.view_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root carries no layout parameters and is attached nowhere.
    return ViewDataBinding.<ViewCameraBinding>inflateInternal(inflater, R.layout.view_camera, null, false, component);
  }

  public static ViewCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding the library returns for view_camera extends this type.
    return (ViewCameraBinding)bind(component, view, R.layout.view_camera);
  }
}
