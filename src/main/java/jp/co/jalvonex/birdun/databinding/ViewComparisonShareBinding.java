/*
 * Abstract binding type for the view_comparison_share layout. It holds eleven final references:
 * image views, text views, two guidelines, a barrier, and two plain View fields for a progress bar
 * and its value. The references are assigned once in the constructor and are only read afterwards.
 * Static inflate overloads go through inflateInternal with R.layout.view_comparison_share, and
 * those without a component add DataBindingUtil.getDefaultComponent(); bind wraps a view already
 * inflated.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvonex.birdun.R;

public abstract class ViewComparisonShareBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appIconImageView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView firstPersonImageView;

  @NonNull
  public final AppCompatTextView gradeTextView;

  @NonNull
  public final Guideline horizontal20Guideline;

  @NonNull
  public final AppCompatTextView percentageTextView;

  /**
   * Typed as View rather than a progress widget, so only the View API is reachable through this
   * field.
   */
  @NonNull
  public final View progressBar;

  /**
   * Also a plain View, so the value is shown through View properties alone.
   */
  @NonNull
  public final View progressBarValue;

  @NonNull
  public final AppCompatImageView secondPersonImageView;

  @NonNull
  public final AppCompatTextView shareTextView;

  @NonNull
  public final Guideline vertical95Guideline;

  /**
   * The eleven view arguments are stored in the listed order, so a subclass must cast and pass its
   * slots in that order: for example, the barrier goes second and the share text view tenth.
   */
  protected ViewComparisonShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appIconImageView, Barrier barrier,
      AppCompatImageView firstPersonImageView, AppCompatTextView gradeTextView,
      Guideline horizontal20Guideline, AppCompatTextView percentageTextView, View progressBar,
      View progressBarValue, AppCompatImageView secondPersonImageView,
      AppCompatTextView shareTextView, Guideline vertical95Guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIconImageView = appIconImageView;
    this.barrier = barrier;
    this.firstPersonImageView = firstPersonImageView;
    this.gradeTextView = gradeTextView;
    this.horizontal20Guideline = horizontal20Guideline;
    this.percentageTextView = percentageTextView;
    this.progressBar = progressBar;
    this.progressBarValue = progressBarValue;
    this.secondPersonImageView = secondPersonImageView;
    this.shareTextView = shareTextView;
    this.vertical95Guideline = vertical95Guideline;
  }

  @NonNull
  public static ViewComparisonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewComparisonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root; with false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewComparisonShareBinding>inflateInternal(inflater, R.layout.view_comparison_share, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComparisonShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewComparisonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is unattached and has no parent layout parameters.
    return ViewDataBinding.<ViewComparisonShareBinding>inflateInternal(inflater, R.layout.view_comparison_share, null, false, component);
  }

  public static ViewComparisonShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComparisonShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for view_comparison_share from the view, and the cast holds
    // because that binding extends this type.
    return (ViewComparisonShareBinding)bind(component, view, R.layout.view_comparison_share);
  }
}
