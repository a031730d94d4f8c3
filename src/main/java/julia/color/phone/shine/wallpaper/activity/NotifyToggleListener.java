/*
 * Writes the notify clean switch state to the notify_clean_enabled preference on every change,
 * storing true or false exactly as the switch reports it.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.widget.CompoundButton;

import brivanor.system.wallpaper.data.PrefsStore;

class NotifyToggleListener implements CompoundButton.OnCheckedChangeListener {
    final NCleanSettingFragment fragment;

    NotifyToggleListener(NCleanSettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PrefsStore.setBoolean("notify_clean_enabled", isChecked);
    }
}
