/*
 * Keeps one shared ResourceLoader and groups image requests into sets for the battle, city,
 * resource map, world map, union, transcript and control screens. Each load method builds
 * LoadOptions and requests a fixed list of drawables under string keys. Every load method except
 * loadControlSprites then calls finishLoading. A matching unload method releases the same keys, so
 * callers that fetch images through getCache by key must keep load and unload calls paired. Some
 * keys, such as bat_bg, w_border, w_btmenubg and f_waracts, are requested by more than one set and
 * released by each unload method that covers them.
 */
package com.evnomex.data;

import engine.assets.LoginCallback;
import engine.assets.ResourceLoader;
import engine.assets.params.LoadOptions;
import engine.graphics.ImageResource;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.data.config.ItemTable;
import com.evnomex.game.ChatState;
import com.evnomex.game.ChatStorage;
import com.evnomex.newfunction.ColorUtils;
import com.evnomex_8849.hszg.R;

/**
 * The keys used here form one flat namespace inside the single loader, so two sets that use the
 * same string are working on the same entry.
 */
public class ImageRegistry
{
	/**
	 * Created lazily by getInstance and never reset here; clearCache empties the loader but keeps
	 * this instance and its loader.
	 */
	private static ImageRegistry instance = null;
	//缓存
    private ResourceLoader cache = null;
    
    /**
     * Private so that the only way to reach the loader is through getInstance; the loader is
     * created once, here, and lives as long as the instance.
     */
    private ImageRegistry()
    {
    	cache = new ResourceLoader();
    }
      
    /**
     * Builds the registry on the first call and returns that same object afterwards. The null
     * check and assignment are not guarded, so the first call should happen before several threads
     * can reach this method at once.
     */
    public static ImageRegistry getInstance()
    {
    	if(instance == null)
    	{
    		instance = new ImageRegistry();
    	}
    	return instance;
    }
    
    /**
     * Requests the battle set with both portraits taken from the fixed ubatface_attack and
     * ubatface_defence drawables and the background always bat_wilder. unloadEnemyBattleSprites
     * releases exactly these keys. The scale argument goes unchanged into every request in this
     * method.
     */
    public void loadBattleSprites(float scale){
        // One options object is reused for every request below, so all of them share the same
        // source and scale values.
        LoadOptions options = new LoadOptions();
        options.source = null;
        // Caller-supplied scale; unlike loadControlSprites and loadWorldMapSprites, this method
        // derives nothing from the screen size.
        options.scale = scale;
        
        // Uses the same bat_bg key that loadBattleDefenseSprites fills with a drawable chosen by
        // transcript type, so whichever battle set was requested last decides what this key refers
        // to.
        cache.load("bat_bg", null, R.drawable.bat_wilder, ImageResource.class, options);
        //攻方脸像
        cache.load("ubatface_attack", null, R.drawable.ubatface_attack, ImageResource.class, options);
        //守方脸像
        cache.load("ubatface_defence", null, R.drawable.ubatface_defence, ImageResource.class, options);
        // From here to the end, the key list matches the shared block in loadBattleDefenseSprites
        // one for one, so a change to the unit sprites has to be made in both places and in both
        // battle unload methods.
        cache.load("bat_player1", null, R.drawable.bat_player1, ImageResource.class, options);
        cache.load("bat_player2", null, R.drawable.bat_player2, ImageResource.class, options);
        cache.load("bat_pane", null, R.drawable.bat_pane, ImageResource.class, options);
        //步兵
        cache.load("bat_footman1", null, R.drawable.bat_footman1, ImageResource.class, options);
        cache.load("bat_footman1_move", null, R.drawable.bat_footman1_move, ImageResource.class, options);
        cache.load("bat_footman2", null, R.drawable.bat_footman2, ImageResource.class, options);
        cache.load("bat_footman2_move", null, R.drawable.bat_footman2_move, ImageResource.class, options);
        cache.load("bat_footman_atk_send", null, R.drawable.bat_footman_atk_send, ImageResource.class, options);
        cache.load("bat_footman_atk_suffer", null, R.drawable.bat_footman_atk_suffer, ImageResource.class, options);
        // Each troop type has seven entries: two standing frames, two move frames, and the
        // atk_send, atk_suffer and baoji frames; the arrow tower and trap groups below have fewer.
        cache.load("bat_footman_baoji", null, R.drawable.bat_footman_baoji, ImageResource.class, options);
        //骑兵
        cache.load("bat_cavalry1", null, R.drawable.bat_cavalry1, ImageResource.class, options);
        cache.load("bat_cavalry1_move", null, R.drawable.bat_cavalry1_move, ImageResource.class, options);
        cache.load("bat_cavalry2", null, R.drawable.bat_cavalry2, ImageResource.class, options);
        cache.load("bat_cavalry2_move", null, R.drawable.bat_cavalry2_move, ImageResource.class, options);
        cache.load("bat_cavalry_atk_send", null, R.drawable.bat_cavalry_atk_send, ImageResource.class, options);
        cache.load("bat_cavalry_atk_suffer", null, R.drawable.bat_cavalry_atk_suffer, ImageResource.class, options);
        cache.load("bat_cavalry_baoji", null, R.drawable.bat_cavalry_baoji, ImageResource.class, options);
        //弓兵
        cache.load("bat_archer1", null, R.drawable.bat_archer1, ImageResource.class, options);
        cache.load("bat_archer1_move", null, R.drawable.bat_archer1_move, ImageResource.class, options);
        cache.load("bat_archer2", null, R.drawable.bat_archer2, ImageResource.class, options);
        cache.load("bat_archer2_move", null, R.drawable.bat_archer2_move, ImageResource.class, options);
        cache.load("bat_archer_atk_send", null, R.drawable.bat_archer_atk_send, ImageResource.class, options);
        cache.load("bat_archer_atk_suffer", null, R.drawable.bat_archer_atk_suffer, ImageResource.class, options);
        cache.load("bat_archer_baoji", null, R.drawable.bat_archer_baoji, ImageResource.class, options);
        //战车
        cache.load("bat_chariot1", null, R.drawable.bat_chariot1, ImageResource.class, options);
        cache.load("bat_chariot1_move", null, R.drawable.bat_chariot1_move, ImageResource.class, options);
        cache.load("bat_chariot2", null, R.drawable.bat_chariot2, ImageResource.class, options);
        cache.load("bat_chariot2_move", null, R.drawable.bat_chariot2_move, ImageResource.class, options);
        cache.load("bat_chariot_atk_send", null, R.drawable.bat_chariot_atk_send, ImageResource.class, options);
        cache.load("bat_chariot_atk_suffer", null, R.drawable.bat_chariot_atk_suffer, ImageResource.class, options);
        cache.load("bat_chariot_baoji", null, R.drawable.bat_chariot_baoji, ImageResource.class, options);
        //箭塔
        cache.load("bat_arrowtower", null, R.drawable.bat_arrowtower, ImageResource.class, options);
        cache.load("bat_arrowtower_atk_send", null, R.drawable.bat_arrowtower_atk_send, ImageResource.class, options);
        cache.load("bat_arrowtower_atk_suffer", null, R.drawable.bat_arrowtower_atk_suffer, ImageResource.class, options);
        //陷阱
        cache.load("bat_trap", null, R.drawable.bat_trap, ImageResource.class, options);
        cache.load("bat_trap_atk", null, R.drawable.bat_trap_atk, ImageResource.class, options);
        //文字
        cache.load("bat_word_qianjin", null, R.drawable.bat_word_qianjin, ImageResource.class, options);
        cache.load("bat_word_baoji", null, R.drawable.bat_word_baoji, ImageResource.class, options);
        cache.load("bat_word_fanji", null, R.drawable.bat_word_fanji, ImageResource.class, options);
        cache.load("bat_word_shan", null, R.drawable.bat_word_shan, ImageResource.class, options);
        // bat_shan is requested separately from bat_word_shan, and both keys are released by both
        // battle unload methods.
        cache.load("bat_shan", null, R.drawable.bat_shan, ImageResource.class, options);

        // Called once, after every battle key above has been requested.
        cache.finishLoading();
    }
    
