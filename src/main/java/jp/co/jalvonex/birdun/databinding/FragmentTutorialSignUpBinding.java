/*
 * Exposes the tutorial sign-up page's title and description texts, start button, tab indicator and
 * bottom terms-and-privacy view as typed fields. inflate builds them from the sign-up layout, and
 * bind wraps a tree already inflated from it. Each short overload supplies the default binding
 * component and delegates to a longer one. The longer ones pass the sign-up layout id to the data
 * binding base class, which picks the concrete subclass that finds the views and calls this
 * constructor.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import jp.co.jalvonex.birdun.R;
import jp.co.jalvonex.birdun.view.TermsAndPrivacyPolicyView;

public abstract class FragmentTutorialSignUpBinding extends ViewDataBinding {
  @NonNull
  public final TermsAndPrivacyPolicyView bottomLayout;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The subclass passes each view from the mapped tree. bottomLayout is typed as
   * TermsAndPrivacyPolicyView, so its name does not describe its type.
   */
  protected FragmentTutorialSignUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TermsAndPrivacyPolicyView bottomLayout,
      AppCompatTextView descriptionTextView, TabLayout indicator, MaterialButton startButton,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.descriptionTextView = descriptionTextView;
    this.indicator = indicator;
    this.startButton = startButton;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentTutorialSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The sign-up layout id decides both the inflated layout and the binding class that wraps it.
    return ViewDataBinding.<FragmentTutorialSignUpBinding>inflateInternal(inflater, R.layout.fragment_tutorial_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<FragmentTutorialSignUpBinding>inflateInternal(inflater, R.layout.fragment_tutorial_sign_up, null, false, component);
  }

  public static FragmentTutorialSignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialSignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The sign-up layout id chooses the binding class for the view, and the result is cast to this
    // type.
    return (FragmentTutorialSignUpBinding)bind(component, view, R.layout.fragment_tutorial_sign_up);
  }
}
