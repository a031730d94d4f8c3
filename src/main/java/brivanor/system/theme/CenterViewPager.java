package brivanor.system.theme;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.Comparator;

/**
 * A ViewPager that keeps the current page in the middle, with the neighbours showing at the
 * sides and scaled down.
 */
public class CenterViewPager extends ViewPager {
    static final Comparator<Page> COMPARATOR = new PageOrderComparator();
    private int scrollState;
    private int pageSpace;

    public CenterViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static class Page {
        int order;
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    /**
     * The current item, kept across a rebuild of the screen.
     */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());
        int position;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in, ClassLoader loader) {
            super(in);
            position = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }
    }

    void setScrollState(int state) {
        scrollState = state;
    }

    /**
     * Lays the pages out again for the current item.
     */
    void populate() {
        requestLayout();
        invalidate();
    }

    /**
     * The width of the side margin where the neighbouring pages show.
     */
    public float getPageSpace() {
        return pageSpace;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        post(new ScrollResetTask(this));
    }

    /**
     * Centres the current page: a fifth of the width stays free at each side for the neighbours,
     * which shrink with their distance from the centre.
     */
    public void enableCenterLockOfChilds() {
        pageSpace = getResources().getDisplayMetrics().widthPixels / 5;
        setClipToPadding(false);
        setPadding(pageSpace, getPaddingTop(), pageSpace, getPaddingBottom());
        final PageTransformer transformer = new ScalePageTransformer(this);
        setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                float offset = width == 0 ? 0 : (float) getPaddingLeft() / width;
                transformer.transformPage(page, Math.max(-1f, Math.min(1f, position - offset)));
            }
        });
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.position = getCurrentItem();
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        setCurrentItem(saved.position, false);
    }
}