    /**
     * Requests the in-city set. faceType picks the portrait stored under hero_face: 1 selects
     * face_powerful, 2 selects face_yyah, 3 selects face_wisdom and 4 selects face_purity. No
     * other value requests hero_face at all, so with faceType 0 the key is left as whatever an
     * earlier call put there. No unload method in this class releases these keys; only clearCache
     * removes them.
     */
    public void loadCitySprites(int faceType)
    {
        // No scale is set on these options, unlike the battle and world map tile requests.
        LoadOptions options = new LoadOptions();
        options.source = null;
        //忠臣的头像
        if(1 == faceType)
        {
        	// The branches test 1, 3, 2, 4 in that order. They are mutually exclusive, so the
        	// order has no effect on which drawable is chosen.
        	cache.load("hero_face", null, R.drawable.face_powerful, ImageResource.class, options);
        }
        else if(3 == faceType)
        {
        	cache.load("hero_face", null, R.drawable.face_wisdom, ImageResource.class, options);
        }
        else if(2 == faceType)
        {
        	cache.load("hero_face", null, R.drawable.face_yyah, ImageResource.class, options);
        }
        else if(4 == faceType)
        {
        	cache.load("hero_face", null, R.drawable.face_purity, ImageResource.class, options);
        }
        //头像边框
        cache.load("city_faceborder", null, R.drawable.city_faceborder, ImageResource.class, options);
        // These two border keys are requested next to city_faceborder as a group, and all three
        // are referenced only by key from this method.
        cache.load("city_resleftborder", null, R.drawable.city_resleftborder, ImageResource.class, options);
        cache.load("city_resrightborder", null, R.drawable.city_resrightborder, ImageResource.class, options);

        //资源图标
        cache.load("city_wood", null, R.drawable.city_wood, ImageResource.class, options);
        // Each resource icon gets its own city_ key, separate from the reswood-style keys
        // requested by loadMapResources, so unloading the map resources leaves these in place.
        cache.load("city_stone", null, R.drawable.city_stone, ImageResource.class, options);
        cache.load("city_ironore", null, R.drawable.city_ironore, ImageResource.class, options);
        cache.load("city_grain", null, R.drawable.city_grain, ImageResource.class, options);
        cache.load("city_population", null, R.drawable.city_population, ImageResource.class, options);
        cache.load("city_money", null, R.drawable.city_money, ImageResource.class, options);
        cache.load("city_gold", null, R.drawable.city_gold, ImageResource.class, options);
        
        //坐标框
        cache.load("city_coordinfo", null, R.drawable.city_coordinfo, ImageResource.class, options);
        // buildingtag has no city_ prefix even though it belongs to this set; callers must use the
        // key exactly as written.
        cache.load("buildingtag", null, R.drawable.buildingtag, ImageResource.class, options);
        //城内底部菜单栏
        cache.load("menu_bottom", null, R.drawable.menu_bottom, ImageResource.class, options);
        //底部菜单按钮
        cache.load("menu_mapnonf", null, R.drawable.menu_mapnonf, ImageResource.class, options);
        // The nonf keys are the normal button images; menu_chatrcvn, menu_mailrcvn and menu_taskf
        // below are separate keys for alternate states of some of the same buttons.
        cache.load("menu_chatnonf", null, R.drawable.menu_chatnonf, ImageResource.class, options);
        cache.load("menu_tasknonf", null, R.drawable.menu_tasknonf, ImageResource.class, options);
        cache.load("menu_unionnonf", null, R.drawable.menu_unionnonf, ImageResource.class, options);
        cache.load("menu_rankingnonf", null, R.drawable.menu_rankingnonf, ImageResource.class, options);
        cache.load("menu_actionnonf", null, R.drawable.menu_actionnonf, ImageResource.class, options);
        cache.load("menu_treasurenonf", null, R.drawable.menu_treasurenonf, ImageResource.class, options);
        cache.load("menu_citynonf", null, R.drawable.menu_citynonf, ImageResource.class, options);
        cache.load("menu_mailnonf", null, R.drawable.menu_mailnonf, ImageResource.class, options);
        cache.load("menu_shopnonf", null, R.drawable.menu_shopnonf, ImageResource.class, options);
        cache.load("menu_sysnonf", null, R.drawable.menu_sysnonf, ImageResource.class, options);
        // Stored as separate keys, so a caller switches a button's image by looking up a different
        // key rather than by reloading.
        cache.load("menu_chatrcvn", null, R.drawable.menu_chatrcvn, ImageResource.class, options);  
        cache.load("menu_mailrcvn", null, R.drawable.menu_mailrcvn, ImageResource.class, options);  
        cache.load("menu_taskf", null, R.drawable.menu_taskf, ImageResource.class, options);
        //人物升级进度条
        cache.load("peerupnf", null, R.drawable.peerupnf, ImageResource.class, options);
        // peerupnf and peerupf are two separate entries for the same bar, both requested here.
        cache.load("peerupf", null, R.drawable.peerupf, ImageResource.class, options);
        
        //城市加载地图
        cache.load("city_map", null, R.drawable.city_map, ImageResource.class, options);
        
        //兵营
        cache.load("barracks", null, R.drawable.barracks, ImageResource.class, options);
        //采石场
        cache.load("quarry", null, R.drawable.quarry, ImageResource.class, options);
        //储存库
        cache.load("storage", null, R.drawable.storage, ImageResource.class, options);
        //地窖
        cache.load("cellarage", null, R.drawable.cellarage, ImageResource.class, options);
        //箭塔
        cache.load("arrowtower", null, R.drawable.arrowtower, ImageResource.class, options);
        //市场
        cache.load("market", null, R.drawable.market, ImageResource.class, options);
        //住宅
        cache.load("dwellings", null, R.drawable.dwellings, ImageResource.class, options);
        //伐木场
        cache.load("timbermill", null, R.drawable.timbermill, ImageResource.class, options);
        //麦田
        cache.load("farmland", null, R.drawable.farmland, ImageResource.class, options);
        //寒冰塔
        cache.load("aocl", null, R.drawable.aocl, ImageResource.class, options);
        //陷阱
        cache.load("trap", null, R.drawable.trap, ImageResource.class, options);
        //冶炼场
        cache.load("smeltery", null, R.drawable.smeltery, ImageResource.class, options);
        //隐藏暗门
        cache.load("hiddendoor", null, R.drawable.hiddendoor, ImageResource.class, options);
        
        //未开放的功能
        cache.load("stamp_nonfreewar", null, R.drawable.stamp_nonfreewar, ImageResource.class, options);
        // Four stamp keys come in pairs, freewar and nonfreewar, vip and nonvip, and all four are
        // requested at once, so no network state is needed to pick one at load time.
        cache.load("stamp_freewar", null, R.drawable.stamp_freewar, ImageResource.class, options);      
        cache.load("stamp_nonvip", null, R.drawable.stamp_nonvip, ImageResource.class, options);   
        cache.load("stamp_vip", null, R.drawable.stamp_vip, ImageResource.class, options);   
        
        //特效
        cache.load("f_waterfall", null, R.drawable.f_waterfall, ImageResource.class, options);   
        // Effect images use the f_ prefix; the key f_soliderleft is spelled as written and must be
        // used that way by callers.
        cache.load("f_flare", null, R.drawable.f_flare, ImageResource.class, options);   
        cache.load("f_stove", null, R.drawable.f_stove, ImageResource.class, options);   
        cache.load("f_smoke", null, R.drawable.f_smoke, ImageResource.class, options);
        cache.load("f_geezertop", null, R.drawable.f_geezertop, ImageResource.class, options);
        cache.load("f_geezerbottom", null, R.drawable.f_geezerbottom, ImageResource.class, options);
        cache.load("f_soldierright", null, R.drawable.f_soldierright, ImageResource.class, options);
        cache.load("f_soliderleft", null, R.drawable.f_soliderleft, ImageResource.class, options);
        
        //庭院装饰
        cache.load("garden1", null, R.drawable.garden1, ImageResource.class, options);
        // garden1 and garden2 are two independent keys with no numbering scheme beyond these two
        // entries.
        cache.load("garden2", null, R.drawable.garden2, ImageResource.class, options);  
        
        //活动
        cache.load("activities", null, R.drawable.activities, ImageResource.class, options);  
        // Each entry in this group uses the same name for its key and its drawable, so it can be
        // looked up directly by that name.
        cache.load("recharge", null, R.drawable.recharge, ImageResource.class, options);  
        cache.load("time_gift", null, R.drawable.time_gift, ImageResource.class, options);  
        cache.load("money_tree", null, R.drawable.money_tree, ImageResource.class, options); 
        
        //打开关闭
        cache.load("menu_open", null, R.drawable.menu_opennonf, ImageResource.class, options);
        // These keys drop the nonf suffix that the drawable names carry, so callers ask for
        // menu_open and menu_close, not the drawable names; menu_transcript and menu_makeeqt below
        // follow the same pattern.
        cache.load("menu_close", null, R.drawable.menu_closenonf, ImageResource.class, options);  
        
        //战役传送
        cache.load("menu_transcript", null, R.drawable.menu_transcriptnonf, ImageResource.class, options);
        //合成装备
        cache.load("menu_makeeqt", null, R.drawable.menu_makeeqtnonf, ImageResource.class, options);
        
        //副本入口
        cache.load("firstr_entry", null, R.drawable.firstr_entry, ImageResource.class, options);
        //养成
        cache.load("time_manage", null, R.drawable.time_manage, ImageResource.class, options);
        
        // Called once, after all city keys are requested, including hero_face when faceType was 1
        // to 4.
        cache.finishLoading();
    }
    
