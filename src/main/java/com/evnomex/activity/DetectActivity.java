/*
 * Shows the scouting result for one map tile, passed in the Intent as a UnionInfo. onCreate picks
 * the tile picture and title from the tile's state code. For resource tiles (states 2–5) it hides
 * the loyalty and resource sections, and for all others it hides the production section. It then
 * registers with MessageSender, sends a scout request for the tile's coordinates and shows a wait
 * dialog. The reply comes back through handleMessage to onCityInfoResult, which dismisses the
 * dialog and either fills level, loyalty, resources, troops, towers, traps and hourly output
 * through showCityInfo, or shows an error.
 */
package com.evnomex.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex.game.AppState;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.UnionInfo;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.Amount;
import com.evnomex.proto.ArenaPacket;
import com.evnomex.proto.BuildInfo;
import com.evnomex.proto.BuildingType;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.ResourceType;
import com.evnomex.proto.Troop;
import com.evnomex.proto.UnitType;

import com.evnomex_8849.hszg.R;

/*
 * 侦测界面
 */
public class DetectActivity extends BaseActivity implements MessageHandler{
	/**
	 * Set once in onCreate from the "tileinfo" extra. When the extra is missing it stays null and
	 * no scout request is sent.
	 */
	private UnionInfo tileInfo = null;
    protected void showTileImage(ImageView tileImg){
    	// -1 matches no branch, so with no tile info the image and title keep their layout
    	// defaults.
    	int state = -1;
    	TextView title = (TextView) findViewById(R.id.tv_title);
    	if(tileInfo != null){
    		state = tileInfo.state;
    	}

   		if(4== state) {
    		tileImg.setImageResource(R.drawable.w_farmland);
    		title.setText(this.getString(R.string.t_farmland));
		} else if(7==state) {
			// City tiles pick one of eight images by the level PlayerInfo derives from
			// memberCount. A level outside 1–8 leaves the image unchanged, but the title is still
			// set.
			switch(PlayerInfo.getCityLevel(tileInfo.memberCount)) {
		    	case 1:
		        	tileImg.setImageResource(R.drawable.w_maincity1);
		        	break;
		        case 2:
		        	tileImg.setImageResource(R.drawable.w_maincity2);
		        	break;
		        case 3:
		        	tileImg.setImageResource(R.drawable.w_maincity3);
		        	break;
		        case 4:
		        	tileImg.setImageResource(R.drawable.w_maincity4);
		        	break;
		        case 5:
		        	tileImg.setImageResource(R.drawable.w_maincity5);
		        	break;
		        case 6:
		        	tileImg.setImageResource(R.drawable.w_maincity6);
		        	break;
		        case 7:
		        	tileImg.setImageResource(R.drawable.w_maincity7);
		        	break;
		        case 8:
		        	tileImg.setImageResource(R.drawable.w_maincity8);
		        	break;
		        default: break;
    		}
    		title.setText(this.getString(R.string.t_maincity));
		} else if(3==state) {
			tileImg.setImageResource(R.drawable.w_mineral);
			title.setText(this.getString(R.string.t_mineral));
		} else if(5==state) {
			tileImg.setImageResource(R.drawable.w_ironmine);
			title.setText(this.getString(R.string.t_ironmine));
		} else if(2==state) {
			tileImg.setImageResource(R.drawable.w_forest);
			title.setText(this.getString(R.string.t_forest));
		} else if(6==state) {
			tileImg.setImageResource(R.drawable.w_mountainfort);
			title.setText(this.getString(R.string.t_mountainfort));
		} else if(8==state) {
			tileImg.setImageResource(R.drawable.w_subcity);
			title.setText(this.getString(R.string.t_subcity));
		} else if(9==state) {
			tileImg.setImageResource(R.drawable.w_lakes);
			title.setText(this.getString(R.string.t_lakes));
		}
		
    }
    
     
    /*接收界面数据显示*/
    protected void showCityInfo(ArenaPacket cityInfo){
    	  if(null != cityInfo) {
    		TextView title =(TextView)findViewById(R.id.tv_power);
    		// The heading combines the tile description with its storage coordinates truncated to
    		// int, the same pair sent in the scout request.
    		title.setText(tileInfo.description+"("+(int)tileInfo.storage.x+","+(int)tileInfo.storage.y+")");
    		
    		TextView level = (TextView)findViewById(R.id.tv_level);
    		level.setText(Integer.toString(cityInfo.getLevel()));
    		
    		int state = -1;
    		if(tileInfo != null){
    			state = tileInfo.state;
    		}
    		//城市具有忠诚度
    		if(state==2 || state==3|| state==4|| state==5) {
    			LinearLayout ll =(LinearLayout)findViewById(R.id.ll_loyalty);
    			ll.setVisibility(View.GONE);
    		}else {
    			TextView loyalty =(TextView)findViewById(R.id.tv_loyalty);
    			loyalty.setText(Integer.toString(cityInfo.getLoyalty()));
    		}
    		
    		// Each resource entry updates the field for its type, and unlisted types are ignored.
    		// A type missing from the reply leaves its field untouched. If a type appears twice,
    		// the later entry wins.
    		for(int i = 0; i < cityInfo.getResourcesCount(); i++) {
    			ResourceEntry res = cityInfo.getResources(i);
    			if(res.getType() == ResourceType.COPPER) {
    				TextView trestxt = (TextView)findViewById(R.id.tv_coppervalue);
    				trestxt.setText(Integer.toString(res.getAmount()));
    			}
    			else if(res.getType() == ResourceType.FOOD) {
    				TextView trestxt = (TextView)findViewById(R.id.tv_grainvalue);
    				trestxt.setText(Integer.toString(res.getAmount()));
    			}
    			else if(res.getType() == ResourceType.IRON) {
    				TextView trestxt = (TextView)findViewById(R.id.tv_ironvalue);
    				trestxt.setText(Integer.toString(res.getAmount()));
    			}
    			else if(res.getType() == ResourceType.POPULATION) {
    				TextView trestxt = (TextView)findViewById(R.id.tv_popuvalue);
    				trestxt.setText(Integer.toString(res.getAmount()));
    			}
    			else if(res.getType() == ResourceType.STONE) {
    				TextView trestxt = (TextView)findViewById(R.id.tv_stonevalue);
    				trestxt.setText(Integer.toString(res.getAmount()));
    			}
				else if (res.getType() == ResourceType.WOOD) {
					TextView trestxt = (TextView) findViewById(R.id.tv_woodvalue);
					trestxt.setText(Integer.toString(res.getAmount()));
				}
    		}
    		// Troops are handled like resources. With no army in the reply, the unit fields keep
    		// their defaults.
    		Amount armys = cityInfo.getArmy();
			if (armys != null) {
				for (int i = 0; i < armys.getTroopsCount(); i++) {
    				Troop army = armys.getTroops(i);
    				if(army.getType()== UnitType.ARCHER) {
    					TextView unit = (TextView)findViewById(R.id.tv_arrowman);
        				unit.setText(Integer.toString(army.getCount()));
    				}
    				else if(army.getType() == UnitType.CAVALRY) {
    					TextView unit = (TextView)findViewById(R.id.tv_cavalryman);
        				unit.setText(Integer.toString(army.getCount()));
    				}
    				else if(army.getType() == UnitType.FOOTMAN) {
    					TextView unit = (TextView)findViewById(R.id.tv_footman);
        				unit.setText(Integer.toString(army.getCount()));
    				}
    				else if(army.getType() == UnitType.TANK) {
    					TextView unit = (TextView)findViewById(R.id.tv_tank);
        				unit.setText(Integer.toString(army.getCount()));
    				}
    			}
    		}
			// Towers and traps are counted one per building entry, so a reply with two TOWER
			// entries shows 2. Both labels are written on every successful reply, so none shows as
			// 0.
			int trap = 0;
			int tower = 0;
			for (int i = 0; i < cityInfo.getBuildingsCount(); i++) {
				BuildInfo buid = cityInfo.getBuildings(i);
				if (buid.getType() == BuildingType.TOWER) {
					++tower;
				} else if (buid.getType() == BuildingType.PITFALL) {
					++trap;
				}
			}
			{
				TextView unit = (TextView) findViewById(R.id.tv_tower);
				unit.setText(Integer.toString(tower));
			}
			{
				TextView unit = (TextView) findViewById(R.id.tv_trap);
				unit.setText(Integer.toString(trap));
			}
    		
    		//资源地信息
    		if (tileInfo.state == 2
					|| tileInfo.state == 3
					|| tileInfo.state == 4
					|| tileInfo.state == 5) {
    			TextView produceValue = (TextView) findViewById(R.id.tv_productValue);
				int produce = 0;
				if (4 == tileInfo.state) {
					// The bonus rate is multiplied by 3600 to match the per-hour label and then
					// truncated. For example, a food bonus of 0.5 shows 1800.
					produce = (int) (tileInfo.bonus.food * 3600);
				} else if (2 == tileInfo.state) {
					produce = (int) (tileInfo.bonus.wood * 3600);
				} else if (5 == tileInfo.state) {
					produce = (int) (tileInfo.bonus.iron * 3600);
				} else if (3 == tileInfo.state) {
					produce = (int) (tileInfo.bonus.stone * 3600);
				}
				produceValue.setText(produce + this.getString(R.string.prehour));
			}
    	}
    }
    
