/*
 * Exposes RippleFrameLayout's ripple alpha as an Integer Property, so an animator can drive it
 * through getRippleAlpha and setRippleAlpha; get and set act on the object passed in, not on the
 * stored layout.
 */
package brivanor.system.wallpaper.view;

import android.util.Property;

class RippleAlphaProperty extends Property<RippleFrameLayout, Integer> {

    final RippleFrameLayout layout;

    RippleAlphaProperty(RippleFrameLayout layout, Class<Integer> type, String name) {
        super(type, name);

        this.layout = layout;
    }

    @Override
    public Integer get(RippleFrameLayout object) {
        return object.getRippleAlpha();
    }

    @Override
    public void set(RippleFrameLayout object, Integer value) {
        object.setRippleAlpha(value);
    }
}
