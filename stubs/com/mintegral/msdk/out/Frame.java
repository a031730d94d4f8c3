// Stand-in for the Mintegral native ad SDK's frame of campaigns (see MtgNativeHandler).
package com.mintegral.msdk.out;

public class Frame {
}
