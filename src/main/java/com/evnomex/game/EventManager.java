/*
 * Holds events in eventList for lookups by position and in eventMap for lookups by id. add and
 * remove keep the two in step, and add ignores an event whose id is already present, so the first
 * one added stays.
 */
package com.evnomex.game;

import app.util.LongKeyMap;

import java.io.Serializable;
import java.util.ArrayList;

public class EventManager implements Serializable
{
	public LongKeyMap<EventItem> eventMap = new LongKeyMap<EventItem>();
	public ArrayList<EventItem>eventList = new ArrayList<EventItem>();
	
	/**
	 * Returns null when pos is negative or not below the list size.
	 */
	public EventItem getEventAt(int pos)
	{
		if(eventList != null)
			for(int i=0; i < eventList.size(); i++)
		{
			EventItem item = eventList.get(i);
			if(i == pos)
			{
				return item;				
			}
		}
		return null;
	}
	
	public EventItem getEvent(long id)
	{
		if(eventMap==null)
			return null;
		EventItem item = eventMap.get(id);
		return item;
	}

	public void clear()
	{
		eventMap.clear();
		eventList.clear();
	}
	
	public void add(EventItem event)
	{
		if(eventMap.containsKey(event.id)==false)
		{
			eventMap.put(event.id,event);
			eventList.add(event);			
		}
	}
	public void remove(long id)
	{
		if(eventMap.containsKey(id))
		{
			EventItem e = eventMap.get(id);
			int pos = eventList.indexOf(e);
			eventList.remove(pos);
			eventMap.remove(id);
		}
	}
}
