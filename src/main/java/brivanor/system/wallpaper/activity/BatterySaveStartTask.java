package brivanor.system.wallpaper.activity;

class BatterySaveStartTask implements Runnable {

	final BatterySaveActivity activity;

	BatterySaveStartTask(BatterySaveActivity activity) {
		this.activity = activity;
	}

	/**
	 * Starts the line animation before the lightning animation.
	 */
	public void run() {

	    activity.startLineAnimation();
		activity.startLightningAnimation();
	}
}
