/*
 * Shows three item views in a bottom corner, with a close button, a remove icon and a red
 * quarter-circle ripple behind them. setDirection picks the corner, fixes the item order in
 * itemViews and sets gravity and margins. Each size change then replays an entrance slide from
 * those margins. The selected item sits at scale 1.4 and alpha 1, the others at 1.0 and 0.75:
 * highlightItem sets this at once, onSwipeProgress blends toward a neighbour by swipe angle, and
 * animateSwap or a click finishes the move. setRippleEnable animates from rippleRadius, which
 * dispatchDraw paints.
 */
package com.elvodex.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.elvodex.R;
import com.elvodex.SwipeManager;
import com.elvodex.anim.EntranceInterpolator;

import java.util.ArrayList;
import java.util.List;

public class SlideInstructView extends FrameLayout implements View.OnClickListener {
    /**
     * Corner the menu sits in, set by setDirection. onClick and dispatchDraw (when a ripple shows)
     * switch on it, so it must be non-null before either runs; a switch on a null enum throws.
     */
    private SwipeSide direction;
    private GridEventListener listener;
    private View recentImage;
    private View favoriteImage;
    private View toolsImage;
    private View instructCloseIcon;
    private View instructCloseLayout;
    private ImageView removeIcon;
    /**
     * Index into itemViews of the highlighted item. It is package-visible, so other classes in
     * this package can read or set it directly; onClick passes it as the old position.
     */
    int selectedIndex;
    /**
     * Index of the item just clicked, in itemViews order, so it matches the positions that the
     * listener and animateSwap use.
     */
    private int actionIndex;

    /**
     * Item views in the order every index in this class refers to: recent, favourite, tools for
     * LEFT, reversed for RIGHT. nextIndex wraps within its size.
     */
    private List itemViews;

    /**
     * Scale pivot shared by all three items, taken in init as half the width and height of the
     * recent icon bitmap.
     */
    private int pivotX;
    private int pivotY;
    private float selectedScale;
    private float neighbourScale;
    /**
     * Scale gap between a selected item (1.4) and a plain one (1.0); onSwipeProgress moves this
     * much scale from one item to the other over a 90-degree swipe.
     */
    private float scaleStep = 0.39999998f;
    /**
     * Alpha gap between a selected item (1.0) and a plain one (0.75), moved the same way.
     */
    private float alphaStep = 0.25f;

    private boolean rippleEnabled;
    private ValueAnimator rippleAnimator;
    /**
     * Ripple radius in pixels; zero means dispatchDraw draws no ripple. Package-visible, like
     * selectedIndex.
     */
    float rippleRadius;
    /**
     * End value of the last ripple animation: maxRippleRadius when turning on, 0 when turning off.
     */
    private float rippleTarget;
    /**
     * Null until the first onSizeChanged; dispatchDraw resets its bounds every frame instead of
     * allocating a new rect.
     */
    private RectF arcRect;
    private Paint arcPaint;
    private int viewHeight;
    /**
     * Applied in dispatchDraw so scaled icons and the ripple edge are drawn with bitmap filtering
     * and anti-aliasing.
     */
    private DrawFilter drawFilter;

    private int viewWidth;

    private Resources resources;
    /**
     * Smaller of the view's width and height, so a full ripple centred on a bottom corner never
     * passes either edge.
     */
    private float maxRippleRadius;

    public SlideInstructView(Context context) {
        super(context);
        this.init(context);
    }

    public SlideInstructView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    private void initPaint() {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, smoothing the ripple's curved edge.
        arcPaint = new Paint(1);
        arcPaint.setColor(0xffff5f5f);
    }

    private void init(Context context) {
        resources = getResources();
        // Only the recent icon's bitmap is measured; its half size becomes the pivot for all three
        // items in setPivots. The cast requires this drawable to be a BitmapDrawable.
        BitmapDrawable drawable = (BitmapDrawable) getResources()
                .getDrawable(R.drawable.recent_icon);
        Bitmap bitmap = drawable.getBitmap();
        pivotX = bitmap.getWidth() / 2;
        pivotY = bitmap.getHeight() / 2;
        // Inflates the children straight into this FrameLayout during construction, so they
        // already exist when onFinishInflate looks them up.
        inflate(context, R.layout.slide_instruct_view_layout, this);

        // Clears no flags and adds FILTER_BITMAP_FLAG (2) and ANTI_ALIAS_FLAG (1) to every paint
        // drawn under this filter.
        drawFilter = new PaintFlagsDrawFilter(0, 2 | 1);

        initPaint();
    }

