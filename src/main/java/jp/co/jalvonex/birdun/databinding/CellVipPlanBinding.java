/*
 * Binds R.layout.cell_vip_plan to a holder exposing six id'd views, one MaterialButton and five
 * AppCompatTextViews, each a public final field set once in the constructor. The plain inflate and
 * bind overloads forward to their deprecated Object-component twins with
 * DataBindingUtil.getDefaultComponent(). Those twins call ViewDataBinding.inflateInternal or bind
 * with the layout id. Nothing here sets text or listeners, so callers read the fields and fill
 * them in themselves.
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

import jp.co.jalvonex.birdun.R;

public abstract class CellVipPlanBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton choiceButton;

  @NonNull
  public final AppCompatTextView discountTextView;

  @NonNull
  public final AppCompatTextView monthTextView;

  @NonNull
  public final AppCompatTextView monthlyPriceTextView;

  @NonNull
  public final AppCompatTextView recommendedTextView;

  @NonNull
  public final AppCompatTextView totalPriceTextView;

  /**
   * The arguments come in alphabetical order of field name, with choiceButton first. A caller
   * passing them by position must follow the same order, or the views land in the wrong fields.
   */
  protected CellVipPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton choiceButton, AppCompatTextView discountTextView,
      AppCompatTextView monthTextView, AppCompatTextView monthlyPriceTextView,
      AppCompatTextView recommendedTextView, AppCompatTextView totalPriceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceButton = choiceButton;
    this.discountTextView = discountTextView;
    this.monthTextView = monthTextView;
    this.monthlyPriceTextView = monthlyPriceTextView;
    this.recommendedTextView = recommendedTextView;
    this.totalPriceTextView = totalPriceTextView;
  }

  @NonNull
  public static CellVipPlanBinding inflate(@NonNull LayoutInflater inflater,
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
  public static CellVipPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the cell joins root at once; with false, root is used only to resolve
    // layout parameters for the inflated view.
    return ViewDataBinding.<CellVipPlanBinding>inflateInternal(inflater, R.layout.cell_vip_plan, root, attachToRoot, component);
  }

  @NonNull
  public static CellVipPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CellVipPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, layout parameters are left to whoever later adds the view to a parent.
    return ViewDataBinding.<CellVipPlanBinding>inflateInternal(inflater, R.layout.cell_vip_plan, null, false, component);
  }

  public static CellVipPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CellVipPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.cell_vip_plan.
    return (CellVipPlanBinding)bind(component, view, R.layout.cell_vip_plan);
  }
}
