/*
 * Exposes RippleFrameLayout's radius as a Float Property, so an animator can drive it through
 * getRadius and setRadius; get and set act on the object passed in.
 */
package brivanor.system.wallpaper.view;

import android.util.Property;

class RadiusProperty extends Property<RippleFrameLayout, Float> {

    final RippleFrameLayout layout;

    RadiusProperty(RippleFrameLayout layout, Class<Float> type, String name) {
        super(type, name);

        this.layout = layout;
    }

    @Override
    public Float get(RippleFrameLayout object) {
        return object.getRadius();
    }

    @Override
    public void set(RippleFrameLayout object, Float value) {
        object.setRadius(value);
    }
}
