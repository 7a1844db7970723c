/*
 * Binds the view_terms_and_privacy_policy layout, exposing its divider and its terms-of-service
 * and privacy-policy buttons as final fields. The inflate overloads build a new view hierarchy
 * from that layout, and bind wraps an existing view. Each overload without a component argument
 * passes DataBindingUtil's default component to the deprecated overload that takes the component
 * as an Object.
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

public abstract class ViewTermsAndPrivacyPolicyBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final MaterialButton privacyPolicyButton;

  @NonNull
  public final MaterialButton termsOfServiceButton;

  /**
   * Stores the three child views the caller passes in, after the superclass constructor has taken
   * the root view and the local field count.
   */
  protected ViewTermsAndPrivacyPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerView, MaterialButton privacyPolicyButton,
      MaterialButton termsOfServiceButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.privacyPolicyButton = privacyPolicyButton;
    this.termsOfServiceButton = termsOfServiceButton;
  }

  @NonNull
  public static ViewTermsAndPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewTermsAndPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent; when attachToRoot is true, the new hierarchy is added to
    // root as well as returned.
    return ViewDataBinding.<ViewTermsAndPrivacyPolicyBinding>inflateInternal(inflater, R.layout.view_terms_and_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTermsAndPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewTermsAndPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ViewTermsAndPrivacyPolicyBinding>inflateInternal(inflater, R.layout.view_terms_and_privacy_policy, null, false, component);
  }

  @NonNull
  public static ViewTermsAndPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ViewTermsAndPrivacyPolicyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind uses the layout id to create the binding, and the result is cast to this
    // type.
    return (ViewTermsAndPrivacyPolicyBinding)bind(component, view, R.layout.view_terms_and_privacy_policy);
  }
}
