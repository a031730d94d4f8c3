/*
 * Runnable that sets up the activity's view pager and then refreshes its grid list, in that order.
 */
package brivanor.system.theme;

class ThemeListReadyTask implements Runnable {
    final ThemeListActivity activity;

    ThemeListReadyTask(ThemeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.setupViewPager();
        this.activity.updateGridList();
    }
}
