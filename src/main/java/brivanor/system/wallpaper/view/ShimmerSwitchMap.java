package brivanor.system.wallpaper.view;

/**
 * Maps enum ordinals to fixed 1-based case numbers, so switches do not depend on declaration
 * order. NoSuchFieldError covers constants that no longer exist. Unmapped entries stay 0.
 */
class ShimmerSwitchMap {
    static final int[] angleSwitchMap = new int[ShimmerFrameLayout.MaskAngle.values().length];
    static final int[] shapeSwitchMap;

    static {
        try {
            angleSwitchMap[ShimmerFrameLayout.MaskAngle.CW_0.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            angleSwitchMap[ShimmerFrameLayout.MaskAngle.CW_90.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            angleSwitchMap[ShimmerFrameLayout.MaskAngle.CW_180.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            angleSwitchMap[ShimmerFrameLayout.MaskAngle.CW_270.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        shapeSwitchMap = new int[ShimmerFrameLayout.MaskShape.values().length];
        try {
            shapeSwitchMap[ShimmerFrameLayout.MaskShape.LINEAR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            shapeSwitchMap[ShimmerFrameLayout.MaskShape.RADIAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
