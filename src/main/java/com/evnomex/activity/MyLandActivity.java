/*
 * Shows the player's cities, wild lands and mountain forts as rows in one LinearLayout, one tab at
 * a time. onCreate sends a single kingdom-info request for the player. handleMessage passes the
 * reply for request 5 to onLandListLoaded, which rebuilds all three lists and then draws the
 * cities tab. The tab listeners can switch to showWilds or showMountainForts. Each show method
 * sets currentTab, restyles the tab buttons and inflates one myland_item row per entry. Each row's
 * GoTo button is tagged with its index in the list now shown.
 */
package com.evnomex.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex.game.AppState;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.UnionInfo;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.CityInfo;
import com.evnomex.proto.CityInfoResp;
import com.evnomex.proto.BuildItem;
import com.evnomex.proto.ResTileInfo;
import com.evnomex.proto.TerrainType;
import com.evnomex_8849.hszg.R;

import engine.math.CityMarker;

import java.util.ArrayList;

/**
 * 我的领地
 */
public class MyLandActivity extends BaseActivity implements MessageHandler
{	
	/**
	 * Built again from each CityInfoResp. Only position, level, timestamp, type, seed, name and
	 * status are filled in.
	 */
	ArrayList<CityData> cityLands = new ArrayList<CityData>(); // 城池列表
	ArrayList<UnionInfo> wildLands = new ArrayList<UnionInfo>(); // 荒地列表
	ArrayList<UnionInfo> mountainLands = new ArrayList<UnionInfo>(); // 山寨列表
	
	/**
	 * Read by updateTabButtons. Each show method sets it to its own value before drawing.
	 */
	int currentTab = 1; // 1：显示城池 2：显示荒地 3：显示山寨
	
	protected CityMarker tileMap = new CityMarker(); // 相对城池的地图格子
	
	/**
	 * Emptied and refilled by each show method, so switching tabs never leaves rows from the
	 * previous tab.
	 */
	private LinearLayout landListLayout = null; // 领地列表父容器
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 启动失败
		if (!AppState.ready)
		{
			finish();
			return;
		}

		setContentView(R.layout.layout_myland);
		
		// 帮助按钮
		Button helpBtn = (Button) findViewById(R.id.btn_help);
		// The same help and close listener classes are used by other screens; here they get this
		// activity and the help text for this screen.
		helpBtn.setOnClickListener(new HelpClickListener4(this, R.string.myLandHelp));
		
		// 关闭按钮
		Button closeBtn = (Button) findViewById(R.id.btn_close);
		closeBtn.setOnClickListener(new CloseClickListener3(this));

		// 我的城池按钮
		Button cityBtn = (Button) findViewById(R.id.btn_mycities);
		cityBtn.setOnClickListener(new MyCitiesTabListener(this));
        
		// 我的荒地按钮
		Button wildBtn = (Button) findViewById(R.id.btn_mywilds);
		wildBtn.setOnClickListener(new MyWildsTabListener(this));
		
		// 我的山寨按钮
		Button mountainBtn = (Button) findViewById(R.id.btn_mymountainfort);
		mountainBtn.setOnClickListener(new MyMountainFortsTabListener(this));
		
		landListLayout = (LinearLayout)findViewById(R.id.ll_mylandlist);
		
		// The tab buttons are styled before data arrives, so the cities tab looks selected from
		// the start.
		updateTabButtons();

		MessageSender.addListener(this);

		//获取城池,荒地和山寨数据
		PlayerInfo pi = GameManager.getInstance().getPlayerInfo();
		// One request returns both cities and tiles. The wait dialog is shown after sending and
		// closed in onLandListLoaded.
		MessageSender.sendGetKingdomInfo(pi.playerId);//外城和荒地共用同一个协议
		
