/*
 * Runs a scrollable world map screen. The worldMap stage holds a grid of tile actors named
 * "column,row", with a top bar, a five-button bottom menu with an info panel, and a full-screen
 * border image around it. Tile data comes in as network replies through handleMessage and is
 * stored in tileMap under the same "x,y" keys; renderVisibleTiles paints it onto the grid and also
 * places flags, the selection marker and the info panel text. Most reply handlers push integer
 * events into eventQueue and post this Runnable through the activity, and run() then drains the
 * queue. onEnter builds the first view around center, so setCenter and any bound setters must come
 * before it.
 */
package com.evnomex.gameguider;

import app.ScreenRouter;
import app.graphics.TextureRegion;
import app.graphics.scene.ui.ImageActor;
import app.graphics.scene.ui.LabelActor;
import app.scene.Actor;
import app.util.TimeFormatter;
import common.ActivityHolder;
import engine.assets.ResourceLoader;
import engine.graphics.ImageResource;
import engine.math.MathUtils;
import engine.math.Rectangle;
import engine.utils.Scaling;

import app.GameEngine;
import app.graphics.scene.Stage;
import app.util.BuildQueue;
import app.util.ObjectMap;
import engine.math.CityMarker;

import android.os.Message;
import android.util.Log;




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

import java.util.ArrayList;
import java.util.List;

/**
 * Implements three roles: GameEngine for the frame, key and touch callbacks, MessageHandler for
 * network replies routed through handleMessage, and Runnable so that queued events are processed
 * in run() after addEvent and a post.
 */
public class WorldMapView implements GameEngine, MessageHandler, Runnable {
    /**
     * Assigned only at the end of onEnter, once every stage exists, and reset to null only by
     * event 200 in run(); it stays null until onEnter has finished.
     */
    public static WorldMapView instance = null;
    /**
     * Holds the tile grid. The first centerOn creates it and later calls clear it rather than
     * replace it, so every lookup by name for tiles, flags and the marker goes through this one
     * stage.
     */
    private Stage worldMap;
    /**
     * Built by buildTopMenu from onEnter and null before that, which is why update and the touch
     * handlers check it for null.
     */
    private Stage topMenu;
    /**
     * Built by buildBottomMenu. The menu methods, updateInfoPanel and renderVisibleTiles's home
     * check all read it, and it is null until onEnter creates it.
     */
    private Stage bottomMenu;
    /**
     * Holds only the stretched border image from buildBorder; no touch handler forwards input to
     * it.
     */
    private Stage borderMap;
    /**
     * Package-private, so other classes in this package can assign it. Here refreshSelection sets
     * it to the home tile, and recentering clears it; requestMissingTiles appends its position to
     * outgoing tile requests.
     */
    UnionInfo selectedTile;
    /**
     * Pixel size of one tile, taken from the w_openspace1 texture in centerOn. Every grid
     * computation divides by these values, so they are zero until centerOn has run.
     */
    private int tileWidth = 0;
    private int tileHeight = 0;
    /**
     * Grid size of the current view. centerOn sets them to cover the screen and sendViewRequest
     * replaces them after a drag; requestMissingTiles loops over these fields, not over its own
     * count arguments.
     */
    private int columnCount = 0;
    private int rowCount = 0;
    /**
     * Set by onDragMove once a move passes the 20-pixel threshold, and cleared by onTouchEvent
     * after the follow-up request, so a release with no drag sends nothing.
     */
    private boolean moved = false;
    /**
     * Inclusive grid limits of the map. Tiles outside them get no click listener and are never
     * requested. The defaults form a valid box, so onMapLoaded keeps them and takes the reply's
     * limits only when min is not below max on an axis.
     */
    private CityMarker minBound = new CityMarker(0.0F, 0.0F);
    private CityMarker maxBound = new CityMarker(999.0F, 999.0F);
    /**
     * Target of the last successful move response. For event 186, run() recenters on it only if it
     * lies inside the bounds.
     */
    private CityMarker pendingPoint = new CityMarker(0.0F, 0.0F);
    /**
     * Copy of the last target passed to centerOn.
     */
    CityMarker viewCenter = new CityMarker(0.0F, 0.0F);
    /**
     * Public list of extra positions. requestMissingTiles always requests these, even ones already
     * in tileMap, and then empties the list.
     */
    public ArrayList<CityMarker> pendingTiles = new ArrayList<>();
    /**
     * Tile data keyed by "x,y" with integer coordinates, the same format as the grid actor names,
     * so one key finds both the data and its actor. Entries are only added or replaced here, never
     * removed.
     */
    ObjectMap<String, UnionInfo> tileMap = new ObjectMap<>();
    /**
     * One listener instance is shared by every in-bounds tile that centerOn and addOpenSpaceTiles
     * create.
     */
    private CityDataLoadListener tileListener = new CityDataLoadListener(this);
    /**
     * Home grid position, set by setCenter. onEnter centers the first view on it, locateSpace
     * searches around it and updateInfoPanel measures distances from it.
     */
    CityMarker center = new CityMarker();
    /**
     * Grid coordinates of the top-left tile of the current view, after clamping to the bounds; the
     * tile requests start from here.
     */
    private CityMarker viewOrigin = new CityMarker();
    /**
     * Last position seen by onTouchMove for a newcomer; onDragMove measures its 20-pixel threshold
     * from this point.
     */
    private CityMarker touchDown = new CityMarker();
    /**
     * Pending event codes, guarded by the queue's own monitor both in addEvent and while run()
     * drains it.
     */
    private BuildQueue eventQueue = new BuildQueue();
    /**
     * The uiScale capped at 1 that buildBottomMenu used; layoutBottomButtons reuses it to get back
     * the same widths.
     */
    private float scale = 1.0F;
    /**
     * Chosen by renderVisibleTiles for a player who is not a newcomer. Once set it is never
     * cleared here: it overrides the selection in refreshSelection and ends locateSpace's search.
     */
    private CityMarker homePoint = null;
    /**
     * Set by onDestroy; run() then does nothing, and onTouchEvent no longer sends a view request.
     */
    private boolean stopped = false;

    // Finds the bottom menu button currently bound to the explore action (108).
    private ImageActor findExploreButton() {
        ImageActor button = null;
        // Checks button1 to button5 in order and stops at the first one with icon 108, which only
        // updateButtonsForField assigns. If no button has it, the loop ends holding button5, and
        // that button is returned anyway.
        for (int index = 1; index <= 5; index++) {
            String name = "button" + index;
            button = (ImageActor) bottomMenu.findActor(name);
            if (108 == button.getIconId()) {
                break;
            }
        }
        return button;
    }

    /**
     * Parses a "column,row" name or key into a CityMarker with base-10 integers; null text gives
     * null. Parts after the second comma are ignored, a name without a comma throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     * Example: "12,-3" gives x 12 and y -3.
     */
    protected CityMarker parsePoint(String text) {
        CityMarker point;
        if (text != null) {
            String[] parts = text.split(",");
            point = new CityMarker();
            point.x = Integer.valueOf(parts[0], 10).intValue();
            point.y = Integer.valueOf(parts[1], 10).intValue();
        } else {
            point = null;
        }
        return point;
    }

    /**
     * Turns a pixel position on worldMap into the tile under it. The first ImageActor whose name
     * contains a comma serves as the grid reference, because tile names are "column,row" while
     * flag, free-war and marker names have no comma. The offset from that reference, in whole
     * tiles, gives the key of the target. Returns null when worldMap does not exist, or when
     * neither the key nor hit() yields an ImageActor.
     */
    protected ImageActor findTileAt(float x, float y) {
        if (worldMap != null) {
            List<Actor> actors = worldMap.getActors();
            int index = 0;
            ImageActor reference;
            while (true) {
                if (index >= actors.size()) {
                    reference = null;
                    break;
                }
                Actor actor = actors.get(index);
                String name = actor.getName();
                if (actor instanceof ImageActor && name.contains(",")) {
                    reference = (ImageActor) actor;
                    break;
                }
                index++;
            }
            CityMarker referencePoint = parsePoint(reference.getName());
            int column = (int) referencePoint.x;
            int referenceRow = (int) referencePoint.y;
            float referenceX = reference.getX();
            float referenceY = reference.getY();
            float dx = x - referenceX;
            float dy = y - referenceY;
            float absDx = Math.abs(dx);
            float absDy = Math.abs(dy);
            // Example with 100×80 tiles and reference "10,20" at (0,0): the point (250,100) gives
            // columnSteps ceil(2.5) = 3 and rowSteps ceil(1.25) = 2. The first branch then picks
            // column 10+3-1 = 12 and row 20+2-1 = 21, which matches 250 lying in [200,300) and 100
            // lying in [80,160).
            int columnSteps = (int) Math.ceil((double) absDx / tileWidth);
            int rowSteps = (int) Math.ceil((double) absDy / tileHeight);
            int row;
            // On the positive side the reference tile itself covers the first step, hence the
            // minus one, and zero steps keep the reference index. A zero offset on both axes lands
            // in this branch.
            if (dx >= 0.0F && dy >= 0.0F) {
                row = rowSteps != 0 ? referenceRow + rowSteps - 1 : referenceRow;
                if (columnSteps != 0) {
                    column = column + columnSteps - 1;
                }
            } else if (dx >= 0.0F && dy <= 0.0F) {
                column = columnSteps != 0 ? column + columnSteps - 1 : column;
                row = referenceRow - rowSteps;
            } else if (dx <= 0.0F && dy >= 0.0F) {
                column -= columnSteps;
                row = rowSteps != 0 ? referenceRow + rowSteps - 1 : referenceRow;
            } else {
                column -= columnSteps;
                row = referenceRow - rowSteps;
            }
            // The computed key can miss a tile that was placed off the exact grid around the
            // reference. In that case worldMap.hit(x, y) is tried, and its result is returned only
            // when it is an ImageActor.
            ImageActor tile = (ImageActor) worldMap.findActor(column + "," + row);
            if (tile == null) {
                Actor hit = worldMap.hit(x, y);
                if (hit != null && hit instanceof ImageActor) {
                    return (ImageActor) hit;
                }
            }
            return tile;
        }
        return null;
    }

    public UnionInfo getSelectedTile() {
        return selectedTile != null ? selectedTile : null;
    }

    @Override
    public void update(float delta) {
        if (worldMap != null) {
            worldMap.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
        }
        if (topMenu != null) {
            topMenu.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
        }
        if (bottomMenu != null) {
            bottomMenu.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
        }
        if (borderMap != null) {
            borderMap.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
        }
    }

    /**
     * Builds one tile request list. It holds every in-bounds position of the view that is missing
     * from tileMap, then every entry of pendingTiles, then the selected tile's position. The
     * columns and rows arguments are not read, and each caller has columnCount and rowCount
     * matching the view beforehand. When nothing is missing and nothing is pending, no packet is
     * sent and event 9 is queued, so the view repaints from tileMap instead.
     */
    public void requestMissingTiles(float startX, float startY, int columns, int rows) {
        ArrayList<BuildItem> requests = new ArrayList<>();
        boolean allKnown = true;
        int x = (int) startX;
        for (int column = 0; column < columnCount; column++) {
            int y = (int) startY;
            for (int row = 0; row < rowCount; row++) {
                // Example: startX 10, startY 20, columnCount 3, rowCount 2 visits 10,20 10,21
                // 11,20 11,21 12,20 12,21. With minBound.x at 11, the two positions in column 10
                // are skipped.
                if (x >= minBound.x && x <= maxBound.x && y >= minBound.y && y <= maxBound.y) {
                    BuildItemBuilder builder = BuildItem.newBuilder();
                    builder.setX(x);
                    builder.setY(y);
                    String key = x + "," + y;
                    // y advances in both branches, so each inner pass moves exactly one row even
                    // for an out-of-bounds position and the keys stay aligned with the grid.
                    y++;
                    if (!tileMap.containsKey(key)) {
                        requests.add(builder.build());
                        allKnown = false;
                    }
                } else {
                    y++;
                }
            }
            x++;
        }
        // Pending positions are added whether or not tileMap already has them, and they force a
        // packet to be sent. The list is cleared right after, so each position is requested once.
        for (int index = 0; index < pendingTiles.size(); index++) {
            CityMarker point = pendingTiles.get(index);
            BuildItemBuilder builder = BuildItem.newBuilder();
            builder.setX((int) point.x);
            builder.setY((int) point.y);
            requests.add(builder.build());
            allKnown = false;
        }
        pendingTiles.clear();
        if (allKnown) {
            addEvent(9);
            ActivityHolder.activity.post(this);
        } else {
            // The selected tile joins only a packet that is being sent anyway, so it is refreshed
            // along with the missing tiles but never causes a request alone. Its position may also
            // appear earlier in the list.
            if (selectedTile != null) {
                BuildItemBuilder builder = BuildItem.newBuilder();
                builder.setX((int) selectedTile.storage.x);
                builder.setY((int) selectedTile.storage.y);
                requests.add(builder.build());
            }
            // After the send, message 2 is posted with the "netgetting" text; the reply, failure
            // and timeout handlers each post message 3.
            MessageSender.sendGetTiles(requests);
            ((MainActivity) ActivityHolder.activity).postMessage(2, 0, 0, ConfigManager.getInstance().getStringTable(false).get("netgetting"), null);
        }
    }

