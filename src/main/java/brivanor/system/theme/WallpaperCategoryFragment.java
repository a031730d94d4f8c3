/*
 * Fragment that shows the themes of one category as a grid of two cards per row in a vertical
 * RecyclerView. onFragmentCreated builds the views and adapter, subscribes to the event bus, marks
 * itself ready and asks ThemeManager to load the theme list. When a ThemeListLoadedEvent arrives,
 * onEventAsync copies that category's themes into themeList and passes them to ThemeAdapter. The
 * adapter appends them and posts a refresh to the UI thread. Card heights come from the screen
 * width, and each card opens its theme through CategoryPreviewClickListener using the theme's
 * index stored in the view tag.
 */
package brivanor.system.theme;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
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

import brivanor.system.wallpaper.ad.AdBlock;
import brivanor.system.wallpaper.ad.AdRequest2;
import brivanor.system.wallpaper.thread.TaskExecutor;
import brivanor.system.wallpaper.commercial.RemoteConfig;
import brivanor.system.wallpaper.helper.SystemUtil;
import brivanor.system.wallpaper.viewpage.AbstractFragment;
import brivanor.system.wallpaper.widget.WrapLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class WallpaperCategoryFragment extends AbstractFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

   /**
    * Holds the current category's themes; a non-empty result from ThemeManager replaces the
    * contents.
    */
   List<ThemeItem> themeList = new ArrayList<ThemeItem>();
   private LinearLayoutManager layoutManager;
   private RecyclerView recyclerView;
   private String category;
   private ThemeAdapter adapter;
   /**
    * Set by the first event that passes the ready check and cleared only in onDestroyView, so
    * later events are ignored while this view exists.
    */
   private boolean loading;
   /**
    * Becomes true only after the views and adapter exist, so earlier events cannot reach a null
    * adapter.
    */
   private boolean ready;
   private int tallCardHeight;
   private int shortCardHeight;
   private LayoutInflater mLayoutInflater;

   private void loadThemeList() {
      ThemeManager.loadThemeObjectList();
   }

   private void refreshAdapter() {
      List<ThemeItem> list = getThemeList();
      // hasMore false; the adapter appends the list to its own items rather than replacing them.
      adapter.updateList(list, false);
   }

   @Override
   public int getContentViewId() {
      return R.layout.layout_wallpaper_category;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Also unregistered early in onEventAsync once a non-empty list arrives; both paths go
      // through the base class.
      unregisterEventBus();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      loading = false;

   }

   public void onEventAsync(ThemeListLoadedEvent m) {

      // Only the first event after setup is handled; a second one would append the same themes to
      // the adapter again.
      if (loading || !ready) {
         return;
      }
      loading = true;
      // With no category set, loading stays true and the adapter is never filled for this view.
      if (TextUtils.isEmpty(category)) return;

      List<ThemeItem> themeItemList = ThemeManager.getThemeCategory(category);
      // A null or empty result leaves themeList as it was and keeps the subscription, but the
      // loading flag still blocks further events.
      if (themeItemList != null && !themeItemList.isEmpty()) {
         themeList.clear();
         themeList.addAll(themeItemList);
         unregisterEventBus();
      }

      // Runs whether or not new themes arrived, so an empty category still triggers a refresh with
      // zero rows.
      refreshAdapter();
   }

   @Override
   public void onRefresh() {

   }

   @Override
   public void onClick(View v) {

   }

   @Override
   public void onFragmentCreated() {

      initViews();
      // The load is started last, after registration and the ready flag, so the loaded event it
      // triggers passes the guard in onEventAsync.
      registerEventBus();

      ready = true;

      loadThemeList();

   }

   public void setCategory(String category) {
      this.category = category;
   }

   private void setupRecyclerView() {
      // Passing true makes hasMore start as true.
      adapter = new ThemeAdapter(getActivity(), true);
      recyclerView.setAdapter(adapter);
      // Keeps up to two off-screen rows bound, so scrolling back to them does not rebind.
      recyclerView.setItemViewCacheSize(2);

      // Replaces the layout manager set in initViews; the RecyclerView ends up with this one.
      layoutManager = new WrapLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setItemAnimator(new DefaultItemAnimator());


   }

   private void initViews() {
      // Both columns share the screen width minus 12dp, so each card is (W - 12dp) / 2 wide; for W
      // = 1080px and 12dp = 36px this gives 1044 * 1.76 / 4 = 459px.
      shortCardHeight = (int) (((SystemUtil.getScreenWidth() - SystemUtil.dp2Px(12)) * 1.76f) / (2 * 2.0f));
      // The same width times 3 / 4 is 1.5 times the column width; for 1044px it gives 783px.
      tallCardHeight = (int) (((SystemUtil.getScreenWidth() - SystemUtil.dp2Px(12)) * 3) / (2 * 2.0f));

      recyclerView = (RecyclerView)findLocalViewById(R.id.recycleView);
      WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(getActivity());
      layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
      recyclerView.setLayoutManager(layoutManager);
      mLayoutInflater = getActivity().getLayoutInflater();
      setupRecyclerView();

   }

   private void bindAdItem(RecyclerView.ViewHolder holder, int position) {
      ThemeAdapter.AdViewHolder viewHolder = (ThemeAdapter.AdViewHolder) holder;
      try {
         // A tagged container already started loading an ad, so a rebind does not request a second
         // one.
         if (viewHolder.adContainer.getTag() != null) {
            return;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Ad results are reported to NativeThemeFlowConfig, which receives this fragment.
      AdBlock adBlock = new AdBlock(viewHolder.adContainer, new NativeThemeFlowConfig(this));
      ArrayList<AdRequest2> requestList = new ArrayList<AdRequest2>();
      // Each network is added only when RemoteConfig enables it for the FEED slot; both default to
      // enabled, Facebook first.
      if (RemoteConfig.getFacebookEnabled("FEED", true)) {
         AdRequest2 request = new AdRequest2("facebook", "FEED", "YOUR_FACEBOOK_PLACEMENT_ID");
         requestList.add(request);
      }
      if (RemoteConfig.getAdmobEnabled("FEED", true)) {
         AdRequest2 request = new AdRequest2("admob", "FEED", "YOUR_ADMOB_AD_UNIT_ID");
         requestList.add(request);
      }

      adBlock.setReadyRequestList(requestList);
      adBlock.startLoading();
      // The row position is stored as the tag after loading starts, which the check above relies
      // on.
      viewHolder.adContainer.setTag(position);
   }

   private List<ThemeItem> getThemeList() {
      return themeList;
   }

   class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

      /**
       * Inner adapter for the fragment's grid; binding uses the fragment's inflater, card heights
       * and ad code.
       */
      final WallpaperCategoryFragment fragment = WallpaperCategoryFragment.this;
      List<ThemeItem> items = new ArrayList<ThemeItem>();
      private int typeTheme = 0;
      private int typeAd = 1;
      private Context context;
      private boolean hasMore = true;
      private boolean loadingFlag = false;

      public ThemeAdapter(Context context, boolean useFooter) {
         this.context = context;
         hasMore = useFooter;
      }

      /**
       * getItemCount counts rows, not themes.
       */
      @Override
      public int getItemCount() {
         // Each row holds two themes, so 5 themes give 3 rows, the last one half full.
         return (items.size() + 1) / 2;
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         if (holder instanceof ThemeAdapter.ThemeViewHolder) {
            bindThemeItems(holder, position);
         } else if (holder instanceof ThemeAdapter.AdViewHolder) {
            bindAdItem(holder, position);
         } else {
            ThemeAdapter.FooterViewHolder footerViewHolder = (ThemeAdapter.FooterViewHolder) holder;
            footerViewHolder.footerView.setVisibility(View.VISIBLE);
         }
      }
      @Override
      public int getItemViewType(int position) {
         // Every row gets type 0, so onCreateViewHolder always builds a ThemeViewHolder.
         return typeTheme;
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         if (viewType == typeTheme) {
            return new ThemeAdapter.ThemeViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_theme_main_item, parent, false));
         } else if (viewType == 3) {
            return new ThemeAdapter.AdViewHolder(LayoutInflater.from(context).inflate(R.layout.footview, null));
         } else {
            return new ThemeAdapter.FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.footview, null));
         }
      }

      @Override
      public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
         super.onDetachedFromRecyclerView(recyclerView);
      }

      public void updateList(List<ThemeItem> list, boolean hasMore) {
         getItemCount();
         if (list != null) {

            // Appends rather than replaces, so items grows with each call; a null list leaves it
            // unchanged.
            items.addAll(list);
         }

         this.hasMore = hasMore;
         // RecyclerView changes must happen on the UI thread, so the refresh task is posted there
         // through TaskExecutor.
         Runnable updater = new AdapterRefreshTask(this, list);
         TaskExecutor.runOnUiThread(updater);
      }

      private void bindThemeItems(RecyclerView.ViewHolder holder, int position) {
         LinearLayout layoutTheme = ((ThemeAdapter.ThemeViewHolder) holder).itemLayout;
         FrameLayout item_1 = layoutTheme.findViewById(R.id.item_1);
         FrameLayout item_2 = layoutTheme.findViewById(R.id.item_2);

         // Each row shows two themes side by side.
         int itemCount = items.size();
         for (int index = 0; index < 2; index++) {
            FrameLayout frameLayout = null;
            if (index == 0) {
               frameLayout = item_1;
            } else if (index == 1) {
               frameLayout = item_2;
            }

            // Row 2, slot 1 gives index 5; with 5 themes (indices 0 to 4) that card is hidden and
            // the loop ends.
            int itemIndex = position * 2 + index;
            if (itemIndex >= itemCount) {
               frameLayout.setVisibility(View.INVISIBLE);
               // getItemCount keeps position * 2 below the theme count, so only the second slot
               // can be past the end.
               break;
            }

            frameLayout.setVisibility(View.VISIBLE);

            ThemeItem theme = items.get(itemIndex);
            if (theme != null) {
               View view = mLayoutInflater.inflate(R.layout.layout_theme_item, null);

               // Clears the card left by an earlier bind before adding the new one, because rows
               // are reused.
               frameLayout.removeAllViews();
               frameLayout.addView(view);
               ImageView imageView = view.findViewById(R.id.theme_snapshot);
               ImageView imageNew = view.findViewById(R.id.image_new);

               imageNew.setVisibility(View.VISIBLE);
               // Indices 0 and 1 get the hot badge, 2 to 7 the new badge, and later themes none.
               if (itemIndex < 2) {
                  imageNew.setImageResource(R.drawable.ico_feed_hot);
               } else if (itemIndex < 8) {
                  imageNew.setImageResource(R.drawable.ico_feed_new);
               } else {
                  imageNew.setVisibility(View.GONE);
               }

               if (theme.isRemote) {
                  brivanor.system.theme.ThemeImageLoader.setRemoteImageView(imageView, theme, getActivity());
               } else {
                  imageView.setImageResource(theme.snapshotResId);
               }

               // Portrait themes get the shorter card; the others get the taller one.
               if (theme.portrait) {
                  imageView.getLayoutParams().height = shortCardHeight;
               } else {
                  imageView.getLayoutParams().height = tallCardHeight;
               }

               ImageView imageView_type = view.findViewById(R.id.theme_type);

               // Subtypes 1, 2 and 3 choose the image, video and gdx icons; any other value keeps
               // the layout's own icon.
               switch (theme.subtype) {
                  case 2:
                     imageView_type.setImageResource(R.drawable.video);
                     break;
                  case 1:
                     imageView_type.setImageResource(R.drawable.image);
                     break;
                  case 3:
                     imageView_type.setImageResource(R.drawable.gdx);
                     break;
               }
               // The index into items is stored here so the click listener can find the tapped
               // theme.
               view.setTag(itemIndex);
               view.setOnClickListener(new CategoryPreviewClickListener(this));

            }
         }

      }

      class ThemeViewHolder extends RecyclerView.ViewHolder {
         private final LinearLayout itemLayout;

         public ThemeViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.layout_theme_main_item);
         }
      }

      class FooterViewHolder extends RecyclerView.ViewHolder {

         private View footerView;

         public FooterViewHolder(View v) {
            super(v);
            footerView = v.findViewById(R.id.layout_theme_ad);
         }
      }

      class AdViewHolder extends RecyclerView.ViewHolder {
         private final FrameLayout adContainer;

         public AdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.layout_theme_ad);
         }
      }
   }


}
