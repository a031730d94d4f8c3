package brivanor.system.theme;

import java.io.Serializable;

/**
 * One layer of a 3D wallpaper: the image, the region of it to draw, where and how.
 */
public class SpriteConfig implements Serializable {
    public String srcPath;
    public int srcX;
    public int srcY;
    public int srcWidth;
    public int srcHeight;
    public int positionX;
    public int positionY;
    public double scale;
    public float rotate;
}
