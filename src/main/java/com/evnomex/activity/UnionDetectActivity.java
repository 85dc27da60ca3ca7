/*
 * Shows the details of one union city, identified by the "ucityid" intent extra. Name, level,
 * specialties and reputation per hour come from the city's CityConfig. If the task manager holds a
 * TaskInfo for that id, its description fills the union-name view and its detail items 0 to 3
 * supply the four troop counts. Otherwise the name is blank and the counts come from the config.
 * The screen registers with MessageSender and closes itself when a dismiss result arrives.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.CityConfig;
import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.game.InventoryItem;
import com.evnomex.game.RewardItem;
import com.evnomex.game.TaskInfo;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ActionResult2;
import com.evnomex.proto.PositionChangeType;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

public class UnionDetectActivity extends BaseActivity implements MessageHandler
{
	/**
	 * 0 is also the fallback when the intent carries no "ucityid" extra.
	 */
	private int cityId = 0;
	
	/**
	 * Closes only when the result is non-null, the code is 0 and the change type is PC_DISMISS.
	 * Any other combination does nothing.
	 */
	private void handleDismiss(ActionResult2 result, int resultCode)
	{
		if(result != null && resultCode == 0 && result.getChangeType() == PositionChangeType.PC_DISMISS) {
			MessageSender.removeListener(this);
			setResult(0, null);
			finish();
		}
	}
	
	/**
	 * Plain decimal text with no grouping, so 12000 becomes "12000".
	 */
	public String formatNumber(int count)
	{
		String s = Integer.toString(count);
		return s;
	}

	protected void showCityDetail()
	{
		// The config is used below without a null check, so cityId must have an entry in the city
		// config list.
		CityConfig config = ConfigManager.getInstance().getCityConfigs(false).get(cityId);
	
		TaskInfo taskInfo = GameManager.getInstance().getTaskManager().getTask(cityId);

		
		((TextView)findViewById(R.id.tv_UnionCityName)).setText(config.name);
		((TextView)findViewById(R.id.tv_UnionCityLevel)).setText(formatNumber(config.level));
		
		TextView tvUnionName = (TextView)findViewById(R.id.tv_BelongsUnionName);
		if(taskInfo != null)
		{
			tvUnionName.setText(taskInfo.description);
		}
		else
		{
			tvUnionName.setText("");
		}
		
		TextView tvSpecialty = (TextView)findViewById(R.id.tv_SpecialtyDetail);
		String resourceStr = "";
		// Names are joined with the R.string.bigcomma text between them and none after the last,
		// so names A, B and C give "A", separator, "B", separator, "C". A null list leaves the
		// text empty.
		ArrayList<RewardItem> specialty = config.specialties;
		if(specialty != null)
		{
			for(int i = 0; i< specialty.size(); i++)
			{
				resourceStr += ((RewardItem)specialty.get(i)).name;
				if(i < specialty.size()-1)
				{
					resourceStr += this.getString(R.string.bigcomma);
				}
			}
		}
			
		tvSpecialty.setText(resourceStr);
		
		((TextView)findViewById(R.id.tv_ReputationValue)).setText(config.reputation + this.getString(R.string.prehour));
		
		// garrison of the owning union, else the city's default troops
		TextView foot = (TextView)findViewById(R.id.tv_footman);
		if(taskInfo != null)
		{
			// Item ids 0 to 3 feed the footman, cavalry, archer and tank views. A city with a
			// TaskInfo but no item of that id shows "0", not the config default.
			InventoryItem armyItem = taskInfo.detail.getItemById(0);
			if(armyItem != null)
				foot.setText(formatNumber(armyItem.amount));
			else
				foot.setText("0");
		}
		else
		{
			foot.setText(formatNumber(config.footman));
		}
		
		TextView cavalry = (TextView)findViewById(R.id.tv_cavalryman);
		if(taskInfo != null)
		{
			InventoryItem armyItem = taskInfo.detail.getItemById(1);
			if(armyItem != null)
				cavalry.setText(formatNumber(armyItem.amount));
			else
				cavalry.setText("0");
		}
		else
		{
			cavalry.setText(formatNumber(config.cavalry));
		}
		
		TextView archer = (TextView)findViewById(R.id.tv_arrowman);
		if(taskInfo != null)
		{
			InventoryItem armyItem = taskInfo.detail.getItemById(2);
			if(armyItem != null)
				archer.setText(formatNumber(armyItem.amount));
			else
				archer.setText("0");
		}
		else
		{
			archer.setText(formatNumber(config.archer));
		}
		
		TextView tank = (TextView)findViewById(R.id.tv_tank);
		if(taskInfo != null)
		{
			InventoryItem armyItem = taskInfo.detail.getItemById(3);
			if(armyItem != null)
				tank.setText(formatNumber(armyItem.amount));
			else
				tank.setText("0");
		}
		else
		{
			tank.setText(formatNumber(config.tank));
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		if(!AppState.ready)
		{
			finish();
			return;
		}
		
		setContentView(R.layout.layout_uniondetect);
		
		Button btnHelp = (Button) findViewById(R.id.btn_help);
        btnHelp.setOnClickListener(new HelpClickListener4(this, R.string.unionDetectHelp));
        
        Button btnClose = (Button) findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new CloseClickListener3(this));
        
        Intent intent = getIntent();
        cityId = intent.getIntExtra("ucityid", 0);
        // Runs only after cityId has been read from the intent, because both lookups use it.
        showCityDetail();
        
        MessageSender.addListener(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			MessageSender.removeListener(this);
			// Back returns -1 (Activity.RESULT_OK), while the dismiss path returns 0, so the
			// caller can tell the two apart.
			setResult(-1, null);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// A 61442 message with arg1 2501 is checked for a dismiss, using arg2 as the result code.
		// Every 61442 message still goes on to handleGameMessage, even after finish(), and the
		// method always returns false.
		case 61442:
			if (2501 == msg.arg1) {
				handleDismiss((ActionResult2) msg.obj, msg.arg2);
			}
			handleGameMessage(msg);
			break;
		default:
			break;
		}
		return false;
	}
}
