/*
 * Toggles a collapsible section and its indicator icon: clickOnTitle treats a GONE section as
 * collapsed and expands it, otherwise collapses it, and in both cases swaps the icon image and
 * rotates it by 180 degrees. Both directions go through slide, which measures the section's full
 * height and then runs an Animation that rewrites the layout height on every frame. A collapse
 * ends by setting GONE, which is the state clickOnTitle checks on the next call.
 */
package com.elsabex.pocketchemistry.utils;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.elsabex.pocketchemistry.R;

import java.lang.reflect.Method;

public class ExpandAndCollapseViewUtil {

    private static void expand(final ViewGroup view, int duration) {
        slide(view, duration, true);
    }

    private static void collapse(final ViewGroup view, int duration) {
        slide(view, duration, false);
    }

    private static void slide(final ViewGroup view, int duration, final boolean expand) {
        // Measure the view against its parent's width to learn its full height
        try {
            // getDeclaredMethod only finds onMeasure if the view's own runtime class declares it;
            // otherwise it throws, the error is logged, and the height from the last regular
            // measure pass is used instead.
            Method m = view.getClass().getDeclaredMethod("onMeasure", int.class, int.class);
            m.setAccessible(true);
            m.invoke(view,
                    View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getMeasuredWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        } catch (Exception e) {
            Log.e("slideAnimation", e.getMessage(), e);
        }

        final int initialHeight = view.getMeasuredHeight();

        if (expand) {
            // Expanding starts from height 0 before the view is made VISIBLE, so it grows from
            // nothing instead of first appearing at full size.
            view.getLayoutParams().height = 0;
        } else {
            view.getLayoutParams().height = initialHeight;
        }

        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Worked case: with initialHeight 400 and interpolatedTime 0.25 this gives 100
                // when expanding and 300 when collapsing; the cast truncates any fraction.
                int newHeight = (int) (expand ? initialHeight * interpolatedTime
                        : initialHeight * (1 - interpolatedTime));
                view.getLayoutParams().height = newHeight;
                view.requestLayout();

                // Only the last frame of a collapse hides the view; an expand keeps it VISIBLE at
                // its measured height.
                if (interpolatedTime == 1 && !expand) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(duration);
        view.startAnimation(a);
    }

    private static void rotateIcon(float angle, ImageView imageView) {
        Animation animation = new RotateAnimation(0, angle, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Keeps the icon at its end angle after the rotation finishes; each call starts again from
        // 0 on the newly set image.
        animation.setFillAfter(true);
        animation.setDuration(Constants.EXPAND_COLLAPSE_VIEW_DURATION);
        imageView.startAnimation(animation);
    }

    /**
     * @param extensionView    extension view
     * @param imageView popup icon
     */
    public static void clickOnTitle(ViewGroup extensionView, ImageView imageView) {
        if (extensionView.getVisibility() == View.GONE) {
            expand(extensionView, Constants.EXPAND_COLLAPSE_VIEW_DURATION);
            imageView.setImageResource(R.mipmap.more);
            rotateIcon(-180, imageView);
        } else {
            collapse(extensionView, Constants.EXPAND_COLLAPSE_VIEW_DURATION);
            imageView.setImageResource(R.mipmap.less);
            rotateIcon(180, imageView);
        }
    }
}
