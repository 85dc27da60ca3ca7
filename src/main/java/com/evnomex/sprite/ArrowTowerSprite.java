package com.evnomex.sprite;

import app.graphics.TextureRegion;
import app.graphics.scene.Stage;

import engine.math.Rectangle;

/** An arrow tower on the battle field: it shoots (playAttack) and can be destroyed. */
public class ArrowTowerSprite extends SoldierSprite {
	public ArrowTowerSprite(Stage stage, String name, Rectangle bounds, TextureRegion still) {
		super(stage, name, bounds, still);
	}

	/** The tower falls after delay. */
	public void destroy(float delay) {
		playDeath(delay);
	}
}