		showNetWaitDialog(getString(R.string.gettingnetdata));		
	}
    
	/**
     * 更新领地选择按钮
     */
    protected void updateTabButtons()
    {        
        // Each of the three buttons gets its focused drawable only when currentTab matches its
        // number, so exactly one tab looks selected for the values 1 to 3.
        Button cityBtn = (Button) findViewById(R.id.btn_mycities);
        if (1 == currentTab)
        {
            cityBtn.setBackgroundResource(R.drawable.city_city_f);
        }
        else
        {
            cityBtn.setBackgroundResource(R.drawable.city_city_nf);
        }
        
        // 我的荒地按钮
        Button wildBtn = (Button) findViewById(R.id.btn_mywilds);
        if (2 == currentTab)
        {
            wildBtn.setBackgroundResource(R.drawable.city_wild_f);
        }
        else
        {
            wildBtn.setBackgroundResource(R.drawable.city_wild_nf);
        }
        
        // 我的山寨按钮
        Button mountainBtn = (Button) findViewById(R.id.btn_mymountainfort);
        if (3 == currentTab)
        {
            mountainBtn.setBackgroundResource(R.drawable.city_mountain_f);
        }
        else
        {
            mountainBtn.setBackgroundResource(R.drawable.city_mountain_nf);
        }       
    } 
    
    /**
     * 响应onMessage
     * @param msg 消息
     * @return true: 结束消息传递
     */
    @Override
    public boolean handleMessage(Message msg)
    {
        boolean isHandled = false;
        switch (msg.what)
        {
            //请求失败
            case 61441:
                // A send failure is handled only for request 5 and only when arg2 is non-zero.
                if ((0 != msg.arg2) && (5 == msg.arg1))
                {
                    isHandled = checkSendFailure();
                }
                break;
            case 61442:
            	//我的城池和我的荒地请求相同
                if (5 == msg.arg1)
                {
                    // Cities, wild lands and mountain forts all come back in this one
                    // CityInfoResp.
                    isHandled = onLandListLoaded((CityInfoResp)msg.obj, msg.arg2);
                }
                break;
            case 61446:
                if (5 == msg.arg1)
                {
                    // Replies to other requests leave isHandled false and go on to other
                    // listeners.
                    isHandled = checkNetTimeout();
                }
                break;
        }

        return isHandled;
    }	
	
    /**
     * 响应领地列表成功
     * @param resp: 网络消息
     * 
     * @return true: 结束消息传递
     */
    protected boolean onLandListLoaded(CityInfoResp resp, int result)
    {        
        boolean isHandled = false;
        
        // The wait dialog is closed before the result is checked, so a failed reply also removes
        // it. A failed reply leaves all three lists unchanged and returns false.
        dismissNetDialog();
        if ((null != resp) && (0 == result))
        {
            // 成功，获取我的领地列表
        	cityLands.clear();
            for (int i = 0; i < resp.getCityCount(); i++)
            {
            	CityData data = new CityData();
            	
            	CityInfo ci = resp.getCity(i);
            	BuildItem cp = ci.getPosition();
            	// The city's grid position is kept in storage and later printed as the row's
            	// coordinates.
            	data.storage.set(cp.getX(), cp.getY());
            	data.level = ci.getLevel();
            	data.timestamp = ci.getTimestamp();
            	// type and status both take the proto type number. showCities reads status: 7 gets
            	// the main-city label and any other value the sub-city label.
            	data.type = ci.getType().getNumber();
            	data.id = ci.getSeed();
            	data.name = ci.getName();
            	data.status = ci.getType().getNumber();
            	
            	cityLands.add(data);
            }    
            
            //荒地或者山寨信息
            mountainLands.clear();
            wildLands.clear();
            
            for (int i = 0; i < resp.getTileCount(); i++)
            {
                ResTileInfo tileInfo = resp.getTile(i);
                // Only MOUNTAIN_FORT tiles go to mountainLands. Every other terrain goes to
                // wildLands, so all tiles end up in one of the two lists.
                if (TerrainType.MOUNTAIN_FORT == tileInfo.getTerrainType())
                {
                    //山寨数据
                    UnionInfo landInfo = new UnionInfo();
                    // Each tile gets a new UnionInfo filled from its proto, so entries are never
                    // shared between the two lists.
                    landInfo.loadFromProto(tileInfo);
                    mountainLands.add(landInfo);                
                }
                else
                {
                    //荒地数据
                    UnionInfo landInfo = new UnionInfo();
                    landInfo.loadFromProto(tileInfo);
                    wildLands.add(landInfo);
                }
            }
            
            //显示城池列表
            showCities();
            isHandled = true;
        }
        
        return isHandled;
    } 
    
    /**
     * 取得建筑物类型名称
     * @param subType: 建筑物类型
     * @return Null表示不是
     */
    protected String getTerrainName(int subType)
    {
        String retStr = null;
        
        // Maps 2 to 6 and 9 to a terrain label. Any other value returns null, and string concatenation
        // turns it into "null" in the row text.
        if (4 == subType)
        {
            //农田
            retStr = getString(R.string.t_farmland);
        }
        else if (2 == subType)
        {
            //林地
            retStr = getString(R.string.t_forest);
        }
        else if (5 == subType)
        {
            //铁矿区
            retStr = getString(R.string.t_ironmine);
        }
        else if (3 == subType)
        {
            //矿石区
            retStr = getString(R.string.t_mineral);
        }
        else if (6 == subType)
        {
            //山寨
            retStr = getString(R.string.t_mountainfort);
        }
        else if (9 == subType)
        {
            retStr = getString(R.string.t_lakes);
        }
            
        return retStr;
    }
	
	/**
	 * 显示城池列表
	 */
	protected void showCities()
	{
	    currentTab  = 1;
	    // Called after the tab value changes so the button backgrounds follow the new tab.
	    updateTabButtons();
	    
	    // Rows from whatever tab was open before are dropped before the city rows are added.
	    landListLayout.removeAllViews();
	    
        for (int i = 0; i < this.cityLands.size(); i++)
        {
            CityData data = (CityData)this.cityLands.get(i);
            
            //添加一个
            View landView = this.getLayoutInflater().inflate(R.layout.myland_item, null);
            
            //坐标
            TextView coordinateText = (TextView)landView.findViewById(R.id.tv_coordinate);
            // The casts drop any fractional part of the stored coordinates.
            coordinateText.setText("(" + (int) data.storage.x + "," + (int) data.storage.y + ")");
            
            //名称
            TextView nameText = (TextView)landView.findViewById(R.id.tv_name);
            String name;
            if (7 == data.status)
            {
                name = getString(R.string.t_maincity);
            }
            else
            {
                name = getString(R.string.t_subcity);
            }
            // The city name follows its label in brackets, for example main-city label plus "(" +
            // name + ")".
            name += "(" + data.name + ")";
            nameText.setText(name);
            
            //"GoTo"按钮
            Button gotoBtn = (Button)landView.findViewById(R.id.btn_goTo);
            gotoBtn.setOnClickListener(new LandGoToListener(this));                        
            // The tag is the row's index in cityLands. The other tabs use their own list's index,
            // so the same number means a different entry per tab.
            gotoBtn.setTag(Integer.valueOf(i));
            
            landListLayout.addView(landView);
        }
       
	}
	
	
	
    /**
     * 显示荒地列表
     */
    protected void showWilds()
    {
        this.currentTab = 2;
        updateTabButtons();     
        
        landListLayout.removeAllViews();
        
        for (int i = 0; i < this.wildLands.size(); i++)
        {
            UnionInfo data = (UnionInfo)this.wildLands.get(i);
            
            //显示坐标，类型和等级
            View landView = this.getLayoutInflater().inflate(R.layout.myland_item, null);
            
            //坐标
            TextView coordinateText = (TextView)landView.findViewById(R.id.tv_coordinate);
            coordinateText.setText("(" + (int) data.storage.x + "," + (int) data.storage.y + ")");
            
            //名称
            TextView nameText = (TextView)landView.findViewById(R.id.tv_name);            
            // The terrain label comes from state, not from the tile's terrain type. A state
            // outside getTerrainName's values shows "null" before the level.
            String name = this.getTerrainName(data.state);
            // For example, a level 3 tile with a forest state shows the forest label followed by
            // "(Lv3)".
            nameText.setText(name + "(Lv" + data.level + ")");
            
            //"GoTo"按钮
            Button gotoBtn = (Button)landView.findViewById(R.id.btn_goTo);
            gotoBtn.setOnClickListener(new LandGoToListener(this));
            // The index refers to wildLands, the list this tab draws.
            gotoBtn.setTag(Integer.valueOf(i));
            
            landListLayout.addView(landView);
        }
    }
    
    
    /**
     * 显示山寨列表
     */
    protected void showMountainForts()
    {
        this.currentTab = 3;
        updateTabButtons();
        
        landListLayout.removeAllViews();
        
        for (int i = 0; i < this.mountainLands.size(); i++)
        {
            UnionInfo data = (UnionInfo)this.mountainLands.get(i);
            
            //显示坐标，类型和等级
            View landView = this.getLayoutInflater().inflate(R.layout.myland_item, null);
            
            //坐标
            TextView coordinateText = (TextView)landView.findViewById(R.id.tv_coordinate);
            coordinateText.setText("(" + (int) data.storage.x + "," + (int) data.storage.y + ")");
            
            //名称
            TextView nameText = (TextView)landView.findViewById(R.id.tv_name);            
            // Mountain forts use the same state-to-label lookup as wild lands.
            String name = this.getTerrainName(data.state);
            nameText.setText(name + "(Lv" + data.level + ")");
            
            //"GoTo"按钮
            Button gotoBtn = (Button)landView.findViewById(R.id.btn_goTo);
            gotoBtn.setOnClickListener(new LandGoToListener(this));      
            // The index refers to mountainLands.
            gotoBtn.setTag(Integer.valueOf(i));
            
            landListLayout.addView(landView);
        }
    }	
	/**
	 * KeyDown事件
	 * @param keyCode Key Code
	 * @return true事件完毕
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// The listener is dropped only on back. The result sent is RESULT_CANCELED with no
			// data.
			setResult(0, null);
			MessageSender.removeListener(this);
		}
		// 默认处理按键,第一个参数是按键值,第二个是按键事件
		return super.onKeyDown(keyCode, event);
	}	
}
