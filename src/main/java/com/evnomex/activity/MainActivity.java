/*
 * Acts as the Android host for the game's rendered screens and as the dispatcher from numeric
 * codes to the rest of the UI. startScreen and startGuide take a code and launch the matching
 * feature or guide activity with its extras through startActivityForResult. closeGuide,
 * dispatchScreenEvent, updateCityPosition and sendCommand push events onto the Game's current or
 * first screen. The show* methods build dialogs whose listener classes are constructed with this
 * activity. State is shared across calls: pendingRequest links startScreen to onActivityResult,
 * and each dialog field stays set until its dismiss listener clears it. onCreate must set
 * gameController before any of these methods run.
 */
package com.evnomex.activity;

import java.util.List;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import framework.BaseActivity;
import tracking.ActivityTracker;
import common.ActivityHolder;
import engine.math.CityMarker;

import com.evnomex.Game;
import com.evnomex.battle.ActionPacket;
import com.evnomex.battle.BattleReplay;
import com.evnomex.battle.BattleScene;
import com.evnomex.battle.CityScreen;
import com.evnomex.battle.TranscriptMapScreen;
import com.evnomex.battle.WorldMapScreen;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.ConfigEntry;
import com.evnomex.data.config.MigrateConfig;
import com.evnomex.data.config.MigrateCost;
import com.evnomex.data.table.StringTable;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.game.AppState;
import com.evnomex.game.KeyBuildings;
import com.evnomex.game.BuildingInfo2;
import com.evnomex.game.ChatState;
import com.evnomex.game.CityData;
import com.evnomex.game.FavoriteSpot;
import com.evnomex.game.GameManager;
import com.evnomex.game.JobProgress;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.SyncState;
import com.evnomex.game.UnionInfo;
import com.evnomex.gameguider.BarracksGuider;
import com.evnomex.gameguider.BuildGuider;
import com.evnomex.gameguider.CollegeGuider;
import com.evnomex.gameguider.DepotUpGuider;
import com.evnomex.gameguider.ExploreGuider;
import com.evnomex.gameguider.GuideManager;
import com.evnomex.gameguider.GuideParam;
import com.evnomex.gameguider.GuiderManager;
import com.evnomex.gameguider.HeroGuider;
import com.evnomex.gameguider.JobSystemGuider;
import com.evnomex.gameguider.MiliActionGuider;
import com.evnomex.gameguider.ResInfoGuider;
import com.evnomex.gameguider.SeeJobGuider;
import com.evnomex.gameguider.SpeedupGuider;
import com.evnomex.gameguider.TechUpGuider;
import com.evnomex.gameguider.TrainCorpsGuider;
import com.evnomex.gameguider.WorldMapView;
import com.evnomex.platform.ChargeActivity;
import com.evnomex.platform.MoreActivity;
import com.evnomex.proto.AllianceRole;
import com.evnomex.proto.BuildItem;
import com.evnomex.proto.BuildItemBuilder;
import com.evnomex.proto.ChatMessage;
import com.evnomex.proto.ChatType;
import com.evnomex.proto.ReinforceRequestFactory;
import com.evnomex_8849.hszg.R;

public class MainActivity extends BaseActivity {
	/**
	 * Raised once in each onCreate that gets past the AppState.ready check; nothing in this class
	 * lowers it.
	 */
	static int instanceCount = 0;
	public static String lastTag = "";
	private Toast toast;
	/**
	 * Holds the code last passed to startScreen, even one that matched no branch; onActivityResult
	 * tests it for 1 to refresh the building that the build screen just worked on.
	 */
	private int pendingRequest = 0;
	/**
	 * Extra key used for academy, barracks, lumbermill and official screens; the container, depot
	 * and defence paths write the lowercase "buildingid" instead, so each target activity must
	 * read the key it is given.
	 */
	private String buildingIdKey = "buildingID";
	Dialog recallDialog;
	/**
	 * Each Message sent by postMessage goes through this handler, which is built around this
	 * activity.
	 */
	private MainMessageHandler handler = new MainMessageHandler(MainActivity.this);
	protected Dialog netTipDialog;
	Dialog addFavoriteDialog;
	protected AlertDialog alertDialog;

	Game gameController = null;
	/**
	 * Filled in showMigrateCityDialog from the "generateres" timer, so it holds the resource
	 * totals as they were when that dialog was built.
	 */
	ResourceCost migrateRequest = new ResourceCost();
	int counter = 0;
	protected Dialog abandonDialog = null;
	/**
	 * Keeps the X and Y of the tile shown in showAbandonDialog so they are still available after
	 * that method returns.
	 */
	protected BuildItemBuilder cityCoordinates = BuildItem.newBuilder();
	Dialog migrateDialog = null;
	/**
	 * Stays 0 until a migrate cost entry is found, and keeps its last value when the config has no
	 * entry for the city's status.
	 */
	int consumeAmount = 0;
	CityData migrateCity = null;
	/**
	 * The destination read by showMigrateCityDialog for its "[x,y]" text; it must be set before
	 * that dialog is opened.
	 */
	UnionInfo targetCity = null;
	UnionInfo selectedTile = null;
	UnionInfo favoriteTile = null;
	Dialog worldMapSearchDialog;

	/**
	 * Bound when the add-favourite dialog is built and kept as a field so the description text is
	 * still reachable once that method has returned.
	 */
	EditText descEdit = null;
	/**
	 * These four are bound when the world map search dialog is built; a later search dialog
	 * rebinds all of them.
	 */
	EditText posXEdit = null;
	EditText posYEdit = null;
	EditText playerNameEdit = null;
	EditText cityNameEdit = null;

	/**
	 * Only terrain ids 2 to 6 and 9 have a name here; any other id returns null. Id 9 is named as
	 * lakes, as in the recall and dispatch paths.
	 */
	protected String getTerrainName(int id) {
		String terrainName = null;
		if (4 == id) {
			terrainName = getString(R.string.t_farmland);
		} else if (2 == id) {
			terrainName = getString(R.string.t_forest);
		} else if (5 == id) {
			terrainName = getString(R.string.t_ironmine);
		} else if (3 == id) {
			terrainName = getString(R.string.t_mineral);
		} else if (6 == id) {
			terrainName = getString(R.string.t_mountainfort);
		} else if (9 == id) {
			terrainName = getString(R.string.t_lakes);
		}
		return terrainName;
	}

