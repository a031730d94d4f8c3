/*
 * Toggles one app's clean setting when its list row is clicked, stores it through the fragment,
 * syncs the row's switch and refreshes the list.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.view.View;
import android.widget.Switch;

import julia.color.phone.shine.wallpaper.R;
import julia.color.phone.shine.wallpaper.notify2.NotifyCleanController;

class AppSwitchClickListener implements View.OnClickListener {
    final NCleanSettingFragment.AppSettingAdapter adapter;

    AppSwitchClickListener(NCleanSettingFragment.AppSettingAdapter appSettingAdapter) {
        this.adapter = appSettingAdapter;
    }

    @Override public void onClick(View v) {
        // The clicked view's tag must hold its adapter position as an Integer, or this cast fails.
        int pos = (int) v.getTag();
        // The flag is flipped before saveNCleanSetting is called with the same position.
        adapter.getItem(pos).status = !adapter.getItem(pos).status;
        adapter.fragment.saveNCleanSetting(pos);
        ((Switch)v.findViewById(R.id.item_applist_switch)).setChecked(
                adapter.getItem(pos).status);
        adapter.fragment.adapter.notifyDataSetChanged();
        NotifyCleanController.getController().getCheckedList();

    }
}
