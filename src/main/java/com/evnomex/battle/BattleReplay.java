/*
 * Replays one battle report as an animation. startBattle builds the background, the player panels,
 * the troop and effect stages, the bottom menu and two description lines. loadBattle then places a
 * sprite and a count label for each troop type of both sides and plays the first active course.
 * Each course either moves a unit or runs a timed attack effect whose final action has
 * animListener as its callback, and the next course starts from there. Views live in two maps
 * keyed by unit type number, and the report is re-read through reportId, so setReportId must be
 * called before the battle starts.
 */
package com.evnomex.battle;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;

import common.ActivityHolder;
import app.GameEngine;
import engine.assets.ResourceLoader;
import app.graphics.ImageMirror;
import engine.graphics.ImageResource;
import app.graphics.TextureRegion;
import engine.math.CityMarker;
import engine.math.Rectangle;
import app.graphics.scene.Stage;
import app.scene.actions.ActivateAction;
import app.scene.actions.AnimationAction;
import app.scene.actions.MoveByAction;
import app.scene.actions.PlaySoundAction;
import app.scene.actions.SetBooleanAction;
import app.graphics.scene.ui.ImageActor;
import app.graphics.scene.ui.LabelActor;
import app.util.BuildQueue;
import engine.utils.Scaling;

import tracking.ActivityTracker;

import com.evnomex.activity.MainActivity;
import com.evnomex.sprite.SoldierSprite;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.ImageRegistry;
import com.evnomex.data.table.StringTable;
import com.evnomex.game.AppState;
import com.evnomex.game.ChatState;
import com.evnomex.game.GameManager;
import com.evnomex.game.RefreshListener;
import com.evnomex.game.SoundManager;
import com.evnomex.proto.Amount;
import com.evnomex.proto.BattleAction;
import com.evnomex.proto.BattleCourse;
import com.evnomex.proto.BattleStance;
import com.evnomex.proto.PlayerProfile;
import com.evnomex.proto.Troop;
import com.evnomex.proto.UnitType;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;

/**
 * Acts as the engine screen for the replay: GameEngine brings the touch, key, lifecycle and
 * per-frame update hooks, RefreshListener brings requestRefresh, and Runnable brings run.
 */
public class BattleReplay implements GameEngine, RefreshListener, Runnable {

	/**
	 * Seven stages. Only bgLayer, troopLayer and sceneLayer run their actions in updateLayers; the
	 * other stages just receive screen sizes.
	 */
	protected Stage bgLayer, troopLayer, sceneLayer, player1Panel,
			player2Panel, bottomMenu, descLayer;
	/**
	 * run() starts the battle when this equals 10 and then sets it back to 0.
	 */
	protected int tickCount;
	/**
	 * Text of the previous and current description lines; updateDescription moves currentDesc into
	 * lastDesc before it builds the new text.
	 */
	protected String lastDesc = "", currentDesc = "";
	protected Typeface font;
	/**
	 * Id of the mail whose PlayerProfile holds the report; each method that reads courses looks it
	 * up again through GameManager.
	 */
	protected long reportId = 0;
	/**
	 * Index of the course being played; loadBattle sets it to the first course whose action is not
	 * MO_NOP.
	 */
	protected int actionIndex = 0;
	/**
	 * Attacker and defender views keyed by unit type number, so each side holds at most one view
	 * per type; playAction looks units up here by stance.
	 */
	private UnitViewMap attackerMap = new UnitViewMap();
	private UnitViewMap defenderMap = new UnitViewMap();
	/**
	 * Shared callback for the end of each course's animations; resetBattle replaces it.
	 */
	private AnimListener animListener = new AnimListener(this);
	/**
	 * Set only when the report has no courses; update then posts the result request once elapsed
	 * passes 3 seconds.
	 */
	private boolean battleOver = false;
	/**
	 * Seconds accumulated by update since construction or the last resetBattle.
	 */
	private float elapsed = 0;
	/**
	 * Set by onDestroy, after which run() handles neither the start nor queued events.
	 */
	private boolean stopped = false;
	/**
	 * Guards update so the result message is posted at most once per battle.
	 */
	private boolean reportSent = false;
	private DescUpdater descUpdater = new DescUpdater(this);
	/**
	 * Timer event name cancelled in onDestroy and in requestRefresh.
	 */
	String animOverEvent = "forAnimationPlayOver";
	/**
	 * Event ids written by enqueueEvent and drained by run(); every access locks on the queue
	 * object itself.
	 */
	private BuildQueue eventQueue;

	/**
	 * Only creates the queue and reads the shared typeface; stages are built later by startBattle.
	 */
	public BattleReplay() {
		eventQueue = new BuildQueue();
		font = GameManager.getInstance().getTypeface();
	}

	/**
	 * Called first in startBattle and empty here, so an override runs before any stage is built.
	 */
	protected void onInit() {
	}

	/**
	 * Maps a unit type number to a fraction of the battle field's width and height. x is 0.74 for
	 * every listed type, and y rows 0.17, 0.33, 0.49 and 0.65 go to types 0, 2, 1 and 3. Any other
	 * number returns the marker just as it was constructed.
	 */
	protected CityMarker defenderPosition(int no) {
		CityMarker cp = new CityMarker();
		if (no == 0) {
			cp.set(0.74f, 0.17f);
		} else if (2 == no) {
			cp.set(0.74f, 0.33f);
		} else if (1 == no) {
			cp.set(0.74f, 0.49f);
		} else if (3 == no) {
			cp.set(0.74f, 0.65f);
		}
		return cp;
	}

	/**
	 * Frame count of each type's launch sheet, passed as the count to layoutFrames: 5 for type 0,
	 * 9 for type 1, 10 for types 2 and 3, 13 for type 4 and 14 for type 5. Other numbers give 0,
	 * which layoutFrames cannot take.
	 */
	protected int sendWidth(int no) {
		int w = 0;
		if (2 == no) {
			w = 10;
		} else if (1 == no) {
			w = 9;
		} else if (0 == no) {
			w = 5;
		} else if (3 == no) {
			w = 10;
		} else if (4 == no) {
			w = 13;
		} else if (5 == no) {
			w = 14;
		}
		return w;
	}

	/**
	 * Frame count of each type's critical-hit sheet for layoutCritNumbers: 16, 14, 8, 19, 20 and
	 * 14 for types 0 to 5, and 0 for anything else.
	 */
	protected int wordSpacing(int no) {
		int w = 0;
		if (2 == no) {
			w = 8;
		} else if (1 == no) {
			w = 14;
		} else if (0 == no) {
			w = 16;
		} else if (3 == no) {
			w = 19;
		} else if (4 == no) {
			w = 20;
		} else if (5 == no) {
			w = 14;
		}
		return w;
	}

	/**
	 * Frame count of each type's hit sheet for layoutHitNumbers: 14 for types 0, 1 and 5, 13 for
	 * types 2 and 3, 20 for type 4, and 0 otherwise.
	 */
	protected int hitWidth(int no) {
		int w = 0;
		if (2 == no) {
			w = 13;
		} else if (1 == no) {
			w = 14;
		} else if (0 == no) {
			w = 14;
		} else if (3 == no) {
			w = 13;
		} else if (4 == no) {
			w = 20;
		} else if (5 == no) {
			w = 14;
		}
		return w;
	}

	/**
	 * Same rows as defenderPosition, but at x 0.04 on the left side of the field.
	 */
	protected CityMarker attackerPosition(int no) {
		CityMarker cp = new CityMarker();
		if (no == 0) {
			cp.set(0.04f, 0.17f);
		} else if (2 == no) {
			cp.set(0.04f, 0.33f);
		} else if (1 == no) {
			cp.set(0.04f, 0.49f);
		} else if (3 == no) {
			cp.set(0.04f, 0.65f);
		}
		return cp;
	}

	/**
	 * Id suffix for sprite and label names: 0, 8, 4 and 12 for types 0, 1, 2 and 3. defenderOffset
	 * gives 2, 10, 6 and 14, so names from the two sides never clash for these types; any other
	 * type gets 0.
	 */
	protected int attackerOffset(int no) {
		int no2 = 0;
		if (2 == no) {
			no2 = 4;
		} else if (1 == no) {
			no2 = 8;
		} else if (0 == no) {
			no2 = 0;
		} else if (3 == no) {
			no2 = 12;
		}
		return no2;
	}

	/**
	 * For types 0 to 3 each value is the attacker's value plus 2, e.g. type 1 gives 10 against 8.
	 * Types 4 and 5 fall through to 0.
	 */
	protected int defenderOffset(int no) {
		int no2 = 0;
		if (2 == no) {
			no2 = 6;
		} else if (1 == no) {
			no2 = 10;
		} else if (0 == no) {
			no2 = 2;
		} else if (3 == no) {
			no2 = 14;
		}
		return no2;
	}

