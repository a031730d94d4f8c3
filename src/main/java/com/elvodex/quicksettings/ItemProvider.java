/*
 * Common source of tile lists; each provider's getItems returns the items to show.
 */
package com.elvodex.quicksettings;

import java.util.List;

public interface ItemProvider {

    public List getItems();
}