	/**
	 * Takes a recycled Message from the handler's pool rather than allocating one, copies the
	 * code, both ints, the object and the bundle into it, then queues it on the handler.
	 */
	public void postMessage(int what, int arg1, int arg2, Object obj, Bundle bundle) {
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		msg.obj = obj;
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	/**
	 * Stores the guide id and parameter in GuideManager before branching, so every guider activity
	 * started below can read them back. obj must be a GuideParam or null, because the cast runs
	 * first. Codes 4 to 10 share one build guide that is chosen by arg1, and any code that matches
	 * no branch only records the id and parameter.
	 */
	protected void startGuide(int what, int arg1, Object obj) {
		GuideManager.getInstance().setGuideId(what);
		GuideParam param = (GuideParam)obj;
		GuideManager.getInstance().setGuideParam(param);
		if(what == 2) {
			// 如果已经进入了城内
			if( gameController.getCurrentScreen() instanceof CityScreen) {
				// 屏幕坐标根据分辨率有缩放
				float xMult, yMult;
				// Screen coordinates are laid out for 800x480 and are only ever scaled down. For
				// example, a width of 640 gives 640/800 = 0.8, so posX 500 becomes 400, while a
				// width of 1024 gives 1.28, which is clamped to 1.0 and leaves posX unchanged.
				if((float)ChatState.screenWidth / 800.0f < 1.0f)
					xMult = (float)ChatState.screenWidth / 800.0f;
				else
					xMult = 1.0f;
				if((float)ChatState.screenHeight / 480.0f < 1.0f)
					yMult = (float)ChatState.screenHeight / 480.0f;
				else
					yMult = 1.0f;
				float xPos = param.posX * xMult;
				float yPos = param.posY * yMult;
				CityScreen citys = (CityScreen)gameController.getCurrentScreen();
				// The pan limit has to be set before event 196 is queued, so the city screen uses
				// the scaled point when it handles that event.
				citys.setPanLimit(xPos, yPos);
				citys.queueEvent(196);
				ActivityHolder.activity.post(citys);
			}
			else {
				// When the city screen is not showing, the guider opens with the city guide
				// parameter stored in GuideManager instead of the param passed in.
				GuideParam citygp = GuideManager.getInstance().getCityGuideParam();
				GuiderManager.getInstance().openGuider(this, citygp, "cityscreen");
			}
		}
		else if(what == 3) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("StartGuideParam", param);
			intent.putExtras(bundle);
			
			intent.setClass(MainActivity.this, JobSystemGuider.class);
			startActivityForResult(intent, 0);
		}
		else if(what == 11) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("StartGuideParam", param);
			// The depot guide reads its building under the lowercase key "buildingid", unlike the
			// college and barracks guides below.
			bundle.putLong("buildingid", KeyBuildings.type6BuildingId);
			intent.putExtras(bundle);
			
			intent.setClass(MainActivity.this, DepotUpGuider.class);
			startActivityForResult(intent, 0);
		}
		else if(what == 12) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("StartGuideParam", param);
			bundle.putInt("speedupID", 4);
			bundle.putLong("speedupBuildingID", KeyBuildings.type6BuildingId);
			intent.putExtras(bundle);
			
