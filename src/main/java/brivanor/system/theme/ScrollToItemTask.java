/*
 * Runnable that scrolls the pager horizontally. For index 0 it targets the negative page space
 * cast to int, and otherwise the index itself is the x offset.
 */
package brivanor.system.theme;

class ScrollToItemTask implements Runnable {
    final CenterViewPager pager;
    final int index;

    ScrollToItemTask(CenterViewPager pager, int index) {
        this.pager = pager;
        this.index = index;
    }

    @Override
    public void run() {
        if (this.index == 0) {
            this.pager.scrollTo(this.index - (int) this.pager.getPageSpace(), 0);
        } else {
            this.pager.scrollTo(this.index, 0);
        }

    }
}
