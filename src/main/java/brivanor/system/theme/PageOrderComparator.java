/*
 * Sorts CenterViewPager pages by ascending order field, computed by subtraction.
 */
package brivanor.system.theme;

import java.util.Comparator;

final class PageOrderComparator implements Comparator<CenterViewPager.Page> {

    @Override
    public int compare(CenterViewPager.Page o1, CenterViewPager.Page o2) {
        return o1.order - o2.order;
    }
}
