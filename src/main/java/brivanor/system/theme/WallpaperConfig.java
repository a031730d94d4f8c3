/*
 * Serializable holder for a list of SpriteConfig items, stored as given.
 */
package brivanor.system.theme;

import java.io.Serializable;
import java.util.List;

public class WallpaperConfig implements Serializable {
    public List<SpriteConfig> items;

    public WallpaperConfig(List<SpriteConfig> items) {
        this.items = items;
    }
}
