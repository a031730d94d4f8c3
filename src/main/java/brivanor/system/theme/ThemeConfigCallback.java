package brivanor.system.theme;

import java.io.IOException;

import brivanor.system.wallpaper.data.PrefsStore;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the downloaded catalogue to ThemeManager; without one it falls back to the cached
 * catalogue.
 */
class ThemeConfigCallback implements Callback {

    @Override
    public void onFailure(Call call, IOException e) {
        ThemeManager.loadingThemes = false;
        ThemeManager.applyThemeJson(PrefsStore.getString("theme_list", ""));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            ThemeManager.applyThemeJson(response.isSuccessful() ? response.body().string() : PrefsStore.getString("theme_list", ""));
        } finally {
            response.close();
            ThemeManager.loadingThemes = false;
        }
    }
}
