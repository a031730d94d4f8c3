/*
 * Looks up child views of rootView by id and caches each result in a SparseArray stored as a tag
 * on rootView, so repeated lookups skip findViewById.
 */
package brivanor.system.wallpaper.viewpage;

import android.util.SparseArray;
import android.view.View;

/**
 * 使用SparseArray作为ViewCache来优化获取View性能
 */
public class ViewFinder {

	@SuppressWarnings("unchecked")
	public static <T extends View> T get(View rootView, int id) {
		//取出存放ViewCache的SparseArray
		SparseArray<View> viewSparseArray = (SparseArray<View>) rootView.getTag(2130706432);
		if (viewSparseArray == null) {
			viewSparseArray = new SparseArray<View>(5);
			rootView.setTag(2130706432,viewSparseArray);
		}

		View view = viewSparseArray.get(id);
		//看看ViewCache中有没有view
		if (view == null) {
			// A missing id is stored as null, which get treats as absent, so it is searched again
			// on the next call.
			view = rootView.findViewById(id);
			viewSparseArray.put(id, view);
		}
		return (T) view;
	}


}