    @Override
    public boolean handleMessage(Message msg) {
        // Only messages whose arg1 is 19 are handled, and everything else returns false.
        boolean bRet = false;
        int param1, param2;
        Object param3;
        
        param1 = msg.arg1;
        param2 = msg.arg2;
        param3 = msg.obj; 
        
        switch(msg.what) {
        case 61441: //发送失败
            if ((0 != msg.arg2) && (19 == param1)) {
                bRet = checkSendFailure();
            }

            break;
        case 61442: //侦测应答，处理后仍返回false
            if ((19 == param1)) {
            	onCityInfoResult((ArenaPacket)param3, param2);
            }           

            break;        
        case 61446: //网络超时
            if (19 == param1) {
            	bRet = checkNetTimeout();
            }

            break;
        default:
            break;
        }
        
        return bRet;
    }

    /**
     * Dismisses the wait dialog opened in onCreate before branching. Success needs a non-null
     * packet and result code 0.
     */
    protected boolean onCityInfoResult(ArenaPacket thorinforp, int resultCode) {
        dismissNetDialog();
        if((null != thorinforp) && (0 == resultCode))
        {//通信成功
             showCityInfo(thorinforp);
           
        }
        else
        {
        	 showErrorByCode(resultCode);
            
        }

        return true;
    }
	@Override
	public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (!AppState.ready)
        {
            finish();
            return;
        }

