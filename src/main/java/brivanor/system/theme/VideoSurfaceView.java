/*
 * A SurfaceView that adds no behaviour and has only the two attribute-set constructors, so it can
 * only be created with attributes, such as from a layout.
 */
package brivanor.system.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class VideoSurfaceView extends SurfaceView {
    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
