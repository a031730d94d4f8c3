/*
 * Wraps ObjectAnimator.ofFloat and throws a bare RuntimeException when the target is null instead
 * of passing it through.
 */
package julia.color.phone.shine.wallpaper.util;

import android.animation.ObjectAnimator;

public final class AnimatorHelper {
    public static ObjectAnimator ofFloat(Object o, String propertyName, float... values) {
        if (o == null) {
            throw new RuntimeException();
        }
        return ObjectAnimator.ofFloat(o, propertyName, values);
    }
}