        this.setContentView(R.layout.layout_detect);

        // Read before showTileImage and the state checks below, which all depend on it.
        tileInfo = (UnionInfo)getIntent().getSerializableExtra("tileinfo");

        //帮助信息
        Button help = (Button) findViewById(R.id.btn_help);
        help.setOnClickListener(new OnClickListener(){  
            public void onClick(View v) { 
            }
            
        } );

        //退出
        Button close = (Button) findViewById(R.id.btn_close);
        ImageView tilemap = (ImageView)findViewById(R.id.iv_tileres);
        close.setOnClickListener(new OnClickListener(){  
            public void onClick(View v) { 
            	setResult(RESULT_CANCELED, null);
                MessageSender.removeListener(DetectActivity.this);
            	finish();
            }
        } );
        
        showTileImage(tilemap);
        
        int state = -1;
		if (tileInfo != null) {
			state = tileInfo.state;
		}
		// 城市具有忠诚度
		if (state == 2 || state == 3 || state == 4 || state == 5) {
			LinearLayout ll = (LinearLayout) findViewById(R.id.ll_loyalty);
			ll.setVisibility(View.GONE);

			//资源时显示产量
			LinearLayout resource = (LinearLayout) findViewById(R.id.ll_resource);
			resource.setVisibility(View.GONE);
			ImageView productImage = (ImageView)findViewById(R.id.iv_product);
			TextView produceValue = (TextView) findViewById(R.id.tv_productValue);
			produceValue.setText("0" + this.getString(R.string.prehour));
			if(4== state) {
				productImage.setBackgroundResource(R.drawable.res_grain1);
			}else if(2== state){
				productImage.setBackgroundResource(R.drawable.res_wood1);
			}else if(5== state){
				productImage.setBackgroundResource(R.drawable.res_iron1);
			}else if(3== state){
				productImage.setBackgroundResource(R.drawable.res_stone1);
			}
		} else {

			// Non-resource tiles have no output figure, so the production row is hidden.
			LinearLayout ll = (LinearLayout) findViewById(R.id.ll_product);
			ll.setVisibility(View.GONE);
		}
        
        // Added before the request is sent, so the reply to the scout request below reaches
        // handleMessage.
        MessageSender.addListener(this);

        //发送侦测请求并显示等待框
        if (tileInfo != null) {
            // Coordinates are truncated to int the same way as in the heading.
            MessageSender.sendScout((int)tileInfo.storage.x, (int)tileInfo.storage.y);
            showNetWaitDialog(getString(R.string.detecting));
        }
    }
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back cancels and unregisters, then super performs the normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            setResult(RESULT_CANCELED, null);
            MessageSender.removeListener(this);
        }

        return super.onKeyDown(keyCode, event);
    }

	@Override
	protected void onDestroy()
	{
		// Covers exits other than close and back, such as the system destroying the screen.
		MessageSender.removeListener(this);
		super.onDestroy();
	}
}
