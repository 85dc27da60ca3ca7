package com.evnomex.data.table;

/**
 * The context a row hook may be handed with a CSV line; CsvTable.load() calls the two-argument hooks.
 */
public class CsvRow {
}
