/*
 * Stores a SparseArray, keyed by resource id, as a view's tag and uses it both to cache child
 * lookups and to hold arbitrary per-id values. findView and setTagValue share that same array when
 * used on the same view.
 */
package panda.android.libs;

import android.util.SparseArray;
import android.view.View;

public class ViewUtils {

    public static View findView(View parentView, int resId) {
        return findViewCached(parentView, resId, true);
    }

    public static View findViewCached(View parentView, int resId, boolean cacheParentView) {
        // Any existing tag must be null or a SparseArray, or this cast throws ClassCastException.
        SparseArray resArray = (SparseArray) parentView.getTag();
        if (resArray == null) {
            resArray = new SparseArray();
            parentView.setTag(resArray);
        }
        View view = (View) resArray.get(resId);
        if (view == null) {
            view = parentView.findViewById(resId);
            if (cacheParentView && view != null) {
                // The found child's own tag now points to its parent, so it cannot hold a cache of
                // its own for these helpers.
                view.setTag(parentView);
            }
            resArray.put(resId, view);
        }
        return view;
    }

    public static void setTagValue(View view, int resId, Object tagValue) {
        SparseArray tagArray = (SparseArray) view.getTag();
        if (tagArray == null) {
            tagArray = new SparseArray();
            view.setTag(tagArray);
        }
        tagArray.put(resId, tagValue);
    }

    public static Object getTagValue(View view, int resId) {
        SparseArray tagArray = (SparseArray) view.getTag();
        if (tagArray == null) {
            return null;
        }
        return tagArray.get(resId);
    }
}
