/*
 * Glide bitmap transformation that tints an image with an overlay color and blurs it with
 * RenderScript's intrinsic blur. Radii above 25, the intrinsic's limit, are turned into a
 * downscale factor, so a wider blur is imitated by blurring a smaller bitmap and scaling it back
 * to the source size. The cache id combines the capped radius and the overlay color.
 */
package brivanor.system.theme;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class BlurTransformation extends BitmapTransformation {
    private float radius;
    private float scaleFactor = 1.0f;
    private Context context;
    private int overlayColor;

    public BlurTransformation(Context context, float radius) {
        this(context, radius, Color.TRANSPARENT);
    }


    public BlurTransformation(Context context, float radius, int overlayColor) {
        super(context);
        this.context = context;
        // E.g. radius 100 gives scaleFactor 4 and radius 25, while radius 20 keeps scaleFactor 1
        // and is used directly.
        if (radius > 25) {
            scaleFactor = radius / 25;
            radius = 25;
        }
        this.radius = radius;
        this.overlayColor = overlayColor;
    }

    @Override
    public String getId() {
        return "org.ligboy.glide.BlurTransformation-" + radius + "-" + overlayColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        // scaleUp is true when the factor is 1, meaning the bitmap is blurred at full size and
        // returned without the final rescale.
        boolean scaleUp = scaleFactor == 1;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // E.g. a 200×200 input with factor 4 gives a 50×50 working bitmap; the pool is tried first
        // to reuse memory.
        int scaledWidth = scaleUp ? width : (int) (width / scaleFactor);
        int scaledHeight = scaleUp ? height : (int) (height / scaleFactor);
        Bitmap outBitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        if (null == outBitmap) {
            outBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(outBitmap);
        // Scaling the canvas by 1/factor draws the full-size source into the smaller working
        // bitmap.
        if (scaleFactor != 1f) {
            canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        }

        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // SRC_ATOP with the default TRANSPARENT overlay leaves colors unchanged; an opaque overlay
        // tints only where the source has alpha.
        paint.setColorFilter(new PorterDuffColorFilter(overlayColor, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        // The blur result is copied back into the working bitmap, and a new RenderScript context
        // is created and destroyed on every call.
        RenderScript rs = RenderScript.create(context);
        Allocation allocationIn = Allocation.createFromBitmap(rs, outBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation allocationOut = Allocation.createTyped(rs, allocationIn.getType());
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blurScript.setInput(allocationIn);
        blurScript.setRadius(radius);
        blurScript.forEach(allocationOut);

        allocationOut.copyTo(outBitmap);
        rs.destroy();

        if (scaleUp) {
            return outBitmap;
        }

        // Scales back to the source width and height, then recycles the small working bitmap since
        // only the scaled copy is returned.
        Bitmap targetBitmap = Bitmap.createScaledBitmap(outBitmap, width, height, true);
        outBitmap.recycle();

        return targetBitmap;
    }
}
