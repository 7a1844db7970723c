/*
 * Gives typed access to the fourteen id-bearing views of the comparison result screen. These cover
 * the two person images, the percentage and grade texts with a HorizontalProgressBar, a
 * ComparisonShareView, and the share, once-again and turn-back cards. The inflate overloads pass
 * R.layout.fragment_comparison_result to inflateInternal, using either the default component or a
 * given one. The bind overloads get the binding for an already-inflated root of that layout. A
 * subclass finds the views and hands them to the protected constructor, and the fields never
 * change afterwards.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import jp.co.jalvonex.birdun.R;
import jp.co.jalvonex.birdun.view.ComparisonShareView;
import jp.co.jalvonex.birdun.view.HorizontalProgressBar;
import jp.co.jalvonex.birdun.view.IsoscelesTriangleView;

/**
 * Callers reach the views only through these final fields, so a binding stays tied to one inflated
 * tree.
 */
@SuppressWarnings("unused")
public abstract class FragmentComparisonResultBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomMarginSpace;

  @NonNull
  public final ComparisonShareView comparisonShareView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ShapeableImageView firstPersonImageView;

  @NonNull
  public final AppCompatTextView gradeTextView;

  @NonNull
  public final IsoscelesTriangleView isoscelesTriangleView;

  @NonNull
  public final MaterialCardView onceAgainButton;

  @NonNull
  public final AppCompatTextView percentageTextView;

  @NonNull
  public final HorizontalProgressBar progressBar;

  @NonNull
  public final MaterialCardView resultCardView;

  @NonNull
  public final ShapeableImageView secondPersonImageView;

  @NonNull
  public final MaterialCardView shareButton;

  @NonNull
  public final AppCompatTextView theyAreTextView;

  @NonNull
  public final MaterialCardView turnBackButton;

  /**
   * Arguments are matched to fields by position only. Four MaterialCardView, three
   * AppCompatTextView and two ShapeableImageView parameters share types, so swapping two of the
   * same type would compile and wire the wrong views. For example, firstPersonImageView and
   * secondPersonImageView must not trade places.
   */
  protected FragmentComparisonResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space bottomMarginSpace, ComparisonShareView comparisonShareView,
      ConstraintLayout constraintLayout, ShapeableImageView firstPersonImageView,
      AppCompatTextView gradeTextView, IsoscelesTriangleView isoscelesTriangleView,
      MaterialCardView onceAgainButton, AppCompatTextView percentageTextView,
      HorizontalProgressBar progressBar, MaterialCardView resultCardView,
      ShapeableImageView secondPersonImageView, MaterialCardView shareButton,
      AppCompatTextView theyAreTextView, MaterialCardView turnBackButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMarginSpace = bottomMarginSpace;
    this.comparisonShareView = comparisonShareView;
    this.constraintLayout = constraintLayout;
    this.firstPersonImageView = firstPersonImageView;
    this.gradeTextView = gradeTextView;
    this.isoscelesTriangleView = isoscelesTriangleView;
    this.onceAgainButton = onceAgainButton;
    this.percentageTextView = percentageTextView;
    this.progressBar = progressBar;
    this.resultCardView = resultCardView;
    this.secondPersonImageView = secondPersonImageView;
    this.shareButton = shareButton;
    this.theyAreTextView = theyAreTextView;
    this.turnBackButton = turnBackButton;
  }

  @NonNull
  public static FragmentComparisonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot true the inflated tree
    // joins root; otherwise root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComparisonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_comparison_result with the given component and returns the
    // binding for its root.
    return ViewDataBinding.<FragmentComparisonResultBinding>inflateInternal(inflater, R.layout.fragment_comparison_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentComparisonResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and must be added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComparisonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentComparisonResultBinding>inflateInternal(inflater, R.layout.fragment_comparison_result, null, false, component);
  }

  public static FragmentComparisonResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComparisonResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Gets or creates the binding for a fragment_comparison_result root and casts it. A view from
    // a different layout does not give a binding of this type.
    return (FragmentComparisonResultBinding)bind(component, view, R.layout.fragment_comparison_result);
  }
}
