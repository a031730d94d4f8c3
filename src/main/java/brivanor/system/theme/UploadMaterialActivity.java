/*
 * Shows an upload screen; initView gives its submit and return buttons their listeners.
 * sendMaterialEmail opens a mail app with a fixed subject and a body that asks the user to attach
 * their material.
 */
package brivanor.system.theme;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import brivanor.system.wallpaper.ui.AbstractActivity;
import brivanor.system.wallpaper.helper.DeviceUtil;

public class UploadMaterialActivity extends AbstractActivity {
    private void initView() {
        DeviceUtil.setStatusBar(getWindow(), findViewById(R.id.status_bar));
        findViewById(R.id.submit).setOnClickListener(new UploadSubmitListener(this));

        findViewById(R.id.layout_return).setOnClickListener(new UploadCloseListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_material);
        initView();
    }

    final void sendMaterialEmail() {
        try {
            // ACTION_SENDTO with a mailto URI limits the choice to mail apps. If no app can handle
            // it, startActivity throws and the catch only prints the trace, so the tap does
            // nothing.
            Intent data = new Intent(Intent.ACTION_SENDTO);
            data.setData(Uri.parse("mailto:materials@wallpaper.example"));
            data.putExtra(Intent.EXTRA_SUBJECT, "upload wallpaper material");
            data.putExtra(Intent.EXTRA_TEXT, "please post the material in the email attachment,and send the email to materials@wallpaper.example,we will review your material and publish it on the app");
            startActivity(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
