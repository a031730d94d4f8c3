/*
 * Shows one category of call themes in a two-column grid. onFragmentCreated first runs setupViews,
 * which builds the RecyclerView, ThemeAdapter and WrapGridLayoutManager, and then render. render
 * loads the category from ThemeManager into the fragment's list once and hands it to the adapter:
 * right away for "raltara", otherwise through a ThemeItemCountUpdater passed to
 * TaskExecutor.scheduleTaskOnUiThread with a 2000 ms argument. The adapter registers itself with
 * the EventBus to redraw on RefreshEvent. onDestroyView unregisters it and clears loaded so the
 * next render reloads. setCategory has to be called before creation because render and the badge
 * rules read the category.
 */
package brivanor.system.telephone;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import quaberel.system.telephone.R;

import brivanor.system.theme.ThemeImageLoader;
import brivanor.system.theme.ThemeItem;
import brivanor.system.theme.ThemeManager;
import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.ad.AdRequest2;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.data.PrefsStore;
import brivanor.system.wallpaper.event.RefreshEvent;
import brivanor.system.wallpaper.helper.SystemUtil;
import brivanor.system.wallpaper.thread.TaskExecutor;
import brivanor.system.wallpaper.viewpage.AbstractFragment;
import brivanor.system.wallpaper.widget.WrapGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CallThemeFragment extends AbstractFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The fragment's copy of the category list; the adapter keeps its own list, filled through
     * updateList.
     */
    private List<ThemeItem> themes = new ArrayList<>();
    private RecyclerView recyclerView;
    ThemeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set only when ThemeManager returned a list, so a null result lets the next render try again.
     */
    private boolean loaded;
    private LayoutInflater mLayoutInflater;
    private String category;
    /**
     * Row height in pixels, computed in setupViews and applied to every bound theme row.
     */
    private int itemHeight;

    @Override
    public int getContentViewId() {
        return R.layout.layout_call_theme;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in the ThemeAdapter constructor.
        de.greenrobot.event.EventBus.getDefault().unregister(adapter);
        this.loaded = false;
    }

    @Override
    public void onFragmentCreated() {
        // setupViews must run first because render uses the adapter it creates.
        this.setupViews();
        this.render();
    }

    public void render() {
        if (loaded) {
            return;
        }

        List<ThemeItem> themeCategory = ThemeManager.getThemeCategory(this.category);
        if (themeCategory != null) {
            // Clearing before addAll replaces the fragment's list instead of appending to it.
            this.themes.clear();
            this.themes.addAll(themeCategory);
            this.loaded = true;
        }
        if ("raltara".equals(this.category)) {
            refreshAdapter(adapter.getItemCount());
        } else {
            TaskExecutor.scheduleTaskOnUiThread(2000L, new ThemeItemCountUpdater(this));
        }
    }

    public void setCategory(String category) {
        this.category = category;
    }

    private void setupViews() {
        // Three halves of half the screen width less 12 dp. For example, on a 1080 px screen where
        // dp2Px(12) returns 36, this is (1080 - 36) * 1.5 / 2 = 783 px.
        itemHeight = (int) ((SystemUtil.getScreenWidth() - SystemUtil.dp2Px(12)) * 1.5f / 2);
        mLayoutInflater = this.getActivity().getLayoutInflater();
        recyclerView = (RecyclerView) this.findLocalViewById(R.id.recycler_view);
        // The true here enables ads, but refreshAdapter later passes false through updateList.
        adapter = new ThemeAdapter(getContext(), true);
        recyclerView.setAdapter(adapter);
        layoutManager = new WrapGridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new ThemeScrollListener(this));
    }

    /**
     * Builds an ordered request list for placement "CFAPEV". The facebook and admob entries are
     * added only when RemoteConfig enables them, defaulting to true; mobivista and inmobi are
     * always added. The list is then given to an AdBlock that fills the holder's container as a
     * banner and starts loading.
     */
    private void bindAdHolder(RecyclerView.ViewHolder holder, int position) {
        AdViewHolder adHolder = (AdViewHolder) holder;
        AdBlock adBlock = new AdBlock(adHolder.adContainer, new ThemeFragmentAdapter(this));
        ArrayList<AdRequest2> adRequestList = new ArrayList<>();

        if (RemoteConfig.getFacebookEnabled("CFAPEV", true)) {
            adRequestList.add(new AdRequest2("facebook", "CFAPEV", "YOUR_FACEBOOK_PLACEMENT_ID"));
        }

        if (RemoteConfig.getAdmobEnabled("CFAPEV", true)) {
            adRequestList.add(new AdRequest2("admob", "CFAPEV", "YOUR_ADMOB_AD_UNIT_ID"));
        }

        adRequestList.add(new AdRequest2("mobivista", "CFAPEV", "YOUR_MOBVISTA_UNIT_ID"));
        adRequestList.add(new AdRequest2("inmobi", "CFAPEV", 0L));

        adBlock.setReadyRequestList(adRequestList);
        adBlock.setBanner(true);
        adBlock.startLoading();
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Appends the fragment's themes to the adapter's list and turns its ads flag off.
     */
    final void refreshAdapter(int position) {
        adapter.updateList(this.themes, false);
    }


    /**
     * Looks up the child views of a theme row once, when the row is inflated.
     */
    class ThemeViewHolder extends RecyclerView.ViewHolder {
        private ImageView snapshot;
        private ImageView selectedIcon;
        private ImageView callPhoto;
        private ImageView newBadge;
        public View itemLayout;
        public VideoView videoView;


        public ThemeViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.layout_theme_main_item);
            snapshot = view.findViewById(R.id.theme_snapshot);
            selectedIcon = view.findViewById(R.id.theme_selected);
            callPhoto = view.findViewById(R.id.iv_call_photo);
            newBadge = view.findViewById(R.id.image_new);
            videoView = view.findViewById(R.id.video_view);
        }
    }


    /**
     * Holds the container that bindAdHolder's AdBlock fills.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout adContainer;

        public AdViewHolder(View view) {
            super(view);
            adContainer = view.findViewById(R.id.layout_theme_ad);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Binds theme items to the grid. It keeps its own list, separate from the fragment's. Public, so
     * that the bus may call its event method on every runtime.
     */
    public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Explicit reference to the enclosing fragment.
         */
        final CallThemeFragment fragment = CallThemeFragment.this;
        /**
         * View-type constants; onCreateViewHolder also treats 3 as the ad type.
         */
        private int viewTypeTheme = 0;
        private int viewTypeFoot = 1;
        private boolean showAds = true;
        private boolean loading = false;
        int placeholderCount = 0;
        /**
         * The adapter's own list. updateList only appends to it and never clears it, so each call
         * adds its items again.
         */
        List<ThemeItem> themes = new ArrayList<>();
        private Context context;

        public ThemeAdapter(Context context, boolean useAd) {
            this.context = context;
            this.showAds = useAd;

            // The check avoids registering the same adapter twice with the default bus.
            if (!de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
                de.greenrobot.event.EventBus.getDefault().register(this);
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from the adapter's list, not the fragment's.
            return themes.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every position reports the theme type, so onCreateViewHolder always builds
            // ThemeViewHolder rows.
            return viewTypeTheme;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ThemeViewHolder) {
                bindThemeHolder(holder, position);
            } else if (holder instanceof AdViewHolder) {
                bindAdHolder(holder, position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Type 0 gives a theme row, 3 an ad holder and any other value a footer; the ad and
            // footer holders both inflate footview.
            return viewType == viewTypeTheme ? new ThemeViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_call_theme2, null))
                    : viewType == 3 ? new AdViewHolder(LayoutInflater.from(this.context).inflate(R.layout.footview, null))
                    : new FooterViewHolder(LayoutInflater.from(this.context).inflate(R.layout.footview, null));
        }

        /**
         * greenrobot EventBus calls methods with this name on the main thread, so a RefreshEvent
         * redraws every row and recomputes selection and badges from current preferences.
         */
        public void onEventMainThread(RefreshEvent refreshEvent) {
            notifyDataSetChanged();
        }

        public void updateList(List<ThemeItem> themeItemList, boolean needAd) {
            this.themes.addAll(themeItemList);
            this.showAds = needAd;

            // The list change is announced by a ThemeRangeRefresher passed to
            // TaskExecutor.runOnUiThread.
            TaskExecutor.runOnUiThread(new ThemeRangeRefresher(this));
        }

        private void bindThemeHolder(RecyclerView.ViewHolder holder, int position) {
            ThemeViewHolder viewHolder = (ThemeViewHolder) holder;
            ThemeItem theme = this.themes.get(position);
            // A null item returns early and leaves the holder's previous content in place.
            if (theme == null) {
                return;
            }

            // Remote themes load through ThemeImageLoader; local ones load their drawable resource
            // id with Glide.
            if (theme.isRemote) {
                ThemeImageLoader.setRemoteImageView(viewHolder.snapshot, theme, getActivity());
            } else {
                com.bumptech.glide.Glide.with(getActivity())
                        .load(Integer.valueOf(theme.snapshotResId))
                        .into(viewHolder.snapshot);
            }

            // A random caller photo is picked on every bind, so the same row can show a different
            // photo after rebinding.
            viewHolder.callPhoto.setImageResource(RandomPhotoPicker.randomGetPhoto());

            // The applied theme's id from preferences, empty when none has been stored.
            String activeThemeId = PrefsStore.getString("call_theme_id", "");

            if (theme.themeId.equals(activeThemeId)) {
                viewHolder.selectedIcon.setVisibility(View.VISIBLE);
                viewHolder.selectedIcon.setImageResource(R.drawable.ico_theme_checked);
            } else {
                if (TextUtils.isEmpty(activeThemeId) && "raltara".equals(category) && position == 0) {
                    boolean isRemote = theme.isRemote;
                }
                // Badge rules for rows that are not the applied theme: in "raltara", positions 0
                // and 1 show the hot icon. In any category, positions below 8 show the new icon,
                // so position 1 of another category gets new. Position 8 and above hide the badge.
                viewHolder.newBadge.setVisibility(View.VISIBLE);

                if (position < 2 && "raltara".equals(category)) {
                    viewHolder.newBadge.setImageResource(R.drawable.ico_feed_hot);
                } else if (position < 8) {
                    viewHolder.newBadge.setImageResource(R.drawable.ico_feed_new);
                } else {
                    viewHolder.newBadge.setVisibility(View.GONE);
                }

                viewHolder.selectedIcon.setVisibility(View.GONE);
            }

            // The row position is stored as the tag for ThemeItemClickListener to read.
            viewHolder.itemLayout.setTag(position);
            viewHolder.itemLayout.setOnClickListener(new ThemeItemClickListener(this));
            // Every row is given the same computed height, for example 783 px in the case above.
            viewHolder.itemLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
    }
}
