/*
 * Runnable that resets the pager's scroll state to 0 and then repopulates its pages.
 */
package brivanor.system.theme;

class ScrollResetTask implements Runnable {
    final CenterViewPager pager;

    ScrollResetTask(CenterViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        this.pager.setScrollState(0);
        this.pager.populate();
    }
}
