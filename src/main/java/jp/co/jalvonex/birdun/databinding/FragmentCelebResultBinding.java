/*
 * Declares the typed view fields for the celeb result layout, twenty-six in all, and the static
 * inflate and bind entry points for it. Each inflate overload ends in inflateInternal and each
 * bind overload in ViewDataBinding.bind, both with R.layout.fragment_celeb_result, while the
 * shorter forms fill in DataBindingUtil.getDefaultComponent(). A subclass resolves the views and
 * hands them to the protected constructor, which keeps them in public final fields that callers
 * read directly once a binding exists.
 */
package jp.co.jalvonex.birdun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.jalvonex.birdun.R;

public abstract class FragmentCelebResultBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout backgroundLayout;
    @NonNull
    public final android.widget.LinearLayout buttonsLayout;
    /**
     * Typed as a ConstraintLayout, not a Button subclass, so it is reached only through plain View
     * methods such as click listeners.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout checkResultButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView checkResultIconImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView circleGaugeImageView;
    @NonNull
    public final android.widget.FrameLayout circleProgressLayout;
    /**
     * A CircularProgressView from the app's own view package, placed beside circleGaugeImageView
     * inside circleProgressLayout's slot group.
     */
    @NonNull
    public final jp.co.jalvonex.birdun.view.CircularProgressView circleProgressView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView entirelyTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView forwardButton;
    @NonNull
    public final android.widget.LinearLayout forwardLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView groupTextView;
    /**
     * marginEnd and marginStart are both AppCompatImageView instances, not dimension values.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView marginEnd;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView marginStart;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView newTextView;
    /**
     * onceAgainButton, shareOrVipButton, resultCardView and turnBackButton are MaterialCardView
     * instances rather than Button widgets.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView onceAgainButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView percentTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView percentUnitTextView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat previousLayout;
    /**
     * A RightAngleIsoscelesTriangleView from the app's own view package.
     */
    @NonNull
    public final jp.co.jalvonex.birdun.view.RightAngleIsoscelesTriangleView rankBackground;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rankTextView;
    @NonNull
    public final com.google.android.material.card.MaterialCardView resultCardView;
    @NonNull
    public final com.google.android.material.card.MaterialCardView shareOrVipButton;
    /**
     * The only field typed as a plain TextView instead of an AppCompatTextView.
     */
    @NonNull
    public final android.widget.TextView shareOrVipTextView;
    @NonNull
    public final com.google.android.material.card.MaterialCardView turnBackButton;

    /**
     * Parameters follow the fields' alphabetical order. A subclass must pass each view in its own
     * position; two views of one type, such as the AppCompatImageView pair marginEnd and
     * marginStart, compile fine when swapped and then point at the wrong view.
     */
    protected FragmentCelebResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backButton
        , androidx.constraintlayout.widget.ConstraintLayout backgroundLayout
        , android.widget.LinearLayout buttonsLayout
        , androidx.constraintlayout.widget.ConstraintLayout checkResultButton
        , androidx.appcompat.widget.AppCompatImageView checkResultIconImageView
        , androidx.appcompat.widget.AppCompatImageView circleGaugeImageView
        , android.widget.FrameLayout circleProgressLayout
        , jp.co.jalvonex.birdun.view.CircularProgressView circleProgressView
        , androidx.appcompat.widget.AppCompatTextView entirelyTextView
        , androidx.appcompat.widget.AppCompatImageView forwardButton
        , android.widget.LinearLayout forwardLayout
        , androidx.appcompat.widget.AppCompatTextView groupTextView
        , androidx.appcompat.widget.AppCompatImageView marginEnd
        , androidx.appcompat.widget.AppCompatImageView marginStart
        , androidx.appcompat.widget.AppCompatTextView nameTextView
        , androidx.appcompat.widget.AppCompatTextView newTextView
        , com.google.android.material.card.MaterialCardView onceAgainButton
        , androidx.appcompat.widget.AppCompatTextView percentTextView
        , androidx.appcompat.widget.AppCompatTextView percentUnitTextView
        , androidx.appcompat.widget.LinearLayoutCompat previousLayout
        , jp.co.jalvonex.birdun.view.RightAngleIsoscelesTriangleView rankBackground
        , androidx.appcompat.widget.AppCompatTextView rankTextView
        , com.google.android.material.card.MaterialCardView resultCardView
        , com.google.android.material.card.MaterialCardView shareOrVipButton
        , android.widget.TextView shareOrVipTextView
        , com.google.android.material.card.MaterialCardView turnBackButton
        ) {
        // _localFieldCount goes to ViewDataBinding unchanged and sets how many observable fields a
        // subclass can listen to.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.backgroundLayout = backgroundLayout;
        this.buttonsLayout = buttonsLayout;
        this.checkResultButton = checkResultButton;
        this.checkResultIconImageView = checkResultIconImageView;
        this.circleGaugeImageView = circleGaugeImageView;
        this.circleProgressLayout = circleProgressLayout;
        this.circleProgressView = circleProgressView;
        this.entirelyTextView = entirelyTextView;
        this.forwardButton = forwardButton;
        this.forwardLayout = forwardLayout;
        this.groupTextView = groupTextView;
        this.marginEnd = marginEnd;
        this.marginStart = marginStart;
        this.nameTextView = nameTextView;
        this.newTextView = newTextView;
        this.onceAgainButton = onceAgainButton;
        this.percentTextView = percentTextView;
        this.percentUnitTextView = percentUnitTextView;
        this.previousLayout = previousLayout;
        this.rankBackground = rankBackground;
        this.rankTextView = rankTextView;
        this.resultCardView = resultCardView;
        this.shareOrVipButton = shareOrVipButton;
        this.shareOrVipTextView = shareOrVipTextView;
        this.turnBackButton = turnBackButton;
    } //end FragmentCelebResultBinding

    @NonNull
    public static FragmentCelebResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; root can still supply
        // layout params when it is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCelebResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is not attached and gets no layout params from
        // a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method is deprecated. 
     * Use DataBindingUtil.inflate(inflater, R.layout.fragment_celeb_result, root, false, component) instead.
     */

    @Deprecated
    @NonNull
    public static FragmentCelebResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the celeb result layout and casts the resulting binding to this
        // type.
        return ViewDataBinding.<FragmentCelebResultBinding>inflateInternal(inflater, R.layout.fragment_celeb_result, root, attachToRoot, component);
    }

    /**
     * This method is deprecated. Use DataBindingUtil.inflate(inflater, R.layout.fragment_celeb_result, null, false, component) instead.
     */

    @Deprecated
    @NonNull
    public static FragmentCelebResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload with a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentCelebResultBinding>inflateInternal(inflater, R.layout.fragment_celeb_result, null, false, component);
    }

    /**
     * view is expected to be the root of an inflated celeb result layout; the default component is
     * used.
     */
    public static FragmentCelebResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method is deprecated. Use DataBindingUtil.bind(view, component) instead.
     */

    @Deprecated
    public static FragmentCelebResultBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the binding comes from the celeb result layout id passed here.
        return (FragmentCelebResultBinding)bind(component, view, R.layout.fragment_celeb_result);
    }

}
