/*
 * libGDX game that draws the sprites described by a WallpaperConfig. create builds a Stage holding
 * one root Group and adds a SpriteActor per config item, each fading from full alpha, and render
 * steps and draws the stage only while the actors list is non-empty. updateWallpaper reloads the
 * config through ThemeFileHelper and clears the group, and the next resume rebuilds the actors
 * with a fade that stops at 0.1 alpha instead of 0.
 */
package brivanor.system.theme;

import android.content.Context;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;
import java.util.List;

public class WallpaperGame extends Game
{
    private Stage stage;
    private SpriteBatch batch;
    private Group root;
    /**
     * Mirrors the actors placed in root; render treats an empty list as nothing to draw.
     */
    public List<SpriteActor> actors = new ArrayList();
    private WallpaperConfig config = null;
    private boolean needsReload = false;
    private Context context;

    public WallpaperGame(final Context context, final WallpaperConfig config) {
        this.context = context;
        this.config = config;
    }

    public void create() {
        this.root = new Group();
        this.batch = new SpriteBatch();
        (this.stage = new Stage()).addActor((Actor)this.root);
        if (this.config != null) {
            this.actors.clear();
            // Items are added in reverse order; each actor fades out over 18 seconds
            for (int i = this.config.items.size() - 1; i >= 0; --i) {
                // For items [a, b, c], c is added to root first and a last, so the first config
                // item draws on top.
                final SpriteActor actor = new SpriteActor(this.config.items.get(i));
                actor.getColor().a = 1.0f;
                actor.addAction(Actions.alpha(0.0f, 18.0f));
                this.actors.add(actor);
                this.root.addActor((Actor)actor);
            }
        }
    }

    public void dispose() {
        super.dispose();

        if (null != batch) {
            this.batch.dispose();
        }
    }

    public void pause() {
        super.pause();
    }

    public void render() {
        if (this.actors.size() == 0) {
            return;
        }
        try {
            Gdx.gl.glClear(16384);
            // The no-argument Stage draws with its own batch, so this batch's begin and end only
            // wrap the stage calls.
            this.batch.begin();
            this.stage.act();
            this.stage.draw();
            this.batch.end();
        }

        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void resume() {
        // Runs only after updateWallpaper: actors are rebuilt from the new config, and unlike in
        // create they fade to 0.1 over 18 seconds, so they stay faintly visible.
        if (this.needsReload) {
            this.needsReload = false;
            if (this.config != null) {
                this.actors.clear();
                for (int i = this.config.items.size() - 1; i >= 0; --i) {
                    final SpriteActor actor = new SpriteActor(this.config.items.get(i));
                    actor.getColor().a = 1.0f;
                    actor.addAction(Actions.alpha(0.1F, 18.0F));
                    this.actors.add(actor);
                    // root is null until create runs; in that case the actors are listed but not
                    // placed in the scene.
                    if (this.root != null) {
                        this.root.addActor((Actor)actor);
                    }
                }
            }
        }
        super.resume();
    }

    public void updateWallpaper() {
        // A "gdx" setting of "3d", which is also the default, loads a config from the local path;
        // any other value builds one from the remote setting string.
        if ("3d".equals(ThemeFileHelper.getString(context, "gdx", "3d"))) {
            config = ThemeFileHelper.getFromLocal(ThemeFileHelper.getString(context, "gdx.path", ""), context);
        } else {
            config = new WallpaperConfig(ThemeFileHelper.getFromRemote(ThemeFileHelper.getString(context, "gdx.setting", "")));
        }

        // The actors are rebuilt on the next resume()
        this.needsReload = true;
        // pause only forwards to the current screen; clearing root takes the old actors out of the
        // scene, while the actors list keeps them until resume rebuilds it.
        this.pause();
        this.root.clear();
    }
}
