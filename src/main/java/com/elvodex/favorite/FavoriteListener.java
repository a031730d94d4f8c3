package com.elvodex.favorite;

import java.util.List;

public interface FavoriteListener {
    void onItemsSelected(List selected);
}
