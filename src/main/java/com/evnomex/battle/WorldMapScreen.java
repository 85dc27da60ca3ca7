/*
 * Runs a scrollable world-map screen made of four stages: a grid of named image tiles, a top bar,
 * a five-button bottom panel and a full-screen border, with tile type and ownership downloaded
 * from the server. centerOn lays out the visible grid around one coordinate, refreshTiles asks the
 * server for the coordinates tileData does not hold yet, and the reply handlers reached through
 * handleMessage store results and queue event codes that run() later drains. The most common code
 * leads to refreshVisibleTiles, which swaps tile textures, rebuilds flags and level text, and
 * reselects the centre tile to fill the bottom panel. Dragging moves the world layer and creates
 * background tiles where new ground is uncovered; touch-up then re-derives the grid from the
 * top-left tile and requests its data. Tile actors are named "x,y", so name lookup, hit testing
 * and tileData keys share one coordinate string, and minBound/maxBound limit which coordinates are
 * requested or clickable.
 */
package com.evnomex.battle;

import android.os.Message;
import android.util.Log;

import common.ActivityHolder;
import app.GameEngine;
import app.ScreenRouter;
import engine.assets.ResourceLoader;
import engine.graphics.ImageResource;
import app.graphics.TextureRegion;
import engine.math.CityMarker;
import engine.math.Rectangle;
import app.scene.Actor;
import app.graphics.scene.Stage;
import app.scene.actions.AnimationAction;
import app.graphics.scene.ui.LabelActor;
import app.graphics.scene.ui.ImageActor;
import app.util.BuildQueue;
import app.util.ObjectMap;
import engine.utils.Scaling;
import app.util.TimeFormatter;
import tracking.ActivityTracker;
import com.evnomex.activity.MainActivity;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.ImageRegistry;
import com.evnomex.data.config.ConfigEntry;
import com.evnomex.data.table.StringTable;
import com.evnomex.game.ChatState;
import com.evnomex.game.CityData;
import com.evnomex.game.GameManager;
import com.evnomex.game.Inventory;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.SoundManager;
import com.evnomex.game.TroopList;
import com.evnomex.game.UnionInfo;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.BuildItem;
import com.evnomex.proto.BuildItemBuilder;
import com.evnomex.proto.ChatPacket;
import com.evnomex.proto.CityInfoReply;
import com.evnomex.proto.CitySyncInfo;
import com.evnomex.proto.CitySyncInfoBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.MoveResp;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.PosCityResp;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the engine screen, the network listener and a Runnable posted back through
 * ActivityHolder.activity. Event codes travel from the network callbacks to run() through
 * messageQueue, which is locked both when codes are added and when they are drained.
 */
public class WorldMapScreen implements GameEngine, MessageHandler, Runnable
{
	/**
	 * Stage holding the grid tiles and their overlays (flags, free-war markers, sword animations
	 * and the selection marker). centerOn creates it once and calls clear on it at every later
	 * call; handleDrag translates it as a whole.
	 */
	private Stage worldLayer;
	/**
	 * Top bar stage, built anew by buildTopLayer on each enter. update only resizes it; act is
	 * never called on it here, and it is offered touch moves and touch-ups after the bottom panel.
	 */
	private Stage topLayer;
	/**
	 * Bottom panel stage with the buttons named button1 to button5 and the label actors that
	 * showTileInfo fills by name. It gets the first chance at touch moves and touch-ups, ahead of
	 * the top bar and the map.
	 */
	private Stage bottomMenuLayer;
	/**
	 * Full-screen frame image made by buildBorder; it is resized each frame but is never offered
	 * touch events by this class.
	 */
	private Stage borderLayer;
	/**
	 * Data of the tile at mapCenter, chosen by refreshSelection and set back to null by event 186.
	 * While it is not null, refreshTiles adds its coordinate to each download it sends, so its
	 * panel info is fetched again.
	 */
	UnionInfo selectedTile;
    /**
     * Tile size in pixels, taken from the w_openspace1 image in centerOn. It is zero until
     * centerOn runs, and the tile arithmetic in findTileAt, handleDrag and the refresh methods
     * divides by it, so centerOn must come first.
     */
    private int tileWidth = 0;
    private int tileHeight = 0;
    /**
     * Grid size in tiles. centerOn sets it from screen size over tile size, restoreViewport resets
     * it from the layer after a drag, and refreshTiles loops over exactly this many columns and
     * rows.
     */
    private int visibleColumns = 0;
	private int visibleRows = 0;
	/**
	 * onTouchEvent checks it on touch-up: when set and the screen is not paused it calls
	 * restoreViewport and then clears it.
	 */
	private boolean redrawPending = false;							//set while the map is being dragged
    /**
     * Inclusive bounds of valid grid coordinates, 0 to 999 on both axes by default and replaced
     * through setMinBound/setMaxBound. Outside them tiles are still drawn, but they are not
     * requested and get no click listener.
     */
    private CityMarker minBound = new CityMarker(0.0f,0.0f);
    private CityMarker maxBound = new CityMarker(999.0f,999.0f);
    /**
     * Target coordinate from the last position-sync reply (onSyncResult). Event 186 recentres the
     * map on it when it lies inside the bounds; getTopLeft hands out this same object.
     */
    private CityMarker cameraPos = new CityMarker(0.0f,0.0f);
    /**
     * Coordinate last passed to centerOn; refreshSelection uses it as the tileData key of the tile
     * to select.
     */
    CityMarker mapCenter = new CityMarker(0.0f,0.0f);
	/**
	 * Extra coordinates to request regardless of tileData or the bounds. refreshTiles adds each
	 * one to its request and then empties the list.
	 */
	public ArrayList<CityMarker> pendingTiles = new ArrayList<CityMarker>();
	/**
	 * Downloaded tile data keyed by the same "x,y" string used as the tile actor name. onMapResult
	 * adds or replaces entries and nothing in this class removes them, so a coordinate once known
	 * is not requested again by the grid scan in refreshTiles.
	 */
	ObjectMap<String,UnionInfo> tileData = new ObjectMap<String,UnionInfo>();
	/**
	 * One click listener shared by all tiles; it is attached only to tiles whose coordinate lies
	 * inside the bounds.
	 */
	private TileTouchListener tileListener = new TileTouchListener(this);
	/**
	 * Coordinate enter centres on, set by setViewOrigin; showTileInfo also measures the travel
	 * distance of the selected tile from it.
	 */
	CityMarker viewOrigin = new CityMarker();
    /**
     * Grid coordinate of the grid's top-left tile, set by centerOn after clamping and by
     * restoreViewport after a drag. refreshTiles starts its scan here on every request made from
     * this screen.
     */
    private CityMarker gridOrigin = new CityMarker();
    /**
     * Last touch-move point; handleDrag measures the drag distance from it.
     */
    private CityMarker touchPos = new CityMarker();
    /**
     * Event codes waiting for run(). enqueueMessage and run() both synchronise on this object.
     * While a 9 is queued, onTouchDown, onTouchMove and onTouchEvent consume input without acting
     * on it.
     */
    private BuildQueue messageQueue = new BuildQueue();
    /**
     * UI scale chosen in buildBottomMenu, capped at 1. layoutBottomButtons reuses it so the
     * buttons keep the sizes they were built with when they are moved.
     */
    private float zoomScale = 1.0f;
	/**
	 * Set by onDestroy. Once true, run() returns at once and onTouchEvent skips the post-drag tile
	 * request.
	 */
	private boolean paused = false;
	/**
	 * Read only when run() handles event 171.
	 */
	boolean exitRequested = false;									//pop this screen when the home-position update arrives
	private float elapsedTime = 0.0f;
    
	/**
	 * Turns an actor name such as "12,34" into a CityMarker at (12, 34), and returns null for a
	 * null name. The text before the first comma and the text after it must both be base-10
	 * integers, otherwise Integer.valueOf throws NumberFormatException; a name with no comma at
	 * all throws ArrayIndexOutOfBoundsException. Any text after a second comma is ignored.
	 */
	protected CityMarker parseCoords( String s )
    {
    	CityMarker pos = null;
    	
        if ( s != null )
        {
        	String[] idArray = s.split(",");
        	pos = new CityMarker();
        	pos.x = Integer.valueOf(idArray[0],10);
        	pos.y = Integer.valueOf(idArray[1],10);
        }

        return pos;
    }
    
    /**
     * Finds the grid tile that contains a point given in layer coordinates. It takes one grid tile
     * as a seed, counts whole tiles between the seed's corner and the point, and looks up the tile
     * name that count gives. If no actor has that name it falls back to worldLayer.hit, which can
     * return any image actor under the point; it returns null when worldLayer is null.
     */
    protected ImageActor findTileAt( float mx, float my )
    {
        int x, y;    	
        int tileCountX,tileCountY;
        
        ImageActor tile = null;
        
        if ( worldLayer != null )
        {
            List<Actor> actorList = worldLayer.getActors();
            
            // Scans actors in list order. Grid tiles carry "x,y" names, while overlays use names
            // such as "12flag34" or "mapselected", so the comma test picks a grid tile as the
            // seed.
            for ( int i = 0; i < actorList.size(); i++ )
            {
            	Actor actor = actorList.get(i);
            	
            	String name = actor.getName();
            	
            	if ( actor instanceof ImageActor && name.contains(",") )
            	{
            		tile = (ImageActor)actor;
            		break;
            	}
            }            

            //read info from our seed tile
            CityMarker seedPos = parseCoords( tile.getName() );
            // The seed's grid coordinate; the tile counts from the four branches below are added
            // to or subtracted from it.
            x = (int)seedPos.x;
            y = (int)seedPos.y;
            
            //get diff between seed tile's position and the requested point
            float diffX = mx - tile.getX();
            float diffY = my - tile.getY();
            
            // The differences are made positive so that ceil counts how many tile widths or
            // heights lie between seed and point; the sign is handled afterwards by choosing one
            // of the four branches.
            float perpX = Math.abs(diffX);
            float perpY = Math.abs(diffY);
            
            //get tile counts from the seed tile
            tileCountX = (int)Math.ceil((double)perpX/tileWidth);
            // Example with 128-pixel tiles and the seed at pixel (0,0) named "10,20": the point
            // (300,50) gives counts ceil(300/128) = 3 and ceil(50/128) = 1, so the right-down
            // branch yields x = 10+3-1 = 12 and y = 20+1-1 = 20, and tile 12 spans pixels 256 to
            // 384, which holds 300.
            tileCountY = (int)Math.ceil((double)perpY/tileHeight);
            
            // On the positive side the seed's own column is the first one counted, hence the -1;
            // on the negative side the whole count is subtracted, so the point (-10,-10) gives
            // counts 1 and 1 and the tile "9,19". A zero difference goes to the first branch that
            // matches, and a zero count keeps the seed's coordinate.
            if ( diffX >= 0 && diffY >= 0 )
            {
                //look right, down
                y = tileCountY == 0 ? y : y + tileCountY - 1;
                x = tileCountX == 0 ? x : x + tileCountX - 1;
            }
            else if ( diffX >= 0 && diffY <= 0 )
            {
                //look right, up
                x = tileCountX == 0 ? x : x + tileCountX - 1;
                y -= tileCountY;
            }
            else if ( diffX <= 0 && diffY >= 0 )
            {
                //look left, down
                x -= tileCountX;
                y = tileCountY == 0 ? y : y + tileCountY - 1;
            }
            else
            {
                //look left, up
                x -= tileCountX;
                y -= tileCountY;
            }
            
            // The lookup is by name, so it only succeeds for a tile already created by centerOn or
            // fillTiles.
            tile = (ImageActor)worldLayer.findActor(Integer.toString(x) + "," + Integer.toString(y));
            
            if ( tile == null )
            {
                // Fallback for points whose computed tile does not exist; hit may return any image
                // actor under the point, including an overlay such as a flag.
                Actor actor = worldLayer.hit(mx,my);
                
                if ( actor != null && actor instanceof ImageActor )
                {
                	return (ImageActor)actor;
                }
            }
            
            return tile;
        }
            
        return null;
    }

    /**
     * Builds the screen in the order its parts depend on each other. The listener is registered
     * before any request goes out, and centerOn creates worldLayer and sets the tile size, grid
     * size and gridOrigin that the final refreshTiles call reads. Because centerOn runs before
     * buildBottomMenu, the selection it triggers cannot fill the panel on entry (showTileInfo
     * checks bottomMenuLayer); the panel is filled when later data leads run() to refresh the
     * tiles.
     */
    public void enter()
	{	
        MessageSender.addListener(this);
        
		centerOn(viewOrigin);
        
        buildTopLayer();

		buildBottomMenu();
		
        buildBorder();

        refreshTiles(gridOrigin.x,gridOrigin.y,visibleColumns,visibleRows);
        
        // Starts the map's music track; onDestroy switches back to R.raw.bgmusic.
        SoundManager.getInstance().replayMusic(R.raw.fight, true);
        ActivityTracker.register(this);
	}		
	
