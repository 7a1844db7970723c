// Stand-in for Spotlight (com.takusemba.spotlight is not served): coach marks laid over the activity.
package com.takusemba.spotlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * start lays a layer with the background colour over the activity's decor view, with a hole in
 * the target's shape around its anchor, and shows the target's overlay on it; next moves on to the
 * following target (after the last it finishes); finish takes the layer away.
 */
public class Spotlight {
    private final ViewGroup container;
    private final SpotlightView spotlightView;
    private final Target[] targets;
    private int index = -1;

    private Spotlight(Activity activity, Target[] targets, int backgroundColor) {
        container = (ViewGroup) activity.getWindow().getDecorView();
        spotlightView = new SpotlightView(activity, backgroundColor);
        this.targets = targets;
    }

    public void start() {
        container.addView(spotlightView, new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        show(0);
    }

    public void next() {
        show(index + 1);
    }

    public void finish() {
        container.removeView(spotlightView);
    }

    private void show(int next) {
        if (index >= 0) {
            spotlightView.removeView(targets[index].overlay);
        }
        if (next >= targets.length) {
            finish();
            return;
        }
        index = next;
        spotlightView.setTarget(targets[next]);
        spotlightView.addView(targets[next].overlay, new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public static class Builder {
        private final Activity activity;
        private Target[] targets = new Target[0];
        private int backgroundColor;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTargets(Target... targets) {
            this.targets = targets;
            return this;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Spotlight build() {
            return new Spotlight(activity, targets, backgroundColor);
        }
    }

    private static class SpotlightView extends FrameLayout {
        private final int backgroundColor;
        private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] anchorLocation = new int[2];
        private final int[] ownLocation = new int[2];
        private Target target;

        SpotlightView(Context context, int backgroundColor) {
            super(context);
            this.backgroundColor = backgroundColor;
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // Taps do not reach the activity underneath while the spotlight is up.
            setClickable(true);
        }

        void setTarget(Target target) {
            this.target = target;
            invalidate();
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(backgroundColor);
            if (target != null) {
                target.anchor.getLocationInWindow(anchorLocation);
                getLocationInWindow(ownLocation);
                PointF center = new PointF(
                    anchorLocation[0] - ownLocation[0] + target.anchor.getWidth() / 2f,
                    anchorLocation[1] - ownLocation[1] + target.anchor.getHeight() / 2f);
                target.shape.draw(canvas, center, holePaint);
            }
            canvas.restoreToCount(saveCount);
            super.dispatchDraw(canvas);
        }
    }
}
