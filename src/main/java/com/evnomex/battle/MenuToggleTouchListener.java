package com.evnomex.battle;

import app.graphics.TextureRegion;
import app.graphics.scene.ui.ClickListener;
import app.graphics.scene.ui.ImageActor;
import app.scene.Actor;

import com.evnomex.data.ImageRegistry;

import engine.graphics.ImageResource;

/** The button in the bottom-right corner: shows or hides the bottom menu, and swaps its own image. */
public class MenuToggleTouchListener implements ClickListener {
	final CityScreen screen;

	public MenuToggleTouchListener(CityScreen screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(Actor actor) {
		// Before the bottom menu exists, a click does nothing.
		if (screen.bottomMenu == null) {
			return;
		}
		// The enabled flag drives the toggle and visibility is set to match it, so the two stay in
		// step: an enabled menu gives open false, which disables and hides it.
		boolean open = !screen.bottomMenu.isEnabled();
		screen.bottomMenu.setEnabled(open);
		screen.bottomMenu.setVisible(open);
		// The new image names the next action: menu_close once the menu is opened, menu_open once
		// it is closed. The region covers the whole image.
		ImageResource image = ImageRegistry.getInstance().getCache().get(open ? "menu_close" : "menu_open", ImageResource.class);
		((ImageActor) actor).setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	}
}
