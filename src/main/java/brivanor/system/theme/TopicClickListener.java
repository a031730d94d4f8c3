/*
 * Starts TopicDetailActivity for one topic, passed as the "topic" string extra; the fragment is
 * reached through the adapter's fragment field, so it must still be attached when the tap happens.
 */
package brivanor.system.theme;

import android.content.Intent;
import android.view.View;

class TopicClickListener implements View.OnClickListener {
    final MainHomeFragment.TopicAdapter adapter;
    final String topic;

    TopicClickListener(MainHomeFragment.TopicAdapter adapter, String topic) {
        this.adapter = adapter;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        Intent intent=new Intent(adapter.fragment.getContext(), TopicDetailActivity. class);
        intent.putExtra("topic", topic);
        adapter.fragment.startActivity(intent);
    }
}