	/**
	 * Builds one view for each troop with a positive count and files it under its type number. A
	 * second troop of the same type replaces the map entry, while its sprite and label stay on the
	 * stages. A null or empty amount adds nothing.
	 */
	protected void addAttackerUnits(Amount um) {
		if (um != null && um.getItemCount() > 0) {
			for (int i = 0; i < um.getItemCount(); ++i) {
				Troop tr = um.getItem(i);
				if (tr.getCount() > 0) {
					UnitView v2 = createUnitView(
							attackerOffset(tr.getType().getNumber()),
							tr,
							attackerPosition(tr.getType().getNumber()),
							true);
					attackerMap.put(tr.getType().getNumber(), v2);
				}
			}
		}
	}

	/**
	 * Defender counterpart of addAttackerUnits. It uses the defender offsets and positions and
	 * passes false, so createUnitView picks the defender art.
	 */
	protected void addDefenderUnits(Amount um) {
		if (um != null && um.getItemCount() > 0) {
			for (int i = 0; i < um.getItemCount(); ++i) {
				Troop tr = um.getItem(i);
				if (tr.getCount() > 0) {
					UnitView v2 = createUnitView(
							defenderOffset(tr.getType().getNumber()), tr,
							defenderPosition(tr.getType().getNumber()), false);
					defenderMap.put(tr.getType().getNumber(), v2);
				}
			}
		}
	}

	/**
	 * Plain hit sheet for each type; type 5 reuses its attack sheet. Unknown types return null,
	 * and layoutFrames reads the size of whatever it is given.
	 */
	protected ImageResource sufferImage(int no) {
		ResourceLoader res = ImageRegistry.getInstance().getCache();
		ImageResource region = null;
		if (2 == no) {
			region = res.get("bat_archer_atk_suffer", ImageResource.class);
		} else if (1 == no) {
			region = res.get("bat_cavalry_atk_suffer", ImageResource.class);
		} else if (0 == no) {
			region = res.get("bat_footman_atk_suffer", ImageResource.class);
		} else if (3 == no) {
			region = res.get("bat_chariot_atk_suffer", ImageResource.class);
		} else if (4 == no) {
			region = res.get("bat_arrowtower_atk_suffer", ImageResource.class);
		} else if (5 == no) {
			region = res.get("bat_trap_atk", ImageResource.class);
		}
		return region;
	}

	/**
	 * Like sufferImage, except that types 2 and 0 return the sheet produced by
	 * ActivityHolder.mirror. layoutHitNumbers reads only those two through layoutFramesRight.
	 */
	protected ImageResource sufferFrames(int no) {
		ResourceLoader res = ImageRegistry.getInstance().getCache();
		ImageResource region = null;
		ImageMirror splitter = ActivityHolder.mirror;
		if (2 == no) {
			ImageResource texture = res.get("bat_archer_atk_suffer", ImageResource.class);
			region = splitter.mirror(texture, texture.getWidth(),
					texture.getHeight());
		} else if (1 == no) {
			region = res.get("bat_cavalry_atk_suffer", ImageResource.class);
		} else if (0 == no) {
			ImageResource texture = res.get("bat_footman_atk_suffer", ImageResource.class);
			region = splitter.mirror(texture,
					texture.getWidth(), texture.getHeight());
		} else if (3 == no) {
			region = res.get("bat_chariot_atk_suffer", ImageResource.class);
		} else if (4 == no) {
			region = res.get("bat_arrowtower_atk_suffer", ImageResource.class);
		} else if (5 == no) {
			region = res.get("bat_trap_atk", ImageResource.class);
		}
		return region;
	}

	/**
	 * Plain launch sheet for each type, whose frame count comes from sendWidth.
	 */
	protected ImageResource sendImage(int no) {
		ResourceLoader res = ImageRegistry.getInstance().getCache();
		ImageResource region = null;
		if (2 == no) {
			region = res.get("bat_archer_atk_send", ImageResource.class);
		} else if (1 == no) {
			region = res.get("bat_cavalry_atk_send", ImageResource.class);
		} else if (0 == no) {
			region = res.get("bat_footman_atk_send", ImageResource.class);
		} else if (3 == no) {
			region = res.get("bat_chariot_atk_send", ImageResource.class);
		} else if (4 == no) {
			region = res.get("bat_arrowtower_atk_send", ImageResource.class);
		} else if (5 == no) {
			region = res.get("bat_trap_atk", ImageResource.class);
		}
		return region;
	}

	/**
	 * Only type 0 gets a mirrored launch sheet here; layoutSendNumbers calls this method only for
	 * type 0 when flip is false.
	 */
	protected ImageResource sendFrames(int no) {
		ResourceLoader res = ImageRegistry.getInstance().getCache();
		ImageResource region = null;
		ImageMirror splitter = ActivityHolder.mirror;
		if (2 == no) {
			region = res.get("bat_archer_atk_send", ImageResource.class);
		} else if (1 == no) {
			region = res.get("bat_cavalry_atk_send", ImageResource.class);
		} else if (0 == no) {
			ImageResource texture = res.get("bat_footman_atk_send", ImageResource.class);
			region = splitter.mirror(texture, texture.getWidth(),
					texture.getHeight());
		} else if (3 == no) {
			region = res.get("bat_chariot_atk_send", ImageResource.class);
		} else if (4 == no) {
			region = res.get("bat_arrowtower_atk_send", ImageResource.class);
		} else if (5 == no) {
			region = res.get("bat_trap_atk", ImageResource.class);
		}
		return region;
	}

	/**
	 * Walking sheet used for offensive moves, types 0 to 3 only; other types give null.
	 */
	protected ImageResource moveImage(int no) {
		ResourceLoader res = ImageRegistry.getInstance().getCache();
		ImageResource region = null;
		if (2 == no) {
			region = res.get("bat_archer1_move", ImageResource.class);
		} else if (1 == no) {
			region = res.get("bat_cavalry1_move", ImageResource.class);
		} else if (0 == no) {
			region = res.get("bat_footman1_move", ImageResource.class);
		} else if (3 == no) {
			region = res.get("bat_chariot1_move", ImageResource.class);
		}
		return region;
	}

	/**
	 * Mirrored walking sheets from the second sheet set, used for defensive moves. Only types 0 to
	 * 3 have one; other types give null.
	 */
	protected ImageResource moveFrames(int no) {
		ResourceLoader res = ImageRegistry.getInstance().getCache();
		ImageResource region = null;
		ImageMirror splitter = ActivityHolder.mirror;
		if (2 == no) {
			ImageResource texture = res.get("bat_archer2_move", ImageResource.class);
			region = splitter.mirror(texture, texture.getWidth(),
					texture.getHeight());
		} else if (1 == no) {
			ImageResource texture = res.get("bat_cavalry2_move", ImageResource.class);
			region = splitter.mirror(texture, texture.getWidth(),
					texture.getHeight());
		} else if (0 == no) {
			ImageResource texture = res.get("bat_footman2_move", ImageResource.class);
			region = splitter.mirror(texture, texture.getWidth(),
					texture.getHeight());
		} else if (3 == no) {
			ImageResource texture = res.get("bat_chariot2_move", ImageResource.class);
			region = splitter.mirror(texture, texture.getWidth(),
					texture.getHeight());
		}
		return region;
	}

	/**
	 * Fills frames with the launch animation of type no. flip is true when called from
	 * playAttackEffect and false when called from playDefenceEffect. Only type 0 differs: when not
	 * flipped it takes the mirrored sheet and reads it right to left.
	 */
	protected void layoutSendNumbers(ArrayList<TextureRegion> frames, int no,
			boolean flip) {
		int width = sendWidth(no);
		if (no == 0) {
			if (flip) {
				layoutFrames(frames, sendImage(no), width);
			} else {
				layoutFramesRight(frames, sendFrames(no), width);
			}
		} else {
			layoutFrames(frames, sendImage(no), width);
		}
	}

	/**
	 * Fills frames with the hit animation of the striking type no. Type 0 uses the mirrored sheet
	 * when flip is false, and type 2 uses it when flip is true; every other case reads the plain
	 * sheet left to right. E.g. a defending archer (type 2) called with false gets the plain
	 * archer sheet.
	 */
	protected void layoutHitNumbers(ArrayList<TextureRegion> frames, int no,
			boolean flip) {
		int width = hitWidth(no);
		if (no == 0) {
			if (flip) {
				layoutFrames(frames, sufferImage(no), width);
			} else {
				layoutFramesRight(frames, sufferFrames(no), width);
			}
		} else if (2 == no) {
			if (flip) {
				layoutFramesRight(frames, sufferFrames(no), width);
			} else {
				layoutFrames(frames, sufferImage(no), width);
			}
		} else {
			layoutFrames(frames, sufferImage(no), width);
		}
	}

