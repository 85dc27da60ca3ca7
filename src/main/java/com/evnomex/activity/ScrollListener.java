package com.evnomex.activity;

import android.widget.AbsListView;

/**
 * The goods list of the market's buy screen: when it comes to rest on its last row, the next page
 * is fetched (refreshGoodsList sends nothing once the server has no more).
 */
public class ScrollListener implements AbsListView.OnScrollListener {

	final BuySubActivity activity;

	public ScrollListener(BuySubActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
				&& view.getLastVisiblePosition() >= view.getCount() - 1) {
			activity.refreshGoodsList();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
