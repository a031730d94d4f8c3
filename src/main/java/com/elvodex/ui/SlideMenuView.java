/*
 * A fan-shaped swipe menu hanging from the bottom-left or bottom-right corner, with recent,
 * favorite and tools grids that sit 90 degrees apart and rotate together around that corner. A
 * touch is turned into an angle from the corner. Each move rotates every grid by the angle delta
 * and reports progress to the instruct view, and on release handleVelocityDrag picks rotation type
 * 10, 11 or 12 and animates the rest of the turn. mAllItemGridViews keeps the grids in on-screen
 * order, which setDirection mirrors, while providers and adapters stay in content order recent,
 * favorite, tools. reload fills the adapters with a favorite-add item and a cached native ad, and
 * the ad is registered when the recent grid becomes current.
 */
package com.elvodex.ui;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.duapps.ad.DuNativeAd;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.elvodex.R;
import com.elvodex.SwipeManager;
import com.elvodex.adapter.FanMenuAdapter;
import com.elvodex.quicksettings.AppProvider;
import com.elvodex.quicksettings.DefaultItemProvider;
import com.elvodex.quicksettings.ItemProvider;
import com.elvodex.quicksettings.RecentAppProvider;
import com.elvodex.quicksettings.item.BaseItem;
import com.elvodex.quicksettings.item.FavoriteAddItem;
import com.elvodex.quicksettings.item.NativeAdItem;
import com.elvodex.util.AdConfig;
import com.elvodex.util.AdPreference;
import com.elvodex.util.AdShowState;
import com.elvodex.util.AppLog;
import com.elvodex.util.DisplayUtil;

import java.util.List;

/**
 * Touch handling is split: onInterceptTouchEvent decides when a vertical move belongs to the menu
 * rather than to a grid, and onTouchEvent turns it into rotation. While isAnimatingStatus is set,
 * no touch is handled.
 */
@SuppressLint("NewApi")
public class SlideMenuView extends FrameLayout implements BackPressHandler {

    // 松手时转动角度不超过该值，菜单回到原位
    private static final float MAX_CLOSE_MENU_ANGLE = 4.0F;
    // 菜单最大的角度值
    private static final float MAX_MENU_ANGLE = 90.0F;

    /**
     * Number of grids. The view, provider and adapter arrays all have this many slots, and the
     * rotation code assumes three neighbours 90 degrees apart.
     */
    private static final int ALL_ITEM_DATA_COUNT = 3;

    private static final String TAG = "SlideMenuView";

    private Context mContext;
    /**
     * Which bottom corner the fan hangs from. It selects the angle formula, pivot, ring centre,
     * close-button side and grid order.
     */
    SwipeSide mDirection = SwipeSide.LEFT;

    boolean mVisible = true;
    /**
     * 禁用菜单
     */
    boolean isDisableMenu;
    /**
     * 是否正在做动画
     */
    boolean isAnimatingStatus;

    boolean mDragDisable;

    private AdPreference prefs;

    CurveGridView mMiddleGrid;
    private CurveGridView mBottomGrid;

    /**
     * Grids in on-screen order. Slot 1 is always the middle grid, and setDirection swaps which of
     * recent and tools sits at 0 and 2. Rotation neighbours and mCurrentItemIndex refer to these
     * slots.
     */
    CurveGridView[] mAllItemGridViews = new CurveGridView[ALL_ITEM_DATA_COUNT];
    /**
     * Providers in content order recent, favorite, tools, fixed in initViews. reload pairs slot i
     * with mAllItemGridAdapters[i], not with mAllItemGridViews[i].
     */
    private ItemProvider[] mItemProviders = new ItemProvider[ALL_ITEM_DATA_COUNT];
    private ItemProvider mFavoriteProvider;
    private ItemProvider mRecentProvider;
    private ItemProvider mToolsProvider;

    // 当前拖动的grid
    CurveGridView mCurrentGrid;
    SlideInstructView mInstructView;

    // 转动类型：10 逆时针，11 顺时针，12 归中
    int mRotationType = 12;

    public SlideMenuView(Context context) {
        super(context);
        init(context);
    }

