package com.evnomex.gameguider;

import app.graphics.scene.ui.ClickListener;
import app.scene.Actor;

/**
 * The buttons of the guided world map (its menus exist for the tutorial): a click does what the
 * guide's next step does, as a click on the guide's highlight would.
 */
public class BottomMenuClickListener implements ClickListener {
	final WorldMapView view;

	public BottomMenuClickListener(WorldMapView view) {
		this.view = view;
	}

	@Override
	public void onClick(Actor actor) {
		GuideDialog dialog = GuideDialog.instance;
		if (dialog != null) {
			new ChargeDialogOkListener(dialog).onClick(null);
		}
	}
}
