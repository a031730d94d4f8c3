/*
 * LinearLayout that inflates a single ImageView layout and plays a frame animation from that
 * view's background. setFlowerFlash and setRepeatOnce must be called before startAnimation for
 * them to affect it.
 */
package brivanor.system.telephone;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import quaberel.system.telephone.R;

/**
 * 闪光动画，来电秀
 */
public class FlashAnimationLayout extends LinearLayout {
    private ImageView animationView;
    private boolean flowerFlash;
    /**
     * Defaults to true, so the animation plays once unless setRepeatOnce(false) is called first.
     */
    private boolean repeatOnce = true;

    public FlashAnimationLayout(Context context) {
        super(context);
        initView();
    }


    public void initView() {

        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the layout's own root params are ignored and MATCH_PARENT
        // params are supplied when it is added.
        View v = mInflater.inflate(R.layout.layout_flash_animation, null);
        try {
            addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        animationView = v.findViewById(R.id.image_flash_animation);
    }

    public void setFlowerFlash(boolean isFlower) {
        this.flowerFlash = isFlower;
    }

    public void setRepeatOnce(boolean setOnce) {
        this.repeatOnce = setOnce;
    }

    public void startAnimation() {
        String key = getAnimationKey();

        try {
            // getAnimationKey always returns "def_flash_anim", so this branch always runs.
            if (key.equals("def_flash_anim")) {
                if (flowerFlash) {
                    animationView.setBackgroundResource(R.drawable.default_flash_drawer_animation_flower);
                }

                // The cast assumes the background is an AnimationDrawable. Any failure, including
                // a ClassCastException, is caught below and only printed.
                AnimationDrawable anim = (AnimationDrawable) animationView.getBackground();
                // AnimationDrawable.start does nothing while the animation is running, so stopping
                // first makes each call restart from the first frame.
                anim.stop();
                // setOneShot is only called when repeatOnce is true, so passing false leaves the
                // drawable's existing one-shot setting unchanged.
                if (repeatOnce) {
                    anim.setOneShot(repeatOnce);
                }
                anim.start();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public FlashAnimationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FlashAnimationLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private String getAnimationKey() {
        return "def_flash_anim";
    }

}
