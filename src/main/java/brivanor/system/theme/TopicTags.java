/*
 * Fixed list of 24 topic keys that result cards pick from and label; Arrays.asList gives a
 * fixed-size list, so add and remove throw UnsupportedOperationException.
 */
package brivanor.system.theme;

import java.util.Arrays;
import java.util.List;

public class TopicTags {


    public static final List<String> tags = Arrays.asList("3d", "video",
            "car",
            "space",
            "militory",
            "game",
            "dark",
            "city",
            "black",
            "movie",
            "animal",
            "cartton",
            "airplane",
            "landscape",
            "blackgirl",
            "flower",
            "fantasy",
            "moto",
            "colorful",
            "food",
            "pattern",
            "art",
            "humor","sport");


}
