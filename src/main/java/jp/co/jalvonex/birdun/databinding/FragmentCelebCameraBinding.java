/*
 * Binds R.layout.fragment_celeb_camera to a holder with three id'd views: two
 * AppCompatImageButtons and a FaceDetectCameraView from the app's view package. Each field is
 * final and set once in the constructor. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with the layout id, and substitute
 * DataBindingUtil.getDefaultComponent() when no component is given. FragmentCelebCameraBindingImpl
 * supplies the concrete instance, taking the views from its mapped bindings array.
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
import jp.co.jalvonex.birdun.view.FaceDetectCameraView;

public abstract class FragmentCelebCameraBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton cameraChangeButton;

  @NonNull
  public final FaceDetectCameraView cameraView;

  @NonNull
  public final AppCompatImageButton navigationButton;

  /**
   * The parameters are in alphabetical order by field name. FragmentCelebCameraBindingImpl depends
   * on that order when it passes bindings[3], bindings[1] and bindings[2].
   */
  protected FragmentCelebCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton cameraChangeButton, FaceDetectCameraView cameraView,
      AppCompatImageButton navigationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraChangeButton = cameraChangeButton;
    this.cameraView = cameraView;
    this.navigationButton = navigationButton;
  }

  @NonNull
  public static FragmentCelebCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCelebCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters for the inflated LinearLayout
    // root.
    return ViewDataBinding.<FragmentCelebCameraBinding>inflateInternal(inflater, R.layout.fragment_celeb_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCelebCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCelebCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so no layout parameters are resolved at inflation time.
    return ViewDataBinding.<FragmentCelebCameraBinding>inflateInternal(inflater, R.layout.fragment_celeb_camera, null, false, component);
  }

  public static FragmentCelebCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCelebCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.fragment_celeb_camera.
    return (FragmentCelebCameraBinding)bind(component, view, R.layout.fragment_celeb_camera);
  }
}
