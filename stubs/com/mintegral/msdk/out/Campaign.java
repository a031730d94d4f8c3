// Stand-in for the Mintegral native ad SDK's campaign (see MtgNativeHandler).
package com.mintegral.msdk.out;

public class Campaign {
    private String appName;
    private String appDesc;
    private String adCall;
    private String iconUrl;
    private int adchoiceSizeWidth;
    private int adchoiceSizeHeight;

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAdCall() {
        return adCall;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getAdchoiceSizeWidth() {
        return adchoiceSizeWidth;
    }

    public int getAdchoiceSizeHeight() {
        return adchoiceSizeHeight;
    }
}
