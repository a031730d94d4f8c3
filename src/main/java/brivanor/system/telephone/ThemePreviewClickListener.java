/*
 * Opens CallerPreviewActivity for one theme, passing its themeId as the "theme_id" extra. The
 * activity is started from the adapter's context.
 */
package brivanor.system.telephone;

import android.content.Intent;
import android.view.View;

import brivanor.system.theme.ThemeItem;

class ThemePreviewClickListener implements View.OnClickListener {
    final ThemeItem theme;
    final ThemePagerAdapter adapter;

    ThemePreviewClickListener(ThemePagerAdapter themePagerAdapter, ThemeItem themeItem) {
        this.adapter = themePagerAdapter;
        this.theme = themeItem;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, CallerPreviewActivity.class);
        intent.putExtra("theme_id", theme.themeId);
        adapter.context.startActivity(intent);
    }
}