	@Override
	public void update(float delta) 
	{
		elapsedTime+=delta;
        
        // Only worldLayer is advanced with act, which is what runs the actions added to its
        // actors, such as the sword animations. All four stages get the current view size each
        // frame, so a size change takes effect without rebuilding them.
        if ( worldLayer != null )
        {
        	worldLayer.act(delta);
			worldLayer.setScreenSize(ActivityHolder.screen.getViewWidth(),ActivityHolder.screen.getViewHeight());
        }
        
        if ( topLayer != null )
        {
			topLayer.setScreenSize(ActivityHolder.screen.getViewWidth(),ActivityHolder.screen.getViewHeight());
        }
        
        if ( bottomMenuLayer != null )
        {
			bottomMenuLayer.setScreenSize(ActivityHolder.screen.getViewWidth(),ActivityHolder.screen.getViewHeight());
        }
        
        if ( borderLayer != null )
        {
			borderLayer.setScreenSize(ActivityHolder.screen.getViewWidth(),ActivityHolder.screen.getViewHeight());
        }
    }
    
    //requests the tiles of the visible grid that are not known yet
    public void refreshTiles( float fromX, float fromY, int width, int height )
    {
    	// Stays true only when neither the grid scan nor pendingTiles adds a coordinate; in that
    	// case no request is sent and only a redraw is queued.
    	boolean onlyPending = true;
    	
    	ArrayList<BuildItem> items = new ArrayList<BuildItem>();
    	
    	int x = (int)fromX;
    	
    	// Walks visibleColumns by visibleRows coordinates from (fromX, fromY), column by column.
    	// Example: from (47,48) with a 7 by 4 grid it visits x 47 to 53 and y 48 to 51.
    	// Coordinates outside the bounds are skipped, and y advances on both paths so each column
    	// covers the same rows.
    	for ( int i = 0; i < visibleColumns; i++ )
    	{
    		int y = (int)fromY;
    		
	    	for ( int j = 0; j < visibleRows; j++ )
	    	{
	    		if ( x >= minBound.x && x <= maxBound.x &&
	    			 y >= minBound.y && y <= maxBound.y )
	    		{
		    		BuildItemBuilder b = BuildItem.newBuilder();
	                b.setX(x);
	                b.setY(y);
		    		
		    		String name = Integer.toString(x) + "," + Integer.toString(y);
		    		
		    		y++;
		    		
		    		// Only coordinates missing from tileData join the request; tiles already known
		    		// are not fetched again by this scan.
		    		if ( !tileData.containsKey(name) )
		    		{
		    			items.add(b.build());
		    			onlyPending = false;
		    		}
	    		}
	    		else
	    			y++;
	    	}
	    	
	    	// x advances once per column, after the inner loop has passed over every row.
	    	x++;
    	}
    	
    	//if we have refresh requests from scrolling tiles
		CityMarker coords = new CityMarker();
	
		// Pending coordinates are added without the bounds or tileData checks used above, and
		// duplicates of coordinates from the scan are not filtered out.
		for ( int i = 0; i < pendingTiles.size(); i++ )
		{
			coords = pendingTiles.get(i);
			
			BuildItemBuilder b = BuildItem.newBuilder();
            b.setX((int)coords.x);
            b.setY((int)coords.y);
	
            items.add(b.build());
		
            onlyPending = false;
		}
		
		pendingTiles.clear();
		
		// run() answers the queued 9 by calling refreshVisibleTiles, so the screen still redraws
		// from the data it already holds.
		if ( onlyPending )
    	{
    		//nothing to download, just redraw
    		enqueueMessage(9);
    		ActivityHolder.activity.post(this);
    		
    		return;
    	}
		
		//refresh selected tile as well
		if ( selectedTile != null )
		{
    		// The selected tile is only added when a real download is sent; it is added even when
    		// it is off the current grid or already in the list.
    		BuildItemBuilder b = BuildItem.newBuilder();
            b.setX((int)selectedTile.storage.x);
            b.setY((int)selectedTile.storage.y);
    		
    		items.add(b.build());
		}
			
    	//start download of tile data for this section
		MessageSender.sendGetTiles(items);
        
        ((MainActivity)ActivityHolder.activity).postMessage(2, 0, 0, ConfigManager.getInstance().getStringTable(false).get("netgetting"), null);
	}
	
	/**
	 * Creates background tiles for a w by h block whose top-left tile sits at pixel (x, y) with
	 * grid coordinate (mx, my); handleDrag calls it for ground a drag uncovers. Each new tile gets
	 * one of four open-space images at random and is named "mx,my" like the grid from centerOn,
	 * while tiles already present are left alone. It only adds actors: their data is requested
	 * later, on touch-up, through restoreViewport.
	 */
	protected void fillTiles( float x, float y, int mx, int my, int w, int h )
	{	
		Rectangle position = null;
		
        if ( worldLayer != null )
        {	        
            //load bg image
	        ResourceLoader cache = ImageRegistry.getInstance().getCache();
	
	        // The four textures are looked up once per call and shared by all tiles created in it.
	        ImageResource image1 = cache.get("w_openspace1", ImageResource.class);
			TextureRegion region1 = new TextureRegion(image1, 0, 0, image1.getWidth(), image1.getHeight());
	        ImageResource image2 = cache.get("w_openspace2", ImageResource.class);
	        TextureRegion region2 = new TextureRegion(image2, 0, 0, image2.getWidth(), image2.getHeight());
	        ImageResource image3 = cache.get("w_openspace3", ImageResource.class);
	        TextureRegion region3 = new TextureRegion(image3, 0, 0, image3.getWidth(), image3.getHeight());
	        ImageResource image4 = cache.get("w_openspace4", ImageResource.class);
	        TextureRegion region4 = new TextureRegion(image4, 0, 0, image4.getWidth(), image4.getHeight());
	        
	        // Columns advance x by tileWidth and mx by one, and each column restarts from the
	        // block's first row.
	        for ( int i = 0; i < w; i++ )
	        {
	        	float tempY = y;
	        	int tempMY = my;
	    		
	        	for ( int j = 0; j < h; j++ )
	        	{
	        		// A place that already has its tile (a drag back over it) keeps it.
	        		if ( worldLayer.findActor(Integer.toString(mx)+","+Integer.toString(tempMY)) != null )
	        		{
	        			tempY+=tileHeight;
	        			tempMY++;
	        			continue;
	        		}
	            	// (int)(Math.random()*100) is 0 to 99, and %4+1 maps it to 1 to 4 with 25
	            	// values each, so the four images are equally likely.
	            	int rndVal = ((int)(Math.random()*100)%4+1);
	            	
	                //get a random bg image
	                if ( 4 == rndVal )
	        		{
	                    position = new Rectangle(x,tempY,tileWidth,tileHeight);        	
	                    ImageActor tile = new ImageActor(worldLayer,region4,Scaling.stretch,Integer.toString(mx)+","+Integer.toString(tempMY),position);
	                	
				        // Only in-bounds coordinates get the click listener; out-of-bounds ground
				        // is drawn but cannot be selected.
				        if ( mx >= minBound.x && mx <= maxBound.x &&
				        	 tempMY >= minBound.y && tempMY <= maxBound.y )
				            tile.setClickListener(tileListener);
				        
				        worldLayer.addActor(tile);
	        		}
	                else if ( 3 == rndVal )
	                {
	                	position = new Rectangle(x,tempY,tileWidth,tileHeight);
	                    ImageActor tile = new ImageActor(worldLayer,region3,Scaling.stretch,Integer.toString(mx)+","+Integer.toString(tempMY),position);
	                	
				        if ( mx >= minBound.x && mx <= maxBound.x &&
				        	 tempMY >= minBound.y && tempMY <= maxBound.y )
				            tile.setClickListener(tileListener);
				        
	                    worldLayer.addActor(tile);
	                }
	                else if ( 2 == rndVal )
	                {
	                    position = new Rectangle(x,tempY,tileWidth,tileHeight);
	                	ImageActor tile = new ImageActor(worldLayer,region2,Scaling.stretch,Integer.toString(mx)+","+Integer.toString(tempMY),position);
	                	
				        if ( mx >= minBound.x && mx <= maxBound.x &&
				        	 tempMY >= minBound.y && tempMY <= maxBound.y )
				            tile.setClickListener(tileListener);
				        
	                    worldLayer.addActor(tile);
	                }
	                else
	                {
	                    position = new Rectangle(x,tempY,tileWidth,tileHeight);
	                    ImageActor tile = new ImageActor(worldLayer,region1,Scaling.stretch,Integer.toString(mx)+","+Integer.toString(tempMY),position);	        					
				        
				        if ( mx >= minBound.x && mx <= maxBound.x &&
				        		tempMY >= minBound.y && tempMY <= maxBound.y )
				            tile.setClickListener(tileListener);
				        
				        worldLayer.addActor(tile);
				    }
				    
				    // The row position and row coordinate advance here for new tiles, just as the
				    // skip path above advances them before continue, so both paths keep the two in
				    // step.
				    tempY+=tileHeight;
	            	tempMY++;
	        	}
	        	
	        	x+=tileWidth;
	        	mx++;
			}
        }
	}

	/**
	 * Handles reply 84 from handleMessage. On success it starts sendWorldSync, which requests the
	 * grid's missing tiles and sends a full sync packet; otherwise it shows the error text for
	 * res. It always returns true so the message counts as handled.
	 */
	protected boolean onRefreshResult( NetResponse netResponse, int res )
	{
		//hide network operation panel
        ((MainActivity)ActivityHolder.activity).postMessage(3, 0, 0, null, null);
        
        // Success needs both a non-null reply and result code 0. A null reply with res 0 goes to
        // showError, which shows nothing if the error table has no entry for 0.
        if ( netResponse != null && res == 0 )
        	sendWorldSync();
        else 
        	showError(res);
        
        return true;
	}

	/**
	 * Looks up res in the error table and posts its text with message type 4; a code with no entry
	 * posts nothing, so the user sees no message.
	 */
	protected void showError( int res )
	{
        ConfigEntry entry = ConfigManager.getInstance().getErrorTable(false).get(res);
            
        if ( entry != null )
        	((MainActivity)ActivityHolder.activity).postMessage(4, 0, 0, entry.value, null);
	}

	/**
	 * Only stores the coordinate. It is used the next time enter runs, and it is also the origin
	 * of the distances shown by showTileInfo.
	 */
	public void setViewOrigin( int x, int y )
	{
		viewOrigin.set(x,y);
	}

	/**
	 * Rebuilds the whole grid around coords. After worldLayer.clear() it sizes the grid from the
	 * screen and the open-space tile size, clamps the top-left corner so the grid stays inside the
	 * bounds, lays out fresh random background tiles starting at pixel (0,0), and finally applies
	 * whatever tileData already holds through refreshVisibleTiles, which also recreates flags and
	 * the selection marker.
	 */
	public void centerOn( CityMarker coords )
	{
		int screenWidth = ActivityHolder.screen.getWidth();
		int screenHeight = ActivityHolder.screen.getHeight();
		
        if ( worldLayer == null )
        {
        	// The stage is created once, at full screen size, and kept for later calls.
        	worldLayer = new Stage("worldmap",new Rectangle(0.0f,0.0f,screenWidth,screenHeight));
        }
        
        worldLayer.clear();
		
		// Kept so that refreshSelection can select the tile at this coordinate.
		mapCenter.set(coords);
         
        //tile the grid layer
        ResourceLoader cache = ImageRegistry.getInstance().getCache();
        
        ImageResource img1 = cache.get("w_openspace1", ImageResource.class);
		TextureRegion reg1 = new TextureRegion(img1, 0, 0, img1.getWidth(), img1.getHeight());
        ImageResource img2 = cache.get("w_openspace2", ImageResource.class);
        TextureRegion reg2 = new TextureRegion(img2, 0, 0, img2.getWidth(), img2.getHeight());
        ImageResource img3 = cache.get("w_openspace3", ImageResource.class);
        TextureRegion reg3 = new TextureRegion(img3, 0, 0, img3.getWidth(), img3.getHeight());
        ImageResource img4 = cache.get("w_openspace4", ImageResource.class);
        TextureRegion reg4 = new TextureRegion(img4, 0, 0, img4.getWidth(), img4.getHeight());
		
        // All tiles share the size of w_openspace1, and the other open-space images are stretched
        // to it.
        tileWidth = img1.getWidth();
		tileHeight = img1.getHeight();
		// Example: an 800 by 480 screen with 128-pixel tiles gives ceil(6.25) = 7 columns and
		// ceil(3.75) = 4 rows, so centring on (50,50) starts the grid at (50-3, 50-2) = (47,48).
		visibleColumns = (int)Math.ceil((double)screenWidth/tileWidth);
		visibleRows = (int)Math.ceil((double)screenHeight/tileHeight);
		
		int halfCols = visibleColumns/2;
		int halfRows = visibleRows/2;
			
		int startCrdX = ((int)coords.x) - halfCols;
		int startCrdY = ((int)coords.y) - halfRows;
		
		// Clamping only happens when both ranges are non-empty. Centring on (1,1) gives a start of
		// (-2,-1), raised to (0,0); centring on (998,998) with 7 columns gives x 995, and since
		// 7+995 exceeds 999 it becomes 999-7+1 = 993, so the last column is exactly 999.
		if ( minBound.x < maxBound.x &&
			 minBound.y < maxBound.y )
		{
			if ( startCrdX < (int)minBound.x )
	            startCrdX = (int)minBound.x;
	        
			if ( startCrdY < (int)minBound.y )
	            startCrdY = (int)minBound.y;
	                
			if ( visibleColumns + startCrdX > maxBound.x )
	            startCrdX = (int)maxBound.x - visibleColumns + 1;
	        
			if ( visibleRows + startCrdY > maxBound.y )
	            startCrdY = (int)maxBound.y - visibleRows + 1;
		}
		
		// Stored for refreshTiles and sendWorldSync, which request tiles starting at this corner.
		gridOrigin.set(startCrdX,startCrdY);
		
		//create the images and position them
		int x = 0;
		
		// Grid actors are placed from pixel (0,0) of the layer one column at a time; startCrdX is
		// reused as the running column coordinate after gridOrigin has been stored.
		for ( int i = 0; i < visibleColumns; i++ )
		{
			int crdY = startCrdY;
			int y = 0;
			
			for ( int j = 0; j < visibleRows; j++ )
			{      				
	        	int rndVal = ((int)(Math.random()*100)%4+1);
	        	
	        	ImageActor actor;
				
	            //get a random bg image
	            if ( 4 == rndVal )
			    	actor = new ImageActor(worldLayer,reg4,Scaling.stretch,Integer.toString(startCrdX)+","+Integer.toString(crdY),new Rectangle(x,y,tileWidth,tileHeight));
	            else if ( 3 == rndVal )
				    actor = new ImageActor(worldLayer,reg3,Scaling.stretch,Integer.toString(startCrdX)+","+Integer.toString(crdY),new Rectangle(x,y,tileWidth,tileHeight));
	            else if ( 2 == rndVal )
			    	actor = new ImageActor(worldLayer,reg2,Scaling.stretch,Integer.toString(startCrdX)+","+Integer.toString(crdY),new Rectangle(x,y,tileWidth,tileHeight));
	            else
			    	actor = new ImageActor(worldLayer,reg1,Scaling.stretch,Integer.toString(startCrdX)+","+Integer.toString(crdY),new Rectangle(x,y,tileWidth,tileHeight));
	            
		        // Only in-bounds coordinates get the click listener, as in fillTiles.
		        if ( startCrdX >= minBound.x && startCrdX <= maxBound.x &&
		        	 crdY >= minBound.y && crdY <= maxBound.y )
	                actor.setClickListener(tileListener);
		        
		        y += tileHeight;
		    	worldLayer.addActor(actor);
			    
			    crdY++;
			}
			
			x += tileWidth;
			
			startCrdX++;
		}
			
        //fill in the tiles if needs be
		refreshVisibleTiles();
	}

