package brivanor.system.wallpaper.activity;

/**
 * Runs the deferred setup for a BaseView; initialized becomes true only after doInit returns.
 */
class ViewInitTask implements Runnable {

    final BaseView owner;

    ViewInitTask(BaseView owner) {
        this.owner = owner;
    }

    public void run() {
        owner.doInit();
        owner.initialized = true;
        owner.initPosted = false;
    }
}
