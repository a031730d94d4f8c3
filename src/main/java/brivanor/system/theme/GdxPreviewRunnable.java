/*
 * Runnable that calls GDXPreviewActivity.fetchFileSize on whatever thread or handler it is posted
 * to.
 */
package brivanor.system.theme;

class GdxPreviewRunnable implements Runnable {
    final GDXPreviewActivity activity;

    GdxPreviewRunnable(GDXPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchFileSize();
    }
}
