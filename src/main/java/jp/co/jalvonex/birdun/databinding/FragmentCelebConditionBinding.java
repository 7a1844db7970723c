/*
 * Binds R.layout.fragment_celeb_condition to a holder for its id'd views, which are public final
 * fields assigned once in the protected constructor. Nothing here sets text, listeners or a
 * RecyclerView adapter, so callers do that through the fields. The static inflate and bind
 * overloads forward to ViewDataBinding with the layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 * FragmentCelebConditionBindingImpl is the concrete subclass that fills the fields from its mapped
 * array.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import jp.co.jalvonex.birdun.R;

/**
 * Holds the fourteen id'd views of R.layout.fragment_celeb_condition.
 */
public abstract class FragmentCelebConditionBinding extends ViewDataBinding {
  /**
   * albumButton and detectFaceButton are MaterialCardViews rather than buttons. Each is paired by
   * name with a TextView field.
   */
  @NonNull
  public final MaterialCardView albumButton;

  @NonNull
  public final TextView albumTextView;

  @NonNull
  public final AppCompatTextView analyzeWithTextView;

  /**
   * The fields are declared in alphabetical order, which matches the constructor's parameter
   * order.
   */
  @NonNull
  public final AppCompatImageButton celebListButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialCardView detectFaceButton;

  @NonNull
  public final TextView detectFaceTextView;

  @NonNull
  public final AppCompatTextView firstChooseGenderTextView;

  /**
   * The female and male buttons are separate MaterialButtons, and nothing here links them into a
   * group.
   */
  @NonNull
  public final MaterialButton genderFemaleButton;

  @NonNull
  public final MaterialButton genderMaleButton;

  @NonNull
  public final AppCompatImageButton navigationButton;

  /**
   * The RecyclerView has no adapter or layout manager set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageButton regionButton;

  @NonNull
  public final AppCompatImageView specialAuthorityIconImageView;

  /**
   * Views are taken by position. FragmentCelebConditionBindingImpl passes bindings[9] first for
   * albumButton and bindings[14] last for specialAuthorityIconImageView. Adding a view means
   * changing both this list and that call.
   */
  protected FragmentCelebConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView albumButton, TextView albumTextView, AppCompatTextView analyzeWithTextView,
      AppCompatImageButton celebListButton, ConstraintLayout constraintLayout,
      MaterialCardView detectFaceButton, TextView detectFaceTextView,
      AppCompatTextView firstChooseGenderTextView, MaterialButton genderFemaleButton,
      MaterialButton genderMaleButton, AppCompatImageButton navigationButton,
      RecyclerView recyclerView, AppCompatImageButton regionButton,
      AppCompatImageView specialAuthorityIconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumButton = albumButton;
    this.albumTextView = albumTextView;
    this.analyzeWithTextView = analyzeWithTextView;
    this.celebListButton = celebListButton;
    this.constraintLayout = constraintLayout;
    this.detectFaceButton = detectFaceButton;
    this.detectFaceTextView = detectFaceTextView;
    this.firstChooseGenderTextView = firstChooseGenderTextView;
    this.genderFemaleButton = genderFemaleButton;
    this.genderMaleButton = genderMaleButton;
    this.navigationButton = navigationButton;
    this.recyclerView = recyclerView;
    this.regionButton = regionButton;
    this.specialAuthorityIconImageView = specialAuthorityIconImageView;
  }

  @NonNull
  public static FragmentCelebConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the default-component path, and root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCelebConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the FrameLayout root is added to root now; with false, it only
    // borrows root's layout parameters.
    return ViewDataBinding.<FragmentCelebConditionBinding>inflateInternal(inflater, R.layout.fragment_celeb_condition, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCelebConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCelebConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a root leaves layout parameters to whoever later adds the view to a
    // parent.
    return ViewDataBinding.<FragmentCelebConditionBinding>inflateInternal(inflater, R.layout.fragment_celeb_condition, null, false, component);
  }

  public static FragmentCelebConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCelebConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.fragment_celeb_condition.
    return (FragmentCelebConditionBinding)bind(component, view, R.layout.fragment_celeb_condition);
  }
}
