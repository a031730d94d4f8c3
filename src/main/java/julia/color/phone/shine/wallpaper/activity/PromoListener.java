/*
 * Dialog callback built with a ThemeMainActivity whose click and close handlers both do nothing.
 */
package julia.color.phone.shine.wallpaper.activity;

class PromoListener implements PermissionDialog.DialogCallback {
    final ThemeMainActivity activity;

    PromoListener(ThemeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onClose() {

    }
}
