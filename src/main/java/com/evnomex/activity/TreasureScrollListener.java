package com.evnomex.activity;

import android.widget.AbsListView;

/**
 * Alliance treasure list: when the list comes to rest at its last row, the next page is asked for.
 */
class TreasureScrollListener implements AbsListView.OnScrollListener {

	final UnionTreasureActivity activity;

	private boolean atEnd = false;

	TreasureScrollListener(UnionTreasureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && atEnd) {
			activity.pageIndex++;
			activity.requestTreasureList();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
	}
}