	/**
	 * Critical-hit animation of type no, cut into wordSpacing(no) frames.
	 */
	protected void layoutCritNumbers(ArrayList<TextureRegion> frames, int no) {
		int width = wordSpacing(no);
		layoutFrames(frames, critImage(no), width);
	}

	/**
	 * The dodge animation has 17 frames on one sheet, so layoutFrames splits it into 4 rows, the
	 * last holding 2 frames.
	 */
	protected void layoutDodgeWord(ArrayList<TextureRegion> frames) {
		ResourceLoader res = ImageRegistry.getInstance().getCache();
		ImageResource t = res.get("bat_shan", ImageResource.class);
		layoutFrames(frames, t, 17);
	}

	/**
	 * Types 4 and 5 reuse their hit and attack sheets; other unknown types give null.
	 */
	protected ImageResource critImage(int no) {
		ResourceLoader res = ImageRegistry.getInstance().getCache();
		ImageResource region = null;
		if (2 == no) {
			region = res.get("bat_archer_baoji", ImageResource.class);
		} else if (1 == no) {
			region = res.get("bat_cavalry_baoji", ImageResource.class);
		} else if (0 == no) {
			region = res.get("bat_footman_baoji", ImageResource.class);
		} else if (3 == no) {
			region = res.get("bat_chariot_baoji", ImageResource.class);
		} else if (4 == no) {
			region = res.get("bat_arrowtower_atk_suffer", ImageResource.class);
		} else if (5 == no) {
			region = res.get("bat_trap_atk", ImageResource.class);
		}
		return region;
	}

	// cuts a sheet of five frames per row into count regions, left to right
	protected void layoutFrames(ArrayList<TextureRegion> frames,
			ImageResource sheet, int count) {
		// Each frame is one fifth of the sheet width wide and the sheet height divided by the row
		// count high. E.g. a 500x200 sheet with count 7 gives 2 rows of 100x100 cells: five
		// regions at x 0 to 400 on y 0, then two at x 0 and 100 on y 100. count must be at least
		// 1, because 0 makes row 0 and the integer division throws ArithmeticException.
		int width = sheet.getWidth() / 5;
		final int perRow = 5;
		// The cast to double takes the ceiling of the real quotient; plain integer division would
		// give 1 row for count 7.
		int row = (int) Math.ceil(count / (double) perRow);
		int height = sheet.getHeight() / row;
		int x = 0, y = 0;
		for (int j = 0; j < row; ++j) {
			y = j * height;
			// The second condition stops the last row after the count-th frame.
			for (int i = 0; i < perRow && perRow * j + i + 1 <= count; ++i) {
				x = i * width;
				frames.add(new TextureRegion(sheet, x, y, width, height));
			}
		}
	}

	// same as layoutFrames, but reads each row right to left (mirrored sheets)
	protected void layoutFramesRight(ArrayList<TextureRegion> frames,
			ImageResource sheet, int count) {
		int width = sheet.getWidth() / 5;
		final int perRow = 5;
		int row = (int) Math.ceil(count / (double) perRow);
		int height = sheet.getHeight() / row;
		int x = 0, y = 0;
		for (int j = 0; j < row; ++j) {
			y = j * height;
			for (int i = 0; i < perRow && perRow * j + i + 1 <= count; ++i) {
				// Regions run right to left: on a 500-wide sheet, i from 0 to 4 gives x 400, 300,
				// 200, 100 and 0, so the first frame is the rightmost cell.
				x = sheet.getWidth() - width - i * width;
				frames.add(new TextureRegion(sheet, x, y, width, height));
			}
		}
	}

	/**
	 * Builds a sprite on troopLayer and a count label on sceneLayer for one troop. i only makes
	 * the actor names unique, p is a fractional field position, and a2 selects attacker (true) or
	 * defender art. The view's center comes from the sprite's own bounds after construction, and
	 * the effect methods aim at it.
	 */
	protected UnitView createUnitView(int i, Troop tr, CityMarker p, boolean a2) {
		int fontSize = 18;
		// The scale is clamped here only to pick the label font size: 18 at full scale and 14
		// below it.
		float ratio = ChatState.scale;
		if (ratio > 1) {
			ratio = 1;
		}
		if (ratio < 1) {
			fontSize = 14;
		}
		float w = ActivityHolder.screen.getWidth(),
				h = ActivityHolder.screen.getHeight();
		float locx = 0, locy = 0;
		float map_width = 800f, map_height = 480f;
		CityMarker cpp = new CityMarker();
		// center the 800x480 battle field on larger screens
		if (w >= map_width && h >= map_height) {
			locx = (w - map_width) / 2;
			locy = (h - map_height) / 2;
			w = map_width;
			h = map_height;
		}
		// E.g. on a 1280x720 screen the field starts at (240, 120) and is 800x480, so p (0.74,
		// 0.17) lands at (832, 201.6). On screens smaller than the field, p is scaled by the whole
		// screen instead.
		float absoluteX = locx + w * p.x, absoluteY = locy + h * p.y;

		UnitView v = new UnitView();
		v.unit.set(tr);
		v.count = tr.getCount();
		if (a2) {
			attackerImage(tr.getType().getNumber());
		} else {
			defenderImage(tr.getType().getNumber());
		}
		TextureRegion up;

		// Attackers show the left third of their sheet and defenders the right third of the
		// mirrored sheet; for a 300-wide sheet that is x 0 or x 200, each 100 wide.
		if (a2) {
			ImageResource up2 = attackerImage(tr.getType().getNumber());
			up = new TextureRegion(up2, 0, 0, up2.getWidth() / 3, up2.getHeight());
		} else {
			ImageResource up2 = defenderImage(tr.getType().getNumber());
			up = new TextureRegion(up2, up2.getWidth() - up2.getWidth() / 3, 0,
					up2.getWidth() / 3, up2.getHeight());
		}

		// A zero-size rectangle is passed, and the width and height used below are read back from
		// the sprite afterwards.
		SoldierSprite sa = new SoldierSprite(troopLayer, "soldier" + i,
				new Rectangle(absoluteX, absoluteY, 0, 0), up,
				new CityMarker(absoluteX, absoluteY),
				!a2, tr.getType().getNumber(), ChatState.scale);
		troopLayer.addActor(sa);
		cpp.x = sa.getX() + sa.getWidth() / 2.0f;
		cpp.y = sa.getY() + sa.getHeight() / 2.0f;
		v.center.set(cpp);

		// The label is offset by fontSize from the sprite's y, is as wide as the sprite, and
		// starts with the troop count.
		LabelActor label2 = new LabelActor(sceneLayer, "power" + i,
				Integer.toString(v.count),
				1, fontSize, -1, new Rectangle(sa.getX(), sa.getY() - fontSize,
						sa.getWidth(), 30));
		label2.setAlignment(1);
		label2.setFont(font);
		sceneLayer.addActor(label2);
		v.label = label2;
		v.actor = sa;
		return v;
	}

