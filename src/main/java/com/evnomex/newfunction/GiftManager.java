/*
 * Holds the single process-wide gift state: a config table loaded lazily from GiftConfig.csv and
 * one GiftRecord with the current gift id, start second and duration. tryGrantGift takes the first
 * unfinished job as the gift id and records that gift's configured amount as the duration.
 * saveRecord and loadRecord keep the remaining seconds in a per-player file tagged with today's
 * date. recordGift and fillRecord copy into and out of the shared record while holding a lock on
 * it.
 */
package com.evnomex.newfunction;

import app.util.TimeFormatter;
import com.evnomex.data.ConfigManager;
import com.evnomex.game.ChatStorage;
import com.evnomex.game.GameManager;
import com.evnomex.game.JobProgress;

import java.util.List;

public class GiftManager {
	
	private static GiftManager instance = null;					// 单例
	private boolean loaded = false;						// 是否已经读取
    private GiftConfigTable giftConfig = null;						// 天赐宝箱配置
    /**
     * Shared record guarded by its own monitor; callers receive copies through fillRecord, never
     * this object.
     */
    private GiftRecord history = new GiftRecord();
    
    public static GiftManager getInstance()
    {
    	if (instance == null)
    		instance = new GiftManager();
    	return instance;
    }
    
    public GiftEntry getGiftEntry(int id)
	{
		GiftConfigTable table = loadConfig(false);
		return table.getEntry(id);
	}
    
    public void recordGift(GiftRecord newGift)
    {
    	synchronized (history) 
    	{
			history.copyFrom(newGift);	
		}
    }
    
    public void setLoaded(boolean isLoaded)
    {
    	this.loaded = isLoaded;
    }
    
    public GiftConfigTable loadConfig(boolean force) 		// 读取天赐宝箱配置
    {
    	if (giftConfig == null || force)
    	{
    		giftConfig = new GiftConfigTable();
    		giftConfig.load(ConfigManager.configPath+"/GiftConfig.csv");
    	}
		return giftConfig;
	}
    
    /**
     * Clears every field, including the static instance, so the next getInstance call builds a
     * fresh manager.
     */
    public void reset()
    {
    	loaded = false;
    	giftConfig = null;
    	history = null;
    	instance = null;
    }
    
    public void fillRecord(GiftRecord rec)
    {
    	synchronized (history) 
    	{
			rec.copyFrom(history);			
		}
    }	
    
    public boolean isLoaded()
    {
    	return loaded;
    }
    
    public int findCurrentGiftId()
    {
		int id = -1;
		List<JobProgress> jobs = GameManager.getInstance().getSpeedInfo().entries;
		for (int i =0; i< jobs.size(); ++i)
		{
			JobProgress jp = jobs.get(i);
			// State 3 counts as finished; the first job in list order with any other state
			// supplies the gift id, and -1 means no such job.
			if (jp.state != 3)
			{
				id = (int) jp.id;
				break;
			}
		}

    	return id;
    }
    
    public boolean tryGrantGift()
    {
    	boolean isOK = false;
    	int id = findCurrentGiftId();
		if (id >=0)
		{
			GiftEntry entry = getGiftEntry(id);
			if (entry != null)
			{
				GiftRecord newGift = new GiftRecord();
				newGift.giftId = id;
				// Whole seconds from System.nanoTime, whose origin is arbitrary, so this value is
				// only comparable with other nanoTime readings in the same process.
				newGift.startTime = (System.nanoTime()/1000000000);
				newGift.duration = entry.amount;
				
				recordGift(newGift);
				isOK = true;
			}
		}
		
		return isOK;
    }
    
    public String getTimeFilePath()
    {
    	return ChatStorage.getCachePath()+GameManager.getInstance().getPlayerInfo().playerId+"/gifttime.txt";
    }
    
    public void loadRecord()
    {
    	try{
	    	SavedGiftRecord sr = new SavedGiftRecord();
	    	GiftRecord rec = new GiftRecord();
	    	fillRecord(rec);
	    	sr = (SavedGiftRecord)CloseClickListener4.readObject(getTimeFilePath(), sr);
	    	if (sr != null)
			{
				String curData = TimeFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd");
				String saveData = sr.date;
				// The saved remaining seconds replace the duration only when the stored date
				// equals today and the stored gift id equals the current one; the start time stays
				// as already held in memory.
				if (curData.equals(saveData) && sr.giftId == rec.giftId)
				{
					rec.duration = sr.duration;
					if (rec.duration<0) rec.duration = 0;
					recordGift(rec);
				}
			
			}
    	}catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    }

    public void saveRecord()
    {
    	// 存剩余秒数
    	String curData = TimeFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd");
    	GiftRecord rec = new GiftRecord();
    	fillRecord(rec);
    	SavedGiftRecord sr = new SavedGiftRecord();
    	sr.date = curData;
    	sr.giftId = rec.giftId;
    	// Elapsed seconds: start 1000, now 1050 and duration 300 give diff 50, so 250 seconds are
    	// saved; once diff exceeds duration plus 100 nothing is written.
    	long diff = (System.nanoTime()/1000000000) - rec.startTime;
    	if (diff <= rec.duration+100)				// 没过期
    	{
	    	sr.duration = rec.duration - diff;				// 剩余秒数
	    	if (sr.duration<0) sr.duration = 0;				// 刚过时间
	    	CloseClickListener4.writeObject(getTimeFilePath(), sr);
    	}
    }
}
