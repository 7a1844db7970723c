/*
 * Abstract binding type for the view_coach_mark layout, whose only exposed view is the message
 * TextView. The inflate and bind overloads route through the library with R.layout.view_coach_mark
 * and add DataBindingUtil.getDefaultComponent() where no component is given.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvonex.birdun.R;

public abstract class ViewCoachMarkBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageTextView;

  /**
   * The single view argument is stored as messageTextView; the subclass passes the view from its
   * first binding slot.
   */
  protected ViewCoachMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTextView = messageTextView;
  }

  @NonNull
  public static ViewCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the overload that calls the library.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCoachMarkBinding>inflateInternal(inflater, R.layout.view_coach_mark, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCoachMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated views are not attached and take no parent layout parameters.
    return ViewDataBinding.<ViewCoachMarkBinding>inflateInternal(inflater, R.layout.view_coach_mark, null, false, component);
  }

  public static ViewCoachMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCoachMarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding for view_coach_mark from the view, and the cast holds because
    // that binding extends this type.
    return (ViewCoachMarkBinding)bind(component, view, R.layout.view_coach_mark);
  }
}
