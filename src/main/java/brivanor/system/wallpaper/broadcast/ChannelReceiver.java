/*
 * Parses the Play Store install-referrer broadcast into key/value pairs and derives a channel
 * string from them. When a "channel" key is present, sub_ch is used. When none of the ad-campaign
 * keys are present, the utm fields are checked. Otherwise campaignid or pcampaignid is used,
 * falling back to "unknown". Any exception along the way is caught and only logged.
 */
package brivanor.system.wallpaper.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class ChannelReceiver extends BroadcastReceiver
{
  /**
   * Splits on "&" and then "=", and skips any pair that does not yield exactly two parts. For
   * example, "a=1&b&c=2=3&d=" gives only {a=1}, because Java's split drops the empty trailing
   * value of "d=". A repeated key keeps its last value.
   */
  private Map<String, String> parseReferrer(String referrer)
  {
    HashMap params = new HashMap();
    String[] pairs = referrer.split("&");
    int count = pairs.length;
    for (int j = 0; ; j++)
    {
      if (j >= count)
        return params;
      String pair = pairs[j];
      String[] keyValue = pair.split("=");
      if (keyValue.length != 2)
        continue;
      params.put(keyValue[0], keyValue[1]);
    }
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    try
    {
      String action = intent.getAction();
      if ((action.equals("com.android.vending.INSTALL_REFERRER")) && (intent.hasExtra("referrer")))
      {
        // Decoding happens before splitting, so an encoded "&" or "=" inside a value also acts as
        // a separator.
        Map<String, String> params = parseReferrer(URLDecoder.decode(intent.getStringExtra("referrer"), "UTF-8"));
        String channel = "";
        if (params.containsKey("channel"))
        {
          params.get("channel");
          if (params.containsKey("sub_ch"))
            channel = params.get("sub_ch");
        }
        else if ((!params.containsKey("campaignid")) && (!params.containsKey("loc_physical_ms"))
          && (!params.containsKey("network")) && (!params.containsKey("conv")) && (!params.containsKey("pcampaignid")))
        {
          // utm_medium is taken only when both utm_source and utm_medium are "(not set)"; in every
          // other case the channel stays empty.
          if ((params.containsKey("utm_source")) && (params.containsKey("utm_medium"))
            && ((!params.get("utm_source").equalsIgnoreCase("google-play")) || (!params.get("utm_medium").equalsIgnoreCase("organic")))
            && (params.get("utm_source").equalsIgnoreCase("(not set)"))
            && (params.get("utm_medium").equalsIgnoreCase("(not set)")))
            channel = params.get("utm_medium");
        }
        else
        {
          channel = params.containsKey("campaignid") ? params.get("campaignid")
            : params.containsKey("pcampaignid") ? params.get("pcampaignid") : "unknown";
        }
        channel.replaceAll(" ", "_");
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