	/**
	 * Rebuilds the overlays of one tile: the owner flag, the free-war marker and the sword
	 * animation, each an actor named from the tile's coordinates with a word between the numbers
	 * (for example "12flag34"), which keeps them out of findTileAt's comma test. It also writes
	 * the tile's level as text on the tile actor. Old overlays are removed first; new ones are
	 * only made when the tile actor exists.
	 */
	protected void updateOwnerFlags( UnionInfo tile )
	{
		//delete previous flag, freewar and war animation
		ImageActor flag = (ImageActor)worldLayer.findActor(Integer.toString((int)tile.storage.x)+"flag"+Integer.toString((int)tile.storage.y));
        // All three overlays are removed up front, so a tile whose owner, free-war state or rank
        // changed loses the old overlay even when no new one is made.
        if ( flag != null )
		{
	    	worldLayer.removeActor(flag);
		}
		
		ImageActor freewar = (ImageActor)worldLayer.findActor(Integer.toString((int)tile.storage.x)+"freewar"+Integer.toString((int)tile.storage.y));
        if ( freewar != null )
		{
	    	worldLayer.removeActor(freewar);
		}
        
    	ImageActor waractor = (ImageActor)worldLayer.findActor(Integer.toString((int)tile.storage.x)+"waract"+Integer.toString((int)tile.storage.y));
        if ( waractor != null )
		{
	    	worldLayer.removeActor(waractor);
		}
		
        PlayerInfo userInfo = GameManager.getInstance().getPlayerInfo();
        ResourceLoader cache = ImageRegistry.getInstance().getCache();
        
        //create a flag based on relationship
        ImageResource flagImg = null;
        
        // The flag choice is ordered: createTime equal to the player id, then a friend per the
        // apply list, then endTime equal to a positive union id, then any other non-zero
        // createTime. A tile matching none of these gets no flag.
        ImageActor tileActor = (ImageActor)worldLayer.findActor(Integer.toString((int)tile.storage.x)+","+Integer.toString((int)tile.storage.y));
        
        if ( tile.createTime == userInfo.playerId )	//our own tile
    		flagImg = cache.get("w_mineflag", ImageResource.class);            	
        else if ( GameManager.getInstance().getApplyList().isFriend(tile.createTime) )	//a friend's tile
    		flagImg = cache.get("w_friendflag", ImageResource.class);            	    	
        else if ( tile.endTime == userInfo.unionId && userInfo.unionId > 0 )	//a member of our union
    		flagImg = cache.get("w_unionflag", ImageResource.class);
    	else if ( tile.createTime != 0 && tile.createTime != userInfo.playerId )	//owned by someone else
    		flagImg = cache.get("w_enemyflag", ImageResource.class);
        
        if ( tileActor != null )
        {	        
	        if ( flagImg != null )
	        {
		    	float flagWidth = flagImg.getWidth();
		    	float flagHeight = flagImg.getHeight();
		        
		        // The flag sits 2.7% of the tile width in from the tile's x and 3.3% of its height
		        // back from its far edge, and is shrunk if it would overflow. Example: a 128 by
		        // 128 tile gives footX about 3.46 and footY about 4.22, and a 130-pixel-wide flag
		        // would be cut to 128 - 3.46 - 1 = 123.54.
		        float footX = tileActor.getWidth()*0.027f;
		        float footY = tileActor.getHeight()*0.033f;
		        
		        if ( footX + flagWidth > tileActor.getWidth() )
		        	flagWidth = tileActor.getWidth() - footX - 1;

		        if ( footY + flagHeight > tileActor.getHeight() )
		        	flagHeight = tileActor.getHeight() - footY - 1;
		        
		        flag = (ImageActor)worldLayer.findActor(Integer.toString((int)tile.storage.x)+"flag"+Integer.toString((int)tile.storage.y));
		        
		        float x = tileActor.getX()+footX;
		        // y is the tile's y plus its height minus the flag height and footY, so the flag
		        // ends footY before the tile edge at y + height, using the possibly shrunk height.
		        float y = tileActor.getY()+tileActor.getHeight()-flagHeight-footY;
		        
		        // An existing flag is only moved; its size and image stay as they were.
		        if ( flag != null )
		        {                	
		        	flag.setX(x);
		        	flag.setY(y);
		        }
		        else
		        {		                
			    	// A new flag uses the whole image as its region, stretched into the possibly
			    	// reduced width and height.
			    	TextureRegion flagRegion = new TextureRegion(flagImg, 0, 0, flagImg.getWidth(), flagImg.getHeight());
		            Rectangle position = new Rectangle(x,y,flagWidth,flagHeight);
		        	
		        	flag = new ImageActor(worldLayer,flagRegion,Scaling.stretch,Integer.toString((int)tile.storage.x)+"flag"+Integer.toString((int)tile.storage.y),position);
	                flag.setVisible(false);
			        
			        worldLayer.addActor(flag);
		        }
		        
		        //mark tiles that are open to free war
		        if ( tile.open )
		        {	
			        // This block sits inside the flagImg check, so the free-war marker is only
			        // handled when the tile also gets a flag. It is centred across the tile and
			        // shares the flag's footY offset from the far edge.
			        ImageResource freeImage = cache.get("w_freewar", ImageResource.class);
		        	
			        float freeWidth = freeImage.getWidth();
			        float freeHeight = freeImage.getHeight();
			        
			        freewar = (ImageActor)worldLayer.findActor(Integer.toString((int)tile.storage.x)+"freewar"+Integer.toString((int)tile.storage.y));
		            			        
			        // Its width is capped at the tile width minus one, without the footX offset
			        // used for the flag.
			        if ( freeWidth > tileActor.getWidth() )
			        	freeWidth = tileActor.getWidth() - 1;

			        if ( footY + freeHeight > tileActor.getHeight() )
			        	freeHeight = tileActor.getHeight() - footY - 1;
			        
			        x = tileActor.getX()+(tileActor.getWidth()-freeWidth)/2.0f;
			        y = tileActor.getY()+tileActor.getHeight()-freeHeight-footY;
			        
			        if ( freewar != null )
			        {                	
			        	freewar.setX(x);
			        	freewar.setY(y);
			        }
			        else
			        {		                
				    	TextureRegion freeRegion = new TextureRegion(freeImage, 0, 0, freeImage.getWidth(), freeImage.getHeight());
			            Rectangle position = new Rectangle(x,y,freeWidth,freeHeight);
			        	
			            freewar = new ImageActor(worldLayer,freeRegion,Scaling.stretch,Integer.toString((int)tile.storage.x)+"freewar"+Integer.toString((int)tile.storage.y),position);
		                freewar.setVisible(false);
				        
				        worldLayer.addActor(freewar);
			        }
			    }	        	
	        }
	        
	        //show the level unless the tile is open space
	        if ( tile.state != 1 )
	        {
	        	// For any state other than 1 the level is written into the tile actor itself, with
	        	// margins of 90% of the tile width and height, colour value -1, and a font size of
	        	// 14 below UI scale 1 or 16 otherwise.
	        	tileActor.setMargin(tileActor.getWidth()*0.9f,10.0f,10.0f,tileActor.getHeight()*0.9f);
	        	tileActor.setColor(-1);
	        	
	        	if ( ChatState.uiScale < 1.0f )
	        		tileActor.setFontSize(14);
	        	else
	        		tileActor.setFontSize(16);
	        	
	        	tileActor.setText(Integer.toString(tile.level));
	        }
	        else
	        {
	        	// State 1 writes empty text, so a tile that becomes state 1 loses the level shown
	        	// before.
	        	tileActor.setText("");
	        }
	        
        	//update the sword animation
		    if ( tile.rank == 1 )
		    {
		        // The sword animation is only made when rank is 1. The strip f_waracts is cut into
		        // ActionPacket.frameCount equal frames laid side by side, so a 400-pixel-wide
		        // strip with 4 frames gives 100-pixel frames, and the actor is centred on the
		        // tile.
		        ImageResource waractorImage = cache.get("f_waracts", ImageResource.class);
		    	
		        int waractWidth = waractorImage.getWidth()/ActionPacket.frameCount;
		        int waractHeight = waractorImage.getHeight();
		        
		        float wax = tileActor.getX()+(tileActor.getWidth()-waractWidth)/2.0f;
		        float way = tileActor.getY()+(tileActor.getHeight()-waractHeight)/2.0f;
		        
		        Rectangle position = new Rectangle(wax,way,waractWidth,waractHeight);
		    	waractor = new ImageActor(worldLayer,null,Scaling.stretch,Integer.toString((int)tile.storage.x)+"waract"+Integer.toString((int)tile.storage.y),position);

		    	ArrayList<TextureRegion> frames = new ArrayList<TextureRegion>(); 
		        
		        for ( int k = 0; k < ActionPacket.frameCount; k++ )
		        	frames.add(new TextureRegion(waractorImage,k*waractWidth,0,waractWidth,waractHeight));
		        
		        waractor.addAction(AnimationAction.create((float)Math.random(), 0.2f, true, frames));
                waractor.setVisible(false);
		        
		        worldLayer.addActor(waractor);
		    }
        }
	}

    @Override
    public boolean onCharTyped( char c )
    {
        // Typed characters are not used by this screen; returning false leaves them unhandled.
        return false;
    }
    
    @Override
    public boolean onTouchDown( int x, int y, int pointer )
    {
    	// While a 9 is queued the touch is consumed (true) and no drag starts over tiles that are
    	// about to be refreshed; otherwise the map scrolls through handleDrag and the result says
    	// whether worldLayer took the touch.
    	boolean touched = true;
    	
    	if ( !messageQueue.contains(9) )
    	{	            
	        // handleDrag runs before the stage sees the touch, so the tiles under the point
	        // already have their new positions.
	        handleDrag(x,y,pointer);
	        
	        if ( worldLayer == null || !worldLayer.touchDown(x,y,pointer) )
	        	touched = false;
    	}
    	
        return touched;
    }
    
    @Override
    public boolean onTouchMove( int pointX, int pointY, int pointer, int mods )
    {
        // The point is recorded for the next handleDrag distance test even when the move is
        // ignored. It is then offered to the bottom panel, top bar and world layer in that order,
        // stopping at the first that handles it.
        boolean handled = false;
        
        touchPos.set(pointX,pointY);
        
        //ignore touches while a redraw is pending
        if ( messageQueue.contains(9) )
        	handled = true;

        if ( !handled && bottomMenuLayer != null )
        {
        	if ( bottomMenuLayer.touchMove(pointX,pointY,pointer,mods) )
        		handled = true;
        }
        
        if ( !handled && topLayer != null )
        {
        	if ( topLayer.touchMove(pointX,pointY,pointer,mods) )
        		handled = true;
        }
        
        if ( !handled && worldLayer != null )
        {
			if ( worldLayer.touchMove(pointX,pointY,pointer,mods) )
				handled = true;
        }

        return handled;
    }

