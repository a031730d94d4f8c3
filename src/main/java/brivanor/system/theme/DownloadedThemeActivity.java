/*
 * Lists downloaded themes in a vertical RecyclerView, two themes per row, with a footer row after
 * every four theme rows. onCreate sets the layout, then initView sizes the cards, starts the
 * swipe-refresh spinner and installs the adapter, and loadThemes hands a LocalThemeLoader to
 * TaskExecutor. ThemeListAdapter.updateList merges the themes it is given, redraws the list, and
 * stops and disables the spinner. Each theme card gets a DownloadedThemeItemClickListener, and
 * openPreview starts the preview screen that matches the theme's subtype.
 */
package brivanor.system.theme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import brivanor.system.wallpaper.thread.TaskExecutor;
import brivanor.system.wallpaper.ui.AbstractActivity;
import brivanor.system.wallpaper.helper.DeviceUtil;
import brivanor.system.wallpaper.helper.SystemUtil;
import brivanor.system.wallpaper.widget.WrapLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class DownloadedThemeActivity extends AbstractActivity implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private LayoutInflater layoutInflater;
    private SwipeRefreshLayout refreshLayout;
    ThemeListAdapter themeAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Image height for cards whose theme is not portrait; set in initView from the screen width.
     */
    private int tallItemHeight;
    /**
     * Image height for portrait cards; set in initView from the screen width.
     */
    private int shortItemHeight;


    private void initView() {
        DeviceUtil.setStatusBar(getWindow() , findViewById(R.id.status_bar));
        // Each card is half of the screen width less 12dp. With a 1080px screen and dp2Px(12)
        // returning 36, the base is 1044/2 = 522, so short cards are (int)(0.88*1044/2) = 459px
        // and tall cards (int)(1.34*1044/2) = 699px.
        shortItemHeight = (int) (0.88f * (SystemUtil.getScreenWidth() - SystemUtil.dp2Px(12)) / 2);
        tallItemHeight = (int) (1.34f * (SystemUtil.getScreenWidth() - SystemUtil.dp2Px(12)) / 2);
        refreshLayout = this.findViewById(R.id.layout_swipe_refresh);
        refreshLayout.setOnRefreshListener(this);
        // The spinner stays on until updateList turns it off.
        refreshLayout.setRefreshing(true);

        recyclerView = findViewById(R.id.recycleView);
        // setupAdapter later installs a second WrapLinearLayoutManager, so this one is replaced.
        LinearLayoutManager layoutManager = new WrapLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        layoutInflater = getLayoutInflater();
        // recyclerView and layoutInflater must already be set, because setupAdapter uses the first
        // and the adapter's bindThemeRow uses the second.
        setupAdapter();
        findViewById(R.id.close).setOnClickListener(new DownloadedThemeBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_downloaded);
        initView();
        // Loading starts only after initView, so themeAdapter and refreshLayout already exist.
        loadThemes();
    }

    private void loadThemes() {
        TaskExecutor.run(new LocalThemeLoader(this));
    }

    /**
     * 设置recycler view
     */
    private void setupAdapter() {
        themeAdapter  = new ThemeListAdapter(this, /*isPortrait*/true);
        recyclerView.setAdapter(themeAdapter);
        // Only two off-screen rows are cached, so rows scrolled back into view are rebound, and
        // each rebind inflates their cards again.
        recyclerView.setItemViewCacheSize(2);
        layoutManager = new WrapLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    /**
     * 打开单个壁纸
     *
     * @param item
     */
    final void openPreview(ThemeItem item) {
        Intent intent ;
        // Subtype 3 opens GDXPreviewActivity and every other subtype opens
        // WallpaperPreviewActivity; both get the id in the "theme_id" extra.
        if (item.subtype != 3){
            intent = new Intent(this, WallpaperPreviewActivity.class);
        }else {
            intent = new Intent(this, GDXPreviewActivity.class);
        }
        intent.putExtra("theme_id", item.themeId);
        startActivity(intent);
    }

    /**
     * Pull-to-refresh does nothing here, and updateList disables the refresh layout anyway.
     */
    @Override
    public void onRefresh() {

    }


    /**
     * Maps adapter positions to rows. Every position p with p % 5 == 4 is a footer; every other
     * position is a row showing themes (p - p/5)*2 and the one after it.
     */
    class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final DownloadedThemeActivity activity = DownloadedThemeActivity.this;
        /**
         * View type of theme rows; footer positions report 3.
         */
        private int mainItemViewType = 0;
        /**
         * Backing list. Only updateList adds to it, and it starts empty, so the count is 0 until
         * themes arrive.
         */
        List<ThemeItem> themes = new ArrayList<>();
        /**
         * 上下文
         */
        private Context context;

        public ThemeListAdapter(Context context, boolean isPortrait) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            // Two themes per row, rounded up: 5 themes give 3 rows, and the last row holds one.
            // A footer row follows every four theme rows.
            int rows = (themes.size() + 1) / 2;
            return rows + rows / 4;
        }

        @Override
        public int getItemViewType(int position) {
            int separateCount = 5;
            // Positions 0-3 are theme rows, 4 is a footer, 5-8 are rows and 9 is a footer. With 9
            // rows, getItemCount gives 9 + 2 = 11, so the last position, 10, is a row.
            if(position % separateCount == separateCount - 1)  return 3;
            return mainItemViewType;
        }

        /**
         * 绑定hodler布局
         *
         * @param holder
         * @param position
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Only theme rows take data; footer holders stay as they were inflated.
            if (holder instanceof ThemeItemViewHolder) {
                bindThemeRow(holder, position);
            } else if (holder instanceof FootViewHolder) {
                // 底部布局无需绑定
            } else {
                ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;
                themeViewHolder.itemView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 创建hodler布局
         *
         * @param parent
         * @param viewType
         * @return
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any other view type, in practice 3, produces a footer holder.
            if (viewType == mainItemViewType) {
                return new ThemeItemViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.layout_theme_main_item, null));
            } else {
                return new FootViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.footview, null));
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
        }

        /**
         * First removes from the incoming list any items already held, which changes the caller's
         * list. removeAll compares with equals, and ThemeItem does not override it, so only the
         * same objects count as duplicates. The remaining items are appended. A null list only
         * redraws the view. In both cases the spinner stops and pull-to-refresh is disabled.
         */
        public void updateList(List<ThemeItem> themes, boolean showLoading) {
            if (themes!=null) {

                themes.removeAll(this.themes);
                this.themes.addAll(themes);
            }
            // themeAdapter is this adapter, so every row is rebound.
            themeAdapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(false);
        }

        /**
         * 绑定一行(最多两个)主题
         *
         * @param holder
         * @param pos
         */
        private void bindThemeRow(RecyclerView.ViewHolder holder, int pos) {
            ThemeItemViewHolder themeHolder = (ThemeItemViewHolder) holder;
            LinearLayout itemLayout = themeHolder.itemLayout;
            FrameLayout item1 = itemLayout.findViewById(R.id.item_1);
            FrameLayout item2 = itemLayout.findViewById(R.id.item_2);
            int totalNum = themes.size();
            for (int i = 0; i < 2; i++) {
                FrameLayout item = null;
                switch (i){
                    case 0:
                        item = item1;
                        break;
                    case 1:
                        item = item2;
                        break;
                    default:
                        break;
                }
                // Each footer before this position shifts the row index down by one. Position 6
                // follows one footer, so it is row 5 and shows themes 10 and 11. With 11 themes,
                // index 11 is out of range and the second slot is hidden.
                int dataIndex = (pos - pos / 5) * 2 + i;
                if (dataIndex >= totalNum) {
                    // INVISIBLE rather than GONE, so the empty slot keeps its space in the row.
                    item.setVisibility(View.INVISIBLE);
                    break;
                }
                // Reset here because a recycled row may have hidden this slot earlier.
                item.setVisibility(View.VISIBLE);
                ThemeItem themeItem = themes.get(dataIndex);
                if (themeItem != null) {
                    View view = layoutInflater.inflate(R.layout.layout_theme_item, null);
                    // The slot is cleared before a freshly inflated card is added, so a recycled
                    // slot never holds more than one card.
                    item.removeAllViews();
                    item.addView(view);
                    ImageView imageView = view.findViewById(R.id.theme_snapshot);

                    ThemeImageLoader.setRemoteImageView(imageView, themeItem, DownloadedThemeActivity.this);

                    // Portrait themes get the shorter image height and all others the taller one.
                    if(themeItem.portrait) {
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.height = shortItemHeight;
                        imageView.setLayoutParams(layoutParams);
                    }else {
                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                        layoutParams.height = tallItemHeight;
                        imageView.setLayoutParams(layoutParams);
                    }

                    ImageView typeImageView = view.findViewById(R.id.theme_type);
                    // For a subtype other than 1, 2 or 3, the icon stays as the card layout
                    // defines it.
                    switch (themeItem.subtype) {
                        case 2:
                            typeImageView.setImageResource(R.drawable.video);
                            break;
                        case 1:
                            typeImageView.setImageResource(R.drawable.image);
                            break;
                        case 3:
                            typeImageView.setImageResource(R.drawable.gdx);
                            break;
                    }
                    // The tag holds the index into themes for the click listener.
                    view.setTag(dataIndex);
                    view.setOnClickListener(new DownloadedThemeItemClickListener(this));
                }
            }

        }

        class ThemeViewHolder extends RecyclerView.ViewHolder {
            private View itemView;

            protected ThemeViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
            }
        }

        class FootViewHolder extends RecyclerView.ViewHolder {
            private final FrameLayout adFrame;

            public FootViewHolder(View itemView) {
                super(itemView);
                adFrame = itemView.findViewById(R.id.layout_theme_ad);
            }
        }

        class ThemeItemViewHolder extends RecyclerView.ViewHolder {
            private final LinearLayout itemLayout;

            public ThemeItemViewHolder(View itemView) {
                super(itemView);
                itemLayout = itemView.findViewById(R.id.layout_theme_main_item);
            }
        }
    }
}
