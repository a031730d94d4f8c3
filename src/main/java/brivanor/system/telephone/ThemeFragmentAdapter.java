/*
 * Ad request settings tied to the theme fragment; they override nothing, so every value is an
 * AdRequestConfig default.
 */
package brivanor.system.telephone;

import brivanor.system.wallpaper.ad.AdBlock.AdRequestConfig;

class ThemeFragmentAdapter extends AdRequestConfig {
    final CallThemeFragment themeFragment;

    ThemeFragmentAdapter(CallThemeFragment fragment) {
        this.themeFragment = fragment;
    }
}
