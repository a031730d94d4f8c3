package julia.color.phone.shine.wallpaper.activity;

import android.content.Intent;
import android.view.View;

import brivanor.system.theme.AutoChangeActivity;
import brivanor.system.theme.DownloadedThemeActivity;
import brivanor.system.theme.UploadMaterialActivity;
import brivanor.system.wallpaper.viewpage.AbstractFragment;
import julia.color.phone.shine.wallpaper.R;

/**
 * The settings page of the main screen: one row for each tool of the app.
 */
public class SettingMainFragment extends AbstractFragment {

    @Override
    public int getContentViewId() {
        return R.layout.fragment_setting_main;
    }

    @Override
    protected void onFragmentCreated() {
        bindClickEventListener(R.id.setting_notify_clean);
        bindClickEventListener(R.id.setting_transparent_wallpaper);
        bindClickEventListener(R.id.setting_auto_change);
        bindClickEventListener(R.id.setting_downloaded_themes);
        bindClickEventListener(R.id.setting_upload_material);
    }

    @Override
    public void onClick(View v) {
        Class<?> screen;
        switch (v.getId()) {
            case R.id.setting_notify_clean:
                screen = NotifyCleanMainActivity.class;
                break;
            case R.id.setting_transparent_wallpaper:
                screen = TransparentPhoneActivity.class;
                break;
            case R.id.setting_auto_change:
                screen = AutoChangeActivity.class;
                break;
            case R.id.setting_downloaded_themes:
                screen = DownloadedThemeActivity.class;
                break;
            case R.id.setting_upload_material:
                screen = UploadMaterialActivity.class;
                break;
            default:
                return;
        }
        startActivity(new Intent(getActivity(), screen));
    }
}
