/*
 * Collects entries for a mail view into two lists keyed by id and merges repeats. A merge looks up
 * an existing entry by id and adds the new entry's attacks and defenses to it, or appends the new
 * entry when none matches. Filled only through the merge methods, each list therefore holds at
 * most one entry per id.
 */
package com.evnomex.activity;

import java.util.ArrayList;

public class MailEntryStore
{
	final MailviewActivity activity;
	
	/**
	 * The field is public, so adding directly instead of through mergeIntoPrimary skips the merge.
	 */
	public ArrayList<DefenseEntry> primaryItems;
	public ArrayList<DefenseEntry> secondaryItems;
	
	public MailEntryStore(MailviewActivity activity)
	{
		super();
		
		this.activity = activity;
		primaryItems = new ArrayList<DefenseEntry>();
		secondaryItems = new ArrayList<DefenseEntry>();
	}
	
	public DefenseEntry findPrimary(int honerId)
	{
		for (int i = 0; i < primaryItems.size(); i++)
		{
			DefenseEntry entry = primaryItems.get(i);
			if (honerId == entry.getId())
				return entry;
		}
		
		return null;
	}
	
	/**
	 * Example: merging id 7 with 3 attacks and 1 defense into an existing id 7 with 2 and 4 leaves
	 * one entry with 5 and 5, and the passed entry itself is not stored.
	 */
	public void mergeIntoPrimary(DefenseEntry newEntry)
	{
		DefenseEntry entry = findPrimary(newEntry.getId());
		if (entry == null)
		{
			primaryItems.add(newEntry);
		}
		else
		{
			entry.setAttacks(entry.getAttacks() + newEntry.getAttacks());
			entry.setDefenses(entry.getDefenses() + newEntry.getDefenses());
		}
	}
	
	public DefenseEntry findSecondary(int officerId)
	{
		for (int i = 0; i < secondaryItems.size(); i++)
		{
			DefenseEntry entry = secondaryItems.get(i);
			if (officerId == entry.getId())
				return entry;
		}
		
		return null;
	}
	
	public void mergeIntoSecondary(DefenseEntry newEntry)
	{
		DefenseEntry entry = findSecondary(newEntry.getId());
		if (entry == null)
		{
			secondaryItems.add(newEntry);
		}
		else
		{
			entry.setAttacks(entry.getAttacks() + newEntry.getAttacks());
			entry.setDefenses(entry.getDefenses() + newEntry.getDefenses());
		}
	}
}
