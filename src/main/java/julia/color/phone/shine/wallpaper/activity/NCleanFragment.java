/*
 * Screen listing status-bar notifications taken from NotifyCleanController, with an empty-state
 * layout shown instead of the list when there are none. The list is reloaded from the controller
 * on every resume and on each NotificationPostedEvent, which arrives between onFragmentCreated and
 * onDestroy. NotificationAdapter reads the shared notifications field directly, so refreshView
 * replaces it before notifyDataSetChanged. playCleanAnimation drives a one-second 0 to 5 animator
 * whose listeners get the notification count taken at start.
 */
package julia.color.phone.shine.wallpaper.activity;

import android.animation.ValueAnimator;
import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import brivanor.system.wallpaper.helper.DateFormats;
import brivanor.system.wallpaper.viewpage.AbstractFragment;
import brivanor.system.wallpaper.viewpage.ViewFinder;
import julia.color.phone.shine.wallpaper.R;
import julia.color.phone.shine.wallpaper.event.NotificationPostedEvent;
import julia.color.phone.shine.wallpaper.notify2.NotifyCleanController;
import julia.color.phone.shine.wallpaper.util.AppIconLoader;

import java.util.ArrayList;
import java.util.List;

public class NCleanFragment extends AbstractFragment {

    private ListView listView;
    private FrameLayout listContainer;
    private LinearLayout emptyLayout;
    /**
     * Created in initViews; refreshView uses it and both layouts, so initViews must have run
     * before the first refresh.
     */
    NCleanFragment.NotificationAdapter adapter;

    /**
     * Replaced, not updated, by each refreshView; the adapter always reads this field.
     */
    List<StatusBarNotification> notifications = new ArrayList<>();


    @Override
    public int getContentViewId() {
        return R.layout.fragment_nclean;
    }

    private void refreshView() {
        notifications = NotifyCleanController.getController().getNCleanList();
        if (notifications.isEmpty()) {
            listContainer.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            listContainer.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
        // Runs in both branches so the adapter's count matches the newly loaded list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
    }

    /**
     * Delivered only after registerEventBus; rebuilds the list whenever a notification is posted.
     */
    public void onEventMainThread(NotificationPostedEvent event) {
        refreshView();
    }

    @Override
    public void onFragmentCreated() {
        initViews();

        // Registered after initViews, so an event cannot reach refreshView before the views exist.
        registerEventBus();
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }


    private void initViews() {
        emptyLayout = findViewById(R.id.fragment_nclean_empty);
        listContainer = findViewById(R.id.fragment_nclean_list_container);
        listView = findViewById(R.id.fragment_nclean_applist);
        adapter = new NCleanFragment.NotificationAdapter();
        listView.setAdapter(adapter);

        findViewById(R.id.fragment_nclean_clean).setOnClickListener(
                new NCleanButtonListener(this));


    }

    final void playCleanAnimation() {
        // The size is captured once, so both listeners use the count at start even if
        // notifications is replaced meanwhile.
        int size = notifications.size();
        // Six integer steps, 0 to 5, over 1000 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 5);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(new DeleteAnimationListener(this, size));
        valueAnimator.addListener(new NCleanAnimatorListener(this, size));
        valueAnimator.start();
    }


    class NotificationAdapter extends BaseAdapter {
        /**
         * Fills one row from the notification at position: app icon by package name, post time as
         * HH:mm, and the title and text extras; a missing extra gives null, which leaves that
         * TextView empty.
         */
        private void bindItem(View convertView, int position) {
            StatusBarNotification item = getItem(position);
            AppIconLoader.setAppIcon(getItem(position).getPackageName(), (ImageView) ViewFinder.get(convertView, R.id.item_applist_icon));

            Bundle extras = item.getNotification().extras;
            String headerText = DateFormats.formatMsTimeHHmm(item.getPostTime());
            CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
            CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
            ((TextView) ViewFinder.get(convertView, R.id.item_applist_title)).setText(title);
            ((TextView) ViewFinder.get(convertView, R.id.item_nclean_list_message)).setText(text);
            ((TextView) ViewFinder.get(convertView, R.id.item_nclean_list_clock)).setText(headerText);

            // The row and its switch container store the position as tag, a value a click handler
            // on them can read back.
            convertView.setTag(position);
            ((LinearLayout) ViewFinder.get(convertView, R.id.item_applist_switch_container)).setTag(position);

        }

        @Override
        public int getCount() {
            return notifications.size();
        }

        @Override
        public StatusBarNotification getItem(int i) {
            return notifications.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Ids are just positions, so they do not stay tied to a notification across refreshes.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Inflates only when no recycled row is given; recycled rows are fully rebound by
            // bindItem.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater)
                        getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(
                        R.layout.item_nclean_list, null);

            }
            // A new listener is set on every call, replacing the one left from the row's previous
            // use.
            convertView.findViewById(R.id.item_applist_switch_container).
                    setOnClickListener(new NotificationClickListener(this));

            bindItem(convertView, i);
            return convertView;
        }
    }
}
