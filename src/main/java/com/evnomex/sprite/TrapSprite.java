package com.evnomex.sprite;

import app.graphics.TextureRegion;
import app.graphics.scene.Stage;

import engine.math.Rectangle;

/** A trap on the battle field: it springs once (playAttack) and is used up (destroy). */
public class TrapSprite extends SoldierSprite {
	public TrapSprite(Stage stage, String name, Rectangle bounds, TextureRegion still) {
		super(stage, name, bounds, still);
	}

	/** The trap leaves the field after delay. */
	public void destroy(float delay) {
		playDeath(delay);
	}
}
