package dontopen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each app's name in the row layout it is given, whose root is a TextView.
 */
public class AppGridAdapter extends ArrayAdapter<MoreAppInfo> {

	public AppGridAdapter(Context context, int resource, ArrayList<MoreAppInfo> apps) {
		super(context, resource, apps);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getName());
		return row;
	}
}
