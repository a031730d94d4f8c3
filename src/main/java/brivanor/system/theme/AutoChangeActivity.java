/*
 * Screen that restores three stored preferences into its views when it is created. A stored
 * boolean chooses the stop or start label for the start button, a second boolean sets the
 * download-only switch, and a stored day interval selects the weekly or the daily radio button.
 * Leaving through back ends in returnToMain, which opens the main activity and finishes this one.
 */
package brivanor.system.theme;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.ResourceUtil;
import brivanor.system.wallpaper.ui.AbstractActivity;

public class AutoChangeActivity extends AbstractActivity {

    RadioGroup radioGroup;
    SwitchCompat downloadOnlySwitch;
    TextView startButton;

    private void initView() {
        DeviceUtil.setStatusBar(getWindow(), findViewById(R.id.status_bar));
        findViewById(R.id.layout_return).setOnClickListener(new AutoChangeBackClickListener(this));
        findViewById(R.id.tv_start).setOnClickListener(new AutoChangeToggleListener(this));
        startButton = findViewById(R.id.tv_start);
        // The key defaults to false, so a device with nothing stored shows the start label.
        boolean enabled = PrefsStore.getBoolean("ac_wpe_ebl", false);
        if (enabled) {
            startButton.setText(ResourceUtil.getString(R.string.stop));
        } else {
            startButton.setText(ResourceUtil.getString(R.string.start));
        }
        downloadOnlySwitch = findViewById(R.id.checkbox_download_only);
        boolean downloadOnly = PrefsStore.getBoolean("at_rd_cwi", false);
        downloadOnlySwitch.setChecked(downloadOnly);
        radioGroup = findViewById(R.id.radio_btn_group);
        int dayInterval = PrefsStore.getInt("ac_wpe_int_dy", 7);
        // Only exactly 7, which is also the default, selects weekly; any other stored value, such
        // as 1 or 3, selects the daily button.
        if (dayInterval == 7) {
            ((RadioButton) findViewById(R.id.radio_weekly)).setChecked(true);
            return;
        }
        ((RadioButton) findViewById(R.id.radio_day)).setChecked(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, returnToMain opens the main activity and finishes this
        // one.
        returnToMain();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_change);
        initView();
    }

    final void returnToMain() {
        DeviceUtil.backToMainAtivity(this);
        finish();
    }
}
