/*
 * ArrayAdapter that tags each row view with its position, so click handlers can map a view back to
 * its item; subclasses supply the item click handling.
 */
package panda.android.libs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.List;

public abstract class PositionAwareAdapter extends ArrayAdapter implements AdapterView.OnItemClickListener {

	public PositionAwareAdapter(Context context, int resource, int textViewResourceId, List objects) {
		super(context, resource, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled views skip super.getView and keep their old content; only the position tag
			// is updated.
			convertView = super.getView(position, convertView, parent);
		}
		// Stores the position under tag key -1, which getItemPosition reads back.
		ViewUtils.setTagValue(convertView, -1, position);
		return convertView;
	}

	public Integer getItemPosition(View view) {
		return (Integer) ViewUtils.getTagValue(view, -1);
	}

}
