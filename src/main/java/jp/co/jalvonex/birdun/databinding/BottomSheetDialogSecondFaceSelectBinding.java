/*
 * Gives typed access to the camera and album buttons of the bottom-sheet layout. Each inflate
 * overload without a component fills in DataBindingUtil's default one and delegates to the
 * overload that takes it, which inflates R.layout.bottom_sheet_dialog_second_face_select through
 * ViewDataBinding. Each bind overload attaches to a view that already exists instead of inflating
 * a new one. A subclass constructor maps the views and passes the two buttons to the protected
 * constructor here.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.co.jalvonex.birdun.R;

/**
 * Holds the two choice buttons of R.layout.bottom_sheet_dialog_second_face_select.
 */
public abstract class BottomSheetDialogSecondFaceSelectBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton albumButton;

  @NonNull
  public final MaterialButton cameraButton;

  /**
   * Both fields are final, so the buttons are stored once and a binding never points at a later
   * view.
   */
  protected BottomSheetDialogSecondFaceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton albumButton, MaterialButton cameraButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumButton = albumButton;
    this.cameraButton = cameraButton;
  }

  @NonNull
  public static BottomSheetDialogSecondFaceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetDialogSecondFaceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated root view its layout params even when attachToRoot is
    // false, and attachToRoot true also adds the tree to that root.
    return ViewDataBinding.<BottomSheetDialogSecondFaceSelectBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_second_face_select, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDialogSecondFaceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetDialogSecondFaceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller attaches the returned root view
    // itself.
    return ViewDataBinding.<BottomSheetDialogSecondFaceSelectBinding>inflateInternal(inflater, R.layout.bottom_sheet_dialog_second_face_select, null, false, component);
  }

  public static BottomSheetDialogSecondFaceSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetDialogSecondFaceSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.bottom_sheet_dialog_second_face_select.
    return (BottomSheetDialogSecondFaceSelectBinding)bind(component, view, R.layout.bottom_sheet_dialog_second_face_select);
  }
}
