/*
 * Abstract binding type for the fragment_vip layout. It holds one final reference for each of ten
 * views, set once in the constructor and only read afterwards. Every static inflate and bind entry
 * point ends in the library's inflateInternal or bind with R.layout.fragment_vip. The overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and pass it to the deprecated
 * overloads that take one, so each route reaches the same library call. The concrete subclass
 * decides which inflated view lands in each field.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.jalvonex.birdun.R;

public abstract class FragmentVipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatTextView privacyPolicyButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView termsOfServiceButton;

  @NonNull
  public final AppCompatTextView titleVipPlanTextView;

  @NonNull
  public final Guideline verticalCenterGuideline;

  @NonNull
  public final AppCompatTextView vipBenefits;

  @NonNull
  public final AppCompatTextView vipPlanDescriptionTextView;

  /**
   * Arguments are assigned to fields in exactly this order, so a subclass must pass its views in
   * the same order; its array-slot casts decide which view reaches which field.
   */
  protected FragmentVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeImageView, Group contentGroup, AppCompatTextView privacyPolicyButton,
      ProgressBar progressBar, RecyclerView recyclerView, AppCompatTextView termsOfServiceButton,
      AppCompatTextView titleVipPlanTextView, Guideline verticalCenterGuideline,
      AppCompatTextView vipBenefits, AppCompatTextView vipPlanDescriptionTextView) {
    // _localFieldCount tells the base class how many observable fields to track; the Impl subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImageView = closeImageView;
    this.contentGroup = contentGroup;
    this.privacyPolicyButton = privacyPolicyButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.termsOfServiceButton = termsOfServiceButton;
    this.titleVipPlanTextView = titleVipPlanTextView;
    this.verticalCenterGuideline = verticalCenterGuideline;
    this.vipBenefits = vipBenefits;
    this.vipPlanDescriptionTextView = vipPlanDescriptionTextView;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that a single overload calls into the library.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root gets no parent layout parameters and is attached nowhere;
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentVipBinding>inflateInternal(inflater, R.layout.fragment_vip, null, false, component);
  }

  public static FragmentVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for fragment_vip from the view, and the cast holds because
    // that binding extends this type.
    return (FragmentVipBinding)bind(component, view, R.layout.fragment_vip);
  }
}