			intent.setClass(MainActivity.this, SpeedupGuider.class);
			// Speed-up guides are started with request code 1 and all other guides with 0;
			// onActivityResult acts only on request codes 11 to 13, so both fall through to the
			// guide-id check there.
			startActivityForResult(intent, 1);
		}
		else if(what == 13) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("StartGuideParam", param);
			bundle.putLong("buildingID", KeyBuildings.type9BuildingId);
			intent.putExtras(bundle);

			intent.setClass(MainActivity.this, CollegeGuider.class);
			startActivityForResult(intent, 0);
		}
		else if(what == 14) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("StartGuideParam", param);
			bundle.putInt("speedupID", 0);
			intent.putExtras(bundle);
			
			intent.setClass(MainActivity.this, TechUpGuider.class);
			startActivityForResult(intent, 0);
		}
		else if(what == 15) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("StartGuideParam", param);
			bundle.putLong("buildingID", KeyBuildings.barracksId);
			intent.putExtras(bundle);
			
			intent.setClass(MainActivity.this, BarracksGuider.class);
			startActivityForResult(intent, 0);
		}
		else if(what == 16) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("StartGuideParam", param);
			bundle.putLong("buildingID", KeyBuildings.barracksId);
			bundle.putInt("forceType", 0);
			intent.putExtras(bundle);
			
			intent.setClass(MainActivity.this, TrainCorpsGuider.class);
			startActivityForResult(intent, 0);
		}
		else if(what == 17) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("StartGuideParam", param);
			bundle.putInt("speedupID", 1);
			bundle.putInt("speedupTypeIndex", 0);
			intent.putExtras(bundle);
			
			intent.setClass(MainActivity.this, SpeedupGuider.class);
			startActivityForResult(intent, 1);
		}
		else if(what == 18) {
			// Precondition: the current screen must be a CityScreen, otherwise this cast throws
			// ClassCastException.
			CityScreen citys = (CityScreen)gameController.getCurrentScreen();
			citys.queueEvent(198);
			ActivityHolder.activity.post(citys);
		}
		else if(what == 19) {
			// The explore guide works on whatever tile WorldMapView.instance reports as selected
			// at this moment.
			UnionInfo tileinfo = WorldMapView.instance.getSelectedTile();
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("StartGuideParam", param);
			bundle.putSerializable("tileinfo", tileinfo);
			intent.putExtras(bundle);
			
			intent.setClass(MainActivity.this, ExploreGuider.class);
			startActivityForResult(intent, 0);
		}
		else if(what == 20) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("StartGuideParam", param);
			intent.putExtras(bundle);
			
			intent.setClass(MainActivity.this, MiliActionGuider.class);
			startActivityForResult(intent, 0);
		}
		else if(what == 21) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("StartGuideParam", param);
			// The job to show comes from the job system guider's level button, so that guider
			// instance must already exist.
			bundle.putInt("jobId", JobSystemGuider.instance.getLevelButtonId());
			intent.putExtras(bundle);
			
			intent.setClass(MainActivity.this, SeeJobGuider.class);
			startActivityForResult(intent, 0);
		}
		else if(what == 22) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("StartGuideParam", param);
			intent.putExtras(bundle);
			
			intent.setClass(MainActivity.this, ResInfoGuider.class);
			startActivityForResult(intent, 0);
		}
		else if(what == 23) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("StartGuideParam", param);
			intent.putExtras(bundle);
			
			intent.setClass(MainActivity.this, HeroGuider.class);
			startActivityForResult(intent, 0);
		}
		else if(what == 4  ||
				what == 5  ||
				what == 6  ||
				what == 7  ||
				what == 8  ||
				what == 9  ||
				what == 10)
		{
			// 建造引导：按建筑类型填写区域和建筑类型
			BuildingInfo2 info = new BuildingInfo2();
			// Maps arg1 to a city region and a building type; for example, arg1 3 gives region 10
			// and type 3, and arg1 5 gives region 2 and type 5. Any arg1 not listed (such as 6)
			// leaves info at its defaults.
			switch(arg1) {
			case 1:
				info.region = 1;
				info.detail.setBuildingType(1);
				break;

			case 2:
				info.region = 11;
				info.detail.setBuildingType(2);
				break;

			case 3:
				info.region = 10;
				info.detail.setBuildingType(3);
				break;

			case 4:
				info.region = 4;
				info.detail.setBuildingType(4);
				break;

			case 5:
				info.region = 2;
				info.detail.setBuildingType(5);
				break;

			case 9:
				info.region = 8;
				info.detail.setBuildingType(9);
				break;

			case 13:
				info.region = 9;
				info.detail.setBuildingType(13);
				break;
			}
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("StartGuideParam", param);
			bundle.putSerializable("buildindinfo", info);
			intent.putExtras(bundle);
			
			intent.setClass(MainActivity.this, BuildGuider.class);
			startActivityForResult(intent, 0);
		}
	}
    
	/**
	 * Records what in pendingRequest, then opens the matching screen. The request argument is a
	 * request code only for the editor screen (35); for 53, 56, 73 and 84 it is passed on as a
	 * payload. Codes that need an object skip silently when obj is null, while codes that read
	 * data require a non-null bundle.
	 */
	protected void startScreen(int what, int request, Object object, Bundle data) {
		pendingRequest = what;
		if (what == 1) {
			if (object != null) {
				BuildingInfo2 build = (BuildingInfo2) object;
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("buildindinfo", build);
				intent.putExtras(bundle);

				intent.setClass(MainActivity.this, BuildActivity.class);
				startActivityForResult(intent, 0);
			}
		} else if (what == 2) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, HeroActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 3) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, TreasureActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 4) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, MailActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 5) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, JibdoorActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 6) {
			// Bundle.getLong returns 0 when "buildingID" is absent, so the target screen then
			// receives building id 0.
			long buildingID = data.getLong("buildingID");
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, AcademyActivity.class);
			Bundle bundle = new Bundle();
			bundle.putLong(buildingIdKey, buildingID);
			intent.putExtras(bundle);
			startActivityForResult(intent, 0);

		} else if (what == 7) {
			long buildingID = data.getLong("buildingID");
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, BarracksActivity.class);
			Bundle bundle = new Bundle();
			bundle.putLong(buildingIdKey, buildingID);
			intent.putExtras(bundle);
			startActivityForResult(intent, 0);

		} else if (what == 8) {
			// Codes 8, 9, 16, 17 and 18 all open the same lumbermill screen and differ only in the
			// building id that comes with them.
			long buildingID = data.getLong("buildingID");
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, LumbermillActivity.class);
			Bundle bundle = new Bundle();
			bundle.putLong(buildingIdKey, buildingID);
			intent.putExtras(bundle);
			startActivityForResult(intent, 0);
		} else if (what == 9) {
			long buildingID = data.getLong("buildingID");
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, LumbermillActivity.class);
			Bundle bundle = new Bundle();
			bundle.putLong(buildingIdKey, buildingID);
			intent.putExtras(bundle);
			startActivityForResult(intent, 0);
		} else if (what == 16) {
			long buildingID = data.getLong("buildingID");
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, LumbermillActivity.class);
			Bundle bundle = new Bundle();
			bundle.putLong(buildingIdKey, buildingID);
			intent.putExtras(bundle);
			startActivityForResult(intent, 0);
		} else if (what == 17) {
			long buildingID = data.getLong("buildingID");
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, LumbermillActivity.class);
			Bundle bundle = new Bundle();
			bundle.putLong(buildingIdKey, buildingID);
			intent.putExtras(bundle);
			startActivityForResult(intent, 0);
		} else if (what == 18) {
			long buildingID = data.getLong("buildingID");
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, LumbermillActivity.class);
			Bundle bundle = new Bundle();
			bundle.putLong(buildingIdKey, buildingID);
			intent.putExtras(bundle);
			startActivityForResult(intent, 0);
		} else if (what == 19) {
			long buildingID = data.getLong("buildingID");
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, OfficialActivity.class);
			Bundle bundle = new Bundle();
			bundle.putLong(buildingIdKey, buildingID);
			intent.putExtras(bundle);
			startActivityForResult(intent, 0);
		} else if (what == 20) {
			if (object != null) {
				UnionInfo tile =(UnionInfo) object;
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("tileinfo", tile);
				intent.putExtras(bundle);

				intent.setClass(MainActivity.this, DetectActivity.class);
				startActivityForResult(intent, 0);
			}
		} else if (what == 21) {
			if (object != null) {
				UnionInfo tile =(UnionInfo) object;
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("tileinfo", tile);
				intent.putExtras(bundle);
				intent.setClass(MainActivity.this, ExploreActivity.class);
				startActivityForResult(intent, 0);
			}
		} else if (what == 22) {
			if (object != null) {
				UnionInfo tile =(UnionInfo) object;
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("tileinfo", tile);
				intent.putExtras(bundle);
				
				intent.setClass(MainActivity.this, AttackActivity.class);
				startActivityForResult(intent, 0);
			}
		} else if (what == 23 || what == 24) {
			// The upgrade screen reads "buildingid" in lowercase, even though the id is taken from
			// data under "buildingID".
			long buildingID = data.getLong("buildingID");
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putLong("buildingid", buildingID);
			intent.putExtras(bundle);

			intent.setClass(MainActivity.this, ContainUpgradeActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 25) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, MiliActionActivity.class);
			startActivityForResult(intent, 0);		 
		} else if (what == 32 || what == 33) {
			long buildingID = data.getLong("buildingID");
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putLong("buildingid", buildingID);
			intent.putExtras(bundle);

			intent.setClass(MainActivity.this, DefenBuildingActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 34) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, MyCitiesActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 35) {
			Intent intent = new Intent();
			// Request codes 11 and 12 ask the editor for numeric input; onActivityResult parses
			// the returned text with Integer.parseInt for exactly those two codes.
			if (request == 12 || request == 11)
				intent.putExtra("numeral", true);
			intent.setClass(MainActivity.this, EditorActivity.class);
			startActivityForResult(intent, request);
		} else if (what == 36) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, FriendsActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 37) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, ChatActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 38) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, JobSystemActivity.class);
			startActivityForResult(intent, 0);		 
		} else if (what == 39) {
			Intent intent = new Intent();
			intent.putExtra("isalliance", false);
			intent.setClass(MainActivity.this, MarketActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 40) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, ShoppingMallActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 41) {
			Intent intent = new Intent();
			// Players whose union rank equals AA_INDEPENDENT get the screen for joining a union;
			// any other rank opens the union screen itself.
			if (GameManager.getInstance().getPlayerInfo().unionRank == AllianceRole.AA_INDEPENDENT.getNumber())
				intent.setClass(MainActivity.this, UnionNoJoinActivity.class);
			else
				intent.setClass(MainActivity.this, UnionActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 48) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, ResInfoActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 49) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, MoreActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 50) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, RankingActivity.class);
			startActivityForResult(intent, 0);
		}  else if (what == 51) {
			if (object != null) {
				UnionInfo tile = (UnionInfo) object;
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("tileinfo", tile);
				intent.putExtras(bundle);
				intent.setClass(MainActivity.this, CreateCityActivity.class);
				// Request code 13 makes onActivityResult queue event 181 on the world map once the
				// city has been created.
				startActivityForResult(intent, 13);
			}
		} else if (what == 52) {
			if (object != null) {
				UnionInfo tile = (UnionInfo) object;
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("tileinfo", tile);
				intent.putExtras(bundle);
				
				intent.setClass(MainActivity.this, MoveCityActivity.class);
				startActivityForResult(intent, 0);
			}
		} else if (what == 53) {
			Intent intent = new Intent();
			// Here request carries the union city id rather than a request code.
			intent.putExtra("ucityid", request);
			intent.setClass(MainActivity.this, UnionDetectActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 54) {
			if (object != null) {
			ReinforceRequestFactory params =(ReinforceRequestFactory) object;
			Intent intent = new Intent();
			intent.putExtra("ucityid", params.getCityId());
			intent.putExtra("unionid", params.getUnionId());
			intent.setClass(MainActivity.this, UnionAttackActivity.class);
			startActivityForResult(intent, 0);
			}
		}  else if (what == 55) {
			if (object != null) {
				ReinforceRequestFactory params =(ReinforceRequestFactory) object;
				Intent intent = new Intent();
				intent.putExtra("ucityid", params.getCityId());
				intent.putExtra("unionid", params.getUnionId());
				intent.setClass(MainActivity.this, UnionReinforceActivity.class);
				startActivityForResult(intent, 0);
			}
		}  else if (what == 56) {
			Intent intent = new Intent();
			intent.putExtra("ucityid", request);
			intent.setClass(MainActivity.this, UnionWithdrawActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 65) {
			if (object != null) {
				UnionInfo tile = (UnionInfo) object;
				Intent intent = new Intent();
				intent.setClass(MainActivity.this, MailreplyActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("mailtype", 5);
				bundle.putString("name", tile.description);
				intent.putExtras(bundle);

				startActivityForResult(intent, 0);
			}
		} else if (what == 66) {
			if (object != null) {
				UnionInfo tile = (UnionInfo) object;
				Intent intent = new Intent();
				intent.setClass(MainActivity.this, DispatchActivity.class);
				String targetname;
				// Names the target the same way getTerrainName does, but any state without a
				// terrain name falls back to the tile's leader name; for example, state 7 sends
				// leaderName.
				if (4 == tile.state) {
					targetname = getString(R.string.t_farmland);
				} else if (3 == tile.state) {
					targetname = getString(R.string.t_mineral);
				} else if (5 == tile.state) {
					targetname = getString(R.string.t_ironmine);
				} else if (2 == tile.state) {
					targetname = getString(R.string.t_forest);
				} else if (6 == tile.state) {
					targetname = getString(R.string.t_mountainfort);
				} else if (9 == tile.state) {
					targetname = getString(R.string.t_lakes);
				} else {
					targetname = tile.leaderName;
				}
				// Dispatch sends tile.id as the target id, while transport (code 67) sends
				// tile.score under the same key.
				intent.putExtra("targetid", tile.id);
				intent.putExtra("targetpos", tile.storage);
				intent.putExtra("targetname", targetname);
				intent.putExtra("targettype", tile.state);
				startActivityForResult(intent, 0);
			}
		} else if (what == 67) {
			if (object != null) {
				UnionInfo tile = (UnionInfo) object;
				Intent intent = new Intent();
				
				intent.putExtra("targetid", tile.score);
				intent.putExtra("targetpos", tile.storage);
				intent.putExtra("targetname", tile.leaderName);
				intent.putExtra("targettype", tile.state);
				intent.setClass(MainActivity.this, TransportResActivity.class);
				startActivityForResult(intent, 0);
			}
		} else if (what == 68) {
			if (object != null) {
				UnionInfo tile = (UnionInfo) object;
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("tileinfo", tile);
				intent.putExtras(bundle);
				
				intent.setClass(MainActivity.this, EnvoyActivity.class);
				startActivityForResult(intent, 0);
			}
		} else if (what == 69) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, FavoriteActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 70) {
			if (object != null) {
				SyncState param =(SyncState) object;
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("ParamForUpgrade", param);
				intent.putExtras(bundle);

				intent.setClass(MainActivity.this, DialogActivity.class);
				startActivityForResult(intent, 0);
			}
		} else if (what == 71) {
			// Closes any battle lookup already on screen before a new one can be opened, so at
			// most one lookup opened from here is shown at a time.
			if (AppState.battleLookupShown && 
					BattleLookupActivity.instance != null)
				BattleLookupActivity.instance.finish();
			if (!AppState.lookupBlocked && !AppState.lookupSuspended) {
				// obj must be a Long here; a null obj throws NullPointerException when the value
				// is unboxed.
				long mailID = (Long) object;
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putLong("mailID", mailID);
				intent.putExtras(bundle);

				intent.setClass(MainActivity.this, BattleLookupActivity.class);
				startActivityForResult(intent, 0);
			}
		} else if (what == 72) {
			// The report id is read under "reportId" and passed on under "reportid".
			long reportid = data.getLong("reportId");
			boolean isforward = data.getBoolean("isforward");
			int reporttype = data.getInt("reporttype");
			Intent intent = new Intent();
			intent.putExtra("reportid", reportid);
			intent.putExtra("isforward", isforward);
			intent.putExtra("reporttype", reporttype);
			intent.setClass(MainActivity.this, BattleNewResultActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 73) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("alertType", request);
			intent.putExtras(bundle);

			intent.setClass(MainActivity.this, BattleTipActivity.class);
			startActivityForResult(intent, 0);
		}else if(what == 80){
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, VIPSetActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 81) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, FreeWarSetActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 82) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, ChargeActivity.class);    
			startActivityForResult(intent, 0);
		} else if (what == 83) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, MyLandActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 84) {
			Intent intent = new Intent();
			intent.putExtra("ucityid", request);
			intent.putExtra("flag", 1);
			intent.setClass(MainActivity.this, BattleArraySetActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 85) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, PrayTreeActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 86) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, PeerInfoActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 87) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, TranscriptActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 88) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, TranscriptSelectCorpsActivity.class);
			intent.putExtra("chapter", data.getInt("chapter"));
			intent.putExtra("section", data.getInt("section"));
			startActivityForResult(intent, 0);
		} else if (what == 89) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, TranscriptDetectActivity.class);
			intent.putExtra("chapter", data.getInt("chapter"));
			intent.putExtra("section", data.getInt("section"));
			startActivityForResult(intent, 0);
		} else if (what == 96){
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, MakeEquipmentActivity.class);
			startActivityForResult(intent, 0);
		} else if (what == 97){
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, TimeManageActivity.class);
			startActivityForResult(intent, 0);
		}

	}
	
	/**
	 * Builds the dialog only when none exists; while one exists, this reshows it and keeps the
	 * tile it was built for. The dismiss listener clears the field so the next call builds a fresh
	 * dialog for the new tile.
	 */
	public void showAddFavoriteDialog (UnionInfo tile) {
		if (addFavoriteDialog == null) {
			favoriteTile = tile;
			addFavoriteDialog = new Dialog(this, R.style.comdialog);
			LayoutInflater inflater = getLayoutInflater();
			View v = inflater.inflate(R.layout.addfavorite, null);

			Button closeBtn = (Button) v.findViewById(R.id.btn_closeDialog);
			closeBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (addFavoriteDialog != null) {
						addFavoriteDialog.dismiss();
					}	
				}
			});

			// Precondition: the current screen must be a WorldMapScreen. Its bounds are shown as
			// integers, for example "X ( 0 - 599 )" for bounds 0.0 and 599.9.
			WorldMapScreen ma = (WorldMapScreen) Game.getInstance().getCurrentScreen();
			TextView xDescText = (TextView)v.findViewById(R.id.tv_xDesc);
			String xDesc = "X ( " + (int)ma.getMinBound().x + " - " + (int)ma.getMaxBound().x + " )";
			xDescText.setText(xDesc);
			TextView yDescText = (TextView)v.findViewById(R.id.tv_yDesc);
			String yDesc = "Y ( " + (int)ma.getMinBound().y + " - " + (int)ma.getMaxBound().y + " )";
			yDescText.setText(yDesc);

			EditText posXText = (EditText) v.findViewById(R.id.et_posX);
			String posXStr = Integer.toString((int) favoriteTile.storage.x);
			posXText.setText(posXStr);
			// The coordinates are filled from the tile and made non-focusable, so only the
			// description can be edited.
			posXText.setFocusable(false);	
			EditText posYText = (EditText) v.findViewById(R.id.et_posY);
			String posYStr = Integer.toString((int) favoriteTile.storage.y);
			posYText.setText(posYStr);	
			posYText.setFocusable(false);
			descEdit = (EditText) v.findViewById(R.id.et_desc);

			Button addButton = (Button) v.findViewById(R.id.btn_add);
			addButton.setOnClickListener(new MainLocationSaveListener(this));

			addFavoriteDialog
					.setOnDismissListener(new DialogInterface.OnDismissListener() {
						public void onDismiss(DialogInterface dialog) {
							addFavoriteDialog = null;
						}
					});
			addFavoriteDialog.setContentView(v);
			addFavoriteDialog.show();
		} else {
			if (!addFavoriteDialog.isShowing()) {
				addFavoriteDialog.show();
			}
		}
	}

	/**
	 * No dismiss listener is attached, so this dialog is built once and later calls only reshow
	 * it; dismissNetTip hides it without clearing the field.
	 */
	public void showNetTipDialog(String str) {

		if (netTipDialog == null) {
			netTipDialog = new Dialog(this, R.style.comdialog);
			LayoutInflater inflater = getLayoutInflater();
			View v = inflater.inflate(R.layout.layout_nettipdialog2, null);
			netTipDialog.setContentView(v);
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.progress_1);
			ProgressBar progressbar = (ProgressBar) v.findViewById(R.id.progressBar1);
			// The progress bar is sized to the width and height of the progress_1 drawable.
			progressbar.getLayoutParams().height = bitmap.getHeight();
			progressbar.getLayoutParams().width = bitmap.getWidth();
			progressbar.invalidate();
			netTipDialog.show();
		} else {
			if (!netTipDialog.isShowing()) {
				netTipDialog.show();
			}
		}

	}
	
	/**
	 * Builds a new countdown dialog on each call. The image starts at the last of the 11 drawables
	 * (index 10), and the one-element mTime array is shared with LoadingImageHandler so the
	 * handler can step the index. Its first message is sent one second after this call.
	 */
	public void showLoadingImage(int arg1) {
		Dialog mLoadingDialog = new Dialog(this,R.style.comdialog);  
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		mLayoutParams.gravity=Gravity.CENTER;
		final ImageView mImage = new ImageView(this); 
		mImage.setLayoutParams(mLayoutParams);
		int[] mIndices=new int[]{R.drawable.t_start,R.drawable.t_1,R.drawable.t_2,R.drawable.t_3,R.drawable.t_4,R.drawable.t_5,R.drawable.t_6,R.drawable.t_7,R.drawable.t_8,R.drawable.t_9,R.drawable.t_10};
		int imageIndex=mIndices.length-1;
		final int[] mTime=new int[]{imageIndex};
		mImage.setImageResource(mIndices[imageIndex]);
		// 每秒切换一张倒计时图片
		new LoadingImageHandler(this, mTime, mLoadingDialog, mImage, mIndices).sendMessageDelayed(new Message(), 1000);
		mLoadingDialog.setOnKeyListener(new LoadingKeyListener(this));
		// Touches outside the dialog do not close it; keys go to LoadingKeyListener instead.
		mLoadingDialog.setCanceledOnTouchOutside(false);
		mLoadingDialog.setContentView(mImage);
		mLoadingDialog.show();
	}
	
	/**
	 * Code 2 closes the city screen guider; code 18 closes the world map guider and queues event
	 * 200, so the current screen must be a WorldMapView for that code.
	 */
	protected void closeGuide(int what,int arg,Object obj) {
		if(what == 2) {
			GuiderManager.getInstance().closeGuider("cityscreen");
		}
		else if(what == 18) {
			GuiderManager.getInstance().closeGuider("WorldMapGuider");
			
			WorldMapView main = (WorldMapView) gameController.getCurrentScreen();
			main.addEvent(200);
			ActivityHolder.activity.post(main);
		}
	}

	/**
	 * 显示遗弃对话框
	 */
	public void showAbandonDialog(UnionInfo tile) {
		// Shares abandonDialog with showUnionAbandonDialog, so whichever of the two abandon
		// dialogs exists is the one that is reshown. The tip text is built only when the dialog is
		// first created.
		if(abandonDialog == null) {
			abandonDialog = new Dialog(this,R.style.comdialog);
			LayoutInflater inflater = getLayoutInflater();  
			View v = inflater.inflate(R.layout.playerabandon, null); 
			
			// 从资源文件中将abandonTip取出，将各字串应用填入
			ConfigManager configMgr = ConfigManager.getInstance();
			StringTable strTb = configMgr.getStringTable(false);
			// For example, state 4 at (12,34) with level 3 gives the farmland name, then "(12,34)
			// ", then the "level" string and 3. That whole text replaces "%1$b" in
			// playerAbandonTip.
			String tip = getTerrainName(tile.state) + "(" + (int)tile.storage.x + "," + (int) tile.storage.y + ") "
					+ strTb.get("level") + tile.level;
			String AbandonTipDesc = strTb.get("playerAbandonTip").replace("%1$b", tip);
			TextView abandonTip = (TextView) v.findViewById(R.id.wildplaceAbandonTip);
			abandonTip.setText(Html.fromHtml(AbandonTipDesc));

			Button closeBtn = (Button) v.findViewById(R.id.btn_closeDialog);
			closeBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(abandonDialog != null) {
						abandonDialog.dismiss();
					}
				}
			});

			// The coordinates are stored before the confirm listener is attached, so the listener
			// has the tile's position once the user confirms.
			cityCoordinates.setX((int) tile.storage.x);
			cityCoordinates.setY((int) tile.storage.y);
			Button abandonBtn = (Button) v.findViewById(R.id.btn_abandonOK);
			abandonBtn.setOnClickListener(new GiveUpClickListener(this));
			
			Button cancelBtn = (Button) v.findViewById(R.id.btn_abandonCancel);
			cancelBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(abandonDialog != null) {
						abandonDialog.dismiss();
					}
				}
			});
			
			abandonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface dialog) {
					abandonDialog = null;
				}
			});
			abandonDialog.setContentView(v);
			abandonDialog.show();
		} else {
			if (!abandonDialog.isShowing()) {
				abandonDialog.show();
			}
		}	
	}

	/**
	 * 显示确认对话框
	 * 
	 * @param str
	 *          对话框说明
	 */
	public void showAlert(String str) {
		// Keeps one AlertDialog for the activity and never clears it. Later calls replace the
		// message whether or not the dialog is showing, and reshow it only if it is hidden.
		if (alertDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.icon);
			builder.setTitle(R.string.tips);
			builder.setMessage(str);
			builder.setPositiveButton(R.string.ok, new DialogCancelListener(this));
			alertDialog = builder.create();
			alertDialog.show();
		}else {
			if (!alertDialog.isShowing()) {
				alertDialog.setMessage(str);
				alertDialog.show();
			}else {
				alertDialog.setMessage(str);
			}
		}

	}

	/**
	 * 显示网络错误信息
	 * 
	 * @param errCode
	 *          错误代码
	 */
	public void showNetError(int errCode) {
		ConfigEntry entry;
		ConfigManager configMgr = ConfigManager.getInstance();

		// Looks up the error text by code in the error table and shows the generic network failure
		// string when no entry exists.
		entry = configMgr.getErrorTable(false).get(errCode);
		if (entry != null)
			showAlert(entry.value);
		else
			showAlert(getString(R.string.netfailed));
	}

	/**
	 * 把事件分发给城市界面
	 */
	protected void dispatchScreenEvent(int what, int arg, Object obj) {
		// Reads screen 0 instead of the current screen and acts only when it is a CityScreen;
		// codes not listed in the switch are ignored.
		CityScreen world = null;
		if (gameController.getScreen(0) != null
				&& gameController.getScreen(0) instanceof CityScreen) {
			world = (CityScreen) gameController.getScreen(0);
		}
		if (world != null) {
			switch (what) {
			case 165:
			case 166:
			case 167:
			case 168:
			case 169:
			case 170:
			case 171:
			case 172:
			case 174:
			case 177:
			case 178:
			case 182:
			case 195:
			case 197:
			case 208:
			case 214:
				// Listed codes are queued on the city screen and carry no payload.
				world.queueEvent(what);
				ActivityHolder.activity.post(world);
				break;
			case 173:
				ChatMessage msg = (ChatMessage) obj;
				if (msg != null) {
					String showMsg = "";
					// Formats the chat line by channel. A world message becomes "<world>
					// Sender:text". A private message you sent becomes "<directchat>   to
					// Receiver:text", and one you received becomes "<directchat>  Sender:text".
					// Other chat types leave the text empty, but it is still set and the event
					// queued.
					if (msg.getType() == ChatType.CHT_WORLD) {
						showMsg = getString(R.string.world)+ "  " + msg.getSenderName() + ":"	+ msg.getContent();
					} else if (msg.getType() == ChatType.CHT_PLAYER){
						if (GameManager.getInstance().getPlayerInfo().playerId == msg.getSenderId()) {
							showMsg = getString(R.string.directchat)+ "   to "+ msg.getReceiverName() + ":"	+ msg.getContent();
						}else {
							showMsg = getString(R.string.directchat)+ "  " + msg.getSenderName() + ":"	+ msg.getContent();
						}
					} else if (msg.getType() == ChatType.CHT_ALLIANCE){
						showMsg = getString(R.string.alliance)+ "  " + msg.getSenderName() + ":"	+ msg.getContent();
					}
					world.setChatText(showMsg);
					world.queueEvent(what);
					ActivityHolder.activity.post(world);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 显示召回对话框
	 * 
	 * @param tile
	 *          地块信息
	 */
	public void showRecallDialog(UnionInfo tile) {
		// Builds the recall dialog once and reshows it while it exists; the dismiss listener
		// clears the field so the next call builds it for the new tile.
		if (recallDialog == null) {
			recallDialog = new Dialog(this, R.style.comdialog);
			LayoutInflater inflater = getLayoutInflater();
			View v = inflater.inflate(R.layout.recallcorps, null);
			recallDialog
					.setOnDismissListener(new DialogInterface.OnDismissListener() {
						public void onDismiss(DialogInterface dialog) {
							recallDialog = null;
						}
					});

			Button closeBtn = (Button) v.findViewById(R.id.btn_closeDialog);
			closeBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (recallDialog != null) {
						recallDialog.dismiss();
					}
				}
			});

			ConfigManager cm = ConfigManager.getInstance();
			StringTable st = cm.getStringTable(false);
			String message = st.get("recallCorpsTip");

			String tname = "";
			int tid = tile.state;
			// Unlike getTerrainName, an unknown state gives an empty name here rather than null.
			if (4 == tid) {
				tname = getString(R.string.t_farmland);
			} else if (3 == tid) {
				tname = getString(R.string.t_mineral);
			} else if (5 == tid) {
				tname = getString(R.string.t_ironmine);
			} else if (2 == tid) {
				tname = getString(R.string.t_forest);
			} else if (6 == tid) {
				tname = getString(R.string.t_mountainfort);
			} else if (9 == tid) {
				tname = getString(R.string.t_lakes);
			}
			// "%1$b" becomes the terrain name and "%2$b" the position; for example, a tile at
			// (12.7, 34.2) gives "[12,34]".
			message = message.replace("%1$b", tname).replace("%2$b", "[" + (int) tile.storage.x + ","+ (int) tile.storage.y + "]");

			TextView tv = (TextView) v.findViewById(R.id.tv_recallCorpsDesc);
			tv.setText(Html.fromHtml(message));

			Button deleteButton = (Button) v.findViewById(R.id.btn_Ok);
			deleteButton.setOnClickListener(new ConfirmActionListener(this));
			Button cancelButton = (Button) v.findViewById(R.id.btn_cancel);
			cancelButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (recallDialog != null) {
						recallDialog.dismiss();
					}
				}
			});
			recallDialog.setContentView(v);
			recallDialog.show();
		} else {
			if (!recallDialog.isShowing()) {
				recallDialog.show();
			}
		}	}

	/**
	 * 显示网络重连消息框
	 */
	public void showReconnectDialog(String tip) {
		// Builds a new dialog on each call and keeps no reference to it, so dismissAlert and
		// dismissNetTip cannot close it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.tips);
		builder.setMessage(tip);
		builder.setPositiveButton(R.string.netReconnect, new ReconnectListener(this));
		builder.setNegativeButton(R.string.cancel, new ReconnectCancelListener(this));
		builder.show();
	}

	/**
	 * 显示充值消息框
	 */
	public void showChargeDialog(String tip) {
		// Confirming opens the recharge screen with request code 0; the cancel button does nothing
		// beyond the dialog's own dismissal.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.tips);
		builder.setMessage(tip);
		builder.setPositiveButton(R.string.chargeTitle, new DialogInterface.OnClickListener()  {
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();
				intent.setClass(MainActivity.this, ChargeActivity.class);
				startActivityForResult(intent, 0);		
			}
		});	
	
		builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which) {
			}

		});

		builder.show();
	}

	/**
	 * 显示Toast
	 */
	public void showToast(int id) {
		// A single Toast is reused, so a new call replaces the text of one already on screen
		// instead of queueing another toast.
		if (toast == null) {
			toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		}
		toast.setText(id);
		toast.show();
	}

	/**
	 * obj must be a FavoriteSpot. The camera is moved first and then the code is queued on the
	 * world map, so the screen handles the event at the new position.
	 */
	protected void updateCityPosition(int what, int arg, Object obj) {
		WorldMapScreen world = (WorldMapScreen) gameController.getCurrentScreen();
		FavoriteSpot pos = (FavoriteSpot) obj;
		world.setCameraPos(pos.x, pos.y);
		
		world.enqueueMessage(what);
		ActivityHolder.activity.post(world);
	}

	protected void sendCommand(int what, int arg, Object obj) {
		// Queues only the code on the current screen, which must be a WorldMapScreen.
		WorldMapScreen world = (WorldMapScreen) gameController.getCurrentScreen();
		world.enqueueMessage(what);
		ActivityHolder.activity.post(world);
	}
	
	public void dismissNetTip() {
		// Hides the dialog but keeps it, so the next showNetTipDialog reuses the same instance.
		if (netTipDialog != null) {
			netTipDialog.dismiss();
		}
	}
	
	public void dismissAlert() {
		if (alertDialog != null) {
			alertDialog.dismiss();
		}
	}

	/*
	 * 弹土工会地块遗弃窗口
	 */
	public void showUnionAbandonDialog() {
		// Uses the same abandonDialog field as showAbandonDialog; it sets no coordinates and
		// attaches GiveUpListener instead of GiveUpClickListener.
		if(abandonDialog == null) {
			abandonDialog = new Dialog(this,R.style.comdialog);
			LayoutInflater inflater = getLayoutInflater();  
			View v = inflater.inflate(R.layout.unionabandon, null); 

			Button closeBtn = (Button) v.findViewById(R.id.btn_closeDialog);
			closeBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(abandonDialog != null) {
						abandonDialog.dismiss();
					}
				}
			});
			Button abandonBtn = (Button) v.findViewById(R.id.btn_abandonOK);
			abandonBtn.setOnClickListener(new GiveUpListener(MainActivity.this));
			
			Button cancelBtn = (Button) v.findViewById(R.id.btn_abandonCancel);
			cancelBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(abandonDialog != null) {
						abandonDialog.dismiss();
					}
				}
			});

			abandonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface dialog) {
					abandonDialog = null;
				}
			});
			abandonDialog.setContentView(v);
			abandonDialog.show();
		} else {
			if (!abandonDialog.isShowing()) {
				abandonDialog.show();
			}
		}	
	}

    /*
     * 大世界搜索框
     */
    public void showWorldMapSearchDialog() {
    	// Builds the search dialog once and reshows it while it exists. Its title ranges come from
    	// the current WorldMapScreen bounds, as in the add-favourite dialog.
    	if (worldMapSearchDialog == null) {
    		worldMapSearchDialog = new Dialog(this, R.style.comdialog);
    		LayoutInflater inflater = getLayoutInflater();
    		View v = inflater.inflate(R.layout.worldmapsearch, null);

    		Button closeBtn = (Button) v.findViewById(R.id.btn_closeDialog);
    		closeBtn.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View v) {
    				if (worldMapSearchDialog != null) {
    					worldMapSearchDialog.dismiss();
    				}
    			}
    		});
    		
    		WorldMapScreen ma = (WorldMapScreen) Game.getInstance().getCurrentScreen();
    		TextView xDescText = (TextView)v.findViewById(R.id.tv_xDesc);
    		String xDesc = "X ( " + (int)ma.getMinBound().x + " - " + (int)ma.getMaxBound().x + " )";
    		xDescText.setText(xDesc);
    		TextView yDescText = (TextView)v.findViewById(R.id.tv_yDesc);
    		String yDesc = "Y ( " + (int)ma.getMinBound().y + " - " + (int)ma.getMaxBound().y + " )";
    		yDescText.setText(yDesc);
    		
    		posXEdit = (EditText) v.findViewById(R.id.et_posX);
    		posYEdit = (EditText) v.findViewById(R.id.et_posY);
    		playerNameEdit = (EditText) v.findViewById(R.id.et_playerName);
    		cityNameEdit = (EditText) v.findViewById(R.id.et_cityName);

    		// 使用同一个监听器
    		SearchClickListener searchListener = new SearchClickListener(this);
    		Button coordinateSearchBtn = (Button) v.findViewById(R.id.btn_coordinateSearch);
    		coordinateSearchBtn.setOnClickListener(searchListener);

    		Button playerNameSearchBtn = (Button) v.findViewById(R.id.btn_playerNameSearch);
    		playerNameSearchBtn.setOnClickListener(searchListener);

    		Button cityNameSearchBtn = (Button) v.findViewById(R.id.btn_cityNameSearch);
    		cityNameSearchBtn.setOnClickListener(searchListener);

    		worldMapSearchDialog.setOnDismissListener(
    				new DialogInterface.OnDismissListener() {
    					public void onDismiss(DialogInterface dialog) {
    						worldMapSearchDialog = null;
    					}
    				});
    		worldMapSearchDialog.setContentView(v);
    		worldMapSearchDialog.show();
    	} else {
    		if (!worldMapSearchDialog.isShowing()) {
    			worldMapSearchDialog.show();
    		}
    	}	
    }

  /**
   * 显示首冲Dialog
   */
  public void showFirstRechargeDialog() {
    // Builds a new dialog on each call.
    final Dialog firstChargeDialog = new Dialog(this,R.style.comdialog);
    LayoutInflater inflater = getLayoutInflater();  
    View dialogView = inflater.inflate(R.layout.first_recharge, null); 
    
    Button dismissBtn = (Button) dialogView.findViewById(R.id.btn_close);
    dismissBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        firstChargeDialog.dismiss();
      }
    });

    final Button firstChargeBtn = (Button) dialogView.findViewById(R.id.btn_charge);
    // The flag is a one-element array so the click listener sees the value set by the loop below;
    // it stays false when no entry with id 10324 exists.
    final boolean[] flag = {false};
    /* 根据首充条目的状态，更改按钮图片 */
     for(JobProgress vip : GameManager.getInstance().getSpeedInfo().entries) {
       // Only the entry with id 10324 decides the button: state 2 shows the collect image and sets
       // the flag, any other state shows the recharge image.
       if (vip.id == 10324) {
         if (vip.state == 2) {
           firstChargeBtn.setBackgroundResource(R.drawable.firstr_get);
           flag[0] = true;
         } else {
           firstChargeBtn.setBackgroundResource(R.drawable.firstr_want);
         }
         break;
       }
     }
    
    /* 给按钮添加动画 */
    Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.firstr__btn_scale);
    firstChargeBtn.startAnimation(scaleAnimation);
    /* 对话框监听 */
    firstChargeBtn.setOnClickListener(new ChargeOrFinishClickListener(MainActivity.this,firstChargeDialog,flag));
    
    /* 当dialog取消后，停止按钮动画 */
    firstChargeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        // The scale animation runs until the dialog is dismissed, and is cleared here.
        firstChargeBtn.clearAnimation();
      }
    });
    
    firstChargeDialog.setCanceledOnTouchOutside(false);    
    firstChargeDialog.setContentView(dialogView);
    firstChargeDialog.show();
  }
  
  /**
   * Builds the migrate dialog once and reshows it while it exists. The cost depends on the city
   * status: 7 uses migrate cost entry 1 for the main city, and 8 uses entry 2 for a sub city.
   */
  public void showMigrateCityDialog() {
		if (migrateDialog == null) {
			migrateDialog = new Dialog(this,R.style.comdialog);
			LayoutInflater inflater = getLayoutInflater();  
			View v = inflater.inflate(R.layout.migratecity, null); 
			migrateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				public void onDismiss(DialogInterface dialog) {
					migrateDialog = null;
				}
			});

			Button closeBtn = (Button) v.findViewById(R.id.btn_closeDialog);
			closeBtn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(migrateDialog != null) {
						migrateDialog.dismiss();
					}
				}
			});
			
			migrateCity = GameManager.getInstance().getCityData();
			
			int status = migrateCity.status;
			
			String consumeTip = null;
			MigrateConfig mc = ConfigManager.getInstance().getMigrateConfig(false);
			switch(status) {
			case 7:
				// 迁移RES -- 迁移主城 -- 消耗提示
				consumeTip = ConfigManager.getInstance().getStringTable(false).get("MigrateMainCityConsumeTip");
				MigrateCost mainCity = mc.get(1);
				if(mainCity != null)
					consumeAmount = mainCity.amount;
				break;
			case 8:
				// 迁移RES -- 迁移分城 -- 消耗提示
				consumeTip = ConfigManager.getInstance().getStringTable(false).get("MigrateSubCityConsumeTip");
				MigrateCost subCity = mc.get(2);
				if(subCity != null)
					consumeAmount = subCity.amount;
				break;
			}
			// For example, a cost of 500 turns "%1$b" in the consume tip into "500".
			String consumeDesc = consumeTip.replace("%1$b",((Integer)consumeAmount).toString());
			TextView consumeTipView = (TextView) v.findViewById(R.id.MigrateCityConsumeTips);
			consumeTipView.setText(Html.fromHtml(consumeDesc));

			// 迁移RES -- 迁移城市 -- 迁移确认
			String verifyTip = ConfigManager.getInstance().getStringTable(false).get("MigrateCityVerifyTip");
			String src = "[" + (int) migrateCity.storage.x + "," + (int) migrateCity.storage.y + "]";
			// targetCity must be set before this dialog is opened, because its position is read
			// here.
			String dst = "[" + (int) targetCity.storage.x + "," + (int) targetCity.storage.y + "]";			
			String verifyDesc = verifyTip.replace("%1$b", src).replace("%2$b", dst);
			TextView verifyTipView = (TextView) v.findViewById(R.id.MigrateCityVerifyTips);
			verifyTipView.setText(Html.fromHtml(verifyDesc));
			
			GameManager gm = GameManager.getInstance();
			
			// The "generateres" timer must be a ResourceGenerator, because of this cast.
			ResourceGenerator rg = (ResourceGenerator) gm.getTimerManager().get("generateres");
			rg.fillResources(migrateRequest);
			
			Button deleteButton = (Button) v.findViewById(R.id.btn_migratecityOk);
			deleteButton.setOnClickListener(new MigrateCityListener(this));
			Button cancelButton = (Button) v.findViewById(R.id.btn_migratecityCancel);
			cancelButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (migrateDialog != null) {
						migrateDialog.dismiss();
					}
				}
			});
			migrateDialog.setContentView(v);
			migrateDialog.show();
		} else {
			if (!migrateDialog.isShowing()) {
				migrateDialog.show();
			}
		}	
	}

	public void showExitDialog() {
		// Builds a new exit dialog on each call; the neutral button only closes it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.icon);
		builder.setTitle(R.string.tips);
		builder.setMessage(R.string.exitMessage);
		builder.setPositiveButton(R.string.ok, new ExitConfirmListener(this));
		builder.setNeutralButton(R.string.cancel, new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}

		});
		builder.create().show();		
	}
	
	/**
	 * Returns the application context rather than this activity.
	 */
	public Context getAppContext() {
		return this.getApplicationContext();		
	}	


	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Only RESULT_OK results are handled. A build screen result (pendingRequest 1) and a build
		// guide result (guide id 4 to 10) both hand the returned building id to the city screen
		// and queue event 6. When "buildingid" is absent, -1 is passed on.
		switch (resultCode) {
		case Activity.RESULT_OK:
			if (1 == pendingRequest) {
				if(intent != null) {
					long buildingid = intent.getLongExtra("buildingid", -1);
					CityScreen world = (CityScreen) gameController.getCurrentScreen();
					world.setLastTickTime(buildingid);
					world.queueEvent(6);
					ActivityHolder.activity.post(world);
				}
			} else if (56 == pendingRequest) {
			}
			// Request codes 11 and 12 come from the numeric editor. The entered text replaces one
			// coordinate of the world map's top-left marker, and the camera moves there; for
			// example, entering 150 under code 11 sets x to 150 and keeps y. The intent must be
			// non-null here.
			if (11 == requestCode) {
				String productTime = intent.getStringExtra("editortext");
				if(productTime!=null&&productTime.length()>0){
					WorldMapScreen world = (WorldMapScreen)gameController.getCurrentScreen();
					CityMarker cityMarker = world.getTopLeft();
					cityMarker.x = Integer.parseInt(productTime);
					world.setCameraPos((int)cityMarker.x,(int)cityMarker.y);
					
					// Event 186 is queued after the camera move, so the map handles it at the new
					// position.
					world.enqueueMessage(186);
					ActivityHolder.activity.post(world);	
				}
			} else if (12 == requestCode) {
				String productTime = intent.getStringExtra("editortext");
				if(productTime!=null&&productTime.length()>0){
					WorldMapScreen world = (WorldMapScreen)gameController.getCurrentScreen();
					CityMarker cityMarker = world.getTopLeft();
					cityMarker.y =Integer.parseInt(productTime);
					world.setCameraPos((int)cityMarker.x,(int)cityMarker.y);
					
					world.enqueueMessage(186);
					ActivityHolder.activity.post(world);	
				}
			} else if (13 == requestCode) {
				// Request code 13 comes from the create-city screen and queues event 181 on the
				// world map.
				WorldMapScreen world = (WorldMapScreen)gameController.getCurrentScreen();
				world.enqueueMessage(181);
				ActivityHolder.activity.post(world);
			}
			int buildindid = GuideManager.getInstance().getGuideId();
			if (4 == buildindid 
					|| 5 == buildindid
					|| 6 == buildindid
					|| 7 == buildindid
					|| 8 == buildindid
					|| 9 == buildindid
					|| 10 == buildindid ) {
				if(intent != null) {
					long buildingid = intent.getLongExtra("buildingid", -1);
					CityScreen world = (CityScreen) gameController.getCurrentScreen();
					world.setLastTickTime(buildingid);
					world.queueEvent(6);
					ActivityHolder.activity.post(world);
				}
			}
			break;
		default:
			break;
		}

	}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When AppState.ready is false, the activity finishes at once and gameController stays
		// null, so none of the screen methods may run.
		if (!AppState.ready) {
			finish();
		} else {
			// Without a "screenid" extra the start screen is 100. Screens 102 and 104 also take
			// arg1 and arg2 (default -1), 102 adds the forward flag, and 105 receives the whole
			// extras bundle; any other id leaves the Game's screen id untouched.
			final int screenID = getIntent().getIntExtra("screenid", 100);
			final long arg1= getIntent().getLongExtra("arg1", -1);
			final int arg2= getIntent().getIntExtra("arg2", -1);
			final boolean isforwardtouchone= getIntent().getBooleanExtra("isforward", false);
			final Bundle mainActivityBundle=getIntent().getExtras();
			Log.i("xiaoming", "----mainactivity:heapsizeall:"+Runtime.getRuntime().totalMemory());
			Log.i("xiaoming", "----mainactivity:heapsizefree:"+Runtime.getRuntime().freeMemory());
			Log.i("xiaoming", "----mainactivity:heapsizeall:"+Runtime.getRuntime().totalMemory());
			Log.i("xiaoming", "----mainactivity:heapsizefree:"+Runtime.getRuntime().freeMemory());

			instanceCount++;
			gameController = Game.getInstance();
			if (screenID == 102) {
				gameController.setScreenId(102);
				gameController.setArgs(arg1, arg2);
				gameController.setForward(isforwardtouchone);
				
			} else if (screenID == 104) {
				gameController.setScreenId(104);
				gameController.setArgs(arg1, arg2);
			} else if (screenID == 100) {
				gameController.setScreenId(100);
			} else if (screenID == 103) {
				gameController.setScreenId(103);
			} else if (screenID == 105) {
				gameController.setScreenId(105);
				gameController.setExtras(mainActivityBundle);
			}
			// The Game instance must be fully set up before this call, which hands it to
			// BaseActivity.
			initialize(this.gameController, false);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Finishes the current Game screen only when it is one of the five listed types; any other
		// screen is left running.
		if (Game.getInstance().getCurrentScreen() instanceof ActionPacket) {
			Log.e("xiaohong", "finish UnionMapScreen -----");
			Game.getInstance().finishScreen();
		} else if (Game.getInstance().getCurrentScreen() instanceof BattleScene) {
			Log.e("xiaohong", "finish BattleScreen -----");
			Game.getInstance().finishScreen();
		} else if (Game.getInstance().getCurrentScreen() instanceof BattleReplay) {
			Log.e("xiaohong", "finish UnionBattleScreen -----");
			Game.getInstance().finishScreen();
		} else if (Game.getInstance().getCurrentScreen() instanceof CityScreen) {
			Log.e("xiaohong", "finish CityScreen -----");
			Game.getInstance().finishScreen();
		} else if (Game.getInstance().getCurrentScreen() instanceof TranscriptMapScreen) {
			Log.e("xiaohong", "finish TranscriptMapScreen -----");
			Game.getInstance().finishScreen();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handler;
		// The back key is always consumed. It opens the exit dialog only on the city screen and
		// does nothing on any other screen.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if (gameController.getCurrentScreen() instanceof CityScreen) {
				showExitDialog();
			}
			handler = true;
		} else {
			handler = super.onKeyDown(keyCode, event);
		}
		return handler;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Each pause and resume is reported to ActivityTracker.
		ActivityTracker.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityTracker.onResume(this);
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Sets AppState's visible flag to true when this activity starts and back to false when it
		// stops.
		AppState.shown(true);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AppState.shown(false);
	}

	/**
	 * Hides the network tip, then shows the timeout alert only if this activity, or its parent
	 * when hosted as a child, is the top activity of the running task. Returns true only when the
	 * alert was shown.
	 */
	public boolean handleTimeout() {
		dismissNetTip();
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);  
		List<RunningTaskInfo> rti = am.getRunningTasks(1);
		String current = rti.get(0).topActivity.getClassName();	    
		String mine = this.getClass().getName();
		boolean processed = false;
		if (current.equals(isChild() ? getParent().getClass().getName() : mine)) {
			showAlert(getString(R.string.nettimeout));
			processed = true;
		}
		return processed;
	}
	
	
}
