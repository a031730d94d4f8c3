/*
 * Watches focus changes in a resumed activity's window and checks the text of each EditText that
 * gains or loses focus against the loaded rules. A value matching a rule's regex is tied to that
 * rule's event when a keyword appears in the field's own hints or, failing that, in its siblings'
 * visible text; the matches go to InternalAppEventsLogger.setInternalUserData. One observer is
 * kept per activity hash code, and the activity is held only weakly. Work is moved to the main
 * thread before any view is read.
 */
package com.facebook.appevents.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalFocusChangeListener;
import android.view.Window;
import android.widget.EditText;

import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.appevents.codeless.internal.ViewHierarchy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

// 跟踪活动并监视视图的焦点
final class AamViewObserver implements OnGlobalFocusChangeListener {

    /** 成员字段 */
    private static final Map<Integer, AamViewObserver> observers = new HashMap<>();

    /**
     * Trimmed texts this observer has already handled; the same value in any field of the activity
     * is skipped for as long as the observer lives.
     */
    private final Set<String> processedTexts = new HashSet<>();
    /**
     * Weak, so this observer, which the static map keeps, does not by itself keep the activity
     * alive.
     */
    private WeakReference<Activity> activityReference;
    private final Handler uiThreadHandler;
    private AtomicBoolean isTracking;

    private AamViewObserver(Activity activity) {
        activityReference = new WeakReference<>(activity);
        // Handler on the main looper, used by runOnUIThread to post work.
        uiThreadHandler = new Handler(Looper.getMainLooper());
        isTracking = new AtomicBoolean(false);
    }

    /** 开始跟踪视图焦点更改 */
    private void startTracking() {
        // getAndSet checks and sets in one step; any later call, including on a later resume of
        // the same activity, returns here.
        if (isTracking.getAndSet(true)) { // 已经启动监听
            return;
        }
        View rootView = getRootView();
        if (rootView == null) {
            return;
        }
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        // isAlive is checked first because adding a listener to a dead ViewTreeObserver throws
        // IllegalStateException.
        if (observer.isAlive()) {
            observer.addOnGlobalFocusChangeListener(this);
        }
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Both the view losing focus and the view gaining it are processed, so a field is checked
        // when the user leaves it after typing.
        if (oldFocus != null) {
            process(oldFocus);
        }
        if (newFocus != null) {
            process(newFocus);
        }
    }

    /**
     * Keyed by hashCode, so every resume of the same activity object reuses one observer and its
     * seen-text set; this class only ever adds to the map.
     */
    static void startTrackingActivity(Activity activity) {
        int key = activity.hashCode();
        AamViewObserver watcher = null;
        if (!observers.containsKey(key)) {
            watcher = new AamViewObserver(activity);
            observers.put(activity.hashCode(), watcher);
        } else {
            watcher = observers.get(key);
        }
        watcher.startTracking();
    }

    // 收集特定视图的信息。如果满足我们的规则，则记录该事件
    final void processEditText(View view) {
        // Reached only for EditText views via process(View). Text that is empty, already seen or over
        // 100 characters is skipped.
        String viewText = ((EditText) view).getText().toString().trim();
        if (viewText.isEmpty()
                || processedTexts.contains(viewText)
                || viewText.length() > 100) { // 长度不在正常范围
            return;
        }

        // The text counts as seen before any matching, so it is never checked again even when no
        // rule matches.
        processedTexts.add(viewText);
        // Maps event name to the raw field text; it is passed to setInternalUserData at the end
        // even when empty.
        Map<String, String> inferredEvents = new HashMap<>();
        List<String> hints = null;
        List<String> siblingTexts = null;
        // getRules returns a copy, so an update during the loop does not affect it. A rule must
        // pass its value regex first; hints and sibling texts are then computed lazily, at most
        // once per call.
        for (AamRule rule : AamRule.getRules()) {
            // 传递正则表达式过滤
            if (AamMatcher.matchesPattern(viewText, rule.getValueRegex())) {
                if (hints == null) {
                    hints = AamMatcher.getHintsOfView(view);
                }
                // view 上的关键字匹配
                if (AamMatcher.matchesAnyKeyword(hints, rule.getKeywords())) {
                    inferredEvents.put(rule.getEventName(), viewText);
                } else {
                    // view 兄弟节点上的关键字匹配
                    if (siblingTexts == null) { // 延迟获取同级视图的可见文本
                        // The list is set before the parent check, so with no parent every later
                        // rule sees an empty sibling list and fails the sibling test.
                        siblingTexts = new ArrayList<>();
                        final ViewGroup parent = ViewHierarchy.getParentOfView(view);
                        if (parent == null) {
                            continue;
                        }
                        final List<View> children = ViewHierarchy.getChildrenOfView(parent);
                        for (View child : children) {
                            // The field itself is skipped by identity, so only sibling text
                            // counts, and EditText siblings add nothing.
                            if (view != child) {
                                siblingTexts.addAll(AamMatcher.getVisibleTextOfView(child));
                            }
                        }
                    }
                    if (AamMatcher.matchesAnyKeyword(siblingTexts, rule.getKeywords())) {
                        inferredEvents.put(rule.getEventName(), viewText);
                    }
                }
            }
        }

        // 记录 eventName 和 text
        InternalAppEventsLogger.setInternalUserData(inferredEvents);
    }

    /**
     * Views are always inspected on the main thread, and only EditText views go on to
     * processEditText.
     */
    private void process(View view) {
        runOnUIThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // 只处理输入框
                        if (view instanceof EditText) {
                            processEditText(view);
                        }
                    }
                });
    }

    private void runOnUIThread(Runnable r) {
        // Runs inline on the main looper's thread; otherwise it posts to that thread and runs
        // later, after the caller has returned.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            r.run();
        } else {
            uiThreadHandler.post(r);
        }
    }

    /**
     * Returns null once the activity has been collected or has no window; otherwise the decor
     * view's root, whose ViewTreeObserver reports focus changes for the whole window.
     */
    private View getRootView() {
        Activity activity = activityReference.get();
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return null;
        }
        return window.getDecorView().getRootView();
    }
}
