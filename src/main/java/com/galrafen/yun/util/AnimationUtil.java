/*
 * Loads the animation resource animRes through context and starts it on view at once; an unknown
 * resource id makes loadAnimation throw.
 */
package com.galrafen.yun.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Plays an animation resource on a view.
 */
public class AnimationUtil {

    public static void showAnim(Context context, int animRes, View view) {
        Animation animation = AnimationUtils.loadAnimation(context, animRes);
        view.startAnimation(animation);
    }
}
