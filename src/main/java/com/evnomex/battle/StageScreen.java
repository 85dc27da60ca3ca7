package com.evnomex.battle;

import android.view.KeyEvent;

import app.GameEngine;
import app.graphics.TextureRegion;
import app.graphics.scene.Stage;
import app.graphics.scene.ui.ClickListener;
import app.graphics.scene.ui.ImageActor;

import com.evnomex.data.ImageRegistry;

import common.ActivityHolder;
import engine.graphics.ImageResource;
import engine.math.Rectangle;
import engine.utils.Scaling;

/**
 * A screen of one stage of buttons over a background (the alliance map and the transcript map):
 * it draws and runs the stage each frame and hands it the touches. Back closes the activity that
 * shows the screen (the screen goes with it).
 */
abstract class StageScreen implements GameEngine, Runnable {
	protected Stage stage;

	/** Builds the stage: the background image and a close button in the top-right corner. */
	protected void buildStage(String name, String background) {
		int width = ActivityHolder.screen.getWidth();
		int height = ActivityHolder.screen.getHeight();
		stage = new Stage(name, new Rectangle(0, 0, width, height));
		stage.addActor(new ImageActor(stage, region(background), Scaling.stretch, "background", new Rectangle(0, 0, width, height)));
		ImageResource close = ImageRegistry.getInstance().getCache().get("combtn_closenonf", ImageResource.class);
		ImageActor closeButton = new ImageActor(stage, region("combtn_closenonf"), Scaling.stretch, "btnclose",
				new Rectangle(width - close.getWidth(), 0, close.getWidth(), close.getHeight()));
		closeButton.setClickListener(new ClickListener() {
			@Override
			public void onClick(app.scene.Actor actor) {
				onKeyDown(KeyEvent.KEYCODE_BACK);
			}
		});
		stage.addActor(closeButton);
	}

	protected static TextureRegion region(String key) {
		ImageResource image = ImageRegistry.getInstance().getCache().get(key, ImageResource.class);
		return new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight());
	}

	/** A labelled button at the given place. */
	protected ImageActor addButton(String name, String text, Rectangle bounds, ClickListener listener) {
		ImageActor button = new ImageActor(stage, region("btn_combtn_nf"), Scaling.stretch, name, bounds);
		button.setText(text);
		button.setCentered(true);
		button.setColor(-1);
		button.setClickListener(listener);
		stage.addActor(button);
		return button;
	}

	@Override
	public void update(float delta) {
		if (stage != null) {
			stage.act(delta);
			stage.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
		}
	}

	@Override
	public boolean onCharTyped(char character) {
		return false;
	}

	@Override
	public boolean onTouchDown(int x, int y, int pointer) {
		return stage != null && stage.touchDown(x, y, pointer);
	}

	@Override
	public boolean onTouchMove(int x, int y, int pointer, int button) {
		return stage != null && stage.touchMove(x, y, pointer, button);
	}

	@Override
	public boolean onTouchEvent(int x, int y, int pointer, int button) {
		return stage != null && stage.touchUp(x, y, pointer, button);
	}

	@Override
	public boolean onKeyDown(int keyCode) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ActivityHolder.activity.finish();
			return true;
		}
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode) {
		return false;
	}

	@Override
	public void onTouchUp(int width, int height) {
	}

	@Override
	public void onShow() {
	}

	@Override
	public void onHide() {
	}

	@Override
	public void onActive() {
	}

	@Override
	public void onInactive() {
	}

	@Override
	public void onDestroy() {
	}
}
