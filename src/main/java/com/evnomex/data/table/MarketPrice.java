package com.evnomex.data.table;

/** The price range of a good on the market. Filled from its CSV file by column name (see RowTable). */
public class MarketPrice {
	public int id;
	public float min;
	public float max;
}