    public SlideMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        prefs = AdPreference.getInstance();
        // 布局
        LayoutInflater.from(context).inflate(R.layout.slide_menu_view_layout, this);
        // Slop for onInterceptTouchEvent, compared only against vertical travel since ACTION_DOWN.
        mTouchSlop = DisplayUtil.dip2px(context, 5);
        // 宽高
        mDisplayWidth = DisplayUtil.getScreenWidth(context);
        mDisplayHeight = DisplayUtil.getScreenHeight(context);
        // Travel, in both axes, that a near-still release needs to count as the quick-close
        // gesture in handleVelocityDrag.
        mQuickCloseRange = DisplayUtil.dip2px(mContext, 5);
        mMenuHeight = getResources().getDimensionPixelSize(R.dimen.duswipe_slide_menu_view_height);
        // One favorite-add item reused across reloads. It is appended to the favorite list only
        // when that list has fewer than 9 items.
        mReddotImg = new FavoriteAddItem(mContext);
        mDrawFilter = new PaintFlagsDrawFilter(0, 3);
        mRingWidth = getResources().getDimensionPixelSize(R.dimen.duswipe_drag_curve_ring_width);
        mStrokeWidth = DisplayUtil.dip2px(context, 2);
        initPaint();
    }

    private NativeAdItem mAdItem;
    private DuNativeAd mDuAdNative;

    /**
     * 重新加载数据
     */
    public void reload() {
        AppLog.d(TAG, "reload");
        // A fresh ad object on each reload. If it has a cached ad, that ad is shown now; otherwise
        // fill() is called, and an ad can only appear on a later reload.
        mDuAdNative = new DuNativeAd(mContext, AdConfig.SWIPE_SHAKE);
        // Every grid goes back to its first position and leaves edit mode before the new data
        // arrives.
        for (CurveGridView itemGridView : mAllItemGridViews) {
            itemGridView.setSelection(0);
            itemGridView.stopEditMode();
        }
        for (int i = 0; i < ALL_ITEM_DATA_COUNT; i++) {
            // Index i is content order: 0 recent, 1 favorite, 2 tools.
            List fanMenuItems = mItemProviders[i].getItems();
            // A favorite list with 8 items gets the add item as its ninth; a list with 9 or more
            // gets none.
            if (i == 1 && fanMenuItems.size() < 9) {
                fanMenuItems.add(mReddotImg);
            }
            // 广告位置数据
            if (i == 0) {
                if (mDuAdNative.isHasCached()) {
                    AppLog.d(TAG, "### show ad");
                    // With exactly 9 recent items, the ninth is dropped so the ad takes its place.
                    // With fewer, the ad is simply appended.
                    if (fanMenuItems.size() == 9) {
                        fanMenuItems.remove(8);
                    }
                    // Kept so registerCurrentAd can register it once the recent grid becomes
                    // current.
                    mAdItem = new NativeAdItem(mDuAdNative.getCacheAd());
                    fanMenuItems.add(mAdItem);
                } else {
                    mDuAdNative.fill();
                    AppLog.d(TAG, "### no ad");
                }
            }
            mAllItemGridAdapters[i].setData(fanMenuItems);
        }
    }

    /**
     * 动画执行时间
     */
    long mAnimationDuration;

    /**
     * Animates from the release offset to the snap target with deceleration.
     * SlideMenuOffsetListener gets each value together with the rotation type, and
     * SlideMenuAnimatorListener gets the lifecycle callbacks. Example: a release at 45 degrees
     * with type 10 runs from 45 to 90 over 100 ms.
     */
    void startRotateGridViewsAnimation(final float initRate, final float endRate, final int type,
                                               long duration) {
        final ValueAnimator animator = ValueAnimator.ofFloat(initRate, endRate);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new SlideMenuOffsetListener(this, type));
        animator.addListener(new SlideMenuAnimatorListener(this));
        animator.start();
    }

    /**
     * Rotates every grid by the change since the last touch angle, so the grids keep their
     * 90-degree spacing. For example, 30 then 33 adds 3 degrees to each grid. The new angle
     * becomes mLastDragAngle.
     */
    private void updateAllItemGridViewDegree(float lastAngle, float angle) {
        float rate = angle - lastAngle;
        for (int gridIndex = 0; gridIndex < mAllItemGridViews.length; gridIndex++) {
            View itemView = mAllItemGridViews[gridIndex];
            ViewHelper.setRotation(itemView, ViewHelper.getRotation(itemView) + rate);
        }
        mLastDragAngle = angle;
    }

    /**
     * Converts a touch point to the angle, in degrees, of the line from the bottom corner, using
     * screen height and width. On the left, tan = x / (height - y): with height 1920, x 300 and y
     * 1620, tan is 1 and the result is 45. On the right, the ratio is (height - y) / (width - x).
     * A result not above zero, including NaN from 0/0 at the corner itself, returns the last valid
     * angle.
     */
    private float calculateMenuDegreeWithTouchMotion(Context context, float x, float y) {
        if (mDisplayHeight == 0 || mDisplayWidth == 0) {
            mDisplayWidth = DisplayUtil.getScreenWidth(context);
            mDisplayHeight = DisplayUtil.getScreenHeight(context);
        }
        float tan;
        switch (mDirection) {
            case LEFT:
                tan = x / (mDisplayHeight - y);
                break;
            case RIGHT:
                tan = (mDisplayHeight - y) / (mDisplayWidth - x);
                break;
            default:
                tan = 0.0F;
                break;
        }
        float degree = (float) Math.toDegrees(Math.atan(tan));
        if (degree > 0.0F) {
            mLastValidAngle = degree;
            return degree;
        }
        // 角度无效时沿用上一次的有效角度
        return mLastValidAngle;
    }

    /**
     * Moves a slot one step with wrap-around. Type 10 goes back (0 becomes 2), 11 goes forward (2
     * becomes 0), and any other type returns index unchanged.
     */
    int shiftIndex(int index, int type) {
        switch (type) {
            case 10:
                if (--index < 0) {
                    index = mAllItemGridViews.length - 1;
                }
                break;
            case 11:
                index++;
                if (index > mAllItemGridViews.length - 1) {
                    index = 0;
                }
                break;
            default:
                break;
        }
        return index;
    }

    /**
     * Slot of view in mAllItemGridViews, compared by identity. A view that is not in the array, or
     * null, also yields 0.
     */
    int indexOfGrid(CurveGridView view) {
        CurveGridView[] views = mAllItemGridViews;
        int index = 0;
        if (view != views[0]) {
            if (view == views[1]) {
                index = 1;
            } else if (view == views[2]) {
                index = 2;
            }
        }
        return index;
    }

    // 设置grid的角度，并带动相邻的grid（相差90度）
    void setGridRotate(final CurveGridView view, final float rotate, final int flag) {
        if (view == null) {
            return;
        }
        // After view gets rotate, its neighbours are placed 90 degrees off. Type 10 puts the
        // previous slot at rotate - 90, 11 puts the next slot at rotate + 90, and 12 does both.
        // Example: slot 1 at 0 with type 12 leaves slot 0 at -90 and slot 2 at +90. Other types
        // rotate only view.
        view.setRotation(rotate);
        int cursor = indexOfGrid(view);
        float currentRotation;
        GridView target;
        switch (flag) {
            case 10: {
                // 逆时针耦合
                int index = --cursor < 0 ? mAllItemGridViews.length - 1 : cursor;
                currentRotation = rotate + -90.0F;
                target = mAllItemGridViews[index];
                break;
            }
            case 11: {
                // 顺时针耦合
                cursor++;
                int index = cursor > mAllItemGridViews.length - 1 ? 0 : cursor;
                currentRotation = rotate + 90.0F;
                target = mAllItemGridViews[index];
                break;
            }
            case 12: {
                // 归中
                int leftIdx = cursor - 1;
                int prevIdx = leftIdx < 0 ? mAllItemGridViews.length - 1 : leftIdx;
                cursor++;
                int nextIdx = cursor > mAllItemGridViews.length - 1 ? 0 : cursor;
                float leftRotation = -90.0F + rotate;
                currentRotation = rotate + 90.0F;
                mAllItemGridViews[prevIdx].setRotation(leftRotation);
                target = mAllItemGridViews[nextIdx];
                break;
            }
            default:
                return;
        }
        target.setRotation(currentRotation);
    }

    /**
     * Puts view at 0 degrees, with its neighbours placed as flag selects.
     */
    void resetGridRotate(CurveGridView view, int flag) {
        setGridRotate(view, 0.0F, flag);
    }

    // 根据当前位置和目标位置得到转动类型
    final int getRotationType(int index, int target) {
        // A target equal to index gives 12, and the wrapped previous slot gives 10. Anything else
        // gives 11, which with three slots is the next slot. Example: index 0 and target 2 give
        // 10, since slot 0's previous wraps to 2.
        int prevIdx = index - 1;
        int previous = prevIdx < 0 ? mAllItemGridViews.length - 1 : prevIdx;
        return index == target ? 12 : previous == target ? 10 : 11;
    }

    /**
     * view must be non-null. The current flag is cleared on the old grid before it is set on the
     * new one, and then the ad is registered if the new grid is the recent one.
     */
    final void setCurrentDragView(CurveGridView view) {
        AppLog.d(TAG, "########## setCurrentDragView");
        CurveGridView current = mCurrentGrid;
        if (current != null) {
            current.setCurrent(false);
        }
        mCurrentGrid = view;
        mCurrentGrid.setCurrent(true);
        registerAdIfNeeded();
    }

    /**
     * Runs from onFinishInflate. Both arrays are filled before setCurrentDragView, which reads
     * mAllItemGridViews through indexOfGrid and registerAdIfNeeded. mAdItem is still null at that
     * point, so nothing is registered.
     */
    private void initViews() {
        AppLog.d(TAG, "### initViews");
        mInstructView = findViewById(R.id.slide_instruct_view);
        mInstructView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mCloseButton = mInstructView.findViewById(R.id.instruct_close_layout);
        mRecentGrid = findViewById(R.id.recent_curve_grid_view);
        mMiddleGrid = findViewById(R.id.favorite_curve_grid_view);
        mBottomGrid = findViewById(R.id.tools_curve_grid_view);
        mRecentGrid.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mMiddleGrid.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mBottomGrid.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mToolsProvider = new DefaultItemProvider();
        mFavoriteProvider = new AppProvider();
        mRecentProvider = new RecentAppProvider();
        mAllItemGridViews[0] = mRecentGrid;
        mAllItemGridViews[1] = mMiddleGrid;
        mAllItemGridViews[2] = mBottomGrid;
        mItemProviders[0] = mRecentProvider;
        mItemProviders[1] = mFavoriteProvider;
        mItemProviders[2] = mToolsProvider;
        setCurrentDragView(mMiddleGrid);
        // The middle grid is slot 1, so both indexes start at 1.
        mCurrentItemIndex = indexOfGrid(mCurrentGrid);
        mPreviousItemIndex = mCurrentItemIndex;
        // 处理文字
        mInstructView.highlightItem(mPreviousItemIndex);
        // Middle grid at 0 degrees, recent at -90 and tools at +90.
        resetGridRotate(mCurrentGrid, 12);
        for (int i = 0; i < mAllItemGridViews.length; i++) {
            CurveGridView gridView = mAllItemGridViews[i];
            ViewHelper.setPivotX(gridView, 0.0F);
            // mHeight holds only what onSizeChanged last stored. reLayoutCloseButton reapplies
            // pivots for the active side after each size change.
            ViewHelper.setPivotY(gridView, mHeight);
            // Adapters are created per slot here, before setDirection can reorder the slots, so
            // adapter i stays with the grid of content index i.
            mAllItemGridAdapters[i] = new FanMenuAdapter(mContext);
            mAllItemGridViews[i].setAdapter(mAllItemGridAdapters[i]);
            // The listener gets the slot index as it stands at this point.
            mAllItemGridViews[i].setOnItemClickListener(new ItemClickListener(this, i));
        }
    }

    /**
     * Hides the current grid, then shrinks the instruct view toward the bottom corner of
     * mDirection for 350 ms after a 150 ms delay, while fading it out over 350 ms. The set shares
     * one overshooting interpolator, and listener is attached to the alpha part. A separate 350 ms
     * ValueAnimator from 1 to 0 feeds SlideMenuAlphaListener.
     */
    @SuppressLint("NewApi")
    public void playExitAnimation(Animation.AnimationListener listener) {
        mCurrentGrid.playHideAnimation();
        Animation scale = null;
        if (SwipeSide.LEFT == mDirection) {
            scale = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f);
        } else if (SwipeSide.RIGHT == mDirection) {
            scale = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1f);
        }
        scale.setDuration(350);
        scale.setStartOffset(150);

        // alpha
        AlphaAnimation alpha = new AlphaAnimation(1f, 0f);

        alpha.setDuration(350);
        AnimationSet set = new AnimationSet(true);

        set.setInterpolator(new AnticipateOvershootInterpolator(1.1f));
        alpha.setAnimationListener(listener);
        set.addAnimation(scale);
        set.addAnimation(alpha);

        mInstructView.startAnimation(set);

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1, 0);
        Interpolator interpolator = new AnticipateOvershootInterpolator(0.1f);
        alphaAnimator.setInterpolator(interpolator);
        alphaAnimator.setDuration(350);
        alphaAnimator.addUpdateListener(new SlideMenuAlphaListener(this));
        alphaAnimator.start();
    }

    /**
     * Orders the slots for the side: LEFT puts recent, middle and tools in slots 0 to 2, and RIGHT
     * reverses the two ends. reLayoutCloseButton then reapplies pivots, alignment, grid directions
     * and resting rotations for the new order.
     */
    public void setDirection(final SwipeSide direction) {
        this.mDirection = direction;
        switch (direction) {
            case LEFT:
                mAllItemGridViews[0] = mRecentGrid;
                mAllItemGridViews[1] = mMiddleGrid;
                mAllItemGridViews[2] = mBottomGrid;
                break;
            case RIGHT:
                mAllItemGridViews[0] = mBottomGrid;
                mAllItemGridViews[1] = mMiddleGrid;
                mAllItemGridViews[2] = mRecentGrid;
                break;
            default:
                break;
        }
        reLayoutCloseButton();
    }

    BaseItem mReddotImg;

    /**
     * Refreshes only the tools data. Adapter slot 2 and provider slot 2 are both tools, so this
     * matches mBottomGrid on either side.
     */
    public void reloadTools() {
        AppLog.d(TAG, "reload tools");
        mBottomGrid.setSelection(0);
        mBottomGrid.stopEditMode();
        // 数据
        List fanMenuItems = mItemProviders[2].getItems();
        // 刷新
        mAllItemGridAdapters[2].setData(fanMenuItems);
    }

    /**
     * True when the current grid is in edit mode. Back then leaves edit mode instead of stopping
     * swipe listening.
     */
    public boolean isCurrentGridOpen() {
        return mCurrentGrid.isEditModeActive();
    }

    /**
     * The recent grid sits in slot 0 on the left and slot 2 on the right, so the ad is registered
     * only when the current grid is the recent one.
     */
    public void registerAdIfNeeded() {
        int index = indexOfGrid(mCurrentGrid);
        int adIndex = 0;
        switch (mDirection) {
            case RIGHT:
                adIndex = 2;
                break;
            default:
                break;
        }
        // 广告在recent grid上，当它成为当前grid时注册广告
        if (index == adIndex) {
            registerCurrentAd();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int dy = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The down point is recorded here and read later by isClickIntercept and by the
                // quick-close check.
                mLastInterceptY = dy;
                mTouchDownX = ev.getX();
                mTouchDownY = ev.getY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Only vertical travel since ACTION_DOWN counts. Past the slop, the two checks
                // together take the gesture whenever the current grid, which is one of the three,
                // is not dragging; a dragging current grid keeps it.
                int min = Math.abs(dy - mLastInterceptY);
                if (min < mTouchSlop) {
                    break;
                }
                if (areGridsIdle()) {
                    return true;
                }
                if (!mCurrentGrid.isDragging()) {
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return false;
    }

    private boolean areGridsIdle() {
        return !mRecentGrid.isDragging() && !mMiddleGrid.isDragging() && !mBottomGrid.isDragging();
    }

    private void registerCurrentAd() {
        NativeAdItem adItem = mAdItem;
        // Registers the ad view at most once. A null mAdItem does nothing.
        if (adItem != null && !adItem.isRegistered()) {
            mAdItem.registerView();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The two rings are drawn before the children so they sit behind the grids. They are
        // centred on the active bottom corner and scaled by mScale, and other directions draw no
        // rings.
        canvas.setDrawFilter(mDrawFilter);

        switch (mDirection) {
            case LEFT:
                // 左侧
                canvas.drawCircle(0, mHeight, mLongR * mScale, mPaint);
                canvas.drawCircle(0, mHeight, mShortR * mScale, mPaint);
                break;
            case RIGHT:
                canvas.drawCircle(mWidth, mHeight, mLongR * mScale, mPaint);
                canvas.drawCircle(mWidth, mHeight, mShortR * mScale, mPaint);
                break;
            default:
                break;
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Scale factor for the view. Used during animations.
     */
    float mScale = 1.0f;

    @Override
    @SuppressLint("NewApi")
    public boolean dispatchKeyEvent(final KeyEvent event) {
        // Only the first, non-cancelled back ACTION_DOWN is handled, and it is always consumed: it
        // leaves edit mode if the current grid is in it, otherwise it stops swipe listening.
        // Repeats, ACTION_UP and other keys go to normal dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                if (!event.isCanceled()) {
                    if (isCurrentGridOpen()) {
                        closeAll();
                    } else {
                        SwipeManager.getInstance().stopSwipeListening(true);
                    }
                    return true;
                }
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The back key that the menu window's root hands on, handled as dispatchKeyEvent does.
     */
    @Override
    public boolean handleBackPressed() {
        // The synthetic event has repeat count 0 and is not cancelled, so it always takes the
        // handled branch and this returns true.
        return dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Losing window focus posts SwipeStartTask to the view's queue, except while AdShowState
        // reports an ad showing.
        if (!hasWindowFocus) {
            if (AdShowState.isShowing()) {
                return;
            }
            post(new SwipeStartTask(this));
        }
    }

    /**
     * 不能点tab 按扭区域，关闭按扭
     */
    private boolean isClickIntercept() {
        // True when the down point lies below the close button's top and inside its horizontal
        // band: left of mCloseWidth on the left side, or right of it on the right side, where
        // mCloseWidth is the view width minus the button width.
        switch (mDirection) {
            case LEFT:
                if (mTouchDownX < mCloseWidth && mTouchDownY > mCloseHeight) {
                    return true;
                }
                break;
            case RIGHT:
                if (mTouchDownX > mCloseWidth && mTouchDownY > mCloseHeight) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here means the view does not take the gesture while an animation runs.
        if (isAnimatingStatus) {
            return false;
        }
        // 如果touchdown的时候没有值,就去取值
        if (mCloseWidth == 0 || mCloseHeight == 0) {
            calculateCloseWidthAndHeight();
        }
        // 如果是落在关闭按钮内,就不去处理touch消息事件
        if (isClickIntercept()) {
            return false;
        }
        mTouchMoveX = ev.getX();
        mTouchMoveY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The previous angle and the starting angle both begin at the down angle, and the
                // instruct view is reset to zero progress for the current slot.
                mLastDragAngle = calculateMenuDegreeWithTouchMotion(mContext, mTouchMoveX, mTouchMoveY);
                mOriginalRotateDegree = mLastDragAngle;
                mInstructView.onSwipeProgress(mCurrentItemIndex, 0.0F);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float angle = calculateMenuDegreeWithTouchMotion(mContext, mTouchMoveX, mTouchMoveY);
                // When the gesture was intercepted on a move, no ACTION_DOWN reaches this method
                // and both angles are still 0 from the last release, so the first move seeds them.
                if (mLastDragAngle == 0.0F) {
                    mLastDragAngle = angle;
                    mOriginalRotateDegree = angle;
                }
                updateAllItemGridViewDegree(mLastDragAngle, angle);
                if (!isAnimatingStatus && !isDisableMenu) {
                    // Progress is the total turn since the gesture start, not the per-move delta.
                    mInstructView.onSwipeProgress(mCurrentItemIndex, angle - mOriginalRotateDegree);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The snap uses the starting angle and the last touch point. Both angles are then
                // zeroed so the next gesture can detect a missing down.
                handleVelocityDrag(mContext, mOriginalRotateDegree, mTouchMoveX, mTouchMoveY);
                mLastDragAngle = mOriginalRotateDegree = 0;
                mTouchDownX = mTouchDownY = mTouchMoveX = mTouchMoveY = 0.0f;
                break;
            }
        }
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initViews must come before bindListener, which uses the grids and adapters it creates.
        initViews();
        bindListener();
    }

    /**
     * Stores the view size used for pivots, ring centres and close bounds, then recomputes the
     * ring radii. Half the stroke is added to the inner radius and taken off the outer, so both
     * strokes stay inside the band from menuHeight - 2 * ringWidth to menuHeight. For example,
     * height 300, ring width 60 and stroke 4 give mLongR 182 and mShortR 298.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        reLayoutCloseButton();
        int menuHeight = mMenuHeight;
        int innerRadius = menuHeight - mRingWidth * 2;
        int strokeWidth = mStrokeWidth;
        mLongR = innerRadius + strokeWidth / 2;
        mShortR = menuHeight - strokeWidth / 2;
    }

    private int mTouchSlop;

    /**
     * Picks the snap on release from the turn since the gesture start. Up to 4 degrees either way,
     * the grids return to rest (type 12, target 0). Past 4 degrees they complete a quarter turn to
     * 90 (type 10) or -90 (type 11). Duration is 200 ms per 90 degrees of remaining turn: a
     * 45-degree release takes 100 ms, and a 3-degree return takes 6 ms.
     */
    private void handleVelocityDrag(Context context, float oldDegree, float x, float y) {
        // 之前的角度与现在的角度之间的差值
        float offsetRange = calculateMenuDegreeWithTouchMotion(context, x, y) - oldDegree;
        float offsetDegree;
        float offsetRate;
        if (Math.abs(offsetRange) <= MAX_CLOSE_MENU_ANGLE) {
            // 不动菜单
            switch (mDirection) {
                case LEFT:
                    // Quick close: on a near-still release whose finger moved more than
                    // mQuickCloseRange toward the screen edge and downward since touch-down, swipe
                    // listening stops. The snap back still runs.
                    if (mTouchDownX - x > mQuickCloseRange && y - mTouchDownY > mQuickCloseRange) {
                        SwipeManager.getInstance().stopSwipeListening(true);
                    }
                    break;
                case RIGHT:
                    if (x - mTouchDownX > mQuickCloseRange && y - mTouchDownY > mQuickCloseRange) {
                        SwipeManager.getInstance().stopSwipeListening(true);
                    }
                    break;
                default:
                    break;
            }
            // 收缩
            mRotationType = 12;
            offsetRate = Math.abs(offsetRange);
            mAnimationDuration = (long) (offsetRate * 1.0f / 90f * 200);
            offsetDegree = 0.0F;
        } else if (offsetRange > MAX_CLOSE_MENU_ANGLE) {
            // 逆时针转
            mRotationType = 10;
            offsetRate = MAX_MENU_ANGLE - Math.abs(offsetRange);
            mAnimationDuration = (long) (offsetRate * 1.0f / 90f * 200);
            offsetDegree = MAX_MENU_ANGLE;
        } else {
            // 顺时针
            mRotationType = 11;
            offsetRate = MAX_MENU_ANGLE - Math.abs(offsetRange);
            mAnimationDuration = (long) (offsetRate * 1.0f / 90f * 200);
            offsetDegree = -MAX_MENU_ANGLE;
        }
        if (mAnimationDuration < 0) {
            mAnimationDuration = 100;
        }
        startRotateGridViewsAnimation(offsetRange, offsetDegree, mRotationType, mAnimationDuration);
    }

    /**
     * Adapters in content order recent, favorite, tools, created in initViews. Each stays attached
     * to the grid it was set on.
     */
    FanMenuAdapter[] mAllItemGridAdapters = new FanMenuAdapter[ALL_ITEM_DATA_COUNT];

    /**
     * Every grid rotates about the bottom corner of the active side. The close bounds are
     * refreshed here as well.
     */
    private void updatePivotPosition() {
        for (int i = 0; i < mAllItemGridViews.length; i++) {
            CurveGridView view = mAllItemGridViews[i];
            ViewHelper.setPivotY(view, mHeight);
            switch (mDirection) {
                case LEFT:
                    ViewHelper.setPivotX(view, 0.0F);
                    mCloseWidth = mCloseButton.getMeasuredWidth();
                    mCloseHeight = mInstructView.getTop() + mCloseButton.getTop();
                    break;
                case RIGHT:
                    ViewHelper.setPivotX(view, mWidth);
                    mCloseWidth = mWidth - mCloseButton.getMeasuredWidth();
                    mCloseHeight = mInstructView.getTop() + mCloseButton.getTop();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fallback for when the bounds are still zero at touch time. A direction other than LEFT or
     * RIGHT leaves them unchanged.
     */
    private void calculateCloseWidthAndHeight() {
        int closeWidth;
        switch (mDirection) {
            case LEFT:
                closeWidth = mCloseButton.getMeasuredWidth();
                break;
            case RIGHT:
                closeWidth = mWidth - mCloseButton.getMeasuredWidth();
                break;
            default:
                return;
        }
        mCloseWidth = closeWidth;
        mCloseHeight = mInstructView.getTop() + mCloseButton.getTop();
    }

    /**
     * 关闭按钮区域的位置
     */
    private int mCloseWidth;
    private int mCloseHeight;

    /**
     * Called from setDirection and onSizeChanged. Aligns the instruct view to the active side and
     * removes the opposite rule, since addRule with 0 clears it. Then passes the side to the
     * instruct view and each grid, and puts the current grid back at rest with its neighbours at
     * plus and minus 90 degrees.
     */
    private void reLayoutCloseButton() {
        updatePivotPosition();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mInstructView.getLayoutParams();
        switch (mDirection) {
            case LEFT:
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case RIGHT:
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            default:
                break;
        }
        mInstructView.setLayoutParams(params);
        mInstructView.setDirection(mDirection);
        for (int i = 0; i < mAllItemGridViews.length; i++) {
            mAllItemGridViews[i].setDirection(mDirection);
        }
        resetGridRotate(mCurrentGrid, 12);
    }

    private CurveGridView mRecentGrid;

    private void bindListener() {
        // Only the middle grid and adapter slot 1 get the drag, long-click, reorder and drag-state
        // listeners; the instruct view gets the touch listener.
        mInstructView.setListener(new SlideMenuTouchListener(this));
        mAllItemGridAdapters[1].setListener(new SlideMenuDragListener(this));
        mMiddleGrid.setOnItemLongClickListener(new ItemLongClickListener(this));
        mMiddleGrid.setReorderInterceptor(new ItemRemovableChecker(this));
        mMiddleGrid.setDragStateListener(new SlideMenuStateListener(this));
    }

    private DrawFilter mDrawFilter;

    private float mTouchDownX;
    private float mTouchDownY;

    private float mTouchMoveX;
    private float mTouchMoveY;

    private int mLastInterceptY;

    private int mDisplayWidth;
    private int mDisplayHeight;

    private int mWidth;
    private int mHeight;

    private int mQuickCloseRange;

    /**
     * 记录上次滑动的角度
     */
    private float mLastDragAngle;
    /**
     * Angle at the start of the current gesture, which the release compares against.
     */
    private float mOriginalRotateDegree;
    /**
     * Last positive angle from calculateMenuDegreeWithTouchMotion, returned when a touch gives
     * none.
     */
    private float mLastValidAngle;
    private View mCloseButton;

    // 设置初始的时候，数据被选中
    int mCurrentItemIndex;
    int mPreviousItemIndex;


    /**
     * 关闭
     */
    /**
     * Makes a menu that has just been shown take touches again.
     */
    public void updateDismissState() {
        isAnimatingStatus = false;
        isDisableMenu = false;
    }

    /**
     * Leaves edit mode on every grid that is in it; the other grids are untouched.
     */
    public void closeAll() {
        if (mRecentGrid.isEditModeActive()) {
            mRecentGrid.stopEditMode();
        }
        if (mMiddleGrid.isEditModeActive()) {
            mMiddleGrid.stopEditMode();
        }
        if (mBottomGrid.isEditModeActive()) {
            mBottomGrid.stopEditMode();
        }
    }

    // 半径
    private int mLongR;
    private int mShortR;
    private int mRingWidth;
    // 厚度
    private int mStrokeWidth;
    Paint mPaint;
    private int mMenuHeight;


    /**
     * The ring paint strokes at mStrokeWidth. Its alpha starts at 0, so the rings drawn in
     * dispatchDraw stay invisible until the alpha is raised.
     */
    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(0xFF36404B);
        mPaint.setAlpha(0);
    }

    /**
     * Registered on attach and unregistered on detach. The two must stay paired, since
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    private BroadcastReceiver mBroadcastReceiver = new CloseDialogReceiver(this);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Scale goes back to 1 so the rings draw at full size on each new attach.
        mScale = 1.0f;
        playEntryAnimation();
        // 监听home键按下
        mContext.registerReceiver(mBroadcastReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BaseItem reddotImg = mReddotImg;
        if (reddotImg != null) {
            // 解除监听
            reddotImg.dismiss();
        }
        mContext.unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 入场动画
     */
    private void playEntryAnimation() {
        // A 500 ms value from 0 to 1 feeds SlideMenuAlphaAnimListener while the current grid plays
        // its show animation.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1);
        Interpolator interpolator = new AnticipateOvershootInterpolator(0.1f);
        alphaAnimator.setInterpolator(interpolator);
        alphaAnimator.setDuration(500);
        alphaAnimator.addUpdateListener(new SlideMenuAlphaAnimListener(this));
        alphaAnimator.start();
        mCurrentGrid.playShowAnimation();
    }

}
