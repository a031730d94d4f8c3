package brivanor.system.wallpaper;

import brivanor.system.wallpaper.ui.AbstractActivity;

/**
 * Base of the main screen.
 */
public class GeneralMainActivity extends AbstractActivity {
}
