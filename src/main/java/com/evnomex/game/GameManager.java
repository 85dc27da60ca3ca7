/*
 * Central process-wide singleton that owns the game's managers, lists and per-player stores and
 * hands them out through getters. Each getter creates its object on first call and returns the
 * same one afterwards, so all callers share one object per manager. The stores for mail slots,
 * message lists, the blacklist and world data are filled once from ChatStorage, keyed by the
 * player id in PlayerInfo. reset() cancels pending timers and drops the singleton; the next
 * getInstance() then builds an empty manager whose getters create and reload every object again.
 * It also keeps the screen size, map offset and typeface for drawing code.
 */
package com.evnomex.game;

import android.graphics.Typeface;

import com.evnomex.data.BlacklistStore;
import com.evnomex.data.MailBox;
import com.evnomex.data.WorldData;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.CitySyncInfo;
import com.evnomex.proto.CitySyncInfoBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.timer.TimerManager;

import engine.math.CityMarker;

public class GameManager 
{

	private TechList mapData;
	private PlayerInfo stringData;
	private CityInfo itemData;
	private GoodsManager resourceData;

	public ApplyList buildingInfo;
	public QueueList guideHandler;
	public QueueList queueList;

	public Typeface typeface;

	public TaskManager taskInfo;
	
	private  CityData friendInfo;
	public EventManager chatInfo;
	public ItemManager tradeInfo;
	public ResourceStore marchInfo;
	
	
	private SpeedupManager shopInfo;
	/**
	 * Both are mutable markers that the getters below return directly, so callers holding one see
	 * later setScreenSize and setMapOffset updates through the same object.
	 */
	private CityMarker screenSize    = new CityMarker(0.0F, 0.0F);
	private CityMarker mapOffset     = new CityMarker(0.0F, 0.0F);
	private MailBox titleInfo;
	private MailBox descInfo;
	private MailBox costInfo;
	private MailBox timeInfo;
	public 	ChatMessageList nameData;
	public 	ChatMessageList descData;
	public	ChatMessageList extraData;
	public 	BlacklistStore  soldierData;
	public	 WorldData worldData;
	
	private TimerManager statsInfo;
	
	public ResearchList researchInfo;
	
    public GoodsListManager flagInfo;

    public ItemDef cityInfo;

    public ArmyManager cityNameInfo;

    public  UnionTech heroInfo;

    public UnitManager armyInfo;

    public ArmyStorage armyStorage;

    public SpeedInfo speedInfo;
	
	/**
	 * The one shared manager. It is null until the first getInstance() call and becomes null again
	 * after reset().
	 */
	private static GameManager instance = null;
	
	/**
	 * Private, so getInstance() is the only way to obtain a manager.
	 */
	private GameManager()
	{
		
	}
	
	/**
	 * Creates the manager on first use and returns that same object on every later call until
	 * reset() clears it.
	 */
	public static GameManager getInstance() 
	{
	  if (instance == null) 
	  {
		  instance = new GameManager();
	  }
	  return instance;
    }
	
	/**
	 * Lazily creates the ItemDef kept in the cityInfo field; repeated calls return that same
	 * object.
	 */
	public ItemDef getUnionInfo(){
		if(cityInfo == null){
			cityInfo = new ItemDef();
		}
		return cityInfo;
	}
	
	public ArmyManager getArmyManager(){
		if(cityNameInfo == null){
			cityNameInfo = new ArmyManager();
		}
		return cityNameInfo;
	}
	
    public UnionTech getUnionTech(){
        if(heroInfo == null){
            heroInfo = new UnionTech();
        }
        return heroInfo;
    }

    public UnitManager getUnitManager(){
        if(armyInfo == null){
            armyInfo = new UnitManager();
        }
        return armyInfo;
    }
    
    public ResourceStore getResourceStore(){
    	if(marchInfo == null){
    		marchInfo = new ResourceStore();
    	}
    	return marchInfo;
    }

    /**
     * Returns the armyStorage field, not tradeInfo. Likewise getItemManager, getEventManager and
     * getTaskManager return tradeInfo, chatInfo and taskInfo.
     */
    public ArmyStorage getArmyStorage(){
        if(armyStorage == null){
            armyStorage = new ArmyStorage();
        }
        return armyStorage;
    }
 
