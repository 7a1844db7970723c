/*
 * Exposes the tutorial screen's tab indicator, terms-and-privacy view and ViewPager2 as typed
 * fields. inflate builds them from the tutorial layout, and bind wraps a view tree that already
 * exists. Each short overload fills in the default binding component and delegates to a longer
 * overload. The longer overloads pass the tutorial layout id to the data binding base class, which
 * builds or wraps the tree.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.jalvonex.birdun.R;
import jp.co.jalvonex.birdun.view.TermsAndPrivacyPolicyView;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final TermsAndPrivacyPolicyView termsAndPrivacyPolicyView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass finds each view in the mapped tree and passes it here along with its count of
   * observed fields; the fields are final and are set only once.
   */
  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout indicator, TermsAndPrivacyPolicyView termsAndPrivacyPolicyView,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.termsAndPrivacyPolicyView = termsAndPrivacyPolicyView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot false, root only supplies layout
    // parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root has no layout parameters from a container until the
    // caller attaches it somewhere.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
  }

  public static FragmentTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The tutorial layout id chooses the binding class for the view; the result is cast to this
    // type.
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }
}
