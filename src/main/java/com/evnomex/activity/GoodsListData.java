package com.evnomex.activity;

/**
 * Paging of one tab of the shopping mall: the page the server sent last and how many goods the
 * tab holds in all.
 */
public class GoodsListData {

	final ShoppingMallActivity activity;

	int pageIndex = 0;

	int totalCount = 0;

	public GoodsListData(ShoppingMallActivity activity) {
		this.activity = activity;
	}
}