    /**
     * Requests the four resource tiles and then one image per entry of the item table. Each item
     * is keyed by the part of its icon string before the first dot, so an icon such as sword.png
     * is stored under the key sword. unloadMapResources derives the keys the same way, so the two
     * methods must keep this rule in step.
     */
    public void loadMapResources(int type, int level)
    {
    	// The per-item path is this cache directory plus a slash plus the item's imagePath; for
    	// imagePath items/a.png the result is the cache path followed by /items/a.png.
    	String path = ChatStorage.getCachePath() + "/";
    	// The same call with the same argument is made in unloadMapResources, so both methods walk
    	// the same table.
    	ItemTable tb = ConfigManager.getInstance().getItemTable(false);
        // These options carry level and type, and they are used only for the item images inside
        // the loop, not for the four tiles below.
        LoadOptions options = new LoadOptions();
        options.source = null;
        options.level = level;
        options.type = type;
                
        // The four resource tiles are requested with null options, so they get neither the level,
        // the type nor a scale from this method.
        cache.load("reswood", null, R.drawable.res_wood1, ImageResource.class, null);
        cache.load("resiron", null, R.drawable.res_iron1, ImageResource.class, null);
        cache.load("resstone", null, R.drawable.res_stone1, ImageResource.class, null);
        cache.load("resgrain", null, R.drawable.res_grain1, ImageResource.class, null);

        // One try wraps the whole loop. An exception on any item stops the remaining items from
        // being requested, but finishLoading below still runs because it sits after the catch.
        try {
	        for(int i = 0; i < tb.size(); i++)
	        {
	        	// Items are read by index from 0 up to size minus one, so an empty table requests
	        	// no item images and goes straight to finishLoading.
	        	ItemConfig itemConfig = tb.get(i);
	        	// The dot is escaped because split takes a regular expression. A null icon throws
	        	// here, and the outer catch then ends the loop.
	        	String[] keys = itemConfig.icon.split("\\.");
	        	// If the icon has no dot, split returns the whole string, so the key becomes the
	        	// full icon value.
	        	String id = keys[0];
	        	// This is the only load call in the class that passes a non-null second argument;
	        	// every other call passes null there.
	        	String key = path + itemConfig.imagePath;
				// Stays 0 if the lookup below throws, and that 0 is still passed into the load
				// call for this item.
				int resId = 0;
				try
				{
					// A failed lookup is caught here, inside the loop, so one bad id does not end
					// the loop; only failures outside this inner try reach the outer catch.
					resId = ColorUtils.getDrawableId(id);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
	        	
		        // Each item uses the same options object, so every item image carries the level
		        // and type given to this method.
		        cache.load(id, key, resId, ImageResource.class, options);
	        }
    	}
    	catch (Exception e) {
    		e.printStackTrace();
		}
        // Runs even when the loop was cut short, so the resource tiles and any items requested
        // before the failure still reach finishLoading.
        cache.finishLoading();
    }
    
    /**
     * Requests the battle set with background and portraits chosen from the arguments;
     * unloadBattleSprites releases exactly these keys. When transcriptId is negative,
     * transcriptType chooses: 6 gives the mountfort background and portrait, 7 or 8 gives the city
     * background with a portrait from defenseFaceType, and any other value gives the wilder pair.
     * A transcriptId of 0 or more ignores both transcriptType and defenseFaceType and uses the
     * mountfort background with the transcript portrait.
     */
    public void loadBattleDefenseSprites(int transcriptType, int atkFaceType, int defenseFaceType, int transcriptId, float scale){
        LoadOptions options = new LoadOptions();
        options.source = null;
        options.scale = scale;
        
        //根据的背景和防守方的脸像
        if(transcriptId < 0)
        {
	        // Example: transcriptId -1 and transcriptType 6 requests bat_mountfort under bat_bg
	        // and batface_mfort under defense_face.
	        if(6 == transcriptType)
	        {
	        	cache.load("bat_bg", null, R.drawable.bat_mountfort, ImageResource.class, options);
		        cache.load("defense_face", null, R.drawable.batface_mfort, ImageResource.class, options);
	        }
	        //根据城市类型，换守城方脸象
	        else if((7 == transcriptType) || (8 == transcriptType))
	        {
	        	// Example: transcriptId -1, transcriptType 8 and defenseFaceType 3 requests
	        	// bat_city under bat_bg and batface_wisdom under defense_face.
	        	cache.load("bat_bg", null, R.drawable.bat_city, ImageResource.class, options);
	        	//忠臣的头像
	            if(1 == defenseFaceType)
	            {
	            	// The value-to-portrait mapping is the same as for hero_face in
	            	// loadCitySprites (1 power, 2 yyah, 3 wisdom, 4 purity), but it uses the
	            	// batface drawables.
	            	cache.load("defense_face", null, R.drawable.batface_power, ImageResource.class, options);
	            }
	            else if(3 == defenseFaceType)
	            {
	            	cache.load("defense_face", null, R.drawable.batface_wisdom, ImageResource.class, options);
	            }
	            else if(2 == defenseFaceType)
	            {
	            	cache.load("defense_face", null, R.drawable.batface_yyah, ImageResource.class, options);
	            }
	            else if(4 == defenseFaceType)
	            {
	            	cache.load("defense_face", null, R.drawable.batface_purity, ImageResource.class, options);
	            }
	            else //默认
	            {
	            	// Any defenseFaceType other than 1 to 4, such as 0 or 9, falls back to
	            	// batface_power, so defense_face is always set on this branch.
	            	cache.load("defense_face", null, R.drawable.batface_power, ImageResource.class, options);
	            }
	        }
	        else     //默认
	        {
	        	// Reached for transcriptType values other than 6, 7 and 8, for example 0, whenever
	        	// transcriptId is negative.
	        	cache.load("bat_bg", null, R.drawable.bat_wilder, ImageResource.class, options);
		        cache.load("defense_face", null, R.drawable.batface_wilder, ImageResource.class, options);
	        }
        }
        else//根据的Id来确定脸象和背景
        {
        	// Background and portrait here depend only on transcriptId being 0 or more; its exact
        	// value is not used.
        	cache.load("bat_bg", null, R.drawable.bat_mountfort, ImageResource.class, options);
	        cache.load("defense_face", null, R.drawable.batface_transcript, ImageResource.class, options);
        }
        
        //---------------------------------------------------------------------------------------
        //攻击方的图像
        //忠臣的头像
        if(1 == atkFaceType)
        {
        	// atk_face is chosen independently of the defense side and of transcriptId, with the
        	// same 1 to 4 mapping.
        	cache.load("atk_face", null, R.drawable.batface_power, ImageResource.class, options);
        }
        else if(3 == atkFaceType)
        {
        	cache.load("atk_face", null, R.drawable.batface_wisdom, ImageResource.class, options);
        }
        else if(2 == atkFaceType)
        {
        	cache.load("atk_face", null, R.drawable.batface_yyah, ImageResource.class, options);
        }
        else if(4 == atkFaceType)
        {
        	cache.load("atk_face", null, R.drawable.batface_purity, ImageResource.class, options);
        }
        else //默认
        {
        	// The default makes sure atk_face is always requested; unlike hero_face in
        	// loadCitySprites, an out-of-range type still fills the key.
        	cache.load("atk_face", null, R.drawable.batface_power, ImageResource.class, options);
        }
        
        // Identical to the shared unit block in loadBattleSprites, so both battle sets refer to
        // the same keys for every unit and word image.
        cache.load("bat_player1", null, R.drawable.bat_player1, ImageResource.class, options);
        cache.load("bat_player2", null, R.drawable.bat_player2, ImageResource.class, options);
        cache.load("bat_pane", null, R.drawable.bat_pane, ImageResource.class, options);
        //步兵
        cache.load("bat_footman1", null, R.drawable.bat_footman1, ImageResource.class, options);
        cache.load("bat_footman1_move", null, R.drawable.bat_footman1_move, ImageResource.class, options);
        cache.load("bat_footman2", null, R.drawable.bat_footman2, ImageResource.class, options);
        cache.load("bat_footman2_move", null, R.drawable.bat_footman2_move, ImageResource.class, options);
        cache.load("bat_footman_atk_send", null, R.drawable.bat_footman_atk_send, ImageResource.class, options);
        cache.load("bat_footman_atk_suffer", null, R.drawable.bat_footman_atk_suffer, ImageResource.class, options);
        cache.load("bat_footman_baoji", null, R.drawable.bat_footman_baoji, ImageResource.class, options);
        //骑兵
        cache.load("bat_cavalry1", null, R.drawable.bat_cavalry1, ImageResource.class, options);
        cache.load("bat_cavalry1_move", null, R.drawable.bat_cavalry1_move, ImageResource.class, options);
        cache.load("bat_cavalry2", null, R.drawable.bat_cavalry2, ImageResource.class, options);
        cache.load("bat_cavalry2_move", null, R.drawable.bat_cavalry2_move, ImageResource.class, options);
        cache.load("bat_cavalry_atk_send", null, R.drawable.bat_cavalry_atk_send, ImageResource.class, options);
        cache.load("bat_cavalry_atk_suffer", null, R.drawable.bat_cavalry_atk_suffer, ImageResource.class, options);
        cache.load("bat_cavalry_baoji", null, R.drawable.bat_cavalry_baoji, ImageResource.class, options);
        //弓兵
        cache.load("bat_archer1", null, R.drawable.bat_archer1, ImageResource.class, options);
        cache.load("bat_archer1_move", null, R.drawable.bat_archer1_move, ImageResource.class, options);
        cache.load("bat_archer2", null, R.drawable.bat_archer2, ImageResource.class, options);
        cache.load("bat_archer2_move", null, R.drawable.bat_archer2_move, ImageResource.class, options);
        cache.load("bat_archer_atk_send", null, R.drawable.bat_archer_atk_send, ImageResource.class, options);
        cache.load("bat_archer_atk_suffer", null, R.drawable.bat_archer_atk_suffer, ImageResource.class, options);
        cache.load("bat_archer_baoji", null, R.drawable.bat_archer_baoji, ImageResource.class, options);
        //战车
        cache.load("bat_chariot1", null, R.drawable.bat_chariot1, ImageResource.class, options);
        cache.load("bat_chariot1_move", null, R.drawable.bat_chariot1_move, ImageResource.class, options);
        cache.load("bat_chariot2", null, R.drawable.bat_chariot2, ImageResource.class, options);
        cache.load("bat_chariot2_move", null, R.drawable.bat_chariot2_move, ImageResource.class, options);
        cache.load("bat_chariot_atk_send", null, R.drawable.bat_chariot_atk_send, ImageResource.class, options);
        cache.load("bat_chariot_atk_suffer", null, R.drawable.bat_chariot_atk_suffer, ImageResource.class, options);
        cache.load("bat_chariot_baoji", null, R.drawable.bat_chariot_baoji, ImageResource.class, options);
        //箭塔
        cache.load("bat_arrowtower", null, R.drawable.bat_arrowtower, ImageResource.class, options);
        cache.load("bat_arrowtower_atk_send", null, R.drawable.bat_arrowtower_atk_send, ImageResource.class, options);
        cache.load("bat_arrowtower_atk_suffer", null, R.drawable.bat_arrowtower_atk_suffer, ImageResource.class, options);
        //陷阱
        cache.load("bat_trap", null, R.drawable.bat_trap, ImageResource.class, options);
        cache.load("bat_trap_atk", null, R.drawable.bat_trap_atk, ImageResource.class, options);
        //文字
        cache.load("bat_word_qianjin", null, R.drawable.bat_word_qianjin, ImageResource.class, options);
        cache.load("bat_word_baoji", null, R.drawable.bat_word_baoji, ImageResource.class, options);
        cache.load("bat_word_fanji", null, R.drawable.bat_word_fanji, ImageResource.class, options);
        cache.load("bat_word_shan", null, R.drawable.bat_word_shan, ImageResource.class, options);
        cache.load("bat_shan", null, R.drawable.bat_shan, ImageResource.class, options);

        
        // Called once, after the background, both portraits and every unit sprite have been
        // requested.
        cache.finishLoading();
    }

    /**
     * Hands the callback to the one loader shared by every method here, rather than storing it per
     * load call.
     */
    public void setListener(LoginCallback callback)
    {
    	cache.setListener(callback);
    }
    
    /**
     * Returns the live loader, not a copy, so callers read images by the keys used in this class
     * and see every later load, unload and clear.
     */
    public ResourceLoader getCache() {
		return cache;
	}

	/**
	 * Requests the common buttons at natural size and w_openspace1 at a screen-derived scale.
	 * Unlike every other load method here, it ends without calling finishLoading. No unload method
	 * in this class names any of these keys.
	 */
	public void loadControlSprites()
    {
        LoadOptions options = new LoadOptions();
        // A second options object is needed so that the scale set on it later does not apply to
        // the four button images above.
        LoadOptions options2 = new LoadOptions();
        options.source = null;
        options2.source = null;
        // Each of these keys differs from its drawable name, so callers must use the key as
        // written here.
        cache.load("combtn_closenonf", null, R.drawable.btn_close_nf, ImageResource.class, options);
        cache.load("combtnl_nonf", null, R.drawable.btn_map1, ImageResource.class, options);
        cache.load("combtnl_f", null, R.drawable.btn_map2, ImageResource.class, options);
        cache.load("market_default", null, R.drawable.market_default, ImageResource.class, options);

        
        //自适应比例
        float xsx = ChatState.screenWidth / 800.0f;
		// The result is the width ratio capped at 1. The reassignment in the true branch stores
		// the same quotient again, so a width of 640 leaves 0.8 and any width of 800 or more gives
		// 1.0.
		if(xsx < 1)
		{
			xsx = ChatState.screenWidth / 800.0f;
		}
		else
		{
			xsx = 1.0f;
		}
		
		// Height works the same way against a base of 480: 400 gives about 0.833 and any height of
		// 480 or more gives 1.0.
		float ysx = ChatState.screenHeight / 480.0f;
		if(ysx < 1)
		{
			ysx = ChatState.screenHeight / 480.0f;
		}
		else
		{
			ysx = 1.0f;
		}
		
		//取最大的当成自适应比例
		float scale = xsx > ysx ? xsx : ysx; 

        // The scale is the larger of the two capped ratios. At 640 by 400 it is about 0.833, at
        // 480 by 800 it is 1.0, and it is never above 1, so the open-space tile is never enlarged.
        options2.scale = scale;

        //开阔地1
        cache.load("w_openspace1", null, R.drawable.w_openspace1, ImageResource.class, options2);
    }
    
    /**
     * Requests the world map set. Frames, menus and buttons use unscaled options, while map tiles,
     * cities, flags and markers use a screen-derived scale computed the same way as in
     * loadControlSprites. unloadWorldMapSprites releases every key requested here.
     */
    public void loadWorldMapSprites()
    {
    	// options1 never gets a scale, so anything requested with it keeps its natural size.
    	LoadOptions options1 = new LoadOptions();
        options1.source = null;

        LoadOptions options2 = new LoadOptions();
        options2.source = null;
        //自适应比例
        float xsx = ChatState.screenWidth / 800.0f;
		// Caps the width ratio at 1 in the same way as loadControlSprites. A change to the 800
		// base has to be made in both methods to keep tiles and the open-space tile the same size.
		if(xsx < 1)
		{
			xsx = ChatState.screenWidth / 800.0f;
		}
		else
		{
			xsx = 1.0f;
		}
		
		// Caps the height ratio at 1 against 480, mirroring the width step.
		float ysx = ChatState.screenHeight / 480.0f;
		if(ysx < 1)
		{
			ysx = ChatState.screenHeight / 480.0f;
		}
		else
		{
			ysx = 1.0f;
		}
		
		//取最大的当成自适应比例
		float scale = xsx > ysx ? xsx : ysx; 
		
        // The larger capped ratio goes only into options2. At 720 by 400 the ratios are 0.9 and
        // about 0.833, so 0.9 is used.
        options2.scale = scale;

        //边界
        cache.load("w_border", null, R.drawable.w_border, ImageResource.class, options1);
        //世界地图底部菜单
        cache.load("w_btmenubg", null, R.drawable.w_btmenubg, ImageResource.class, options1);
        //坐标背景
        cache.load("w_coordbg", null, R.drawable.w_coordbg, ImageResource.class, options1);
        //地图选项
        cache.load("w_farmland", null, R.drawable.w_farmland, ImageResource.class, options2);
        // w_openspace1 is missing from this run of tiles because loadControlSprites requests it,
        // and unloadWorldMapSprites does not release it.
        cache.load("w_ironmine", null, R.drawable.w_ironmine, ImageResource.class, options2);
        cache.load("w_lakes", null, R.drawable.w_lakes, ImageResource.class, options2);
        cache.load("w_mineral", null, R.drawable.w_mineral, ImageResource.class, options2);
        cache.load("w_openspace2", null, R.drawable.w_openspace2, ImageResource.class, options2);
        cache.load("w_openspace3", null, R.drawable.w_openspace3, ImageResource.class, options2);
        cache.load("w_openspace4", null, R.drawable.w_openspace4, ImageResource.class, options2);
        cache.load("w_highplace", null, R.drawable.w_highplace, ImageResource.class, options2);
        cache.load("w_bog", null, R.drawable.w_bog, ImageResource.class, options2);
        cache.load("w_forest", null, R.drawable.w_forest, ImageResource.class, options2);
        cache.load("w_subcity", null, R.drawable.w_subcity, ImageResource.class, options2);
        
        //主城
        cache.load("w_maincity1", null, R.drawable.w_maincity1, ImageResource.class, options2);
        // The eight main city images are numbered keys; callers presumably build the key from a
        // level, so the range 1 to 8 must match what they can ask for.
        cache.load("w_maincity2", null, R.drawable.w_maincity2, ImageResource.class, options2);
        cache.load("w_maincity3", null, R.drawable.w_maincity3, ImageResource.class, options2);
        cache.load("w_maincity4", null, R.drawable.w_maincity4, ImageResource.class, options2);
        cache.load("w_maincity5", null, R.drawable.w_maincity5, ImageResource.class, options2);
        cache.load("w_maincity6", null, R.drawable.w_maincity6, ImageResource.class, options2);
        cache.load("w_maincity7", null, R.drawable.w_maincity7, ImageResource.class, options2);
        cache.load("w_maincity8", null, R.drawable.w_maincity8, ImageResource.class, options2);
        
        //都城
        cache.load("w_mountainfort", null, R.drawable.w_mountainfort, ImageResource.class, options2);
        
        //标记
        cache.load("w_mineflag", null, R.drawable.w_mineflag, ImageResource.class, options2);
        // Flags are scaled with the tiles so that they line up with them at any screen size.
        cache.load("w_friendflag", null, R.drawable.w_friendflag, ImageResource.class, options2);
        cache.load("w_unionflag", null, R.drawable.w_unionflag, ImageResource.class, options2);
        cache.load("w_enemyflag", null, R.drawable.w_enemyflag, ImageResource.class, options2);
       
        //选中地图
        cache.load("w_mapselected", null, R.drawable.w_mapselected, ImageResource.class, options2);
        
        //主城保护
        cache.load("w_freewar", null, R.drawable.w_freewar, ImageResource.class, options2);
        
        //搜索
        cache.load("w_searchnonf", null, R.drawable.w_searchnonf, ImageResource.class, options1);
        //收藏
        cache.load("w_favorite_nf", null, R.drawable.w_favorite_nf, ImageResource.class, options1);
        
        //世界地图左上角背景
        cache.load("w_lefttop_bg", null, R.drawable.w_lefttop_bg, ImageResource.class, options1);
        //行军菜单
        cache.load("w_myland_nf", null, R.drawable.w_myland_nf, ImageResource.class, options1);
        // All march menu buttons use options1 and keep their natural size whatever the screen.
        cache.load("w_create_nf", null, R.drawable.w_create_nf, ImageResource.class, options1);
        cache.load("w_explore_nf", null, R.drawable.w_explore_nf, ImageResource.class, options1);
        cache.load("w_collect_nf", null, R.drawable.w_collect_nf, ImageResource.class, options1);
        cache.load("w_move_nf", null, R.drawable.w_move_nf, ImageResource.class, options1);
        cache.load("w_attack_nf", null, R.drawable.w_attack_nf, ImageResource.class, options1);
        cache.load("w_mail_nf", null, R.drawable.w_mail_nf, ImageResource.class, options1);
        cache.load("w_detect_nf", null, R.drawable.w_detect_nf, ImageResource.class, options1);
        cache.load("w_recall_nf", null, R.drawable.w_recall_nf, ImageResource.class, options1);
        cache.load("w_transport_nf", null, R.drawable.w_transport_nf, ImageResource.class, options1);
        cache.load("w_dispatch_nf", null, R.drawable.w_dispatch_nf, ImageResource.class, options1);
        cache.load("w_enter_nf", null, R.drawable.w_enter_nf, ImageResource.class, options1);
        cache.load("w_giveup_nf", null, R.drawable.w_giveup_nf, ImageResource.class, options1);
        cache.load("w_envoy_nf", null, R.drawable.w_envoy_nf, ImageResource.class, options1);
        cache.load("w_lookup_nf", null, R.drawable.w_lookup_nf, ImageResource.class, options1);
        cache.load("w_default_nf", null, R.drawable.w_default_nf, ImageResource.class, options1);

        //特效
        cache.load("f_waracts", null, R.drawable.w_waracts, ImageResource.class, options1);
       
        
        // Called once, after every world map key has been requested.
        cache.finishLoading();
    }
    
    /**
     * Releases every key that loadWorldMapSprites requests, w_searchnonf included, even though it
     * appears among the tiles in this list rather than with the buttons.
     */
    public void unloadWorldMapSprites()
    {
    	//世界地图边界
        cache.unload("w_border");
        //世界地图底部菜单
        cache.unload("w_btmenubg");
        //坐标背景
        cache.unload("w_coordbg");

        //地图选项
        cache.unload("w_farmland");
        cache.unload("w_ironmine");
        cache.unload("w_lakes");
        cache.unload("w_mineral");
        cache.unload("w_openspace2");
        cache.unload("w_openspace3");
        cache.unload("w_openspace4");
        cache.unload("w_highplace");
        cache.unload("w_bog");
        cache.unload("w_searchnonf");
        cache.unload("w_forest");
        cache.unload("w_subcity");
        
        //主城
        cache.unload("w_maincity1");
        // Must cover the same numbered range, 1 to 8, that the load method requests.
        cache.unload("w_maincity2");
        cache.unload("w_maincity3");
        cache.unload("w_maincity4");
        cache.unload("w_maincity5");
        cache.unload("w_maincity6");
        cache.unload("w_maincity7");
        cache.unload("w_maincity8");

        //都城
        cache.unload("w_mountainfort");
        
        //标记
        cache.unload("w_mineflag");
        cache.unload("w_friendflag");
        cache.unload("w_unionflag");
        cache.unload("w_enemyflag");
        
        //选中地图的提示
        cache.unload("w_mapselected");
        
        //主城保护
        cache.unload("w_freewar");
        
        //收藏
        cache.unload("w_favorite_nf");

        //世界地图左上角背景
        cache.unload("w_lefttop_bg");
        //行军菜单
        cache.unload("w_myland_nf");
        // These names match the button keys requested with options1, one for one.
        cache.unload("w_create_nf");
        cache.unload("w_explore_nf");
        cache.unload("w_collect_nf");
        cache.unload("w_move_nf");
        cache.unload("w_attack_nf");
        cache.unload("w_mail_nf");
        cache.unload("w_detect_nf");
        cache.unload("w_recall_nf");
        cache.unload("w_transport_nf");
        cache.unload("w_dispatch_nf");
        cache.unload("w_enter_nf");
        cache.unload("w_giveup_nf");
        cache.unload("w_envoy_nf");
        cache.unload("w_lookup_nf");
        cache.unload("w_default_nf");
        
        //特效
        cache.unload("f_waracts");
    }
    
    /**
     * Empties the whole loader, including keys that have no unload method here, such as the city
     * set and w_openspace1. The singleton and its loader object stay in place, so later load calls
     * reuse them.
     */
    public void clearCache()
    {
    	cache.clear();
    }
    
    /**
     * Releases the set requested by loadBattleSprites's counterpart loadBattleDefenseSprites, with
     * atk_face and defense_face for the portraits. It does not release ubatface_attack or
     * ubatface_defence; those belong to unloadEnemyBattleSprites.
     */
    public void unloadBattleSprites()
    {
    	// bat_bg is shared with the other battle set, so calling either battle unload method
    	// releases it.
    	cache.unload("bat_bg");
    	cache.unload("atk_face");
        cache.unload("defense_face");
        // From here on the list matches the shared unit block in both battle load methods.
        cache.unload("bat_player1");
        cache.unload("bat_player2");
        cache.unload("bat_pane");
        //步兵
        cache.unload("bat_footman1");
        cache.unload("bat_footman1_move");
        cache.unload("bat_footman2");
        cache.unload("bat_footman2_move");
        cache.unload("bat_footman_atk_send");
        cache.unload("bat_footman_atk_suffer");
        cache.unload("bat_footman_baoji");
        //骑兵
        cache.unload("bat_cavalry1");
        cache.unload("bat_cavalry1_move");
        cache.unload("bat_cavalry2");
        cache.unload("bat_cavalry2_move");
        cache.unload("bat_cavalry_atk_send");
        cache.unload("bat_cavalry_atk_suffer");
        cache.unload("bat_cavalry_baoji");
        //弓兵
        cache.unload("bat_archer1");
        cache.unload("bat_archer1_move");
        cache.unload("bat_archer2");
        cache.unload("bat_archer2_move");
        cache.unload("bat_archer_atk_send");
        cache.unload("bat_archer_atk_suffer");
        cache.unload("bat_archer_baoji");
        //战车
        cache.unload("bat_chariot1");
        cache.unload("bat_chariot1_move");
        cache.unload("bat_chariot2");
        cache.unload("bat_chariot2_move");
        cache.unload("bat_chariot_atk_send");
        cache.unload("bat_chariot_atk_suffer");
        cache.unload("bat_chariot_baoji");
        //箭塔
        cache.unload("bat_arrowtower");
        cache.unload("bat_arrowtower_atk_send");
        cache.unload("bat_arrowtower_atk_suffer");
        //陷阱
        cache.unload("bat_trap");
        cache.unload("bat_trap_atk"); 
        //文字
        cache.unload("bat_word_qianjin");
        cache.unload("bat_word_baoji");
        cache.unload("bat_word_fanji");
        cache.unload("bat_word_shan");
        cache.unload("bat_shan");
    }
    
    /**
     * Releases exactly the keys requested by loadBattleSprites, including the two ubatface
     * portraits. It leaves atk_face and defense_face alone.
     */
    public void unloadEnemyBattleSprites()
    {
    	// Same key as in unloadBattleSprites, since both battle sets store their background under
    	// bat_bg.
    	cache.unload("bat_bg");
    	cache.unload("ubatface_attack");
        cache.unload("ubatface_defence");
        
        // The unit and word keys here are the same strings used in unloadBattleSprites, so keeping
        // the two lists equal keeps both battle sets fully released.
        cache.unload("bat_player1");
        cache.unload("bat_player2");
        cache.unload("bat_pane");
        //步兵
        cache.unload("bat_footman1");
        cache.unload("bat_footman1_move");
        cache.unload("bat_footman2");
        cache.unload("bat_footman2_move");
        cache.unload("bat_footman_atk_send");
        cache.unload("bat_footman_atk_suffer");
        cache.unload("bat_footman_baoji");

        //骑兵
        cache.unload("bat_cavalry1");
        cache.unload("bat_cavalry1_move");
        cache.unload("bat_cavalry2");
        cache.unload("bat_cavalry2_move");
        cache.unload("bat_cavalry_atk_send");
        cache.unload("bat_cavalry_atk_suffer");
        cache.unload("bat_cavalry_baoji");
        //弓兵
        cache.unload("bat_archer1");
        cache.unload("bat_archer1_move");
        cache.unload("bat_archer2");
        cache.unload("bat_archer2_move");
        cache.unload("bat_archer_atk_send");
        cache.unload("bat_archer_atk_suffer");
        cache.unload("bat_archer_baoji");

        //战车
        cache.unload("bat_chariot1");
        cache.unload("bat_chariot1_move");
        cache.unload("bat_chariot2");
        cache.unload("bat_chariot2_move");
        cache.unload("bat_chariot_atk_send");
        cache.unload("bat_chariot_atk_suffer");
        cache.unload("bat_chariot_baoji");
        //箭塔
        cache.unload("bat_arrowtower");
        cache.unload("bat_arrowtower_atk_send");
        cache.unload("bat_arrowtower_atk_suffer");
        //陷阱
        cache.unload("bat_trap");
        cache.unload("bat_trap_atk"); 
        //文字
        cache.unload("bat_word_qianjin");
        cache.unload("bat_word_baoji");
        cache.unload("bat_word_fanji");
        cache.unload("bat_word_shan");
        cache.unload("bat_shan");
    }
    
    /**
     * Releases the four resource tiles and one key per item table entry. The table must hold the
     * same entries it held when loadMapResources ran, or the derived keys will not match what was
     * requested.
     */
    public void unloadMapResources()
    {
    	// Reads the table with the same call and argument as loadMapResources.
    	ItemTable tb = ConfigManager.getInstance().getItemTable(false);
    	
        // The four tile keys are released in a different order than they were requested, which has
        // no effect because each is named explicitly.
        cache.unload("reswood");
        cache.unload("resstone");
        cache.unload("resiron");
        cache.unload("resgrain");
        // Unlike the load loop, this loop has no try, so a null icon or any exception from unload
        // stops here and reaches the caller.
        for(int i = 0; i < tb.size(); i++)
        {
        	ItemConfig itemConfig = tb.get(i);
        	// The key is derived the same way as in loadMapResources: the icon text before the
        	// first dot, or the whole icon if it has no dot.
        	String[] keys = itemConfig.icon.split("\\.");
        	String id = keys[0];
        	// Items whose request was skipped because the load loop stopped early are still named
        	// here, so unload may be asked for keys that were never requested.
        	cache.unload(id);
        }
    }

	/**
	 * Requests the union map set. Its w_border and w_btmenubg keys are the same ones the world map
	 * set uses, and most button keys reuse world map drawables under new u_ names.
	 */
	public void loadUnionSprites()
	{
        LoadOptions options = new LoadOptions();
        // No scale is set, so every union image keeps its natural size, including the map.
        options.source = null;
        //部落地图
        cache.load("union_map", null, R.drawable.union_map, ImageResource.class, options);
        //世界地图边界
        cache.load("w_border", null, R.drawable.w_border, ImageResource.class, options);        
        //世界地图底部菜单
        cache.load("w_btmenubg", null, R.drawable.w_btmenubg, ImageResource.class, options);
        //箭头
        cache.load("f_arrowhead", null, R.drawable.f_arrowhead, ImageResource.class, options);
        //侦查
        cache.load("u_detect", null, R.drawable.w_detect_nf, ImageResource.class, options);
        // Each action comes as a normal key and a gray key. Callers switch images by key, and both
        // variants are requested together.
        cache.load("u_detect_gray", null, R.drawable.u_detect_gray, ImageResource.class, options);
        //攻击
        cache.load("u_attack", null, R.drawable.w_attack_nf, ImageResource.class, options);
        cache.load("u_attack_gray", null, R.drawable.u_attack_gray, ImageResource.class, options);
        //支援
        cache.load("u_reinforce", null, R.drawable.u_reinforce, ImageResource.class, options);
        cache.load("u_reinforce_gray", null, R.drawable.u_reinforce_gray, ImageResource.class, options);
        //撤退
        cache.load("u_withdraw", null, R.drawable.u_withdraw, ImageResource.class, options);
        cache.load("u_withdraw_gray", null, R.drawable.u_withdraw_gray, ImageResource.class, options);
        //放弃
        cache.load("u_giveup", null, R.drawable.w_giveup_nf, ImageResource.class, options);
        // u_giveup reuses the world map's give-up drawable under its own key, so releasing
        // w_giveup_nf does not remove it.
        cache.load("u_giveup_gray", null, R.drawable.u_giveup_gray, ImageResource.class, options);
        //行军一览
        cache.load("u_lookup", null, R.drawable.w_lookup_nf, ImageResource.class, options);
        //阵型设置
        cache.load("u_arrayset", null, R.drawable.u_arrayset_nf, ImageResource.class, options);
        //默认
        cache.load("u_default", null, R.drawable.w_default_nf, ImageResource.class, options);
        
        //特效
        cache.load("f_waracts", null, R.drawable.f_waracts, ImageResource.class, options);

        // Called once, after every union key has been requested.
        cache.finishLoading();
	}
	
	/**
	 * Releases exactly the keys that loadUnionSprites requests, including the w_border and
	 * w_btmenubg keys that the world map set also uses.
	 */
	public void unloadUnionSprites()
	{
    	//部落地图
        cache.unload("union_map");
        //世界地图边界
        cache.unload("w_border");
        //世界地图底部菜单
        cache.unload("w_btmenubg");
        //箭头
        cache.unload("f_arrowhead");
        //侦查
        cache.unload("u_detect");
        // Gray variants are released with their normal keys, so the pairs stay together.
        cache.unload("u_detect_gray");
        //攻击
        cache.unload("u_attack");
        cache.unload("u_attack_gray");
        //支援
        cache.unload("u_reinforce");
        cache.unload("u_reinforce_gray");
        //撤退
        cache.unload("u_withdraw");
        cache.unload("u_withdraw_gray");
        //放弃
        cache.unload("u_giveup");
        cache.unload("u_giveup_gray");
        //行军一览
        cache.unload("u_lookup");
        //阵型设置
        cache.unload("u_arrayset");
        //默认
        cache.unload("u_default");
        
        //特效
        cache.unload("f_waracts");
	}
	
	/**
	 * Requests the transcript map, six numbered gate images and the transcript menu. Several
	 * entries reuse world map drawables under ts_ keys, so they stay independent of the world map
	 * set. unloadTranscriptSprites releases exactly these keys.
	 */
	public void loadTranscriptSprites()
	{
        LoadOptions options = new LoadOptions();
        options.source = null;
        //地图
        cache.load("transcript_map", null, R.drawable.transcript_map, ImageResource.class, options);
        //关卡
        cache.load("ts_gate_level_1", null, R.drawable.ts_gate_level_1, ImageResource.class, options);
        // The numbered range 1 to 6 must match both the gate levels that callers ask for and the
        // keys released in unloadTranscriptSprites.
        cache.load("ts_gate_level_2", null, R.drawable.ts_gate_level_2, ImageResource.class, options);
        cache.load("ts_gate_level_3", null, R.drawable.ts_gate_level_3, ImageResource.class, options);
        cache.load("ts_gate_level_4", null, R.drawable.ts_gate_level_4, ImageResource.class, options);
        cache.load("ts_gate_level_5", null, R.drawable.ts_gate_level_5, ImageResource.class, options);
        cache.load("ts_gate_level_6", null, R.drawable.ts_gate_level_6, ImageResource.class, options);
        
        //边界
        cache.load("ts_border", null, R.drawable.transcript_map_border, ImageResource.class, options);
        //底部菜单按钮
        cache.load("ts_btmenubg", null, R.drawable.w_btmenubg, ImageResource.class, options);
        //侦查
        cache.load("ts_detect", null, R.drawable.w_detect_nf, ImageResource.class, options);
        //征服
        cache.load("ts_subjugate", null, R.drawable.t_subjugate_nf, ImageResource.class, options);
        
        // Called once, after every transcript key has been requested.
        cache.finishLoading();
	}
	
	/**
	 * Releases each ts_ key and transcript_map by name; the world map keys whose drawables were
	 * reused are not touched.
	 */
	public void unloadTranscriptSprites()
	{
        cache.unload("transcript_map");
        
        cache.unload("ts_gate_level_1");
        cache.unload("ts_gate_level_2");
        cache.unload("ts_gate_level_3");
        cache.unload("ts_gate_level_4");
        cache.unload("ts_gate_level_5");
        cache.unload("ts_gate_level_6");
        
        // These names match the ts_ keys requested in loadTranscriptSprites, not the drawable
        // names behind them.
        cache.unload("ts_border");
        cache.unload("ts_btmenubg");
        cache.unload("ts_detect");
        cache.unload("ts_subjugate");
	}
}
