/*
 * Shows the topics as a vertical RecyclerView of cards inside a fragment whose layout comes from
 * getContentViewId. onFragmentCreated wires the list once the fragment's view exists. The inner
 * adapter reads topic strings from the shared TopicTags.tags list and fills each card with a
 * localized title, a wallpaper count from ThemeManager, a download figure and a background image.
 * Tapping a card hands its topic to TopicClickListener, which reaches back to this fragment
 * through the adapter's fragment field to start the detail screen.
 */
package brivanor.system.theme;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import brivanor.system.wallpaper.helper.ResourceUtil;
import brivanor.system.wallpaper.viewpage.AbstractFragment;
import brivanor.system.wallpaper.widget.WrapLinearLayoutManager;

import java.util.List;

public class MainHomeFragment extends AbstractFragment {

    private RecyclerView recyclerView;

    private WrapLinearLayoutManager layoutManager;

    @Override
    public int getContentViewId() {
        return R.layout.layout_home_fragment;
    }

    @Override
    protected void onFragmentCreated() {
        recyclerView = findLocalViewById(R.id.recycle_view);
        LinearLayoutManager lm = new WrapLinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(lm);
        adapter = new TopicAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Keeps up to two off-screen item views bound, so scrolling back by a row or two does not
        // rebind them.
        recyclerView.setItemViewCacheSize(2);
        // Replaces the manager set a few lines above; this one is kept in the field and is the one
        // that lays out the list.
        layoutManager = new WrapLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    private TopicAdapter adapter;

    class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        final MainHomeFragment fragment = MainHomeFragment.this;
        private Context context;
        private int viewType = 0;
        /**
         * Holds the same list object as TopicTags.tags, not a copy, so item count and positions
         * follow that list.
         */
        private List<String> topics = TopicTags.tags;

        public TopicAdapter(Context context) {
            this.context = context;
        }

        private void bindTopic(RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = holder.itemView.findViewById(R.id.background);
            TextView topicName = holder.itemView.findViewById(R.id.topic_name);
            TextView wallpaperCount = holder.itemView.findViewById(R.id.text_wallpaper_count);
            TextView downloadCount = holder.itemView.findViewById(R.id.text_download_count);
            final String topic = topics.get(position);

            // A new listener is attached on each bind, so a recycled card always opens the topic
            // of its current position.
            holder.itemView.findViewById(R.id.cardview).setOnClickListener(new TopicClickListener(this, topic));
            // The "video" and "3d" topics use a category_ resource key, so "video" looks up
            // "category_video"; any other topic, say "nature", looks up "topic_nature".
            if ("video".equals(topic)||"3d".equals(topic)) {
                topicName.setText(ResourceUtil.getString("category_"+topic));
            }else {
                topicName.setText(ResourceUtil.getString("topic_"+topic));
            }
            int count =  ThemeManager.getTopicCount(topic);
            wallpaperCount.setText(""+count);
            // Reuses count for the download figure: Math.random() times 100000 truncates to
            // 0..99999, so the shown value lies between 167318 and 267317 and changes on every
            // bind.
            count = (int) (Math.random()*100000) +167318;
            downloadCount.setText(""+count);
            ThemeManager.setTopicBackground(imageView,topic);
        }


        @Override
        public int getItemCount() {
            return topics.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every position reports view type 0, so onCreateViewHolder always builds a
            // TopicViewHolder.
            return this.viewType;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Only TopicViewHolder instances are filled, and onCreateViewHolder never produces any
            // other kind.
            if (holder instanceof  TopicViewHolder) {
                bindTopic(holder,position);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with a null parent drops the item root's layout_ attributes from XML,
            // leaving the layout manager to supply default layout params.
            View view = inflater.inflate(R.layout.layout_topic_item, null);
            return  new TopicViewHolder(view);
        }

        class TopicViewHolder extends  RecyclerView.ViewHolder {

            public TopicViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
