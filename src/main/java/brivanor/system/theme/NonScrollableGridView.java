/*
 * GridView that measures itself tall enough to show every row instead of scrolling, for use inside
 * a scrolling parent. onMeasure passes the width spec through unchanged and swaps the height spec
 * for an AT_MOST spec with a very large size.
 */
package brivanor.system.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NonScrollableGridView extends GridView {
    public NonScrollableGridView(Context context,
                                 AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NonScrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollableGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Measure with the largest possible height so all rows are shown
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The size is shifted right by two because MeasureSpec packs the mode into the top two
        // bits, leaving 30 bits for the size.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