    @Override
    public boolean handleMessage( Message msg )
    {
		// Routes network messages by msg.what and then by msg.arg1; arg2 carries the result code
		// passed on as res, and obj the reply object, whose class each arg1 value under 61442
		// fixes for the cast. Each matched case returns its handler's result, and anything else
		// falls through to false.
		switch ( msg.what )
		{
		case 61441:
			// Under 61441 only arg1 37 with a non-zero arg2 shows the send-failure message; other
			// combinations reach the break.
			if ( 37 == msg.arg1 && msg.arg2 != 0 )
				return showSendFailed();
			break;
		case 61442:
			if ( 37 == msg.arg1 )
				return onMapResult( (CityInfoReply)msg.obj, msg.arg2 );
			if ( 44 == msg.arg1 )
				return onMarchResult( (ChatPacket)msg.obj, msg.arg2 );
			if ( 18 == msg.arg1 )
				return onWorldResult( (MoveResp)msg.obj, msg.arg2 );
			if ( 52 == msg.arg1 )
				return onWorldSyncResult( (NetResponse)msg.obj, msg.arg2 );
			if ( 84 == msg.arg1 )
				return onRefreshResult( (NetResponse)msg.obj, msg.arg2 );
			if ( 88 == msg.arg1 )
				return onSyncResult( (PosCityResp)msg.obj, msg.arg2 );
			break;
		case 61446:
			if ( 37 == msg.arg1 )
				return showNetTimeout();
			break;
		default:
			break;
		}
    
		return false;
    }
	
	/**
	 * Handles reply 37: it stores each city from the reply under its "x,y" key, replacing older
	 * data for that coordinate, or shows the error. In both cases it queues 9 and posts this
	 * Runnable, so run() reapplies tileData to the visible tiles and the error path still redraws
	 * with the data already known.
	 */
	protected boolean onMapResult( CityInfoReply cis, int res )
	{
		//hide network operation panel
        ((MainActivity)ActivityHolder.activity).postMessage(3, 0, 0, null, null);
        
        if ( cis != null && res == 0 )
        {
        	int cityCount = cis.getCityCount();        	
        	
    		for ( int i = 0; i < cityCount; i++ )
    		{
    			UnionInfo city = new UnionInfo();
    			// The key is built from storage after loadFromProto, in the same form as tile
    			// actor names, so refreshVisibleTiles can find the data and the actor with one
    			// string.
    			city.loadFromProto(cis.getCityAt(i));
    			
    			String crdStr = Integer.toString((int)city.storage.x)+","+Integer.toString((int)city.storage.y);
    			
    			tileData.put(crdStr,city);
    		}
        }
        else
        	showError(res);
        
		//set redraw pending
		enqueueMessage(9);
		ActivityHolder.activity.post(this);
  		
  		return true;
	}  
	
	/**
	 * Handles reply 52 the same way onRefreshResult handles 84: success triggers sendWorldSync,
	 * failure shows the error.
	 */
	protected boolean onWorldSyncResult( NetResponse netResponse, int res )
	{
		//hide network operation panel
        ((MainActivity)ActivityHolder.activity).postMessage(3, 0, 0, null, null);
        
        if ( netResponse != null && res == 0 )
        	sendWorldSync();
        else 
        	showError(res);
        
		return true;
	}
	
	/**
	 * Handles reply 18: on success it re-requests missing tiles for the current grid from
	 * gridOrigin; otherwise it shows the error.
	 */
	protected boolean onWorldResult( MoveResp resp, int res )
	{
		//hide network operation panel
        ((MainActivity)ActivityHolder.activity).postMessage(3, 0, 0, null, null);
        
        if ( resp != null && res == 0 )
        {
        	refreshTiles(gridOrigin.x,gridOrigin.y,visibleColumns,visibleRows);
        }
        else 
        	showError(res);
        
		return true;
	}

	/**
	 * Handles reply 44: success queues 171, on which run() leaves the screen only if exitRequested
	 * is set; otherwise the code is cleared without effect.
	 */
	protected boolean onMarchResult( ChatPacket chatPacket, int res )
	{
		//hide network operation panel
        ((MainActivity)ActivityHolder.activity).postMessage(3, 0, 0, null, null);
        
        if ( chatPacket != null && res == 0 )
        {
			enqueueMessage(171);
			ActivityHolder.activity.post(this);
        }
        else 
        	showError(res);
        
		return true;
	}

	/**
	 * Handles reply 88: on success the reply's build item coordinate becomes cameraPos and 186 is
	 * queued, so run() recentres there if it lies inside the bounds. Only the failure path posts
	 * message type 3 here.
	 */
	protected boolean onSyncResult( PosCityResp resp, int res )
	{
		if ( resp != null && res == 0 )
		{	
			BuildItem buildItem = resp.getBuildItem();
			setCameraPos(buildItem.getX(),buildItem.getY());
			
			enqueueMessage(186);
			ActivityHolder.activity.post(this);
		}
		else
		{
	        ((MainActivity)ActivityHolder.activity).postMessage(3, 0, 0, null, null);
	        showError(res);
		}
		
		return true;
	}	

	/**
	 * Returns cameraPos itself rather than a copy, so a caller that changes it also changes where
	 * event 186 centres.
	 */
	public CityMarker getTopLeft()
    {
        return cameraPos;
    }	
	
	/**
	 * Takes effect on the next centerOn, refreshTiles or drag; tiles already on screen keep their
	 * click listeners as they are.
	 */
	public void setMinBound( int x, int y )
	{
		minBound.set(x,y);
	}

	//scrolls the map by the drag delta and creates the tiles that become visible
	protected void handleDrag( int x, int y, int pointer )
	{
		// The deltas come from the input for this pointer. The map only scrolls once the touch is
		// more than 20 pixels from the last move point, so a touch-down near the last move does
		// not shift the map.
		int deltaX = ActivityHolder.input.getDeltaX(pointer);
		int deltaY = ActivityHolder.input.getDeltaY(pointer);
		int dragDistance = (int)CityMarker.distance(touchPos.x,touchPos.y,x,y);
		
		if ( worldLayer != null && dragDistance > 20 )
		{
			// The stage's translate moves the tiles themselves, so the view's top-left is the
			// layer's origin, as restoreViewport reads it.
			float scrollX = worldLayer.getX();
			float scrollY = worldLayer.getY();
			worldLayer.getViewportWidth();
			float viewportHeight = worldLayer.getViewportHeight();
			float layerWidth = worldLayer.getWidth();
			float layerHeight = worldLayer.getHeight();
			float layerX = worldLayer.getX();
			float layerY = worldLayer.getY();
			// newScrollX and newScrollY are where the layer origin would be after this drag; a
			// positive value means ground opens up before the first column or row.
			int newScrollX = (int)(deltaX + scrollX);
			int newScrollY = (int)(deltaY + scrollY);
			
			// Tells onTouchEvent to request data for the new grid on touch-up.
			redrawPending = true;
			
			//columns uncovered on the left
			if ( newScrollX > 0 )
			{
				// With 128-pixel tiles and newScrollX of 200, ceil gives 2 new columns. The rows
				// cover the whole viewport height, rounded up, and one more for a seed tile that is
				// partly off the view (the same in the other three fills).
				int colCount = (int)Math.ceil((double)newScrollX/tileWidth);
				int rowCount = (int)Math.ceil((double)viewportHeight/tileHeight) + 1;
				// The seed is the tile at the layer's current corner; new columns are laid out
				// colCount tiles before it, on its row.
				ImageActor seed = findTileAt(scrollX,scrollY);
				
				if ( seed != null )
				{
					CityMarker seedPos = parseCoords(seed.getName());
					int seedX = (int)seedPos.x;
					int seedY = (int)seedPos.y;
					float seedTileX = seed.getX();
					float seedTileY = seed.getY();
					float startX = seedTileX - tileWidth*colCount;
					int startCrdX = seedX - colCount;
					
					// Left clamp: columns below minBound.x are dropped and deltaX is cut so the
					// layer does not move past the first valid column. Example: seed x 1 and
					// colCount 2 give a start of -1, so colCount becomes 2 - 0 + (-1) = 1 and the
					// start coordinate 0.
					if ( startCrdX < (int)minBound.x )
					{
						colCount = colCount - (int)minBound.x + startCrdX;
						startCrdX = (int)minBound.x;
						startX = seed.getX() - tileWidth*colCount;
						// deltaX becomes the smaller of the requested delta and the distance from
						// the new first tile's x to the layer's x.
						deltaX = (int)(layerX - startX) < deltaX ? (int)(layerX - startX) : deltaX;
					}
					
					// Fills colCount columns by rowCount rows ending just before the seed,
					// starting from the seed's row and pixel y.
					fillTiles(startX,seedTileY,startCrdX,seedY,colCount,rowCount);
				}
			}
			
			//rows uncovered on the top
			if ( newScrollY > 0 )
			{
				// Top rows work like the left columns, with colCount spanning the viewport width
				// plus one.
				float curScrollX = worldLayer.getX();
				float curScrollY = worldLayer.getY();
				float curViewWidth = worldLayer.getViewportWidth();
				int rowCount = (int)Math.ceil((double)newScrollY/tileHeight);
				int colCount = (int)Math.ceil((double)curViewWidth/tileWidth) + 1;
				ImageActor seed = findTileAt(curScrollX,curScrollY);
				
				if ( seed != null )
				{
					CityMarker seedPos = parseCoords(seed.getName());
					int seedX = (int)seedPos.x;
					int seedY = (int)seedPos.y;
					float seedTileX = seed.getX();
					float startY = seed.getY() - tileHeight*rowCount;
					int startCrdY = seedY - rowCount;
					
					// The top limit is minBound.y - 1, so one row above the lowest valid y is
					// still drawn; being out of bounds, it gets no click listener.
					if ( startCrdY < (int)minBound.y - 1 )
					{
						rowCount = rowCount - ((int)minBound.y - 1) + startCrdY;
						startCrdY = (int)minBound.y - 1;
						startY = seed.getY() - tileHeight*rowCount;
						deltaY = (int)(layerY - startY) < deltaY ? (int)(layerY - startY) : deltaY;
					}
					
					// Fills rowCount rows above the seed, starting from the seed's column and
					// pixel x.
					fillTiles(seedTileX,startY,seedX,startCrdY,colCount,rowCount);
				}
			}
			
			//columns uncovered on the right
			float viewWidth = worldLayer.getViewportWidth();
			// uncoveredRight is layerX + layerWidth - newScrollX - viewWidth; a positive value
			// means columns are added after the one at the view's right edge, which is the seed
			// found here.
			float uncoveredRight = layerX + layerWidth - newScrollX - viewWidth;
			
			if ( uncoveredRight > 0.0f )
			{
				float curScrollX = worldLayer.getX();
				float curScrollY = worldLayer.getY();
				float curViewHeight = worldLayer.getViewportHeight();
				int colCount = (int)Math.ceil((double)uncoveredRight/tileWidth);
				int rowCount = (int)Math.ceil((double)curViewHeight/tileHeight) + 1;
				ImageActor seed = findTileAt(viewWidth + curScrollX,curScrollY);
				
				if ( seed != null )
				{
					CityMarker seedPos = parseCoords(seed.getName());
					int seedX = (int)seedPos.x;
					int seedY = (int)seedPos.y;
					float seedTileY = seed.getY();
					float startX = seed.getX() + seed.getWidth();
					int startCrdX = seedX + 1;
					
					// Past maxBound.x no columns are added (colCount 0), and deltaX becomes the
					// larger of the request and layerX + layerWidth - startX.
					if ( startCrdX > (int)maxBound.x )
					{
						colCount = 0;
						startCrdX = (int)maxBound.x;
						deltaX = (int)(layerWidth + layerX - startX) < deltaX ? deltaX : (int)(layerX + layerWidth - startX);
					}
					
					fillTiles(startX,seedTileY,startCrdX,seedY,colCount,rowCount);
				}
			}
			
			//rows uncovered on the bottom
			float viewHeight = worldLayer.getViewportHeight();
			// Bottom rows mirror the right side, seeded at the view's lower-left corner, with the
			// limit at maxBound.y + 2.
			float uncoveredBottom = layerY + layerHeight - newScrollY - viewHeight;
			
			if ( uncoveredBottom > 0.0f )
			{
				float curScrollX = worldLayer.getX();
				float curScrollY = worldLayer.getY();
				float curViewWidth = worldLayer.getViewportWidth();
				int rowCount = (int)Math.ceil((double)uncoveredBottom/tileHeight);
				int colCount = (int)Math.ceil((double)curViewWidth/tileWidth) + 1;
				ImageActor seed = findTileAt(curScrollX,viewHeight + curScrollY);
				
				if ( seed != null )
				{
					CityMarker seedPos = parseCoords(seed.getName());
					int seedX = (int)seedPos.x;
					int seedY = (int)seedPos.y;
					float seedTileX = seed.getX();
					float startY = seed.getY() + seed.getHeight();
					int startCrdY = seedY + 1;
					
					// Past that limit rowCount becomes 0, and deltaY is raised to layerBottom -
					// startY when that is at least the requested delta.
					if ( startCrdY > (int)maxBound.y + 2 )
					{
						rowCount = 0;
						startCrdY = (int)maxBound.y + 2;
						float layerBottom = layerY + layerHeight;
						
						if ( (int)(layerBottom - startY) >= deltaY )
							deltaY = (int)(layerBottom - startY);
					}
					
					// Fills rowCount rows after the seed's row, starting at the seed's column.
					fillTiles(seedTileX,startY,seedX,startCrdY,colCount,rowCount);
				}
			}
			
			// All four fills are computed against the layer before it moves; it then moves once by
			// the possibly clamped deltas.
			worldLayer.translate(deltaX,deltaY);
		}
	}

