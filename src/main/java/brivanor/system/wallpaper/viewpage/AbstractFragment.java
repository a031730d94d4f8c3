/*
 * Base fragment for pager pages that turns framework callbacks into onFragmentCreated,
 * onFragmentResume and onFragmentPause. The content view is inflated once from getContentViewId
 * and kept. Visibility hints reach the resume and pause hooks only after onActivityCreated has
 * marked the fragment rendered.
 */
package brivanor.system.wallpaper.viewpage;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

public abstract class AbstractFragment extends Fragment implements View.OnClickListener {

	private boolean rendered;
	protected View contentView;
	/**
	 * Held weakly, so get() returns null once the bound activity is gone; only bind() sets it.
	 */
	protected WeakReference<Activity> activity;

	public AbstractFragment bind(Activity activity){
		this.activity = new WeakReference<Activity>(activity);
		return this;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		rendered = true;
		onFragmentCreated();
		onFragmentResume();
	}

	protected abstract void onFragmentCreated();

	public void onResume() {
		super.onResume();
	}

	public void onPause(){
		super.onPause();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		if (rendered) {
			if (isVisibleToUser) {
				onFragmentResume();
			} else {
				onFragmentPause();
			}
		}
	}

	public void onFragmentResume() {
	}

	public void onFragmentPause() {
	}

	public abstract int getContentViewId();

	@SuppressWarnings("unchecked")
	public <T extends View> T findLocalViewById(int id) {
		return (T) contentView.findViewById(id);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findViewById(int id){
		return (T) getActivity().findViewById(id);
	}

	protected void bindClickEventListener(int id){
		findLocalViewById(id).setOnClickListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(contentView == null){
			contentView = inflater.inflate(getContentViewId(),null);
		}
		return contentView;
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * 判断当前fragment是否已经绘制完成
	 */
	public boolean isRendered() {
		return rendered;
	}

	protected void registerEventBus() {
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	protected void unregisterEventBus() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}
}
