package com.evnomex.data.table;

/** The market's price ranges by good. */
public class MarketPriceTable extends RowTable<MarketPrice> {
	public MarketPriceTable() {
		super(MarketPrice.class);
	}
}
