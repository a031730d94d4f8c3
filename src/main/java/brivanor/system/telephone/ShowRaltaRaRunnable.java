/*
 * Posted by CallManager to the UI thread; asks CallContactHelper to show the caller screen for the
 * event's number.
 */
package brivanor.system.telephone;

import brivanor.system.wallpaper.event.MediumTag;

class ShowRaltaRaRunnable implements Runnable {
    final CallManager manager;
    final MediumTag event;

    ShowRaltaRaRunnable(final CallManager manager, final MediumTag event) {
        this.manager = manager;
        this.event = event;
    }

    public void run() {
        CallContactHelper.getInstance().showActivityPhoneRaltaRa(event.label);
    }
}
