/*
 * Shows the player's hero sheet as one step of a guided tutorial. onCreate loads the guide bitmaps
 * under the "heroBitmaps" tag, sizes and loads four hero portraits, fills the layout from the city
 * record and player info, then starts a HeroGuideThread. The static instance lets other code reach
 * the live screen. getViewRect reports the close button's screen rectangle, and postMessage queues
 * work for the HeroHandler. finishGuider or the back key end the screen and clear instance, and
 * onDestroy releases the bitmaps loaded for the same tag.
 */
package com.evnomex.gameguider;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex.activity.BaseActivity;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.DialogManager;
import com.evnomex.data.GuideStore;
import com.evnomex.data.config.BannerRank;
import com.evnomex.game.CityInfo;
import com.evnomex.game.GameManager;
import com.evnomex_8849.hszg.R;

public class HeroGuider extends BaseActivity
{
	/**
	 * Set in onCreate and cleared by finishGuider and by the back key, so it is null before the
	 * screen is created and after either exit path.
	 */
	public static HeroGuider instance = null;

	 private int iconWidth = 0;   
	 private int iconWidthBase = 0;
	 /**
	  * Pixel size passed to loadImage for each portrait; onCreate sets it to a quarter of the
	  * screen width, for example 180 on a 720-pixel-wide display.
	  */
	 private int frameSize = 0;
	 private int frameSizeBase = 0;

	 
	 private double frameRatio = 0.25;
	 private double iconRatio = 0.10;
	 

	/**
	 * Read once, when the activity object is constructed, so the sheet shows the city record
	 * GameManager held at that moment; initViews reads every stat from it.
	 */
	private CityInfo cityInfo = GameManager.getInstance().getItemData();
	private BannerRank bannerRank;
	
	private GuideStore guideStore = GuideStore.getInstance();
	private DialogManager dialogManager;
	 
 
    /**
     * The same key must be passed to loadBitmaps, getDialogManager and releaseBitmaps, so that
     * onDestroy frees what onCreate loaded.
     */
    private String bitmapsTag = "heroBitmaps";


	public String toText(int value)
	{
		String text;

		text = Integer.toString(value);
		
		return text;
	}

	
	private TextView attackBaseView;
	private TextView attackAddView;
	private TextView speedBaseView;
	private TextView speedAddView;
	private TextView assignAttrView;
	private TextView defenseBaseView;
	private TextView defenseAddView;
	private TextView luckBaseView;
	private TextView luckAddView;
	
	
	
	/**
	 * Returns the given fraction of the default display's width in pixels, truncated by the int
	 * cast: ratio 0.10 on a 1080-pixel width gives 108.
	 */
	private int scaleWidth(double ratio)
	{

        Display display = getWindowManager().getDefaultDisplay();
		
		display.getHeight();
		int width = display.getWidth();
		return (int) ((double)width * ratio);
	}
	

    
    /**
     * Loads the four hero portraits at frameSize. It must run after dialogManager is set and
     * before initViews, which looks the images up by these same keys.
     */
    public void setupHeroBitmaps()
    {
    	
    	dialogManager.loadImage(this, "hero_power", frameSize, frameSizeBase, 0);
    	dialogManager.loadImage(this, "hero_purity", frameSize, frameSizeBase, 0);
    	dialogManager.loadImage(this, "hero_wisdom", frameSize, frameSizeBase, 0);
    	dialogManager.loadImage(this, "hero_yyah", frameSize, frameSizeBase, 0);
    	
        
    }// setupHeroBitmaps

    
	 private HeroHandler handler = new HeroHandler(this);  
	 private HeroGuideThread guideThread = null;
  	
    
    /**
     * Fills a pooled Message with the id, two int arguments and an object, then queues it on the
     * HeroHandler, so the handling runs on that handler's looper rather than on the caller's
     * thread.
     */
    public void postMessage(int messageId, int param1, int param2, Object val){
    	Message msg = handler.obtainMessage();
    	msg.what = messageId;
    	msg.arg1 = param1;
    	msg.arg2 = param2;
    	msg.obj = val;
    	handler.sendMessage(msg);
    }
 