	/**
	 * Plays one course in which defender-side unit a strikes attacker-side unit d, as a timeline
	 * of delayed actions. A counterstrike adds 0.5 s, the launch animation adds 0.2 s (except for
	 * traps), and delay adds another 0.2 s. Example: an archer's counterstrike gives duration 0.7
	 * and delay 0.9, so the hit shows at 1.9 s and the finishing callback fires at 2.9 s.
	 */
	protected void playDefenceEffect(UnitView a, UnitView d, BattleCourse bc,
			float scale) {
		float ratio = ChatState.scale;
		if (ratio > 1) {
			ratio = 1;
		}
		// width is a text size: the damage label uses width * 3 / 2, which is 36 at full scale or
		// 24 below it.
		int width = 24;
		if (ratio < 1) {
			width = 16;
		}
		ResourceLoader res = ImageRegistry.getInstance().getCache();
		if (bc.getAction() == BattleAction.MO_COUNTERSTRIKE) {
			// The counterstrike word is placed half its width left of a's label and enabled at
			// time 0; its ActivateAction fires at 1 s.
			ImageResource tb = res.get("bat_word_fanji", ImageResource.class);
			TextureRegion t = new TextureRegion(tb, 0, 0, tb.getWidth(), tb.getHeight());
			ImageActor counterL = new ImageActor(sceneLayer, t, Scaling.stretch,
					"counterstrike", new Rectangle(a.label.getX() - tb.getWidth() * 1 / 2,
							a.actor.getY() - 30, tb.getWidth(), tb.getHeight()));
			counterL.setEnabled(false);
			sceneLayer.addActor(counterL);
			counterL.addAction(SetBooleanAction.create(0, true));
			counterL.addAction(MoveByAction.create(0, 0, 0f, 1f));
			counterL.addAction(ActivateAction.create(1f));
		}
		float duration;
		if (bc.getAction() == BattleAction.MO_COUNTERSTRIKE) {
			duration = 0.5f;
		} else {
			duration = 0;
		}
		SoldierSprite sa = (SoldierSprite) a.actor;
		// The striking sprite animates with its defender sheet from time duration, and the launch
		// and hit visuals are timed after that.
		sa.playAttack(defenderImage(a.unit.type), false, duration, 0.2f);
		// traps (type 5) have no launch animation
		if (5 != a.unit.type) {
			ArrayList<TextureRegion> numbers1 = new ArrayList<TextureRegion>();
			layoutSendNumbers(numbers1, a.unit.type, false);
			// Only the first frame sizes and places the actor: centered on a, with its far edge at
			// the sprite's y plus height.
			TextureRegion number1 = numbers1.get(0);
			ImageActor a21 = new ImageActor(sceneLayer, null, Scaling.stretch, null,
					new Rectangle(a.center.x - number1.getRegionWidth() / 2,
							a.actor.getY() + a.actor.getHeight() - number1.getRegionHeight(),
							number1.getRegionWidth(), number1.getRegionHeight()));
			sceneLayer.addActor(a21);
			// The launch pushes everything after it back by 0.2 s; traps skip it and keep the
			// shorter timeline.
			duration += 0.2f;
			// The second argument is 1 over the frame count, e.g. 0.1 for 10 frames; the actor's
			// ActivateAction fires one second after its animation starts.
			a21.addAction(AnimationAction.create(duration,
					1f / numbers1.size(), false, numbers1));
			a21.addAction(ActivateAction.create(1f + duration));
		}

		ArrayList<TextureRegion> numbers = new ArrayList<TextureRegion>();
		// Crit and dodge replace the hit animation; every other action uses the hit sheet of the
		// striking type.
		if (bc.getAction() == BattleAction.MO_CRITICAL_STRIKE) {
			layoutCritNumbers(numbers, a.unit.type);
		} else if (bc.getAction() == BattleAction.MO_DODGE) {
			layoutDodgeWord(numbers);
		} else {
			layoutHitNumbers(numbers, a.unit.type, false);
		}
		// Placed over the target d with the same alignment as the launch frames.
		TextureRegion number = numbers.get(0);
		ImageActor a2 = new ImageActor(sceneLayer, null, Scaling.stretch, null,
				new Rectangle(d.center.x - number.getRegionWidth() / 2,
						d.actor.getY() + d.actor.getHeight() - number.getRegionHeight(),
						number.getRegionWidth(), number.getRegionHeight()));
		sceneLayer.addActor(a2);
		// The hit visuals start 1 s after delay, and the course ends 1 s later at 2 + delay.
		float delay = duration + 0.2f;
		a2.addAction(AnimationAction.create(1f + delay,
				1f / numbers.size(), false, numbers));
		float endTime = 2f + delay;
		// the next course starts when the hit animation is removed
		ActivateAction finish = ActivateAction.create(endTime);
		finish.setCallback(animListener);
		a2.addAction(finish);

		// Here the target is on the left, so the word sits right of d's label by half the sprite
		// width, whereas playAttackEffect shifts it left.
		if (bc.getAction() == BattleAction.MO_CRITICAL_STRIKE) {
			ImageResource tb = res.get("bat_word_baoji", ImageResource.class);
			TextureRegion t = new TextureRegion(tb, 0, 0, tb.getWidth(), tb.getHeight());
			ImageActor word = new ImageActor(sceneLayer, t, Scaling.stretch, "crit",
					new Rectangle(d.label.getX() + d.actor.getWidth() * 1.0f / 2.0f,
							d.actor.getY() - 20, tb.getWidth(), tb.getHeight()));
			word.setEnabled(false);
			sceneLayer.addActor(word);
			word.addAction(SetBooleanAction.create(1f + delay, true));
			word.addAction(MoveByAction.create(0, 0, 1f + delay, 1f));
			word.addAction(ActivateAction.create(endTime));
		} else if (bc.getAction() == BattleAction.MO_DODGE) {
			ImageResource tb = res.get("bat_word_shan", ImageResource.class);
			TextureRegion t = new TextureRegion(tb, 0, 0, tb.getWidth(), tb.getHeight());
			ImageActor word = new ImageActor(sceneLayer, t, Scaling.stretch, "shan",
					new Rectangle(d.label.getX() + d.actor.getWidth() * 1.0f / 2.0f,
							d.actor.getY() - 20, tb.getWidth(), tb.getHeight()));
			word.setEnabled(false);
			sceneLayer.addActor(word);
			word.addAction(SetBooleanAction.create(1f + delay, true));
			word.addAction(MoveByAction.create(0, 0, 1f + delay, 1f));
			word.addAction(ActivateAction.create(endTime));
		}

		// The target shakes when the hit shows; the sign of the shake is the reverse of
		// playAttackEffect's.
		SoldierSprite added = (SoldierSprite) d.actor;
		added.shake(1f + delay, 0.2f, -10, 0);
		// A course with zero damage only shakes the target; no count changes and no number
		// appears.
		if (bc.getDefenceSufferHP() > 0) {
			// count is the running total for the replay and can go below zero, e.g. 80 minus 120
			// gives -40.
			d.count = d.count - bc.getDefenceSufferHP();
			StringBuilder cp = new StringBuilder();
			String subtract = "";

			// The text is the negated damage, so 120 damage reads -120.
			cp.append(subtract).append(
					(Integer.toString(-bc.getDefenceSufferHP())));
			// Opaque red ARGB text at 1.5 times width, placed over d's count label.
			LabelActor lab = new LabelActor(sceneLayer, null,
					cp.toString(), 1, width * 3 / 2, 0xffff0000,
					new Rectangle(d.label.getX(), d.label.getY(),
							d.label.getWidth(), d.label.getHeight()));
			lab.setAlignment(1);
			lab.setEnabled(false);
			sceneLayer.addActor(lab);
			// plusTime is when the floating number ends: it appears at 1 + delay, rises 40 px over
			// 0.75 s, and its ActivateAction fires at 1.75 + delay.
			float plusTime = 1.75f + delay;
			// Hands the new count as a string to d's label at plusTime.
			d.label.addAction(PlaySoundAction.create(
					Integer.toString(d.count), plusTime));
			lab.addAction(SetBooleanAction.create(1f + delay, true));
			lab.addAction(MoveByAction.create(0.0f, -40.0f, 1f + delay,
					0.75f));
			lab.addAction(ActivateAction.create(1.75f + delay));
			// Remaining share of the starting strength, using float division. At or below 0 the
			// count label is hidden and the death animation is queued at plusTime.
			float bright = (float) d.count / d.unit.maxCount;
			added.playHurt(plusTime);
			if (bright <= 0) {
				LabelActor villain = (LabelActor) d.label;
				villain.addAction(SetBooleanAction.create(plusTime, false));
				added.playDeath(plusTime);
			}
		}
	}

