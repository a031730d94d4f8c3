/*
 * Runnable that refreshes a TopicDetailActivity adapter, skipping the refresh when the activity's
 * topicThemes is empty or the given list is null; the list is only checked for null.
 */
package brivanor.system.theme;

import java.util.List;

class TopicAdapterRefresher implements Runnable {

        final TopicDetailActivity.ThemeAdapter adapter;
        final List list;

        TopicAdapterRefresher(TopicDetailActivity.ThemeAdapter adapter, List list) {
            this.adapter = adapter;
            this.list = list;
        }

        @Override
        public void run() {
            if (!adapter.activity.topicThemes.isEmpty() && list != null) {
                try {
                    adapter.notifyDataSetChanged();
                } catch (Exception ignore) {
                }
            }
        }
    }
