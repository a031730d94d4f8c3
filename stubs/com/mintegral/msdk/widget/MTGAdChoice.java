// Stand-in for the Mintegral native ad SDK's AdChoices badge (see MtgNativeHandler).
package com.mintegral.msdk.widget;

import android.content.Context;
import android.widget.ImageView;

import com.mintegral.msdk.out.Campaign;

public class MTGAdChoice extends ImageView {

    public MTGAdChoice(Context context) {
        super(context);
    }

    public void setCampaign(Campaign campaign) {
    }
}
