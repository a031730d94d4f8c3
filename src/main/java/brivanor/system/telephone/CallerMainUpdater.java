/*
 * Runnable that, when run, has the caller main fragment build its view pager.
 */
package brivanor.system.telephone;

class CallerMainUpdater implements Runnable {
    final CallerMainFragment fragment;

    CallerMainUpdater(CallerMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.setupViewPager();
    }
}
