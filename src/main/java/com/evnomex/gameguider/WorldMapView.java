package com.evnomex.gameguider;

import android.os.Message;
import android.util.Log;

import c.d_2;
import c.e_2;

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
 * World map screen. Tile buttons named "column,row" live in worldMap, and server data for the same
 * keys lives in tileMap. Top, bottom and border layers are drawn over the map. Replies arrive
 * through handleMessage; map work is queued with addEvent and done in run().
 */
public class WorldMapView implements e_2, MessageHandler, Runnable {
    /**
     * Set at the end of onEnter and cleared only by event 200.
     */
    public static WorldMapView instance = null;
    private c.g.a.f worldMap;
    private c.g.a.f topMenu;
    private c.g.a.f bottomMenu;
    private c.g.a.f borderMap;
    UnionInfo selectedTile;
    private int tileWidth = 0;
    private int tileHeight = 0;
    private int columnCount = 0;
    private int rowCount = 0;
    /**
     * Set once a drag passes the 20-pixel threshold, and cleared by the release that sends the
     * view request.
     */
    private boolean moved = false;
    /**
     * Inclusive map bounds. Tiles outside them get no listener and are never requested, except
     * through pendingTiles or the selection.
     */
    private c.f.d minBound = new c.f.d(0.0F, 0.0F);
    private c.f.d maxBound = new c.f.d(999.0F, 999.0F);
    private c.f.d pendingPoint = new c.f.d(0.0F, 0.0F);
    c.f.d viewCenter = new c.f.d(0.0F, 0.0F);
    /**
     * Extra coordinates for the next tile request. They are sent regardless of tileMap, then
     * cleared.
     */
    public ArrayList<c.f.d> pendingTiles = new ArrayList<>();
    /**
     * Tile data keyed "x,y" from int positions. This class only adds to it, so entries persist
     * across view changes.
     */
    c.h.y<String, UnionInfo> tileMap = new c.h.y<>();
    private CityDataLoadListener tileListener = new CityDataLoadListener(this);
    /**
     * The reference for the first centerOn and for the distance shown in the info panel.
     */
    c.f.d center = new c.f.d();
    /**
     * Top-left grid coordinate of the current view.
     */
    private c.f.d viewOrigin = new c.f.d();
    private c.f.d touchDown = new c.f.d();
    private c.h.k eventQueue = new c.h.k();
    /**
     * The capped uiScale used to build the bottom menu; layoutBottomButtons must use the same
     * value.
     */
    private float scale = 1.0F;
    /**
     * Null until renderVisibleTiles finds a suitable tile. Once set, refreshSelection selects it
     * every time.
     */
    private c.f.d homePoint = null;
    /**
     * Set by r(). Blocks run() and release-driven view requests from then on.
     */
    private boolean stopped = false;

    // Finds the bottom menu button currently bound to the explore action (108).
    private c.g.a.b.b_2 findExploreButton() {
        // If none of button1..button5 carries 108, button5 is returned anyway. 108 is set only by
        // updateButtonsForField, together with the w_explore_nf image.
        c.g.a.b.b_2 button = null;
        for (int index = 1; index <= 5; index++) {
            String name = "button" + index;
            button = (c.g.a.b.b_2) bottomMenu.b(name);
            if (108 == button.c()) {
                break;
            }
        }
        return button;
    }

    /**
     * Parses "column,row" in base 10, and a null text gives null. Text without a comma throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException. Parts
     * after a second comma are ignored.
     */
    protected c.f.d parsePoint(String text) {
        c.f.d point;
        if (text != null) {
            String[] parts = text.split(",");
            point = new c.f.d();
            point.a = Integer.valueOf(parts[0], 10).intValue();
            point.b = Integer.valueOf(parts[1], 10).intValue();
        } else {
            point = null;
        }
        return point;
    }

