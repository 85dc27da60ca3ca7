/*
 * Shows, for each resource, its net per-hour production and its stored amount against a limit, as
 * one step of the guided tutorial. onCreate sets the layout, fills every field once from the
 * ResourceGenerator registered as the "generateres" timer, binds the close button and starts a
 * ResInfoThread. getViewRect gives the close button's screen rectangle to the guide, and
 * postMessage queues work on a ResInfoHandler. The values are not refreshed after onCreate.
 */
package com.evnomex.gameguider;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.TextView;

import com.evnomex.timer.ResourceGenerator;
import com.evnomex.game.AttackLoot;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex_8849.hszg.R;

public class ResInfoGuider extends Activity
{
	public static ResInfoGuider instance = null;


	/**
	 * return the Rect of the view in the screen
	 * @param viewId
	 * @return a ViewRect or null
	 */
	public ViewRect getViewRect(int viewId)
	{
		ViewRect rect = null;
		
		int [] location = new int[2];
		
		// Only id 36 maps to the close button; any other id returns null. closeButton is set near
		// the end of onCreate.
		switch (viewId)
		{
				
			case 36:
				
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
	}// getViewRect
	
    
    protected void showResourceInfo()
    {
    	GameManager gameManager = GameManager.getInstance();
    	
    	
    	AttackLoot lootSpeed = new AttackLoot();
    	AttackLoot lootCap = new AttackLoot();
    	
    	ResourceCost capacity = new ResourceCost();
    	ResourceCost limitation = new ResourceCost();
    	
    	
		// The timer stored under "generateres" must be a ResourceGenerator. The four calls below
		// fill the two ResourceCost objects and the two AttackLoot objects created above.
		ResourceGenerator gen = (ResourceGenerator)gameManager.getTimerManager().get("generateres");
  	  	
    	
		// get rate and capabilities
		
		gen.fillResources(capacity);
		gen.getIncome(limitation);
		
		gen.getRates(lootSpeed);
		gen.getDeductions(lootCap);
		
 
		// to per-hour statistics
		
		TextView resourceView = (TextView)this.findViewById(R.id.tv_woodprod);
		// Net hourly figure: the deduction is subtracted from the rate and the difference
		// multiplied by 3600. A rate of 0.5 with a deduction of 0.25 gives 0.25 × 3600 = 900,
		// shown as 900 followed by the per-hour string, and the int cast drops any fraction.
		float produce = (lootSpeed.wood - lootCap.wood)*3600;        		
		resourceView.setText((int)produce+this.getString(R.string.prehour));
	
		resourceView = (TextView)this.findViewById(R.id.tv_woodcap);
		// Each capacity cell shows the amount from capacity, filled by fillResources, over the
		// value from limitation, filled by getIncome, both truncated to int.
		resourceView.setText((int)capacity.wood+"/"+(int)limitation.wood);
		
		resourceView = (TextView)this.findViewById(R.id.tv_grainprod);
		produce = (lootSpeed.food - lootCap.food)*3600;        		
		resourceView.setText((int)produce+this.getString(R.string.prehour));

		resourceView = (TextView)this.findViewById(R.id.tv_graincap);
		resourceView.setText((int)capacity.grain+"/"+(int)limitation.grain);

		resourceView = (TextView)this.findViewById(R.id.tv_ironprod);
		produce = (lootSpeed.iron - lootCap.iron)*3600;        		
		resourceView.setText((int)produce+this.getString(R.string.prehour));
		
		resourceView = (TextView)this.findViewById(R.id.tv_ironcap);
		resourceView.setText((int)capacity.iron+"/"+(int)limitation.iron);

		
		resourceView = (TextView)this.findViewById(R.id.tv_stoneprod);
		produce = (lootSpeed.stone - lootCap.stone)*3600;        		
		resourceView.setText((int)produce+this.getString(R.string.prehour));
		
		resourceView = (TextView)this.findViewById(R.id.tv_stonecap);
		resourceView.setText((int)capacity.stone+"/"+(int)limitation.stone);

		resourceView = (TextView)this.findViewById(R.id.tv_copperprod);
		produce = (lootSpeed.copper - lootCap.copper)*3600;        		
		resourceView.setText((int)produce+this.getString(R.string.prehour));
		
		resourceView = (TextView)this.findViewById(R.id.tv_coppercap);
		resourceView.setText((int)capacity.copper+"/"+(int)limitation.copper);

		resourceView = (TextView)this.findViewById(R.id.tv_populationprod);
		produce = (lootSpeed.population - lootCap.population)*3600;        		
		resourceView.setText((int)produce+this.getString(R.string.prehour));
		
		resourceView = (TextView)this.findViewById(R.id.tv_populationcap);
		resourceView.setText((int)capacity.population+"/"+(int)limitation.population);

		// Gold shows only its single amount from capacity, with no rate and no limit.
		resourceView = (TextView)this.findViewById(R.id.tv_goldcap);
		resourceView.setText(Integer.toString((int)capacity.gold));
		
    }// showResourceInfo

	 private ResInfoHandler handler = new ResInfoHandler(this);  
	 private ResInfoThread guideThread = null;
  	
    
    public void postMessage(int messageId, int param1, int param2, Object val){
    	Message msg = handler.obtainMessage();
    	msg.what = messageId;
    	msg.arg1 = param1;
    	msg.arg2 = param2;
    	msg.obj = val;
    	handler.sendMessage(msg);
    }
 

	/**
	 * Closes the "ResInfoGuider" step in GuiderManager, finishes the screen held in instance and
	 * clears it.
	 */
	public void finishGuider()
	{
		GuiderManager.getInstance().closeGuider("ResInfoGuider");
		
		instance.finish();
		
		instance = null;

	}// finishGuider
	
    
    
  GuideParam guideParam=null;
  
  Button closeButton = null;
  
	
  @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        guideParam = (GuideParam)getIntent().getSerializableExtra("StartGuideParam");

        instance = this;
        
        // The layout must be set before showResourceInfo, which looks up every text view in it.
        this.setContentView(R.layout.layout_resinfo);
        
        
        showResourceInfo();
        
 	    closeButton = (Button)findViewById(R.id.btn_close);	
 	    
 		 // Started last, once the fields are filled and closeButton is bound.
 		 guideThread = new ResInfoThread(this);
			
		 guideThread.start();

        
    }
}
