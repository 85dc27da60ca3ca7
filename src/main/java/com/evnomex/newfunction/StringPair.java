package com.evnomex.newfunction;

/** One row of a two-column table (StringPairTable). */
public class StringPair {
	public String first;
	public String second;
}
