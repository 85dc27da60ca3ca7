package com.evnomex.data.table;

/** The highest and lowest selling price ratio. Filled from its CSV file by column name (see RowTable). */
public class PriceRatio {
	public int id;
	public float high;
	public float low;
}