	/**
	 * Moves the course's source unit by a share of the field width. An offensive unit goes toward
	 * positive x using moveImage; a defensive unit uses moveFrames and a negated distance. The
	 * label carries run2, whose callback is animListener, and center moves to the destination at
	 * once. If the unit has no view, nothing is scheduled.
	 */
	protected void playMoveEffect(BattleCourse bc) {
		UnitView v = null;
		if (bc.getStance() == BattleStance.BS_OFFENSIVE) {
			v = attackerMap.get(bc.getSourceType().getNumber());
		} else {
			v = defenderMap.get(bc.getSourceType().getNumber());
		}

		if (v != null) {
			float annotationY = v.actor.getY() - 20;
			ResourceLoader res = ImageRegistry.getInstance().getCache();

			float annotationX;
			ImageResource t;
			boolean a;

			// The forward word sits above the unit: right of its label on the attacker side, half
			// its width to the left on the defender side. It is shown at 0.2 s, and its
			// ActivateAction fires at 0.7 s.
			t = res.get("bat_word_qianjin", ImageResource.class);
			if (bc.getStance() == BattleStance.BS_OFFENSIVE) {
				annotationX = v.label.getX()
						+ v.actor.getWidth() * 1.0f / 2.0f;
				a = true;
			} else {
				annotationX = v.label.getX() - t.getWidth()
						* 1 / 2;
				a = false;
			}

			TextureRegion t2 = new TextureRegion(t, 0, 0, t.getWidth(), t.getHeight());
			ImageActor annotation = new ImageActor(sceneLayer, t2,
					Scaling.stretch, "forward", new Rectangle(
							annotationX, annotationY, t.getWidth(), t.getHeight()));
			annotation.setEnabled(false);
			sceneLayer.addActor(annotation);
			annotation.addAction(SetBooleanAction.create(0.2f, true));
			annotation.addAction(MoveByAction.create(0, 0, 0.2f, 0.5f));
			annotation.addAction(ActivateAction.create(0.2f + 0.5f));

			SoldierSprite soldierStep = (SoldierSprite) v.actor;
			PlayerProfile player = GameManager.getInstance().getTitleInfo()
					.getMail(reportId).content
					.getDetail();
			int totalSteps = player.getWeeklyCount();
			// share of the field width covered by this move
			float offsetX = (float) bc.getDistance() / totalSteps * 0.35f;
			// Example: distance 3 with getWeeklyCount 10 gives 0.105; on a 1280-wide screen the
			// width is capped at 800, so the unit moves 84 px.
			float distance = Math.min(ActivityHolder.screen.getWidth(), 800.0f)
					* offsetX;
			Log.e("rowan", "offsetX " + offsetX + " distance" + distance);

			ImageResource up;
			if (a) {
				up = moveImage(v.unit.type);
			} else {
				up = moveFrames(v.unit.type);
				distance = -distance;
			}

			// One frame per 0.03 of field share, at least 1, so 0.105 gives 3 frames; tickTime is
			// 0.5 s per 0.03, at least 1 s, so 0.105 gives 1.75 s.
			int maxFrames = Math.max(1, (int) (offsetX / 0.03f));
			float tickTime = Math.max(1f, offsetX * 0.5f / 0.03f);

			// The sprite walk and the label move both start at 0.2 s and last tickTime, so they
			// travel together.
			soldierStep.playMove(v.unit.type, up, a, 0.2f,
					tickTime, distance, maxFrames);

			MoveByAction run2 = MoveByAction.create(distance, 0,
					0.2f, tickTime);

			v.label.addAction(run2);
			run2.setCallback(animListener);

			// Center shifts by the full distance now, before the move has played, so later effects
			// aim at the destination.
			CityMarker cp = new CityMarker(v.center.x,
					v.center.y);
			cp.x += distance;
			v.center.set(cp);
		}
	}

	/**
	 * Standing sheets for attacker types 0 to 3, of which createUnitView reads the left third.
	 * Other types give null and createUnitView reads its width, so attacker troops are expected to
	 * be types 0 to 3.
	 */
	protected ImageResource attackerImage(int no) {
		ResourceLoader res = ImageRegistry.getInstance().getCache();
		ImageResource region = null;
		if (2 == no) {
			region = res.get("bat_archer1", ImageResource.class);
		} else if (1 == no) {
			region = res.get("bat_cavalry1", ImageResource.class);
		} else if (0 == no) {
			region = res.get("bat_footman1", ImageResource.class);
		} else if (3 == no) {
			region = res.get("bat_chariot1", ImageResource.class);
		}
		return region;
	}

	/**
	 * Mirrored standing sheets for types 0 to 3; trap (5) and arrow tower (4) sheets are returned
	 * as loaded. createUnitView takes the right third, and playDefenceEffect gives the whole sheet
	 * to the striking sprite.
	 */
	protected ImageResource defenderImage(int no) {
		ResourceLoader res = ImageRegistry.getInstance().getCache();
		ImageResource region = null;
		ImageMirror splitter = ActivityHolder.mirror;
		if (2 == no) {
			ImageResource texture = res.get("bat_archer2", ImageResource.class);
			region = splitter.mirror(texture, texture.getWidth(),
					texture.getHeight());
		} else if (1 == no) {
			ImageResource texture = res.get("bat_cavalry2", ImageResource.class);
			region = splitter.mirror(texture, texture.getWidth(),
					texture.getHeight());
		} else if (0 == no) {
			ImageResource texture = res.get("bat_footman2", ImageResource.class);
			region = splitter.mirror(texture, texture.getWidth(),
					texture.getHeight());
		} else if (3 == no) {
			ImageResource texture = res.get("bat_chariot2", ImageResource.class);
			region = splitter.mirror(texture, texture.getWidth(),
					texture.getHeight());
		} else if (5 == no) {
			region = res.get("bat_trap", ImageResource.class);
		} else if (4 == no) {
			region = res.get("bat_arrowtower", ImageResource.class);
		}
		return region;
	}

	/**
	 * Counterpart of playDefenceEffect for attacker-side a striking defender-side d. It keeps the
	 * same timeline, but the striker uses its attacker sheet, layouts get flip true, words over d
	 * shift left by half their width, and the target shakes by +10. Example: a footman's plain
	 * attack gives duration 0.2 after the launch and delay 0.4, so the hit shows at 1.4 s and the
	 * callback fires at 2.4 s.
	 */
	protected void playAttackEffect(UnitView a, UnitView d, BattleCourse bc,
			float scale) {

		float ratio = ChatState.scale;
		if (ratio > 1) {
			ratio = 1;
		}
		int width = 24;
		if (ratio < 1) {
			width = 16;
		}

		ResourceLoader res = ImageRegistry.getInstance().getCache();
		if (bc.getAction() == BattleAction.MO_COUNTERSTRIKE) {
			ImageResource tb = res.get("bat_word_fanji", ImageResource.class);
			TextureRegion t = new TextureRegion(tb, 0, 0, tb.getWidth(), tb.getHeight());
			ImageActor counterL = new ImageActor(sceneLayer, t, Scaling.stretch,
					"counterstrike", new Rectangle(a.label.getX() + a.actor.getWidth() * 1.0f
							/ 2.0f, a.actor.getY()
							- 30, tb.getWidth(), tb.getHeight()));
			counterL.setEnabled(false);
			sceneLayer.addActor(counterL);
			counterL.addAction(SetBooleanAction.create(0, true));
			counterL.addAction(MoveByAction.create(0, 0, 0f, 1f));
			counterL.addAction(ActivateAction.create(1f));
		}
		float duration;
		if (bc.getAction() == BattleAction.MO_COUNTERSTRIKE) {
			duration = 0.5f;
		} else {
			duration = 0;
		}
		SoldierSprite sa = (SoldierSprite) a.actor;
		sa.playAttack(attackerImage(a.unit.type), true, 0.0f + duration, 0.2f);
		// traps (type 5) have no launch animation
		if (5 != a.unit.type) {
			ArrayList<TextureRegion> numbers1 = new ArrayList<TextureRegion>();
			layoutSendNumbers(numbers1, a.unit.type, true);
			TextureRegion number1 = numbers1.get(0);
			ImageActor a21 = new ImageActor(sceneLayer, null, Scaling.stretch, null,
					new Rectangle(a.center.x - number1.getRegionWidth() / 2,
							a.actor.getY() + a.actor.getHeight() - number1.getRegionHeight(),
							number1.getRegionWidth(), number1.getRegionHeight()));
			sceneLayer.addActor(a21);
			duration += 0.2f;
			a21.addAction(AnimationAction.create(duration,
					1f / numbers1.size(), false, numbers1));
			a21.addAction(ActivateAction.create(1f + duration));
		}

		ArrayList<TextureRegion> numbers = new ArrayList<TextureRegion>();
		if (bc.getAction() == BattleAction.MO_CRITICAL_STRIKE) {
			layoutCritNumbers(numbers, a.unit.type);
		} else if (bc.getAction() == BattleAction.MO_DODGE) {
			layoutDodgeWord(numbers);
		} else {
			layoutHitNumbers(numbers, a.unit.type, true);
		}
		TextureRegion number = numbers.get(0);
		ImageActor a2 = new ImageActor(sceneLayer, null, Scaling.stretch, null,
				new Rectangle(d.center.x - number.getRegionWidth() / 2,
						d.actor.getY() + d.actor.getHeight() - number.getRegionHeight(),
						number.getRegionWidth(), number.getRegionHeight()));
		sceneLayer.addActor(a2);
		float delay = duration + 0.2f;
		a2.addAction(AnimationAction.create(1f + delay,
				1f / numbers.size(), false, numbers));
		float endTime = 2f + delay;
		// the next course starts when the hit animation is removed
		ActivateAction finish = ActivateAction.create(endTime);
		finish.setCallback(animListener);
		a2.addAction(finish);

		if (bc.getAction() == BattleAction.MO_CRITICAL_STRIKE) {
			ImageResource tb = res.get("bat_word_baoji", ImageResource.class);
			TextureRegion t = new TextureRegion(tb, 0, 0, tb.getWidth(), tb.getHeight());
			ImageActor word = new ImageActor(sceneLayer, t, Scaling.stretch, "crit",
					new Rectangle(d.label.getX() - tb.getWidth() * 1 / 2,
							d.actor.getY() - 20, tb.getWidth(), tb.getHeight()));
			word.setEnabled(false);
			sceneLayer.addActor(word);
			word.addAction(SetBooleanAction.create(1f + delay, true));
			word.addAction(MoveByAction.create(0, 0, 1f + delay, 1f));
			word.addAction(ActivateAction.create(endTime));
		} else if (bc.getAction() == BattleAction.MO_DODGE) {
			ImageResource tb = res.get("bat_word_shan", ImageResource.class);
			TextureRegion t = new TextureRegion(tb, 0, 0, tb.getWidth(), tb.getHeight());
			ImageActor word = new ImageActor(sceneLayer, t, Scaling.stretch, "shan",
					new Rectangle(d.label.getX() - tb.getWidth() * 1 / 2,
							d.actor.getY() - 20, tb.getWidth(), tb.getHeight()));
			word.setEnabled(false);
			sceneLayer.addActor(word);
			word.addAction(SetBooleanAction.create(1f + delay, true));
			word.addAction(MoveByAction.create(0, 0, 1f + delay, 1f));
			word.addAction(ActivateAction.create(endTime));
		}

		SoldierSprite added = (SoldierSprite) d.actor;
		added.shake(1f + delay, 0.2f, 10, 0);
		if (bc.getDefenceSufferHP() > 0) {
			d.count = d.count - bc.getDefenceSufferHP();
			StringBuilder cp = new StringBuilder();
			String subtract = "";

			cp.append(subtract).append(
					(Integer.toString(-bc.getDefenceSufferHP())));
			LabelActor lab = new LabelActor(sceneLayer, null,
					cp.toString(), 1, width * 3 / 2, 0xffff0000,
					new Rectangle(d.label.getX(), d.label.getY(),
							d.label.getWidth(), d.label.getHeight()));
			lab.setAlignment(1);
			lab.setEnabled(false);
			sceneLayer.addActor(lab);
			float plusTime = 1.75f + delay;
			d.label.addAction(PlaySoundAction.create(
					Integer.toString(d.count), plusTime));
			lab.addAction(SetBooleanAction.create(1f + delay, true));
			lab.addAction(MoveByAction.create(0.0f, -40.0f, 1f + delay,
					0.75f));
			lab.addAction(ActivateAction.create(1.75f + delay));
			float bright = (float) d.count / d.unit.maxCount;
			added.playHurt(plusTime);
			if (bright <= 0) {
				LabelActor villain = (LabelActor) d.label;
				villain.addAction(SetBooleanAction.create(plusTime, false));
				added.playDeath(plusTime);
			}
		}
	}

