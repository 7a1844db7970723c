/*
 * Gives typed access to the views of the comparison-condition screen, with ways to create or
 * attach a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_comparison_condition. Each bind overload gets the binding for a view already
 * inflated from that layout. The concrete FragmentComparisonConditionBindingImpl finds the views
 * and hands them in through the protected constructor. After that, the final fields are only read.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import jp.co.jalvonex.birdun.R;
import jp.co.jalvonex.birdun.view.IsoscelesTriangleView;

/**
 * Abstract, so callers see only the view fields and the factory methods. Every field is final and
 * set once in the constructor, so a binding keeps pointing at the same views for its whole life.
 */
@SuppressWarnings("unused")
public abstract class FragmentComparisonConditionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cameraButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ShapeableImageView faceFemaleImageView;

  @NonNull
  public final ShapeableImageView faceMaleImageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IsoscelesTriangleView isoscelesTriangleView;

  @NonNull
  public final AppCompatImageButton navigationButton;

  @NonNull
  public final MaterialCardView photoButton;

  @NonNull
  public final MaterialCardView speechBalloonCard;

  /**
   * Passes the component, root view and number of observed local fields to ViewDataBinding, then
   * stores the views. Position alone decides which field gets which view, so the two
   * ShapeableImageView and three MaterialCardView arguments must come in the declared order.
   */
  protected FragmentComparisonConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cameraButton, ConstraintLayout constraintLayout,
      ShapeableImageView faceFemaleImageView, ShapeableImageView faceMaleImageView,
      FrameLayout frameLayout, IsoscelesTriangleView isoscelesTriangleView,
      AppCompatImageButton navigationButton, MaterialCardView photoButton,
      MaterialCardView speechBalloonCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraButton = cameraButton;
    this.constraintLayout = constraintLayout;
    this.faceFemaleImageView = faceFemaleImageView;
    this.faceMaleImageView = faceMaleImageView;
    this.frameLayout = frameLayout;
    this.isoscelesTriangleView = isoscelesTriangleView;
    this.navigationButton = navigationButton;
    this.photoButton = photoButton;
    this.speechBalloonCard = speechBalloonCard;
  }

  @NonNull
  public static FragmentComparisonConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot true the inflated tree is
    // added to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComparisonConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentComparisonConditionBinding>inflateInternal(inflater, R.layout.fragment_comparison_condition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentComparisonConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComparisonConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentComparisonConditionBinding>inflateInternal(inflater, R.layout.fragment_comparison_condition, null, false, component);
  }

  public static FragmentComparisonConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComparisonConditionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets or creates the binding for a view inflated from fragment_comparison_condition and casts
    // it to this type. The view is expected to be that layout's root.
    return (FragmentComparisonConditionBinding)bind(component, view, R.layout.fragment_comparison_condition);
  }
}
