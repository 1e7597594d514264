/*
 * Builds alpha and translate animations that all share one duration, so callers only pass the
 * start and end values.
 */
package com.telvovan.commonlib.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {
    /**
     * In milliseconds, as Animation.setDuration expects.
     */
    private static final long DURATION = 300;

    public static Animation alphaAnimation(float fromAlpha, float toAlpha) {
        Animation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(DURATION);
        return animation;
    }

    /** Offsets are fractions of the view's own size. */
    public static Animation translateAnimation(float fromX, float toX, float fromY, float toY) {
        // RELATIVE_TO_SELF on every axis. From fromX 0 to toX 1, the view slides right by its own
        // full width; from fromY -1 to toY 0, it drops in from one height above.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
