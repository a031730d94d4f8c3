/*
 * Places up to nine adapter items on two quarter-circle rings centred on the bottom-left or
 * bottom-right corner, and lets the user drag them into a new order while in edit mode. setAdapter
 * and onMeasure pick ring angles from the item count, onSizeChanged derives the radii, and
 * layoutChildren puts each child on its arc and caches its centre in itemPoints. onTouchEvent
 * drives a drag: ACTION_DOWN records the press, the first move in edit mode snapshots the child
 * into a floating drawable, later moves shift it and call checkReorder, and lifting the finger
 * animates it back and saves the new order. dispatchDraw paints that drawable above the children,
 * plus an optional title bent along an arc.
 */
package com.elvodex.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.elvodex.R;
import com.elvodex.SwipeManager;
import com.elvodex.adapter.FanMenuAdapter;
import com.elvodex.adapter.MenuItemActionListener;
import com.elvodex.drag.DragAdapter;
import com.elvodex.util.AppLog;
import com.elvodex.util.DisplayUtil;
import com.elvodex.anim.EntranceInterpolator;
import com.elvodex.util.FavoriteStore;
import com.elvodex.quicksettings.item.Item;
import com.elvodex.quicksettings.item.MarkerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/** 圆弧的拖动排列 */
@SuppressLint("NewApi")
public abstract class CurveGridView extends GridView {

    private static final String TAG = "DragCurveGridView";

    /** 最大元素个数 */
    private static final int MAX_ITEM_COUNT = 9;

    /**
     * Declared for subclasses; nothing in this class calls it.
     */
    public abstract void resetCurve();

    /**
     * Maps an Integer slot index to its centre Point in view coordinates; layoutChildren fills it,
     * and checkReorder and animateReorder read it.
     */
    protected Map itemPoints;
    protected int viewWidth;
    protected int viewHeight;
    /**
     * The adapter as passed to setAdapter; getDragAdapter reads the same object through getAdapter
     * and casts it.
     */
    protected ListAdapter dragAdapter;
    /**
     * Touch-down point; checkReorder moves it to the latest move point after each swap.
     */
    private int downX = -1;
    private int downY = -1;
    /**
     * Latest position of the active pointer, updated on ACTION_MOVE.
     */
    private int moveY = -1;
    private int moveX = -1;
    private AdapterView.OnItemClickListener internalItemClickListener = new ItemClickDelegate(this);
    AdapterView.OnItemClickListener userItemClickListener;
    /**
     * Adapter id of the item being dragged, or -1 when no drag is set up.
     */
    long dragItemId = -1;
    private boolean dragging = false;
    /**
     * Id of the pointer that started the gesture; -1 makes ACTION_MOVE do nothing.
     */
    private int activePointerId = -1;
    boolean inEditMode = false;
    /**
     * True from ACTION_DOWN until the first move turns the press into a drag.
     */
    private boolean pressPending = false;
    private boolean wobbleEnabled = true;
    /**
     * Set by animateReorder and cleared in onTouchEventsEnded once the new order has been saved.
     */
    private boolean reordering = false;
    private boolean editModeEnabled = true;
    private SwipeSide direction = SwipeSide.LEFT;
    /**
     * Scales the title arc radius and text offsets in dispatchDraw; onAttachedToWindow sets it
     * back to 1.
     */
    float scaleFactor = 1.0f;
    private BitmapDrawable dragDrawable;
    /**
     * Where the snapshot started; dragBounds is the moving copy given to the drawable.
     */
    private Rect dragStartBounds;
    private Rect dragBounds;
    private int halfItemHeight;
    private int halfItemWidth;
    /**
     * View of the dragged item as found in the last checkReorder; onDragDropped reads its
     * position.
     */
    View mobileView;
    private int pressedPosition;
    private int ringWidth;
    private int itemViewHeight;
    boolean scrollLocked;
    /**
     * onSizeChanged makes innerRadius larger than outerRadius; computeItemCenter puts slots 0 to 3
     * on outerRadius and slots 4 to 8 on innerRadius.
     */
    private int innerRadius;
    private int outerRadius;
    /**
     * Angles in degrees, measured from the vertical edge of the anchor corner; the outer pair is
     * used for slots 4 to 8.
     */
    private int startAngle;
    private int angleStep;
    private int outerStartAngle;
    private int outerAngleStep;
    private int halfRingWidth;
    private List itemList;
    private StateListener dragStateListener;
    /** 用于显示标题栏 */
    private String title;

    /** 边缘角可触控区域 */
    private int touchRadius;
    /**
     * Slot where the current reorder sequence began; only the first swap of a sequence sets it.
     */
    private int originPosition;
    private int targetPosition;
    private View pressedView;
    private RectF titleArcRect;
    private Path titlePath;
    /**
     * Title arc radius, computed on the first draw from itemViewHeight.
     */
    private int titleRadius;
    private RectF titleArcRectRight;
    Paint titlePaint;
    private int titleInset;
    private int titleBaseline;
    private int titleStartOffset;
    private Context context;
    boolean touchLocked;
    /** 状态标志：bit 1 表示当前页，bit 2 表示下次布局时播放入场动画 */
    private int stateFlags;
    private IndexListener dragListener;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    long lastReorderTime;

