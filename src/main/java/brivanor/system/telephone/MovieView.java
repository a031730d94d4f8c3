/*
 * A View that plays an android.graphics.Movie, taken from a raw resource, a file path or the
 * caller, scaled to the view's width. While not paused and visible, each onDraw takes the frame
 * time from uptime modulo the movie's duration, draws that frame and schedules the next redraw, so
 * drawing drives its own animation loop. Pausing freezes the current frame, and resuming shifts
 * startTime so playback continues from it.
 */
package brivanor.system.telephone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import quaberel.system.telephone.R;
import brivanor.system.wallpaper.helper.FileUtils;

public class MovieView extends View {
	/**
	 * -1 means no resource was given in the layout attributes.
	 */
	private int gifResId;
	private volatile boolean paused;
	private Movie movie;
	private float scale;
	/**
	 * 0 means not started; updateMovieTime sets it on the first animated frame.
	 */
	private long startTime;
	private int currentTime;
	private float offsetX;
	private float offsetY;
	private int viewWidth;
	private int viewHeight;
	/**
	 * Set from the window, view and screen visibility. While it is false scheduleRedraw requests
	 * no frames, which ends the loop until a visibility change calls scheduleRedraw again.
	 */
	private boolean visible;

	public MovieView(Context context, AttributeSet attrs) {
		this(context, attrs,
				R.styleable.CustomTheme_MovieViewStyle);
	}

	public MovieView(Context context) {
		this(context, null);
	}

	public MovieView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.currentTime = 0;
		this.visible = true;
		this.paused = false;
		initAttributes(context, attrs, defStyleAttr);
	}

	@SuppressLint({ "NewApi" })
	private void initAttributes(Context context, AttributeSet attributeSet,
			int defStyleAttr) {
		// Layer type 1 is LAYER_TYPE_SOFTWARE, so this view is drawn in software.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			setLayerType(1, null);
		TypedArray typedArray = context.obtainStyledAttributes(
				attributeSet, R.styleable.MovieView);
		this.gifResId = typedArray.getResourceId(R.styleable.MovieView_gif, -1);
		this.paused = typedArray.getBoolean(R.styleable.MovieView_paused, false);
		typedArray.recycle();
		if (this.gifResId != -1)
			this.movie = Movie.decodeStream(getResources().openRawResource(
					this.gifResId));
	}

	/**
	 * Example: startTime 5000, now 7300 and duration 1000 give frame 300 ms. A duration of 0 is
	 * treated as 1000 ms so the modulo never divides by zero.
	 */
	private void updateMovieTime() {
		long now = SystemClock.uptimeMillis();
		if (startTime == 0) {
			startTime = now;
		}
		int duration = movie.duration();
		if (duration == 0) {
			duration = 1000;
		}
		currentTime = (int) ((now - startTime) % duration);
	}

	public Movie getMovie() {
		return this.movie;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// With no movie nothing is drawn; when paused, the stored frame is drawn without
		// scheduling another.
		if (this.movie != null)
			if (!this.paused) {
				updateMovieTime();
				drawFrame(canvas);
				scheduleRedraw();
			} else {
				drawFrame(canvas);
			}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top,
			int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Centres the content; the offsets are zero when the view is laid out at its measured
		// size.
		this.offsetX = ((getWidth() - this.viewWidth) / 2.0F);
		this.offsetY = ((getHeight() - this.viewHeight) / 2.0F);
		this.visible = (getVisibility() == 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (this.movie != null) {
			int movieWidth = this.movie.width();
			int movieHeight = this.movie.height();
			int measureWidth = View.MeasureSpec.getSize(widthMeasureSpec);
			// scale is the measured width over the movie width: a 200x100 movie in a 400 px width
			// gives scale 2 and a 400x200 view. The width spec size is used whatever its mode, and
			// the height spec is not consulted.
			this.scale = (1.0F / ((float) movieWidth / measureWidth));
			this.viewWidth = measureWidth;
			this.viewHeight = ((int) (movieHeight * this.scale));
			setMeasuredDimension(this.viewWidth, this.viewHeight);
		} else {
			setMeasuredDimension(getSuggestedMinimumWidth(),
					getSuggestedMinimumHeight());
		}
	}

	@Override
	@SuppressLint({ "NewApi" })
	public void onScreenStateChanged(int screenState) {
		super.onScreenStateChanged(screenState);
		// 1 is SCREEN_STATE_ON; any other screen state stops the redraw loop.
		this.visible = (screenState == 1);
		scheduleRedraw();
	}

	@Override
	@SuppressLint({ "NewApi" })
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		this.visible = (visibility == 0);
		scheduleRedraw();
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		this.visible = (visibility == 0);
		scheduleRedraw();
	}

	public void setMovie(Movie movie) {
		this.movie = movie;
		requestLayout();
	}

	public void setMovieResource(int resId) {
		this.gifResId = resId;
		this.movie = Movie.decodeStream(getResources().openRawResource(
				this.gifResId));
		requestLayout();
	}

	/**
	 * Shows a chosen frame; while playing, the next onDraw overwrites it from the clock, so it
	 * takes effect mainly when paused.
	 */
	public void setMovieTime(int time) {
		this.currentTime = time;
		invalidate();
	}

	/**
	 * Example: paused at frame 300 and resumed at uptime 10000, startTime becomes 9700, so the
	 * next frame is 300 again.
	 */
	public void setPaused(boolean paused) {
		this.paused = paused;
		if (!paused)
			this.startTime = (SystemClock.uptimeMillis() - this.currentTime);
		invalidate();
	}

	public void setMovieResource(String path) {
		byte[] gifByte = FileUtils.readFile(path);
		movie = Movie.decodeByteArray(gifByte, 0, gifByte.length);
		requestLayout();
	}

	/**
	 * On Jelly Bean and later, postInvalidateOnAnimation ties the next frame to the display's
	 * animation timing.
	 */
	@SuppressLint({ "NewApi" })
	private void scheduleRedraw() {
		if (this.visible)
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				postInvalidateOnAnimation();
			else
				invalidate();
	}

	/**
	 * The offsets are divided by scale because the canvas is already scaled, so they land at their
	 * unscaled pixel positions.
	 */
	private void drawFrame(Canvas canvas) {
		this.movie.setTime(this.currentTime);
		canvas
				.save(android.graphics.Canvas.MATRIX_SAVE_FLAG);
		canvas.scale(this.scale, this.scale);
		this.movie.draw(canvas, this.offsetX / this.scale, this.offsetY
				/ this.scale);
		canvas.restore();
	}
}
