package brivanor.system.wallpaper.activity;

import android.animation.ValueAnimator;

class TranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    
    final BatterySaveAdAdapter owner;
    
    
    TranslateUpdateListener(BatterySaveAdAdapter owner)
    {
        this.owner = owner;
    }
    
    @Override 
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // Moves saveLayout vertically by the animated offset in pixels, driven by
        // BatterySaveAdAdapter.
        float yValue = (Float) animation.getAnimatedValue();
        owner.activity.saveLayout.setTranslationY(yValue);
    }
}
