/*
 * Click handler that closes the TopicDetailActivity it was built with whenever the attached view
 * is tapped.
 */
package brivanor.system.theme;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final TopicDetailActivity activity;

    FinishClickListener(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
