/*
 * Runnable that passes the captured item list to the activity's themeAdapter through updateList,
 * with false as the second argument.
 */
package brivanor.system.theme;

import java.util.List;

class UpdateListTask implements Runnable {
    final LocalThemeLoader outer;
    final List items;

    UpdateListTask(LocalThemeLoader outer, List items) {
        this.outer = outer;
        this.items = items;
    }

    @Override
    public void run() {
        this.outer.activity.themeAdapter.updateList(this.items, false);
    }
}
