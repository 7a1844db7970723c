/*
 * Exposes the views of one tutorial page as typed fields: a card with an image, a message text, a
 * next button, a tab indicator, a terms-and-privacy view, three Space views and the ScrollView
 * that holds them. inflate builds them from the tutorial cell layout, and bind wraps a tree
 * already inflated from it. The short overloads supply the default binding component and delegate
 * to the longer ones. The longer ones pass the cell layout id to the data binding base class,
 * which creates the concrete subclass that finds the views and calls this constructor.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import jp.co.jalvonex.birdun.R;
import jp.co.jalvonex.birdun.view.TermsAndPrivacyPolicyView;

public abstract class FragmentTutorialCellBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final AppCompatTextView messageTextView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceCenter;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TermsAndPrivacyPolicyView termsAndPrivacyPolicyView;

  /**
   * The parameters come in alphabetical order by field name, not in tree order; the concrete
   * subclass takes each one from its own slot in the mapped array and passes it here.
   */
  protected FragmentTutorialCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, AppCompatImageView imageView,
      TabLayout indicator, AppCompatTextView messageTextView, MaterialButton nextButton,
      ScrollView scrollView, Space spaceBottom, Space spaceCenter, Space spaceTop,
      TermsAndPrivacyPolicyView termsAndPrivacyPolicyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.indicator = indicator;
    this.messageTextView = messageTextView;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.spaceBottom = spaceBottom;
    this.spaceCenter = spaceCenter;
    this.spaceTop = spaceTop;
    this.termsAndPrivacyPolicyView = termsAndPrivacyPolicyView;
  }

  @NonNull
  public static FragmentTutorialCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cell layout id selects which layout is inflated and which binding class wraps it.
    return ViewDataBinding.<FragmentTutorialCellBinding>inflateInternal(inflater, R.layout.fragment_tutorial_cell, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller decides where the page's root
    // view goes.
    return ViewDataBinding.<FragmentTutorialCellBinding>inflateInternal(inflater, R.layout.fragment_tutorial_cell, null, false, component);
  }

  public static FragmentTutorialCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the tutorial cell layout. The layout id chooses the binding class,
    // and the result is cast to this type.
    return (FragmentTutorialCellBinding)bind(component, view, R.layout.fragment_tutorial_cell);
  }
}