    /**
     * Slides target from an offset of (viewOutPosition, baseMargin) back to its laid-out place
     * while fading it in over just 30 ms. Example: on the LEFT side with leftMargin 40 and
     * bottomMargin 60, it starts at translation (-40, 60), which puts the view right in the
     * corner, and ends at (0, 0) after 1500 ms.
     */
    private void animateEntrance(View target, int viewOutPosition, int baseMargin) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(
                target, "alpha", 0f, 1f);

        Interpolator interpolator = new LinearInterpolator();
        fadeAnimator.setDuration(30);
        fadeAnimator.setInterpolator(interpolator);

        float velocityX = 1500.0f;
        float velocityY = 1500.0f;

        // Horizontal translation
        ObjectAnimator horizontalTranslation = ObjectAnimator.ofFloat(
                target, "translationX", viewOutPosition, 0);
        horizontalTranslation.setInterpolator(new EntranceInterpolator(velocityX));
        horizontalTranslation.setDuration(1500);

        // Vertical translation
        ObjectAnimator verticalTranslation = ObjectAnimator.ofFloat(
                target, "translationY", baseMargin, 0);
        verticalTranslation.setInterpolator(new EntranceInterpolator(velocityY));
        verticalTranslation.setDuration(1500);

        AnimatorSet translation = new AnimatorSet();

        // Played together, so the fade and both slides begin on the same frame.
        translation.playTogether(horizontalTranslation, verticalTranslation,
                fadeAnimator);

