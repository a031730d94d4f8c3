/*
 * libGDX actor that draws one sprite cut from a texture, positioned, scaled and rotated from a
 * SpriteConfig.
 */
package brivanor.system.theme;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class SpriteActor extends Actor {
    private Sprite sprite;
    private int x;
    private int y;

    public SpriteActor(SpriteConfig config) {
        try {
            Texture texture;
            // A leading "@" loads the rest of the path from internal assets; any other path is
            // read as an absolute file path.
            if (config.srcPath.startsWith("@")) {
                texture = new Texture(Gdx.files.internal(config.srcPath.substring(1)));
            } else {
                texture = new Texture(Gdx.files.absolute(config.srcPath));
            }

            // The actor's size is the whole texture, not the cropped source region the sprite
            // uses.
            setHeight(texture.getHeight());
            setWidth(texture.getWidth());

            sprite = new Sprite(texture, config.srcX, config.srcY, config.srcWidth, config.srcHeight);
            x = config.positionX;
            y = config.positionY;
            sprite.setPosition(x, y);
            sprite.setScale((float) config.scale);
            sprite.setRotation((float) config.rotate);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (sprite != null) {
            sprite.draw(batch);
        }
    }

    /**
     * Offsets are added to the configured position rather than replacing it, e.g. config (10,20)
     * with offset (5,5) places the sprite at (15,25).
     */
    public void setThisPosition(float x, float y) {
        if (sprite != null) {
            sprite.setPosition(this.x + x, this.y + y);
        }
    }
}