    //buttons for main cities and sub cities
    protected void updateButtonsForTile( UnionInfo city )
    {
    	// Sets the five bottom buttons for a city tile by how its owner relates to the player,
    	// then recentres the enabled ones. The branches are checked in the order own, friend, same
    	// positive union, other owner; a tile matching none leaves the buttons as the last
    	// selection set them, though layoutBottomButtons still runs.
    	if ( bottomMenuLayer != null )
		{
	        ResourceLoader cache = ImageRegistry.getInstance().getCache();
	        PlayerInfo userInfo = GameManager.getInstance().getPlayerInfo();
	        ImageActor button;
	        
	        if ( userInfo.playerId == city.createTime )
	        {
	        	// Among the player's own cities, the one whose cityId equals the seed from
	        	// getCityData() gets two buttons; the others get five.
	        	if ( GameManager.getInstance().getCityData().id == city.id )
	        	{
		        	// Each button gets an enabled flag, an icon id and, when enabled, a new image;
		        	// disabled buttons keep their old image and get icon id 0.
		        	button = (ImageActor)bottomMenuLayer.findActor("button1");
		        	if ( button != null )
		        	{
		            	button.setEnabled(true);
		            	button.setIconId(109);
				        ImageResource image = cache.get("w_lookup_nf", ImageResource.class);
		            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
		        	}
		        	
		        	button = (ImageActor)bottomMenuLayer.findActor("button2");
		        	if ( button != null )
		        	{
		            	button.setEnabled(true);
		            	button.setIconId(103);
				        ImageResource image = cache.get("w_collect_nf", ImageResource.class);
		            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
		        	}
		        	
		        	button = (ImageActor)bottomMenuLayer.findActor("button3");
		        	if ( button != null )
		        	{
		            	button.setEnabled(false);
		            	button.setIconId(0);
		        	}
		        	
		        	button = (ImageActor)bottomMenuLayer.findActor("button4");
		        	if ( button != null )
		        	{
		            	button.setEnabled(false);
		            	button.setIconId(0);
		        	}
		        	
		        	button = (ImageActor)bottomMenuLayer.findActor("button5");
		        	if ( button != null )
		        	{
		            	button.setEnabled(false);
		            	button.setIconId(0);
		        	}
	        	}
	        	else
	        	{
		        	button = (ImageActor)bottomMenuLayer.findActor("button1");
		        	if ( button != null )
		        	{
		            	button.setEnabled(true);
		            	button.setIconId(102);
				        ImageResource image = cache.get("w_enter_nf", ImageResource.class);
		            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
		        	}
		        	
		        	button = (ImageActor)bottomMenuLayer.findActor("button2");
		        	if ( button != null )
		        	{
		            	button.setEnabled(true);
		            	button.setIconId(109);
				        ImageResource image = cache.get("w_lookup_nf", ImageResource.class);
		            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
		        	}
		        	
		        	button = (ImageActor)bottomMenuLayer.findActor("button3");
		        	if ( button != null )
		        	{
		            	button.setEnabled(true);
		            	button.setIconId(114);
				        ImageResource image = cache.get("w_transport_nf", ImageResource.class);
		            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
		        	}
		        	
		        	button = (ImageActor)bottomMenuLayer.findActor("button4");
		        	if ( button != null )
		        	{
		            	button.setEnabled(true);
		            	button.setIconId(111);
				        ImageResource image = cache.get("w_dispatch_nf", ImageResource.class);
		            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
		        	}
		        	
		        	button = (ImageActor)bottomMenuLayer.findActor("button5");
		        	if ( button != null )
		        	{
		            	button.setEnabled(true);
		            	button.setIconId(103);
				        ImageResource image = cache.get("w_collect_nf", ImageResource.class);
		            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
		        	}
	        	}
	        }
	        else if ( GameManager.getInstance().getApplyList().isFriend(city.createTime) )
	        {
	        	button = (ImageActor)bottomMenuLayer.findActor("button1");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(104);
			        ImageResource image = cache.get("w_detect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button2");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(112);
			        ImageResource image = cache.get("w_envoy_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button3");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(106);
			        ImageResource image = cache.get("w_mail_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button4");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(103);
			        ImageResource image = cache.get("w_collect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button5");
	        	if ( button != null )
	        	{
	            	button.setEnabled(false);
	            	button.setIconId(0);
	        	}
	        }
	        else if ( city.endTime == userInfo.unionId && userInfo.unionId > 0 )
	        {
	        	button = (ImageActor)bottomMenuLayer.findActor("button1");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(104);
			        ImageResource image = cache.get("w_detect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button2");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(106);
			        ImageResource image = cache.get("w_mail_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button3");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(103);
			        ImageResource image = cache.get("w_collect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button4");
	        	if ( button != null )
	        	{
	            	button.setEnabled(false);
	            	button.setIconId(0);
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button5");
	        	if ( button != null )
	        	{
	            	button.setEnabled(false);
	            	button.setIconId(0);
	        	}
	        }
	        else if ( city.createTime != 0 && city.createTime != userInfo.playerId )
	        {
	        	button = (ImageActor)bottomMenuLayer.findActor("button1");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(104);
			        ImageResource image = cache.get("w_detect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button2");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(105);
			        // The attack image is paired here with icon id 105, while
			        // updateButtonsForTileAlt and updateButtonsForTileB pair the same image with
			        // 110, so those actions differ only by icon id.
			        ImageResource image = cache.get("w_attack_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button3");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(106);
			        ImageResource image = cache.get("w_mail_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button4");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(103);
			        ImageResource image = cache.get("w_collect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button5");
	        	if ( button != null )
	        	{
	            	button.setEnabled(false);
	            	button.setIconId(0);
	        	}
	        }
	        
	        layoutBottomButtons();
		}
    }
    
    @Override
    public boolean onKeyDown( int keyCode )
    {
    	//back key leaves the world map
    	if ( keyCode == 4 )
    	{
    		// The listener is removed before the screen finishes, so this screen stops receiving
    		// replies once it is leaving.
    		MessageSender.removeListener(this);
    		((ScreenRouter)ActivityHolder.activity.getScreenRouter()).finishScreen();
    		return true;
    	}
    	
    	// Any other key is left unhandled.
    	return false;
    }

	@Override
	public boolean onTouchEvent( int x, int y, int pointer, int button )
	{
		// Handles touch-up. While a 9 is queued it is consumed (true). Otherwise the bottom panel,
		// top bar and world layer are offered it in that order with short-circuit evaluation, and
		// only when none takes it does the post-drag request run and the method return false.
		boolean touched = true;
		
		if ( !messageQueue.contains(9) &&
			 (bottomMenuLayer == null || !bottomMenuLayer.touchUp(x,y,pointer,button)) &&
			 (topLayer == null || !topLayer.touchUp(x,y,pointer,button)) &&
			 (worldLayer == null || !worldLayer.touchUp(x,y,pointer,button)) )
		{
			//request the tiles uncovered by the drag
			if ( redrawPending && !paused )
			{
				// finishDrag is called on the stage before restoreViewport reads its position and
				// seed tile, and redrawPending is cleared last so one drag leads to one request.
				worldLayer.finishDrag();
				restoreViewport();
				redrawPending = false;
			}
			
			touched = false;
		}
		
		return touched;
	}

	/**
	 * Returns the live bound object, so changing it changes the bounds used everywhere in this
	 * screen.
	 */
	public CityMarker getMinBound()
	{
		return minBound;
	}
	
	/**
	 * Like setMinBound, used from the next centring, request or drag onward.
	 */
	public void setMaxBound( int x, int y )
	{
		maxBound.set(x,y);
	}

    //buttons for mountain forts
    protected void updateButtonsForTileAlt( UnionInfo city )
    {
    	// Button setup for tiles of state 6 in showTileInfo. Friends and same-union owners share
    	// one branch, and the final else covers tiles whose createTime is 0 and that match neither
    	// of those, so every branch sets all five buttons.
    	if ( bottomMenuLayer != null )
		{
	        ResourceLoader cache = ImageRegistry.getInstance().getCache();
	        PlayerInfo userInfo = GameManager.getInstance().getPlayerInfo();
	        ImageActor button;
	        
	        if ( userInfo.playerId == city.createTime )
	        {
	        	button = (ImageActor)bottomMenuLayer.findActor("button1");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(109);
			        ImageResource image = cache.get("w_lookup_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button2");
	        	if ( button != null )
	        	{
	        		//recall if troops are stationed, dispatch otherwise
	        		Inventory troops = city.rewards;
	        		// Any item with an amount of at least 1 in city.rewards turns button2 into
	        		// recall; an empty inventory, or amounts all below 1, gives dispatch.
	        		boolean hasTroops = false;
	        		
	        		for ( int i = 0; i < troops.getItemCount(); i++ )
	        		{
	        			if ( troops.getItemAt(i).amount >= 1 )
	        			{
	        				hasTroops = true;
	        				break;
	        			}
	        		}
	        		
	        		if ( hasTroops )
	        		{
		            	button.setEnabled(true);
		            	button.setIconId(107);
				        ImageResource image = cache.get("w_recall_nf", ImageResource.class);
		            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        		}
	        		else
	        		{
		            	button.setEnabled(true);
		            	button.setIconId(111);
				        ImageResource image = cache.get("w_dispatch_nf", ImageResource.class);
		            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        		}
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button3");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(113);
			        ImageResource image = cache.get("w_giveup_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button4");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(103);
			        ImageResource image = cache.get("w_collect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button5");
	        	if ( button != null )
	        	{
	            	button.setEnabled(false);
	            	button.setIconId(0);
	        	}
	        }
	        else if ( GameManager.getInstance().getApplyList().isFriend(city.createTime) ||
	        		  (city.endTime == userInfo.unionId && userInfo.unionId > 0) )
	        {
	        	button = (ImageActor)bottomMenuLayer.findActor("button1");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(104);
			        ImageResource image = cache.get("w_detect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button2");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(106);
			        ImageResource image = cache.get("w_mail_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button3");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(103);
			        ImageResource image = cache.get("w_collect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button4");
	        	if ( button != null )
	        	{
	            	button.setEnabled(false);
	            	button.setIconId(0);
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button5");
	        	if ( button != null )
	        	{
	            	button.setEnabled(false);
	            	button.setIconId(0);
	        	}
	        }
	        else if ( city.createTime != 0 && city.createTime != userInfo.playerId )
	        {
	        	button = (ImageActor)bottomMenuLayer.findActor("button1");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(104);
			        ImageResource image = cache.get("w_detect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button2");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(110);
			        ImageResource image = cache.get("w_attack_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button3");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(106);
			        ImageResource image = cache.get("w_mail_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button4");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(103);
			        ImageResource image = cache.get("w_collect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button5");
	        	if ( button != null )
	        	{
	            	button.setEnabled(false);
	            	button.setIconId(0);
	        	}
	        }
	        else
	        {
	        	// Reached by tiles whose createTime is 0 and that are neither a friend's nor the
	        	// union's, which get detect, attack and collect.
	        	button = (ImageActor)bottomMenuLayer.findActor("button1");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(104);
			        ImageResource image = cache.get("w_detect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button2");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(110);
			        ImageResource image = cache.get("w_attack_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button3");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(103);
			        ImageResource image = cache.get("w_collect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button4");
	        	if ( button != null )
	        	{
	            	button.setEnabled(false);
	            	button.setIconId(0);
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button5");
	        	if ( button != null )
	        	{
	            	button.setEnabled(false);
	            	button.setIconId(0);
	        	}
	        }
	        
	        layoutBottomButtons();
		}
    }

    @Override
    public boolean onKeyUp( int keyCode )
    {
    	return false;
    }

	public CityMarker getMaxBound()
	{
		return maxBound;
	}

	/**
	 * Adds an event code for run() under the same lock run() holds while draining. Java monitors
	 * are reentrant, so a handler running inside run() can call this without blocking; duplicates
	 * are kept and each copy is processed.
	 */
	public void enqueueMessage( int eventType )
	{
		synchronized ( messageQueue )
		{
			messageQueue.add(eventType);
		}
	}
	
    /**
     * Only stores the coordinate; the map does not move until event 186 is handled in run().
     */
    public void setCameraPos( int x, int y )
    {
        cameraPos.set(x,y);
    }

    //buttons for cropland, forest, mines and lakes
    protected void updateButtonsForTileB( UnionInfo city )
    {
    	// Button setup for tiles of states 4, 2, 5, 3 and 9 in showTileInfo, with the same branch
    	// order as updateButtonsForTileAlt. Own tiles fill all five buttons, including explore and
    	// give up; friend or union tiles get four, other owners five, and unowned tiles four, with
    	// explore always in button2 for non-owners.
    	if ( bottomMenuLayer != null )
		{
	        ResourceLoader cache = ImageRegistry.getInstance().getCache();
	        PlayerInfo userInfo = GameManager.getInstance().getPlayerInfo();
	        ImageActor button;
	        
	        if ( userInfo.playerId == city.createTime )
	        {
	        	button = (ImageActor)bottomMenuLayer.findActor("button1");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(109);
			        ImageResource image = cache.get("w_lookup_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button2");
	        	if ( button != null )
	        	{
	        		//recall if troops are stationed, dispatch otherwise
	        		Inventory troops = city.rewards;
	        		// Same troop check as in updateButtonsForTileAlt: any item amount of at least
	        		// 1 gives recall, otherwise dispatch.
	        		boolean hasTroops = false;
	        		
	        		for ( int i = 0; i < troops.getItemCount(); i++ )
	        		{
	        			if ( troops.getItemAt(i).amount >= 1 )
	        			{
	        				hasTroops = true;
	        				break;
	        			}
	        		}
	        		
	        		if ( hasTroops )
	        		{
		            	button.setEnabled(true);
		            	button.setIconId(107);
				        ImageResource image = cache.get("w_recall_nf", ImageResource.class);
		            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        		}
	        		else
	        		{
		            	button.setEnabled(true);
		            	button.setIconId(111);
				        ImageResource image = cache.get("w_dispatch_nf", ImageResource.class);
		            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        		}
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button3");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(108);
			        ImageResource image = cache.get("w_explore_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button4");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(113);
			        ImageResource image = cache.get("w_giveup_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button5");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(103);
			        ImageResource image = cache.get("w_collect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        }
	        else if ( GameManager.getInstance().getApplyList().isFriend(city.createTime) ||
	        		  (city.endTime == userInfo.unionId && userInfo.unionId > 0) )
	        {
	        	button = (ImageActor)bottomMenuLayer.findActor("button1");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(104);
			        ImageResource image = cache.get("w_detect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button2");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(108);
			        ImageResource image = cache.get("w_explore_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button3");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(106);
			        ImageResource image = cache.get("w_mail_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button4");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(103);
			        ImageResource image = cache.get("w_collect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button5");
	        	if ( button != null )
	        	{
	            	button.setEnabled(false);
	            	button.setIconId(0);
	        	}
	        }
	        else if ( city.createTime != 0 && city.createTime != userInfo.playerId )
	        {
	        	button = (ImageActor)bottomMenuLayer.findActor("button1");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(104);
			        ImageResource image = cache.get("w_detect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button2");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(108);
			        ImageResource image = cache.get("w_explore_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button3");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(110);
			        ImageResource image = cache.get("w_attack_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button4");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(106);
			        ImageResource image = cache.get("w_mail_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button5");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(103);
			        ImageResource image = cache.get("w_collect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        }
	        else
	        {
	        	// Reached by tiles whose createTime is 0 and that match neither friend nor union,
	        	// which get detect, explore, attack and collect.
	        	button = (ImageActor)bottomMenuLayer.findActor("button1");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(104);
			        ImageResource image = cache.get("w_detect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button2");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(108);
			        ImageResource image = cache.get("w_explore_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button3");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(110);
			        ImageResource image = cache.get("w_attack_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button4");
	        	if ( button != null )
	        	{
	            	button.setEnabled(true);
	            	button.setIconId(103);
			        ImageResource image = cache.get("w_collect_nf", ImageResource.class);
	            	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        	}
	        	
	        	button = (ImageActor)bottomMenuLayer.findActor("button5");
	        	if ( button != null )
	        	{
	            	button.setEnabled(false);
	            	button.setIconId(0);
	        	}
	        }
	        
	        layoutBottomButtons();
		}
    }

	/**
	 * Creates the top bar: a coordinate panel background at x 20*scale, three buttons named
	 * search, favorite and myland that share one TopMenuListener, and a close button with its own
	 * listener. The scale is ChatState.uiScale capped at 1, so images shrink on small scales but
	 * are never enlarged.
	 */
	protected void buildTopLayer()
	{		
        float screenWidth = ActivityHolder.screen.getWidth();
        float screenHeight = ActivityHolder.screen.getHeight();
        
        float scale = ChatState.uiScale;
        if ( scale > 1.0f )
        	scale = 1.0f;
    	
    	topLayer = new Stage("toptheme",new Rectangle(0.0f,0.0f,screenWidth,screenHeight));
    	TopMenuListener topMenuListener = new TopMenuListener(this);
    	
    	ImageResource searchImage = ImageRegistry.getInstance().getCache().get("w_searchnonf", ImageResource.class);
    	float searchWidth = searchImage.getWidth()*scale;
    	float searchHeight = searchImage.getHeight()*scale;
    	
        ResourceLoader cache = ImageRegistry.getInstance().getCache();
        
        //coordinate panel background
        ImageResource bgImage = cache.get("w_lefttop_bg", ImageResource.class);
        TextureRegion bgRegion = new TextureRegion(bgImage, 0, 0, bgImage.getWidth(), bgImage.getHeight());
        float bgHeight = bgImage.getHeight()*scale;
        float bgWidth = bgImage.getWidth()*scale;
        float bgX = 20.0f*scale;
        
        // The background is centred vertically on the search button's height, so a background
        // taller than the button gets a negative y.
        ImageActor bgActor = new ImageActor(topLayer,bgRegion,Scaling.stretch,"corrdbg",new Rectangle(bgX,(searchHeight-bgHeight)/2.0f,bgWidth,bgHeight));
        topLayer.addActor(bgActor);
        
        //three buttons centered on the panel background
        float buttonPosX = bgX + (bgWidth - 3.0f*searchWidth - 10.0f*scale*2.0f)/2.0f;
        
        // Example at scale 1 with a 300-pixel background and 80-pixel buttons: the first button
        // starts at 20 + (300 - 240 - 20)/2 = 40 and the next ones at 130 and 220, so the row ends
        // at 300, 20 pixels inside each side of the panel spanning 20 to 320. The centring uses
        // the search image's width for all three buttons.
        ImageResource image = cache.get("w_searchnonf", ImageResource.class);
        TextureRegion region = new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight());
        ImageActor button = new ImageActor(topLayer,region,Scaling.stretch,"search",new Rectangle(buttonPosX,0.0f,image.getWidth()*scale,image.getHeight()*scale));
        button.setClickListener(topMenuListener);
        topLayer.addActor(button);
        
        // Each next button starts 10*scale after the right edge of the one before it.
        buttonPosX = button.getWidth() + buttonPosX + 10.0f*scale;
        
        image = cache.get("w_favorite_nf", ImageResource.class);
        region = new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight());
        button = new ImageActor(topLayer,region,Scaling.stretch,"favorite",new Rectangle(buttonPosX,0.0f,image.getWidth()*scale,image.getHeight()*scale));
        button.setClickListener(topMenuListener);
        topLayer.addActor(button);
        
        buttonPosX = button.getWidth() + buttonPosX + 10.0f*scale;
        
        image = cache.get("w_myland_nf", ImageResource.class);
        region = new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight());
        button = new ImageActor(topLayer,region,Scaling.stretch,"myland",new Rectangle(buttonPosX,0.0f,image.getWidth()*scale,image.getHeight()*scale));
        button.setClickListener(topMenuListener);
        topLayer.addActor(button);
        
        //close button on the right edge
        image = cache.get("combtn_closenonf", ImageResource.class);
        region = new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight());
        float closeWidth = image.getWidth()*scale;
        float closeHeight = image.getHeight()*scale;
        // closeX keeps 10*scale between the button and the screen's right edge.
        float closeX = screenWidth - image.getWidth()*scale - 10.0f*scale;
        button = new ImageActor(topLayer,region,Scaling.stretch,"btnclose",new Rectangle(closeX,0.0f,closeWidth,closeHeight));
        button.setClickListener(new CloseButtonListener(this));
        topLayer.addActor(button);
	}

	@Override
	public void onTouchUp( int x, int y )
	{
	}
	
	/**
	 * Fills the bottom panel for a tile and picks its button set by state: 4, 2, 5, 3 and 9 use
	 * updateButtonsForTileB, 6 uses updateButtonsForTileAlt, 7 and 8 use updateButtonsForTile with
	 * the leader's name, and 1 uses showCityButtons. Any other state leaves the name label and the
	 * buttons as they were. The labels are looked up by the names buildBottomMenu gave them.
	 */
	protected void showTileInfo( UnionInfo city )
	{
        if ( bottomMenuLayer != null && city != null )
        {	        
        	StringTable combined = ConfigManager.getInstance().getStringTable(false);
        
            LabelActor label = (LabelActor)bottomMenuLayer.findActor("txtcrdvalue");
            label.setText("(" + Integer.toString((int)city.storage.x) + "," + Integer.toString((int)city.storage.y) + ")");
            
            label = (LabelActor)bottomMenuLayer.findActor("txtnamedesc");
            if ( city.state == 4 )
            {	
        		label.setText(combined.get("cropland"));
        		updateButtonsForTileB(city);
            }
        	else if ( city.state == 2 )
            {	
        		label.setText(combined.get("forest"));
            	updateButtonsForTileB(city);
            }
        	else if ( city.state == 5 )
            {	
        		label.setText(combined.get("ironmine"));
        		updateButtonsForTileB(city);
            }
            else if ( city.state == 3 )
            {	
        		label.setText(combined.get("stonemine"));
        		updateButtonsForTileB(city);
            }
            else if ( city.state == 9 )
            {	
        		label.setText(combined.get("lakes"));
        		updateButtonsForTileB(city);
            }
            else if ( city.state == 6 )
            {	
        		label.setText(combined.get("mountainfort"));
        		updateButtonsForTileAlt(city);
            }
            else if ( city.state == 7 )
            {	
        		label.setText(city.leaderName);
        		updateButtonsForTile(city);
            }
        	else if ( city.state == 8 )
            {	
        		label.setText(city.leaderName);
        		updateButtonsForTile(city);
            }
        	else if ( city.state == 1 )
            {	
        		label.setText(combined.get("space"));
        		showCityButtons();
            }
            
            label = (LabelActor)bottomMenuLayer.findActor("txtforcedesc");
        	// A createTime of 0 shows the "nothing" string instead of the description, and the
        	// union label treats an endTime of 0 the same way.
        	if ( city.createTime != 0 )
        		label.setText(city.description);
        	else
        		label.setText(combined.get("nothing"));
            
            label = (LabelActor)bottomMenuLayer.findActor("txtuniondesc");
        	if ( city.endTime != 0 )
        		label.setText(city.unionName);
        	else
        		label.setText(combined.get("nothing"));
            
            label = (LabelActor)bottomMenuLayer.findActor("txtlevelvalue");
            label.setText(Integer.toString(city.level));
            
            //travel time, 30 seconds per tile of distance
            label = (LabelActor)bottomMenuLayer.findActor("txtdisvalue");
            // If CityMarker.distance returns 5 for the two points, the label shows
            // TimeFormatter.format(150).
            label.setText(TimeFormatter.format((long)(CityMarker.distance(viewOrigin.x,viewOrigin.y,city.storage.x,city.storage.y)*30.0f)));
        }
	}
	
	/**
	 * Creates the bottom panel centred at the bottom of the screen: a background, five buttons
	 * that start disabled and share one BottomMenuListener, and six caption and value label pairs
	 * whose values showTileInfo fills by name. Until a tile is selected the value labels hold a
	 * single space.
	 */
	protected void buildBottomMenu()
	{				
		StringTable strings = ConfigManager.getInstance().getStringTable(false);
		
        int screenWidth = ActivityHolder.screen.getWidth();
        int screenHeight = ActivityHolder.screen.getHeight();
        
        float scale = ChatState.uiScale;
        if ( scale > 1.0f )
        	scale = 1.0f;
        
        // Saved for layoutBottomButtons, which must size buttons with the same scale.
        zoomScale = scale;
    	
    	bottomMenuLayer = new Stage("bottommenu",new Rectangle(0.0f,0.0f,screenWidth,screenHeight));
		BottomMenuListener bottomMenuListener = new BottomMenuListener(this);
    	
        ResourceLoader cache = ImageRegistry.getInstance().getCache();
        
	    ImageResource menuBgImage = cache.get("w_btmenubg", ImageResource.class);
        TextureRegion menuBgRegion = new TextureRegion(menuBgImage, 0, 0, menuBgImage.getWidth(), menuBgImage.getHeight());
        
        float scaledMenuWidth = menuBgImage.getWidth()*scale;
        float scaledMenuHeight = menuBgImage.getHeight()*scale;

        float menuPosX = (screenWidth-scaledMenuWidth)/2.0f;
        float menuPosY = screenHeight-scaledMenuHeight;
        
        bottomMenuLayer.setBounds(menuPosX,menuPosY,scaledMenuWidth,scaledMenuHeight);
        
        ImageActor menuBgActor = new ImageActor(bottomMenuLayer,menuBgRegion,Scaling.stretch,"btmenubg",new Rectangle(menuPosX,menuPosY,scaledMenuWidth,scaledMenuHeight));
        bottomMenuLayer.addActor(menuBgActor);
        
        ImageResource buttonImage = cache.get("w_default_nf", ImageResource.class);
        TextureRegion buttonRegion = new TextureRegion(buttonImage, 0, 0, buttonImage.getWidth(), buttonImage.getHeight());
        
        float scaledButtonWidth = buttonImage.getWidth()*scale;
        float scaledButtonHeight = buttonImage.getHeight()*scale;
        float buttonMargin = 5.0f*scale;
        // Example at scale 1 with a 600-pixel background and 100-pixel buttons: margins are 5, the
        // gap is (600 - 10 - 500)/4 = 22.5, and the buttons start at 5, 127.5, 250, 372.5 and 495
        // past menuPosX, so the last ends 5 pixels before the background's right edge.
        float buttonGap = (scaledMenuWidth-2.0f*buttonMargin-5.0f*scaledButtonWidth)/4.0f;
        
        float buttonPosX = menuPosX+buttonMargin;
        // The buttons sit 5*scale above the bottom of the screen, inside the background, which is
        // flush with the screen bottom.
        float buttonPosY = screenHeight-scaledButtonHeight-5.0f*scale;

        //create the 5 buttons, disabled until a tile is selected
        ImageActor button;        

        button = new ImageActor(bottomMenuLayer,buttonRegion,Scaling.stretch,"button1",new Rectangle(buttonPosX,buttonPosY,scaledButtonWidth,scaledButtonHeight));
        button.setClickListener(bottomMenuListener);
    	button.setEnabled(false);
        bottomMenuLayer.addActor(button);
        
        buttonPosX += scaledButtonWidth + buttonGap;
        
        button = new ImageActor(bottomMenuLayer,buttonRegion,Scaling.stretch,"button2",new Rectangle(buttonPosX,buttonPosY,scaledButtonWidth,scaledButtonHeight));
        button.setClickListener(bottomMenuListener);
    	button.setEnabled(false);
        bottomMenuLayer.addActor(button);
        
        buttonPosX += scaledButtonWidth + buttonGap;
        
        button = new ImageActor(bottomMenuLayer,buttonRegion,Scaling.stretch,"button3",new Rectangle(buttonPosX,buttonPosY,scaledButtonWidth,scaledButtonHeight));
        button.setClickListener(bottomMenuListener);
    	button.setEnabled(false);
        bottomMenuLayer.addActor(button);
        
        buttonPosX += scaledButtonWidth + buttonGap;
        
        button = new ImageActor(bottomMenuLayer,buttonRegion,Scaling.stretch,"button4",new Rectangle(buttonPosX,buttonPosY,scaledButtonWidth,scaledButtonHeight));
        button.setClickListener(bottomMenuListener);
    	button.setEnabled(false);
        bottomMenuLayer.addActor(button);
        
        button = new ImageActor(bottomMenuLayer,buttonRegion,Scaling.stretch,"button5",new Rectangle(buttonPosX + scaledButtonWidth + buttonGap,buttonPosY,scaledButtonWidth,scaledButtonHeight));
        button.setClickListener(bottomMenuListener);
    	button.setEnabled(false);
        bottomMenuLayer.addActor(button);
        
        int fontSize = 16;
        
        // The font scales down with the UI, for example 16*0.75 = 12 with a 16-pixel line height;
        // at scale 1 it stays 16.
        if ( scale < 1.0f )
        	fontSize = (int)(16*scale);
        
        int lineHeight = fontSize+4;
        // rowHeight1 splits the height left above the buttons, after the two label lines, into
        // three equal gaps: above the first row, between the rows and below the second row.
        float rowHeight1 = (scaledMenuHeight-scaledButtonHeight-5.0f*scale-lineHeight*2)/3.0f;
        
        int spacedLabelWidth = (int)(50.0f*scale);
        int labelWidth = (int)(140.0f*scale);
    	
    	//two rows of caption and value labels in three columns
		float labelPosX = menuPosX + 0.11f*scaledMenuWidth;
		// Columns start at 11%, 42% and 67% of the scaled background width from its left edge, and
		// the second row is one line and one gap below the first.
		float labelPosY = menuPosY + rowHeight1;
		
       	LabelActor label = new LabelActor(bottomMenuLayer,"txtforce",strings.get("power")+" ",1,fontSize,-1,new Rectangle(labelPosX,labelPosY,spacedLabelWidth,lineHeight));	
        bottomMenuLayer.addActor(label);
        
		// Each value label starts right after its caption, whose width is 50*scale; value labels
		// get 140*scale.
		labelPosX += label.getWidth();
                
       	label = new LabelActor(bottomMenuLayer,"txtforcedesc"," ",1,fontSize,-1,new Rectangle(labelPosX,labelPosY,labelWidth,lineHeight));	
        bottomMenuLayer.addActor(label);
        
		labelPosX = menuPosX + 0.11f*scaledMenuWidth;
		labelPosY = menuPosY + rowHeight1 + lineHeight + rowHeight1;
		
       	label = new LabelActor(bottomMenuLayer,"txtunion",strings.get("alliance")+" ",1,fontSize,-1,new Rectangle(labelPosX,labelPosY,spacedLabelWidth,lineHeight));	
        bottomMenuLayer.addActor(label);
        
		labelPosX += label.getWidth();
                
       	label = new LabelActor(bottomMenuLayer,"txtuniondesc"," ",1,fontSize,-1,new Rectangle(labelPosX,labelPosY,labelWidth,lineHeight));	
        bottomMenuLayer.addActor(label);
		
		labelPosX = menuPosX + 0.42f*scaledMenuWidth;
		labelPosY = menuPosY + rowHeight1;
		
       	label = new LabelActor(bottomMenuLayer,"txtlevel",strings.get("level")+" ",1,fontSize,-1,new Rectangle(labelPosX,labelPosY,spacedLabelWidth,lineHeight));	
        bottomMenuLayer.addActor(label);
        
		labelPosX += label.getWidth();
                
       	label = new LabelActor(bottomMenuLayer,"txtlevelvalue"," ",1,fontSize,-1,new Rectangle(labelPosX,labelPosY,labelWidth,lineHeight));	
        bottomMenuLayer.addActor(label);
        
  		labelPosX = menuPosX + 0.42f*scaledMenuWidth;
		labelPosY = menuPosY + rowHeight1 + lineHeight + rowHeight1;
		
       	label = new LabelActor(bottomMenuLayer,"txtcrd",strings.get("coord")+" ",1,fontSize,-1,new Rectangle(labelPosX,labelPosY,spacedLabelWidth,lineHeight));	
        bottomMenuLayer.addActor(label);
        
		labelPosX += label.getWidth();
                
       	label = new LabelActor(bottomMenuLayer,"txtcrdvalue"," ",1,fontSize,-1,new Rectangle(labelPosX,labelPosY,labelWidth,lineHeight));	
        bottomMenuLayer.addActor(label);

		labelPosX = menuPosX + 0.67f*scaledMenuWidth;
		labelPosY = menuPosY + rowHeight1;
		
       	label = new LabelActor(bottomMenuLayer,"txtname",strings.get("name")+" ",1,fontSize,-1,new Rectangle(labelPosX,labelPosY,spacedLabelWidth,lineHeight));	
        bottomMenuLayer.addActor(label);
        
		labelPosX += label.getWidth();
                
       	label = new LabelActor(bottomMenuLayer,"txtnamedesc"," ",1,fontSize,-1,new Rectangle(labelPosX,labelPosY,labelWidth,lineHeight));	
        bottomMenuLayer.addActor(label);
		
		labelPosX = menuPosX + 0.67f*scaledMenuWidth;
		labelPosY = rowHeight1 + (menuPosY + rowHeight1 + lineHeight);
		
       	label = new LabelActor(bottomMenuLayer,"txtdis",strings.get("distance")+" ",1,fontSize,-1,new Rectangle(labelPosX,labelPosY,spacedLabelWidth,lineHeight));	
        bottomMenuLayer.addActor(label);
        
		labelPosX += label.getWidth();
                
       	label = new LabelActor(bottomMenuLayer,"txtdisvalue"," ",1,fontSize,-1,new Rectangle(labelPosX,labelPosY,labelWidth,lineHeight));	
        bottomMenuLayer.addActor(label);	
	}
	
	protected void buildBorder()
	{
        int screenWidth = ActivityHolder.screen.getWidth();
        int screenHeight = ActivityHolder.screen.getHeight();
		
		borderLayer = new Stage("border",new Rectangle(0.0f,0.0f,screenWidth,screenHeight));
		
        ImageResource borderImage = ImageRegistry.getInstance().getCache().get("w_border", ImageResource.class);
        TextureRegion borderRegion = new TextureRegion(borderImage,0,0,borderImage.getWidth(),borderImage.getHeight());
		
        // Covers the whole screen with the w_border image; it is rebuilt on each enter like the
        // other stages.
        ImageActor borderActor = new ImageActor(borderLayer,borderRegion,new Rectangle(0.0f,0.0f,screenWidth,screenHeight));

        borderLayer.addActor(borderActor);
	}

	//selects the tile at the map center and shows its info
	protected void refreshSelection()
    {
        // Looks up the data for mapCenter. If none has arrived yet, nothing is selected and the
        // panel keeps its old content.
        selectedTile = tileData.get(Integer.toString((int)mapCenter.x)+","+Integer.toString((int)mapCenter.y));
        
        if ( selectedTile != null )
        {		        	
			CityMarker coords = selectedTile.storage;
						
			ImageActor tileActor = (ImageActor)worldLayer.findActor(Integer.toString((int)coords.x)+","+Integer.toString((int)coords.y));
			
			if ( tileActor != null )
			{	
				ImageActor select = (ImageActor)worldLayer.findActor("mapselected");
				
				// An existing marker is removed, moved and added again at the end of the actor
				// list; a new marker is tile-sized and created hidden.
				if ( select != null )
				{
					worldLayer.removeActor(select);
					select.setX(tileActor.getX());
					select.setY(tileActor.getY());
				}
				else
				{	
			        ImageResource image = ImageRegistry.getInstance().getCache().get("w_mapselected", ImageResource.class);
			        TextureRegion region = new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight());
							
		            Rectangle position = new Rectangle(tileActor.getX(), tileActor.getY(), tileWidth, tileHeight);
			        select = new ImageActor(worldLayer,region,Scaling.stretch,"mapselected",position);
                    select.setVisible(false);
				}
				
				worldLayer.addActor(select);
                
                // The panel is only updated when the tile actor for the selection exists.
                showTileInfo(selectedTile);
			}
        }
    }

	//applies the downloaded tile data to the visible tiles
	protected void refreshVisibleTiles()
	{
        // Starts from the tile at the layer's current corner, so after a drag the pass covers what
        // is now on screen rather than the grid centerOn built.
        ImageActor tile = findTileAt(worldLayer.getX(),worldLayer.getY());

        if ( tile != null )
        {
            float sx = worldLayer.getWidth();
            float sy = worldLayer.getHeight();
            float ox = tile.getX();
            float oy = tile.getY();
            float oz = tile.getWidth();
            
            // The counts run from the seed tile to the layer's far edges, plus one extra column
            // and row. Example: an 800 by 480 layer with the seed at (0,0) and 128-pixel tiles
            // gives ceil(672/128)+1 = 7 columns and ceil(352/128)+1 = 4 rows, matching the grid
            // centerOn builds for that screen.
            int or = (int)Math.ceil((double)(sy-oy-tile.getHeight())/tileHeight);
            int oc = (int)Math.ceil((double)(sx-ox-oz)/tileWidth) + 1;
            or++;
            
	        CityMarker coords = parseCoords( tile.getName() );

            int x = (int)coords.x;
            
	    	ResourceLoader cache = ImageRegistry.getInstance().getCache();
            
            for ( int i = 0; i < oc; i++ )
            {
            	int crdy = (int)coords.y;
            	
            	for ( int j = 0; j < or; j++ )
        		{
            		String key = Integer.toString(x)+","+Integer.toString(crdy);

            		ImageActor actor = (ImageActor)worldLayer.findActor(key);
	        		
	        		UnionInfo city = tileData.get(key);
	        		
	            	// A coordinate needs both downloaded data and an actor; if either is missing
	            	// it is skipped, overlays included.
	            	if ( city != null && actor != null )
	            	{
	            		if ( city.state == 4 )
	            		{
	                        ImageResource image = cache.get("w_farmland", ImageResource.class);
	    	    	    	actor.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	            		}
			            else if ( city.state == 2 )
	            		{
			            	ImageResource image = cache.get("w_forest", ImageResource.class);
	    	    	    	actor.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	            		}
			            else if ( city.state == 5 )
	            		{
			            	ImageResource image = cache.get("w_ironmine", ImageResource.class);
	    	    	    	actor.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	            		}
			            else if ( city.state == 3 )
	            		{
			            	ImageResource image = cache.get("w_mineral", ImageResource.class);
	    	    	    	actor.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	            		}
			            else if ( city.state == 9 )
	            		{
			            	ImageResource image = cache.get("w_lakes", ImageResource.class);
	    	    	    	actor.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	            		}
			            else if ( city.state == 6 )
	            		{
			            	ImageResource image = cache.get("w_mountainfort", ImageResource.class);
	    	    	    	actor.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	            		}
			            else if ( city.state == 7 )	//main city
			            {
			                // The main city image is w_maincity followed by
			                // PlayerInfo.getCityLevel(memberCount); the state-1 check below
			                // compares against the suffixes 1 to 8.
			                ImageResource image = cache.get("w_maincity"+PlayerInfo.getCityLevel(city.memberCount), ImageResource.class);
	    	    	    	actor.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	            		}
			            else if ( city.state == 8 )	//sub city
	            		{
			            	ImageResource image = cache.get("w_subcity", ImageResource.class);
	    	    	    	actor.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	            		}
			            else if ( city.state == 1 )	//open space
	            		{
			        		// A tile in state 1 only gets a new image when its current texture is
			        		// one of the city images, so repeated refreshes do not reshuffle the
			        		// random images of open ground.
			        		TextureRegion region = actor.getRegion();
			        		
			        		if ( region != null )
			        		{
			        			ImageResource img = region.getTexture();
			        			
			        			//a city that no longer exists gets a random open space image
			                	if ( img != null &&
			                		 ( img.equals(cache.get("w_maincity1", ImageResource.class)) ||
			                		   img.equals(cache.get("w_maincity2", ImageResource.class)) ||
			                		   img.equals(cache.get("w_maincity3", ImageResource.class)) ||
			                		   img.equals(cache.get("w_maincity4", ImageResource.class)) ||
			                		   img.equals(cache.get("w_maincity5", ImageResource.class)) ||
			                		   img.equals(cache.get("w_maincity6", ImageResource.class)) ||
			                		   img.equals(cache.get("w_maincity7", ImageResource.class)) ||
			                		   img.equals(cache.get("w_maincity8", ImageResource.class)) ||
			                		   img.equals(cache.get("w_subcity", ImageResource.class)) ) )
			                	{
				        			ImageResource openImage;
				        			
			            	        int rndVal = ((int)(Math.random()*100)%4+1);
			            	        
				                    if ( 4 == rndVal )
				                    	openImage = cache.get("w_openspace1", ImageResource.class);
				                    else if ( 3 == rndVal )
				                    	openImage = cache.get("w_openspace2", ImageResource.class);
				                    else if ( 2 == rndVal )
				                    	openImage = cache.get("w_openspace3", ImageResource.class);
				                    else
				                    	openImage = cache.get("w_openspace4", ImageResource.class);
				                	
	    	    	    	    	actor.setRegion(new TextureRegion(openImage, 0, 0, openImage.getWidth(), openImage.getHeight()));
				                }
			        		}
	            		}
				    
				        // Overlays and level text are refreshed for every tile with data, whatever
				        // its state.
				        updateOwnerFlags(city);	
				    }
	            	
	        		crdy++;
	        	}
            	
        		x++;
        	}
            
            // Selection runs after all tiles are updated, so the marker lands on the tile's final
            // position and the panel shows the new data.
            refreshSelection();
        }
	}

	/**
	 * Button set for state 1: three enabled buttons with icon ids 100, 101 and 103 and two
	 * disabled ones, then recentred.
	 */
	protected void showCityButtons()
	{
		if ( bottomMenuLayer != null )
		{
	        ResourceLoader cache = ImageRegistry.getInstance().getCache();

	        ImageActor button = (ImageActor)bottomMenuLayer.findActor("button1");
	        
	        if ( button != null )
	        {
	        	button.setEnabled(true);
	        	button.setIconId(100);
		        ImageResource image = cache.get("w_create_nf", ImageResource.class);
	        	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        }        

	        button = (ImageActor)bottomMenuLayer.findActor("button2");
	        
	        if ( button != null )
	        {
	        	button.setEnabled(true);
	        	button.setIconId(101);
		        ImageResource image = cache.get("w_move_nf", ImageResource.class);
	        	button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        }        
	        
	        button = (ImageActor)bottomMenuLayer.findActor("button3");
	        
	        if ( button != null )
	        {
	    		button.setEnabled(true);
	        	button.setIconId(103);
		        ImageResource image = cache.get("w_collect_nf", ImageResource.class);
	            button.setRegion(new TextureRegion(image, 0, 0, image.getWidth(), image.getHeight()));
	        }
	        
	        button = (ImageActor)bottomMenuLayer.findActor("button4");
	        
	        if ( button != null )
	        {
	        	button.setEnabled(false);
	        	button.setIconId(0);
	        }
	        
	        button = (ImageActor)bottomMenuLayer.findActor("button5");
	        
	        if ( button != null )
	        {
	        	button.setEnabled(false);
	        	button.setIconId(0);
	        }
	        
	        layoutBottomButtons();
		}
	}
    
    //centers the enabled buttons on the menu background
    protected void layoutBottomButtons()
    {
    	// Every one of these names must exist in bottomMenuLayer, because each lookup is cast and
    	// used with no null check; buildBottomMenu creates all five.
    	String[] buttonNames = {"button1", "button2", "button3", "button4", "button5"};
    	
    	int activeButtons = 0;
    	
    	for ( int i = 0; i < buttonNames.length; i++ )
    	{
    		if ( ((ImageActor)bottomMenuLayer.findActor(buttonNames[i])).isEnabled() )
    			activeButtons++;
    	}
    	
    	int screenWidth = ActivityHolder.screen.getWidth();
    	
        ResourceLoader cache = ImageRegistry.getInstance().getCache();
        
	    float menuWidth = cache.get("w_btmenubg", ImageResource.class).getWidth();
	    float scaledMenuWidth = zoomScale*menuWidth;
	    float buttonWidth = cache.get("w_default_nf", ImageResource.class).getWidth();
	    float scaledButtonWidth = zoomScale*buttonWidth;
	    // Example at scale 1 with a 600-pixel background, 100-pixel buttons and three enabled: the
	    // gap is 22.5, contentWidth is 600 - 300 = 300, and after the decrement two gaps are
	    // subtracted, so the first button goes to (300 - 45)/2 = 127.5 past the background's left
	    // edge and the others to 250 and 372.5, leaving 127.5 on each side.
	    float buttonGap = (scaledMenuWidth - zoomScale*5.0f*2.0f - scaledButtonWidth*5.0f)/4.0f;
	    float contentWidth = scaledMenuWidth - activeButtons*scaledButtonWidth;
	    // From here activeButtons counts gaps, one fewer than buttons.
	    activeButtons--;
    	
    	float buttonPosX = (contentWidth - activeButtons*buttonGap)/2.0f + (screenWidth - scaledMenuWidth)/2.0f;
        
    	for ( int i = 0; i < buttonNames.length; i++ )
    	{
    		ImageActor btn = (ImageActor)bottomMenuLayer.findActor(buttonNames[i]);
    		
    		if ( btn.isEnabled() )
    		{
    			// The first name in the list is never shifted, so the start position goes to
    			// button1; every button set built in this class enables button1.
    			if ( i != 0 )
    				buttonPosX = buttonPosX + buttonGap + scaledButtonWidth;

    			// Disabled buttons keep their old x.
    			btn.setX(buttonPosX);
    		}
    	}
    }

	/**
	 * Posts message type 3 and then type 11 with the "sendfail" string; returning true makes
	 * handleMessage report the message handled.
	 */
	protected boolean showSendFailed()
    {
		MainActivity mainActivity = (MainActivity)ActivityHolder.activity;
		
		mainActivity.postMessage(3, 0, 0, null, null);
		mainActivity.postMessage(11, 0, 0, ConfigManager.getInstance().getStringTable(false).get("sendfail"), null);
        
        return true;
    }

	/**
	 * Posts message type 3 and then type 4, the type showError uses, with the "nettimeout" string.
	 */
	protected boolean showNetTimeout()
	{
		MainActivity mainActivity = (MainActivity)ActivityHolder.activity;
		
		mainActivity.postMessage(3, 0, 0, null, null);
		mainActivity.postMessage(4, 0, 0, ConfigManager.getInstance().getStringTable(false).get("nettimeout"), null);
		
		return true;
	}
	
	@Override
	public void onShow() 
	{
	}

	@Override
	public void onHide()
	{
	}
	
	@Override
	public void onActive() 
	{
	}
	
	@Override
	public void onInactive() 
	{
	}
	
	/**
	 * Marks the screen paused before clearing the queue, so a run() posted earlier returns without
	 * acting. It then posts message type 3, unloads the map images and switches the music to
	 * R.raw.bgmusic.
	 */
	@Override
	public void onDestroy() 
	{
		paused = true;
			
		this.messageQueue.clear();
		
        ((MainActivity)ActivityHolder.activity).postMessage(3, 0, 0, null, null);
        
        ImageRegistry.getInstance().unloadWorldMapSprites();
        
        SoundManager.getInstance().replayMusic(R.raw.bgmusic, true);
	}

	@Override
	public void run()
	{
		// A posted run() can still arrive after onDestroy; this check makes it do nothing.
		if ( paused )
            return;
		
		synchronized ( messageQueue )
		{
			// Handles each queued code in index order under the queue lock: 9 reapplies tile data,
			// 171 leaves the screen when exitRequested is set, 181 resyncs, 186 recentres on
			// cameraPos inside the bounds, and 213 requests the grid's missing tiles. Other codes
			// are ignored.
			for ( int i = 0; i < messageQueue.size; i++ )
			{
				int eventType = messageQueue.get(i);
				
				if ( 9 == eventType )
				{
					refreshVisibleTiles();
				}
				else if ( 171 == eventType )
				{
					if ( exitRequested )
					{
						//remove ourself and return to the previous screen
						MessageSender.removeListener(this);
						
						((ScreenRouter)ActivityHolder.activity.getScreenRouter()).finishScreen();
					}
				}
				else if ( 181 == eventType )
				{
					sendWorldSync();
				}
				else if ( 186 == eventType )
				{
					// The coordinates are compared as ints, so a fractional camera position still
					// counts by its whole part; targets outside the bounds are dropped with no
					// message.
					if ( (int)cameraPos.x >= (int)minBound.x &&
						 (int)cameraPos.y >= (int)minBound.y &&
						 (int)cameraPos.x <= (int)maxBound.x &&
						 (int)cameraPos.y <= (int)maxBound.y )
					{
						centerOn(cameraPos);
						
						// Clearing after centerOn drops any selection centerOn just made, so the
						// following request leaves that tile out.
						selectedTile = null;
						
						refreshTiles(gridOrigin.x,gridOrigin.y,visibleColumns,visibleRows);
					}
				}
				else if ( 213 == eventType )
				{
					Log.e("rowan", "GMEVENT.UPDATEEVENT.EVENT_UPDATE_WORLDMAP_TILE");
					refreshTiles(gridOrigin.x,gridOrigin.y,visibleColumns,visibleRows);
				}
			}
			
			// Every code still in the queue is removed here, handled or not, so nothing waits for
			// a later run().
			messageQueue.clear();
		}
	}
	
	//requests the tiles of the grid that is currently on screen
	protected void restoreViewport()
	{
        // Re-derives the grid after a drag from the tile at the layer's corner. The seed
        // coordinate becomes gridOrigin and the counts become visibleColumns and visibleRows;
        // these are set before refreshTiles because its loops run over those fields.
        ImageActor tile = findTileAt(worldLayer.getX(), worldLayer.getY());

        if ( tile != null )
        {
            float sx = worldLayer.getWidth();
            float sy = worldLayer.getHeight();
            float ox = tile.getX();
            float oy = tile.getY();
            float oz = tile.getWidth();
            
            // Same counts as in refreshVisibleTiles, for example 7 columns by 4 rows for an 800 by
            // 480 layer with 128-pixel tiles and the seed at (0,0).
            int or = (int)Math.ceil((double)(sy-oy-tile.getHeight())/tileHeight);
            int oc = (int)Math.ceil((double)(sx-ox-oz)/tileWidth) + 1;
            or++;

	        CityMarker seedPos = parseCoords( tile.getName() );
            
            int x = (int)seedPos.x;
            int y = (int)seedPos.y;
            
            gridOrigin.x = x;
            gridOrigin.y = y;
            
            visibleColumns = oc;
            visibleRows = or;
            
            refreshTiles((float)x,(float)y,oc,or);
        }
	}
	
	/**
	 * Requests the grid's missing tiles, then sends a sync packet of type SYNC_STH seeded with the
	 * current city's id, with full sync, reply, compression, broadcast and valid all set to true,
	 * under code 82.
	 */
	protected void sendWorldSync() 
	{
		//start download of tile data for this section
		refreshTiles(gridOrigin.x,gridOrigin.y,visibleColumns,visibleRows);
		
		CityData cityData = GameManager.getInstance().getCityData();
		
		CitySyncInfoBuilder citySyncInfoBuilder = CitySyncInfo.newBuilder();
		
		MessageBuilder message = MessageBuilderFactory.newBuilder();
		message.setType(RequestType.SYNC_STH);
		
		citySyncInfoBuilder.setSeed(cityData.id);
		citySyncInfoBuilder.setMessage(message);
		citySyncInfoBuilder.setFullSync(true);
		citySyncInfoBuilder.setNeedReply(true);
		citySyncInfoBuilder.setCompressed(true);
		citySyncInfoBuilder.setBroadcast(true);
		citySyncInfoBuilder.setValid(true);
		// onRefreshResult and onWorldSyncResult both call this again on success, so each
		// successful reply of those two kinds triggers another tile request and another sync
		// packet.
		MessageSender.sendPacket(citySyncInfoBuilder.build(), 82);
	}
}
