/*
 * Opens the preview screen for the tapped theme, passing its theme ID and forwarding the
 * first-launch marker when the host activity was started with one.
 */
package brivanor.system.telephone;

import android.content.Intent;
import android.view.View;

import brivanor.system.theme.ThemeItem;

class ThemeItemClickListener implements View.OnClickListener {
    final CallThemeFragment.ThemeAdapter adapter;

    ThemeItemClickListener(CallThemeFragment.ThemeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must hold an Integer position in adapter.themes; a null tag or a tag of
        // another type throws here.
        int index = (int) v.getTag();
        ThemeItem item = adapter.themes.get(index);
        Intent intent = new Intent(adapter.fragment.getActivity(), CallerPreviewActivity.class);
        // Only the presence of the extra is checked, so first_launch is forwarded as true whatever
        // value it held.
        final boolean firstLaunch = adapter.fragment.getActivity().getIntent().hasExtra("first_launch");
        if (firstLaunch) {
            intent.putExtra("first_launch", true);
        }
        intent.putExtra("theme_id", item.themeId);
        adapter.fragment.startActivity(intent);
    }
}
