/*
 * Abstract binding type for the view_analyzing layout, holding final references to its ad views,
 * status text, progress bar and result button. Every static inflate overload resolves to
 * inflateInternal with R.layout.view_analyzing, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). bind instead wraps a view that is already inflated. The
 * argument order of the constructor decides which view each field receives.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

import jp.co.jalvonex.birdun.R;
import jp.co.jalvonex.birdun.view.HorizontalProgressBar;

public abstract class ViewAnalyzingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView adSpaceImageView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatTextView aiIsAnalyzingTextView;

  @NonNull
  public final AppCompatImageView bannerVipImageView;

  @NonNull
  public final HorizontalProgressBar progressBar;

  @NonNull
  public final MaterialButton showResultButton;

  /**
   * The six view arguments map one to one onto the six fields, in the listed order, and a subclass
   * must pass them in that order.
   */
  protected ViewAnalyzingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView adSpaceImageView, AdView adView, AppCompatTextView aiIsAnalyzingTextView,
      AppCompatImageView bannerVipImageView, HorizontalProgressBar progressBar,
      MaterialButton showResultButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adSpaceImageView = adSpaceImageView;
    this.adView = adView;
    this.aiIsAnalyzingTextView = aiIsAnalyzingTextView;
    this.bannerVipImageView = bannerVipImageView;
    this.progressBar = progressBar;
    this.showResultButton = showResultButton;
  }

  @NonNull
  public static ViewAnalyzingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that one overload makes the library call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAnalyzingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root; with false, a non-null root only lends
    // layout parameters.
    return ViewDataBinding.<ViewAnalyzingBinding>inflateInternal(inflater, R.layout.view_analyzing, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAnalyzingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAnalyzingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached and no parent layout parameters apply; the caller must
    // add the returned root to a hierarchy.
    return ViewDataBinding.<ViewAnalyzingBinding>inflateInternal(inflater, R.layout.view_analyzing, null, false, component);
  }

  public static ViewAnalyzingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAnalyzingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for view_analyzing from the view, and the cast holds
    // because that binding extends this type.
    return (ViewAnalyzingBinding)bind(component, view, R.layout.view_analyzing);
  }
}
