/*
 * Settings screen listing installed apps, each with a switch for whether notification clean
 * applies to it, plus a global enable switch stored under notify_clean_enabled with default true.
 * onFragmentCreated builds one AppSetting per package with only the name set, attaches the
 * adapter, then starts NCleanListLoader through TaskExecutor to fill in group and status. Rows
 * show a section header at the first entry of each group, and saveNCleanSetting writes one entry's
 * status through NCleanDao as an update when on and a delete when off.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import brivanor.system.wallpaper.data.AppInfoHelper;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.helper.ResourceUtil;
import brivanor.system.wallpaper.thread.TaskExecutor;
import brivanor.system.wallpaper.viewpage.AbstractFragment;
import brivanor.system.wallpaper.viewpage.ViewFinder;
import julia.color.phone.shine.wallpaper.R;
import julia.color.phone.shine.wallpaper.dao.NCleanDao;
import julia.color.phone.shine.wallpaper.model.CleanApp;
import julia.color.phone.shine.wallpaper.util.AppIconLoader;

import java.util.ArrayList;
import java.util.List;

public class NCleanSettingFragment extends AbstractFragment {


    /**
     * group picks the section header. status is whether the app is in the clean list.
     */
    class AppSetting {
        /**
         * true shows the installed-apps header, false the recent-used header.
         */
        public boolean group;
        public String packageName;
        public boolean status;
    }


    private ListView listView;
    NCleanSettingFragment.AppSettingAdapter adapter;
    /**
     * The adapter and saveNCleanSetting index this list directly by list position.
     */
    List<NCleanSettingFragment.AppSetting> apps = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_applist;
    }


    /**
     * True at position 0 or where the group differs from the entry before; the last position
     * returns false. Groups [true,true,false,false] give true, false, true, false.
     */
    public boolean isFirstPosToShowTitle(int position) {
        NCleanSettingFragment.AppSetting para = apps.get(position);
        if (position == 0) {
            return true;
        } else {
            if (position == apps.size() - 1) {
                return false;
            } else {
                if (apps.get(position - 1).group == para.group) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public void onFragmentCreated() {
        listView = findViewById(R.id.fragment_applist);
        // Entries start with only a package name; group and status stay false until loadApps
        // fills them in.
        List<String> unsorted = AppInfoHelper.getInstalledApps();
        for (String item : unsorted) {
            NCleanSettingFragment.AppSetting as = new NCleanSettingFragment.AppSetting();
            as.packageName = item;
            apps.add(as);

        }
        adapter = new NCleanSettingFragment.AppSettingAdapter();
        listView.setAdapter(adapter);


        Switch globalSwitch = findViewById(R.id.fragment_applist_enable_globally);
        // A missing preference counts as enabled.
        boolean globalSetting = PrefsStore.getBoolean("notify_clean_enabled", true);
        globalSwitch.setChecked(globalSetting);
        globalSwitch.setOnCheckedChangeListener(new NotifyToggleListener(this));


        // Runs after the adapter is attached to the same apps list the loader is given.
        loadApps();

    }

    private void loadApps() {
        TaskExecutor.run(new NCleanListLoader(this));
    }


    /**
     * Persists only the package name; status chooses between updating the clean-app record and
     * deleting it.
     */
    final void saveNCleanSetting(int position) {
        NCleanSettingFragment.AppSetting setting = apps.get(position);
        if (setting.status) {
            CleanApp cleanApp = new CleanApp();
            cleanApp.packageName = setting.packageName;
            NCleanDao.updateNCleanApp(cleanApp);
        } else {
            CleanApp cleanApp = new CleanApp();
            cleanApp.packageName = setting.packageName;
            NCleanDao.deleteNCleanApp(cleanApp);
        }
    }


    class AppSettingAdapter extends BaseAdapter {
        /**
         * Exposes the enclosing fragment to objects holding this adapter, such as the
         * AppSwitchClickListener made in getView.
         */
        final NCleanSettingFragment fragment = NCleanSettingFragment.this;
        private void bindItem(View convertView, int position) {
            AppIconLoader.setAppIcon(getItem(position).packageName, (ImageView) ViewFinder.get(convertView, R.id.item_applist_icon));
            ((TextView) ViewFinder.get(convertView, R.id.item_applist_title)).setText(AppInfoHelper.getNameByPackage(getItem(position).packageName));
            // Header views are shown or hidden on every bind because a recycled row may still
            // carry another position's header state.
            if (isFirstPosToShowTitle(position)) {
                ((TextView) ViewFinder.get(convertView, R.id.item_applist_group_title)).setVisibility(View.VISIBLE);
                int titleResid = getItem(position).group ? R.string.settings_applock_installed_apps :
                        R.string.settings_applock_recent_used;
                ((LinearLayout) ViewFinder.get(convertView, R.id.item_applist_group_title_container)).setVisibility(View.VISIBLE);
                ((TextView) ViewFinder.get(convertView, R.id.item_applist_group_title)).setText(ResourceUtil.getString(titleResid));
            } else {

                ((TextView) ViewFinder.get(convertView, R.id.item_applist_group_title)).setVisibility(View.GONE);
                ((LinearLayout) ViewFinder.get(convertView, R.id.item_applist_group_title_container)).setVisibility(View.GONE);
            }


            ((Switch) ViewFinder.get(convertView, R.id.item_applist_switch)).setChecked(
                    getItem(position).status);
            // The row, switch and container all carry the position, so whichever one a handler
            // gets maps back to the same apps entry.
            convertView.setTag(position);
            ((Switch) ViewFinder.get(convertView, R.id.item_applist_switch)).setTag(position);
            ((LinearLayout) ViewFinder.get(convertView, R.id.item_applist_switch_container)).setTag(position);

        }

        @Override
        public int getCount() {
            return apps.size();
        }

        @Override
        public NCleanSettingFragment.AppSetting getItem(int i) {
            return apps.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater)
                        getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(
                        R.layout.item_applist, null);

            }
            // The switch itself takes no taps; they go to the container's listener, which is set
            // anew on every bind.
            convertView.findViewById(R.id.item_applist_switch).setClickable(false);
            convertView.findViewById(R.id.item_applist_switch_container).
                    setOnClickListener(new AppSwitchClickListener(this));

            bindItem(convertView, i);
            return convertView;
        }
    }

}
