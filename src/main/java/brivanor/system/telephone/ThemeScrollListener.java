/*
 * Scroll listener that holds a reference to the theme fragment; both of its callbacks only pass
 * through to RecyclerView.OnScrollListener, so scrolling triggers no behavior of its own.
 */
package brivanor.system.telephone;

import android.support.v7.widget.RecyclerView;

class ThemeScrollListener extends RecyclerView.OnScrollListener {

    final CallThemeFragment fragment;

    ThemeScrollListener(CallThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