    /** 返回 true 的位置不允许拖动或交换 */
    private IndexPredicate reorderInterceptor;
    /** 除拖动项外可拖动的可见元素 id */
    private List hiddenIds;
    /** 按下点相对被按下元素左边的偏移 */
    private int pressOffsetX;
    /** 按下点相对被按下元素上边的偏移 */
    private int pressOffsetY;
    /** 最大偏移量X */
    private int maxOffsetX;
    /** 最大偏移量Y */
    private int maxOffsetY;

    /**
     * Reads the optional title from XML attributes; when it is null dispatchDraw draws no arc
     * title.
     */
    public CurveGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragCurveGridView);
        title = typedArray.getString(R.styleable.DragCurveGridView_dragview_title);
        typedArray.recycle();
        init(context);
    }

    /**
     * Built without attributes, so no title is set.
     */
    public CurveGridView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Draws the view into a bitmap through a 1.15 scale matrix, so a view that is 100 by 80 fills
     * a bitmap of 115 by 92.
     */
    private Bitmap createDragBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Matrix matrix = new Matrix();
        matrix.setScale(1.15f, 1.15f);
        canvas.setMatrix(matrix);

        view.draw(canvas);
        return bitmap;

    }

    /**
     * computeItemCenter measures y upward from the bottom edge; this flips it to view coordinates,
     * e.g. y 195 with viewHeight 300 becomes 105.
     */
    private Point toViewPoint(Point point) {
        return new Point(point.x, viewHeight - point.y);
    }

    /**
     * Shows the delete icon before the snapshot so the floating image includes it. The bounds
     * start at the view's top-left and are 1.15 times its size, so the enlarged image grows right
     * and down from the original position.
     */
    private BitmapDrawable createDragDrawable(View dragView) {
        final View delView = dragView.findViewById(R.id.del_icon);
        if (delView != null) {
            delView.setVisibility(View.VISIBLE);
        }

        final int width = (int) (dragView.getWidth() * 1.15f);
        final int height = (int) (dragView.getHeight() * 1.15f);
        final int offsetY = dragView.getTop();
        final int offsetX = dragView.getLeft();

        Bitmap bitmap = createDragBitmap(dragView, width, height);
        BitmapDrawable dragDrawable = new BitmapDrawable(getResources(), bitmap);
        dragStartBounds = new Rect(offsetX, offsetY, offsetX + width, offsetY + height);
        dragBounds = new Rect(dragStartBounds);
        dragDrawable.setBounds(dragBounds);
        return dragDrawable;
    }

    /** 创建拖动动画 */
    private AnimatorSet createTranslateSet(View item, float xStart, float xEnd, float yStart, float yEnd) {
        // Both translations run at once; the caller sets the duration and interpolator on the set
        // that holds them.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(item, "translationX", new float[] { xStart, xEnd });
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(item, "translationY", new float[] { yStart, yEnd });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[] { animatorX, animatorY });
        return animatorSet;
    }

    /**
     * The listener is told about the move before the adapter swaps its data.
     */
    private void onItemsSwapped(int fromPosition, int toPosition) {
        if (dragListener != null) {
            dragListener.onIndexRangeSelected(fromPosition, toPosition);
        }
        getDragAdapter().swapItems(fromPosition, toPosition);
    }

    /** 初始化 */
    private void init(Context context) {
        // Ring width and menu height come from dimension resources; onSizeChanged turns them into
        // radii.
        this.context = context;
        Resources resources = getResources();
        ringWidth = resources.getDimensionPixelSize(R.dimen.duswipe_drag_curve_ring_width);
        itemViewHeight = resources.getDimensionPixelSize(R.dimen.duswipe_slide_menu_view_height);
        itemList = new LinkedList();
        hiddenIds = new ArrayList<Long>();
        itemPoints = new HashMap();
    }

    /**
     * Grows the view from nothing to full size about its own centre, starting after the given
     * delay.
     */
    private void playEntranceAnimation(View view, long duration, long offset) {
        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f,
                android.view.animation.Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setInterpolator(new EntranceInterpolator(1500.0f));
        animation.setDuration(duration);
        animation.setStartOffset(offset);
        view.startAnimation(animation);
    }

    private void onEditStateChanged(boolean isStopped) {
    }

    /** 判断触摸点是否处于拖动区域 */
    private boolean isInDragZone(float offsetX, float offsetY) {
        // Requires both a point inside touchRadius and active edit mode.
        return isWithinRadius(offsetX, offsetY, touchRadius) && inEditMode;
    }

    /** 判断触摸点是否在拖动半径内 */
    private boolean isWithinRadius(float offsetX, float offsetY, int radius) {
        // Distance from the anchor corner, (0, viewHeight) on the left or (viewWidth, viewHeight)
        // on the right; e.g. a touch at (30, 260) with viewHeight 300 on the left is 50 px from
        // the corner.
        int startOffsetX = direction == SwipeSide.LEFT ? 0 : viewWidth;
        int radiusSize = (int) Math.sqrt(Math.pow(offsetX - startOffsetX, 2) + Math.pow(offsetY - viewHeight, 2));
        return radiusSize < radius;
    }

    /**
     * Spreads the items evenly over 90 degrees with a margin that shrinks as the count grows.
     * Worked examples for the first ring: 2 items give start 22 and step 46 (22, 68), 3 give 18
     * and 27 (18, 45, 72), 4 give 12 and 22 (12, 34, 56, 78).
     */
    private void computeLayout(int itemCount) {
        if (itemCount <= 4) {
            // A single item sits in the middle of the quarter circle.
            if (itemCount == 1) {
                startAngle = 45;
                angleStep = 0;
            } else {
                // Each extra missing item widens the margin by 12/(i+1) with integer division: 12,
                // then +6, +4, +3.
                for (int i = 0; i <= 4 - itemCount; i++) {
                    if (i == 0)
                        startAngle = 12;
                    else {
                        startAngle += 12 / (i + 1);
                    }
                }
                angleStep = (90 - 2 * startAngle) / (itemCount - 1);
            }
            // Below five items the second ring stays empty.
            outerStartAngle = 0;
            outerAngleStep = 0;
            return;
        }
        // From five items on, the first four take the fixed 12 and 22 layout and the rest share
        // the second ring; 6 items give 16 and 58 (16, 74), 7 give 14 and 31, 9 give 8 and 18 (8,
        // 26, 44, 62, 80).
        if (itemCount == 5) {
            outerStartAngle = 45;
            outerAngleStep = 0;
        } else {
            for (int i = 0; i <= 9 - itemCount; i++) {
                if (i == 0) {
                    outerStartAngle = 8;
                } else {
                    outerStartAngle += 8 / (i + 1);
                }
            }
            outerAngleStep = (90 - 2 * outerStartAngle) / (itemCount - 4 - 1);
        }
        startAngle = 12;
        angleStep = 22;
    }

    /** 拖动排列动画 */
    final void animateReorder(int fromPosition, int toPosition) {
        // Every item between the two slots is re-placed one slot over; each one's translation
        // starts at the offset between its slot and the neighbour toward the old position and
        // eases back to zero over 300 ms.
        AppLog.debug(TAG, "animateReorder old position = " + fromPosition + "-- new position = " + toPosition);
        reordering = true;
        boolean isForward = toPosition > fromPosition ? true : false;
        List animatorList = new LinkedList<Animator>();
        if (isForward) {
            for (int p = fromPosition; p < toPosition; p++) {
                final View orginView = findViewForId(itemIdAt(p));
                // Reads the centres cached by layoutChildren, so it must run after a layout that
                // covered both slots.
                Point originPoint = (Point) itemPoints.get(p);
                Point targetPoint = (Point) itemPoints.get(p + 1);
                animatorList.add(createTranslateSet(orginView, targetPoint.x - originPoint.x, 0, targetPoint.y - originPoint.y, 0));
            }
        } else {
            for (int p = fromPosition; p > toPosition; p--) {
                final View orginView = findViewForId(itemIdAt(p));
                Point orginPoint = (Point) itemPoints.get(p);
                Point targetPoint = (Point) itemPoints.get(p - 1);
                animatorList.add(createTranslateSet(orginView, targetPoint.x - orginPoint.x, 0, targetPoint.y - orginPoint.y, 0));
            }
        }
        AnimatorSet animset = new AnimatorSet();
        animset.playTogether(animatorList);
        animset.setDuration(300);
        animset.setInterpolator(new AccelerateDecelerateInterpolator());
        animset.addListener(new FlagAnimListener(this));
        animset.start();

    }

    /** 计算第 positionIndex 个元素在弧线上的中心坐标（y 从底边算起） */
    private Point computeItemCenter(int positionIndex) {
        // Slots 0 to 3 use startAngle and angleStep on outerRadius; slots 4 to 8 use the
        // second-ring angles on innerRadius. For example angle 12 degrees with radius 200 gives x
        // 41 from the left and y 195 from the bottom.
        if (positionIndex >= MAX_ITEM_COUNT) {
            throw new IllegalArgumentException(" getItemPositionByIndex -  index must less than 9");
        }
        Point point = new Point();
        double angle = 0;
        int x = 0;
        double d = 0;
        int y = 0;

        if (positionIndex < 4) {
            angle = Math.toRadians(startAngle + angleStep * positionIndex);

            switch (direction) {
            case LEFT:
                x = (int) (Math.sin(angle) * outerRadius);
                break;
            case RIGHT:
                // On the right side x is mirrored from the right edge; y is the same for both
                // sides.
                x = viewWidth - (int) (Math.sin(angle) * outerRadius);
                break;
            default:
                break;
            }

            d = Math.cos(angle);
            y = (int) (d * outerRadius);
        } else if (positionIndex < MAX_ITEM_COUNT) {

            angle = Math.toRadians(outerStartAngle + outerAngleStep * (positionIndex - 4));

            switch (direction) {
            case LEFT:
                x = (int) (Math.sin(angle) * innerRadius);
                break;
            case RIGHT:
                x = viewWidth - (int) (Math.sin(angle) * innerRadius);
                break;
            default:
                break;
            }

            d = Math.cos(angle);
            y = (int) (d * innerRadius);
        }
        point.x = x;
        point.y = y;
        return point;
    }

    /** 记录除拖动项外可拖动的可见元素 id */
    private void collectVisibleIds(long hiddenID) {
        // Rebuilt from scratch each call, so it only ever holds the ids that are visible and
        // draggable right now.
        hiddenIds.clear();
        int selectedPosition = getPositionForId(hiddenID);
        int position = getFirstVisiblePosition();
        for (; position <= getLastVisiblePosition(); position++) {
            // The dragged item is left out, as are items the adapter reports as not draggable.
            if ((selectedPosition != position) && getDragAdapter().isDraggable(position)) {
                hiddenIds.add(Long.valueOf(itemIdAt(position)));
            }
        }
    }

    public static boolean isPreLollipop() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /** 拖动开始 */
    void startDrag(int position) {
        // A position the interceptor accepts cannot be dragged at all.
        if (reorderInterceptor != null && reorderInterceptor.accepts(position)) {
            return;
        }
        // Child indexes are counted from the first visible position.
        View dragView = getChildAt(position - getFirstVisiblePosition());
        if (dragView != null) {
            dragItemId = getAdapter().getItemId(position);
            dragDrawable = createDragDrawable(dragView);
            // Hides the real child so only the floating snapshot appears while it moves;
            // resetDragState shows it again.
            if (isHoneycombOrLater()) {
                dragView.setVisibility(View.INVISIBLE);
            }
            dragging = true;
            collectVisibleIds(dragItemId);
            if (dragListener != null) {
                dragListener.onIndexSelected(position);
            }
        }
    }

    private long itemIdAt(int position) {
        return getAdapter().getItemId(position);
    }

    private void onEditModeStart() {
    }

    final void startWobble() {
    }

    private DragAdapter getDragAdapter() {
        // Needs an adapter that implements DragAdapter, or the cast throws ClassCastException.
        return (DragAdapter) getAdapter();
    }

    /** 手指离开屏幕后把 拖动的view恢复为原状 */
    private void onTouchEventsEnded() {
        // If the dragged view is not visible or no drag is active, the state is just reset.
        // Otherwise the snapshot's target is set to where the view now sits, after any swaps, and
        // animated there.
        final View draggedView = findViewForId(dragItemId);
        if (draggedView == null || !dragging) {
            AppLog.debug(TAG, "--touchEventsEnded two");
            cancelDrag();
            return;
        }
        AppLog.debug(TAG, "--touchEventsEnded one");
        dragging = false;
        activePointerId = -1;
        dragBounds.offsetTo(draggedView.getLeft(), draggedView.getTop());
        animateDragReturn();

        // Only after a reorder: collects the tags of MarkerItem entries in adapter order and saves
        // them as the favourite order; other item types are left out of the list.
        if (reordering) {
            List<String> mFavListids = new ArrayList<String>();
            int count = dragAdapter.getCount();
            for (int i = 0; i < count; i++) {
                Item item = (Item) dragAdapter.getItem(i);
                if (item instanceof MarkerItem) {
                    mFavListids.add(String.valueOf(item.getTag()));
                }
            }
            FavoriteStore.getInstance().saveFavoriteOrder(mFavListids);
            reordering = false;
        }
    }

    /** 拖动结束后，拖动图像移回目标位置的动画 */
    private void animateDragReturn() {
        // With one target value the animator reads the start bounds from the drawable, so the
        // snapshot slides from the finger's position to dragBounds over 300 ms.
        RectEvaluator typeEvaluator = new RectEvaluator(this);
        ObjectAnimator animator = ObjectAnimator.ofObject(dragDrawable, "bounds", typeEvaluator, new Rect[] { dragBounds });
        animator.setDuration(300);
        animator.addUpdateListener(new InvalidateUpdateListener(this));
        animator.addListener(new ShowAnimListener(this));
        animator.start();
    }

    /** 重置拖动状态 */
    final void resetDragState() {
        // Clears the drag id and snapshot, then makes every child visible again to undo the hiding
        // in startDrag.
        AppLog.debug(TAG, "--total reset");
        dragItemId = -1;
        dragDrawable = null;
        if (wobbleEnabled && inEditMode) {
            startWobble();
        } else {
            onEditStateChanged(true);
        }

        // 恢复原有状态
        for (int k = 0; k < getChildCount(); k++) {
            View localView = getChildAt(k);
            if (localView != null) {
                localView.setVisibility(View.VISIBLE);
            } else {
                AppLog.error(TAG, "child can`t be null, err occurs");
            }
        }
        hiddenIds.clear();
        // Redraws so dispatchDraw stops painting the snapshot that was just cleared.
        invalidate();

    }

    final void updateEnabledState() {
        // Touch works only when neither lock is set; ACTION_DOWN returns false while disabled.
        setEnabled(!touchLocked && !scrollLocked);
    }

    private boolean isHoneycombOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    private void cancelDrag() {
        // Only a running drag is reset; the pointer is cleared in every case.
        if (dragging) {
            resetDragState();
        }
        dragging = false;
        activePointerId = -1;
    }

    /** 检查是否需要排列 */
    private void checkReorder() {
        // Runs at most once per 80 ms after lastReorderTime. It picks the cached slot centre
        // closest to the snapshot centre, counting only slots nearer than half the snapshot width;
        // e.g. width 115 gives a limit of 57, and of distances 40 and 30 the slot at 30 wins.
        long consumed = System.currentTimeMillis() - lastReorderTime;
        if (consumed > 80) {
            mobileView = findViewForId(dragItemId);
            if (mobileView == null) {
                return;
            }
            int originPosition = getPositionForView(mobileView);
            AppLog.debug(TAG, "get mobile view position = " + originPosition);
            int resultPosition = originPosition;
            Rect dragRect = dragDrawable.getBounds();
            int currentCenterX = (int) dragRect.centerX();
            int currentCenterY = (int) dragRect.centerY();
            int minDistance = dragRect.width() / 2;
            int minSelectDistance = Integer.MAX_VALUE;
            int itemSize = dragAdapter.getCount();
            for (int i = 0; i < itemSize; i++) {
                Point iPoint = (Point) itemPoints.get(i);
                if (iPoint != null) {
                    int distance = (int) Math.sqrt(Math.pow(currentCenterX - iPoint.x, 2) + Math.pow(currentCenterY - iPoint.y, 2));
                    if (distance < minDistance && distance < minSelectDistance) {
                        minSelectDistance = distance;
                        resultPosition = i;
                    }
                }
            }
            // A swap happens only when both slots are draggable and the interceptor does not block
            // the target; either way the visible ids are refreshed.
            if (originPosition != resultPosition) {
                AppLog.debug(TAG, "need reorder ---orginPosition = " + originPosition + " ---resultPosition =" + resultPosition
                        + "--currentCenterX = " + currentCenterX + "--current centerY = " + currentCenterY);
                final DragAdapter swapAdapter = getDragAdapter();
                if ((resultPosition != -1) && swapAdapter.isDraggable(originPosition) && swapAdapter.isDraggable(resultPosition)
                        && (reorderInterceptor == null || !reorderInterceptor.accepts(resultPosition))) {
                    // The down point moves to the current finger position so the next check starts
                    // from the new slot.
                    downX = moveX;
                    downY = moveY;
                    if (!reordering) {
                        this.originPosition = originPosition;
                    }
                    this.targetPosition = resultPosition;
                    PositionCallback listener = null;
                    // Below Lollipop a TransitionStarter handles the swap callback, otherwise a
                    // DeferredSwapCallback; both get the slots after the adapter data has been
                    // swapped.
                    if (isPreLollipop()) {
                        listener = new TransitionStarter(this);
                    } else {
                        listener = new DeferredSwapCallback(this);
                    }
                    collectVisibleIds(dragItemId);
                    onItemsSwapped(originPosition, resultPosition);
                    listener.onSwap(originPosition, resultPosition);
                } else {
                    collectVisibleIds(dragItemId);
                }
            }

        }

    }

    private void animateChildrenIn() {
        // Plays only for the current page. The first four children grow for 1500 ms with no delay;
        // the rest wait 100 ms and grow for 1400 ms, so all finish together.
        if ((stateFlags & 1) > 0) {
            int childItemCount = getChildCount();
            for (int i = 0; i < childItemCount; i++) {
                if (i < 4) {
                    playEntranceAnimation(getChildAt(i), 1500, 0);
                } else {
                    playEntranceAnimation(getChildAt(i), 1400, 100);
                }
            }
        }
    }

    private void refreshVisibleViews() {
        // Rebinds each child in place by passing it back to getView as convertView, using the
        // child index as the position.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view != null) {
                dragAdapter.getView(i, view, this);
            } else {
                AppLog.error(TAG, "refresh view,child can`t be null, err occurs");
            }
        }
    }

    public int getPositionForId(long id) {
        View view = findViewForId(id);
        // Returns -1 when the item has no visible view.
        return view == null ? -1 : getPositionForView(view);
    }

    public void stopEditMode() {
        // Allows the parent to intercept touches again and rebinds the children.
        if (!inEditMode) {
            return;
        }
        inEditMode = false;
        requestDisallowInterceptTouchEvent(false);
        if (wobbleEnabled) {
            onEditStateChanged(true);
        }
        refreshVisibleViews();
    }

    /** 开始编辑 */
    public void startEditMode(int position) {
        // Needs edit mode to be allowed, not already active, and a position of zero or more. Stops
        // the parent from intercepting touches so drag moves reach this view, and sets the flag
        // before rebinding the children.
        if (editModeEnabled && !inEditMode && position >= 0) {
            requestDisallowInterceptTouchEvent(true);
            if (wobbleEnabled) {
                onEditModeStart();
            }
            inEditMode = true;
            refreshVisibleViews();
        }
    }

    public void setDragStateListener(StateListener stateListener) {
        this.dragStateListener = stateListener;
    }

    public void setReorderInterceptor(IndexPredicate reorderInterceptor) {
        this.reorderInterceptor = reorderInterceptor;
    }

    public void setDirection(SwipeSide direction) {
        // Re-lays out so the slot centres are recomputed for the other corner.
        this.direction = direction;
        requestLayout();
    }

    public View findViewForId(long id) {
        // Walks the children, matching each against the adapter id at first visible position plus
        // child index; returns null if the id is not on screen.
        View view = null;
        int start = getFirstVisiblePosition();
        ListAdapter adapter = getAdapter();
        int position = 0;
        do {
            if (position >= getChildCount()) {
                break;
            }
            if (adapter.getItemId(start + position) == id) {
                view = getChildAt(position);
                break;
            }
            position++;
        } while (true);
        return view;
    }

    public boolean isEditModeActive() {
        return inEditMode;
    }

    public void onDragDropped() {
        // Drops the snapshot and reports the last dragged view's position as a delete click to a
        // FanMenuAdapter's listener; other adapters get no callback.
        if (mobileView == null) {
            return;
        }
        dragDrawable = null;
        int position = this.getPositionForView(mobileView);

        if (dragAdapter != null && dragAdapter instanceof FanMenuAdapter) {
            MenuItemActionListener listener = ((FanMenuAdapter) dragAdapter).getListener();
            if (listener != null) {
                listener.onDeleteClick(position);
            }
        }
    }

    /**
     * Children are drawn first, so the floating snapshot always sits above them. The title lies on
     * a quarter circle around the anchor corner with radius titleRadius scaled by scaleFactor.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragDrawable != null) {
            dragDrawable.draw(canvas);
        }

        // 画出菜单头部弧线上的标题
        if (title != null) {
            // Sizes are set once: a 2 dp inset, a radius just under the menu height, and a 6 dp
            // lift off the arc.
            if (titleInset == 0 || titleRadius == 0) {
                titleInset = DisplayUtil.dpToPx(context, 2);
                titleRadius = itemViewHeight - titleInset / 2;

                titleBaseline = DisplayUtil.dpToPx(context, 6);
            }

            int r = (int) (titleRadius * scaleFactor);
            if (titleRadius != 0) {
                if (titlePaint == null) {
                    titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    titlePaint.setColor(Color.WHITE);
                    titlePaint.setTextSize(DisplayUtil.dpToPx(context, 14));
                    // On the current page the title starts fully transparent; otherwise it is
                    // opaque.
                    if ((stateFlags & 1) > 0) {
                        titlePaint.setAlpha(0);
                    } else
                        titlePaint.setAlpha(255);
                    // Centres the text on the quarter arc, whose length is r times pi over 2; e.g.
                    // r 300 gives about 471 px, so text 100 px wide starts about 185 px in. It is
                    // worked out only when the paint is first created.
                    titleStartOffset = (int) ((r * Math.PI / 2 - titlePaint.measureText(title)) / 2);
                }

                if (titlePath == null) {
                    titlePath = new Path();
                }

                switch (direction) {
                case LEFT:
                    if (titleArcRect == null) {
                        // 使左右边界 圆心重合
                        titleArcRect = new RectF(-r, viewHeight - r, r, viewHeight + r);
                    } else {
                        titleArcRect.set(-r, (float) viewHeight - r, r, (float) viewHeight + r);
                    }
                    titlePath.reset();
                    // Oval centred on the bottom-left corner; the arc runs clockwise from the top
                    // point to the right point, so the text reads left to right.
                    titlePath.addArc(titleArcRect, -90.f, 90);
                    break;
                case RIGHT:
                    if (titleArcRectRight == null) {
                        // 使左右边界 圆心重合
                        titleArcRectRight = new RectF(viewWidth - r, viewHeight - r, viewWidth + r, viewHeight + r);
                    } else {
                        titleArcRectRight.set(viewWidth - r, viewHeight - r, viewWidth + r, viewHeight + r);
                    }
                    titlePath.reset();
                    // Oval centred on the bottom-right corner; the arc runs from the left point up
                    // to the top point.
                    titlePath.addArc(titleArcRectRight, -180.f, 90);
                    break;
                default:
                    break;
                }
                // A negative vertical offset places the text outside the arc, away from the
                // corner.
                canvas.drawTextOnPath(title, titlePath, titleStartOffset * scaleFactor, -titleBaseline * scaleFactor, titlePaint);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /** 显示弥漫菜单 */
    public void playShowAnimation() {
        // Runs a value from 0 to 1 over 500 ms with a slight overshoot and passes each update to
        // AlphaUpdateListener.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setInterpolator(new AnticipateOvershootInterpolator(0.1f));
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new AlphaUpdateListener(this));
        valueAnimator.start();
    }

    /** 隐藏拖动菜单 */
    public void playHideAnimation() {
        // Each of at most nine children fades out in 350 ms while moving toward the anchor corner
        // in 500 ms; fill-after keeps it in its end state. On the left its centre ends on x 0, on
        // the right its left edge ends on the right edge, and its top ends on the bottom edge.
        for (int i = 0; i < getChildCount() && i < MAX_ITEM_COUNT; i++) {
            View child = getChildAt(i);
            android.view.animation.Animation animation;
            // 每个child的动画
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.setFillAfter(true);
            AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
            alphaAnim.setDuration(350);
            alphaAnim.setInterpolator(new AccelerateInterpolator());

            animation = null;
            if (SwipeSide.LEFT == direction) {
                animation = new TranslateAnimation(0, -(child.getLeft() + halfItemWidth), 0, viewHeight - child.getTop());
            } else if (SwipeSide.RIGHT == direction) {
                animation = new TranslateAnimation(0, (viewWidth - child.getLeft()), 0, viewHeight - child.getTop());
            }
            animation.setDuration(500);
            animation.setInterpolator(new AnticipateOvershootInterpolator(1.1f));
            animationSet.addAnimation(alphaAnim);
            animationSet.addAnimation(animation);
            child.startAnimation(animationSet);
        }
        // Afterwards a value runs from 1 to 0 over 350 ms and is passed to
        // CubicAlphaUpdateListener.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        valueAnimator.setInterpolator(new AnticipateOvershootInterpolator(0.1f));
        valueAnimator.setDuration(350);
        valueAnimator.addUpdateListener(new CubicAlphaUpdateListener(this));
        valueAnimator.start();
    }

    public boolean isDragging() {
        return dragging;
    }

    /**
     * Lets GridView lay out first, then moves each of the first nine children onto its arc slot
     * and stores that centre in itemPoints. Half sizes and drag limits come from the first child
     * measured, so all items are treated as that size.
     */
    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (i >= MAX_ITEM_COUNT) {
                return;
            }
            View view = getChildAt(i);
            if (view == null) {
                continue;
            }
            if (halfItemWidth == 0) {
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                // 计算最大偏移值
                maxOffsetX = viewWidth - width;
                maxOffsetY = viewHeight - height;
                halfItemWidth = width / 2;
                halfItemHeight = height / 2;
            }
            Point point = toViewPoint(computeItemCenter(i));
            itemPoints.put(i, point);
            view.layout(point.x - halfItemWidth, point.y - halfItemHeight, point.x + halfItemWidth, point.y + halfItemHeight);
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        }
        // 重新 attach 后的首次布局播放入场动画
        if ((stateFlags & 2) > 0) {
            stateFlags &= ~2;
            animateChildrenIn();
        }
    }

    /**
     * Resets the title scale, hides the title on the current page and marks the next layout to
     * play the entrance animation.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.scaleFactor = 1.0f;
        if (titlePaint != null && (stateFlags & 1) > 0) {
            titlePaint.setAlpha(0);
        }
        // 标记下次布局时播放入场动画
        stateFlags |= 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Recomputes the ring angles on each measure, so a change in the adapter count takes
        // effect on the next layout.
        computeLayout(dragAdapter == null ? 0 : dragAdapter.getCount());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Example with ringWidth 40 and itemViewHeight 300: halfRingWidth 20, outerRadius 246,
        // innerRadius 280, touchRadius 220.
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        halfRingWidth = ringWidth / 2;
        outerRadius = (int) (itemViewHeight - 3 * halfRingWidth * 0.9f);
        innerRadius = itemViewHeight - halfRingWidth;
        touchRadius = itemViewHeight - 2 * ringWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Touches inside touchRadius from the corner are refused outside edit mode, so the gesture
        // can go elsewhere.
        int i = (int) e.getX();
        int j = (int) e.getY();
        boolean isWithinTouchRadius = isWithinRadius(i, j, touchRadius);
        if (isWithinTouchRadius && !inEditMode) {
            return false;
        }
        switch (0xff & e.getAction()) {
        default:
            break;
        case MotionEvent.ACTION_DOWN: {
            this.downX = (int) e.getX();
            this.downY = (int) e.getY();
            activePointerId = e.getPointerId(0);
            if (!isEnabled()) {
                return false;
            }
            pressPending = true;
            // pointToPosition gives -1 for empty space, and getChildAt then returns null, so no
            // view is pressed.
            pressedPosition = pointToPosition(downX, downY);
            pressedView = getChildAt(pressedPosition);
            if (pressedView != null) {
                pressedView.setAlpha(0.7f);
            }
            break;
        }

        case MotionEvent.ACTION_UP: {
            // 在弧形区域外轻点时关闭编辑模式或收回菜单
            if (!isWithinRadius(downX, downY, viewWidth)
                    && DisplayUtil.distance(downX, downY, i, j) < ViewConfiguration.getTouchSlop()) {
                if (isEditModeActive()) {
                    stopEditMode();
                } else {
                    // 无编辑下收回弥漫菜单
                    SwipeManager.getInstance().stopSwipeListening(true);
                }
            }
            if (pressedView != null) {
                pressedView.setAlpha(1.0f);
                pressedView = null;
            }
            // Tells the drag listener whether the finger ended in the corner drop zone; true marks
            // the gesture as finished.
            if (dragStateListener != null && dragging) {
                dragStateListener.onStateChanged(isInDragZone(i, j), true);
            }

            onTouchEventsEnded();
            break;
        }

        case MotionEvent.ACTION_CANCEL: {
            if (pressedView != null) {
                pressedView.setAlpha(1.0f);
                pressedView = null;
            }

            if (dragStateListener != null && dragging) {
                dragStateListener.onStateChanged(isInDragZone(i, j), true);
            }
            cancelDrag();
            break;
        }

        case MotionEvent.ACTION_POINTER_UP: {
            // Only lifting the pointer that started the gesture ends it; other fingers are
            // ignored.
            final int pointerIndex = (e.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            final int pointerId = e.getPointerId(pointerIndex);
            if (pointerId == activePointerId) {
                AppLog.debug(TAG, "pointerId == mActivePointerId -- pointerId = " + pointerId + " -- mActivePointerId = " + activePointerId);
                if (dragStateListener != null && dragging) {
                    dragStateListener.onStateChanged(isInDragZone(i, j), true);
                }
                onTouchEventsEnded();
            }
            break;
        }

        case MotionEvent.ACTION_MOVE: {
            if (activePointerId == -1) {
                break;
            }
            // The first move after a press in edit mode turns the press into a drag, keeping the
            // grab point's offset inside the view so the snapshot does not jump.
            if (inEditMode && isEnabled() && pressPending) {
                if (pressedView == null) {
                    break;
                }
                pressedView.setAlpha(1.0f);
                pressOffsetX = downX - pressedView.getLeft();
                pressOffsetY = downY - pressedView.getTop();
                startDrag(pressedPosition);
                pressPending = false;
            }
            int pointerIndex = e.findPointerIndex(activePointerId);
            if (pointerIndex >= 0) {
                this.moveY = (int) (e.getY(pointerIndex));
                this.moveX = (int) (e.getX(pointerIndex));
                if (dragStateListener != null && dragging) {
                    dragStateListener.onStateChanged(isInDragZone(i, j), false);
                }
                if (dragging) {
                    // The snapshot's left and top follow the finger, clamped to 0..maxOffsetX and
                    // 0..maxOffsetY; e.g. press offset 20 with the finger at x 10 gives -10,
                    // clamped to 0.
                    int k1 = i - pressOffsetX;
                    int i2 = j - pressOffsetY;
                    if (k1 < 0) {
                        k1 = 0;
                    } else if (k1 > maxOffsetX) {
                        k1 = maxOffsetX;
                    }
                    if (i2 < 0) {
                        i2 = 0;
                    } else if (i2 > maxOffsetY) {
                        i2 = maxOffsetY;
                    }
                    dragBounds.offsetTo(k1, i2);
                    dragDrawable.setBounds(dragBounds);
                    invalidate();
                    checkReorder();
                    // 拖动过程中拖动子view移动，屏蔽弥漫手势移动
                    return false;
                }
            }
            break;
        }

        }

        // In edit mode, touches near the corner are handled above but not passed on to GridView.
        if (isWithinTouchRadius && inEditMode) {
            return false;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void requestLayout() {
        // Outside edit mode the call returns early; this also keeps calls made during the
        // superclass constructor, before mainHandler is assigned, from reaching it. In edit mode a
        // DeferredRefreshRunnable is posted to the main thread after every layout request.
        super.requestLayout();
        if (!inEditMode) {
            return;
        }
        mainHandler.post(new DeferredRefreshRunnable(this));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Stored and checked before the superclass sees it, so more than nine items throw and the
        // angles are ready for the first layout.
        this.dragAdapter = adapter;
        int size = dragAdapter.getCount();
        if (size > MAX_ITEM_COUNT) {
            throw new IllegalArgumentException("DragCurveGridView's adapter items must less than 9");
        }
        computeLayout(size);
        super.setAdapter(adapter);
    }

    /**
     * Bit 1 marks the current page; it controls the entrance animation and the initial title
     * transparency.
     */
    public void setCurrent(boolean isCurrent) {
        if (isCurrent) {
            stateFlags |= 1;
        } else {
            stateFlags &= ~1;
        }
    }

    public void setEditModeEnabled(boolean editMode) {
        editModeEnabled = editMode;
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // The framework always calls internalItemClickListener; the caller's listener is only
        // stored here for it.
        userItemClickListener = listener;
        super.setOnItemClickListener(internalItemClickListener);
    }

    public void setWobbleInEditMode(boolean wobblemode) {
        this.wobbleEnabled = wobblemode;
    }
}
