/*
 * Lists the themes of one topic, or of the video or 3d category, in a two-column RecyclerView that
 * includes an ad row. onCreate reads the topic key from the intent, initView sets the title and
 * the adapter, and showRecyclerView copies the chosen list into topicThemes and passes it to
 * ThemeAdapter. The adapter puts two themes in each row and places an ad row at position 2 once
 * there are more than two rows. Every position after the ad row is shifted by one when it is
 * mapped back to item indexes.
 */
package brivanor.system.theme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.ad.AdRequest2;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.thread.TaskExecutor;
import brivanor.system.wallpaper.ui.AbstractActivity;
import brivanor.system.wallpaper.helper.ResourceUtil;
import brivanor.system.wallpaper.helper.SystemUtil;
import brivanor.system.wallpaper.widget.WrapLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailActivity extends AbstractActivity {

    private String initialTopic;

    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;

    private ThemeAdapter adapter;
    private String topicKey;
    private int shortImageHeight;
    private int tallImageHeight;
    private LayoutInflater inflater;
    List<ThemeItem> topicThemes = new ArrayList<>();

    private void initView() {
        // Two columns across the screen width less 12dp. With 1044px left, portrait snapshots get
        // 1044 * 0.88 / 2 = 459px and others 1044 * 1.5 / 2 = 783px.
        shortImageHeight = (int) ((SystemUtil.getScreenWidth() - SystemUtil.dp2Px(12)) * 0.88f / 2);
        tallImageHeight = (int) ((SystemUtil.getScreenWidth() - SystemUtil.dp2Px(12)) * 1.5f / 2);
        recyclerView = findViewById(R.id.recycleView);
        final LinearLayoutManager manager = new WrapLinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        TextView topicName = findViewById(R.id.topic_name);
        // video and 3d are categories, so their titles come from category_ strings; every other
        // key uses a topic_ string.
        if ("video".equals(topicKey) || "3d".equals(topicKey)) {
            topicName.setText(ResourceUtil.getString("category_"
                    + topicKey));
        } else {
            topicName.setText(ResourceUtil.getString("topic_"
                    + topicKey));
        }
        inflater = getLayoutInflater();
        // setupRecycler replaces the layout manager set above with its own, and that one is kept
        // in layoutManager.
        setupRecycler();

        findViewById(R.id.layout_return).setOnClickListener(new FinishClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);

        Intent intent = getIntent();
        // topicKey must be set before initView, which builds the title from it. A missing extra
        // leaves it null, and showRecyclerView then does nothing.
        topicKey = intent.getStringExtra("topic");
        initialTopic = topicKey;

        initView();
        showRecyclerView();
    }

    public void showRecyclerView() {
        // A null or empty key loads nothing.
        if (!TextUtils.isEmpty(topicKey)) {
            List<ThemeItem> themes;
            if (topicKey.equals("3d") || topicKey.equals("video")) {
                themes = ThemeManager.getThemeCategory(topicKey);
            } else {
                themes = ThemeManager.getTopicList(topicKey);
            }

            // A null or empty result leaves topicThemes unchanged, but the adapter is still
            // refreshed.
            if (themes != null && !themes.isEmpty()) {
                topicThemes.clear();
                topicThemes.addAll(themes);
            }
            refreshList();
        }

    }

    private List<ThemeItem> getThemes() {
        return topicThemes;
    }

    private void setupRecycler() {
        adapter = new ThemeAdapter(this, true);
        recyclerView.setAdapter(adapter);

        recyclerView.setItemViewCacheSize(2);

        layoutManager = new WrapLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    private void refreshList() {
        List<ThemeItem> list = getThemes();
        // updateList adds these items to whatever the adapter already holds.
        adapter.updateList(list, false);

    }

    class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final TopicDetailActivity activity = TopicDetailActivity.this;
        private Context context;
        private int itemViewType = 0;
        private boolean hasFooter = false;
        /**
         * The adapter's own list, filled by updateList; both bind paths index into it.
         */
        List<ThemeItem> items = new ArrayList<>();

        public ThemeAdapter(Context context, boolean hasFooter) {
            this.context = context;
        }

        class ThemeViewHolder extends RecyclerView.ViewHolder {
            private final LinearLayout itemContainer;

            public ThemeViewHolder(View itemView) {
                super(itemView);
                itemContainer = itemView.findViewById(R.id.layout_theme_main_item);
            }
        }

        class AdViewHolder extends RecyclerView.ViewHolder {
            private final FrameLayout adContainer;

            public AdViewHolder(View itemView) {
                super(itemView);
                adContainer = itemView.findViewById(R.id.layout_theme_ad);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Adapter position 2 is the ad row, with type 3; every other position is a theme row
            // of type 0.
            if (position == 2) {
                return 3;
            }
            return itemViewType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view,
                                                          int type) {
            // Type 0 gets a two-cell theme row; any other type gets the ad footer layout.
            if (type == itemViewType) {
                return new ThemeViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.layout_theme_main_item
                                , null));
            } else {
                return new AdViewHolder(
                        LayoutInflater.from(context).inflate(R.layout.footview
                                , null));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            if (viewHolder instanceof ThemeViewHolder) {
                bindThemeItems(viewHolder, position);
            } else if (viewHolder instanceof AdViewHolder) {
                bindAdItem(viewHolder, position);
            }
        }

        private void bindAdItem(RecyclerView.ViewHolder viewHolder, int position) {
            AdViewHolder holder = (AdViewHolder) viewHolder;
            final FrameLayout layoutTopicAd = holder.adContainer;

            try {
                // A tag means this container has already started an ad load, so a rebound holder
                // keeps its ad and requests no new one.
                final Object tag = layoutTopicAd.getTag();
                if (tag != null) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            AdBlock adBlock = new AdBlock(holder.adContainer, new TopicFlowItem(this));
            // Requests are added in order: Facebook and AdMob when each is enabled remotely, then
            // the mobivista and inmobi requests, which are always added.
            ArrayList<AdRequest2> flowList = new ArrayList<>();
            if (RemoteConfig.getFacebookEnabled("TFEED", true)) {
                flowList.add(new AdRequest2("facebook", "TFEED", "YOUR_FACEBOOK_PLACEMENT_ID"));
            }
            if (RemoteConfig.getAdmobEnabled("TFEED", true)) {
                flowList.add(new AdRequest2("admob", "TFEED", "ca-app-pub-0000000000000000/0000000000"));
            }
            flowList.add(new AdRequest2("mobivista", "TFEED", "YOUR_MOBVISTA_UNIT_ID"));
            flowList.add(new AdRequest2("inmobi", "TFEED", Long.valueOf(1557507670625L)));

            adBlock.setReadyRequestList(flowList);
            adBlock.setBanner(true);
            adBlock.startLoading();
            // The tag is set only after loading starts, which marks the holder for the check
            // above.
            holder.adContainer.setTag(position);
        }

        private void bindThemeItems(RecyclerView.ViewHolder viewHolder, int position) {
            LinearLayout box = ((ThemeViewHolder) viewHolder).itemContainer;
            FrameLayout itemLeft = box.findViewById(R.id.item_1);
            FrameLayout itemRight = box.findViewById(R.id.item_2);

            FrameLayout item = null;
            // Positions after the ad row at 2 are one higher than their row number. Position 3 is
            // row 2, holding items 4 and 5; position 1 is row 1, holding items 2 and 3.
            int index = position > 2 ? position - 1 : position;

            int total = items.size();
            for (int i = 0; i < 2; i++) {
                if (i == 0) {
                    item = itemLeft;
                } else if (i == 1) {
                    item = itemRight;
                }

                int pos = index * 2 + i;
                // When the list runs out, the loop stops and the right cell is hidden.
                if (pos >= total) {
                    item.setVisibility(View.INVISIBLE);
                    break;
                }

                item.setVisibility(View.VISIBLE);
                final ThemeItem obj = items.get(pos);

                if (obj == null) {
                    continue;
                }

                View itemView = inflater.inflate(R
                        .layout.layout_theme_item, null);
                // Holders are reused, so old content is cleared before the new cell view is added.
                item.removeAllViews();
                item.addView(itemView);

                ImageView snapshot = (ImageView) itemView
                        .findViewById(R.id.theme_snapshot);

                ImageView imageNew = (ImageView) itemView
                        .findViewById(R.id.image_new);
                imageNew.setVisibility(View.VISIBLE);

                // Items 0 and 1 get the hot badge, items 2 to 7 the new badge, and items from 8 on
                // no badge.
                if (pos < 2) {
                    imageNew.setImageResource(R.drawable.ico_feed_hot);
                } else if (pos < 8) {
                    imageNew.setImageResource(R.drawable.ico_feed_new);
                } else {
                    imageNew.setVisibility(View.GONE);
                }

                if (obj.isRemote) {
                    ThemeImageLoader.setRemoteImageView(snapshot, obj, TopicDetailActivity.this);
                } else {
                    snapshot.setImageResource(obj.snapshotResId);
                }

                // Portrait themes get the shorter height and all others the taller one.
                if (obj.portrait) {
                    snapshot.getLayoutParams().height = shortImageHeight;
                } else {
                    snapshot.getLayoutParams().height = tallImageHeight;
                }

                ImageView themeType = (ImageView) itemView
                        .findViewById(R.id.theme_type);
                // subtype: 1 image, 2 video, 3 GDX
                switch (obj.subtype) {
                    case 1:
                        themeType.setImageResource(R.drawable.image);
                        break;
                    case 2:
                        themeType.setImageResource(R.drawable.video);
                        break;
                    case 3:
                        themeType.setImageResource(R.drawable.gdx);
                        break;
                }
                // Each cell is tagged with its item index, so one listener type can serve every
                // cell.
                itemView.setTag(pos);
                itemView.setOnClickListener(new PreviewClickListener(this));
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Two themes per row: 7 items give 4 rows, plus the ad row once there are more than 2.
            int rows = (items.size() + 1) / 2;
            return rows > 2 ? rows + 1 : rows;
        }

        public void updateList(List<ThemeItem> obj, boolean append) {
            final int oldCount = getItemCount();
            if (obj != null) {
                // A null list adds nothing, but a refresh is still posted to the UI thread through
                // TopicAdapterRefresher.
                items.addAll(obj);
            }

            TaskExecutor.runOnUiThread(new TopicAdapterRefresher(this, obj));
        }
    }

}
