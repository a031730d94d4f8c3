/*
 * Turns a list of daily forecast beans into rows for a list widget. Each row is inflated once and
 * its child views are kept in a ForecastViewHolder stored as the view's tag; later binds reuse
 * that view. getView fills in the icon, the max/min temperature (converted when a shared
 * preference flag is set), the date and the localized day name. It hides the divider on the last
 * row and attaches a ForecastClickListener that carries this adapter and the row's forecast. The
 * list is held by reference as passed in, so changes the caller makes to it show up here.
 */
package app.forecast;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calsalin.weather.R;
import com.calsalin.weather.base.CommonUtils;
import com.calsalin.weather.base.SharedPrefsUtils;
import com.calsalin.weather.bean.forecasts.ForecastsDailyForecasts;

import java.util.List;

public class ForecastAdapter extends BaseAdapter {
    /**
     * Package-private so ForecastClickListener can reach the context for opening links and showing
     * toasts.
     */
    Context context;

    private LayoutInflater inflater;

    /**
     * Raw list: getView casts each element to ForecastsDailyForecasts, so any other element type
     * throws ClassCastException there; getCount calls size() without a null check.
     */
    private List forecasts;

    /**
     * Full screen width, read once at construction; each row takes a sixth of it.
     */
    private int itemWidth;

    public ForecastAdapter(Context context1, List flist) {
        this.context = context1;
        this.forecasts = flist;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        itemWidth = CommonUtils.getScreenWidth(context);
    }

    @Override
    public int getCount() {
        return forecasts.size();
    }

    @Override
    public Object getItem(int position) {
        return forecasts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ForecastViewHolder forecastViewHolder;
        // convertView is a recycled row from the list, or null when there is none to reuse.
        View newView = convertView;

        if (null == newView) {
            forecastViewHolder = new ForecastViewHolder();
            // Inflating with a null parent means the layout's own root params are not applied,
            // which is why params are set explicitly below.
            newView = inflater.inflate(R.layout.dap_weather_forecast_item, null);

            forecastViewHolder.weekText = newView.findViewById(R.id.dap_weather_forecast_item_week_time);
            forecastViewHolder.temperatureText = newView.findViewById(R.id.dap_weather_forecast_item_temperature);
            forecastViewHolder.timeText = newView.findViewById(R.id.dap_weather_forecast_item_time);
            forecastViewHolder.iconView = newView.findViewById(R.id.dap_weather_forecast_item_icon);
            forecastViewHolder.lineView = newView.findViewById(R.id.dap_weather_forecast_item_line_iv);
            forecastViewHolder.layoutView = newView.findViewById(R.id.dap_weather_forecast_item_layout_rl);

            // The holder is stored as the tag so a recycled row can skip the findViewById lookups
            // in the else branch.
            newView.setTag(forecastViewHolder);

            // Six forecast days share the screen width
            int width = itemWidth / 6;
            // Integer division: a 1080 px screen gives 180 px per row, and a 1000 px screen gives
            // 166 px, dropping the remainder.
            RelativeLayout.LayoutParams rllParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
            newView.setLayoutParams(rllParams);
        } else {
            forecastViewHolder = (ForecastViewHolder) convertView.getTag();
        }

        if (null != forecasts && forecasts.size() > 0) {
            ForecastsDailyForecasts fb = (ForecastsDailyForecasts) forecasts.get(position);

            if (null != fb) {
                // The icon number comes from the daytime part of the forecast and is turned into a
                // bitmap by CommonUtils.
                int iconNumber = (fb.getDay()).getIcon();

                Bitmap iconBitmap = CommonUtils.getIconBitmap(context, iconNumber);

                if (iconBitmap != null) {
                    forecastViewHolder.iconView.setImageBitmap(iconBitmap);
                }

                int daytimeTemperatureMax;
                int daytimeTemperatureMin;

                // When the flag is set, values are treated as Fahrenheit and converted. Otherwise
                // the raw value is cast, which truncates toward zero, so 71.9 shows as 71.
                if (SharedPrefsUtils.isChangeShow(context)) {
                    daytimeTemperatureMax = CommonUtils.fahrenheitToCelsius(fb.getTemperature().getMaximum().getValue());
                    daytimeTemperatureMin = CommonUtils.fahrenheitToCelsius(fb.getTemperature().getMinimum().getValue());
                } else {
                    daytimeTemperatureMax = (int) fb.getTemperature().getMaximum().getValue();
                    daytimeTemperatureMin = (int) fb.getTemperature().getMinimum().getValue();
                }

                // With a max of 25 and a min of 14, the text reads "25°/14°".
                forecastViewHolder.temperatureText.setText(daytimeTemperatureMax + "\u00b0/" + daytimeTemperatureMin + "\u00b0");

                // The epoch date is passed to the formatter as a decimal string.
                String daytime = CommonUtils.formatDateFromSeconds(String.valueOf(fb.getEpochDate()));

                forecastViewHolder.timeText.setText(daytime);

                // Any failure in the day-name lookup is only logged, so the rest of the row still
                // binds.
                try {
                    String localizedDayText = CommonUtils.getLocalizedDayName(context, String.valueOf(fb.getEpochDate()));

                    forecastViewHolder.weekText.setText(localizedDayText);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The visibility is set in both branches because recycled rows may come from any
                // position. In a 5-item list, only position 4 hides its divider.
                if (position == (forecasts.size() - 1)) {
                    forecastViewHolder.lineView.setVisibility(View.GONE);
                } else {
                    forecastViewHolder.lineView.setVisibility(View.VISIBLE);
                }

                // A new listener is created on every bind, so a recycled row always opens the
                // forecast it currently shows.
                ForecastClickListener itemClickListener = new ForecastClickListener(this, fb);

                forecastViewHolder.layoutView.setOnClickListener(itemClickListener);
            }
        }

        return newView;
    }

    /**
     * Cached child views of one inflated row.
     */
    public final class ForecastViewHolder {
        public TextView weekText;

        public TextView temperatureText;

        public TextView timeText;

        public ImageView iconView;

        public ImageView lineView;

        public RelativeLayout layoutView;
    }
}