   /**
    * Left-pads to at least three digits: 7 gives "007", 42 gives "042", and 123 or 4567 are left
    * as they are. Only upper bounds are tested, so every value below 10 gets two zeros.
    */
   public String padNumber(int number)
   {
    	String numStr;
    	
    	if (number < 10)
    	{
        	numStr = "00"+Integer.toString(number);
    	}
    	else if (number < 100)
    	{
        	numStr = "0"+Integer.toString(number);
    	}
    	else
    	{
        	numStr = Integer.toString(number);
    	}
    	
    	return numStr;
    }// pad number
   
  
	Button closeButton=null;
    /**
     * Inflates the layout and writes every stat field. The hero portraits, the city record, the
     * player info and the banner rank list must all be available before this runs.
     */
    protected void initViews(){
    	
    	 setContentView(R.layout.layout_hero);
    
    	 // Kept in a field because getViewRect measures it later for the guide overlay.
    	 closeButton = (Button)findViewById(R.id.btn_close);
    	 
    	 
         TextView titleView = (TextView)this.findViewById(R.id.tv_title);
         titleView.setText(cityInfo.name);
         
         
         LinearLayout heroFace = (LinearLayout)this.findViewById(R.id.hero_face);
         
         int heroType = GameManager.getInstance().getPlayerInfo().lordType;
         
        // lordType values 1 to 4 choose one of the portraits loaded in setupHeroBitmaps; any other
        // value leaves the face panel's background as the layout defines it.
        switch (heroType)
        {
            case 1: // power
                 
                heroFace.setBackgroundDrawable(dialogManager.getImage("hero_power").drawable);
            	
                
            	break;
            case 2: // yyah
            	
            	heroFace.setBackgroundDrawable(dialogManager.getImage("hero_yyah").drawable);
                
            	break;
            case 3: // wisdom
            	
            	heroFace.setBackgroundDrawable(dialogManager.getImage("hero_wisdom").drawable);
                
            	break;
            case 4: // pure
            	
            	heroFace.setBackgroundDrawable(dialogManager.getImage("hero_purity").drawable);
                
            	break;
        }
    	 
        
        TextView fieldView;
        
        fieldView = (TextView)this.findViewById(R.id.heroLevel);
        fieldView.setText(toText(cityInfo.level));
        fieldView = (TextView)this.findViewById(R.id.heroReputation);
        fieldView.setText(toText(cityInfo.reputation));
       

    	fieldView = (TextView)this.findViewById(R.id.BanneretLevel);
    	// The player's rank is used as the index into ConfigManager's banner rank list, and that
    	// entry's name is shown.
    	bannerRank = ConfigManager.getInstance().getBannerRanks(false).get(GameManager.getInstance().getPlayerInfo().rank);
    	fieldView.setText(bannerRank.name);
    	
    	attackBaseView = (TextView)this.findViewById(R.id.heroAttackbaseValue);
    	// Base stats and their bonuses go through padNumber so each column shows three digits,
    	// while level, reputation and free points use plain toText.
    	attackBaseView.setText(padNumber(cityInfo.attack));
    	attackAddView = (TextView)this.findViewById(R.id.heroAttackaddValue);
    	attackAddView.setText(padNumber(cityInfo.getAttackBonus()));
         
    	speedBaseView= (TextView)this.findViewById(R.id.heroSpeedbaseValue);
    	speedBaseView.setText(padNumber(cityInfo.speed));
    	speedAddView = (TextView)this.findViewById(R.id.heroSpeedaddValue);
    	speedAddView.setText(padNumber(cityInfo.getSpeedBonus()));

    	
        assignAttrView = (TextView)this.findViewById(R.id.AssignAttrValue);
        assignAttrView.setText(toText(cityInfo.freePoints));

      
    	defenseBaseView = (TextView)this.findViewById(R.id.heroDefensebaseValue);
    	defenseBaseView.setText(padNumber(cityInfo.defense));
        defenseAddView = (TextView)this.findViewById(R.id.heroDefenseaddValue);
        defenseAddView.setText(padNumber(cityInfo.getDefenseBonus()));

        
         
        luckBaseView = (TextView)this.findViewById(R.id.heroLuckbaseValue);
        luckBaseView.setText(padNumber(cityInfo.luck));
        luckAddView = (TextView)this.findViewById(R.id.heroLuckaddValue);
        luckAddView.setText(padNumber(cityInfo.getLuckBonus()));
        
   
   }

	/**
	 * return the Rect of the view in the screen
	 * @param viewId
	 * @return a ViewRect or null
	 */
	public ViewRect getViewRect(int viewId)
	{
		ViewRect rect = null;
		
		int [] location = new int[2];
		
		// Only id 38 is known to this screen, and it maps to the close button; any other id
		// returns null. closeButton is set in initViews, so this lookup needs onCreate to have
		// run.
		switch (viewId)
		{
			case 38:
				
				rect = new ViewRect();
				
				closeButton.getLocationOnScreen(location);
				// x,y is the absolute coordinates of left-top vertex
				rect.width = closeButton.getWidth();
				rect.height = closeButton.getHeight();

				rect.x = location[0];
				rect.y = location[1];
				
				break;
		}
		
		return rect;
	}

	/**
	 * Tells GuiderManager to close the "HeroGuider" step, then finishes the screen held in
	 * instance and clears it; instance must still be set when this runs.
	 */
	public void finishGuider()
	{
		GuiderManager.getInstance().closeGuider("HeroGuider");
		
		instance.finish();
		
		instance = null;
	}
	
	
	
	@Override
	public void onConfigurationChanged(Configuration config)
	{
		super.onConfigurationChanged(config);
		
	}// onConfigurationChanged 


	 GuideParam guideParam=null;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        guideParam = (GuideParam)getIntent().getSerializableExtra("StartGuideParam");

        instance = this;
        
        
        
	    // Bitmaps for the tag are loaded before the DialogManager for that tag is fetched, and
	    // both happen before setupHeroBitmaps uses the manager.
	    guideStore.loadBitmaps(bitmapsTag);
	    
	    
	    dialogManager = guideStore.getDialogManager(bitmapsTag);   
        
        
	     // Icon and frame sizes scale with screen width (10% and 25%), and the Base fields keep a
	     // copy of the values computed here.
	     iconWidth = this.scaleWidth(this.iconRatio);   
	     iconWidthBase = iconWidth;
	     this.frameSize = this.scaleWidth(this.frameRatio);
	     this.frameSizeBase = this.frameSize;
	    
	     setupHeroBitmaps();
		 
		 initViews();
		 
		   
		 // Started only after initViews, so closeButton and the stat views already exist when the
		 // guide thread begins.
		 guideThread = new HeroGuideThread(this);
			
		 guideThread.start();

	}// onCreate
	
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// Frees the bitmaps loaded under bitmapsTag in onCreate.
		guideStore.releaseBitmaps(bitmapsTag);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back sets RESULT_CANCELED, finishes the screen and clears instance directly; unlike
		// finishGuider, it does not call GuiderManager.closeGuider.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			this.setResult(Activity.RESULT_CANCELED, null);
			this.finish();
			instance = null;
		}
		return super.onKeyDown(keyCode,event);
	}
	
}