	/**
	 * Plays course index after updating the description. MO_MOVE goes to playMoveEffect, and every
	 * other action goes to an effect. Offensive courses take the source from attackerMap and the
	 * target from defenderMap; defensive courses do the reverse. If either view is missing, no
	 * effect is scheduled.
	 */
	protected void playAction(int index) {
		PlayerProfile player = GameManager.getInstance().getTitleInfo()
				.getMail(reportId).content.getDetail();
		updateDescription(index);
		BattleCourse bc = player.getCards(index);

		UnitType d, a;
		if (bc.getAction() == BattleAction.MO_MOVE) {
			playMoveEffect(bc);
		} else {
			d = bc.getTargetType();
			a = bc.getSourceType();
			if (bc.getStance() == BattleStance.BS_OFFENSIVE) {
				UnitView a2 = attackerMap.get(a.getNumber()),
						d2 = defenderMap.get(d.getNumber());
				if (a2 != null & d2 != null) {
					playAttackEffect(a2, d2, bc, 0);
				}

			} else {
				UnitView a2 = defenderMap.get(a.getNumber());
				UnitView d2 = attackerMap.get(d.getNumber());
				if (a2 != null & d2 != null) {
					playDefenceEffect(a2, d2, bc, 0);
				}
			}
		}

	}

	@Override
	public void run() {
		if (!stopped) {
			if (10 == tickCount) {

				startBattle();

				tickCount = 0;
			}
			int i;
			// Several replay events in one pass still cause only a single reset.
			boolean replay = false;
			// resetBattle empties eventQueue, so a replay event resets the battle only after the
			// queue has been read and cleared under its lock.
			synchronized (eventQueue) {
				for (i = 0; i < eventQueue.size; i++) {
					// 14 requests a replay of the battle
					if (14 == eventQueue.get(i)) {
						Log.e("rowan", "replay");
						replay = true;
					}
				}
				eventQueue.clear();
			}
			if (replay) {
				resetBattle();
			}
		}
	}

	/**
	 * Localized names for types 0 to 3 from the string table; any other type keeps the initial
	 * value.
	 */
	protected String unitTypeName(int type) {
		ConfigManager cm = ConfigManager.getInstance();
		StringTable value = cm.getStringTable(false);
		String value2 = "";
		if (type == 0) {
			value2 = value.get("footman");
		} else if (1 == type) {
			value2 = value.get("cavalry");
		} else if (2 == type) {
			value2 = value.get("archer");
		} else if (3 == type) {
			value2 = value.get("chariot");
		}
		return value2;
	}

	/**
	 * Builds the text for course index and shifts the lines: the old current text moves to the
	 * battledesclast label in the current label's color, and the new text goes to battledescnow in
	 * red for offensive courses or white otherwise. Placeholders %1$b to %5$b are replaced as
	 * literal text, not through String.format.
	 */
	protected void updateDescription(int index) {
		lastDesc = currentDesc;
		PlayerProfile player = GameManager.getInstance().getTitleInfo()
				.getMail(reportId).content
				.getDetail();
		BattleCourse bc = player.getCards(index);
		ConfigManager cm = ConfigManager.getInstance();
		StringTable value = cm.getStringTable(false);
		String n_f = player.getNickname();
		// gn names the other side: its signature when stamina is positive and a signature exists,
		// otherwise the guild notice.
		String gn = null;
		if (player.getStamina() > 0 && player.hasSignature()) {
			gn = player.getSignature();
		} else {
			gn = player.getGuildNotice();
		}

		String value2 = "";

		// Offensive: %1 is the player's nickname and %3 is gn. Fire, critical strike and
		// counterstrike each use a template filled with source type, target type and damage;
		// MO_MOVE uses its own template filled with the distance.
		if (bc.getStance() == BattleStance.BS_OFFENSIVE) {
			if (bc.getAction() == BattleAction.MO_FIRE) {
				value2 = value.get("ubattledesc2");
			} else if (bc.getAction() == BattleAction.MO_CRITICAL_STRIKE) {
				value2 = value.get("ubattledesc4");
			} else if (bc.getAction() == BattleAction.MO_COUNTERSTRIKE) {
				value2 = value.get("ubattledesc3");
			}
			if (value2.length() > 0) {
				value2 = value2.replace("%1$b", n_f)
						.replace("%2$b",
								unitTypeName(bc.getSourceType().getNumber()))
						.replace("%3$b", gn)
						.replace("%4$b",
								unitTypeName(bc.getTargetType().getNumber()))
						.replace("%5$b",
								Integer.toString(bc.getDefenceSufferHP()));
			} else {
				if (bc.getAction() == BattleAction.MO_MOVE) {
					value2 = value.get("ubattledesc1")
							.replace("%1$b", n_f)
							.replace("%2$b",
									unitTypeName(bc.getSourceType().getNumber()))
							.replace("%3$b",
									Integer.toString(bc.getDistance()));
				}
			}

		}
		// Defensive courses swap the two names; dodges and any other action leave the text empty.
		if (bc.getStance() == BattleStance.BS_DEFENSIVE) {
			if (bc.getAction() == BattleAction.MO_FIRE) {
				value2 = value.get("ubattledesc2");
			} else if (bc.getAction() == BattleAction.MO_CRITICAL_STRIKE) {
				value2 = value.get("ubattledesc4");
			} else if (bc.getAction() == BattleAction.MO_COUNTERSTRIKE) {
				value2 = value.get("ubattledesc3");
			}
			if (value2.length() > 0) {
				value2 = value2.replace("%1$b", gn)
						.replace("%2$b",
								unitTypeName(bc.getSourceType().getNumber()))
						.replace("%3$b", n_f)
						.replace("%4$b",
								unitTypeName(bc.getTargetType().getNumber()))
						.replace("%5$b",
								Integer.toString(bc.getDefenceSufferHP()));
			} else {
				if (bc.getAction() == BattleAction.MO_MOVE) {
					value2 = value.get("ubattledesc1")
							.replace("%1$b", gn)
							.replace("%2$b",
									unitTypeName(bc.getSourceType().getNumber()))
							.replace("%3$b",
									Integer.toString(bc.getDistance()));
				}
			}

		}
		LabelActor labNow = (LabelActor) descLayer
				.findActor("battledescnow");
		// The color is read before labNow changes, so the previous line keeps the color it was
		// shown in.
		int color = labNow.getTextColor();
		LabelActor labLast = (LabelActor) descLayer.findActor("battledesclast");
		labLast.setText(lastDesc);
		labLast.setColor(color);
		currentDesc = value2;

		labNow.setText(currentDesc);
		if (bc.getStance() == BattleStance.BS_OFFENSIVE) {
			labNow.setColor(0xffff0000);
		} else {
			labNow.setColor(0xffffffff);
		}

	}