    /**
     * Adds a block of open-space tiles, columns wide and rows high, whose first tile sits at pixel
     * (x, y) and grid (column, row). It fills each column before moving right, and zero columns or
     * rows add nothing. Tiles outside the map bounds are still drawn, but only in-bounds tiles get
     * the click listener, so only those react to clicks.
     */
    protected void addOpenSpaceTiles(float x, float y, int column, int row, int columns, int rows) {
        if (worldMap != null) {
            ResourceLoader assets = ImageRegistry.getInstance().getCache();
            ImageResource texture1 = assets.get("w_openspace1", ImageResource.class);
            TextureRegion region1 = new TextureRegion(texture1, 0, 0, texture1.getWidth(), texture1.getHeight());
            ImageResource texture2 = assets.get("w_openspace2", ImageResource.class);
            TextureRegion region2 = new TextureRegion(texture2, 0, 0, texture2.getWidth(), texture2.getHeight());
            ImageResource texture3 = assets.get("w_openspace3", ImageResource.class);
            TextureRegion region3 = new TextureRegion(texture3, 0, 0, texture3.getWidth(), texture3.getHeight());
            ImageResource texture4 = assets.get("w_openspace4", ImageResource.class);
            TextureRegion region4 = new TextureRegion(texture4, 0, 0, texture4.getWidth(), texture4.getHeight());
            for (int i = 0; i < columns; i++) {
                int currentRow = row;
                float tileY = y;
                for (int j = 0; j < rows; j++) {
                    // 100 times Math.random() truncates to 0..99, and modulo 4 plus 1 gives a
                    // variant from 1 to 4 with 25 values each, picking one of the four open-space
                    // textures with equal weight.
                    int variant = (int) (100.0 * Math.random()) % 4 + 1;
                    ImageActor tile;
                    if (4 == variant) {
                        tile = new ImageActor(worldMap, region4, Scaling.stretch, column + "," + currentRow, new Rectangle(x, tileY, tileWidth, tileHeight));
                    } else if (3 == variant) {
                        tile = new ImageActor(worldMap, region3, Scaling.stretch, column + "," + currentRow, new Rectangle(x, tileY, tileWidth, tileHeight));
                    } else if (2 == variant) {
                        tile = new ImageActor(worldMap, region2, Scaling.stretch, column + "," + currentRow, new Rectangle(x, tileY, tileWidth, tileHeight));
                    } else {
                        tile = new ImageActor(worldMap, region1, Scaling.stretch, column + "," + currentRow, new Rectangle(x, tileY, tileWidth, tileHeight));
                    }
                    if (!(column < minBound.x) && !(column > maxBound.x) && !(currentRow < minBound.y) && !(currentRow > maxBound.y)) {
                        tile.setClickListener(tileListener);
                    }
                    worldMap.addActor(tile);
                    tileY += (float) tileHeight;
                    currentRow++;
                }
                // x and column are the parameters themselves, moved one tile right per column,
                // while tileY and currentRow restart from y and row for each new column.
                x += (float) tileWidth;
                column++;
            }
        }
    }

    /**
     * Adds an event code under the queue's lock; callers then post this Runnable so that run(),
     * which holds the same lock while draining, handles the code.
     */
    public void addEvent(int event) {
        synchronized (eventQueue) {
            eventQueue.add(event);
        }
    }

    /**
     * Only stores the position. It takes effect at the next centerOn, so it must be set before
     * onEnter for the first view.
     */
    public void setCenter(int x, int y) {
        center.set(x, y);
    }

    /**
     * Rebuilds the whole grid so it just covers the screen around target. The stage is cleared and
     * each cell gets a randomly textured open-space tile, with the first tile at pixel (0,0).
     * viewOrigin then records the top-left cell, and renderVisibleTiles repaints the cells already
     * known in tileMap. Clearing also removes flags and the selection marker, which
     * renderVisibleTiles builds again for known tiles.
     */
    public void centerOn(CityMarker target) {
        int screenWidth = ActivityHolder.screen.getWidth();
        int screenHeight = ActivityHolder.screen.getHeight();
        if (worldMap == null) {
            worldMap = new Stage("worldmap", new Rectangle(0.0F, 0.0F, screenWidth, screenHeight));
        }
        worldMap.clear();
        viewCenter.set(target);
        ResourceLoader assets = ImageRegistry.getInstance().getCache();
        ImageResource texture1 = assets.get("w_openspace1", ImageResource.class);
        TextureRegion region1 = new TextureRegion(texture1, 0, 0, texture1.getWidth(), texture1.getHeight());
        ImageResource texture2 = assets.get("w_openspace2", ImageResource.class);
        TextureRegion region2 = new TextureRegion(texture2, 0, 0, texture2.getWidth(), texture2.getHeight());
        ImageResource texture3 = assets.get("w_openspace3", ImageResource.class);
        TextureRegion region3 = new TextureRegion(texture3, 0, 0, texture3.getWidth(), texture3.getHeight());
        ImageResource texture4 = assets.get("w_openspace4", ImageResource.class);
        TextureRegion region4 = new TextureRegion(texture4, 0, 0, texture4.getWidth(), texture4.getHeight());
        tileWidth = texture1.getWidth();
        tileHeight = texture1.getHeight();
        // Example: an 800×480 screen with 100×80 tiles gives 8 columns and 6 rows, with halves of
        // 4 and 3, so target (50,50) starts at column 46 and row 47. The ceil rounds up, so a
        // partly visible last tile is still created.
        columnCount = (int) Math.ceil((double) screenWidth / tileWidth);
        rowCount = (int) Math.ceil((double) screenHeight / tileHeight);
        int halfColumns = columnCount / 2;
        int halfRows = rowCount / 2;
        int startColumn = (int) target.x - halfColumns;
        int startRow = (int) target.y - halfRows;
        // Clamping applies only while the bounds form a non-empty box. The max checks run last, so
        // they win when the view is wider than the map. With maxBound.x at 999 and 8 columns, a
        // start of 995 becomes 992, which makes 999 the last column.
        if (minBound.x < maxBound.x && minBound.y < maxBound.y) {
            if (startColumn < (int) minBound.x) {
                startColumn = (int) minBound.x;
            }
            if (startRow < (int) minBound.y) {
                startRow = (int) minBound.y;
            }
            if (columnCount + startColumn > maxBound.x) {
                startColumn = (int) maxBound.x - columnCount + 1;
            }
            if (rowCount + startRow > maxBound.y) {
                startRow = (int) maxBound.y - rowCount + 1;
            }
        }
        // Recorded after clamping, so the requests that follow cover the cells actually on screen.
        viewOrigin.set(startColumn, startRow);
        int column = startColumn;
        int tileX = 0;
        for (int i = 0; i < columnCount; i++) {
            int row = startRow;
            int tileY = 0;
            for (int j = 0; j < rowCount; j++) {
                int variant = (int) (100.0 * Math.random()) % 4 + 1;
                ImageActor tile;
                if (4 == variant) {
                    tile = new ImageActor(worldMap, region4, Scaling.stretch, column + "," + row, new Rectangle(tileX, tileY, tileWidth, tileHeight));
                } else if (3 == variant) {
                    tile = new ImageActor(worldMap, region3, Scaling.stretch, column + "," + row, new Rectangle(tileX, tileY, tileWidth, tileHeight));
                } else if (2 == variant) {
                    tile = new ImageActor(worldMap, region2, Scaling.stretch, column + "," + row, new Rectangle(tileX, tileY, tileWidth, tileHeight));
                } else {
                    tile = new ImageActor(worldMap, region1, Scaling.stretch, column + "," + row, new Rectangle(tileX, tileY, tileWidth, tileHeight));
                }
                // When the view reaches past the map, the tiles beyond the bounds are still shown
                // but get no click listener.
                if (!(column < minBound.x) && !(column > maxBound.x) && !(row < minBound.y) && !(row > maxBound.y)) {
                    tile.setClickListener(tileListener);
                }
                tileY += tileHeight;
                worldMap.addActor(tile);
                row++;
            }
            tileX += tileWidth;
            column++;
        }
        // Paints known data over the fresh random ground. On the first call from onEnter, tileMap
        // may still be empty; the event 9 queued by onMapLoaded repaints later.
        renderVisibleTiles();
    }

    /**
     * Rebuilds the markers of one known tile. Flag and free-war actors are named x+"flag"+y and
     * x+"freewar"+y with no comma, so findTileAt never takes them for grid tiles. Both old markers
     * are removed before new ones are built, and new ones start hidden. The flag follows this
     * priority: createTime equal to the player's playerId, a friend in the apply list, endTime
     * equal to a positive unionId, then any other nonzero createTime. A tile whose createTime is 0
     * gets no flag.
     */
    protected void updateFlags(UnionInfo tile) {
        ImageActor oldFlag = (ImageActor) worldMap.findActor((int) tile.storage.x + "flag" + (int) tile.storage.y);
        if (oldFlag != null) {
            worldMap.removeActor(oldFlag);
        }
        ImageActor oldFreeWar = (ImageActor) worldMap.findActor((int) tile.storage.x + "freewar" + (int) tile.storage.y);
        if (oldFreeWar != null) {
            worldMap.removeActor(oldFreeWar);
        }
        PlayerInfo player = GameManager.getInstance().getPlayerInfo();
        ResourceLoader assets = ImageRegistry.getInstance().getCache();
        ImageResource flagTexture = null;
        ImageActor tileButton = (ImageActor) worldMap.findActor((int) tile.storage.x + "," + (int) tile.storage.y);
        if (tile.createTime == player.playerId) {
            flagTexture = assets.get("w_mineflag", ImageResource.class);
        } else if (GameManager.getInstance().getApplyList().isFriend(tile.createTime)) {
            flagTexture = assets.get("w_friendflag", ImageResource.class);
        } else if (tile.endTime == player.unionId && player.unionId > 0L) {
            flagTexture = assets.get("w_unionflag", ImageResource.class);
        } else if (tile.createTime != 0L && tile.createTime != player.playerId) {
            flagTexture = assets.get("w_enemyflag", ImageResource.class);
        }
        if (tileButton != null) {
            if (flagTexture != null) {
                float flagWidth = flagTexture.getWidth();
                float flagHeight = flagTexture.getHeight();
                // Margins are 2.7% of the tile width and 3.3% of its height. A 100×80 tile gives
                // 2.7 and 2.64, so a 40×30 flag sits at x tileX+2.7 and y tileY+80-30-2.64 =
                // tileY+47.36.
                float marginX = tileButton.getWidth() * 0.027F;
                float marginY = tileButton.getHeight() * 0.033F;
                // Width and height are capped independently, so that flag plus margin stays one
                // pixel inside the tile: a 120-wide flag on a 100-wide tile becomes 100-2.7-1 =
                // 96.3 wide.
                float width = marginX + flagWidth > tileButton.getWidth() ? tileButton.getWidth() - marginX - 1.0F : flagWidth;
                if (marginY + flagHeight > tileButton.getHeight()) {
                    flagHeight = tileButton.getHeight() - marginY - 1.0F;
                }
                ImageActor flag = (ImageActor) worldMap.findActor((int) tile.storage.x + "flag" + (int) tile.storage.y);
                float flagX = tileButton.getX() + marginX;
                float flagY = tileButton.getY() + tileButton.getHeight() - flagHeight - marginY;
                if (flag != null) {
                    flag.setX(flagX);
                    flag.setY(flagY);
                } else {
                    TextureRegion region = new TextureRegion(flagTexture, 0, 0, flagTexture.getWidth(), flagTexture.getHeight());
                    ImageActor newFlag = new ImageActor(worldMap, region, Scaling.stretch, (int) tile.storage.x + "flag" + (int) tile.storage.y,
                            new Rectangle(flagX, flagY, width, flagHeight));
                    newFlag.setVisible(false);
                    worldMap.addActor(newFlag);
                }
                // Only tiles with open set get the free-war image, centered across the tile width
                // and using the flag's vertical margin. A texture wider than the tile shrinks to
                // the tile width minus one.
                if (tile.open) {
                    ImageResource freeWarTexture = assets.get("w_freewar", ImageResource.class);
                    float freeWarWidth = freeWarTexture.getWidth();
                    float freeWarHeight = freeWarTexture.getHeight();
                    ImageActor freeWar = (ImageActor) worldMap.findActor((int) tile.storage.x + "freewar" + (int) tile.storage.y);
                    if (freeWarWidth > tileButton.getWidth()) {
                        freeWarWidth = tileButton.getWidth() - 1.0F;
                    }
                    if (marginY + freeWarHeight > tileButton.getHeight()) {
                        freeWarHeight = tileButton.getHeight() - marginY - 1.0F;
                    }
                    float freeWarX = tileButton.getX() + (tileButton.getWidth() - freeWarWidth) / 2.0F;
                    float freeWarY = tileButton.getY() + tileButton.getHeight() - freeWarHeight - marginY;
                    if (freeWar != null) {
                        freeWar.setX(freeWarX);
                        freeWar.setY(freeWarY);
                    } else {
                        TextureRegion region = new TextureRegion(freeWarTexture, 0, 0, freeWarTexture.getWidth(), freeWarTexture.getHeight());
                        ImageActor newFreeWar = new ImageActor(worldMap, region, Scaling.stretch,
                                (int) tile.storage.x + "freewar" + (int) tile.storage.y, new Rectangle(freeWarX, freeWarY, freeWarWidth, freeWarHeight));
                        newFreeWar.setVisible(false);
                        worldMap.addActor(newFreeWar);
                    }
                }
            }
            // Tile text is set even when no flag is drawn. Every type except 1 shows the tile's
            // level with color -1 and font 14 when uiScale is below 1, otherwise 16; type 1 clears
            // the text. A key with no actor on the stage skips all of this.
            if (tile.state != 1) {
                tileButton.setMargin(tileButton.getWidth() * 0.9F, 10.0F, 10.0F, tileButton.getHeight() * 0.9F);
                tileButton.setColor(-1);
                if (ChatState.uiScale < 1.0F) {
                    tileButton.setFontSize(14);
                } else {
                    tileButton.setFontSize(16);
                }
                tileButton.setText(Integer.toString(tile.level));
            } else {
                tileButton.setText("");
            }
        }
    }

