package com.evnomex.game;

import engine.math.CityMarker;
import engine.math.Rectangle;


/**
 * A building place of the city map: where it lies and how it is drawn (its touch area's padding
 * and margin, whether its name tag shows), the building's state there and the troops it holds.
 */
public class CityBuilding {
	public long id;
	public Rectangle bounds = new Rectangle();
	public CityMarker padding = new CityMarker();
	public CityMarker margin = new CityMarker();
	public boolean showName;
	public long active;
	public Inventory stock = new Inventory();
	public Inventory income = new Inventory();
}