	/**
	 * Full-screen stage with the background image stretched to the screen size; rebuilt by each
	 * startBattle.
	 */
	protected void initBackground() {
		int w = ActivityHolder.screen.getWidth(), h = ActivityHolder.screen
				.getHeight();
		bgLayer = new Stage("battlebg",
				new Rectangle(0, 0, w, h));
		ResourceLoader res = ImageRegistry.getInstance().getCache();
		ImageResource tb = res.get("bat_bg", ImageResource.class);
		TextureRegion t = new TextureRegion(
				tb,
				0, 0, tb.getWidth(), tb.getHeight());
		ImageActor bgIm = new ImageActor(bgLayer, t, Scaling.stretch,
				"bat_bg", new Rectangle(0, 0, w, h));
		bgLayer.addActor(bgIm);
	}

	protected void initSceneLayers() {
		int w = ActivityHolder.screen.getWidth(), h = ActivityHolder.screen
				.getHeight();
		// These two stages are created only once, so resetBattle clears and reuses them while the
		// other stages are rebuilt.
		if (sceneLayer == null) {
			sceneLayer = new Stage("battlescene",
					new Rectangle(0, 0, w, h));
		}
		if (troopLayer == null) {
			troopLayer = new Stage("troops",
					new Rectangle(0, 0, w, h));
		}
	}

	/**
	 * Builds the left panel (face, plus the nickname over bat_player1) and the right panel at
	 * screen width minus its image width (face, plus gn's title). Text margins shrink with the
	 * scale: ratio 0.75 turns 78, 2, 10 and 38 into 58, 1, 7 and 28, because the compound multiply
	 * truncates back to int.
	 */
	protected void initPlayerPanels() {
		float ratio = ChatState.scale;
		if (ratio > 1) {
			ratio = 1;
		}
		int fontSize = 18;
		if (ratio < 1) {
			fontSize = 14;
		}

		int w = ActivityHolder.screen.getWidth();

		PlayerProfile player = GameManager.getInstance().getTitleInfo()
				.getMail(reportId).content
				.getDetail();

		ResourceLoader res = ImageRegistry.getInstance().getCache();
		ImageResource t;
		TextureRegion texRegion;
		t = res.get("bat_player1", ImageResource.class);
		player1Panel = new Stage("playerinfo1", new Rectangle(0, 0,
				t.getWidth(), t.getHeight()));
		ImageResource tb = res.get("ubatface_attack", ImageResource.class);
		texRegion = new TextureRegion(
				tb,
				0, 0, tb.getWidth(), tb.getHeight());
		ImageActor label = new ImageActor(player1Panel, texRegion,
				Scaling.stretch, "player1face", new Rectangle(
						0, 0, tb.getWidth(), tb.getHeight()));
		player1Panel.addActor(label);

		tb = res.get("bat_player1", ImageResource.class);
		texRegion = new TextureRegion(
				tb,
				0, 0, tb.getWidth(), tb.getHeight());
		label = new ImageActor(player1Panel, texRegion, Scaling.stretch,
				"player1bg", new Rectangle(0, 0, tb.getWidth(),
						tb.getHeight()));
		label.setFontSize(fontSize);
		label.setColor(-1);

		int x = 78, y = 2, w2 = 10, h = 38;
		if (ratio < 1) {
			x *= ratio;
			y *= ratio;
			w2 *= ratio;
			h *= ratio;
		}
		label.setMargin(x, y, w2, h);
		label.setText(player.getNickname());
		player1Panel.addActor(label);

		float absoluteX;
		t = res.get("bat_player2", ImageResource.class);
		absoluteX = w - t.getWidth();
		player2Panel = new Stage("playerinfo2", new Rectangle(
				absoluteX, 0, t.getWidth(), t.getHeight()));
		tb = res.get("ubatface_defence", ImageResource.class);
		texRegion = new TextureRegion(
				tb,
				0, 0, tb.getWidth(), tb.getHeight());
		absoluteX = w - tb.getWidth();
		label = new ImageActor(player2Panel, texRegion, Scaling.stretch,
				"player2face", new Rectangle(absoluteX, 0,
						tb.getWidth(), tb.getHeight()));
		player2Panel.addActor(label);

		tb = res.get("bat_player2", ImageResource.class);
		absoluteX = w - tb.getWidth();
		texRegion = new TextureRegion(
				tb,
				0, 0, tb.getWidth(), tb.getHeight());
		label = new ImageActor(player2Panel, texRegion, Scaling.stretch,
				"player2bg", new Rectangle(absoluteX, 0, tb
						.getWidth(), tb.getHeight()));
		label.setFontSize(fontSize);
		label.setColor(-1);
		x = 10;
		y = 2;
		w2 = 78;
		h = 38;
		if (ratio < 1) {
			x *= ratio;
			y *= ratio;
			w2 *= ratio;
			h *= ratio;
		}
		label.setMargin(x, y, w2, h);
		String title2 = null;
		// With a signature the title reads signature(notice); otherwise it is just the guild
		// notice.
		if (player.hasSignature()) {
			title2 = player.getSignature()
					+ "(" + player.getGuildNotice() + ")";
		} else {
			title2 = player.getGuildNotice();
		}
		label.setText(title2);
		player2Panel.addActor(label);
	}

	/**
	 * Two equal buttons, result and close, share one texture and one MenuClickListener in a stage
	 * at y = h minus its height. Example with a 120x50 texture at ratio 1 on 1280x720: the gap is
	 * 24, the stage is 264x50 at (936, 670), and the buttons sit at x 936 and 1080.
	 */
	protected void initBottomMenu() {
		float ratio = ChatState.scale;
		if (ratio > 1) {
			ratio = 1;
		}
		int distance = 80;
		int w = ActivityHolder.screen.getWidth(), h = ActivityHolder.screen
				.getHeight();

		float absoluteX, absoluteY;
		TextureRegion texRegion;
		ConfigManager cm = ConfigManager.getInstance();
		StringTable value = cm.getStringTable(false);
		MenuClickListener listener = new MenuClickListener(this);
		ResourceLoader res = ImageRegistry.getInstance().getCache();
		ImageResource tb = res.get("combtnl_nonf", ImageResource.class);
		texRegion = new TextureRegion(
				tb,
				0, 0, tb.getWidth(), tb.getHeight());
		float space = tb.getWidth() * ratio / 5;
		float w2 = tb.getWidth() * 2 * ratio + space;
		float h2 = tb.getHeight() * ratio;
		absoluteX = w - w2 - distance * ratio;
		absoluteY = h - 0 - h2;
		bottomMenu = new Stage("bottommenu",
				new Rectangle(absoluteX, absoluteY, w2, h2));
		ImageActor label = new ImageActor(bottomMenu, texRegion, Scaling.stretch,
				"batresult", new Rectangle(absoluteX, absoluteY, tb
						.getWidth()
						* ratio, tb.getHeight() * ratio));

		label.setColor(-1);

		label.setText(value.get("result"));
		// Below full scale the button text drops to size 14.
		if (ratio < 1) {
			label.setFontSize(14);
		}
		label.setClickListener(listener);
		bottomMenu.addActor(label);

		label = new ImageActor(bottomMenu, texRegion, Scaling.stretch,
				"close", new Rectangle(tb.getWidth() * ratio + absoluteX
						+ space, absoluteY, tb.getWidth()
						* ratio, tb.getHeight() * ratio));
		label.setColor(-1);

		label.setText(value.get("close"));
		if (ratio < 1) {
			label.setFontSize(14);
		}
		label.setClickListener(listener);
		bottomMenu.addActor(label);

	}

