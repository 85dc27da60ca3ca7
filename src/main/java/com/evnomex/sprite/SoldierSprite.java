package com.evnomex.sprite;

import app.graphics.TextureRegion;
import app.graphics.scene.Stage;
import app.graphics.scene.ui.ImageActor;
import app.scene.actions.ActivateAction;
import app.scene.actions.AnimationAction;
import app.scene.actions.MoveByAction;
import app.scene.actions.SetBooleanAction;

import engine.graphics.ImageResource;
import engine.math.CityMarker;
import engine.math.Rectangle;
import engine.utils.Scaling;

import java.util.ArrayList;
import java.util.List;

/**
 * A troop on the battle field, drawn from its still frame at its start point and sized to it
 * (times the scale, at most 1). Its animations cut a sheet of three frames side by side: attack,
 * march, being hit (a short shake and a blink) and death (it leaves the field).
 */
public class SoldierSprite extends ImageActor {
	public final int type;
	protected final boolean flipped;
	protected final TextureRegion still;

	public SoldierSprite(Stage stage, String name, Rectangle bounds, TextureRegion still, CityMarker start,
			boolean flipped, int type, float scale) {
		super(stage, still, Scaling.stretch, name, new Rectangle(start.x, start.y,
				still.getRegionWidth() * Math.min(1f, scale), still.getRegionHeight() * Math.min(1f, scale)));
		this.still = still;
		this.flipped = flipped;
		this.type = type;
	}

	/** For the field's buildings (towers, traps): drawn at the bounds' corner, full size. */
	protected SoldierSprite(Stage stage, String name, Rectangle bounds, TextureRegion still) {
		this(stage, name, bounds, still, new CityMarker(bounds.x, bounds.y), false, -1, 1f);
	}

	/** The sheet's three frames, mirrored order for a flipped (defending) troop. */
	protected List<TextureRegion> frames(ImageResource sheet, int times) {
		int w = sheet.getWidth() / 3;
		List<TextureRegion> frames = new ArrayList<TextureRegion>();
		for (int t = 0; t < times; t++) {
			for (int i = 0; i < 3; i++) {
				int k = flipped ? 2 - i : i;
				frames.add(new TextureRegion(sheet, k * w, 0, w, sheet.getHeight()));
			}
		}
		frames.add(still);
		return frames;
	}

	/** Plays the attack sheet once, frameTime seconds a frame, after delay; then stands still. */
	public void playAttack(ImageResource sheet, boolean attacker, float delay, float frameTime) {
		addAction(AnimationAction.create(delay, frameTime, false, frames(sheet, 1)));
	}

	/** A tower's or trap's attack. */
	public void playAttack(ImageResource sheet, float delay, float frameTime) {
		playAttack(sheet, true, delay, frameTime);
	}

	/** Marches distance pixels along x in duration seconds, the sheet played frameCount times. */
	public void playMove(int type, ImageResource sheet, boolean attacker, float delay, float duration,
			float distance, int frameCount) {
		int times = Math.max(1, frameCount);
		addAction(AnimationAction.create(delay, duration / (3 * times), false, frames(sheet, times)));
		addAction(MoveByAction.create(distance, 0, delay, duration));
	}

	/** Jolts by (dx, dy) and back within duration, after delay. */
	public void shake(float delay, float duration, int dx, int dy) {
		addAction(MoveByAction.create(dx, dy, delay, duration / 2));
		addAction(MoveByAction.create(-dx, -dy, delay + duration / 2, duration / 2));
	}

	/** Blinks once when hit, after delay. */
	public void playHurt(float delay) {
		addAction(SetBooleanAction.create(delay, false));
		addAction(SetBooleanAction.create(delay + 0.1f, true));
	}

	/** Leaves the field after delay. */
	public void playDeath(float delay) {
		addAction(ActivateAction.create(delay));
	}
}
