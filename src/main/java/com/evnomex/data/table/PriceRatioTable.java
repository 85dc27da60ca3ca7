package com.evnomex.data.table;

/** The market's selling price ratio: one row. */
public class PriceRatioTable extends RowTable<PriceRatio> {
	public PriceRatioTable() {
		super(PriceRatio.class);
	}

	/** The first row, or null when the file has none. */
	public PriceRatio getRatio() {
		return schemes.isEmpty() ? null : schemes.get(0);
	}
}