	/**
	 * Two one-line labels in a stage three font heights tall at the screen's far edge, 4/5 as wide
	 * as the space left of the menu and centered in it; this must run after initBottomMenu. E.g.
	 * ratio 0.75 gives font 12 and height 36, and a 1280 width with a 264 menu gives width 812.8
	 * at x 101.6.
	 */
	protected void initDescLayer() {
		float ratio = ChatState.scale;
		if (ratio > 1) {
			ratio = 1;
		}
		int fontSize = 16;
		if (ratio < 1) {
			fontSize = (int) Math.ceil(ratio * fontSize);
		}
		float x, y, w = ActivityHolder.screen.getWidth(), w2, h = ActivityHolder.screen
				.getHeight(), h2;
		h2 = fontSize * 3;
		w2 = (w - bottomMenu.getWidth()) * 4.0f / 5.0f;

		x = (w - bottomMenu.getWidth() - w2) / 2;
		y = h - h2;
		descLayer = new Stage("battledesc", new Rectangle(x, y, w2,
				h2));

		// battledesclast takes the first half and battledescnow the second; updateDescription
		// finds them by these names.
		LabelActor label = new LabelActor(descLayer, "battledesclast", "", 1,
				fontSize, -1, new Rectangle(x, y, w2, h2 / 2));
		label.setAlignment(8);
		label.setMargin(2, 0);
		label.setPadding(2, 0);
		label.setWrap(false);
		label.setFont(font);
		descLayer.addActor(label);

		label = new LabelActor(descLayer, "battledescnow", "", 1,
				fontSize, -1, new Rectangle(x, y + h2 / 2, w2, h2 / 2));
		label.setAlignment(8);
		label.setMargin(2, 0);
		label.setPadding(2, 0);
		label.setWrap(false);
		label.setFont(font);
		descLayer.addActor(label);
	}

	/**
	 * The order matters: the stages used by createUnitView and updateDescription, and the menu
	 * width read by initDescLayer, must exist before loadBattle places units and plays the first
	 * course. After that it marks the app as in battle, loops the fight music and registers with
	 * ActivityTracker.
	 */
	protected void startBattle() {
		onInit();
		initBackground();
		initPlayerPanels();
		initSceneLayers();
		initBottomMenu();
		initDescLayer();
		loadBattle(reportId);
		AppState.inBattle = true;

		SoundManager.getInstance().replayMusic(R.raw.fight, true);
		ActivityTracker.register(this);
	}

	@Override
	public boolean onTouchMove(int x, int y, int what, int arg1) {
		boolean ret = false;
		// Only the bottom menu receives touches; the other stages never see input.
		if (bottomMenu != null) {
			ret = bottomMenu.touchMove(x, y, what, arg1);
		}
		return ret;
	}

	@Override
	public boolean onTouchDown(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean onCharTyped(char character) {
		return false;
	}

	@Override
	public boolean onTouchEvent(int x, int y, int pointer, int kind) {
		boolean ret = false;
		if (bottomMenu != null) {
			ret = bottomMenu.touchUp(x, y, pointer, kind);
		}
		return ret;
	}

	@Override
	public boolean onKeyUp(int key) {
		return false;
	}

	@Override
	public boolean onKeyDown(int key) {
		boolean ret = false;
		// back key
		if (key == 4) {
			((MainActivity) ActivityHolder.activity)
					.postMessage(6, 0, 0,
							null, null);
			ret = true;
		}
		return ret;
	}

	@Override
	public void onShow() {
	}

	@Override
	public void onHide() {
	}

	@Override
	public void onInactive() {
	}

	@Override
	public void onTouchUp(int w, int h) {
	}

	@Override
	public void onDestroy() {
		// Stops run(), releases the battle sprites, clears the in-battle flag, cancels the timer
		// event and loops the normal background music again.
		stopped = true;
		ImageRegistry.getInstance().unloadEnemyBattleSprites();
		AppState.inBattle = false;
		GameManager.getInstance().getTimerManager()
				.cancel(animOverEvent);
		SoundManager.getInstance().replayMusic(R.raw.bgmusic, true);
	}

	@Override
	public void onActive() {
	}

	protected void loadBattle(long reportId) {
		// Feeds the sides and troop lists to descUpdater, creates the defender views and then the
		// attacker views, and plays the first course that is not MO_NOP. If every course is
		// MO_NOP, actionIndex stays 0 and course 0 is played. A report with no courses plays
		// nothing and sets battleOver.
		PlayerProfile player = GameManager.getInstance().getTitleInfo()
				.getMail(this.reportId).content.getDetail();
		descUpdater.setSides(player.getAttackerSide().getNumber(),
				player.getDefenderSide().getNumber());
		descUpdater.setAttackerTroops(player.getAttackerTroops());
		descUpdater.setDefenderTroops(player.getDefenderTroops());
		descUpdater.prepare();
		descUpdater.refresh();
		addDefenderUnits(player.getDefenderTroops());
		addAttackerUnits(player.getAttackerTroops());
		// start at the first course in which something happens
		actionIndex = 0;
		for (int index = actionIndex; index < player.getCardsCount(); index++) {
			if (player.getCards(index).getAction() != BattleAction.MO_NOP) {
				actionIndex = index;
				break;
			}
		}
		if (actionIndex < player.getCardsCount()) {
			playAction(actionIndex);
		}
		if (player.getCardsCount() <= 0) {
			battleOver = true;
		}
	}

	public void resetBattle() {
		// Restores each field to its start value, drops queued events, clears all seven stages and
		// runs startBattle again, so the same report replays from its first active course. New
		// maps and a new listener replace the old ones instead of emptying them.
		lastDesc = "";
		currentDesc = "";
		actionIndex = 0;
		attackerMap = new UnitViewMap();
		defenderMap = new UnitViewMap();
		animListener = new AnimListener(this);
		battleOver = false;
		elapsed = 0;
		stopped = false;
		reportSent = false;
		descUpdater = new DescUpdater(this);
		synchronized(eventQueue)
		{
			eventQueue.clear();
		}
		bgLayer.clear();
		troopLayer.clear();
		sceneLayer.clear();
		player1Panel.clear();
		player2Panel.clear();
		bottomMenu.clear();
		descLayer.clear();
		startBattle();
	}

	public void enqueueEvent(int id) {
		// May be called from any thread; run() consumes the ids under the same lock.
		synchronized (eventQueue) {
			eventQueue.add(id);
		}
	}

	public void setReportId(long reportId) {
		// Must be set before startBattle, since loadBattle and every course read the report by
		// this id.
		this.reportId = reportId;
	}

	@Override
	public void requestRefresh() {

		Log.e("rowan", "timerCall");

		// Cancels the pending timer event and posts the same message with the report id that
		// update sends for a battle with no courses.
		GameManager.getInstance().getTimerManager()
				.cancel(animOverEvent);
		MainActivity activity = (MainActivity) ActivityHolder.activity;
		Bundle args = new Bundle();
		args.putLong("reportId", reportId);
		activity.postMessage(1, 72, 0,
				null, args);
	}

	@Override
	public void update(final float delta) {
		// elapsed counts from construction or reset, so the 3 s wait includes setup time. After
		// that, each frame runs the animated stages and passes the current view size to every
		// stage that exists.
		elapsed += delta;

		if (battleOver) {
			if (elapsed > 3) {
				if (!reportSent) {
					reportSent = true;
					// battle without courses: go straight to the result
					MainActivity activity = (MainActivity) ActivityHolder.activity;
					Bundle args = new Bundle();
					args.putLong("reportId", reportId);
					activity.postMessage(1, 72, 0,
							null, args);

				}

			}

		}

		updateLayers(delta);
		if (bgLayer != null) {
			bgLayer.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
		}
		if (player1Panel != null) {
			player1Panel.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
		}
		if (player2Panel != null) {
			player2Panel.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
		}
		if (troopLayer != null) {
			troopLayer.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
		}
		if (sceneLayer != null) {
			sceneLayer.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
		}
		if (bottomMenu != null) {
			bottomMenu.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
		}
		if (descLayer != null) {
			descLayer.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
		}
	}

	protected void updateLayers(float delta) {
		// Only these three stages run their actions; the panels, menu and description labels stay
		// static.
		if (bgLayer != null) {
			bgLayer.act(delta);
		}
		if (troopLayer != null) {
			troopLayer.act(delta);
		}
		if (sceneLayer != null) {
			sceneLayer.act(delta);
		}
	}

	public void initScale() {
		// Clamps the scale to at most 1, registers a ScaleListener on ImageRegistry and loads the
		// battle sprites at that scale.
		float ratio = ChatState.scale;
		if (ratio > 1) {
			ratio = 1;
		}
		ImageRegistry.getInstance().setListener(
				new ScaleListener(this));
		ImageRegistry.getInstance().loadBattleSprites(ratio);
	}
}
