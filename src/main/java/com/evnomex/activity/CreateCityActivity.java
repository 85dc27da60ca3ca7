/*
 * Lets the player found a new city on the world-map tile passed in the "tileinfo" extra. initViews
 * shows the tile position and the city limit for the player's level, and while below that limit it
 * shows the next city's cost coloured against current resources. canAffordCity repeats the
 * resource check across six resources. A successful reply with arg1 81 marks the tile on the world
 * map if that screen is current, deducts the cost locally, increments the city count, unregisters
 * and finishes with RESULT_OK.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import engine.math.CityMarker;

import com.evnomex.Game;
import com.evnomex.battle.WorldMapScreen;
import com.evnomex.data.ConfigManager;
import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.UnionInfo;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.ChatPacket;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex_8849.hszg.R;

public class CreateCityActivity extends BaseActivity implements MessageHandler
{
	EditText cityNameEdit;
	/**
	 * Deserialized from the intent in onCreate before initViews, which reads storage.x and
	 * storage.y as the tile coordinates.
	 */
	UnionInfo tileInfo;
	/**
	 * The player's cityCount minus 1. For example, a cityCount of 1 gives index 0 and the cost row
	 * 1.
	 */
	int cityIndex = 0;
	int maxCities = 0;
	/**
	 * Assigned only when cityIndex is below maxCities. canAffordCity and onCreateResponse both
	 * read it.
	 */
	private ResourceCost nextCityCost;

	public String intToString(final int value)
	{
		return Integer.toString(value);
	}

	protected void initViews()
	{
		TextView text = (TextView)findViewById(R.id.tv_citypos);
		// Coordinates are truncated to int for display.
		text.setText("(" + (int)tileInfo.storage.x + "," + (int)tileInfo.storage.y + ")");

		// city name edit
		cityNameEdit = (EditText)findViewById(R.id.edit_cityname);

		// get city total number
		int palaceLevel = GameManager.getInstance().getPlayerInfo().level;
		// The limit row is keyed by the player's level.
		maxCities = ConfigManager.getInstance().getCityLimits(false).get(palaceLevel).maxCities;

		text = (TextView)findViewById(R.id.tv_citynum);
		text.setText(intToString(maxCities));

		// get resource now
		ResourceGenerator resGenerator = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
		ResourceCost resNow = new ResourceCost();
		resGenerator.fillResources(resNow);

		// get resource cost
		cityIndex = GameManager.getInstance().getPlayerInfo().cityCount - 1;
		// For example, with maxCities 3, a cityCount of 3 gives index 2, which shows the cost row
		// 3. A cityCount of 4 gives index 3, which hides the cost section.
		if (cityIndex < maxCities)
		{
			nextCityCost = ConfigManager.getInstance().getCityCostTable(false).get(cityIndex + 1).cost;

			TextView res = (TextView)findViewById(R.id.tv_reswood);
			res.setText(intToString((int)nextCityCost.wood));
			// Only a shortfall changes the colour; labels otherwise keep the layout's colours.
			if (resNow.wood < nextCityCost.wood)
			{
				res.setTextColor(getResources().getColor(R.color.ColorLack));
			}

			res = (TextView)findViewById(R.id.tv_resstone);
			res.setText(intToString((int)nextCityCost.stone));
			if (resNow.stone < nextCityCost.stone)
			{
				res.setTextColor(getResources().getColor(R.color.ColorLack));
			}

			res = (TextView)findViewById(R.id.tv_resiron);
			res.setText(intToString((int)nextCityCost.iron));
			if (resNow.iron < nextCityCost.iron)
			{
				res.setTextColor(getResources().getColor(R.color.ColorLack));
			}

			res = (TextView)findViewById(R.id.tv_resgrain);
			res.setText(intToString((int)nextCityCost.grain));
			if (resNow.grain < nextCityCost.grain)
			{
				res.setTextColor(getResources().getColor(R.color.ColorLack));
			}

			res = (TextView)findViewById(R.id.tv_rescopper);
			res.setText(intToString((int)nextCityCost.copper));
			if (resNow.copper < nextCityCost.copper)
			{
				res.setTextColor(getResources().getColor(R.color.ColorLack));
			}
		}
		else
		{
			LinearLayout descLayout = (LinearLayout)findViewById(R.id.ll_belowcontent);
			descLayout.setVisibility(View.GONE);
		}

		// listener
		final Button createBtn = (Button)findViewById(R.id.btn_create);
		createBtn.setOnClickListener(new CreateCityClickListener(this));
	}

	/**
	 * Only arg1 81 is handled. For 61441 a non-zero arg2 is required before checkSendFailure runs,
	 * and every unhandled case returns false.
	 */
	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 61446:
			if (81 == msg.arg1)
				return checkNetTimeout();
			break;

		case 61441:
			if ((msg.arg2 != 0) && (81 == msg.arg1))
				return checkSendFailure();
			break;

		case 61442:
			if (81 == msg.arg1)
			{
				return onCreateResponse((ChatPacket)msg.obj, msg.arg2);
			}

	   default:
	      break;
		}

		return false;
	}

	/**
	 * Always returns true. On success the listener is removed before finish so no later reply
	 * reaches this activity; on failure the error for the result code is shown and the screen
	 * stays open.
	 */
	protected boolean onCreateResponse(final ChatPacket response, int result)
	{
		dismissNetDialog();
		if (response != null && result == 0)
		{
			if (Game.getInstance().getCurrentScreen() instanceof  WorldMapScreen)
			{
				CityMarker pendingMarker = new CityMarker(tileInfo.storage.x, tileInfo.storage.y);
				((WorldMapScreen)Game.getInstance().getCurrentScreen()).pendingTiles.add(pendingMarker);
			}

			// decrease resource
			((ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres")).consume(nextCityCost);

			// refresh city number
			GameManager.getInstance().getPlayerInfo().cityCount++;

			MessageSender.removeListener(this);
			setResult(RESULT_OK, null);
			finish();
		}
		else
		{
			showErrorByCode(result);
		}

		return true;
	}

	/**
	 * Starts from true, and each of six resources below its cost turns the flag false; it never
	 * turns back. For example, having 500 wood against a cost of 600 gives false even if the rest
	 * are covered.
	 */
	public boolean canAffordCity()
	{
		ResourceGenerator resGenerator = (ResourceGenerator)GameManager.getInstance().getTimerManager().get("generateres");
		ResourceCost resNow = new ResourceCost();
		resGenerator.fillResources(resNow);

		boolean canAfford = true;
		canAfford = (resNow.wood < nextCityCost.wood) ? false : canAfford;
		canAfford = (resNow.grain < nextCityCost.grain) ? false : canAfford;
		canAfford = (resNow.iron < nextCityCost.iron) ? false : canAfford;
		canAfford = (resNow.stone < nextCityCost.stone) ? false : canAfford;
		canAfford = (resNow.copper < nextCityCost.copper) ? false : canAfford;
		canAfford = (resNow.population < nextCityCost.population) ? false : canAfford;

		return canAfford;
	}

	/**
	 * Both branches do nothing, so results from child activities are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, final int resultCode, Intent data)
	{
		switch (resultCode)
		{
		case RESULT_OK:

			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// When the app state is not ready, the activity finishes before any layout is inflated.
		if (!AppState.ready)
		{
			finish();
			return;
		}

		setContentView(R.layout.layout_createcity);

		// help click listener
		final Button helpBtn = (Button)findViewById(R.id.btn_help);
		helpBtn.setOnClickListener(new HelpClickListener4(this, R.string.createCityHelp));

		// close click listener
		final Button closeBtn = (Button)findViewById(R.id.btn_close);
		closeBtn.setOnClickListener(new CloseClickListener3(this));

		tileInfo = (UnionInfo)getIntent().getSerializableExtra("tileinfo");

		initViews();

		MessageSender.addListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back sends RESULT_CANCELED and unregisters before the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			setResult(RESULT_CANCELED, null);
			MessageSender.removeListener(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
