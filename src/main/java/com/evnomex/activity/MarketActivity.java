package com.evnomex.activity;

import android.app.ActivityGroup;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.evnomex.game.AppState;
import com.evnomex_8849.hszg.R;

/**
 * The market: buy, sale and my-goods tabs hosted in contentContainer (MarketTabClickListener
 * switches them), and a shop button. The intent's "isalliance" flag is handed to the buy tab.
 */
public class MarketActivity extends ActivityGroup {
	/** The tab shown: 1 buy, 2 sale, 3 my goods. */
	int currentTab = 0;
	boolean isAlliance = false;
	LinearLayout contentContainer;
	private final int[] tabIds = { R.id.btn_buy, R.id.btn_sale, R.id.btn_mygoods };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!AppState.ready) {
			finish();
			return;
		}
		setContentView(R.layout.layout_market);
		isAlliance = getIntent().getBooleanExtra("isalliance", false);
		contentContainer = (LinearLayout) findViewById(R.id.contentContainer);
		findViewById(R.id.btn_close).setOnClickListener(new CloseClickListener3(this));
		MarketTabClickListener listener = new MarketTabClickListener(this);
		for (int id : tabIds) {
			findViewById(id).setOnClickListener(listener);
		}
		findViewById(R.id.btn_shop).setOnClickListener(listener);
		listener.onClick(findViewById(R.id.btn_buy));
	}

	/** Marks the button of the shown tab (1 to 3) as selected. */
	void onTabChanged(int tab) {
		for (int i = 0; i < tabIds.length; i++) {
			((Button) findViewById(tabIds[i])).setSelected(i + 1 == tab);
		}
	}
}
