/*
 * Declares typed view fields for the comparison camera layout: a FaceDetectCameraView, a
 * ShapeableImageView and three image buttons. It also provides the static inflate and bind entry
 * points for the layout. Every inflate overload ends in inflateInternal and every bind overload in
 * ViewDataBinding.bind, both with R.layout.fragment_comparison_camera, and the shorter forms
 * supply DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentComparisonCameraBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton cameraChangeButton;
    @NonNull
    public final jp.co.jalvonex.birdun.view.FaceDetectCameraView cameraView;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView faceImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton imageSelectButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton navigationButton;

    /**
     * cameraChangeButton, imageSelectButton and navigationButton share one type, so a subclass
     * that passes them out of this order still compiles but fills the wrong fields.
     */
    protected FragmentComparisonCameraBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton cameraChangeButton
        , jp.co.jalvonex.birdun.view.FaceDetectCameraView cameraView
        , com.google.android.material.imageview.ShapeableImageView faceImageView
        , androidx.appcompat.widget.AppCompatImageButton imageSelectButton
        , androidx.appcompat.widget.AppCompatImageButton navigationButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraChangeButton = cameraChangeButton;
        this.cameraView = cameraView;
        this.faceImageView = faceImageView;
        this.imageSelectButton = imageSelectButton;
        this.navigationButton = navigationButton;
    } //end FragmentComparisonCameraBinding

    @NonNull
    public static FragmentComparisonCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; root can still supply
        // layout params when it is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentComparisonCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is not attached and gets no layout params from
        // a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method is deprecated. 
     * Use DataBindingUtil.inflate(inflater, R.layout.fragment_comparison_camera, root, false, component) instead.
     */

    @Deprecated
    @NonNull
    public static FragmentComparisonCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the comparison camera layout and casts the resulting binding to
        // this type.
        return ViewDataBinding.<FragmentComparisonCameraBinding>inflateInternal(inflater, R.layout.fragment_comparison_camera, root, attachToRoot, component);
    }

    /**
     * This method is deprecated. Use DataBindingUtil.inflate(inflater, R.layout.fragment_comparison_camera, null, false, component) instead.
     */

    @Deprecated
    @NonNull
    public static FragmentComparisonCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload with a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentComparisonCameraBinding>inflateInternal(inflater, R.layout.fragment_comparison_camera, null, false, component);
    }

    /**
     * view is expected to be the root of an inflated comparison camera layout.
     */
    public static FragmentComparisonCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method is deprecated. Use DataBindingUtil.bind(view, component) instead.
     */

    @Deprecated
    public static FragmentComparisonCameraBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a binding made from the comparison camera layout id passed here.
        return (FragmentComparisonCameraBinding)bind(component, view, R.layout.fragment_comparison_camera);
    }

}