    public ItemManager getItemManager(){
    	if(tradeInfo == null){
    		tradeInfo = new ItemManager();
    	}
    	return tradeInfo;
    }
    
    public EventManager getEventManager(){
    	if(chatInfo == null){
    		chatInfo = new EventManager();
    	}
    	return chatInfo;
    }
    
    
    public TaskManager getTaskManager(){
    	if(taskInfo == null){
    		taskInfo = new TaskManager();
    	}
    	return taskInfo;    	
    	
    }
    
     public ResearchList getResearchList()
     {
    	 if(researchInfo == null)
    	 {
    		 researchInfo = new ResearchList();
    	 }    	
    	 return researchInfo;    	 
     }	
	
    /**
     * Reads the city id through getInstance(), so it targets the current singleton even when
     * called on an instance that reset() has dropped.
     */
    public void sendSyncRequest(){
        CityData cityInfo = GameManager.getInstance().getCityData();
        CitySyncInfoBuilder syncInfo = CitySyncInfo.newBuilder();
        MessageBuilder message = MessageBuilderFactory.newBuilder();
        message.setType(RequestType.SYNC_STH);
        // The city id from the shared CityData is the only per-player value placed in the request;
        // every other field is fixed.
        syncInfo.setSeed(cityInfo.id);
        syncInfo.setMessage(message);
        syncInfo.setFlagF(true);
        syncInfo.setFlagE(true);
        syncInfo.setFlagB(true);
        syncInfo.setFlagA(true);
        syncInfo.setFlagD(true);
        // Sends the built request through MessageSender with packet code 82.
        MessageSender.sendPacket(syncInfo.build(), 82);
    }
    
	public void setScreenSize(int width, int height)
	{
		screenSize.set(width, height);
	}
	
	public void setTypeface(Typeface typeface) {
		this.typeface = typeface;
	}

	/**
	 * Timers are cancelled only if a TimerManager was ever created here, and getTimerManager() is
	 * the only place that creates one.
	 */
	public void reset() 
	{
		if (statsInfo != null)
			statsInfo.cancelAll();
		// Drops the singleton instead of clearing fields. The next getInstance() returns a new
		// manager whose getters recreate and reload everything, while code still holding this
		// object keeps the old state.
		instance = null;
	}

	public void setMapOffset(int x, int y)
	{
		mapOffset.set(x, y);
	}
	public Typeface getTypeface() {
		return typeface;
	}
	
	public CityMarker getScreenSize()
	{
		return screenSize;
	}
	
	public CityMarker getMapOffset()
	{
		return mapOffset;
	}
	
	/**
	 * Loaded once from LocalStore slot 0 for the current player id, then cached without rereading.
	 * Reads stringData directly, so getPlayerInfo() must have run first.
	 */
	public MailBox getTitleInfo(){
		if(titleInfo == null)
        {
			titleInfo = new MailBox();
			titleInfo.setKey(ChatStorage.getMailKey(stringData.playerId, 0));
			String title = ChatStorage.readMailBox(stringData.playerId, 0);
			titleInfo.setValue(title);
        }
		return titleInfo;
	}
	
	/**
	 * Same load-once pattern as getTitleInfo, using ChatStorage slot 1 for this player.
	 */
	public MailBox getDescInfo(){
		if(descInfo == null)
        {
			descInfo = new MailBox();
			descInfo.setKey(ChatStorage.getMailKey(stringData.playerId, 1));
			String desp = ChatStorage.readMailBox(stringData.playerId, 1);
			descInfo.setValue(desp);
        }
		return descInfo;
	}
	
	/**
	 * Same load-once pattern, using ChatStorage slot 2.
	 */
	public MailBox getCostInfo(){
		if(costInfo == null)
        {
			costInfo = new MailBox();
			costInfo.setKey(ChatStorage.getMailKey(stringData.playerId, 2));
			String cost = ChatStorage.readMailBox(stringData.playerId, 2);
			costInfo.setValue(cost);
        }
		return costInfo;
	}
	
