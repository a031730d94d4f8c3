/*
 * Runs one step of a looping hint animation: it finishes the owning activity once paused or once
 * the shared counter reaches 6, and otherwise restarts both translate animations.
 */
package brivanor.system.wallpaper.activity;

class AnimationStepRunnable implements Runnable {
    final SwitchAnimationListener owner;

    AnimationStepRunnable(SwitchAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.paused || owner.activity.animationCount >= 6) {
            owner.activity.finish();
        } else {
            owner.activity.handImage.startAnimation(owner.firstAnimation);
            owner.activity.switchButton.startAnimation(owner.secondAnimation);
        }
    }
}
