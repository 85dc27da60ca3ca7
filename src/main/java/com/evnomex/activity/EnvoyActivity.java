/*
 * Lets the player choose how many units of each of four types to send from the city queue to a
 * target tile, then records the mission once the server replies. onCreate reads the tile from the
 * intent, wires the buttons and calls initSliders, which sets each slider's maximum and each edit
 * box's cap from the queue amounts. handleMessage passes replies tagged 28 to sendEnvoy. On
 * success, sendEnvoy builds an AttackRequest, subtracts the sent units from the queue, updates
 * resource production and closes the screen.
 */
package com.evnomex.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import common.ActivityHolder;

import com.evnomex.game.ActionType;
import com.evnomex.game.AppState;
import com.evnomex.game.AttackLoot;
import com.evnomex.game.AttackRequest;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.Inventory;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.TextUtil;
import com.evnomex.game.UnionInfo;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ArmyReport;
import com.evnomex.proto.ResourceType;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

/**
 * Screen that sends units from the friend city's queue to the tile passed in the intent. It
 * listens for network replies from onCreate until a successful send, the back key or onDestroy
 * removes it.
 */
public class EnvoyActivity extends BaseActivity implements MessageHandler{
	
	/**
	 * Target tile read from the intent in onCreate; sendEnvoy reads its level, position, state and
	 * texts, so it must be set before a reply arrives.
	 */
	UnionInfo tileInfo=null;
	/**
	 * Units chosen for sending; sendEnvoy copies it into the request and subtracts each of its
	 * entries from the city queue.
	 */
	Inventory selectedUnits=new Inventory();
	
	/**
	 * Queue amount per unit type, set by initSliders and passed to the edit-box watchers as caps;
	 * a type missing from the queue keeps 0.
	 */
	private int footmanCount=0;
	private int cavalryCount=0;
	private int arrowCount=0;
    private int tankCount=0;
    
    boolean finished=false;

	/**
	 * Queue item ids map to types as 0 footman, 1 cavalry, 2 arrow and 3 tank, and other ids are
	 * ignored. With a queue of {0:12, 3:4}, the footman slider runs 0..12 and the tank slider
	 * 0..4, while cavalry and arrow keep counts of 0.
	 */
	protected void initSliders()	{
		CityData cityData=GameManager.getInstance().getCityData();
		Inventory inventory=cityData.queue;
		// With a null queue no slider is configured, but the edit-box watchers below are still
		// attached, each with a cap of 0.
		if( inventory!=null )	{
			SeekBar sbFootman, sbCavalry, sbArrowman, sbTank;
			EnvoySeekBarListener listener=new EnvoySeekBarListener(this);
			TextView tv=null;
			for( int i=0; i<inventory.getItemCount(); i++ )	{
				InventoryItem item=inventory.getItemAt(i);
				if( 2==item.id )	{
					sbArrowman=(SeekBar)findViewById(R.id.sb_arrow);
					sbArrowman.setMax(item.amount);
					sbArrowman.setOnSeekBarChangeListener(listener);
					tv=(TextView)findViewById(R.id.tv_arrowmansum);
					tv.setText(Integer.toString(item.amount));
					arrowCount=item.amount;
				} else if( 1==item.id )	{
					sbCavalry=(SeekBar)findViewById(R.id.sb_cavalry);
					sbCavalry.setMax(item.amount);
					sbCavalry.setOnSeekBarChangeListener(listener);
					tv=(TextView)findViewById(R.id.tv_cavalrysum);
					tv.setText(Integer.toString(item.amount));
					cavalryCount=item.amount;
				} else if( 0==item.id )	{
					sbFootman=(SeekBar)findViewById(R.id.sb_ftman);
					sbFootman.setMax(item.amount);
					sbFootman.setOnSeekBarChangeListener(listener);
					tv=(TextView)findViewById(R.id.tv_footmansum);
					tv.setText(Integer.toString(item.amount));
					footmanCount=item.amount;
				} else if( 3==item.id )	{
					sbTank=(SeekBar)findViewById(R.id.sb_tank);
					sbTank.setMax(item.amount);
					sbTank.setOnSeekBarChangeListener(listener);
					tv=(TextView)findViewById(R.id.tv_tanksum);
					tv.setText(Integer.toString(item.amount));
					tankCount=item.amount;
				}			
				
			}
		}
		
		// Attached after the loop so each watcher receives the count found for its type; attaching
		// them earlier would pass 0.
		EditText et_selNum = (EditText)findViewById(R.id.et_footmanselsum);
		et_selNum.addTextChangedListener(new EnvoyFootmanSliderTask(this,(EditText)et_selNum,footmanCount));
		
		EditText et_cavalry_selNum = (EditText)findViewById(R.id.et_cavalryselsum);
		et_cavalry_selNum.addTextChangedListener(new EnvoyCavalrySliderTask(this,(EditText)et_cavalry_selNum,cavalryCount));
		
		EditText et_arrowman_selNum = (EditText)findViewById(R.id.et_arrowmanselsum);
		et_arrowman_selNum.addTextChangedListener(new EnvoyArrowSliderTask(this,(EditText)et_arrowman_selNum,arrowCount));
		
		EditText et_tank_selNum = (EditText)findViewById(R.id.et_tankselsum);
		et_tank_selNum.addTextChangedListener(new EnvoyTankSliderTask(this,(EditText)et_tank_selNum,tankCount));
	}
	
