/*
 * Wraps a DuNativeAd as a panel entry with the ad's title, no icon, no tag and an empty click
 * handler. registerView and setView can come in either order. Registering before a view exists
 * sets a pending flag, and setView then completes the registration with the new view.
 */
package com.elvodex.quicksettings.item;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.duapps.ad.DuNativeAd;

public class NativeAdItem implements Item {


    private DuNativeAd ad;

    private View view;

    private boolean registered = false;

    /**
     * Set when registration was requested before any view was attached.
     */
    private boolean pendingRegister;


    public NativeAdItem(DuNativeAd ad) {
        this.ad = ad;
    }

    @Override
    public String getTitle() {
        return ad.getTitle();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    public void setView(View view) {
        this.view = view;
        // A pending request is met once and cleared, so later setView calls don't register again.
        if (pendingRegister) {
            ad.registerViewForInteraction(view);
            registered = true;
            pendingRegister = false;
        }
    }

    @Override
    public boolean isFixed() {
        return false;
    }

    @Override
    public Object getTag() {
        return null;
    }

    public DuNativeAd getAd() {
        return ad;
    }

    public void registerView() {
        if (view == null) {
            pendingRegister = true;
            return;
        }
        // With a view present, registration happens at once, and again on each further call.
        ad.registerViewForInteraction(view);
        registered = true;
    }

    public boolean isRegistered() {
        return registered;
    }

}
