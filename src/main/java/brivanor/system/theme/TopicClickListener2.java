/*
 * Click handler bound to one topic string, fixed when the listener is created; each tap opens
 * TopicDetailActivity with that topic in the "topic" extra.
 */
package brivanor.system.theme;

import android.content.Intent;
import android.view.View;

class TopicClickListener2 implements View.OnClickListener {
    final ResultNavigationActivity activity;
    final String topic;

    TopicClickListener2(ResultNavigationActivity activity, String topic) {
        this.activity = activity;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtra("topic", topic);
        activity.startActivity(intent);
    }
}