	@Override
	public boolean handleMessage(Message msg)	{
    	// Only messages whose arg1 is 28 are handled; every other message returns false.
    	switch( msg.what )	{
        case 61441:
        	// Code 61441 reaches checkSendFailure only with a nonzero arg2; 61442 carries the
        	// ArmyReport in obj and the error code in arg2.
        	if( msg.arg2!=0 && 28==msg.arg1 )	{
            	return checkSendFailure();
        	}
            break;            
        case 61442:
    		if( 28==msg.arg1 )	{
    			return sendEnvoy((ArmyReport)msg.obj, msg.arg2);
    		}
    		break;
        case 61446:
        	if( 28==msg.arg1 )	{
            	return checkNetTimeout();
            }            
            break;
        default:
            break;
    	}
    	return false;
    }
	
	/**
	 * The network dialog is closed first in both outcomes, and true is returned whether or not the
	 * send succeeded.
	 */
	protected boolean sendEnvoy( ArmyReport result, int errcode )	{
		dismissNetDialog();
		if( result!=null && errcode==0 )	{
			AttackRequest request=new AttackRequest();
			CityData info=GameManager.getInstance().getCityData();
			request.fromCityId=info.id;
			request.fromName=info.name;
			request.fromPos.set(info.storage);
			request.troops.copyFrom(selectedUnits);
			request.troops.copyFrom(selectedUnits);
			request.level=tileInfo.level;
			request.targetPos.set(tileInfo.storage);
			request.state=tileInfo.state;

			// states 7 and 8 keep the tile's own leader name
			if(7!=request.state && 8!=request.state){request.targetName = TextUtil.getTypeName(request.state);	}
			else request.targetName = tileInfo.leaderName;
			
			request.targetTime = tileInfo.createTime;
			request.targetDescription = tileInfo.description;
			request.type = ActionType.MILIACTION_MISSION;
			
			// The start time is in milliseconds from the monotonic nanosecond clock: 5,000,000,000
			// ns becomes 5000.
			request.startTime=(long)(System.nanoTime())/1000000;
			request.id = result.getArmyId();
			request.duration = result.getRemainTime();
			request.targetId = result.getTargetId();
			request.state = 162;
			
			//更新城市部队
			Inventory inventory=GameManager.getInstance().getCityData().queue;
			// Each selected entry is subtracted from the queue item with the same id, and ids
			// absent from the queue are skipped. A queue of 12 footmen with 5 selected leaves 7.
			if( inventory!=null )	{
				InventoryItem item;
				InventoryItem queueItem;
				for( int i=0; i<selectedUnits.getItemCount(); i++ )	{
					item=selectedUnits.getItemAt(i);
					queueItem=inventory.getItemById(item.id);
					if(queueItem!=null)	queueItem.amount-=item.amount;					
				}
			}//	if( inventory!=null )
			GameManager.getInstance().getSpeedupManager().addAction(request);
			
			// Each report entry's amount is scaled by 1000 into the matching loot field, so 2.5
			// becomes 2500. Entry types not listed are ignored, and fields with no entry keep
			// AttackLoot's defaults.
			ResourceGenerator generator=(ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
			AttackLoot loot=new AttackLoot();
			for( int i=0; i<result.getEntryCount(); i++ )	{
				com.evnomex.proto.ResourceEntry2 entry=result.getEntry(i);
				if( ResourceType.COPPER==entry.getType() )
					loot.copper=(float)((double)entry.getAmount()*1000);
				else if( ResourceType.FOOD==entry.getType() )
					loot.food=(float)((double)entry.getAmount()*1000);
				else if( ResourceType.IRON==entry.getType() )
					loot.iron=(float)((double)entry.getAmount()*1000);
				else if( ResourceType.POPULATION==entry.getType() )
					loot.population =(float)((double)entry.getAmount()*1000);
				else if( ResourceType.STONE==entry.getType() )
					loot.stone=(float)((double)entry.getAmount()*1000);
				else if( ResourceType.WOOD==entry.getType() )
					loot.wood=(float)((double)entry.getAmount()*1000);
			}
			generator.setProduction(loot);
			setResult(RESULT_CANCELED,null);
			// The listener is removed before finish so later replies no longer reach this screen.
			// Message 8 is then posted to the main activity when one is held.
			MessageSender.removeListener(this);
			MainActivity mainActivity=(MainActivity)ActivityHolder.activity;
			if( mainActivity!=null)	mainActivity.postMessage(8, 169,0,null,null);
			finish();
			
			Toast.makeText(this, getString(R.string.tEnvoySuccess), Toast.LENGTH_LONG).show();				
		} else showErrorByCode(errcode);
		return true;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// When the app is not ready the screen finishes without a layout or a listener
		// registration.
		if( !AppState.ready ) finish(); 
		else {
			setContentView(R.layout.layout_envoy);
	        
	        tileInfo = (UnionInfo)this.getIntent().getSerializableExtra("tileinfo");
	                
	        Button btn=(Button)findViewById(R.id.btn_help);
	        btn.setOnClickListener(new HelpClickListener4(this));
	        
	        btn=(Button)findViewById(R.id.btn_close);
	        btn.setOnClickListener(new CloseClickListener3(this));

	        btn=(Button)findViewById(R.id.btn_selectok);
	        btn.setOnClickListener(new EnvoySendClickListener(this));
	        
	        initSliders();
	        MessageSender.addListener(this);
		}
	}
	
	@Override
	protected void onDestroy() {
		// Also covers closes that skip sendEnvoy; after a successful send or the back key, the
		// listener is removed a second time.
		MessageSender.removeListener(this);
		super.onDestroy();
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)	{
    	// The back key sets a cancelled result and stops listening, then falls through to the
    	// default key handling.
    	if( keyCode==KeyEvent.KEYCODE_BACK )	{
    		setResult(RESULT_CANCELED,null); 
    		MessageSender.removeListener(this);
    	}
    	return super.onKeyDown(keyCode, event);
    }

}