    protected c.g.a.b.b_2 findTileAt(float x, float y) {
        if (worldMap != null) {
            List<c.g.a.b_2> actors = worldMap.x();
            int index = 0;
            c.g.a.b.b_2 reference;
            while (true) {
                if (index >= actors.size()) {
                    reference = null;
                    break;
                }
                c.g.a.b_2 actor = actors.get(index);
                String name = actor.k();
                // Only actors whose name contains a comma can serve as the reference. Grid tiles
                // are named "column,row", while flags ("12flag7"), free-war icons ("12freewar7")
                // and the "mapselected" marker have no comma. Any new decoration name must also
                // avoid commas, or it could be taken as a grid tile.
                if (actor instanceof c.g.a.b.b_2 && name.contains(",")) {
                    reference = (c.g.a.b.b_2) actor;
                    break;
                }
                index++;
            }
            c.f.d referencePoint = parsePoint(reference.k());
            int column = (int) referencePoint.a;
            int referenceRow = (int) referencePoint.b;
            float referenceX = reference.m();
            float referenceY = reference.n();
            float dx = x - referenceX;
            float dy = y - referenceY;
            float absDx = Math.abs(dx);
            float absDy = Math.abs(dy);
            // Worked example: with reference tile "10,20" at (0,0) and 64×32 tiles, the point
            // (100,40) gives dx=100 and dy=40, so columnSteps=ceil(100/64)=2 and
            // rowSteps=ceil(40/32)=2.
            int columnSteps = (int) Math.ceil((double) absDx / tileWidth);
            int rowSteps = (int) Math.ceil((double) absDy / tileHeight);
            int row;
            // For non-negative offsets the first step lands inside the reference tile itself,
            // hence the -1. The example above resolves to "11,21". An offset of exactly 0 keeps
            // the reference column or row.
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
            // reference. In that case worldMap.g(x, y) is tried, and its result is returned only
            // when it is a c.g.a.b.b_2.
            c.g.a.b.b_2 tile = (c.g.a.b.b_2) worldMap.b(column + "," + row);
            if (tile == null) {
                c.g.a.b_2 hit = worldMap.g(x, y);
                if (hit != null && hit instanceof c.g.a.b.b_2) {
                    return (c.g.a.b.b_2) hit;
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
    public void a(float delta) {
        if (worldMap != null) {
            worldMap.a(d_2.b.k(), d_2.b.l());
        }
        if (topMenu != null) {
            topMenu.a(d_2.b.k(), d_2.b.l());
        }
        if (bottomMenu != null) {
            bottomMenu.a(d_2.b.k(), d_2.b.l());
        }
        if (borderMap != null) {
            borderMap.a(d_2.b.k(), d_2.b.l());
        }
    }

    /**
     * Sends one request for the tiles of the current view that are neither known nor out of
     * bounds, plus any pendingTiles.
     */
    public void requestMissingTiles(float startX, float startY, int columns, int rows) {
        ArrayList<BuildItem> requests = new ArrayList<>();
        boolean allKnown = true;
        int x = (int) startX;
        // Walks a columnCount × rowCount grid of coordinates starting at (startX, startY). Only
        // coordinates inside minBound..maxBound (inclusive) that are absent from tileMap become
        // requests.
        for (int column = 0; column < columnCount; column++) {
            int y = (int) startY;
            for (int row = 0; row < rowCount; row++) {
                if (x >= minBound.a && x <= maxBound.a && y >= minBound.b && y <= maxBound.b) {
                    BuildItemBuilder builder = BuildItem.newBuilder();
                    builder.setX(x);
                    builder.setY(y);
                    String key = x + "," + y;
                    // y advances in both branches so each inner step stays on its own row, even
                    // for coordinates outside the bounds.
                    y++;
                    if (!tileMap.d(key)) {
                        requests.add(builder.build());
                        allKnown = false;
                    }
                } else {
                    y++;
                }
            }
            x++;
        }
        // Every entry of pendingTiles is requested whether or not it is cached. The list is then
        // emptied, so a point placed there is sent once.
        for (int index = 0; index < pendingTiles.size(); index++) {
            c.f.d point = pendingTiles.get(index);
            BuildItemBuilder builder = BuildItem.newBuilder();
            builder.setX((int) point.a);
            builder.setY((int) point.b);
            requests.add(builder.build());
            allKnown = false;
        }
        pendingTiles.clear();
        // When nothing is missing, no request goes out. Event 9 is queued instead, so run()
        // redraws from tileMap exactly as it would after a reply.
        if (allKnown) {
            addEvent(9);
            d_2.a.a(this);
        } else {
            // Whenever a request does go out, the selected tile is always included, even if it is
            // already in tileMap.
            if (selectedTile != null) {
                BuildItemBuilder builder = BuildItem.newBuilder();
                builder.setX((int) selectedTile.storage.a);
                builder.setY((int) selectedTile.storage.b);
                requests.add(builder.build());
            }
            MessageSender.requestTiles(requests);
            ((MainActivity) d_2.a).postMessage(2, 0, 0, ConfigManager.getInstance().getStringTable(false).get("netgetting"), null);
        }
    }

    /**
     * Adds a block of fresh open-space tiles, columns × rows, with its top-left tile at (x, y)
     * named "column,row". Each step advances by one tileWidth or tileHeight. Zero columns or rows
     * adds nothing.
     */
    protected void addOpenSpaceTiles(float x, float y, int column, int row, int columns, int rows) {
        if (worldMap != null) {
            c.a.f assets = ImageRegistry.getInstance().getCache();
            c.d.h texture1 = assets.a("w_openspace1", c.d.h.class);
            c.d.k region1 = new c.d.k(texture1, 0, 0, texture1.c(), texture1.d());
            c.d.h texture2 = assets.a("w_openspace2", c.d.h.class);
            c.d.k region2 = new c.d.k(texture2, 0, 0, texture2.c(), texture2.d());
            c.d.h texture3 = assets.a("w_openspace3", c.d.h.class);
            c.d.k region3 = new c.d.k(texture3, 0, 0, texture3.c(), texture3.d());
            c.d.h texture4 = assets.a("w_openspace4", c.d.h.class);
            c.d.k region4 = new c.d.k(texture4, 0, 0, texture4.c(), texture4.d());
            for (int i = 0; i < columns; i++) {
                int currentRow = row;
                float tileY = y;
                for (int j = 0; j < rows; j++) {
                    // 100*random() lies in [0,100), so the int is 0..99 and the variant is 1..4,
                    // each covering 25 of the 100 values.
                    int variant = (int) (100.0 * Math.random()) % 4 + 1;
                    c.g.a.b.b_2 tile;
                    if (4 == variant) {
                        tile = new c.g.a.b.b_2(worldMap, region4, c.h.ag.stretch, column + "," + currentRow, new c.f.b_2(x, tileY, tileWidth, tileHeight));
                    } else if (3 == variant) {
                        tile = new c.g.a.b.b_2(worldMap, region3, c.h.ag.stretch, column + "," + currentRow, new c.f.b_2(x, tileY, tileWidth, tileHeight));
                    } else if (2 == variant) {
                        tile = new c.g.a.b.b_2(worldMap, region2, c.h.ag.stretch, column + "," + currentRow, new c.f.b_2(x, tileY, tileWidth, tileHeight));
                    } else {
                        tile = new c.g.a.b.b_2(worldMap, region1, c.h.ag.stretch, column + "," + currentRow, new c.f.b_2(x, tileY, tileWidth, tileHeight));
                    }
                    // Only tiles inside minBound..maxBound (inclusive) get tileListener. Tiles
                    // outside are still added to the map.
                    if (!(column < minBound.a) && !(column > maxBound.a) && !(currentRow < minBound.b) && !(currentRow > maxBound.b)) {
                        tile.a(tileListener);
                    }
                    worldMap.a(tile);
                    tileY += (float) tileHeight;
                    currentRow++;
                }
                x += (float) tileWidth;
                column++;
            }
        }
    }

    public void addEvent(int event) {
        synchronized (eventQueue) {
            eventQueue.a(event);
        }
    }

    public void setCenter(int x, int y) {
        center.a(x, y);
    }

    /**
     * Rebuilds the visible grid around target. Tile size is taken from the open-space texture, and
     * enough columns and rows to cover the screen are created, starting half a screen left of and
     * above target.
     */
    public void centerOn(c.f.d target) {
        int screenWidth = d_2.b.b();
        int screenHeight = d_2.b.a();
        if (worldMap == null) {
            worldMap = new c.g.a.f("worldmap", new c.f.b_2(0.0F, 0.0F, screenWidth, screenHeight));
        }
        worldMap.y();
        viewCenter.a(target);
        c.a.f assets = ImageRegistry.getInstance().getCache();
        c.d.h texture1 = assets.a("w_openspace1", c.d.h.class);
        c.d.k region1 = new c.d.k(texture1, 0, 0, texture1.c(), texture1.d());
        c.d.h texture2 = assets.a("w_openspace1", c.d.h.class);
        c.d.k region2 = new c.d.k(texture2, 0, 0, texture2.c(), texture2.d());
        c.d.h texture3 = assets.a("w_openspace1", c.d.h.class);
        c.d.k region3 = new c.d.k(texture3, 0, 0, texture3.c(), texture3.d());
        c.d.h texture4 = assets.a("w_openspace1", c.d.h.class);
        c.d.k region4 = new c.d.k(texture4, 0, 0, texture4.c(), texture4.d());
        tileWidth = texture4.c();
        tileHeight = texture4.d();
        // Counts round up so that partial tiles at the right and bottom edges are covered. An
        // 800×480 screen with 64×32 tiles gives 13 columns (12.5 rounded up) and 15 rows.
        columnCount = (int) Math.ceil((double) screenWidth / tileWidth);
        rowCount = (int) Math.ceil((double) screenHeight / tileHeight);
        int halfColumns = columnCount / 2;
        int halfRows = rowCount / 2;
        // With those counts, halfColumns=6 and halfRows=7, so target (100,100) starts the grid at
        // column 94, row 93 before clamping.
        int startColumn = (int) target.a - halfColumns;
        int startRow = (int) target.b - halfRows;
        // Clamping applies only while both bound ranges are non-empty. The low edge is clamped
        // first and the high edge last. On an axis narrower than the screen, the high edge
        // therefore wins and the start may fall below minBound.
        if (minBound.a < maxBound.a && minBound.b < maxBound.b) {
            if (startColumn < (int) minBound.a) {
                startColumn = (int) minBound.a;
            }
            if (startRow < (int) minBound.b) {
                startRow = (int) minBound.b;
            }
            if (columnCount + startColumn > maxBound.a) {
                // The last column then sits exactly on maxBound.a. With maxBound.a=100 and 13
                // columns, a start of 92 (92+13=105 > 100) becomes 100-13+1=88, covering 88..100.
                startColumn = (int) maxBound.a - columnCount + 1;
            }
            if (rowCount + startRow > maxBound.b) {
                startRow = (int) maxBound.b - rowCount + 1;
            }
        }
        // viewOrigin records the grid's top-left coordinate; later tile requests start from it.
        viewOrigin.a(startColumn, startRow);
        int column = startColumn;
        // Pixel positions restart at (0,0) for the grid's first tile, whatever coordinate that
        // tile has.
        int tileX = 0;
        for (int i = 0; i < columnCount; i++) {
            int row = startRow;
            int tileY = 0;
            for (int j = 0; j < rowCount; j++) {
                int variant = (int) (100.0 * Math.random()) % 4 + 1;
                c.g.a.b.b_2 tile;
                if (4 == variant) {
                    tile = new c.g.a.b.b_2(worldMap, region4, c.h.ag.stretch, column + "," + row, new c.f.b_2(tileX, tileY, tileWidth, tileHeight));
                } else if (3 == variant) {
                    tile = new c.g.a.b.b_2(worldMap, region3, c.h.ag.stretch, column + "," + row, new c.f.b_2(tileX, tileY, tileWidth, tileHeight));
                } else if (2 == variant) {
                    tile = new c.g.a.b.b_2(worldMap, region2, c.h.ag.stretch, column + "," + row, new c.f.b_2(tileX, tileY, tileWidth, tileHeight));
                } else {
                    tile = new c.g.a.b.b_2(worldMap, region1, c.h.ag.stretch, column + "," + row, new c.f.b_2(tileX, tileY, tileWidth, tileHeight));
                }
                if (!(column < minBound.a) && !(column > maxBound.a) && !(row < minBound.b) && !(row > maxBound.b)) {
                    tile.a(tileListener);
                }
                tileY += tileHeight;
                worldMap.a(tile);
                row++;
            }
            tileX += tileWidth;
            column++;
        }
        // Paints the new grid from whatever tileMap already holds, before any new reply arrives.
        renderVisibleTiles();
    }

    /**
     * Redraws the ownership flag, the free-war icon and the level text on the tile button "x,y".
     * Flag choice goes to the first match: the player's own tile, a friend's, the same union (only
     * when player.unionId is above 0), then any other owner. A tile with ownerId 0 gets no flag.
     */
    protected void updateFlags(UnionInfo tile) {
        // Existing decorations are removed first, so a tile that changed owner or lost freeWar
        // keeps no old icon.
        c.g.a.b.b_2 oldFlag = (c.g.a.b.b_2) worldMap.b((int) tile.storage.a + "flag" + (int) tile.position.b);
        if (oldFlag != null) {
            worldMap.b(oldFlag);
        }
        c.g.a.b.b_2 oldFreeWar = (c.g.a.b.b_2) worldMap.b((int) tile.storage.a + "freewar" + (int) tile.position.b);
        if (oldFreeWar != null) {
            worldMap.b(oldFreeWar);
        }
        PlayerInfo player = GameManager.getInstance().getStringData();
        c.a.f assets = ImageRegistry.getInstance().getCache();
        c.d.h flagTexture = null;
        c.g.a.b.b_2 tileButton = (c.g.a.b.b_2) worldMap.b((int) tile.storage.a + "," + (int) tile.position.b);
        if (tile.createTime == player.playerId) {
            flagTexture = assets.a("w_mineflag", c.d.h.class);
        } else if (GameManager.getInstance().getBuildingInfo().contains(tile.createTime)) {
            flagTexture = assets.a("w_friendflag", c.d.h.class);
        } else if (tile.unionId == player.unionId && player.unionId > 0L) {
            flagTexture = assets.a("w_unionflag", c.d.h.class);
        } else if (tile.createTime != 0L && tile.ownerId != player.playerId) {
            flagTexture = assets.a("w_enemyflag", c.d.h.class);
        }
        if (tileButton != null) {
            if (flagTexture != null) {
                float flagWidth = flagTexture.c();
                float flagHeight = flagTexture.d();
                // Margins are 2.7% of the tile width and 3.3% of its height: a 100×60 tile gives
                // 2.7 and 1.98. The flag sits at the bottom-left inside these margins.
                float marginX = tileButton.o() * 0.027F;
                float marginY = tileButton.p() * 0.033F;
                // A flag that would overflow is shrunk to fit with one pixel spare. On that tile,
                // a 120-wide flag becomes 100-2.7-1 = 96.3 wide.
                float width = marginX + flagWidth > tileButton.o() ? tileButton.o() - marginX - 1.0F : flagWidth;
                if (marginY + flagHeight > tileButton.p()) {
                    flagHeight = tileButton.p() - marginY - 1.0F;
                }
                c.g.a.b.b_2 flag = (c.g.a.b.b_2) worldMap.b((int) tile.storage.a + "flag" + (int) tile.position.b);
                float flagX = tileButton.m() + marginX;
                float flagY = tileButton.n() + tileButton.p() - flagHeight - marginY;
                if (flag != null) {
                    flag.c(flagX);
                    flag.d(flagY);
                } else {
                    c.d.k region = new c.d.k(flagTexture, 0, 0, flagTexture.c(), flagTexture.d());
                    c.g.a.b.b_2 newFlag = new c.g.a.b.b_2(worldMap, region, c.h.ag.stretch, (int) tile.storage.a + "flag" + (int) tile.position.b,
                            new c.f.b_2(flagX, flagY, width, flagHeight));
                    newFlag.a(false);
                    worldMap.a(newFlag);
                }
                // The free-war icon is handled only inside the flag branch, so a tile without a
                // flag never shows it.
                if (tile.freeWar) {
                    c.d.h freeWarTexture = assets.a("w_freewar", c.d.h.class);
                    float freeWarWidth = freeWarTexture.c();
                    float freeWarHeight = freeWarTexture.d();
                    c.g.a.b.b_2 freeWar = (c.g.a.b.b_2) worldMap.b((int) tile.storage.a + "freewar" + (int) tile.position.b);
                    if (freeWarWidth > tileButton.o()) {
                        freeWarWidth = tileButton.o() - 1.0F;
                    }
                    if (marginY + freeWarHeight > tileButton.p()) {
                        freeWarHeight = tileButton.p() - marginY - 1.0F;
                    }
                    // The icon is centered horizontally and shares the flag's bottom margin.
                    float freeWarX = tileButton.m() + (tileButton.o() - freeWarWidth) / 2.0F;
                    float freeWarY = tileButton.n() + tileButton.p() - freeWarHeight - marginY;
                    if (freeWar != null) {
                        freeWar.c(freeWarX);
                        freeWar.d(freeWarY);
                    } else {
                        c.d.k region = new c.d.k(freeWarTexture, 0, 0, freeWarTexture.c(), freeWarTexture.d());
                        c.g.a.b.b_2 newFreeWar = new c.g.a.b.b_2(worldMap, region, c.h.ag.stretch,
                                (int) tile.storage.a + "freewar" + (int) tile.position.b, new c.f.b_2(freeWarX, freeWarY, freeWarWidth, freeWarHeight));
                        newFreeWar.a(false);
                        worldMap.a(newFreeWar);
                    }
                }
            }
            // Every type except 1 shows its level; type 1 gets an empty string.
            if (tile.state != 1) {
                tileButton.c(tileButton.o() * 0.9F, 10.0F, 10.0F, tileButton.p() * 0.9F);
                tileButton.e(-1);
                if (ChatState.uiScale < 1.0F) {
                    tileButton.d(14);
                } else {
                    tileButton.d(16);
                }
                tileButton.a(Integer.toString(tile.level));
            } else {
                tileButton.a("");
            }
        }
    }

    /**
     * The order of these steps matters. The handler is registered before any request can go out,
     * and the grid exists before the menus. Both menus are built before onMapLoaded queues event
     * 9, whose redraw reads bottomMenu. instance is published last.
     */
    public void onEnter(CityInfoReply reply) {
        MessageSender.addHandler(this);
        centerOn(center);
        buildTopMenu();
        buildBottomMenu();
        buildBorder();
        onMapLoaded(reply);
        ((MainActivity) d_2.a).postMessage(65540, 0, 0, null, null);
        instance = this;
    }

    @Override
    public boolean a(char character) {
        return false;
    }

    @Override
    public boolean a(int x, int y, int pointer) {
        boolean handled = true;
        // Without a city, every call reports handled. With one, dragging is skipped while
        // eventQueue.c(9) is true, and false is returned when worldMap does not take the event.
        if (GameManager.getInstance().getStringData().hasCity && !eventQueue.c(9)) {
            onDragMove(x, y, pointer);
            if (worldMap == null || !worldMap.a(x, y, pointer)) {
                handled = false;
            }
        }
        return handled;
    }

    @Override
    public boolean a(int x, int y, int pointer, int button) {
        boolean handled = true;
        // touchDown is stored for every touch while the player has a city; onDragMove measures its
        // 20-pixel threshold from it. Layers are tried bottom menu, then top menu, then map,
        // stopping at the first that takes the event.
        if (GameManager.getInstance().getStringData().hasCity) {
            touchDown.a(x, y);
            if (!eventQueue.c(9) && (bottomMenu == null || !bottomMenu.a(x, y, pointer, button))
                    && (topMenu == null || !topMenu.a(x, y, pointer, button))
                    && (worldMap == null || !worldMap.a(x, y, pointer, button))) {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * Dispatches first on message.what, then, for 61442, on arg1. obj is cast to the reply type
     * paired with that arg1. Anything not listed returns false.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 61441:
                // A 61441 with arg1 37 counts as a failure only when arg2 is non-zero.
                if (37 == message.arg1 && message.arg2 != 0) {
                    return onSendFail();
                }
                break;
            case 61442:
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
            case 61446:
                return onTimeout();
            default:
                break;
        }
        return false;
    }

    /**
     * Merges tiles like onMapLoaded does, but requires code 0 and never touches the bounds. Event
     * 9 is queued on failure as well.
     */
    protected boolean onMapDataReceived(CityInfoReply reply, int code) {
        MainActivity activity = (MainActivity) d_2.a;
        activity.postMessage(3, 0, 0, null, null);
        if (reply != null && code == 0) {
            int count = reply.getTileCount();
            for (int index = 0; index < count; index++) {
                UnionInfo info = new UnionInfo();
                info.loadFromProto(reply.getTile(index));
                String key = (int) info.storage.a + "," + (int) info.position.b;
                tileMap.a(key, info);
            }
        } else {
            activity.postMessage(4, 0, 0, ConfigManager.getInstance().getStringTable(false).get("mapupdatefail"), null);
        }
        addEvent(9);
        d_2.a.a(this);
        return true;
    }

    /**
     * Identical to onReloadReceived: success triggers sendFriendRequest.
     */
    protected boolean onRefreshReceived(NetResponse response, int code) {
        ((MainActivity) d_2.a).postMessage(3, 0, 0, null, null);
        if (response != null && code == 0) {
            sendFriendRequest();
        }
        return true;
    }

    /**
     * After a successful move of the view, the tiles for the current viewOrigin are requested.
     */
    protected boolean onViewportReceived(MoveResp response, int code) {
        ((MainActivity) d_2.a).postMessage(3, 0, 0, null, null);
        if (response != null && code == 0) {
            requestMissingTiles(viewOrigin.a, viewOrigin.b, columnCount, rowCount);
        }
        return true;
    }

    /**
     * Success queues event 171, which leaves the view from run().
     */
    protected boolean onCommandResponse(ChatPacket response, int code) {
        ((MainActivity) d_2.a).postMessage(3, 0, 0, null, null);
        if (response != null && code == 0) {
            addEvent(171);
            d_2.a.a(this);
        }
        return true;
    }

    /**
     * On success, the position is kept in pendingPoint and event 186 is queued; run() recenters
     * only if the point lies inside the bounds. On failure, the text comes from the error table
     * keyed by code, falling back to "netdatafail" when there is no entry.
     */
    protected boolean onMoveResponse(PosCityResp response, int code) {
        if (response != null && code == 0) {
            BuildItem position = response.getPosition();
            setPendingPoint(position.getX(), position.getY());
            addEvent(186);
            d_2.a.a(this);
        } else {
            MainActivity activity = (MainActivity) d_2.a;
            activity.postMessage(3, 0, 0, null, null);
            ConfigEntry entry = ConfigManager.getInstance().getErrorTable(false).get(code);
            activity.postMessage(4, 0, 0, entry != null ? entry.value : ConfigManager.getInstance().getStringTable(false).get("netdatafail"), null);
        }
        return true;
    }

    protected void buildTopMenu() {
        ConfigManager.getInstance().getStringTable(false);
        float screenWidth = d_2.b.b();
        float screenHeight = d_2.b.a();
        float uiScale = ChatState.uiScale;
        // uiScale is capped at 1, so artwork is scaled down on small screens but never scaled up.
        if (uiScale > 1.0F) {
            uiScale = 1.0F;
        }
        c.f.b_2 layerBounds = new c.f.b_2(0.0F, 0.0F, screenWidth, screenHeight);
        topMenu = new c.g.a.f("toptheme", layerBounds);
        TopMenuClickListener menuListener = new TopMenuClickListener(this);
        c.d.h searchSizeTexture = ImageRegistry.getInstance().getCache().a("w_searchnonf", c.d.h.class);
        float searchSizeWidth = searchSizeTexture.c() * uiScale;
        float searchSizeHeight = searchSizeTexture.d() * uiScale;
        c.a.f assets = ImageRegistry.getInstance().getCache();
        c.d.h backgroundTexture = assets.a("w_lefttop_bg", c.d.h.class);
        c.d.k backgroundRegion = new c.d.k(backgroundTexture, 0, 0, backgroundTexture.c(), backgroundTexture.d());
        float backgroundHeight = backgroundTexture.d() * uiScale;
        float backgroundWidth = backgroundTexture.c() * uiScale;
        float backgroundX = 20.0F * uiScale;
        // The background is centered vertically on the search button's height. Its y becomes
        // negative when it is the taller of the two.
        c.f.b_2 backgroundBounds = new c.f.b_2(backgroundX, (searchSizeHeight - backgroundHeight) / 2.0F, backgroundWidth, backgroundHeight);
        c.g.a.b.b_2 background = new c.g.a.b.b_2(topMenu, backgroundRegion, c.h.ag.stretch, "corrdbg", backgroundBounds);
        topMenu.a(background);
        // Centers the search and favorite pair, with 10*uiScale between them, inside the
        // background. This takes the favorite to be as wide as the search image. Example:
        // background 200 wide at x=20 and search 60 wide give searchX=20+(200-120-10)/2=55, with
        // favorite at 125.
        float searchX = backgroundX + (backgroundWidth - 2.0F * searchSizeWidth - 10.0F * uiScale) / 2.0F;
        c.d.h searchTexture = assets.a("w_searchnonf", c.d.h.class);
        c.d.k searchRegion = new c.d.k(searchTexture, 0, 0, searchTexture.c(), searchTexture.d());
        float searchWidth = searchTexture.c() * uiScale;
        float searchHeight = searchTexture.d() * uiScale;
        c.f.b_2 searchBounds = new c.f.b_2(searchX, 0.0F, searchWidth, searchHeight);
        c.g.a.b.b_2 search = new c.g.a.b.b_2(topMenu, searchRegion, c.h.ag.stretch, "search", searchBounds);
        search.a(menuListener);
        topMenu.a(search);
        float favoriteX = search.o() + searchX + 10.0F * uiScale;
        c.d.h favoriteTexture = assets.a("w_favorite_nf", c.d.h.class);
        c.d.k favoriteRegion = new c.d.k(favoriteTexture, 0, 0, favoriteTexture.c(), favoriteTexture.d());
        float favoriteWidth = favoriteTexture.c() * uiScale;
        float favoriteHeight = favoriteTexture.d() * uiScale;
        c.f.b_2 favoriteBounds = new c.f.b_2(favoriteX, 0.0F, favoriteWidth, favoriteHeight);
        c.g.a.b.b_2 favorite = new c.g.a.b.b_2(topMenu, favoriteRegion, c.h.ag.stretch, "favorite", favoriteBounds);
        favorite.a(menuListener);
        topMenu.a(favorite);
        c.d.h closeTexture = assets.a("combtn_closenonf", c.d.h.class);
        c.d.k closeRegion = new c.d.k(closeTexture, 0, 0, closeTexture.c(), closeTexture.d());
        float closeWidth = closeTexture.c() * uiScale;
        float closeHeight = closeTexture.d() * uiScale;
        // The close button is right-aligned, with a 10*uiScale margin from the screen edge.
        float closeX = screenWidth - closeTexture.c() * uiScale - 10.0F * uiScale;
        c.f.b_2 closeBounds = new c.f.b_2(closeX, 0.0F, closeWidth, closeHeight);
        c.g.a.b.b_2 close = new c.g.a.b.b_2(topMenu, closeRegion, c.h.ag.stretch, "btnclose", closeBounds);
        close.a(new TopCloseClickListener(this));
        topMenu.a(close);
    }

    public void setMinBound(int x, int y) {
        minBound.a(x, y);
    }

    // Fills in open-space tiles on the sides uncovered by the drag, then scrolls the map.
    protected void onDragMove(int x, int y, int pointer) {
        int deltaX = d_2.d.d(pointer);
        int deltaY = d_2.d.e(pointer);
        // At a distance of 20 or less, nothing is scrolled and no tiles are added. moved also
        // keeps its value, so a small jitter after touch-down triggers no view request on release.
        int distance = (int) c.f.d.a(touchDown.a, touchDown.b, x, y);
        if (worldMap != null && distance > 20) {
            float scrollX = worldMap.q();
            float scrollY = worldMap.r();
            worldMap.h();
            float viewHeight = worldMap.i();
            float layerWidth = worldMap.o();
            float layerHeight = worldMap.p();
            float layerX = worldMap.m();
            float layerY = worldMap.n();
            int newScrollX = (int) (deltaX + scrollX);
            int newScrollY = (int) (deltaY + scrollY);
            moved = true;
            // Each of the four blocks fills one side. The number of tiles is the pixel amount
            // rounded up: newScrollX=150 with 64-pixel tiles needs ceil(150/64)=3 columns.
            if (newScrollX > 0) {
                int columns = (int) Math.ceil((double) newScrollX / tileWidth);
                int rows = (int) Math.ceil((double) viewHeight / tileHeight);
                c.g.a.b.b_2 tile = findTileAt(scrollX, scrollY);
                if (tile != null) {
                    c.f.d point = parsePoint(tile.k());
                    int column = (int) point.a;
                    int row = (int) point.b;
                    float tileX = tile.m();
                    float tileY = tile.n();
                    float startX = tileX - tileWidth * columns;
                    int startColumn = column - columns;
                    // Near minBound.a the block is cut so that no column left of it is created,
                    // and deltaX is limited to layerX - startX. Example: reference column 5, 3
                    // columns, minBound.a=4. startColumn 2 becomes 4, and columns becomes 3-4+2=1.
                    if (startColumn < (int) minBound.a) {
                        columns = columns - (int) minBound.a + startColumn;
                        startColumn = (int) minBound.a;
                        startX = tile.m() - tileWidth * columns;
                        deltaX = (int) (layerX - startX) < deltaX ? (int) (layerX - startX) : deltaX;
                    }
                    addOpenSpaceTiles(startX, tileY, startColumn, row, columns, rows);
                }
            }
            if (newScrollY > 0) {
                float currentScrollX = worldMap.q();
                float currentScrollY = worldMap.r();
                float visibleWidth = worldMap.h();
                int rows = (int) Math.ceil((double) newScrollY / tileHeight);
                int columns = (int) Math.ceil((double) visibleWidth / tileWidth);
                c.g.a.b.b_2 tile = findTileAt(currentScrollX, currentScrollY);
                if (tile != null) {
                    c.f.d point = parsePoint(tile.k());
                    int column = (int) point.a;
                    int row = (int) point.b;
                    float tileX = tile.m();
                    float startY = tile.n() - tileHeight * rows;
                    int startRow = row - rows;
                    // The top limit is minBound.b - 1, one row past the lower bound. deltaY is
                    // limited the same way deltaX is on the left side.
                    if (startRow < (int) minBound.b - 1) {
                        rows = rows - ((int) minBound.b - 1) + startRow;
                        startRow = (int) minBound.b - 1;
                        startY = tile.n() - tileHeight * rows;
                        deltaY = (int) (layerY - startY) < deltaY ? (int) (layerY - startY) : deltaY;
                    }
                    addOpenSpaceTiles(tileX, startY, column, startRow, columns, rows);
                }
            }
            float viewWidth = worldMap.h();
            float rightGap = layerX + layerWidth - newScrollX - viewWidth;
            if (rightGap > 0.0F) {
                float currentScrollX = worldMap.q();
                float currentScrollY = worldMap.r();
                float currentViewHeight = worldMap.i();
                int columns = (int) Math.ceil((double) rightGap / tileWidth);
                int rows = (int) Math.ceil((double) currentViewHeight / tileHeight);
                c.g.a.b.b_2 tile = findTileAt(viewWidth + currentScrollX, currentScrollY);
                if (tile != null) {
                    c.f.d point = parsePoint(tile.k());
                    int column = (int) point.a;
                    int row = (int) point.b;
                    float tileX = tile.m();
                    float tileY = tile.n();
                    float startX = tileX + tile.o();
                    int startColumn = column + 1;
                    // Past maxBound.a no columns are added (columns=0). deltaX then takes the
                    // larger of itself and layerX + layerWidth - startX.
                    if (startColumn > (int) maxBound.a) {
                        columns = 0;
                        startColumn = (int) maxBound.a;
                        deltaX = (int) (layerWidth + layerX - startX) < deltaX ? deltaX : (int) (layerX + layerWidth - startX);
                    }
                    addOpenSpaceTiles(startX, tileY, startColumn, row, columns, rows);
                }
            }
            float visibleHeight = worldMap.i();
            float bottomGap = layerY + layerHeight - newScrollY - visibleHeight;
            if (bottomGap > 0.0F) {
                float currentScrollX = worldMap.q();
                float currentScrollY = worldMap.r();
                float currentViewWidth = worldMap.h();
                int rows = (int) Math.ceil((double) bottomGap / tileHeight);
                int columns = (int) Math.ceil((double) currentViewWidth / tileWidth);
                c.g.a.b.b_2 tile = findTileAt(currentScrollX, visibleHeight + currentScrollY);
                if (tile != null) {
                    c.f.d point = parsePoint(tile.k());
                    int column = (int) point.a;
                    int row = (int) point.b;
                    float tileX = tile.m();
                    float startY = tile.n() + tile.p();
                    int startRow = row + 1;
                    // The bottom limit is maxBound.b + 2. Past it no rows are added, and deltaY is
                    // raised to layerBottom - startY when that value is not smaller.
                    if (startRow > (int) maxBound.b + 2) {
                        rows = 0;
                        startRow = (int) maxBound.b + 2;
                        float layerBottom = layerY + layerHeight;
                        if ((int) (layerBottom - startY) >= deltaY) {
                            deltaY = (int) (layerBottom - startY);
                        }
                    }
                    addOpenSpaceTiles(tileX, startY, column, startRow, columns, rows);
                }
            }
            // The map is moved only once, with deltaX and deltaY as adjusted by all four edge
            // checks above.
            worldMap.b(deltaX, deltaY);
        }
    }

    /**
     * Sets the bottom buttons for a city tile according to the player's relation to its owner. The
     * player's current city (matching cityId) and the player's other cities get different sets.
     * When nothing matches, for example a tile with no owner, the buttons keep their previous
     * state before the layout pass.
     */
    protected void updateButtonsForTile(UnionInfo tile) {
        if (bottomMenu != null) {
            c.a.f assets = ImageRegistry.getInstance().getCache();
            PlayerInfo player = GameManager.getInstance().getStringData();
            // The order of checks decides overlaps: own tile beats friend, friend beats union, and
            // union beats any other owner.
            if (player.playerId == tile.createTime) {
                if (GameManager.getInstance().getFriendInfo().id == tile.id) {
                    c.g.a.b.b_2 button1 = (c.g.a.b.b_2) bottomMenu.b("button1");
                    if (button1 != null) {
                        button1.b(true);
                        button1.a(109);
                        c.d.h texture = assets.a("w_lookup_nf", c.d.h.class);
                        button1.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                    }
                    c.g.a.b.b_2 button2 = (c.g.a.b.b_2) bottomMenu.b("button2");
                    if (button2 != null) {
                        button2.b(true);
                        button2.a(103);
                        c.d.h texture = assets.a("w_collect_nf", c.d.h.class);
                        button2.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                    }
                    c.g.a.b.b_2 button3 = (c.g.a.b.b_2) bottomMenu.b("button3");
                    if (button3 != null) {
                        button3.b(false);
                        button3.a(0);
                    }
                    c.g.a.b.b_2 button4 = (c.g.a.b.b_2) bottomMenu.b("button4");
                    if (button4 != null) {
                        button4.b(false);
                        button4.a(0);
                    }
                    c.g.a.b.b_2 button5 = (c.g.a.b.b_2) bottomMenu.b("button5");
                    if (button5 != null) {
                        button5.b(false);
                        button5.a(0);
                    }
                } else {
                    c.g.a.b.b_2 button1 = (c.g.a.b.b_2) bottomMenu.b("button1");
                    if (button1 != null) {
                        button1.b(true);
                        button1.a(102);
                        c.d.h texture = assets.a("w_enter_nf", c.d.h.class);
                        button1.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                    }
                    c.g.a.b.b_2 button2 = (c.g.a.b.b_2) bottomMenu.b("button2");
                    if (button2 != null) {
                        button2.b(true);
                        button2.a(109);
                        c.d.h texture = assets.a("w_lookup_nf", c.d.h.class);
                        button2.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                    }
                    c.g.a.b.b_2 button3 = (c.g.a.b.b_2) bottomMenu.b("button3");
                    if (button3 != null) {
                        button3.b(true);
                        button3.a(114);
                        c.d.h texture = assets.a("w_transport_nf", c.d.h.class);
                        button3.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                    }
                    c.g.a.b.b_2 button4 = (c.g.a.b.b_2) bottomMenu.b("button4");
                    if (button4 != null) {
                        button4.b(true);
                        button4.a(111);
                        c.d.h texture = assets.a("w_dispatch_nf", c.d.h.class);
                        button4.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                    }
                    c.g.a.b.b_2 button5 = (c.g.a.b.b_2) bottomMenu.b("button5");
                    if (button5 != null) {
                        button5.b(true);
                        button5.a(103);
                        c.d.h texture = assets.a("w_collect_nf", c.d.h.class);
                        button5.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                    }
                }
            } else if (GameManager.getInstance().getBuildingInfo().contains(tile.createTime)) {
                c.g.a.b.b_2 button1 = (c.g.a.b.b_2) bottomMenu.b("button1");
                if (button1 != null) {
                    button1.b(true);
                    button1.a(104);
                    c.d.h texture = assets.a("w_detect_nf", c.d.h.class);
                    button1.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button2 = (c.g.a.b.b_2) bottomMenu.b("button2");
                if (button2 != null) {
                    button2.b(true);
                    button2.a(112);
                    c.d.h texture = assets.a("w_envoy_nf", c.d.h.class);
                    button2.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button3 = (c.g.a.b.b_2) bottomMenu.b("button3");
                if (button3 != null) {
                    button3.b(true);
                    button3.a(106);
                    c.d.h texture = assets.a("w_mail_nf", c.d.h.class);
                    button3.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button4 = (c.g.a.b.b_2) bottomMenu.b("button4");
                if (button4 != null) {
                    button4.b(true);
                    button4.a(103);
                    c.d.h texture = assets.a("w_collect_nf", c.d.h.class);
                    button4.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button5 = (c.g.a.b.b_2) bottomMenu.b("button5");
                if (button5 != null) {
                    button5.b(false);
                    button5.a(0);
                }
            } else if (tile.unionId == player.unionId && player.unionId > 0L) {
                c.g.a.b.b_2 button1 = (c.g.a.b.b_2) bottomMenu.b("button1");
                if (button1 != null) {
                    button1.b(true);
                    button1.a(104);
                    c.d.h texture = assets.a("w_detect_nf", c.d.h.class);
                    button1.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button2 = (c.g.a.b.b_2) bottomMenu.b("button2");
                if (button2 != null) {
                    button2.b(true);
                    button2.a(106);
                    c.d.h texture = assets.a("w_mail_nf", c.d.h.class);
                    button2.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button3 = (c.g.a.b.b_2) bottomMenu.b("button3");
                if (button3 != null) {
                    button3.b(true);
                    button3.a(103);
                    c.d.h texture = assets.a("w_collect_nf", c.d.h.class);
                    button3.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button4 = (c.g.a.b.b_2) bottomMenu.b("button4");
                if (button4 != null) {
                    button4.b(false);
                    button4.a(0);
                }
                c.g.a.b.b_2 button5 = (c.g.a.b.b_2) bottomMenu.b("button5");
                if (button5 != null) {
                    button5.b(false);
                    button5.a(0);
                }
            } else if (tile.createTime != 0L && tile.ownerId != player.playerId) {
                c.g.a.b.b_2 button1 = (c.g.a.b.b_2) bottomMenu.b("button1");
                if (button1 != null) {
                    button1.b(true);
                    button1.a(104);
                    c.d.h texture = assets.a("w_detect_nf", c.d.h.class);
                    button1.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button2 = (c.g.a.b.b_2) bottomMenu.b("button2");
                if (button2 != null) {
                    button2.b(true);
                    button2.a(105);
                    c.d.h texture = assets.a("w_attack_nf", c.d.h.class);
                    button2.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button3 = (c.g.a.b.b_2) bottomMenu.b("button3");
                if (button3 != null) {
                    button3.b(true);
                    button3.a(106);
                    c.d.h texture = assets.a("w_mail_nf", c.d.h.class);
                    button3.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button4 = (c.g.a.b.b_2) bottomMenu.b("button4");
                if (button4 != null) {
                    button4.b(true);
                    button4.a(103);
                    c.d.h texture = assets.a("w_collect_nf", c.d.h.class);
                    button4.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button5 = (c.g.a.b.b_2) bottomMenu.b("button5");
                if (button5 != null) {
                    button5.b(false);
                    button5.a(0);
                }
            }
            layoutBottomButtons();
        }
    }

    // Key code 4 is the Android back key.
    @Override
    public boolean b(int keyCode) {
        boolean handled;
        if (keyCode == 4) {
            // Deregistering comes first so no reply reaches this view after it is left.
            MessageSender.removeHandler(this);
            ((c.c_2) d_2.a.g()).h();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean b(int x, int y, int pointer, int button) {
        boolean handled = true;
        // Release reaches the drag logic only when no layer consumed it.
        if (GameManager.getInstance().getStringData().hasCity && !eventQueue.c(9)
                && (bottomMenu == null || !bottomMenu.b(x, y, pointer, button))
                && (topMenu == null || !topMenu.b(x, y, pointer, button))
                && (worldMap == null || !worldMap.b(x, y, pointer, button))) {
            // One view request per drag: moved is cleared here, so a later release without a drag
            // sends nothing. After r() has set stopped, no request is sent.
            if (moved && !stopped) {
                worldMap.z();
                sendViewRequest();
                moved = false;
            }
            handled = false;
        }
        return handled;
    }

    protected boolean onMapLoaded(CityInfoReply reply) {
        MainActivity activity = (MainActivity) d_2.a;
        activity.postMessage(3, 0, 0, null, null);
        if (reply != null) {
            // The reply's bounds replace the current ones only when one axis has min not below
            // max. The defaults (0,0)-(999,999) pass that test, so they are kept unless
            // setMinBound or setMaxBound left an empty range. Event 9 is queued even when reply is
            // null, so the map still redraws after the failure message.
            if (minBound.a >= maxBound.a || minBound.b >= maxBound.b) {
                minBound.a(reply.getMinPos().getX(), reply.getMinPos().getY());
                maxBound.a(reply.getMaxPos().getX(), reply.getMaxPos().getY());
            }
            // Keys use the int parts of the position, matching the "column,row" tile names. A
            // repeated position overwrites the earlier entry.
            int count = reply.getTileCount();
            for (int index = 0; index < count; index++) {
                UnionInfo info = new UnionInfo();
                info.loadFromProto(reply.getTile(index));
                String key = (int) info.storage.a + "," + (int) info.position.b;
                tileMap.a(key, info);
            }
        } else {
            activity.postMessage(4, 0, 0, ConfigManager.getInstance().getStringTable(false).get("mapupdatefail"), null);
        }
        addEvent(9);
        d_2.a.a(this);
        return true;
    }

    protected boolean onReloadReceived(NetResponse response, int code) {
        ((MainActivity) d_2.a).postMessage(3, 0, 0, null, null);
        if (response != null && code == 0) {
            sendFriendRequest();
        }
        return true;
    }

    protected void buildBottomMenu() {
        StringTable strings = ConfigManager.getInstance().getStringTable(false);
        int screenWidth = d_2.b.b();
        int screenHeight = d_2.b.a();
        float uiScale = ChatState.uiScale;
        if (uiScale > 1.0F) {
            uiScale = 1.0F;
        }
        // scale keeps the capped uiScale so layoutBottomButtons can recompute exactly the same
        // widths later.
        scale = uiScale;
        c.f.b_2 layerBounds = new c.f.b_2(0.0F, 0.0F, screenWidth, screenHeight);
        bottomMenu = new c.g.a.f("bottommenu", layerBounds);
        BottomMenuClickListener menuListener = new BottomMenuClickListener(this);
        c.a.f assets = ImageRegistry.getInstance().getCache();
        c.d.h backgroundTexture = assets.a("w_btmenubg", c.d.h.class);
        c.d.k backgroundRegion = new c.d.k(backgroundTexture, 0, 0, backgroundTexture.c(), backgroundTexture.d());
        float menuWidth = backgroundTexture.c() * uiScale;
        float menuHeight = backgroundTexture.d() * uiScale;
        float menuX = (screenWidth - menuWidth) / 2.0F;
        float menuY = screenHeight - menuHeight;
        bottomMenu.a(menuX, menuY, menuWidth, menuHeight);
        c.g.a.b.b_2 background = new c.g.a.b.b_2(bottomMenu, backgroundRegion, c.h.ag.stretch, "btmenubg",
                new c.f.b_2(menuX, menuY, menuWidth, menuHeight));
        bottomMenu.a(background);
        c.d.h buttonTexture = assets.a("w_default_nf", c.d.h.class);
        c.d.k buttonRegion = new c.d.k(buttonTexture, 0, 0, buttonTexture.c(), buttonTexture.d());
        float buttonWidth = buttonTexture.c() * uiScale;
        float buttonHeight = buttonTexture.d() * uiScale;
        float padding = 5.0F * uiScale;
        // Five buttons with padding at both ends and four equal gaps: menu 480, button 80 and
        // padding 5 give (480-10-400)/4 = 17.5.
        float spacing = (menuWidth - 2.0F * padding - 5.0F * buttonWidth) / 4.0F;
        float buttonX1 = menuX + padding;
        float buttonY = screenHeight - buttonHeight - 5.0F * uiScale;
        c.g.a.b.b_2 button1 = new c.g.a.b.b_2(bottomMenu, buttonRegion, c.h.ag.stretch, "button1",
                new c.f.b_2(buttonX1, buttonY, buttonWidth, buttonHeight));
        button1.a(menuListener);
        // All five buttons start with b(false). The updateButtons methods and buildSpaceMenu set
        // them according to the selected tile.
        button1.b(false);
        bottomMenu.a(button1);
        float buttonX2 = buttonX1 + buttonWidth + spacing;
        c.g.a.b.b_2 button2 = new c.g.a.b.b_2(bottomMenu, buttonRegion, c.h.ag.stretch, "button2",
                new c.f.b_2(buttonX2, buttonY, buttonWidth, buttonHeight));
        button2.a(menuListener);
        button2.b(false);
        bottomMenu.a(button2);
        float buttonX3 = buttonX2 + buttonWidth + spacing;
        c.g.a.b.b_2 button3 = new c.g.a.b.b_2(bottomMenu, buttonRegion, c.h.ag.stretch, "button3",
                new c.f.b_2(buttonX3, buttonY, buttonWidth, buttonHeight));
        button3.a(menuListener);
        button3.b(false);
        bottomMenu.a(button3);
        float buttonX4 = buttonX3 + buttonWidth + spacing;
        c.g.a.b.b_2 button4 = new c.g.a.b.b_2(bottomMenu, buttonRegion, c.h.ag.stretch, "button4",
                new c.f.b_2(buttonX4, buttonY, buttonWidth, buttonHeight));
        button4.a(menuListener);
        button4.b(false);
        bottomMenu.a(button4);
        c.g.a.b.b_2 button5 = new c.g.a.b.b_2(bottomMenu, buttonRegion, c.h.ag.stretch, "button5",
                new c.f.b_2(buttonX4 + buttonWidth + spacing, buttonY, buttonWidth, buttonHeight));
        button5.a(menuListener);
        button5.b(false);
        bottomMenu.a(button5);
        int fontSize = 16;
        // Text shrinks with uiScale below 1: at 0.75 the size is 12 and lineHeight is 16. It never
        // grows above 16.
        if (uiScale < 1.0F) {
            fontSize = (int) (16 * uiScale);
        }
        int lineHeight = fontSize + 4;
        // The two text rows share the space above the buttons, with three equal gaps: above,
        // between and below them.
        float lineGap = (menuHeight - buttonHeight - 5.0F * uiScale - lineHeight * 2) / 3.0F;
        int labelWidth = (int) (50.0F * uiScale);
        int valueWidth = (int) (140.0F * uiScale);

        // Label columns start at 11%, 42% and 67% of the menu width. Each value text begins right
        // after its label's width.
        float forceX = menuX + 0.11F * menuWidth;
        float forceY = menuY + lineGap;
        c.g.a.b.c_2 force = new c.g.a.b.c_2(bottomMenu, "txtforce", strings.get("power") + " ", 1, fontSize, -1,
                new c.f.b_2(forceX, forceY, labelWidth, lineHeight));
        bottomMenu.a(force);
        float forceValueX = forceX + force.o();
        c.g.a.b.c_2 forceValue = new c.g.a.b.c_2(bottomMenu, "txtforcedesc", " ", 1, fontSize, -1,
                new c.f.b_2(forceValueX, forceY, valueWidth, lineHeight));
        bottomMenu.a(forceValue);

        float unionX = menuX + 0.11F * menuWidth;
        float unionY = menuY + lineGap + lineHeight + lineGap;
        c.g.a.b.c_2 union = new c.g.a.b.c_2(bottomMenu, "txtunion", strings.get("alliance") + " ", 1, fontSize, -1,
                new c.f.b_2(unionX, unionY, labelWidth, lineHeight));
        bottomMenu.a(union);
        float unionValueX = unionX + union.o();
        c.g.a.b.c_2 unionValue = new c.g.a.b.c_2(bottomMenu, "txtuniondesc", " ", 1, fontSize, -1,
                new c.f.b_2(unionValueX, unionY, valueWidth, lineHeight));
        bottomMenu.a(unionValue);

        float levelX = menuX + 0.42F * menuWidth;
        float levelY = menuY + lineGap;
        c.g.a.b.c_2 level = new c.g.a.b.c_2(bottomMenu, "txtlevel", strings.get("level") + " ", 1, fontSize, -1,
                new c.f.b_2(levelX, levelY, labelWidth, lineHeight));
        bottomMenu.a(level);
        float levelValueX = levelX + level.o();
        c.g.a.b.c_2 levelValue = new c.g.a.b.c_2(bottomMenu, "txtlevelvalue", " ", 1, fontSize, -1,
                new c.f.b_2(levelValueX, levelY, valueWidth, lineHeight));
        bottomMenu.a(levelValue);

        float coordX = menuX + 0.42F * menuWidth;
        float coordY = menuY + lineGap + lineHeight + lineGap;
        c.g.a.b.c_2 coord = new c.g.a.b.c_2(bottomMenu, "txtcrd", strings.get("coord") + " ", 1, fontSize, -1,
                new c.f.b_2(coordX, coordY, labelWidth, lineHeight));
        bottomMenu.a(coord);
        float coordValueX = coordX + coord.o();
        c.g.a.b.c_2 coordValue = new c.g.a.b.c_2(bottomMenu, "txtcrdvalue", " ", 1, fontSize, -1,
                new c.f.b_2(coordValueX, coordY, valueWidth, lineHeight));
        bottomMenu.a(coordValue);

        float nameX = menuX + 0.67F * menuWidth;
        float nameY = menuY + lineGap;
        c.g.a.b.c_2 name = new c.g.a.b.c_2(bottomMenu, "txtname", strings.get("name") + " ", 1, fontSize, -1,
                new c.f.b_2(nameX, nameY, labelWidth, lineHeight));
        bottomMenu.a(name);
        float nameValueX = nameX + name.o();
        c.g.a.b.c_2 nameValue = new c.g.a.b.c_2(bottomMenu, "txtnamedesc", " ", 1, fontSize, -1,
                new c.f.b_2(nameValueX, nameY, valueWidth, lineHeight));
        bottomMenu.a(nameValue);

        float distanceX = menuX + 0.67F * menuWidth;
        float distanceY = lineGap + (menuY + lineGap + lineHeight);
        c.g.a.b.c_2 distance = new c.g.a.b.c_2(bottomMenu, "txtdis", strings.get("distance") + " ", 1, fontSize, -1,
                new c.f.b_2(distanceX, distanceY, labelWidth, lineHeight));
        bottomMenu.a(distance);
        float distanceValueX = distanceX + distance.o();
        c.g.a.b.c_2 distanceValue = new c.g.a.b.c_2(bottomMenu, "txtdisvalue", " ", 1, fontSize, -1,
                new c.f.b_2(distanceValueX, distanceY, valueWidth, lineHeight));
        bottomMenu.a(distanceValue);
    }

    public void setMaxBound(int x, int y) {
        maxBound.a(x, y);
    }

    /**
     * Same relation order as for city tiles, except the last branch also covers unowned forts.
     * button2 differs for the player's own fort.
     */
    protected void updateButtonsForMountain(UnionInfo tile) {
        if (bottomMenu != null) {
            c.a.f assets = ImageRegistry.getInstance().getCache();
            PlayerInfo player = GameManager.getInstance().getStringData();
            if (player.playerId == tile.createTime) {
                c.g.a.b.b_2 button1 = (c.g.a.b.b_2) bottomMenu.b("button1");
                if (button1 != null) {
                    button1.b(true);
                    button1.a(109);
                    c.d.h texture = assets.a("w_lookup_nf", c.d.h.class);
                    button1.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button2 = (c.g.a.b.b_2) bottomMenu.b("button2");
                if (button2 != null) {
                    // Any entry with count of at least 1 makes button2 107 with w_recall_nf. An
                    // empty inventory, or all counts below 1, gives 111 with w_dispatch_nf.
                    Inventory troops = tile.rewards;
                    int index = 0;
                    boolean hasTroops;
                    while (true) {
                        if (index >= troops.getItemCount()) {
                            hasTroops = false;
                            break;
                        }
                        if (troops.getItemAt(index).count >= 1) {
                            hasTroops = true;
                            break;
                        }
                        index++;
                    }
                    if (hasTroops) {
                        button2.b(true);
                        button2.a(107);
                        c.d.h texture = assets.a("w_recall_nf", c.d.h.class);
                        button2.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                    } else {
                        button2.b(true);
                        button2.a(111);
                        c.d.h texture = assets.a("w_dispatch_nf", c.d.h.class);
                        button2.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                    }
                }
                c.g.a.b.b_2 button3 = (c.g.a.b.b_2) bottomMenu.b("button3");
                if (button3 != null) {
                    button3.b(true);
                    button3.a(113);
                    c.d.h texture = assets.a("w_giveup_nf", c.d.h.class);
                    button3.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button4 = (c.g.a.b.b_2) bottomMenu.b("button4");
                if (button4 != null) {
                    button4.b(true);
                    button4.a(103);
                    c.d.h texture = assets.a("w_collect_nf", c.d.h.class);
                    button4.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button5 = (c.g.a.b.b_2) bottomMenu.b("button5");
                if (button5 != null) {
                    button5.b(false);
                    button5.a(0);
                }
            } else if (GameManager.getInstance().getBuildingInfo().contains(tile.createTime)) {
                c.g.a.b.b_2 button1 = (c.g.a.b.b_2) bottomMenu.b("button1");
                if (button1 != null) {
                    button1.b(true);
                    button1.a(104);
                    c.d.h texture = assets.a("w_detect_nf", c.d.h.class);
                    button1.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button2 = (c.g.a.b.b_2) bottomMenu.b("button2");
                if (button2 != null) {
                    button2.b(true);
                    button2.a(106);
                    c.d.h texture = assets.a("w_mail_nf", c.d.h.class);
                    button2.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button3 = (c.g.a.b.b_2) bottomMenu.b("button3");
                if (button3 != null) {
                    button3.b(true);
                    button3.a(103);
                    c.d.h texture = assets.a("w_collect_nf", c.d.h.class);
                    button3.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button4 = (c.g.a.b.b_2) bottomMenu.b("button4");
                if (button4 != null) {
                    button4.b(false);
                    button4.a(0);
                }
                c.g.a.b.b_2 button5 = (c.g.a.b.b_2) bottomMenu.b("button5");
                if (button5 != null) {
                    button5.b(false);
                    button5.a(0);
                }
            } else if (tile.unionId == player.unionId && player.unionId > 0L) {
                c.g.a.b.b_2 button1 = (c.g.a.b.b_2) bottomMenu.b("button1");
                if (button1 != null) {
                    button1.b(true);
                    button1.a(104);
                    c.d.h texture = assets.a("w_detect_nf", c.d.h.class);
                    button1.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button2 = (c.g.a.b.b_2) bottomMenu.b("button2");
                if (button2 != null) {
                    button2.b(true);
                    button2.a(106);
                    c.d.h texture = assets.a("w_mail_nf", c.d.h.class);
                    button2.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button3 = (c.g.a.b.b_2) bottomMenu.b("button3");
                if (button3 != null) {
                    button3.b(true);
                    button3.a(103);
                    c.d.h texture = assets.a("w_collect_nf", c.d.h.class);
                    button3.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button4 = (c.g.a.b.b_2) bottomMenu.b("button4");
                if (button4 != null) {
                    button4.b(false);
                    button4.a(0);
                }
                c.g.a.b.b_2 button5 = (c.g.a.b.b_2) bottomMenu.b("button5");
                if (button5 != null) {
                    button5.b(false);
                    button5.a(0);
                }
            } else if (tile.createTime != 0L && tile.ownerId != player.playerId) {
                c.g.a.b.b_2 button1 = (c.g.a.b.b_2) bottomMenu.b("button1");
                if (button1 != null) {
                    button1.b(true);
                    button1.a(104);
                    c.d.h texture = assets.a("w_detect_nf", c.d.h.class);
                    button1.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button2 = (c.g.a.b.b_2) bottomMenu.b("button2");
                if (button2 != null) {
                    button2.b(true);
                    button2.a(110);
                    c.d.h texture = assets.a("w_attack_nf", c.d.h.class);
                    button2.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button3 = (c.g.a.b.b_2) bottomMenu.b("button3");
                if (button3 != null) {
                    button3.b(true);
                    button3.a(106);
                    c.d.h texture = assets.a("w_mail_nf", c.d.h.class);
                    button3.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button4 = (c.g.a.b.b_2) bottomMenu.b("button4");
                if (button4 != null) {
                    button4.b(true);
                    button4.a(103);
                    c.d.h texture = assets.a("w_collect_nf", c.d.h.class);
                    button4.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button5 = (c.g.a.b.b_2) bottomMenu.b("button5");
                if (button5 != null) {
                    button5.b(false);
                    button5.a(0);
                }
            } else {
                c.g.a.b.b_2 button1 = (c.g.a.b.b_2) bottomMenu.b("button1");
                if (button1 != null) {
                    button1.b(true);
                    button1.a(104);
                    c.d.h texture = assets.a("w_detect_nf", c.d.h.class);
                    button1.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button2 = (c.g.a.b.b_2) bottomMenu.b("button2");
                if (button2 != null) {
                    button2.b(true);
                    button2.a(110);
                    c.d.h texture = assets.a("w_attack_nf", c.d.h.class);
                    button2.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button3 = (c.g.a.b.b_2) bottomMenu.b("button3");
                if (button3 != null) {
                    button3.b(true);
                    button3.a(103);
                    c.d.h texture = assets.a("w_collect_nf", c.d.h.class);
                    button3.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button4 = (c.g.a.b.b_2) bottomMenu.b("button4");
                if (button4 != null) {
                    button4.b(false);
                    button4.a(0);
                }
                c.g.a.b.b_2 button5 = (c.g.a.b.b_2) bottomMenu.b("button5");
                if (button5 != null) {
                    button5.b(false);
                    button5.a(0);
                }
            }
            layoutBottomButtons();
        }
    }

    @Override
    public boolean c(int keyCode) {
        return false;
    }

    /**
     * Returns the screen rectangle for guide steps 24 (home tile), 25 (explore button) and 28
     * (close button), and null for any other step.
     */
    public ViewRect getGuideRect(int step) {
        ViewRect rect = null;
        switch (step) {
            case 24: {
                rect = new ViewRect();
                // Step 24 needs homePoint set and its tile present on the map.
                String key = (int) homePoint.a + "," + (int) homePoint.b;
                c.g.a.b.b_2 tile = (c.g.a.b.b_2) worldMap.b(key);
                rect.width = tile.o();
                rect.height = tile.p();
                rect.x = tile.m();
                rect.y = tile.n();
                break;
            }
            case 25: {
                rect = new ViewRect();
                c.g.a.b.b_2 button = findExploreButton();
                rect.width = button.o();
                rect.height = button.p();
                rect.x = button.m();
                rect.y = button.n();
                rect.state = button.w();
                break;
            }
            case 28: {
                rect = new ViewRect();
                c.g.a.b.b_2 button = (c.g.a.b.b_2) topMenu.b("btnclose");
                rect.width = button.o();
                rect.height = button.p();
                rect.x = button.m();
                rect.y = button.n();
                rect.state = button.w();
                break;
            }
            default:
                break;
        }
        return rect;
    }

    /**
     * The border texture is stretched over the whole screen in its own layer.
     */
    protected void buildBorder() {
        int screenWidth = d_2.b.b();
        int screenHeight = d_2.b.a();
        borderMap = new c.g.a.f("border", new c.f.b_2(0.0F, 0.0F, screenWidth, screenHeight));
        c.d.h texture = ImageRegistry.getInstance().getCache().a("w_border", c.d.h.class);
        c.d.k region = new c.d.k(texture, 0, 0, texture.c(), texture.d());
        c.g.a.b.b_2 border = new c.g.a.b.b_2(borderMap, region, new c.f.b_2(0.0F, 0.0F, screenWidth, screenHeight));
        borderMap.a(border);
    }

    public void setPendingPoint(int x, int y) {
        pendingPoint.a(x, y);
    }

    /**
     * Resource tiles follow the same relation order. Every branch here includes 108 with
     * w_explore_nf, which findExploreButton depends on.
     */
    protected void updateButtonsForField(UnionInfo tile) {
        if (bottomMenu != null) {
            c.a.f assets = ImageRegistry.getInstance().getCache();
            PlayerInfo player = GameManager.getInstance().getStringData();
            if (player.playerId == tile.createTime) {
                c.g.a.b.b_2 button1 = (c.g.a.b.b_2) bottomMenu.b("button1");
                if (button1 != null) {
                    button1.b(true);
                    button1.a(109);
                    c.d.h texture = assets.a("w_lookup_nf", c.d.h.class);
                    button1.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button2 = (c.g.a.b.b_2) bottomMenu.b("button2");
                if (button2 != null) {
                    Inventory troops = tile.rewards;
                    int index = 0;
                    boolean hasTroops;
                    while (true) {
                        if (index >= troops.getItemCount()) {
                            hasTroops = false;
                            break;
                        }
                        if (troops.getItemAt(index).count >= 1) {
                            hasTroops = true;
                            break;
                        }
                        index++;
                    }
                    if (hasTroops) {
                        button2.b(true);
                        button2.a(107);
                        c.d.h texture = assets.a("w_recall_nf", c.d.h.class);
                        button2.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                    } else {
                        button2.b(true);
                        button2.a(111);
                        c.d.h texture = assets.a("w_dispatch_nf", c.d.h.class);
                        button2.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                    }
                }
                c.g.a.b.b_2 button3 = (c.g.a.b.b_2) bottomMenu.b("button3");
                if (button3 != null) {
                    button3.b(true);
                    button3.a(108);
                    c.d.h texture = assets.a("w_explore_nf", c.d.h.class);
                    button3.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button4 = (c.g.a.b.b_2) bottomMenu.b("button4");
                if (button4 != null) {
                    button4.b(true);
                    button4.a(113);
                    c.d.h texture = assets.a("w_giveup_nf", c.d.h.class);
                    button4.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button5 = (c.g.a.b.b_2) bottomMenu.b("button5");
                if (button5 != null) {
                    button5.b(true);
                    button5.a(103);
                    c.d.h texture = assets.a("w_collect_nf", c.d.h.class);
                    button5.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
            } else if (GameManager.getInstance().getBuildingInfo().contains(tile.createTime)) {
                c.g.a.b.b_2 button1 = (c.g.a.b.b_2) bottomMenu.b("button1");
                if (button1 != null) {
                    button1.b(true);
                    button1.a(104);
                    c.d.h texture = assets.a("w_detect_nf", c.d.h.class);
                    button1.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button2 = (c.g.a.b.b_2) bottomMenu.b("button2");
                if (button2 != null) {
                    button2.b(true);
                    button2.a(108);
                    c.d.h texture = assets.a("w_explore_nf", c.d.h.class);
                    button2.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button3 = (c.g.a.b.b_2) bottomMenu.b("button3");
                if (button3 != null) {
                    button3.b(true);
                    button3.a(106);
                    c.d.h texture = assets.a("w_mail_nf", c.d.h.class);
                    button3.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button4 = (c.g.a.b.b_2) bottomMenu.b("button4");
                if (button4 != null) {
                    button4.b(true);
                    button4.a(103);
                    c.d.h texture = assets.a("w_collect_nf", c.d.h.class);
                    button4.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button5 = (c.g.a.b.b_2) bottomMenu.b("button5");
                if (button5 != null) {
                    button5.b(false);
                    button5.a(0);
                }
            } else if (tile.unionId == player.unionId && player.unionId > 0L) {
                c.g.a.b.b_2 button1 = (c.g.a.b.b_2) bottomMenu.b("button1");
                if (button1 != null) {
                    button1.b(true);
                    button1.a(104);
                    c.d.h texture = assets.a("w_detect_nf", c.d.h.class);
                    button1.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button2 = (c.g.a.b.b_2) bottomMenu.b("button2");
                if (button2 != null) {
                    button2.b(true);
                    button2.a(108);
                    c.d.h texture = assets.a("w_explore_nf", c.d.h.class);
                    button2.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button3 = (c.g.a.b.b_2) bottomMenu.b("button3");
                if (button3 != null) {
                    button3.b(true);
                    button3.a(106);
                    c.d.h texture = assets.a("w_mail_nf", c.d.h.class);
                    button3.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button4 = (c.g.a.b.b_2) bottomMenu.b("button4");
                if (button4 != null) {
                    button4.b(true);
                    button4.a(103);
                    c.d.h texture = assets.a("w_collect_nf", c.d.h.class);
                    button4.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button5 = (c.g.a.b.b_2) bottomMenu.b("button5");
                if (button5 != null) {
                    button5.b(false);
                    button5.a(0);
                }
            } else if (tile.createTime != 0L && tile.ownerId != player.playerId) {
                c.g.a.b.b_2 button1 = (c.g.a.b.b_2) bottomMenu.b("button1");
                if (button1 != null) {
                    button1.b(true);
                    button1.a(104);
                    c.d.h texture = assets.a("w_detect_nf", c.d.h.class);
                    button1.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button2 = (c.g.a.b.b_2) bottomMenu.b("button2");
                if (button2 != null) {
                    button2.b(true);
                    button2.a(108);
                    c.d.h texture = assets.a("w_explore_nf", c.d.h.class);
                    button2.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button3 = (c.g.a.b.b_2) bottomMenu.b("button3");
                if (button3 != null) {
                    button3.b(true);
                    button3.a(110);
                    c.d.h texture = assets.a("w_attack_nf", c.d.h.class);
                    button3.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button4 = (c.g.a.b.b_2) bottomMenu.b("button4");
                if (button4 != null) {
                    button4.b(true);
                    button4.a(106);
                    c.d.h texture = assets.a("w_mail_nf", c.d.h.class);
                    button4.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button5 = (c.g.a.b.b_2) bottomMenu.b("button5");
                if (button5 != null) {
                    button5.b(true);
                    button5.a(103);
                    c.d.h texture = assets.a("w_collect_nf", c.d.h.class);
                    button5.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
            } else {
                c.g.a.b.b_2 button1 = (c.g.a.b.b_2) bottomMenu.b("button1");
                if (button1 != null) {
                    button1.b(true);
                    button1.a(104);
                    c.d.h texture = assets.a("w_detect_nf", c.d.h.class);
                    button1.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button2 = (c.g.a.b.b_2) bottomMenu.b("button2");
                if (button2 != null) {
                    button2.b(true);
                    button2.a(108);
                    c.d.h texture = assets.a("w_explore_nf", c.d.h.class);
                    button2.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button3 = (c.g.a.b.b_2) bottomMenu.b("button3");
                if (button3 != null) {
                    button3.b(true);
                    button3.a(110);
                    c.d.h texture = assets.a("w_attack_nf", c.d.h.class);
                    button3.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button4 = (c.g.a.b.b_2) bottomMenu.b("button4");
                if (button4 != null) {
                    button4.b(true);
                    button4.a(103);
                    c.d.h texture = assets.a("w_collect_nf", c.d.h.class);
                    button4.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                }
                c.g.a.b.b_2 button5 = (c.g.a.b.b_2) bottomMenu.b("button5");
                if (button5 != null) {
                    button5.b(false);
                    button5.a(0);
                }
            }
            layoutBottomButtons();
        }
    }

    protected void refreshSelection() {
        // When homePoint is set it overrides any other selection on every call. selectedTile
        // becomes null if tileMap has no entry at that key. The marker is created once and reused,
        // and the info panel changes only when the tile exists on the map.
        if (homePoint != null) {
            selectedTile = tileMap.a((int) homePoint.a + "," + (int) homePoint.b);
        }
        if (selectedTile != null) {
            c.f.d position = selectedTile.storage;
            c.g.a.b.b_2 tile = (c.g.a.b.b_2) worldMap.b((int) position.a + "," + (int) position.b);
            if (tile != null) {
                c.g.a.b.b_2 marker = (c.g.a.b.b_2) worldMap.b("mapselected");
                if (marker != null) {
                    // Removed and added again below so the marker is drawn on top.
                    worldMap.b(marker);
                    marker.c(tile.m());
                    marker.d(tile.n());
                } else {
                    c.d.h texture = ImageRegistry.getInstance().getCache().a("w_mapselected", c.d.h.class);
                    c.d.k region = new c.d.k(texture, 0, 0, texture.c(), texture.d());
                    marker = new c.g.a.b.b_2(worldMap, region, c.h.ag.stretch, "mapselected", new c.f.b_2(tile.m(), tile.n(), tileWidth, tileHeight));
                    marker.a(false);
                }
                worldMap.a(marker);
                updateInfoPanel(selectedTile);
            }
        }
    }

    @Override
    public void e(int x, int y) {}

    /**
     * The name text and the bottom buttons depend on the type. Types 2, 3, 4, 5 and 9 use
     * updateButtonsForField, 6 uses updateButtonsForMountain, 7 and 8 show the tile's own name
     * with updateButtonsForTile, and 1 uses buildSpaceMenu. Any other type leaves the name and
     * buttons as they were. The distance text is the c.f.d.a value between center and the tile,
     * times 30, truncated to long: 5.0 becomes 150.
     */
    protected void updateInfoPanel(UnionInfo tile) {
        if (bottomMenu != null && tile != null) {
            StringTable strings = ConfigManager.getInstance().getStringTable(false);
            ((c.g.a.b.c_2) bottomMenu.b("txtcrdvalue")).a("(" + (int) tile.storage.a + "," + (int) tile.position.b + ")");
            c.g.a.b.c_2 nameValue = (c.g.a.b.c_2) bottomMenu.b("txtnamedesc");
            if (tile.state == 4) {
                nameValue.a(strings.get("cropland"));
                updateButtonsForField(tile);
            } else if (tile.state == 2) {
                nameValue.a(strings.get("forest"));
                updateButtonsForField(tile);
            } else if (tile.state == 5) {
                nameValue.a(strings.get("ironmine"));
                updateButtonsForField(tile);
            } else if (tile.state == 3) {
                nameValue.a(strings.get("stonemine"));
                updateButtonsForField(tile);
            } else if (tile.state == 9) {
                nameValue.a(strings.get("lakes"));
                updateButtonsForField(tile);
            } else if (tile.state == 6) {
                nameValue.a(strings.get("mountainfort"));
                updateButtonsForMountain(tile);
            } else if (tile.state == 7) {
                nameValue.a(tile.leaderName);
                updateButtonsForTile(tile);
            } else if (tile.state == 8) {
                nameValue.a(tile.leaderName);
                updateButtonsForTile(tile);
            } else if (tile.state == 1) {
                nameValue.a(strings.get("space"));
                buildSpaceMenu();
            }
            c.g.a.b.c_2 forceValue = (c.g.a.b.c_2) bottomMenu.b("txtforcedesc");
            // An ownerId or unionId of 0 is shown as the "nothing" string.
            if (tile.createTime != 0L) {
                forceValue.a(tile.ownerName);
            } else {
                forceValue.a(strings.get("nothing"));
            }
            c.g.a.b.c_2 unionValue = (c.g.a.b.c_2) bottomMenu.b("txtuniondesc");
            if (tile.unionId != 0L) {
                unionValue.a(tile.unionName);
            } else {
                unionValue.a(strings.get("nothing"));
            }
            ((c.g.a.b.c_2) bottomMenu.b("txtlevelvalue")).a(Integer.toString(tile.level));
            ((c.g.a.b.c_2) bottomMenu.b("txtdisvalue")).a(c.h.j.a((long) (c.f.d.a(center.a, center.b, tile.storage.a, tile.position.b) * 30.0F)));
        }
    }

    /**
     * Gives each tile that has data in tileMap the image for its type: 4 farmland, 2 forest, 5
     * iron mine, 3 mineral, 9 lakes, 6 mountain fort, 7 main city, 8 sub city. Tiles without data
     * keep their open-space image. Afterwards it refreshes flags and the selection.
     */
    protected void renderVisibleTiles() {
        c.g.a.b.b_2 firstTile = findTileAt(worldMap.m(), worldMap.n());
        if (firstTile != null) {
            float layerWidth = worldMap.o();
            float layerHeight = worldMap.p();
            float tileX = firstTile.m();
            float tileY = firstTile.n();
            float firstWidth = firstTile.o();
            // Coverage starts from the tile at the layer's corner. Example: layer 800 wide, first
            // tile at x=-20 and 64 wide gives ceil((800+20-64)/64)+1 = 12+1 = 13 columns. Rows
            // follow the same rule.
            int extraRows = (int) Math.ceil((double) (layerHeight - tileY - firstTile.p()) / tileHeight);
            int columns = (int) Math.ceil((double) (layerWidth - tileX - firstWidth) / tileWidth) + 1;
            int rows = extraRows + 1;
            c.f.d firstPoint = parsePoint(firstTile.k());
            int column = (int) firstPoint.a;
            c.a.f assets = ImageRegistry.getInstance().getCache();
            for (int i = 0; i < columns; i++) {
                int row = (int) firstPoint.b;
                for (int j = 0; j < rows; j++) {
                    String key = column + "," + row;
                    c.g.a.b.b_2 tile = (c.g.a.b.b_2) worldMap.b(key);
                    UnionInfo info = tileMap.a(key);
                    if (info != null && tile != null) {
                        if (info.state == 4) {
                            c.d.h texture = assets.a("w_farmland", c.d.h.class);
                            tile.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                        } else if (info.state == 2) {
                            c.d.h texture = assets.a("w_forest", c.d.h.class);
                            tile.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                        } else if (info.state == 5) {
                            c.d.h texture = assets.a("w_ironmine", c.d.h.class);
                            tile.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                        } else if (info.state == 3) {
                            c.d.h texture = assets.a("w_mineral", c.d.h.class);
                            tile.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                        } else if (info.state == 9) {
                            c.d.h texture = assets.a("w_lakes", c.d.h.class);
                            tile.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                        } else if (info.state == 6) {
                            c.d.h texture = assets.a("w_mountainfort", c.d.h.class);
                            tile.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                        } else if (info.state == 7) {
                            c.d.h texture = assets.a("w_maincity1", c.d.h.class);
                            tile.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                        } else if (info.state == 8) {
                            c.d.h texture = assets.a("w_subcity", c.d.h.class);
                            tile.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                        } else if (info.state == 1) {
                            // A city that became open space gets an open-space image again.
                            c.d.k currentRegion = tile.x();
                            if (currentRegion != null) {
                                c.d.h currentTexture = currentRegion.a();
                                if (currentTexture != null && (currentTexture.equals(assets.a("w_maincity1", c.d.h.class))
                                        || currentTexture.equals(assets.a("w_subcity", c.d.h.class)))) {
                                    // This uses the same 1..4 draw as the grid builders, so each
                                    // open-space image gets 25 of the 100 values.
                                    int variant = (int) (100.0 * Math.random()) % 4 + 1;
                                    c.d.h texture;
                                    if (4 == variant) {
                                        texture = assets.a("w_openspace1", c.d.h.class);
                                    } else if (3 == variant) {
                                        texture = assets.a("w_openspace2", c.d.h.class);
                                    } else if (2 == variant) {
                                        texture = assets.a("w_openspace3", c.d.h.class);
                                    } else {
                                        texture = assets.a("w_openspace4", c.d.h.class);
                                    }
                                    tile.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
                                }
                            }
                        }
                        // homePoint is set once, and only while the player has no city. It is the
                        // first tile of type 2, 3, 4, 5 or 9 that lies fully inside the layer and
                        // above the bottom menu. Scanning goes column by column, top to bottom
                        // within each column. The strict > 0 tests exclude a tile touching the
                        // left or top edge. This condition reads bottomMenu, so the menu must
                        // exist before tile data arrives.
                        if (!GameManager.getInstance().getStringData().hasCity
                                && (info.state == 2 || info.type == 3 || info.type == 4 || info.type == 5 || info.type == 9) && homePoint == null
                                && tile.m() > 0.0F && tile.n() > 0.0F && tile.m() + tile.o() < layerWidth
                                && tile.n() + tile.p() < bottomMenu.n()) {
                            homePoint = parsePoint(tile.k());
                        }
                        // updateFlags runs for every tile with data, so flags follow the latest
                        // tileMap contents.
                        updateFlags(info);
                    }
                    row++;
                }
                column++;
            }
            // This runs after painting, since placing the marker looks up the tile under the
            // selected position.
            refreshSelection();
        }
    }

    /**
     * When no homePoint exists, picks a new target from c.f.a_2.a over a box of ±50 around center,
     * limited to [1, maxBound-1] on each axis and cast to int. It recenters there, clears the
     * selection and requests tiles. Either path out of requestMissingTiles ends in event 9, which
     * runs renderVisibleTiles and then this method again, so the search repeats until
     * renderVisibleTiles sets homePoint. Example: center (20,980) with maxBound 999 gives x from
     * 1..70 and y from 930..998.
     */
    public void locateSpace() {
        if (homePoint == null) {
            Log.e("mapdebug", "I have not find the place");
            c.f.d target = new c.f.d(center);
            float minX = center.a - 50;
            float maxX = center.a + 50;
            float minY = center.b - 50;
            float maxY = 50 + center.b;
            float clampedMinX = Math.max(1.0F, minX);
            float clampedMaxX = Math.min(maxBound.a - 1.0F, maxX);
            float clampedMinY = Math.max(1.0F, minY);
            float clampedMaxY = Math.min(maxBound.b - 1.0F, maxY);
            Log.e("mapdebug", "minX " + clampedMinX + ";maxX " + clampedMaxX + ";minY " + clampedMinY + ";maxY " + clampedMaxY + ";");
            float newX = (int) c.f.a_2.a(clampedMinX, clampedMaxX);
            float newY = (int) c.f.a_2.a(clampedMinY, clampedMaxY);
            Log.e("mapdebug", "mNewPos is " + newX + " " + newY);
            target.a(newX, newY);
            centerOn(target);
            selectedTile = null;
            requestMissingTiles(viewOrigin.a, viewOrigin.b, columnCount, rowCount);
        } else {
            Log.e("mapdebug", "I find the place");
        }
    }

    protected void buildSpaceMenu() {
        if (bottomMenu != null) {
            c.a.f assets = ImageRegistry.getInstance().getCache();
            c.g.a.b.b_2 button1 = (c.g.a.b.b_2) bottomMenu.b("button1");
            if (button1 != null) {
                button1.b(true);
                button1.a(100);
                c.d.h texture = assets.a("w_create_nf", c.d.h.class);
                button1.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
            }
            c.g.a.b.b_2 button2 = (c.g.a.b.b_2) bottomMenu.b("button2");
            if (button2 != null) {
                button2.b(true);
                button2.a(101);
                c.d.h texture = assets.a("w_move_nf", c.d.h.class);
                button2.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
            }
            c.g.a.b.b_2 button3 = (c.g.a.b.b_2) bottomMenu.b("button3");
            if (button3 != null) {
                button3.b(true);
                button3.a(103);
                c.d.h texture = assets.a("w_collect_nf", c.d.h.class);
                button3.a(new c.d.k(texture, 0, 0, texture.c(), texture.d()));
            }
            c.g.a.b.b_2 button4 = (c.g.a.b.b_2) bottomMenu.b("button4");
            if (button4 != null) {
                button4.b(false);
                button4.a(0);
            }
            c.g.a.b.b_2 button5 = (c.g.a.b.b_2) bottomMenu.b("button5");
            if (button5 != null) {
                button5.b(false);
                button5.a(0);
            }
            layoutBottomButtons();
        }
    }

    // Centers the visible bottom menu buttons inside the menu background.
    protected void layoutBottomButtons() {
        String[] names = {"button1", "button2", "button3", "button4", "button5"};
        int visibleCount = 0;
        for (int index = 0; index < names.length; index++) {
            if (((c.g.a.b.b_2) bottomMenu.b(names[index])).j()) {
                visibleCount++;
            }
        }
        int screenWidth = d_2.b.b();
        c.a.f assets = ImageRegistry.getInstance().getCache();
        float menuTextureWidth = assets.a("w_btmenubg", c.d.h.class).c();
        float menuWidth = scale * menuTextureWidth;
        float buttonTextureWidth = assets.a("w_default_nf", c.d.h.class).c();
        float buttonWidth = scale * buttonTextureWidth;
        // This must match buildBottomMenu's spacing: the same scale, the same 5-pixel padding per
        // side, and five button widths.
        float spacing = (menuWidth - scale * 5.0F * 2.0F - buttonWidth * 5.0F) / 4.0F;
        float freeWidth = menuWidth - visibleCount * buttonWidth;
        visibleCount--;
        // Worked example: menu 480, button 80, spacing 17.5, three visible buttons, screen 800.
        // freeWidth is 240, so the start is (240-2*17.5)/2 + (800-480)/2 = 262.5, and the next two
        // buttons go at 360 and 457.5.
        float buttonX = (freeWidth - visibleCount * spacing) / 2.0F + (screenWidth - menuWidth) / 2.0F;
        for (int index = 0; index < names.length; index++) {
            c.g.a.b.b_2 button = (c.g.a.b.b_2) bottomMenu.b(names[index]);
            if (button.j()) {
                // Positions advance from the first slot by visible index, which only works when
                // the visible buttons form an unbroken run starting at button1. Every method here
                // that fills the menu passes true to b() for a leading run from button1 and false
                // for the rest.
                if (index != 0) {
                    buttonX = buttonX + spacing + buttonWidth;
                }
                button.c(buttonX);
            }
        }
    }

    /**
     * The first UI event comes with no text; the second carries the "sendfail" string, just as
     * onTimeout does with "nettimeout".
     */
    protected boolean onSendFail() {
        MainActivity activity = (MainActivity) d_2.a;
        activity.postMessage(3, 0, 0, null, null);
        activity.postMessage(4, 0, 0, ConfigManager.getInstance().getStringTable(false).get("sendfail"), null);
        return true;
    }

    protected boolean onTimeout() {
        MainActivity activity = (MainActivity) d_2.a;
        activity.postMessage(3, 0, 0, null, null);
        activity.postMessage(4, 0, 0, ConfigManager.getInstance().getStringTable(false).get("nettimeout"), null);
        return true;
    }

    /**
     * After a drag, recomputes viewOrigin, columnCount and rowCount from the tile at the layer
     * corner. Later requests (onViewportReceived, sendFriendRequest, event 186) then cover the
     * scrolled area.
     */
    protected void sendViewRequest() {
        c.g.a.b.b_2 firstTile = findTileAt(worldMap.m(), worldMap.n());
        if (firstTile != null) {
            float layerWidth = worldMap.o();
            float layerHeight = worldMap.p();
            float tileX = firstTile.m();
            float tileY = firstTile.n();
            float firstWidth = firstTile.o();
            int extraRows = (int) Math.ceil((double) (layerHeight - tileY - firstTile.p()) / tileHeight);
            int columns = (int) Math.ceil((double) (layerWidth - tileX - firstWidth) / tileWidth) + 1;
            int rows = extraRows + 1;
            c.f.d firstPoint = parsePoint(firstTile.k());
            int column = (int) firstPoint.a;
            int row = (int) firstPoint.b;
            viewOrigin.a = column;
            viewOrigin.b = row;
            columnCount = columns;
            rowCount = rows;
            requestMissingTiles((float) column, (float) row, columns, rows);
        }
    }

    /**
     * Re-requests missing tiles for the current view. Then sends a sync for the current city with
     * resources, buildings, army, heroes and queue all flagged, as message 82.
     */
    protected void sendFriendRequest() {
        requestMissingTiles(viewOrigin.a, viewOrigin.b, columnCount, rowCount);
        CityData city = GameManager.getInstance().getFriendInfo();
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
        MessageSender.send(request.build(), 82);
    }

    @Override
    public void n() {}

    @Override
    public void o() {}

    @Override
    public void p() {}

    @Override
    public void q() {}

    /**
     * After this, queued work and view requests stop, since run() and the release handler check
     * stopped.
     */
    @Override
    public void r() {
        stopped = true;
        eventQueue.a();
        ((MainActivity) d_2.a).postMessage(3, 0, 0, null, null);
        ImageRegistry.getInstance().unload();
    }

    @Override
    public void run() {
        // Events are handled in queue order while holding eventQueue's lock, then eventQueue.a()
        // is called under the same lock. Nothing is handled once r() has set stopped. Java
        // monitors are reentrant, so addEvent calls made from inside (event 9 → locateSpace →
        // requestMissingTiles) do not block this thread.
        if (!stopped) {
            synchronized (eventQueue) {
                for (int index = 0; index < eventQueue.b; index++) {
                    int event = eventQueue.b(index);
                    if (9 == event) {
                        renderVisibleTiles();
                        locateSpace();
                    } else if (171 == event) {
                        MessageSender.removeHandler(this);
                        ((c.c_2) d_2.a.g()).h();
                    } else if (176 != event) {
                        // Event 176 does nothing. 181 resyncs tiles and city, 186 recenters on
                        // pendingPoint, and 171 and 200 leave the view after deregistering.
                        if (181 == event) {
                            sendFriendRequest();
                        } else if (186 == event) {
                            // The test compares int casts and is inclusive at both ends. A point
                            // outside the bounds is dropped without any message.
                            if ((int) pendingPoint.a >= (int) minBound.a && (int) pendingPoint.b >= (int) minBound.b
                                    && (int) pendingPoint.a <= (int) maxBound.a && (int) pendingPoint.b <= (int) maxBound.b) {
                                centerOn(pendingPoint);
                                selectedTile = null;
                                requestMissingTiles(viewOrigin.a, viewOrigin.b, columnCount, rowCount);
                            }
                        } else if (200 == event) {
                            MessageSender.removeHandler(this);
                            ((c.c_2) d_2.a.g()).h();
                            // Only event 200 clears instance; leaving through 171 or the back key
                            // keeps it set.
                            instance = null;
                        }
                    }
                }
                eventQueue.a();
            }
        }
    }
}