    /**
     * Order matters here. The grid is built around center first, and then the menus and the
     * border. onMapLoaded stores the reply only after bottomMenu exists, and it queues event 9, so
     * the repaint in run(), which reads bottomMenu for the home check and the info panel, finds it
     * in place. instance is set last, once the view is complete.
     */
    public void onEnter(CityInfoReply reply) {
        MessageSender.addListener(this);
        centerOn(center);
        buildTopMenu();
        buildBottomMenu();
        buildBorder();
        onMapLoaded(reply);
        ((MainActivity) ActivityHolder.activity).postMessage(65540, 0, 0, null, null);
        instance = this;
    }

    @Override
    public boolean onCharTyped(char character) {
        return false;
    }

    /**
     * For a newcomer, and only while event 9 is not pending, a press first lets onDragMove scroll
     * by the pointer delta, measured against the point stored by the last onTouchMove, and then
     * goes to worldMap; the menus never see presses. Returns false only when worldMap is missing
     * or ignores the press; every other case reports the press handled.
     */
    @Override
    public boolean onTouchDown(int x, int y, int pointer) {
        boolean handled = true;
        if (GameManager.getInstance().getPlayerInfo().newcomer && !eventQueue.contains(9)) {
            onDragMove(x, y, pointer);
            if (worldMap == null || !worldMap.touchDown(x, y, pointer)) {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * Records the position for onDragMove's distance check, then offers the move to the bottom
     * menu, the top menu and the map in that order, stopping at the first that consumes it.
     * Returns false only when none did. For players who are not newcomers, or while event 9 is
     * pending, the move is reported handled without being forwarded.
     */
    @Override
    public boolean onTouchMove(int x, int y, int pointer, int button) {
        boolean handled = true;
        if (GameManager.getInstance().getPlayerInfo().newcomer) {
            touchDown.set(x, y);
            if (!eventQueue.contains(9) && (bottomMenu == null || !bottomMenu.touchMove(x, y, pointer, button))
                    && (topMenu == null || !topMenu.touchMove(x, y, pointer, button))
                    && (worldMap == null || !worldMap.touchMove(x, y, pointer, button))) {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * Dispatches on message.what and arg1. arg2 is passed on as the result code and obj as the
     * reply, cast to the type each handler expects. Each branch that calls a handler returns its
     * true, and any unmatched combination returns false.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 61441:
                // A send failure is reported only for arg1 37 with a nonzero arg2; every other
                // failure falls through and returns false.
                if (37 == message.arg1 && message.arg2 != 0) {
                    return onSendFail();
                }
                break;
            case 61442:
                // Only arg1 values 37, 44, 18, 52, 84 and 88 are routed for this message kind.
                if (37 == message.arg1) {
                    return onMapDataReceived((CityInfoReply) message.obj, message.arg2);
                }
                if (44 == message.arg1) {
                    return onCommandResponse((ChatPacket) message.obj, message.arg2);
                }
                if (18 == message.arg1) {
                    return onViewportReceived((MoveResp) message.obj, message.arg2);
                }
                if (52 == message.arg1) {
                    return onReloadReceived((NetResponse) message.obj, message.arg2);
                }
                if (84 == message.arg1) {
                    return onRefreshReceived((NetResponse) message.obj, message.arg2);
                }
                if (88 == message.arg1) {
                    return onMoveResponse((PosCityResp) message.obj, message.arg2);
                }
                break;
            // A timeout is handled whatever arg1 holds.
            case 61446:
                return onTimeout();
            default:
                break;
        }
        return false;
    }

    /**
     * On a reply with code 0, each tile is stored under its "x,y" key and replaces older data for
     * the same position. On failure, the "mapupdatefail" text is posted as message 4. Event 9 is
     * queued in both cases, so the view repaints from whatever tileMap now holds.
     */
    protected boolean onMapDataReceived(CityInfoReply reply, int code) {
        MainActivity activity = (MainActivity) ActivityHolder.activity;
        activity.postMessage(3, 0, 0, null, null);
        if (reply != null && code == 0) {
            int count = reply.getTileCount();
            for (int index = 0; index < count; index++) {
                UnionInfo info = new UnionInfo();
                info.loadFromProto(reply.getTile(index));
                String key = (int) info.storage.x + "," + (int) info.storage.y;
                tileMap.put(key, info);
            }
        } else {
            activity.postMessage(4, 0, 0, ConfigManager.getInstance().getStringTable(false).get("mapupdatefail"), null);
        }
        addEvent(9);
        ActivityHolder.activity.post(this);
        return true;
    }

    /**
     * Does the same as onReloadReceived: a successful reply triggers sendFriendRequest, which
     * requests missing tiles and sends a city sync packet, while a failure only posts message 3.
     */
    protected boolean onRefreshReceived(NetResponse response, int code) {
        ((MainActivity) ActivityHolder.activity).postMessage(3, 0, 0, null, null);
        if (response != null && code == 0) {
            sendFriendRequest();
        }
        return true;
    }

    /**
     * On success, requests the tiles missing from the current view; viewOrigin, columnCount and
     * rowCount still describe that view because nothing changed them in between.
     */
    protected boolean onViewportReceived(MoveResp response, int code) {
        ((MainActivity) ActivityHolder.activity).postMessage(3, 0, 0, null, null);
        if (response != null && code == 0) {
            requestMissingTiles(viewOrigin.x, viewOrigin.y, columnCount, rowCount);
        }
        return true;
    }

    /**
     * Success queues event 171, which makes run() remove the listener and finish the screen; after
     * a failure the screen stays open and only message 3 is posted.
     */
    protected boolean onCommandResponse(ChatPacket response, int code) {
        ((MainActivity) ActivityHolder.activity).postMessage(3, 0, 0, null, null);
        if (response != null && code == 0) {
            addEvent(171);
            ActivityHolder.activity.post(this);
        }
        return true;
    }

    /**
     * Success stores the returned position and queues event 186, so run() recenters there if it is
     * within the bounds. This path posts no message 3 itself. Failure looks up the result code in
     * the error table and falls back to the "netdatafail" text when the table has no entry.
     */
    protected boolean onMoveResponse(PosCityResp response, int code) {
        if (response != null && code == 0) {
            BuildItem position = response.getPosition();
            setPendingPoint(position.getX(), position.getY());
            addEvent(186);
            ActivityHolder.activity.post(this);
        } else {
            MainActivity activity = (MainActivity) ActivityHolder.activity;
            activity.postMessage(3, 0, 0, null, null);
            ConfigEntry entry = ConfigManager.getInstance().getErrorTable(false).get(code);
            activity.postMessage(4, 0, 0, entry != null ? entry.value : ConfigManager.getInstance().getStringTable(false).get("netdatafail"), null);
        }
        return true;
    }

    /**
     * Creates a new topMenu on each call. It holds a background panel at 20·scale from the left,
     * search and favorite buttons centered inside that panel, and a close button at the right
     * edge. uiScale is capped at 1, so the bar is never larger than its textures. Search and
     * favorite share one BottomMenuClickListener instance, and close gets its own listener.
     */
    protected void buildTopMenu() {
        ConfigManager.getInstance().getStringTable(false);
        float screenWidth = ActivityHolder.screen.getWidth();
        float screenHeight = ActivityHolder.screen.getHeight();
        float uiScale = ChatState.uiScale;
        if (uiScale > 1.0F) {
            uiScale = 1.0F;
        }
        Rectangle layerBounds = new Rectangle(0.0F, 0.0F, screenWidth, screenHeight);
        topMenu = new Stage("toptheme", layerBounds);
        BottomMenuClickListener menuListener = new BottomMenuClickListener(this);
        ImageResource searchSizeTexture = ImageRegistry.getInstance().getCache().get("w_searchnonf", ImageResource.class);
        float searchSizeWidth = searchSizeTexture.getWidth() * uiScale;
        float searchSizeHeight = searchSizeTexture.getHeight() * uiScale;
        ResourceLoader assets = ImageRegistry.getInstance().getCache();
        ImageResource backgroundTexture = assets.get("w_lefttop_bg", ImageResource.class);
        TextureRegion backgroundRegion = new TextureRegion(backgroundTexture, 0, 0, backgroundTexture.getWidth(), backgroundTexture.getHeight());
        float backgroundHeight = backgroundTexture.getHeight() * uiScale;
        float backgroundWidth = backgroundTexture.getWidth() * uiScale;
        float backgroundX = 20.0F * uiScale;
        // The background is centered vertically on the search button's height, so a background
        // taller than the button ends up with a negative y.
        Rectangle backgroundBounds = new Rectangle(backgroundX, (searchSizeHeight - backgroundHeight) / 2.0F, backgroundWidth, backgroundHeight);
        ImageActor background = new ImageActor(topMenu, backgroundRegion, Scaling.stretch, "corrdbg", backgroundBounds);
        topMenu.addActor(background);
        // The centering assumes two buttons of the search width with a 10·scale gap. With scale 1,
        // a 200-wide background at x 20 and 60-wide buttons, search starts at 20+(200-120-10)/2 =
        // 55 and favorite at 125, leaving 35 on each side.
        float searchX = backgroundX + (backgroundWidth - 2.0F * searchSizeWidth - 10.0F * uiScale) / 2.0F;
        ImageResource searchTexture = assets.get("w_searchnonf", ImageResource.class);
        TextureRegion searchRegion = new TextureRegion(searchTexture, 0, 0, searchTexture.getWidth(), searchTexture.getHeight());
        float searchWidth = searchTexture.getWidth() * uiScale;
        float searchHeight = searchTexture.getHeight() * uiScale;
        Rectangle searchBounds = new Rectangle(searchX, 0.0F, searchWidth, searchHeight);
        ImageActor search = new ImageActor(topMenu, searchRegion, Scaling.stretch, "search", searchBounds);
        search.setClickListener(menuListener);
        topMenu.addActor(search);
        float favoriteX = search.getWidth() + searchX + 10.0F * uiScale;
        ImageResource favoriteTexture = assets.get("w_favorite_nf", ImageResource.class);
        TextureRegion favoriteRegion = new TextureRegion(favoriteTexture, 0, 0, favoriteTexture.getWidth(), favoriteTexture.getHeight());
        float favoriteWidth = favoriteTexture.getWidth() * uiScale;
        float favoriteHeight = favoriteTexture.getHeight() * uiScale;
        Rectangle favoriteBounds = new Rectangle(favoriteX, 0.0F, favoriteWidth, favoriteHeight);
        ImageActor favorite = new ImageActor(topMenu, favoriteRegion, Scaling.stretch, "favorite", favoriteBounds);
        favorite.setClickListener(menuListener);
        topMenu.addActor(favorite);
        ImageResource closeTexture = assets.get("combtn_closenonf", ImageResource.class);
        TextureRegion closeRegion = new TextureRegion(closeTexture, 0, 0, closeTexture.getWidth(), closeTexture.getHeight());
        float closeWidth = closeTexture.getWidth() * uiScale;
        float closeHeight = closeTexture.getHeight() * uiScale;
        // The close button is flush with the right screen edge, less a 10·scale margin;
        // getGuideRect step 28 looks it up by its "btnclose" name.
        float closeX = screenWidth - closeTexture.getWidth() * uiScale - 10.0F * uiScale;
        Rectangle closeBounds = new Rectangle(closeX, 0.0F, closeWidth, closeHeight);
        ImageActor close = new ImageActor(topMenu, closeRegion, Scaling.stretch, "btnclose", closeBounds);
        close.setClickListener(new TopCloseClickListener(this));
        topMenu.addActor(close);
    }

    /**
     * Stores one corner directly. onMapLoaded keeps bounds that form a valid box, so a value set
     * here before onEnter wins over the reply's limits unless it leaves the box empty.
     */
    public void setMinBound(int x, int y) {
        minBound.set(x, y);
    }

    // Fills in open-space tiles on the sides uncovered by the drag, then scrolls the map.
    protected void onDragMove(int x, int y, int pointer) {
        // The input system gives the deltas for this pointer. Below, at the low-side limits they
        // are cut down to the edge of the added tiles, and at the high-side limits they may be
        // raised to it.
        int deltaX = ActivityHolder.input.getDeltaX(pointer);
        int deltaY = ActivityHolder.input.getDeltaY(pointer);
        int distance = (int) CityMarker.distance(touchDown.x, touchDown.y, x, y);
        // Moves of 20 pixels or less from the point stored by onTouchMove are ignored, so no tiles
        // are added and the map does not move.
        if (worldMap != null && distance > 20) {
            float scrollX = worldMap.getScrollX();
            float scrollY = worldMap.getScrollY();
            worldMap.getViewportWidth();
            float viewHeight = worldMap.getViewportHeight();
            float layerWidth = worldMap.getWidth();
            float layerHeight = worldMap.getHeight();
            float layerX = worldMap.getX();
            float layerY = worldMap.getY();
            // These are the scroll values the move would produce. A positive value opens a band
            // toward lower column or row indices, which is filled before translating.
            int newScrollX = (int) (deltaX + scrollX);
            int newScrollY = (int) (deltaY + scrollY);
            moved = true;
            if (newScrollX > 0) {
                // Adds enough columns to cover newScrollX pixels and enough rows to cover the view
                // height, placed so they end just before the tile found at the current scroll
                // position.
                int columns = (int) Math.ceil((double) newScrollX / tileWidth);
                int rows = (int) Math.ceil((double) viewHeight / tileHeight);
                ImageActor tile = findTileAt(scrollX, scrollY);
                if (tile != null) {
                    CityMarker point = parsePoint(tile.getName());
                    int column = (int) point.x;
                    int row = (int) point.y;
                    float tileX = tile.getX();
                    float tileY = tile.getY();
                    float startX = tileX - tileWidth * columns;
                    int startColumn = column - columns;
                    // Clamping cuts the block to the columns between minBound.x and the reference,
                    // since columns - minBound.x + startColumn equals column - minBound.x.
                    // Reference column 3, minBound.x 0 and 5 requested columns give startColumn
                    // -2, so 3 columns from column 0 are added, and deltaX falls to the distance
                    // from layerX to their left edge when that is smaller.
                    if (startColumn < (int) minBound.x) {
                        columns = columns - (int) minBound.x + startColumn;
                        startColumn = (int) minBound.x;
                        startX = tile.getX() - tileWidth * columns;
                        deltaX = (int) (layerX - startX) < deltaX ? (int) (layerX - startX) : deltaX;
                    }
                    addOpenSpaceTiles(startX, tileY, startColumn, row, columns, rows);
                }
            }
            if (newScrollY > 0) {
                float currentScrollX = worldMap.getScrollX();
                float currentScrollY = worldMap.getScrollY();
                float visibleWidth = worldMap.getViewportWidth();
                int rows = (int) Math.ceil((double) newScrollY / tileHeight);
                int columns = (int) Math.ceil((double) visibleWidth / tileWidth);
                ImageActor tile = findTileAt(currentScrollX, currentScrollY);
                if (tile != null) {
                    CityMarker point = parsePoint(tile.getName());
                    int column = (int) point.x;
                    int row = (int) point.y;
                    float tileX = tile.getX();
                    float startY = tile.getY() - tileHeight * rows;
                    int startRow = row - rows;
                    // The top edge allows one row beyond minBound.y. Reference row 2, minBound.y 0
                    // and 5 requested rows give startRow -3, which is clamped to -1 with 3 rows
                    // covering -1, 0 and 1.
                    if (startRow < (int) minBound.y - 1) {
                        rows = rows - ((int) minBound.y - 1) + startRow;
                        startRow = (int) minBound.y - 1;
                        startY = tile.getY() - tileHeight * rows;
                        deltaY = (int) (layerY - startY) < deltaY ? (int) (layerY - startY) : deltaY;
                    }
                    addOpenSpaceTiles(tileX, startY, column, startRow, columns, rows);
                }
            }
            float viewWidth = worldMap.getViewportWidth();
            // rightGap is the layer width left beyond the right edge of the scrolled view; when it
            // is positive, columns are appended after the tile at the view's top-right corner.
            float rightGap = layerX + layerWidth - newScrollX - viewWidth;
            if (rightGap > 0.0F) {
                float currentScrollX = worldMap.getScrollX();
                float currentScrollY = worldMap.getScrollY();
                float currentViewHeight = worldMap.getViewportHeight();
                int columns = (int) Math.ceil((double) rightGap / tileWidth);
                int rows = (int) Math.ceil((double) currentViewHeight / tileHeight);
                ImageActor tile = findTileAt(viewWidth + currentScrollX, currentScrollY);
                if (tile != null) {
                    CityMarker point = parsePoint(tile.getName());
                    int column = (int) point.x;
                    int row = (int) point.y;
                    float tileX = tile.getX();
                    float tileY = tile.getY();
                    float startX = tileX + tile.getWidth();
                    int startColumn = column + 1;
                    // Past maxBound.x no columns are added, and deltaX becomes the larger of
                    // itself and the distance from startX to the layer's right edge.
                    if (startColumn > (int) maxBound.x) {
                        columns = 0;
                        startColumn = (int) maxBound.x;
                        deltaX = (int) (layerWidth + layerX - startX) < deltaX ? deltaX : (int) (layerX + layerWidth - startX);
                    }
                    addOpenSpaceTiles(startX, tileY, startColumn, row, columns, rows);
                }
            }
            float visibleHeight = worldMap.getViewportHeight();
            float bottomGap = layerY + layerHeight - newScrollY - visibleHeight;
            if (bottomGap > 0.0F) {
                float currentScrollX = worldMap.getScrollX();
                float currentScrollY = worldMap.getScrollY();
                float currentViewWidth = worldMap.getViewportWidth();
                int rows = (int) Math.ceil((double) bottomGap / tileHeight);
                int columns = (int) Math.ceil((double) currentViewWidth / tileWidth);
                ImageActor tile = findTileAt(currentScrollX, visibleHeight + currentScrollY);
                if (tile != null) {
                    CityMarker point = parsePoint(tile.getName());
                    int column = (int) point.x;
                    int row = (int) point.y;
                    float tileX = tile.getX();
                    float startY = tile.getY() + tile.getHeight();
                    int startRow = row + 1;
                    // The bottom edge allows two rows beyond maxBound.y. Past that no rows are
                    // added, and deltaY is raised to the distance from startY to the layer's
                    // bottom when that distance is at least deltaY.
                    if (startRow > (int) maxBound.y + 2) {
                        rows = 0;
                        startRow = (int) maxBound.y + 2;
                        float layerBottom = layerY + layerHeight;
                        if ((int) (layerBottom - startY) >= deltaY) {
                            deltaY = (int) (layerBottom - startY);
                        }
                    }
                    addOpenSpaceTiles(tileX, startY, column, startRow, columns, rows);
                }
            }
            // Translation comes last, after all four blocks have read the same scroll position,
            // and uses the possibly adjusted deltas.
            worldMap.translate(deltaX, deltaY);
        }
    }

    /**
     * Sets the five bottom buttons for a city tile (types 7 and 8) by the tile's relation to the
     * player, checked in the same order as updateFlags: own, friend, same union, other owner. Each
     * enabled button gets an icon id and a texture, and each disabled one gets icon 0. A tile
     * matching no branch leaves the buttons untouched, though layoutBottomButtons still runs.
     * Nothing happens until buildBottomMenu has created bottomMenu.
     */
    protected void updateButtonsForTile(UnionInfo tile) {
        if (bottomMenu != null) {
            ResourceLoader assets = ImageRegistry.getInstance().getCache();
            PlayerInfo player = GameManager.getInstance().getPlayerInfo();
            if (player.playerId == tile.createTime) {
                // The player's current city, whose CityData id equals the tile id, gets two
                // buttons; another own city gets all five.
                if (GameManager.getInstance().getCityData().id == tile.id) {
                    ImageActor button1 = (ImageActor) bottomMenu.findActor("button1");
                    if (button1 != null) {
                        button1.setEnabled(true);
                        button1.setIconId(109);
                        ImageResource texture = assets.get("w_lookup_nf", ImageResource.class);
                        button1.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                    }
                    ImageActor button2 = (ImageActor) bottomMenu.findActor("button2");
                    if (button2 != null) {
                        button2.setEnabled(true);
                        button2.setIconId(103);
                        ImageResource texture = assets.get("w_collect_nf", ImageResource.class);
                        button2.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                    }
                    ImageActor button3 = (ImageActor) bottomMenu.findActor("button3");
                    if (button3 != null) {
                        button3.setEnabled(false);
                        button3.setIconId(0);
                    }
                    ImageActor button4 = (ImageActor) bottomMenu.findActor("button4");
                    if (button4 != null) {
                        button4.setEnabled(false);
                        button4.setIconId(0);
                    }
                    ImageActor button5 = (ImageActor) bottomMenu.findActor("button5");
                    if (button5 != null) {
                        button5.setEnabled(false);
                        button5.setIconId(0);
                    }
                } else {
                    ImageActor button1 = (ImageActor) bottomMenu.findActor("button1");
                    if (button1 != null) {
                        button1.setEnabled(true);
                        button1.setIconId(102);
                        ImageResource texture = assets.get("w_enter_nf", ImageResource.class);
                        button1.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                    }
                    ImageActor button2 = (ImageActor) bottomMenu.findActor("button2");
                    if (button2 != null) {
                        button2.setEnabled(true);
                        button2.setIconId(109);
                        ImageResource texture = assets.get("w_lookup_nf", ImageResource.class);
                        button2.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                    }
                    ImageActor button3 = (ImageActor) bottomMenu.findActor("button3");
                    if (button3 != null) {
                        button3.setEnabled(true);
                        button3.setIconId(114);
                        ImageResource texture = assets.get("w_transport_nf", ImageResource.class);
                        button3.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                    }
                    ImageActor button4 = (ImageActor) bottomMenu.findActor("button4");
                    if (button4 != null) {
                        button4.setEnabled(true);
                        button4.setIconId(111);
                        ImageResource texture = assets.get("w_dispatch_nf", ImageResource.class);
                        button4.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                    }
                    ImageActor button5 = (ImageActor) bottomMenu.findActor("button5");
                    if (button5 != null) {
                        button5.setEnabled(true);
                        button5.setIconId(103);
                        ImageResource texture = assets.get("w_collect_nf", ImageResource.class);
                        button5.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                    }
                }
            } else if (GameManager.getInstance().getApplyList().isFriend(tile.createTime)) {
                ImageActor button1 = (ImageActor) bottomMenu.findActor("button1");
                if (button1 != null) {
                    button1.setEnabled(true);
                    button1.setIconId(104);
                    ImageResource texture = assets.get("w_detect_nf", ImageResource.class);
                    button1.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button2 = (ImageActor) bottomMenu.findActor("button2");
                // Icon 112 with w_envoy_nf appears only in this friend branch.
                if (button2 != null) {
                    button2.setEnabled(true);
                    button2.setIconId(112);
                    ImageResource texture = assets.get("w_envoy_nf", ImageResource.class);
                    button2.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button3 = (ImageActor) bottomMenu.findActor("button3");
                if (button3 != null) {
                    button3.setEnabled(true);
                    button3.setIconId(106);
                    ImageResource texture = assets.get("w_mail_nf", ImageResource.class);
                    button3.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button4 = (ImageActor) bottomMenu.findActor("button4");
                if (button4 != null) {
                    button4.setEnabled(true);
                    button4.setIconId(103);
                    ImageResource texture = assets.get("w_collect_nf", ImageResource.class);
                    button4.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button5 = (ImageActor) bottomMenu.findActor("button5");
                if (button5 != null) {
                    button5.setEnabled(false);
                    button5.setIconId(0);
                }
            } else if (tile.endTime == player.unionId && player.unionId > 0L) {
                ImageActor button1 = (ImageActor) bottomMenu.findActor("button1");
                if (button1 != null) {
                    button1.setEnabled(true);
                    button1.setIconId(104);
                    ImageResource texture = assets.get("w_detect_nf", ImageResource.class);
                    button1.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button2 = (ImageActor) bottomMenu.findActor("button2");
                if (button2 != null) {
                    button2.setEnabled(true);
                    button2.setIconId(106);
                    ImageResource texture = assets.get("w_mail_nf", ImageResource.class);
                    button2.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button3 = (ImageActor) bottomMenu.findActor("button3");
                if (button3 != null) {
                    button3.setEnabled(true);
                    button3.setIconId(103);
                    ImageResource texture = assets.get("w_collect_nf", ImageResource.class);
                    button3.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button4 = (ImageActor) bottomMenu.findActor("button4");
                if (button4 != null) {
                    button4.setEnabled(false);
                    button4.setIconId(0);
                }
                ImageActor button5 = (ImageActor) bottomMenu.findActor("button5");
                if (button5 != null) {
                    button5.setEnabled(false);
                    button5.setIconId(0);
                }
            } else if (tile.createTime != 0L && tile.createTime != player.playerId) {
                ImageActor button1 = (ImageActor) bottomMenu.findActor("button1");
                if (button1 != null) {
                    button1.setEnabled(true);
                    button1.setIconId(104);
                    ImageResource texture = assets.get("w_detect_nf", ImageResource.class);
                    button1.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button2 = (ImageActor) bottomMenu.findActor("button2");
                if (button2 != null) {
                    button2.setEnabled(true);
                    // This menu pairs w_attack_nf with icon 105, while updateButtonsForMountain
                    // and updateButtonsForField use 110 with the same texture.
                    button2.setIconId(105);
                    ImageResource texture = assets.get("w_attack_nf", ImageResource.class);
                    button2.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button3 = (ImageActor) bottomMenu.findActor("button3");
                if (button3 != null) {
                    button3.setEnabled(true);
                    button3.setIconId(106);
                    ImageResource texture = assets.get("w_mail_nf", ImageResource.class);
                    button3.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button4 = (ImageActor) bottomMenu.findActor("button4");
                if (button4 != null) {
                    button4.setEnabled(true);
                    button4.setIconId(103);
                    ImageResource texture = assets.get("w_collect_nf", ImageResource.class);
                    button4.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button5 = (ImageActor) bottomMenu.findActor("button5");
                if (button5 != null) {
                    button5.setEnabled(false);
                    button5.setIconId(0);
                }
            }
            layoutBottomButtons();
        }
    }

    /**
     * Handles only key code 4. It removes the listener and finishes the screen, the same pair that
     * run() uses for events 171 and 200; every other key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode) {
        boolean handled;
        if (keyCode == 4) {
            MessageSender.removeListener(this);
            ((ScreenRouter) ActivityHolder.activity.getScreenRouter()).finishScreen();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Handles a release. For a newcomer with no event 9 pending, the release goes to the bottom
     * menu, the top menu and the map in that order. If none consumes it and a drag has moved the
     * map since the last release, the drag is finished and sendViewRequest asks for the data of
     * the new view. In every other case the release is reported handled.
     */
    @Override
    public boolean onTouchEvent(int x, int y, int pointer, int button) {
        boolean handled = true;
        if (GameManager.getInstance().getPlayerInfo().newcomer && !eventQueue.contains(9)
                && (bottomMenu == null || !bottomMenu.touchUp(x, y, pointer, button))
                && (topMenu == null || !topMenu.touchUp(x, y, pointer, button))
                && (worldMap == null || !worldMap.touchUp(x, y, pointer, button))) {
            if (moved && !stopped) {
                worldMap.finishDrag();
                sendViewRequest();
                // Cleared so the next release without a drag sends no request.
                moved = false;
            }
            handled = false;
        }
        return handled;
    }

    /**
     * Stores the reply passed to onEnter. Unlike onMapDataReceived it checks no result code, and
     * it may take the map limits, copied from the reply only when the current bounds are empty or
     * inverted on an axis. Otherwise the 0..999 defaults, or values from setMinBound and
     * setMaxBound, stay in place. A null reply posts the "mapupdatefail" text, and event 9 is
     * queued in either case.
     */
    protected boolean onMapLoaded(CityInfoReply reply) {
        MainActivity activity = (MainActivity) ActivityHolder.activity;
        activity.postMessage(3, 0, 0, null, null);
        if (reply != null) {
            if (minBound.x >= maxBound.x || minBound.y >= maxBound.y) {
                minBound.set(reply.getMinPos().getX(), reply.getMinPos().getY());
                maxBound.set(reply.getMaxPos().getX(), reply.getMaxPos().getY());
            }
            int count = reply.getTileCount();
            for (int index = 0; index < count; index++) {
                UnionInfo info = new UnionInfo();
                info.loadFromProto(reply.getTile(index));
                String key = (int) info.storage.x + "," + (int) info.storage.y;
                tileMap.put(key, info);
            }
        } else {
            activity.postMessage(4, 0, 0, ConfigManager.getInstance().getStringTable(false).get("mapupdatefail"), null);
        }
        addEvent(9);
        ActivityHolder.activity.post(this);
        return true;
    }

    /**
     * Same behavior as onRefreshReceived, reached through its own arg1 value.
     */
    protected boolean onReloadReceived(NetResponse response, int code) {
        ((MainActivity) ActivityHolder.activity).postMessage(3, 0, 0, null, null);
        if (response != null && code == 0) {
            sendFriendRequest();
        }
        return true;
    }

    /**
     * Creates a new bottomMenu on each call. It holds a background centered at the bottom of the
     * screen, five disabled buttons in a row along its bottom edge, and six caption and value
     * label pairs in two rows and three columns; updateInfoPanel fills the value labels by name.
     * The capped uiScale is kept in scale so layoutBottomButtons can recompute the same widths
     * later.
     */
    protected void buildBottomMenu() {
        StringTable strings = ConfigManager.getInstance().getStringTable(false);
        int screenWidth = ActivityHolder.screen.getWidth();
        int screenHeight = ActivityHolder.screen.getHeight();
        float uiScale = ChatState.uiScale;
        if (uiScale > 1.0F) {
            uiScale = 1.0F;
        }
        scale = uiScale;
        Rectangle layerBounds = new Rectangle(0.0F, 0.0F, screenWidth, screenHeight);
        bottomMenu = new Stage("bottommenu", layerBounds);
        BottomMenuClickListener menuListener = new BottomMenuClickListener(this);
        ResourceLoader assets = ImageRegistry.getInstance().getCache();
        ImageResource backgroundTexture = assets.get("w_btmenubg", ImageResource.class);
        TextureRegion backgroundRegion = new TextureRegion(backgroundTexture, 0, 0, backgroundTexture.getWidth(), backgroundTexture.getHeight());
        float menuWidth = backgroundTexture.getWidth() * uiScale;
        float menuHeight = backgroundTexture.getHeight() * uiScale;
        float menuX = (screenWidth - menuWidth) / 2.0F;
        float menuY = screenHeight - menuHeight;
        // From here on the stage bounds are the menu rectangle; renderVisibleTiles uses this y as
        // the top of the menu when it picks homePoint.
        bottomMenu.setBounds(menuX, menuY, menuWidth, menuHeight);
        ImageActor background = new ImageActor(bottomMenu, backgroundRegion, Scaling.stretch, "btmenubg",
                new Rectangle(menuX, menuY, menuWidth, menuHeight));
        bottomMenu.addActor(background);
        ImageResource buttonTexture = assets.get("w_default_nf", ImageResource.class);
        TextureRegion buttonRegion = new TextureRegion(buttonTexture, 0, 0, buttonTexture.getWidth(), buttonTexture.getHeight());
        float buttonWidth = buttonTexture.getWidth() * uiScale;
        float buttonHeight = buttonTexture.getHeight() * uiScale;
        float padding = 5.0F * uiScale;
        // Five buttons fill the width with equal gaps. A 500-wide menu, 80-wide buttons and
        // padding 5 give spacing (500-10-400)/4 = 22.5, so buttons start at menuX plus 5, 107.5,
        // 210, 312.5 and 415, and the last ends at menuX+495.
        float spacing = (menuWidth - 2.0F * padding - 5.0F * buttonWidth) / 4.0F;
        float buttonX1 = menuX + padding;
        // The buttons sit 5·scale above the bottom of the screen.
        float buttonY = screenHeight - buttonHeight - 5.0F * uiScale;
        ImageActor button1 = new ImageActor(bottomMenu, buttonRegion, Scaling.stretch, "button1",
                new Rectangle(buttonX1, buttonY, buttonWidth, buttonHeight));
        button1.setClickListener(menuListener);
        button1.setEnabled(false);
        bottomMenu.addActor(button1);
        float buttonX2 = buttonX1 + buttonWidth + spacing;
        ImageActor button2 = new ImageActor(bottomMenu, buttonRegion, Scaling.stretch, "button2",
                new Rectangle(buttonX2, buttonY, buttonWidth, buttonHeight));
        button2.setClickListener(menuListener);
        button2.setEnabled(false);
        bottomMenu.addActor(button2);
        float buttonX3 = buttonX2 + buttonWidth + spacing;
        ImageActor button3 = new ImageActor(bottomMenu, buttonRegion, Scaling.stretch, "button3",
                new Rectangle(buttonX3, buttonY, buttonWidth, buttonHeight));
        button3.setClickListener(menuListener);
        button3.setEnabled(false);
        bottomMenu.addActor(button3);
        float buttonX4 = buttonX3 + buttonWidth + spacing;
        ImageActor button4 = new ImageActor(bottomMenu, buttonRegion, Scaling.stretch, "button4",
                new Rectangle(buttonX4, buttonY, buttonWidth, buttonHeight));
        button4.setClickListener(menuListener);
        button4.setEnabled(false);
        bottomMenu.addActor(button4);
        ImageActor button5 = new ImageActor(bottomMenu, buttonRegion, Scaling.stretch, "button5",
                new Rectangle(buttonX4 + buttonWidth + spacing, buttonY, buttonWidth, buttonHeight));
        button5.setClickListener(menuListener);
        button5.setEnabled(false);
        bottomMenu.addActor(button5);
        // Font size 16 scales down with uiScale and is truncated, so 0.75 gives 12; the line
        // height is 4 more than the font size.
        int fontSize = 16;
        if (uiScale < 1.0F) {
            fontSize = (int) (16 * uiScale);
        }
        int lineHeight = fontSize + 4;
        // The height above the buttons, minus two text lines, is split into three equal gaps: one
        // above each line and one below the second line.
        float lineGap = (menuHeight - buttonHeight - 5.0F * uiScale - lineHeight * 2) / 3.0F;
        int labelWidth = (int) (50.0F * uiScale);
        int valueWidth = (int) (140.0F * uiScale);

        // Label columns start at 11%, 42% and 67% of the menu width. Each value label begins right
        // after its caption's width and starts out holding a single space.
        float forceX = menuX + 0.11F * menuWidth;
        float forceY = menuY + lineGap;
        LabelActor force = new LabelActor(bottomMenu, "txtforce", strings.get("power") + " ", 1, fontSize, -1,
                new Rectangle(forceX, forceY, labelWidth, lineHeight));
        bottomMenu.addActor(force);
        float forceValueX = forceX + force.getWidth();
        LabelActor forceValue = new LabelActor(bottomMenu, "txtforcedesc", " ", 1, fontSize, -1,
                new Rectangle(forceValueX, forceY, valueWidth, lineHeight));
        bottomMenu.addActor(forceValue);

        float unionX = menuX + 0.11F * menuWidth;
        float unionY = menuY + lineGap + lineHeight + lineGap;
        LabelActor union = new LabelActor(bottomMenu, "txtunion", strings.get("alliance") + " ", 1, fontSize, -1,
                new Rectangle(unionX, unionY, labelWidth, lineHeight));
        bottomMenu.addActor(union);
        float unionValueX = unionX + union.getWidth();
        LabelActor unionValue = new LabelActor(bottomMenu, "txtuniondesc", " ", 1, fontSize, -1,
                new Rectangle(unionValueX, unionY, valueWidth, lineHeight));
        bottomMenu.addActor(unionValue);

        float levelX = menuX + 0.42F * menuWidth;
        float levelY = menuY + lineGap;
        LabelActor level = new LabelActor(bottomMenu, "txtlevel", strings.get("level") + " ", 1, fontSize, -1,
                new Rectangle(levelX, levelY, labelWidth, lineHeight));
        bottomMenu.addActor(level);
        float levelValueX = levelX + level.getWidth();
        LabelActor levelValue = new LabelActor(bottomMenu, "txtlevelvalue", " ", 1, fontSize, -1,
                new Rectangle(levelValueX, levelY, valueWidth, lineHeight));
        bottomMenu.addActor(levelValue);

        float coordX = menuX + 0.42F * menuWidth;
        float coordY = menuY + lineGap + lineHeight + lineGap;
        LabelActor coord = new LabelActor(bottomMenu, "txtcrd", strings.get("coord") + " ", 1, fontSize, -1,
                new Rectangle(coordX, coordY, labelWidth, lineHeight));
        bottomMenu.addActor(coord);
        float coordValueX = coordX + coord.getWidth();
        LabelActor coordValue = new LabelActor(bottomMenu, "txtcrdvalue", " ", 1, fontSize, -1,
                new Rectangle(coordValueX, coordY, valueWidth, lineHeight));
        bottomMenu.addActor(coordValue);

        float nameX = menuX + 0.67F * menuWidth;
        float nameY = menuY + lineGap;
        LabelActor name = new LabelActor(bottomMenu, "txtname", strings.get("name") + " ", 1, fontSize, -1,
                new Rectangle(nameX, nameY, labelWidth, lineHeight));
        bottomMenu.addActor(name);
        float nameValueX = nameX + name.getWidth();
        LabelActor nameValue = new LabelActor(bottomMenu, "txtnamedesc", " ", 1, fontSize, -1,
                new Rectangle(nameValueX, nameY, valueWidth, lineHeight));
        bottomMenu.addActor(nameValue);

        float distanceX = menuX + 0.67F * menuWidth;
        // The same y as the second row of the other columns, with the terms in a different order.
        float distanceY = lineGap + (menuY + lineGap + lineHeight);
        LabelActor distance = new LabelActor(bottomMenu, "txtdis", strings.get("distance") + " ", 1, fontSize, -1,
                new Rectangle(distanceX, distanceY, labelWidth, lineHeight));
        bottomMenu.addActor(distance);
        float distanceValueX = distanceX + distance.getWidth();
        LabelActor distanceValue = new LabelActor(bottomMenu, "txtdisvalue", " ", 1, fontSize, -1,
                new Rectangle(distanceValueX, distanceY, valueWidth, lineHeight));
        bottomMenu.addActor(distanceValue);
    }

    /**
     * Upper counterpart of setMinBound; both corners are inclusive, and the same keep-if-valid
     * rule in onMapLoaded applies.
     */
    public void setMaxBound(int x, int y) {
        maxBound.set(x, y);
    }

    /**
     * Button set for type-6 tiles. It uses the same relation checks and order as
     * updateButtonsForTile, plus a final branch for unowned tiles. Friend and same-union tiles get
     * identical buttons here.
     */
    protected void updateButtonsForMountain(UnionInfo tile) {
        if (bottomMenu != null) {
            ResourceLoader assets = ImageRegistry.getInstance().getCache();
            PlayerInfo player = GameManager.getInstance().getPlayerInfo();
            if (player.playerId == tile.createTime) {
                ImageActor button1 = (ImageActor) bottomMenu.findActor("button1");
                if (button1 != null) {
                    button1.setEnabled(true);
                    button1.setIconId(109);
                    ImageResource texture = assets.get("w_lookup_nf", ImageResource.class);
                    button1.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button2 = (ImageActor) bottomMenu.findActor("button2");
                if (button2 != null) {
                    // For an own tile, button2 depends on tile.rewards: any item with an amount of
                    // 1 or more selects icon 107 with w_recall_nf, while an empty or all-zero list
                    // selects 111 with w_dispatch_nf.
                    Inventory troops = tile.rewards;
                    int index = 0;
                    boolean hasTroops;
                    while (true) {
                        if (index >= troops.getItemCount()) {
                            hasTroops = false;
                            break;
                        }
                        if (troops.getItemAt(index).amount >= 1) {
                            hasTroops = true;
                            break;
                        }
                        index++;
                    }
                    if (hasTroops) {
                        button2.setEnabled(true);
                        button2.setIconId(107);
                        ImageResource texture = assets.get("w_recall_nf", ImageResource.class);
                        button2.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                    } else {
                        button2.setEnabled(true);
                        button2.setIconId(111);
                        ImageResource texture = assets.get("w_dispatch_nf", ImageResource.class);
                        button2.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                    }
                }
                ImageActor button3 = (ImageActor) bottomMenu.findActor("button3");
                if (button3 != null) {
                    button3.setEnabled(true);
                    button3.setIconId(113);
                    ImageResource texture = assets.get("w_giveup_nf", ImageResource.class);
                    button3.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button4 = (ImageActor) bottomMenu.findActor("button4");
                if (button4 != null) {
                    button4.setEnabled(true);
                    button4.setIconId(103);
                    ImageResource texture = assets.get("w_collect_nf", ImageResource.class);
                    button4.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button5 = (ImageActor) bottomMenu.findActor("button5");
                if (button5 != null) {
                    button5.setEnabled(false);
                    button5.setIconId(0);
                }
            } else if (GameManager.getInstance().getApplyList().isFriend(tile.createTime)) {
                ImageActor button1 = (ImageActor) bottomMenu.findActor("button1");
                if (button1 != null) {
                    button1.setEnabled(true);
                    button1.setIconId(104);
                    ImageResource texture = assets.get("w_detect_nf", ImageResource.class);
                    button1.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button2 = (ImageActor) bottomMenu.findActor("button2");
                if (button2 != null) {
                    button2.setEnabled(true);
                    button2.setIconId(106);
                    ImageResource texture = assets.get("w_mail_nf", ImageResource.class);
                    button2.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button3 = (ImageActor) bottomMenu.findActor("button3");
                if (button3 != null) {
                    button3.setEnabled(true);
                    button3.setIconId(103);
                    ImageResource texture = assets.get("w_collect_nf", ImageResource.class);
                    button3.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button4 = (ImageActor) bottomMenu.findActor("button4");
                if (button4 != null) {
                    button4.setEnabled(false);
                    button4.setIconId(0);
                }
                ImageActor button5 = (ImageActor) bottomMenu.findActor("button5");
                if (button5 != null) {
                    button5.setEnabled(false);
                    button5.setIconId(0);
                }
            } else if (tile.endTime == player.unionId && player.unionId > 0L) {
                ImageActor button1 = (ImageActor) bottomMenu.findActor("button1");
                if (button1 != null) {
                    button1.setEnabled(true);
                    button1.setIconId(104);
                    ImageResource texture = assets.get("w_detect_nf", ImageResource.class);
                    button1.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button2 = (ImageActor) bottomMenu.findActor("button2");
                if (button2 != null) {
                    button2.setEnabled(true);
                    button2.setIconId(106);
                    ImageResource texture = assets.get("w_mail_nf", ImageResource.class);
                    button2.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button3 = (ImageActor) bottomMenu.findActor("button3");
                if (button3 != null) {
                    button3.setEnabled(true);
                    button3.setIconId(103);
                    ImageResource texture = assets.get("w_collect_nf", ImageResource.class);
                    button3.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button4 = (ImageActor) bottomMenu.findActor("button4");
                if (button4 != null) {
                    button4.setEnabled(false);
                    button4.setIconId(0);
                }
                ImageActor button5 = (ImageActor) bottomMenu.findActor("button5");
                if (button5 != null) {
                    button5.setEnabled(false);
                    button5.setIconId(0);
                }
            } else if (tile.createTime != 0L && tile.createTime != player.playerId) {
                ImageActor button1 = (ImageActor) bottomMenu.findActor("button1");
                if (button1 != null) {
                    button1.setEnabled(true);
                    button1.setIconId(104);
                    ImageResource texture = assets.get("w_detect_nf", ImageResource.class);
                    button1.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button2 = (ImageActor) bottomMenu.findActor("button2");
                if (button2 != null) {
                    button2.setEnabled(true);
                    button2.setIconId(110);
                    ImageResource texture = assets.get("w_attack_nf", ImageResource.class);
                    button2.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button3 = (ImageActor) bottomMenu.findActor("button3");
                if (button3 != null) {
                    button3.setEnabled(true);
                    button3.setIconId(106);
                    ImageResource texture = assets.get("w_mail_nf", ImageResource.class);
                    button3.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button4 = (ImageActor) bottomMenu.findActor("button4");
                if (button4 != null) {
                    button4.setEnabled(true);
                    button4.setIconId(103);
                    ImageResource texture = assets.get("w_collect_nf", ImageResource.class);
                    button4.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button5 = (ImageActor) bottomMenu.findActor("button5");
                if (button5 != null) {
                    button5.setEnabled(false);
                    button5.setIconId(0);
                }
            } else {
                // Reached only when createTime is 0 and the tile is neither the player's, a
                // friend's nor in the player's union.
                ImageActor button1 = (ImageActor) bottomMenu.findActor("button1");
                if (button1 != null) {
                    button1.setEnabled(true);
                    button1.setIconId(104);
                    ImageResource texture = assets.get("w_detect_nf", ImageResource.class);
                    button1.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button2 = (ImageActor) bottomMenu.findActor("button2");
                if (button2 != null) {
                    button2.setEnabled(true);
                    button2.setIconId(110);
                    ImageResource texture = assets.get("w_attack_nf", ImageResource.class);
                    button2.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button3 = (ImageActor) bottomMenu.findActor("button3");
                if (button3 != null) {
                    button3.setEnabled(true);
                    button3.setIconId(103);
                    ImageResource texture = assets.get("w_collect_nf", ImageResource.class);
                    button3.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button4 = (ImageActor) bottomMenu.findActor("button4");
                if (button4 != null) {
                    button4.setEnabled(false);
                    button4.setIconId(0);
                }
                ImageActor button5 = (ImageActor) bottomMenu.findActor("button5");
                if (button5 != null) {
                    button5.setEnabled(false);
                    button5.setIconId(0);
                }
            }
            layoutBottomButtons();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode) {
        return false;
    }

    /**
     * Returns the screen rectangle of one element for the given step. Step 24 gives the homePoint
     * tile, 25 the button found by findExploreButton with its icon id in state, and 28 the top
     * menu's close button; any other step gives null. Step 24 needs homePoint, which only
     * renderVisibleTiles sets, and a tile actor under that key.
     */
    public ViewRect getGuideRect(int step) {
        ViewRect rect = null;
        switch (step) {
            case 24: {
                rect = new ViewRect();
                String key = (int) homePoint.x + "," + (int) homePoint.y;
                ImageActor tile = (ImageActor) worldMap.findActor(key);
                rect.width = tile.getWidth();
                rect.height = tile.getHeight();
                rect.x = tile.getX();
                rect.y = tile.getY();
                break;
            }
            case 25: {
                rect = new ViewRect();
                // findExploreButton falls back to button5, so state holds an id other than 108
                // when no button carried it.
                ImageActor button = findExploreButton();
                rect.width = button.getWidth();
                rect.height = button.getHeight();
                rect.x = button.getX();
                rect.y = button.getY();
                rect.state = button.getIconId();
                break;
            }
            case 28: {
                rect = new ViewRect();
                ImageActor button = (ImageActor) topMenu.findActor("btnclose");
                rect.width = button.getWidth();
                rect.height = button.getHeight();
                rect.x = button.getX();
                rect.y = button.getY();
                rect.state = button.getIconId();
                break;
            }
            default:
                break;
        }
        return rect;
    }

    /**
     * Creates the border stage with one image stretched over the full screen; no touch handler
     * forwards input to it.
     */
    protected void buildBorder() {
        int screenWidth = ActivityHolder.screen.getWidth();
        int screenHeight = ActivityHolder.screen.getHeight();
        borderMap = new Stage("border", new Rectangle(0.0F, 0.0F, screenWidth, screenHeight));
        ImageResource texture = ImageRegistry.getInstance().getCache().get("w_border", ImageResource.class);
        TextureRegion region = new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight());
        ImageActor border = new ImageActor(borderMap, region, new Rectangle(0.0F, 0.0F, screenWidth, screenHeight));
        borderMap.addActor(border);
    }

    /**
     * Only stores the target. onMoveResponse calls this before queuing event 186, and run() checks
     * the bounds before recentering.
     */
    public void setPendingPoint(int x, int y) {
        pendingPoint.set(x, y);
    }

    /**
     * Button set for resource tiles (types 2, 3, 4, 5 and 9). Each branch enables icon 108 with
     * w_explore_nf, which findExploreButton looks for: on button3 for an own tile and on button2
     * otherwise. An own tile and another owner's tile get all five buttons, while friend and
     * same-union tiles get the same four.
     */
    protected void updateButtonsForField(UnionInfo tile) {
        if (bottomMenu != null) {
            ResourceLoader assets = ImageRegistry.getInstance().getCache();
            PlayerInfo player = GameManager.getInstance().getPlayerInfo();
            if (player.playerId == tile.createTime) {
                ImageActor button1 = (ImageActor) bottomMenu.findActor("button1");
                if (button1 != null) {
                    button1.setEnabled(true);
                    button1.setIconId(109);
                    ImageResource texture = assets.get("w_lookup_nf", ImageResource.class);
                    button1.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button2 = (ImageActor) bottomMenu.findActor("button2");
                if (button2 != null) {
                    // Same troop check as in updateButtonsForMountain: recall when any rewards
                    // item has an amount of at least 1, dispatch otherwise.
                    Inventory troops = tile.rewards;
                    int index = 0;
                    boolean hasTroops;
                    while (true) {
                        if (index >= troops.getItemCount()) {
                            hasTroops = false;
                            break;
                        }
                        if (troops.getItemAt(index).amount >= 1) {
                            hasTroops = true;
                            break;
                        }
                        index++;
                    }
                    if (hasTroops) {
                        button2.setEnabled(true);
                        button2.setIconId(107);
                        ImageResource texture = assets.get("w_recall_nf", ImageResource.class);
                        button2.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                    } else {
                        button2.setEnabled(true);
                        button2.setIconId(111);
                        ImageResource texture = assets.get("w_dispatch_nf", ImageResource.class);
                        button2.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                    }
                }
                ImageActor button3 = (ImageActor) bottomMenu.findActor("button3");
                if (button3 != null) {
                    button3.setEnabled(true);
                    button3.setIconId(108);
                    ImageResource texture = assets.get("w_explore_nf", ImageResource.class);
                    button3.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button4 = (ImageActor) bottomMenu.findActor("button4");
                if (button4 != null) {
                    button4.setEnabled(true);
                    button4.setIconId(113);
                    ImageResource texture = assets.get("w_giveup_nf", ImageResource.class);
                    button4.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button5 = (ImageActor) bottomMenu.findActor("button5");
                if (button5 != null) {
                    button5.setEnabled(true);
                    button5.setIconId(103);
                    ImageResource texture = assets.get("w_collect_nf", ImageResource.class);
                    button5.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
            } else if (GameManager.getInstance().getApplyList().isFriend(tile.createTime)) {
                ImageActor button1 = (ImageActor) bottomMenu.findActor("button1");
                if (button1 != null) {
                    button1.setEnabled(true);
                    button1.setIconId(104);
                    ImageResource texture = assets.get("w_detect_nf", ImageResource.class);
                    button1.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button2 = (ImageActor) bottomMenu.findActor("button2");
                if (button2 != null) {
                    button2.setEnabled(true);
                    button2.setIconId(108);
                    ImageResource texture = assets.get("w_explore_nf", ImageResource.class);
                    button2.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button3 = (ImageActor) bottomMenu.findActor("button3");
                if (button3 != null) {
                    button3.setEnabled(true);
                    button3.setIconId(106);
                    ImageResource texture = assets.get("w_mail_nf", ImageResource.class);
                    button3.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button4 = (ImageActor) bottomMenu.findActor("button4");
                if (button4 != null) {
                    button4.setEnabled(true);
                    button4.setIconId(103);
                    ImageResource texture = assets.get("w_collect_nf", ImageResource.class);
                    button4.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button5 = (ImageActor) bottomMenu.findActor("button5");
                if (button5 != null) {
                    button5.setEnabled(false);
                    button5.setIconId(0);
                }
            } else if (tile.endTime == player.unionId && player.unionId > 0L) {
                ImageActor button1 = (ImageActor) bottomMenu.findActor("button1");
                if (button1 != null) {
                    button1.setEnabled(true);
                    button1.setIconId(104);
                    ImageResource texture = assets.get("w_detect_nf", ImageResource.class);
                    button1.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button2 = (ImageActor) bottomMenu.findActor("button2");
                if (button2 != null) {
                    button2.setEnabled(true);
                    button2.setIconId(108);
                    ImageResource texture = assets.get("w_explore_nf", ImageResource.class);
                    button2.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button3 = (ImageActor) bottomMenu.findActor("button3");
                if (button3 != null) {
                    button3.setEnabled(true);
                    button3.setIconId(106);
                    ImageResource texture = assets.get("w_mail_nf", ImageResource.class);
                    button3.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button4 = (ImageActor) bottomMenu.findActor("button4");
                if (button4 != null) {
                    button4.setEnabled(true);
                    button4.setIconId(103);
                    ImageResource texture = assets.get("w_collect_nf", ImageResource.class);
                    button4.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button5 = (ImageActor) bottomMenu.findActor("button5");
                if (button5 != null) {
                    button5.setEnabled(false);
                    button5.setIconId(0);
                }
            } else if (tile.createTime != 0L && tile.createTime != player.playerId) {
                ImageActor button1 = (ImageActor) bottomMenu.findActor("button1");
                if (button1 != null) {
                    button1.setEnabled(true);
                    button1.setIconId(104);
                    ImageResource texture = assets.get("w_detect_nf", ImageResource.class);
                    button1.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button2 = (ImageActor) bottomMenu.findActor("button2");
                if (button2 != null) {
                    button2.setEnabled(true);
                    button2.setIconId(108);
                    ImageResource texture = assets.get("w_explore_nf", ImageResource.class);
                    button2.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button3 = (ImageActor) bottomMenu.findActor("button3");
                if (button3 != null) {
                    button3.setEnabled(true);
                    button3.setIconId(110);
                    ImageResource texture = assets.get("w_attack_nf", ImageResource.class);
                    button3.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button4 = (ImageActor) bottomMenu.findActor("button4");
                if (button4 != null) {
                    button4.setEnabled(true);
                    button4.setIconId(106);
                    ImageResource texture = assets.get("w_mail_nf", ImageResource.class);
                    button4.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button5 = (ImageActor) bottomMenu.findActor("button5");
                if (button5 != null) {
                    button5.setEnabled(true);
                    button5.setIconId(103);
                    ImageResource texture = assets.get("w_collect_nf", ImageResource.class);
                    button5.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
            } else {
                // An unowned resource tile offers icons 104, 108, 110 and 103, and the last button
                // is disabled.
                ImageActor button1 = (ImageActor) bottomMenu.findActor("button1");
                if (button1 != null) {
                    button1.setEnabled(true);
                    button1.setIconId(104);
                    ImageResource texture = assets.get("w_detect_nf", ImageResource.class);
                    button1.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button2 = (ImageActor) bottomMenu.findActor("button2");
                if (button2 != null) {
                    button2.setEnabled(true);
                    button2.setIconId(108);
                    ImageResource texture = assets.get("w_explore_nf", ImageResource.class);
                    button2.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button3 = (ImageActor) bottomMenu.findActor("button3");
                if (button3 != null) {
                    button3.setEnabled(true);
                    button3.setIconId(110);
                    ImageResource texture = assets.get("w_attack_nf", ImageResource.class);
                    button3.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button4 = (ImageActor) bottomMenu.findActor("button4");
                if (button4 != null) {
                    button4.setEnabled(true);
                    button4.setIconId(103);
                    ImageResource texture = assets.get("w_collect_nf", ImageResource.class);
                    button4.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                }
                ImageActor button5 = (ImageActor) bottomMenu.findActor("button5");
                if (button5 != null) {
                    button5.setEnabled(false);
                    button5.setIconId(0);
                }
            }
            layoutBottomButtons();
        }
    }

    /**
     * Moves the selection marker onto the selected tile and refreshes the info panel. Once
     * homePoint exists it replaces selectedTile on every call, so a home position missing from
     * tileMap leaves selectedTile null. The marker is created hidden and one tile in size. Nothing
     * changes when the selected position has no tile actor on the stage.
     */
    protected void refreshSelection() {
        if (homePoint != null) {
            selectedTile = tileMap.get((int) homePoint.x + "," + (int) homePoint.y);
        }
        if (selectedTile != null) {
            CityMarker position = selectedTile.storage;
            ImageActor tile = (ImageActor) worldMap.findActor((int) position.x + "," + (int) position.y);
            if (tile != null) {
                ImageActor marker = (ImageActor) worldMap.findActor("mapselected");
                if (marker != null) {
                    // Removed and added again below so the marker is drawn on top.
                    worldMap.removeActor(marker);
                    marker.setX(tile.getX());
                    marker.setY(tile.getY());
                } else {
                    ImageResource texture = ImageRegistry.getInstance().getCache().get("w_mapselected", ImageResource.class);
                    TextureRegion region = new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight());
                    marker = new ImageActor(worldMap, region, Scaling.stretch, "mapselected", new Rectangle(tile.getX(), tile.getY(), tileWidth, tileHeight));
                    marker.setVisible(false);
                }
                worldMap.addActor(marker);
                updateInfoPanel(selectedTile);
            }
        }
    }

    @Override
    public void onTouchUp(int x, int y) {}

    /**
     * The name text and the bottom buttons depend on the type. Types 2, 3, 4, 5 and 9 use
     * updateButtonsForField, 6 uses updateButtonsForMountain, 7 and 8 show the tile's own name
     * with updateButtonsForTile, and 1 uses buildSpaceMenu. Any other type leaves the name and
     * buttons as they were. The distance text is the CityMarker.distance between center and the tile,
     * times 30, truncated to long: 5.0 becomes 150.
     */
    protected void updateInfoPanel(UnionInfo tile) {
        if (bottomMenu != null && tile != null) {
            StringTable strings = ConfigManager.getInstance().getStringTable(false);
            ((LabelActor) bottomMenu.findActor("txtcrdvalue")).setText("(" + (int) tile.storage.x + "," + (int) tile.storage.y + ")");
            LabelActor nameValue = (LabelActor) bottomMenu.findActor("txtnamedesc");
            if (tile.state == 4) {
                nameValue.setText(strings.get("cropland"));
                updateButtonsForField(tile);
            } else if (tile.state == 2) {
                nameValue.setText(strings.get("forest"));
                updateButtonsForField(tile);
            } else if (tile.state == 5) {
                nameValue.setText(strings.get("ironmine"));
                updateButtonsForField(tile);
            } else if (tile.state == 3) {
                nameValue.setText(strings.get("stonemine"));
                updateButtonsForField(tile);
            } else if (tile.state == 9) {
                nameValue.setText(strings.get("lakes"));
                updateButtonsForField(tile);
            } else if (tile.state == 6) {
                nameValue.setText(strings.get("mountainfort"));
                updateButtonsForMountain(tile);
            } else if (tile.state == 7) {
                nameValue.setText(tile.leaderName);
                updateButtonsForTile(tile);
            } else if (tile.state == 8) {
                nameValue.setText(tile.leaderName);
                updateButtonsForTile(tile);
            } else if (tile.state == 1) {
                nameValue.setText(strings.get("space"));
                buildSpaceMenu();
            }
            LabelActor forceValue = (LabelActor) bottomMenu.findActor("txtforcedesc");
            // A nonzero createTime puts leaderName in the force value and a nonzero endTime puts
            // unionName in the union value; a zero shows the "nothing" text instead.
            if (tile.createTime != 0L) {
                forceValue.setText(tile.leaderName);
            } else {
                forceValue.setText(strings.get("nothing"));
            }
            LabelActor unionValue = (LabelActor) bottomMenu.findActor("txtuniondesc");
            if (tile.endTime != 0L) {
                unionValue.setText(tile.unionName);
            } else {
                unionValue.setText(strings.get("nothing"));
            }
            ((LabelActor) bottomMenu.findActor("txtlevelvalue")).setText(Integer.toString(tile.level));
            ((LabelActor) bottomMenu.findActor("txtdisvalue")).setText(TimeFormatter.format((long) (CityMarker.distance(center.x, center.y, tile.storage.x, tile.storage.y) * 30.0F)));
        }
    }

    /**
     * Repaints every cell of the layer that has both a tile actor and an entry in tileMap. The
     * texture follows the tile type, flags are rebuilt, homePoint may be chosen, and the selection
     * is refreshed at the end. The walk starts at the tile under the layer's top-left corner and
     * covers the layer's width and height, and cells without data keep their random open-space
     * image.
     */
    protected void renderVisibleTiles() {
        ImageActor firstTile = findTileAt(worldMap.getX(), worldMap.getY());
        if (firstTile != null) {
            float layerWidth = worldMap.getWidth();
            float layerHeight = worldMap.getHeight();
            float tileX = firstTile.getX();
            float tileY = firstTile.getY();
            float firstWidth = firstTile.getWidth();
            // Example: a layer 800 wide, a first tile at x -30 and 100 wide, and tileWidth 100
            // give ceil((800+30-100)/100)+1 = 9 columns, covering x from -30 to 870. Rows use the
            // same formula with heights.
            int extraRows = (int) Math.ceil((double) (layerHeight - tileY - firstTile.getHeight()) / tileHeight);
            int columns = (int) Math.ceil((double) (layerWidth - tileX - firstWidth) / tileWidth) + 1;
            int rows = extraRows + 1;
            CityMarker firstPoint = parsePoint(firstTile.getName());
            int column = (int) firstPoint.x;
            ResourceLoader assets = ImageRegistry.getInstance().getCache();
            for (int i = 0; i < columns; i++) {
                int row = (int) firstPoint.y;
                for (int j = 0; j < rows; j++) {
                    String key = column + "," + row;
                    ImageActor tile = (ImageActor) worldMap.findActor(key);
                    UnionInfo info = tileMap.get(key);
                    if (info != null && tile != null) {
                        if (info.state == 4) {
                            ImageResource texture = assets.get("w_farmland", ImageResource.class);
                            tile.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                        } else if (info.state == 2) {
                            ImageResource texture = assets.get("w_forest", ImageResource.class);
                            tile.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                        } else if (info.state == 5) {
                            ImageResource texture = assets.get("w_ironmine", ImageResource.class);
                            tile.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                        } else if (info.state == 3) {
                            ImageResource texture = assets.get("w_mineral", ImageResource.class);
                            tile.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                        } else if (info.state == 9) {
                            ImageResource texture = assets.get("w_lakes", ImageResource.class);
                            tile.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                        } else if (info.state == 6) {
                            ImageResource texture = assets.get("w_mountainfort", ImageResource.class);
                            tile.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                        } else if (info.state == 7) {
                            ImageResource texture = assets.get("w_maincity1", ImageResource.class);
                            tile.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                        } else if (info.state == 8) {
                            ImageResource texture = assets.get("w_subcity", ImageResource.class);
                            tile.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                        } else if (info.state == 1) {
                            // A city that became open space gets an open-space image again.
                            TextureRegion currentRegion = tile.getRegion();
                            // A type-1 tile keeps its current open-space image, and only a tile
                            // still showing w_maincity1 or w_subcity is switched, so repeated
                            // repaints do not reshuffle the ground.
                            if (currentRegion != null) {
                                ImageResource currentTexture = currentRegion.getTexture();
                                if (currentTexture != null && (currentTexture.equals(assets.get("w_maincity1", ImageResource.class))
                                        || currentTexture.equals(assets.get("w_subcity", ImageResource.class)))) {
                                    int variant = (int) (100.0 * Math.random()) % 4 + 1;
                                    ImageResource texture;
                                    if (4 == variant) {
                                        texture = assets.get("w_openspace1", ImageResource.class);
                                    } else if (3 == variant) {
                                        texture = assets.get("w_openspace2", ImageResource.class);
                                    } else if (2 == variant) {
                                        texture = assets.get("w_openspace3", ImageResource.class);
                                    } else {
                                        texture = assets.get("w_openspace4", ImageResource.class);
                                    }
                                    tile.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
                                }
                            }
                        }
                        // homePoint is taken once, for a player who is not a newcomer. It comes
                        // from the first resource tile (type 2, 3, 4, 5 or 9) in this
                        // column-by-column walk that lies strictly inside the layer and ends above
                        // bottomMenu's y; later matches never replace it.
                        if (!GameManager.getInstance().getPlayerInfo().newcomer
                                && (info.state == 2 || info.state == 3 || info.state == 4 || info.state == 5 || info.state == 9) && homePoint == null
                                && tile.getX() > 0.0F && tile.getY() > 0.0F && tile.getX() + tile.getWidth() < layerWidth
                                && tile.getY() + tile.getHeight() < bottomMenu.getY()) {
                            homePoint = parsePoint(tile.getName());
                        }
                        // Runs for every known cell, open space included, so owned open tiles also
                        // get their flags and level text.
                        updateFlags(info);
                    }
                    row++;
                }
                column++;
            }
            refreshSelection();
        }
    }

    /**
     * When no homePoint exists, picks a new target from MathUtils.random over a box of ±50 around center,
     * limited to [1, maxBound-1] on each axis and cast to int. It recenters there, clears the
     * selection and requests tiles. Either path out of requestMissingTiles ends in event 9, which
     * runs renderVisibleTiles and then, for a player who is no newcomer, this method again, so
     * the search repeats until
     * renderVisibleTiles sets homePoint. Example: center (20,980) with maxBound 999 gives x from
     * 1..70 and y from 930..998.
     */
    public void locateSpace() {
        if (homePoint == null) {
            Log.e("mapdebug", "I have not find the place");
            CityMarker target = new CityMarker(center.x, center.y);
            float minX = center.x - 50;
            float maxX = center.x + 50;
            float minY = center.y - 50;
            float maxY = 50 + center.y;
            float clampedMinX = Math.max(1.0F, minX);
            float clampedMaxX = Math.min(maxBound.x - 1.0F, maxX);
            float clampedMinY = Math.max(1.0F, minY);
            float clampedMaxY = Math.min(maxBound.y - 1.0F, maxY);
            Log.e("mapdebug", "minX " + clampedMinX + ";maxX " + clampedMaxX + ";minY " + clampedMinY + ";maxY " + clampedMaxY + ";");
            float newX = (int) MathUtils.random(clampedMinX, clampedMaxX);
            float newY = (int) MathUtils.random(clampedMinY, clampedMaxY);
            Log.e("mapdebug", "mNewPos is " + newX + " " + newY);
            target.set(newX, newY);
            centerOn(target);
            // Cleared before the request, so the old selection is not added to the new request
            // list.
            selectedTile = null;
            requestMissingTiles(viewOrigin.x, viewOrigin.y, columnCount, rowCount);
        } else {
            Log.e("mapdebug", "I find the place");
        }
    }

    /**
     * Button set for type-1 tiles, the same for every player: icon 100 with w_create_nf, 101 with
     * w_move_nf and 103 with w_collect_nf, with the last two buttons disabled.
     */
    protected void buildSpaceMenu() {
        if (bottomMenu != null) {
            ResourceLoader assets = ImageRegistry.getInstance().getCache();
            ImageActor button1 = (ImageActor) bottomMenu.findActor("button1");
            if (button1 != null) {
                button1.setEnabled(true);
                button1.setIconId(100);
                ImageResource texture = assets.get("w_create_nf", ImageResource.class);
                button1.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
            }
            ImageActor button2 = (ImageActor) bottomMenu.findActor("button2");
            if (button2 != null) {
                button2.setEnabled(true);
                button2.setIconId(101);
                ImageResource texture = assets.get("w_move_nf", ImageResource.class);
                button2.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
            }
            ImageActor button3 = (ImageActor) bottomMenu.findActor("button3");
            if (button3 != null) {
                button3.setEnabled(true);
                button3.setIconId(103);
                ImageResource texture = assets.get("w_collect_nf", ImageResource.class);
                button3.setRegion(new TextureRegion(texture, 0, 0, texture.getWidth(), texture.getHeight()));
            }
            ImageActor button4 = (ImageActor) bottomMenu.findActor("button4");
            if (button4 != null) {
                button4.setEnabled(false);
                button4.setIconId(0);
            }
            ImageActor button5 = (ImageActor) bottomMenu.findActor("button5");
            if (button5 != null) {
                button5.setEnabled(false);
                button5.setIconId(0);
            }
            layoutBottomButtons();
        }
    }

    // Centers the visible bottom menu buttons inside the menu background.
    protected void layoutBottomButtons() {
        String[] names = {"button1", "button2", "button3", "button4", "button5"};
        // Enabled is the only test used here; disabled buttons stay where they were and are
        // skipped in the placement loop.
        int visibleCount = 0;
        for (int index = 0; index < names.length; index++) {
            if (((ImageActor) bottomMenu.findActor(names[index])).isEnabled()) {
                visibleCount++;
            }
        }
        int screenWidth = ActivityHolder.screen.getWidth();
        ResourceLoader assets = ImageRegistry.getInstance().getCache();
        float menuTextureWidth = assets.get("w_btmenubg", ImageResource.class).getWidth();
        float menuWidth = scale * menuTextureWidth;
        float buttonTextureWidth = assets.get("w_default_nf", ImageResource.class).getWidth();
        float buttonWidth = scale * buttonTextureWidth;
        // Recomputes buildBottomMenu's spacing from scale and the same textures, so the gaps stay
        // as built while the enabled buttons are centered as a group.
        float spacing = (menuWidth - scale * 5.0F * 2.0F - buttonWidth * 5.0F) / 4.0F;
        float freeWidth = menuWidth - visibleCount * buttonWidth;
        visibleCount--;
        // Example: menu 500, buttons 80, spacing 22.5, screen 800 and three enabled buttons give
        // freeWidth 260, then (260-45)/2 + 150 = 257.5. The buttons sit at 257.5, 360 and 462.5,
        // leaving 107.5 on each side of the 150..650 menu.
        float buttonX = (freeWidth - visibleCount * spacing) / 2.0F + (screenWidth - menuWidth) / 2.0F;
        for (int index = 0; index < names.length; index++) {
            ImageActor button = (ImageActor) bottomMenu.findActor(names[index]);
            if (button.isEnabled()) {
                // Each branch that changes the buttons enables button1, so the row starts at index
                // 0, and every later enabled button moves one button width plus one spacing
                // further right.
                if (index != 0) {
                    buttonX = buttonX + spacing + buttonWidth;
                }
                button.setX(buttonX);
            }
        }
    }

    /**
     * Posts message 3 and then message 4 with the "sendfail" text; returns true so handleMessage
     * reports the message handled.
     */
    protected boolean onSendFail() {
        MainActivity activity = (MainActivity) ActivityHolder.activity;
        activity.postMessage(3, 0, 0, null, null);
        activity.postMessage(4, 0, 0, ConfigManager.getInstance().getStringTable(false).get("sendfail"), null);
        return true;
    }

    /**
     * Same pattern as onSendFail with the "nettimeout" text.
     */
    protected boolean onTimeout() {
        MainActivity activity = (MainActivity) ActivityHolder.activity;
        activity.postMessage(3, 0, 0, null, null);
        activity.postMessage(4, 0, 0, ConfigManager.getInstance().getStringTable(false).get("nettimeout"), null);
        return true;
    }

    /**
     * Called after a drag ends. It derives the view grid from the tile under the layer's top-left
     * corner, using renderVisibleTiles's column and row formula, stores it in viewOrigin,
     * columnCount and rowCount, and then requests the tiles missing there. Nothing is sent when no
     * tile is found.
     */
    protected void sendViewRequest() {
        ImageActor firstTile = findTileAt(worldMap.getX(), worldMap.getY());
        if (firstTile != null) {
            float layerWidth = worldMap.getWidth();
            float layerHeight = worldMap.getHeight();
            float tileX = firstTile.getX();
            float tileY = firstTile.getY();
            float firstWidth = firstTile.getWidth();
            int extraRows = (int) Math.ceil((double) (layerHeight - tileY - firstTile.getHeight()) / tileHeight);
            int columns = (int) Math.ceil((double) (layerWidth - tileX - firstWidth) / tileWidth) + 1;
            int rows = extraRows + 1;
            CityMarker firstPoint = parsePoint(firstTile.getName());
            int column = (int) firstPoint.x;
            int row = (int) firstPoint.y;
            viewOrigin.x = column;
            viewOrigin.y = row;
            columnCount = columns;
            rowCount = rows;
            requestMissingTiles((float) column, (float) row, columns, rows);
        }
    }

    /**
     * First requests the missing tiles of the stored view, then sends one sync packet for the
     * current city with resource, building, army, hero and queue sync all set, using header type
     * SYNC_STH and packet type 82. It runs after a successful reload or refresh reply and for
     * event 181.
     */
    protected void sendFriendRequest() {
        requestMissingTiles(viewOrigin.x, viewOrigin.y, columnCount, rowCount);
        CityData city = GameManager.getInstance().getCityData();
        CitySyncInfoBuilder request = CitySyncInfo.newBuilder();
        MessageBuilder header = MessageBuilderFactory.newBuilder();
        header.setType(RequestType.SYNC_STH);
        request.setCityId(city.id);
        request.setHeader(header);
        request.setSyncResource(true);
        request.setSyncBuilding(true);
        request.setSyncArmy(true);
        request.setSyncHero(true);
        request.setSyncQueue(true);
        MessageSender.sendPacket(request.build(), 82);
    }

    @Override
    public void onShow() {}

    @Override
    public void onHide() {}

    @Override
    public void onActive() {}

    @Override
    public void onInactive() {}

    /**
     * With stopped set, any run() already posted does nothing, and clearing the queue drops
     * pending events; message 3 is then posted and the world map sprites are unloaded.
     */
    @Override
    public void onDestroy() {
        stopped = true;
        eventQueue.clear();
        ((MainActivity) ActivityHolder.activity).postMessage(3, 0, 0, null, null);
        ImageRegistry.getInstance().unloadWorldMapSprites();
    }

    /**
     * Drains eventQueue in order under its lock and clears it only afterwards, so one posted run
     * handles every event queued until then and later posts find an empty queue. Java locks are
     * reentrant, so handlers here that call addEvent do not block, and the loop reads size again
     * on every pass.
     */
    @Override
    public void run() {
        if (!stopped) {
            synchronized (eventQueue) {
                for (int index = 0; index < eventQueue.size; index++) {
                    int event = eventQueue.get(index);
                    // Event 9 repaints from tileMap and, for a player who is not a newcomer,
                    // continues the home search in locateSpace.
                    if (9 == event) {
                        renderVisibleTiles();
                        if (!GameManager.getInstance().getPlayerInfo().newcomer) {
                            locateSpace();
                        }
                    } else if (171 == event) {
                        MessageSender.removeListener(this);
                        ((ScreenRouter) ActivityHolder.activity.getScreenRouter()).finishScreen();
                    } else if (176 != event) {
                        if (181 == event) {
                            sendFriendRequest();
                        } else if (186 == event) {
                            // A move target is used only inside the inclusive bounds, compared as
                            // ints; the selection is cleared before the request so it is not
                            // appended.
                            if ((int) pendingPoint.x >= (int) minBound.x && (int) pendingPoint.y >= (int) minBound.y
                                    && (int) pendingPoint.x <= (int) maxBound.x && (int) pendingPoint.y <= (int) maxBound.y) {
                                centerOn(pendingPoint);
                                selectedTile = null;
                                requestMissingTiles(viewOrigin.x, viewOrigin.y, columnCount, rowCount);
                            }
                        } else if (200 == event) {
                            // Event 200 closes the screen like 171 but also clears instance.
                            MessageSender.removeListener(this);
                            ((ScreenRouter) ActivityHolder.activity.getScreenRouter()).finishScreen();
                            instance = null;
                        }
                    }
                }
                eventQueue.clear();
            }
        }
    }
}