	/**
	 * Same load-once pattern, using ChatStorage slot 3.
	 */
	public MailBox getTimeInfo(){
		if(timeInfo == null)
        {
			timeInfo = new MailBox();
			timeInfo.setKey(ChatStorage.getMailKey(stringData.playerId, 3));
			String time = ChatStorage.readMailBox(stringData.playerId, 3);
			timeInfo.setValue(time);
        }
		return timeInfo;
	}

	
	/**
	 * Parsed once from the player's stored text by ChatMessageList.setValue, which skips damaged
	 * lines. Later edits go only to the cached list; nothing in this class writes them back.
	 */
	public ChatMessageList getNameData(){
		if(nameData == null)
        {
			nameData = new ChatMessageList();
			String items = ChatStorage.readNameData(stringData.playerId);
			nameData.setValue(items);
        }
		return nameData;
	}
	
	/**
	 * Same load-once pattern as getNameData, reading the description text for this player.
	 */
	public ChatMessageList getDescData(){
        if(descData == null)
        {
            descData = new ChatMessageList();
            String items = ChatStorage.readDescData(stringData.playerId);
            descData.setValue(items);
        }
        return descData;
    }

	/**
	 * Same load-once pattern, reading the extra message text for this player.
	 */
	public ChatMessageList getExtraData(){
        if(extraData == null)
        {
            extraData = new ChatMessageList();
            String items = ChatStorage.readExtraData(stringData.playerId);
            extraData.setValue(items);
        }
        return extraData;
    }
	
	/**
	 * Loads the blacklist store once from this player's stored text, then returns the cached
	 * object.
	 */
	public BlacklistStore getBlacklistStore(){
        if(soldierData == null)
        {
            soldierData = new BlacklistStore();
            String items = ChatStorage.readSoldierData(stringData.playerId);
            soldierData.setValue(items);
        }
        return soldierData;
    }
		

	/**
	 * Unlike the message lists, this store is given its storage key before its value is loaded.
	 */
	public WorldData getWorldData(){
        if(worldData == null)
        {
            worldData = new WorldData();
            worldData.setKey(ChatStorage.getKey(stringData.playerId));
            String items = ChatStorage.readWorldData(stringData.playerId);
            worldData.setValue(items);
        }
        return worldData;
    }

    /**
     * The only code that creates statsInfo, which reset() checks before cancelling timers.
     */
    public TimerManager getTimerManager(){
        if(statsInfo == null){
            statsInfo = new TimerManager();
        }
        return statsInfo;
    }
    
   public SpeedupManager getSpeedupManager()
   {
	   if(shopInfo == null)
		   shopInfo = new SpeedupManager();
	    return shopInfo;
   }
	
    /**
     * Creates the CityData that sendSyncRequest reads its city id from.
     */
    public CityData getCityData()
    {
    	if(  	friendInfo  == null)
    		friendInfo  = new CityData();
    	return friendInfo;
    }
    
	public TechList getTechList()
	{
		if(mapData == null)
			mapData = new TechList();
		return mapData;
	}

	/**
	 * Creates the PlayerInfo whose playerId keys every ChatStorage read above.
	 */
	public PlayerInfo getPlayerInfo()
	{
		if(stringData == null)
			stringData = new PlayerInfo();
		return stringData;
	}

	public CityInfo getItemData()
	{
		if(itemData == null)
			itemData = new CityInfo();
		return itemData;
	}

	public GoodsManager getGoodsManager()
	{
		if(resourceData == null)
			resourceData = new GoodsManager();
		return resourceData;
	}

	public ApplyList getApplyList()
	{
		if(buildingInfo == null)
			buildingInfo = new ApplyList();
		return buildingInfo;
	}

	/**
	 * Returns guideHandler, a QueueList separate from the one that getQueueList() returns.
	 */
	public QueueList getStateInfo()
	{
		if(  	guideHandler  == null)
			guideHandler  = new QueueList();
		return guideHandler;
	}

	public QueueList getQueueList()
	{
		if(queueList == null)
		{
			queueList = new QueueList();
		}
		return queueList;
	}

	public SpeedInfo getSpeedInfo(){
        if(speedInfo == null){
            speedInfo = new SpeedInfo();
        }
        return speedInfo;
    }
	
	public GoodsListManager getGoodsListManager(){
        if(flagInfo == null){
            flagInfo = new GoodsListManager();
        }
        return flagInfo;
    }

    
}