        translation.start();
    }

    // Returns the neighbouring index in the swipe direction, wrapping around the list.
    private int nextIndex(int index, float degree) {
        // Positive degree steps back, negative steps forward, zero returns index unchanged. With
        // three items, index 0 and degree 30 gives -1, wrapped to 2; index 2 and degree -30 gives
        // 3, wrapped to 0.
        if (degree > 0f) {
            index -= 1;
            if (index < 0) {
                index = itemViews.size() - 1;
            }
        } else if (degree < 0f) {
            index += 1;
            if (index > itemViews.size() - 1) {
                index = 0;
            }
        }
        return index;
    }

    @SuppressLint("NewApi")
    private void enableHardwareLayers() {
        // Each direct child gets a hardware layer, so the frequent scale and alpha changes redraw
        // from cached layers; setLayerType needs API 11, hence the lint suppression.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                child.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == recentImage || v == favoriteImage || v == toolsImage) {
            if (listener != null) {
                // A listener that returns false from canHandleBack drops the click before
                // actionIndex or any highlight changes; with no listener the click goes ahead.
                if (!listener.canHandleBack()) {
                    return;
                }
            }
            // Maps the clicked view to its index in itemViews: LEFT order is recent, favourite,
            // tools, giving 0, 1, 2; RIGHT reverses the list, so recent is 2 and tools is 0. The
            // default branch leaves actionIndex as it was.
            switch (direction) {
                case LEFT:
                    if (v == recentImage) {
                        actionIndex = 0;
                    } else if (v == favoriteImage) {
                        actionIndex = 1;
                    } else if (v == toolsImage) {
                        actionIndex = 2;
                    }
                    break;
                case RIGHT:
                    if (v == recentImage) {
                        actionIndex = 2;
                    } else if (v == favoriteImage) {
                        actionIndex = 1;
                    } else if (v == toolsImage) {
                        actionIndex = 0;
                    }
                    break;
                default:

                    break;
            }
            if (listener != null) {
                // The listener is told before the animation starts; selectedIndex is not changed
                // in this method.
                listener.onPositionChanged(selectedIndex, actionIndex);
            }
            animateSwapWithCallback(selectedIndex, actionIndex, 200, null);
        } else if (v == instructCloseLayout) {
            // The whole close layout, not the icon inside it, is the click target.
            SwipeManager.getInstance().stopSwipeListening(true);
        }
    }

    private void animateSwapWithCallback(int from, int to, long duration,
                                         com.nineoldandroids.animation.AnimatorListenerAdapter listener) {
        animateSwap(from, to, duration, listener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // These lookups depend on init having already inflated the child layout; onFinishInflate
        // runs after the constructor.
        recentImage = findViewById(R.id.recent_image);
        recentImage.setOnClickListener(this);
        favoriteImage = findViewById(R.id.favorite_image);
        favoriteImage.setOnClickListener(this);
        toolsImage = findViewById(R.id.tools_image);
        toolsImage.setOnClickListener(this);
        instructCloseLayout = findViewById(R.id.instruct_close_layout);
        instructCloseIcon = instructCloseLayout.findViewById(R.id.instruct_close_icon);
        instructCloseLayout.setOnClickListener(this);
        removeIcon = findViewById(R.id.instruct_remove_icon);

        // Default LEFT order until setDirection rebuilds the list.
        itemViews = new ArrayList();
        itemViews.add(recentImage);
        itemViews.add(favoriteImage);
        itemViews.add(toolsImage);
        // Pivots are set once here; setDirection only reorders the same views, so they stay valid.
        setPivots();
        enableHardwareLayers();
    }

    private void setPivots() {
        for (int i = 0; i < itemViews.size(); i++) {
            View child = (View) itemViews.get(i);
            ViewHelper.setPivotX(child, pivotX);
            ViewHelper.setPivotY(child, pivotY);
        }
    }

    /**
     * Replays the entrance of the three items and the close icon from their current margins. LEFT
     * negates the left margins and RIGHT uses the right margins as is, so each view starts in the
     * corner; a null direction skips both branches. It reads what setDirection wrote, so direction
     * should be set before the size is known.
     */
    private void applyDirectionMargins() {

        LayoutParams recentImageLayoutParams = (LayoutParams) recentImage
                .getLayoutParams();
        LayoutParams favoriteImageLayoutParams = (LayoutParams) favoriteImage
                .getLayoutParams();
        LayoutParams toolsImageLayoutParams = (LayoutParams) toolsImage
                .getLayoutParams();
        LayoutParams instructCloseIconLayoutParams = (LayoutParams) instructCloseIcon
                .getLayoutParams();

        if (SwipeSide.LEFT == direction) {
            animateEntrance(recentImage, -recentImageLayoutParams.leftMargin,
                    recentImageLayoutParams.bottomMargin);
            animateEntrance(favoriteImage,
                    -favoriteImageLayoutParams.leftMargin,
                    favoriteImageLayoutParams.bottomMargin);
            animateEntrance(toolsImage, -toolsImageLayoutParams.leftMargin,
                    toolsImageLayoutParams.bottomMargin);
            animateEntrance(instructCloseIcon, -instructCloseIconLayoutParams.leftMargin,
                    instructCloseIconLayoutParams.bottomMargin);
        } else if (SwipeSide.RIGHT == direction) {
            animateEntrance(recentImage, recentImageLayoutParams.rightMargin,
                    recentImageLayoutParams.bottomMargin);
            animateEntrance(favoriteImage,
                    favoriteImageLayoutParams.rightMargin,
                    favoriteImageLayoutParams.bottomMargin);
            animateEntrance(toolsImage, toolsImageLayoutParams.rightMargin,
                    toolsImageLayoutParams.bottomMargin);
            animateEntrance(instructCloseIcon, instructCloseIconLayoutParams.rightMargin,
                    instructCloseIconLayoutParams.bottomMargin);
        }
    }

    /**
     * Sets the highlight instantly with no animation. It returns early before onFinishInflate or
     * on an empty list. An index outside 0..size-1 leaves every item plain but is still stored in
     * selectedIndex.
     */
    public void highlightItem(int mAdapterPosition) {
        if (itemViews == null || itemViews.size() == 0) {
            return;
        }
        selectedScale = 1.4f;
        this.selectedIndex = mAdapterPosition;
        for (int i = 0; i < itemViews.size(); i++) {
            View itemView = (View) itemViews.get(i);
            float scale = i == mAdapterPosition ? 1.4f : 1.0f;
            float alpha = i == mAdapterPosition ? 1.0f : 0.75f;
            ViewHelper.setScaleX(itemView, scale);
            ViewHelper.setScaleY(itemView, scale);
            ViewHelper.setAlpha(itemView, alpha);
        }
    }

    /**
     * Treats mProgess as a swipe angle in degrees where ±90 is a full step; its sign picks the
     * neighbour through nextIndex. mAdapterPosition must be a valid index or itemViews.get throws.
     */
    public void onSwipeProgress(int mAdapterPosition, float mProgess) {
        View selectedView = (View) itemViews.get(mAdapterPosition);
        // At zero only the selected item is reset; a neighbour left part-scaled by an earlier call
        // keeps its values.
        if (mProgess == 0.0f) {
            if (selectedView != null) {
                ViewHelper.setScaleX(selectedView, 1.4f);
                ViewHelper.setScaleY(selectedView, 1.4f);
                ViewHelper.setAlpha(selectedView, 1.0f);
            }
        } else {
            int neighbourIndex = nextIndex(mAdapterPosition,
                    mProgess);
            View neighbourView = (View) itemViews.get(neighbourIndex);

            // Example: at 45 degrees the ratio is 0.5, so the selected item drops to 1.4 - 0.2 =
            // 1.2 scale and 0.875 alpha while the neighbour rises to 1.2 and 0.875; at 90 they
            // have fully traded places. Nothing clamps the ratio.
            float progressPercent = Math.abs(mProgess) / 90.0f;
            selectedScale = 1.4f - scaleStep * progressPercent;
            neighbourScale = 1.0f + scaleStep * progressPercent;
            float selectedAlpha = 1.0f - alphaStep * progressPercent;
            float neighbourAlpha = 0.75f + alphaStep * progressPercent;
            ViewHelper.setScaleX(selectedView, selectedScale);
            ViewHelper.setScaleY(selectedView, selectedScale);
            ViewHelper.setAlpha(selectedView, selectedAlpha);
            ViewHelper.setScaleX(neighbourView, neighbourScale);
            ViewHelper.setScaleY(neighbourView, neighbourScale);
            ViewHelper.setAlpha(neighbourView, neighbourAlpha);
        }
    }

    /**
     * Returns from to plain (1.0, 0.75) and raises to to selected (1.4, 1.0). Each animator starts
     * from the view's current values, so a swipe left half done by onSwipeProgress continues
     * without a jump.
     */
    public void animateSwap(int from, int to, long duration, com.nineoldandroids.animation.AnimatorListenerAdapter listener) {
        View selectedView = (View) itemViews.get(from);
        ObjectAnimator selectedScaleXAnimator = ObjectAnimator
                .ofFloat(selectedView, "scaleX", new float[]{
                        ViewHelper.getScaleX(selectedView), 1.0f});
        ObjectAnimator selectedScaleYAnimator = ObjectAnimator
                .ofFloat(selectedView, "scaleY", new float[]{
                        ViewHelper.getScaleY(selectedView), 1.0f});
        ObjectAnimator selectedAlphaAnimator = ObjectAnimator
                .ofFloat(selectedView, "alpha", new float[]{
                        ViewHelper.getAlpha(selectedView), 0.75f});

        View neighbourView = (View) itemViews.get(to);
        ObjectAnimator neighbourScaleXAnimator = ObjectAnimator.ofFloat(
                neighbourView, "scaleX", new float[]{
                        ViewHelper.getScaleX(neighbourView), 1.4f});
        Animator neighbourScaleYAnimator = ObjectAnimator.ofFloat(
                neighbourView, "scaleY", new float[]{
                        ViewHelper.getScaleY(neighbourView), 1.4f});
        ObjectAnimator neighbourAlphaAnimator = ObjectAnimator.ofFloat(
                neighbourView, "alpha", new float[]{
                        ViewHelper.getAlpha(neighbourView), 1.0f});
        // Only the to view's scaleY animator carries the InstructAnimatorListener, built from this
        // view, the caller's listener (null when called from onClick) and the target index.
        neighbourScaleYAnimator.addListener(new InstructAnimatorListener(this,
                listener, to));

        AnimatorSet animatorSet = new AnimatorSet();
        // Duration set on the AnimatorSet applies to all six child animators.
        animatorSet.setDuration(duration);
        AnimatorSet.Builder builder = animatorSet.play(selectedScaleXAnimator);
        builder.with(selectedScaleYAnimator);
        builder.with(selectedAlphaAnimator);
        builder.with(neighbourScaleXAnimator);
        builder.with(neighbourScaleYAnimator);
        builder.with(neighbourAlphaAnimator);
        animatorSet.start();
    }

    public void setListener(GridEventListener listener) {
        this.listener = listener;
    }

    /**
     * Must run after onFinishInflate, since it clears itemViews and reads child layout params. The
     * new margins take effect at the next layout, and the entrance uses them on the next size
     * change or re-attach.
     */
    public void setDirection(SwipeSide direction) {
        this.direction = direction;
        itemViews.clear();
        switch (direction) {
            case LEFT:
                itemViews.add(recentImage);
                itemViews.add(favoriteImage);
                itemViews.add(toolsImage);
                break;
            // Reversing the list flips what each index means, which is why onClick maps RIGHT
            // clicks the other way round.
            case RIGHT:
                itemViews.add(toolsImage);
                itemViews.add(favoriteImage);
                itemViews.add(recentImage);
                break;
        }
        LayoutParams recentImageLayoutParams = (LayoutParams) recentImage
                .getLayoutParams();
        LayoutParams favoriteImageLayoutParams = (LayoutParams) favoriteImage
                .getLayoutParams();
        LayoutParams instructCloseIconLayoutParams = (LayoutParams) instructCloseIcon
                .getLayoutParams();
        LayoutParams instructCloseLayoutParams = (LayoutParams) instructCloseLayout
                .getLayoutParams();
        LayoutParams toolsImageLayoutParams = (LayoutParams) toolsImage
                .getLayoutParams();
        LayoutParams instructRemoveIconLayoutParams = (LayoutParams) removeIcon
                .getLayoutParams();

        switch (direction) {
            case LEFT:

                // 83 is Gravity.BOTTOM (80) | Gravity.LEFT (3), pinning each view to the
                // bottom-left corner.
                recentImageLayoutParams.gravity = 83;
                recentImageLayoutParams.leftMargin = resources
                        .getDimensionPixelSize(R.dimen.duswipe_recent_image_margin_left);
                favoriteImageLayoutParams.gravity = 83;
                favoriteImageLayoutParams.leftMargin = resources
                        .getDimensionPixelSize(R.dimen.duswipe_favorite_image_margin_left);
                toolsImageLayoutParams.gravity = 83;
                toolsImageLayoutParams.leftMargin = resources
                        .getDimensionPixelSize(R.dimen.duswipe_tools_image_margin_left);
                instructCloseIconLayoutParams.gravity = 83;
                instructCloseLayoutParams.gravity = 83;
                instructCloseIconLayoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.duswipe_instruct_remove_icon_margin_left);
                instructRemoveIconLayoutParams.gravity = 83;
                instructRemoveIconLayoutParams.leftMargin = resources.getDimensionPixelSize(R.dimen.duswipe_instruct_remove_icon_margin);
                instructRemoveIconLayoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.duswipe_instruct_remove_icon_margin);

                instructCloseLayout.setBackgroundResource(R.drawable.slide_instruct_close_left_btn);

                break;
            case RIGHT:
                // 85 is Gravity.BOTTOM | Gravity.RIGHT; the same *_margin_left dimensions are used
                // as right margins, mirroring the left layout.
                recentImageLayoutParams.gravity = 85;
                recentImageLayoutParams.rightMargin = resources
                        .getDimensionPixelSize(R.dimen.duswipe_recent_image_margin_left);
                favoriteImageLayoutParams.gravity = 85;
                favoriteImageLayoutParams.rightMargin = resources
                        .getDimensionPixelSize(R.dimen.duswipe_favorite_image_margin_left);
                toolsImageLayoutParams.gravity = 85;
                toolsImageLayoutParams.rightMargin = resources
                        .getDimensionPixelSize(R.dimen.duswipe_tools_image_margin_left);
                instructCloseIconLayoutParams.gravity = 85;
                instructCloseLayoutParams.gravity = 85;
                instructCloseIconLayoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.duswipe_instruct_remove_icon_margin_left);
                instructRemoveIconLayoutParams.gravity = 85;
                instructRemoveIconLayoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.duswipe_instruct_remove_icon_margin);

                instructCloseLayout.setBackgroundResource(R.drawable.slide_instruct_close_right_btn);

                instructRemoveIconLayoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.duswipe_instruct_remove_icon_margin);
                break;

        }

        // Bottom margins do not depend on direction, so they are set once after the switch.
        recentImageLayoutParams.bottomMargin = resources
                .getDimensionPixelSize(R.dimen.duswipe_recent_image_margin_bottom);
        favoriteImageLayoutParams.bottomMargin = resources
                .getDimensionPixelSize(R.dimen.duswipe_favorite_image_margin_bottom);
        toolsImageLayoutParams.bottomMargin = resources
                .getDimensionPixelSize(R.dimen.duswipe_tools_image_margin_bottom);
        instructCloseIconLayoutParams.bottomMargin = resources
                .getDimensionPixelSize(R.dimen.duswipe_instruct_remove_icon_margin_bottom);

        // Reassigning the params makes each view request a new layout with the changed gravity and
        // margins.
        recentImage.setLayoutParams(recentImageLayoutParams);
        favoriteImage.setLayoutParams(favoriteImageLayoutParams);
        toolsImage.setLayoutParams(toolsImageLayoutParams);
        instructCloseIcon
                .setLayoutParams(instructCloseIconLayoutParams);
        instructCloseLayout
                .setLayoutParams(instructCloseLayoutParams);
    }

    /**
     * true leaves only the remove icon visible; items and close button go INVISIBLE, so they keep
     * their layout space and nothing shifts on the way back. false restores them and turns the
     * ripple off.
     */
    public void showRemoveIcon(boolean flag) {
        if (flag) {
            removeIcon.setVisibility(VISIBLE);
            recentImage.setVisibility(INVISIBLE);
            favoriteImage.setVisibility(INVISIBLE);
            toolsImage.setVisibility(INVISIBLE);
            instructCloseLayout.setVisibility(INVISIBLE);
        } else {
            removeIcon.setVisibility(INVISIBLE);
            recentImage.setVisibility(VISIBLE);
            favoriteImage.setVisibility(VISIBLE);
            toolsImage.setVisibility(VISIBLE);
            instructCloseLayout.setVisibility(VISIBLE);

            // setRippleEnable returns at once if the ripple is already off, so this costs nothing
            // in that case.
            setRippleEnable(false);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Set before both the ripple and the children are drawn, so it covers both.
        canvas.setDrawFilter(drawFilter);
        // The ripple is drawn before super.dispatchDraw, so it sits behind the child views; the
        // rect is a square of side 2r centred on a bottom corner.
        if (rippleRadius != 0.0f) {
            switch (direction) {
                case LEFT: {
                    arcRect.set(-rippleRadius, viewHeight - rippleRadius,
                            rippleRadius, viewHeight + rippleRadius);
                    // Start -90 (straight up) sweeping 90 degrees clockwise gives the upper-right
                    // quarter, the part inside the view at the bottom-left corner; useCenter true
                    // fills it as a wedge. Example: r = 200 on a 400-high view gives rect (-200,
                    // 200, 200, 600).
                    canvas.drawArc(arcRect, -90, 90, true, arcPaint);
                    break;
                }
                case RIGHT: {
                    arcRect.set(viewWidth - rippleRadius, viewHeight
                            - rippleRadius, viewWidth + rippleRadius, viewHeight
                            + rippleRadius);
                    // Start -180 (pointing left) sweeping to -90 (up) gives the upper-left
                    // quarter, the part visible at the bottom-right corner.
                    canvas.drawArc(arcRect, -180, 90, true, arcPaint);
                    break;
                }
            }
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // viewHeight stays 0 until the first onSizeChanged, which plays the entrance itself; this
        // replays it when a view that already has a size is attached again.
        if (viewHeight > 0) {
            applyDirectionMargins();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.viewWidth = w;
        this.viewHeight = h;

        // arcRect exists only from here on, so dispatchDraw can draw a ripple only after the first
        // size change.
        arcRect = new RectF(-rippleRadius, viewHeight - rippleRadius,
                rippleRadius, viewHeight + rippleRadius);

        // Example: 720 wide and 400 high gives 400, so a full ripple from either bottom corner
        // reaches the top edge but not the far side.
        maxRippleRadius = viewWidth <= viewHeight ? viewWidth : viewHeight;

        // Every size change replays the entrance slide.
        applyDirectionMargins();
    }

    public void setRemoveDrawable(int drawableId) {
        // removeIcon is null until onFinishInflate, so earlier calls are ignored.
        if (removeIcon != null) {
            removeIcon.setImageDrawable(resources.getDrawable(drawableId));
        }
    }

    /**
     * Animates from rippleRadius toward maxRippleRadius (on) or 0 (off) over 200 ms. A repeated
     * call with the same state returns early; a change mid-animation cancels the running animator
     * and starts from the current radius, so the ripple reverses without a jump. Before the first
     * size change maxRippleRadius is 0, so enabling targets 0.
     */
    public void setRippleEnable(boolean enable) {
        if (rippleEnabled == enable) {
            return;
        }
        rippleEnabled = enable;

        if (rippleAnimator != null) {
            rippleAnimator.cancel();
        }

        rippleTarget = enable ? maxRippleRadius : 0.0f;
        rippleAnimator = ValueAnimator.ofFloat(rippleRadius, rippleTarget);
        rippleAnimator.setDuration(200);
        rippleAnimator.addUpdateListener(new InstructUpdateListener(this));
        rippleAnimator.start();
    }
}
