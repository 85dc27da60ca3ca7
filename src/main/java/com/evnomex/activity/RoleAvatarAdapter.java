/*
 * Supplies the four role avatars shown in the role selection gallery. Each position maps to a
 * fixed drawable, while getItem and getItemId return the activity's choices entry for that
 * position, so choices must hold at least four entries.
 */
package com.evnomex.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evnomex_8849.hszg.R;

public class RoleAvatarAdapter extends BaseAdapter {
	final RolesSelectActivity activity;
	private Context context;
	public RoleAvatarAdapter(RolesSelectActivity ra, Context context) {
		activity = ra;
		this.context = context;
	}

	/**
	 * Fixed at four, matching the four drawables in getView and the upper bound used by the arrow
	 * buttons.
	 */
	@Override
	public int getCount() {
		int count;
		count = 4;
		return count;
	}

	@Override
	public Object getItem(int position) {
		return activity.choices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return activity.choices.get(position).intValue();
	}

	/**
	 * returns an image view with the avatar for the given position
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int index = activity.choices.get(position).intValue();
		ImageView imageView;
		// A new ImageView is built on every call and convertView is not reused; a position outside
		// 0 to 3 gets an empty image.
		imageView = new ImageView(context);
		if (position == 0) {
			imageView.setImageResource(R.drawable.man_powerful);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		} else if (1 == position) {
			imageView.setImageResource(R.drawable.man_yyah);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		} else if (2 == position) {
			imageView.setImageResource(R.drawable.man_wisdom);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		} else if (3 == position) {
			imageView.setImageResource(R.drawable.woman_purity);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		return imageView;
	}
}
