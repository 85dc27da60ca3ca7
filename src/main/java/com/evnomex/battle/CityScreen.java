/*
 * Runs the city screen: it builds a set of Stage layers (the city map, resource bar, role face,
 * status marks, coordinates, chat line, delayed-task list, bottom menu, menu toggle and extra
 * buttons), advances and resizes them each frame, and sends touches through them from the top
 * layer down to the map. onEnter must run before anything else, because it creates the stages in
 * an order where later layouts read the bounds of earlier ones, and it then schedules the timer
 * tasks. Other code hands in integer event codes through queueEvent. run() drains them while
 * holding the syncLock monitor and sends each one to the matching reload or redraw method. Network
 * replies reach handleMessage. GameManager is the shared source of city, player and queue data.
 */
package com.evnomex.battle;

import android.app.Dialog;
import android.media.AudioManager;
import android.os.Message;
import android.util.Log;

import tracking.ActivityTracker;

import common.ActivityHolder;
import app.GameEngine;
import app.ScreenRouter;
import engine.assets.ResourceLoader;
import engine.math.Rectangle;
import app.scene.Action;
import app.graphics.scene.Stage;
import app.scene.actions.AnimationAction;
import app.scene.actions.DelayAction;
import app.scene.actions.MoveByAction;
import app.scene.actions.SequenceAction;
import app.scene.actions.SetBooleanAction;
import app.graphics.scene.ui.ImageActor;
import app.graphics.scene.ui.LabelActor;
import engine.graphics.ImageResource;
import app.graphics.ImageMirror;
import app.graphics.TextureRegion;
import app.util.BuildQueue;
import app.util.LongKeyMap;
import engine.utils.Scaling;
import app.util.TimeFormatter;

import com.dataeye.AccountType;
import com.evnomex.activity.MailActivity;
import com.evnomex.activity.MainActivity;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.ImageRegistry;
import com.evnomex.data.table.BuildingData;
import com.evnomex.data.table.BuildingEntry;
import com.evnomex.data.table.BuildingList;
import com.evnomex.data.config.ConfigEntry;
import com.evnomex.data.config.BannerRank;
import com.evnomex.data.table.StringTable;
import com.evnomex.game.ActionRequest;
import com.evnomex.game.ActionType;
import com.evnomex.game.AppState;
import com.evnomex.game.AttackRequest;
import com.evnomex.game.BeAttackedAction;
import com.evnomex.game.BuildingState;
import com.evnomex.game.ChatState;
import com.evnomex.game.CityBuilding;
import com.evnomex.game.CityData;
import com.evnomex.game.CityInfo;
import com.evnomex.game.GameManager;
import com.evnomex.game.JobProgress;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.ResourceCost;
import com.evnomex.game.SoundManager;
import com.evnomex.game.SpeedupItem;
import com.evnomex.game.TextUtil;
import com.evnomex.game.TreeNode;
import com.evnomex.game.TroopList;
import com.evnomex.game.SpeedupManager;
import com.evnomex.game.UnionBeAttackedAction;
import com.evnomex.game.UpgradeTask;
import com.evnomex.game.UpgradeType;
import com.evnomex.gameguider.GuideManager;
import com.evnomex.gameguider.ViewRect;
import com.evnomex.gameguider.WorldMapView;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.newfunction.GiftManager;
import com.evnomex.newfunction.GiftRecord;
import com.evnomex.newfunction.ReceiveRewardDialog;
import com.evnomex.newfunction.SettingsFlags;
import com.evnomex.platform.platformLogin;
import com.evnomex.proto.AchievementInfo;
import com.evnomex.proto.CityInfoReply;
import com.evnomex.proto.JobListResp;
import com.evnomex.proto.JobQueryBuilder;
import com.evnomex.proto.JobQueryFactory;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.TaskType;
import com.evnomex.task.ExtraTaskDetectTask;
import com.evnomex.timer.HeartbeatTask;
import com.evnomex.task.MusicCheckTask;
import com.evnomex.timer.SyncRequestor;
import com.evnomex.task.QueueCheckTask;
import com.evnomex.timer.ResourceGenerator;
import com.evnomex.timer.TimerManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements GameEngine for frame, touch and key callbacks, MessageHandler for network replies,
 * and Runnable so that run() can drain the event codes that queueEvent collects. The static
 * instance field points at this screen from onEnter until onDestroy.
 */
public class CityScreen implements GameEngine, MessageHandler, Runnable {
    /**
     * The scrollable and zoomable map layer. It holds the background, one actor per building named
     * "building" plus the id, optional name tags named "buildingname" plus the id, and the
     * animated decorations. Pan and zoom code reads its scale and scroll.
     */
    protected Stage cityMap;
    protected Stage resInfo;
    protected Stage bottomMenu;
    protected Stage roleFace;
    protected Stage coordInfo;
    protected Stage chatInfo;
    /**
     * A column of LabelActors named "delaytask" plus an index. getDelayLabel creates them one at a
     * time, and refreshTimeManage fills them each tick.
     */
    protected Stage delayTask;
    protected Stage overlay;
    protected Stage statusMark;
    protected Stage extraStage;
    Stage menuToggle;
    /**
     * Pointer id of the first finger. When it differs from touchId a second finger is down, and
     * onTouchDown zooms instead of panning.
     */
    private int touchDownId = 0;
    /**
     * Pointer id of the second finger. onTouchMove sets it to the id of the other pointer, and
     * sets both ids back to the same value when the first pointer moves again.
     */
    private int touchId = 0;
    /**
     * Finger distance in pixels when the pinch began. applyZoomOnTouch divides the current
     * distance by it and only zooms when it is above 10.
     */
    private float pinchStartDistance = 0.0F;
    private boolean scrollEnabled = true;
    /**
     * Map scale captured when a pinch starts. Zoom-in multiplies the pinch ratio by it.
     */
    private float baseScale = 1.0F;
    /**
     * Lowest zoom allowed. initCityMap replaces the 0.5 default with the larger of the view-to-map
     * ratios on the two axes.
     */
    private float minScale = 0.5F;
    /**
     * City buildings keyed by building id. initCityMap replaces this map with the entries from
     * BuildingData, and setCityGarden, applyCityEvents and onCityEvent update their active field.
     */
    private LongKeyMap<CityBuilding> buildings = new LongKeyMap<>();
    /**
     * One counter per configured building entry, keyed by entry id. resetBuildingFlags sets every
     * count to zero and addTroop adds one.
     */
    LongKeyMap<BuildingState> troopSlots = new LongKeyMap<>();
    /**
     * Set from outside through setLastTickTime. Event 6 in run passes it to onCityEvent as the
     * building id to look up.
     */
    private long lastTickTime = 0L;
    /**
     * Buffers that refreshResources refills every three seconds, so it does not allocate new
     * ResourceCost objects each time.
     */
    private ResourceCost curRes = new ResourceCost();
    private ResourceCost targetRes = new ResourceCost();
    /**
     * Seconds added up by update. onTimerTick resets refreshTimer at 3 s and tickTimer at 0.3 s.
     */
    private float refreshTimer = 0.0F;
    private float tickTimer = 0.0F;
    /**
     * Queue of pending event codes, also used as the lock that queueEvent and run synchronize on.
     * All access to it goes through that monitor.
     */
    private BuildQueue syncLock = new BuildQueue();
    /**
     * Snapshots of the speed-up manager's lists, refilled by the load methods. refreshTimeManage
     * turns them into countdown labels. It removes expired entries from beAttackQueue and
     * raidQueue itself.
     */
    private ArrayList<UpgradeTask> upgradeQueue = new ArrayList<>();
    private ArrayList<AttackRequest> attackQueue = new ArrayList<>();
    private TroopList trainQueue = new TroopList();
    private ArrayList<BeAttackedAction> beAttackQueue = new ArrayList<>();
    private ArrayList<ActionRequest> unionQueue = new ArrayList<>();
    private ArrayList<UnionBeAttackedAction> raidQueue = new ArrayList<>();
    /**
     * Text stored by setChatText. It is shown only when event 173 runs updateChatInfo.
     */
    private String chatText = "";
    /**
     * Blinking overlays on the bottom menu and status marks. updateMenuButtons enables or disables
     * them every 0.3 s.
     */
    private ImageActor chatRcvBtn = null;
    private ImageActor mailRcvBtn = null;
    private ImageActor taskTipBtn = null;
    private ImageActor peerUpAct = null;
    /**
     * Last pan target given to panMap. The map moves only by the difference between the new target
     * and this one.
     */
    private float dragX = 0.0F;
    private float dragY = 0.0F;
    /**
     * Pan limits set through setPanLimit. Event 196 pans to whichever is larger, the limit or the
     * screen size minus the scaled map size.
     */
    private float panMaxX = 0.0F;
    private float panMaxY = 0.0F;
    /**
     * Set by onDestroy. After that, run returns without processing or clearing the queue.
     */
    private boolean destroyed = false;
    /**
     * Map scale picked in onEnter against an 800x480 reference and capped at 1. getGuideRect
     * multiplies building anchor points by it. It stays 0 when the player has the newcomer flag.
     */
    private float scaleX = 0.0F;
    private float scaleY = 0.0F;
    /**
     * Map image size times scaleX and scaleY, computed in onEnter. Event 196 uses it to find how
     * far the map can pan.
     */
    private int mapWidth = 0;
    private int mapHeight = 0;
    boolean ready = true;

    /**
     * Refills trainQueue from the speed-up manager. The list is cleared first, so afterwards it
     * holds only what fillTroops adds on this call.
     */
    protected void loadTrainQueue() {
        SpeedupManager var1 = GameManager.getInstance().getSpeedupManager();
        this.trainQueue.clear();
        var1.fillTroops(this.trainQueue);
    }

    /**
     * Refills upgradeQueue the same way, clearing it before the manager fills it.
     */
    protected void loadUpgradeQueue() {
        SpeedupManager var1 = GameManager.getInstance().getSpeedupManager();
        this.upgradeQueue.clear();
        var1.fillUpgradeTasks(this.upgradeQueue);
    }

    /**
     * Refills both incoming-attack lists: beAttackQueue from getBeAttackedActions and raidQueue
     * from getAttackedActions. Each list is cleared just before its own fill.
     */
    protected void loadBeAttackQueues() {
        SpeedupManager var1 = GameManager.getInstance().getSpeedupManager();
        this.beAttackQueue.clear();
        var1.getBeAttackedActions(this.beAttackQueue);
        SpeedupManager var2 = GameManager.getInstance().getSpeedupManager();
        this.raidQueue.clear();
        var2.getAttackedActions(this.raidQueue);
    }

    /**
     * Redraws buildings without touching resources or queues. The order matters: setCityGarden
     * resets every building actor and sets active to -1, resetBuildingFlags zeroes the counters,
     * and only then does applyCityEvents add the current buildings and counts. Zeroing after the
     * apply step would wipe the counts it just added.
     */
    protected void refreshCityView() {
        CityData var1 = GameManager.getInstance().getCityData();
        this.setCityGarden(var1.status);
        this.resetBuildingFlags();
        this.applyCityEvents(var1.buildings);
    }

    /**
     * Full reload used by event 171. It redraws buildings, hero level, coordinates and resource
     * texts, pushes the city's capacity, production, stock and income into the task registered as
     * "generateres", and reloads all five queues. The cast and the setters expect
     * registerTimedTasks to have already scheduled that task under this key.
     */
    protected void reloadCityData() {
        CityData var1 = GameManager.getInstance().getCityData();
        CityInfo var2 = GameManager.getInstance().getItemData();
        this.setCityGarden(var1.status);
        this.resetBuildingFlags();
        this.applyCityEvents(var1.buildings);
        this.setHeroLevel(var2.level);
        this.setCoordText(var1.name, (int) var1.storage.x, (int) var1.storage.y);
        // The second argument here is the city's income. updateResourceColors compares each stock
        // value against it to pick a text color.
        this.updateResourceColors(var1.stock, var1.income);
        ResourceGenerator var5 = (ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
        var5.setCapacity(var1.capacity);
        var5.setProduction(var1.production);
        var5.setStock(var1.stock);
        var5.setIncome(var1.income);
        this.loadUpgradeQueue();
        this.loadTrainQueue();
        this.loadAttackQueue();
        this.loadBeAttackQueues();
        this.loadUnionQueue();
    }

    /**
     * Copies the stored chat text into the "chatinfo" label and enables it. initChatInfo creates
     * that label disabled, so nothing shows until the first event 173.
     */
    protected void updateChatInfo() {
        LabelActor var1 = (LabelActor) this.chatInfo.findActor("chatinfo");
        var1.setText(this.chatText);
        var1.setEnabled(true);
    }

    /**
     * Runs work at two rates from the frame timers. Every 3 s it refreshes resource numbers. Every
     * 0.3 s it refreshes the countdown list and menu blinkers, plus the gift countdown when a gift
     * is current. For example, at 60 frames per second each delta is about 0.0167 s, so the short
     * branch fires about every 18 frames. Resetting to zero drops any overshoot, so real periods
     * run slightly long.
     */
    protected void onTimerTick() {
        if (this.refreshTimer >= 3.0F) {
            this.refreshTimer = 0.0F;
            this.refreshResources();
        }

        if (this.tickTimer >= 0.3D) {
            this.tickTimer = 0.0F;
            this.refreshTimeManage();
            this.updateMenuButtons();
            // A gift id below zero means no gift is current, so the countdown label is left alone.
            if (GiftManager.getInstance().findCurrentGiftId() >= 0) {
                this.updateGiftTime();
            }

        }
    }

    /**
     * Shows the seconds left on the current gift: duration minus (now minus start), with now taken
     * from System.nanoTime in whole seconds. For example, startTime 1000, duration 600 and now
     * 1300 leave 300 s, formatted by TimeFormatter. At zero or below the label gets a fixed text
     * instead. The subtraction only makes sense if GiftRecord times use the same nanoTime-based
     * seconds. Nothing happens when no "gift_time" label exists.
     */
    protected void updateGiftTime() {
        LabelActor var1 = (LabelActor) this.extraStage.findActor("gift_time");
        if (var1 != null) {
            GiftRecord var4 = new GiftRecord();
            GiftManager.getInstance().fillRecord(var4);
            long var2 = System.nanoTime() / 1000000000L;
            long var5 = var2 - var4.startTime;
            long var7 = var4.duration - var5;
            if (var7 > 0L) {
                final String var9 = TimeFormatter.format(var7);
                var1.setText(var9);
            } else {
                var1.setText("可领取");
            }

        }
    }

    /**
     * Opens the world map screen centred on the city's storage coordinates. Its bounds come from
     * GameManager's screen size and map offset. enter() runs on the new screen before the router
     * shows it in place of this one.
     */
    public void sendCityRequest() {
        ScreenRouter var1 = (ScreenRouter) ActivityHolder.activity.getScreenRouter();
        CityData var2 = GameManager.getInstance().getCityData();
        WorldMapScreen var3 = new WorldMapScreen();
        var3.setViewOrigin((int) var2.storage.x, (int) var2.storage.y);
        GameManager var4 = GameManager.getInstance();
        var3.setMinBound((int) var4.getScreenSize().x, (int) var4.getScreenSize().y);
        var3.setMaxBound((int) var4.getMapOffset().x, (int) var4.getMapOffset().y);
        var3.enter();
        var1.show(this, var3);
    }

    /**
     * Posts message 3 and then message 11 with the "sendfail" text to the main activity. It
     * returns true so that handleMessage reports the message as handled.
     */
    protected boolean showSendFail() {
        MainActivity var1 = (MainActivity) ActivityHolder.activity;
        var1.postMessage(3, 0, 0, null, null);
        var1.postMessage(11, 0, 0, ConfigManager.getInstance().getStringTable(false).get("sendfail"), null);
        return true;
    }

    /**
     * Same pattern as showSendFail, but the second post is message 4 with the "nettimeout" text.
     */
    protected boolean showNetTimeout() {
        MainActivity var1 = (MainActivity) ActivityHolder.activity;
        var1.postMessage(3, 0, 0, null, null);
        var1.postMessage(4, 0, 0, ConfigManager.getInstance().getStringTable(false).get("nettimeout"), null);
        return true;
    }

    /**
     * Euclidean distance between the points (x1, x2) and (x3, x4), so each point is passed as x
     * then y. It computes in double and returns float. For example, (0, 0) and (3, 4) give 5.
     */
    protected float distance(float x1, float x2, float x3, float x4) {
        double dx = x3 - x1;
        double dy = x4 - x2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Builds the screen in a fixed order. uiScale must be set before any init method reads it.
     * initCityMap comes before initWaterfall, which adds to cityMap. initRoleFace and
     * initResourceBar come before initActivityButtons, initMarkers and initCoordInfo, which read
     * their bounds. initMenuBar comes before initChatInfo and initDelayTasks. registerTimedTasks
     * comes last because it writes into the resource bar and role face.
     */
    public void onEnter() {
        float var5 = 1.0f;
        MessageSender.addListener(this);
        ResourceLoader cache = ImageRegistry.getInstance().getCache();
        ImageResource menuBottom = cache.get("menu_bottom", ImageResource.class);
        // uiScale is the screen width divided by the menu_bottom image width. For example, a
        // 1280-wide screen and an 800-wide image give 1.6. Most layout code then caps it at 1, so
        // images are never drawn larger than their own size.
        ChatState.uiScale = (float) ActivityHolder.screen.getWidth() / menuBottom.getWidth();
        this.initCityMap();
        this.initWaterfall();
        this.initRoleFace();
        this.initResourceBar();
        this.initActivityButtons();
        this.initMarkers();
        this.initCoordInfo();
        this.initMenuBar();
        this.initMenuToggle();
        this.initChatInfo();
        this.initDelayTasks();
        this.registerTimedTasks();
        // Published only after every stage exists, so code reaching the screen through instance
        // finds the layers built.
        instance = this;
        MainActivity var1 = (MainActivity) ActivityHolder.activity;
        PlayerInfo var2 = GameManager.getInstance().getPlayerInfo();
        // Players without the newcomer flag get the map shrunk to fit an 800x480 reference, each
        // axis capped at 1. For example, a 640x360 view gives scaleX 0.8 and scaleY 0.75. mapWidth
        // and mapHeight are then the city_map image size times those factors.
        if (!var2.newcomer) {
            this.scaleX = ChatState.screenWidth / 800.0F < 1.0D ? ChatState.screenWidth / 800.0F : 1.0F;
            this.scaleY = ChatState.screenHeight / 480.0F < 1.0D ? ChatState.screenHeight / 480.0F : var5;
            this.cityMap.setScale(this.scaleX, this.scaleY);
            ImageResource var3 = cache.get("city_map", ImageResource.class);
            this.mapWidth = (int) (var3.getWidth() * this.scaleX);
            this.mapHeight = (int) (var3.getHeight() * this.scaleY);
            var1.postMessage(65536, 0, 0, null, null);
        }

        SoundManager.getInstance().setContext(var1);
        // The "musicswitch" preference defaults to true when it was never written.
        boolean var6 = var1.getSharedPreferences("musicswitch", 0).getBoolean("musicswitch", true);
        SoundManager.getInstance().setMusicEnabled(var6);
        if (var6) {
            // Stream 3 is Android's music stream. The volume is lowered to half the maximum
            // (integer division) if it is above that, and otherwise kept. For example, max 15 and
            // current 12 give min(7, 12) = 7. Flag 0 changes the volume without showing UI.
            AudioManager var7 = (AudioManager) var1.getSystemService("audio");
            int var8 = var7.getStreamMaxVolume(3);
            int var9 = var7.getStreamVolume(3);
            int var10 = var8 / 2 < var9 ? var8 / 2 : var9;
            Log.e("mira MUSIC", "max : " + var8 + " current : " + var9 + " setValue : " + var10);
            var7.setStreamVolume(3, var10, 0);
        }

        SettingsFlags.init(var1);
        // Stays true until onDestroy sets it back to false.
        AppState.inGame = true;
        // The tracker gets the player id as a string, a fixed Registered account type, the name,
        // the level from the item data, the login channel and the server id, and then registers
        // this screen.
        ActivityTracker.init(var1.getAppContext());
        CityInfo var4 = GameManager.getInstance().getItemData();
        ActivityTracker.setUserId(Long.toString(var2.playerId));
        ActivityTracker.setAccountType(AccountType.Registered);
        ActivityTracker.setNickname(var2.playerName);
        ActivityTracker.setLevel(var4.level);
        ActivityTracker.setChannel(platformLogin.sMessage);
        ActivityTracker.setServerId(var2.serverId);
        ActivityTracker.register(this);
    }

    /**
     * destroyed is set first, so any run pass that starts later returns at once. The listener is
     * removed, the gift manager is reset, inGame is cleared and the static instance is released.
     */
    @Override
    public void onDestroy() {
        this.destroyed = true;
        MessageSender.removeListener(this);
        GiftManager.getInstance().reset();
        AppState.inGame = false;
        instance = null;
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

    /**
     * Adds the frame delta to both timers and runs the tick check. Then it visits each stage. Only
     * cityMap, statusMark and a visible bottomMenu get act(), so only their actions and animations
     * advance. The other stages just get the current view size. Every layer is null-checked,
     * because update can run before onEnter has built it.
     */
    @Override
    public void update(float someFloat) {
        this.refreshTimer += someFloat;
        this.tickTimer += someFloat;
        this.onTimerTick();
        if (this.cityMap != null) {
            this.cityMap.act(someFloat);
            // The view size is pushed every frame, so a change in view size reaches every layer on
            // the next frame.
            this.cityMap.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
        }

        if (this.resInfo != null) {
            this.resInfo.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
        }

        if (this.roleFace != null) {
            this.roleFace.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
        }

        if (this.statusMark != null) {
            this.statusMark.act(someFloat);
            this.statusMark.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
        }

        if (this.coordInfo != null) {
            this.coordInfo.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
        }

        if (this.chatInfo != null) {
            this.chatInfo.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
        }

        if (this.delayTask != null) {
            this.delayTask.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
        }

        if (this.overlay != null) {
            this.overlay.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
        }

        if (this.extraStage != null) {
            this.extraStage.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
        }

        // While the bottom menu is hidden it gets neither act() nor a resize, so its blinking
        // overlays pause.
        if (this.bottomMenu != null && this.bottomMenu.isVisible()) {
            this.bottomMenu.act(someFloat);
            this.bottomMenu.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
        }

        if (this.menuToggle != null) {
            this.menuToggle.setScreenSize(ActivityHolder.screen.getViewWidth(), ActivityHolder.screen.getViewHeight());
        }

    }

    /**
     * Stores the pan limits used by event 196 in run.
     */
    public void setPanLimit(float x, float y) {
        this.panMaxX = x;
        this.panMaxY = y;
    }

    /**
     * Adds one to the counter stored under this key. Callers pass a building node's width field,
     * which setBuildingType also treats as the building type. The key must already exist in
     * troopSlots, which initCityMap fills from the building table.
     */
    protected void addTroop(int buildingId) {
        BuildingState state = this.troopSlots.get(buildingId);
        ++state.count;
    }

    /**
     * Gives a building actor the texture and name for a type code and writes the name into its
     * tag. Codes 1 to 9, 12 and 13 set both a texture and a localized name key. 15 and 16 set only
     * a texture, 0 sets only a name, and any other code sets neither. A code without a name leaves
     * the tag text empty.
     */
    protected void setBuildingType(long buildingId, int payload) {
        if (this.cityMap != null) {
            String var4 = "";
            ResourceLoader var5 = ImageRegistry.getInstance().getCache();
            StringTable var6 = ConfigManager.getInstance().getStringTable(false);
            ImageActor var7 = (ImageActor) this.cityMap.findActor("building" + buildingId);
            ImageActor var8 = (ImageActor) this.cityMap.findActor("buildingname" + buildingId);
            ImageResource var9 = var5.get("buildingtag", ImageResource.class);
            float var10 = var7.getX();
            float var11 = var7.getY();
            float var12 = var7.getScaleX();
            float var13 = var7.getScaleY();
            if (var7 != null) {
                switch (payload) {
                    case 0:
                        var4 = var6.get("mansion");
                        break;
                    case 1: {
                        ImageResource var14 = var5.get("timbermill", ImageResource.class);
                        int var15 = var14.getWidth();
                        int var16 = var14.getHeight();
                        var7.setRegion(new TextureRegion(var14, 0, 0, var15, var16));
                        var4 = var6.get("timbermill");
                        break;
                    }
                    case 2: {
                        ImageResource var14 = var5.get("quarry", ImageResource.class);
                        int var15 = var14.getWidth();
                        int var16 = var14.getHeight();
                        var7.setRegion(new TextureRegion(var14, 0, 0, var15, var16));
                        var4 = var6.get("quarry");
                        break;
                    }
                    // Besides the texture, the smeltery gets two animated overlays named "f_stove"
                    // and "f_smoke". They are placed at fixed offsets from the building, scaled
                    // like it and added hidden. setCityGarden removes one of each at the start of
                    // every refresh, which keeps them from piling up.
                    case 3: {
                        ImageResource var29 = var5.get("smeltery", ImageResource.class);
                        int var31 = var29.getWidth();
                        int var30 = var29.getHeight();
                        var7.setRegion(new TextureRegion(var29, 0, 0, var31, var30));
                        ImageResource var16 = var5.get("f_stove", ImageResource.class);
                        ArrayList<TextureRegion> var15 = new ArrayList<>();
                        Rectangle var32 = new Rectangle(var10 + 147.0F, var11 + 89.0F, 90.0F, 64.0F);
                        ImageActor var33 = new ImageActor(this.cityMap, null, Scaling.stretch, "f_stove", var32);

                        // Six 90x64 frames from a 2x2 sheet: indexes 0 and 1 take the top row at x
                        // 0 and 90, 2 and 3 take the same two again, and 4 and 5 take the bottom
                        // row. The cycle is (0,0), (90,0), (0,0), (90,0), (0,64), (90,64).
                        for (int var19 = 0; var19 < 6; ++var19) {
                            if (var19 < 2) {
                                var15.add(new TextureRegion(var16, var19 * 90, 0, 90, 64));
                            } else if (var19 < 4) {
                                var15.add(new TextureRegion(var16, (var19 - 2) * 90, 0, 90, 64));
                            } else {
                                var15.add(new TextureRegion(var16, (var19 - 4) * 90, 64, 90, 64));
                            }
                        }

                        var33.setScale(var12, var13);
                        var33.addAction(AnimationAction.create(0.0F, 0.2F, true, var15));
                        var33.setVisible(false);
                        this.cityMap.addActor(var33);
                        ImageResource var21 = var5.get("f_smoke", ImageResource.class);
                        // The frame list is cleared and reused for the smoke. This works only if
                        // AnimationAction.create keeps its own copy of the frames.
                        var15.clear();
                        Rectangle var26 = new Rectangle(var10 + 105.0F, var11 - 58.0F, 153.0F, 153.0F);
                        ImageActor var28 = new ImageActor(this.cityMap, null, Scaling.stretch, "f_smoke", var26);
                        var28.setScale(var12, var13);

                        // Four 153x153 frames from a 2x2 sheet: the top row at x 0 and 153, then
                        // the bottom row at y 153.
                        for (int var34 = 0; var34 < 4; ++var34) {
                            if (var34 < 2) {
                                var15.add(new TextureRegion(var21, var34 * 153, 0, 153, 153));
                            } else {
                                var15.add(new TextureRegion(var21, (var34 - 2) * 153, 153, 153, 153));
                            }
                        }

                        var28.addAction(AnimationAction.create(0.0F, 0.4F, true, var15));
                        var28.setVisible(false);
                        this.cityMap.addActor(var28);
                        var4 = var6.get("smeltery");
                        break;
                    }
                    case 4: {
                        ImageResource var14 = var5.get("farmland", ImageResource.class);
                        int var15 = var14.getWidth();
                        int var16 = var14.getHeight();
                        var7.setRegion(new TextureRegion(var14, 0, 0, var15, var16));
                        var4 = var6.get("farmland");
                        break;
                    }
                    case 5: {
                        ImageResource var14 = var5.get("dwellings", ImageResource.class);
                        int var15 = var14.getWidth();
                        int var16 = var14.getHeight();
                        var7.setRegion(new TextureRegion(var14, 0, 0, var15, var16));
                        var4 = var6.get("residence");
                        break;
                    }
                    case 6: {
                        ImageResource var14 = var5.get("storage", ImageResource.class);
                        int var15 = var14.getWidth();
                        int var16 = var14.getHeight();
                        var7.setRegion(new TextureRegion(var14, 0, 0, var15, var16));
                        var4 = var6.get("depot");
                        break;
                    }
                    case 7: {
                        ImageResource var14 = var5.get("cellarage", ImageResource.class);
                        int var15 = var14.getWidth();
                        int var16 = var14.getHeight();
                        var7.setRegion(new TextureRegion(var14, 0, 0, var15, var16));
                        var4 = var6.get("cellarage");
                        break;
                    }
                    case 8: {
                        ImageResource var14 = var5.get("market", ImageResource.class);
                        int var15 = var14.getWidth();
                        int var16 = var14.getHeight();
                        var7.setRegion(new TextureRegion(var14, 0, 0, var15, var16));
                        var4 = var6.get("market");
                        break;
                    }
                    case 9: {
                        ImageResource var14 = var5.get("aocl", ImageResource.class);
                        int var15 = var14.getWidth();
                        int var16 = var14.getHeight();
                        var7.setRegion(new TextureRegion(var14, 0, 0, var15, var16));
                        var4 = var6.get("college");
                        break;
                    }
                    case 12: {
                        ImageResource var14 = var5.get("hiddendoor", ImageResource.class);
                        int var15 = var14.getWidth();
                        int var16 = var14.getHeight();
                        var7.setRegion(new TextureRegion(var14, 0, 0, var15, var16));
                        var4 = var6.get("hiddendoor");
                        break;
                    }
                    case 13: {
                        ImageResource var14 = var5.get("barracks", ImageResource.class);
                        int var15 = var14.getWidth();
                        int var16 = var14.getHeight();
                        var7.setRegion(new TextureRegion(var14, 0, 0, var15, var16));
                        var4 = var6.get("barracks");
                        break;
                    }
                    case 15: {
                        ImageResource var14 = var5.get("arrowtower", ImageResource.class);
                        int var15 = var14.getWidth();
                        int var16 = var14.getHeight();
                        var7.setRegion(new TextureRegion(var14, 0, 0, var15, var16));
                        break;
                    }
                    case 16: {
                        ImageResource var14 = var5.get("trap", ImageResource.class);
                        int var15 = var14.getWidth();
                        int var16 = var14.getHeight();
                        var7.setRegion(new TextureRegion(var14, 0, 0, var15, var16));
                        break;
                    }
                    default:
                        break;
                }

                // The tag always gets the "buildingtag" background, and its text is whatever name
                // the switch chose, which may be the empty string.
                if (var8 != null) {
                    int var50 = var9.getWidth();
                    int var49 = var9.getHeight();
                    var8.setRegion(new TextureRegion(var9, 0, 0, var50, var49));
                    var8.setText(var4);
                }

            }
        }
    }

    /**
     * Disables up to count labels starting at index startId, stopping at the stage's child count.
     * For example, startId 3, count 5 and 6 children disable indexes 3, 4 and 5. The casts hold
     * because getDelayLabel adds only LabelActors to delayTask.
     */
    protected void setSubItemsVisible(int startId, int count, boolean visible) {
        int childCount = this.delayTask.getChildCount();

        for (int i = startId; i < childCount && i - startId < count; ++i) {
            LabelActor var10 = (LabelActor) this.delayTask.getActorAt(i);
            var10.setEnabled(visible);
        }

    }

    /**
     * Applies a single building's state, using the same rule as applyCityEvents. If findBuilding
     * returns no node for the id, nothing changes.
     */
    protected void onCityEvent(long payload) {
        CityData var3 = GameManager.getInstance().getCityData();
        TreeNode var4 = var3.findBuilding(payload);
        if (var4 != null) {
            CityBuilding var5 = this.buildings.get(var4.id);
            var5.active = var4.x;
            // Only under city status 7 with a nonzero stock count, or status 8 with a nonzero
            // income count, is the building given its type texture and counted. Under any other
            // status only active is updated.
            if (7 == var3.status && var5.stock.count > 0 || 8 == var3.status && var5.income.count > 0) {
                this.setBuildingType(var4.id, var4.width);
                this.addTroop(var4.width);
            }
        }

    }

    /**
     * For wood, stone, iron, copper, grain and population, the text is the stock formatted by
     * formatNumber. The color is one fixed ARGB value when the stock reaches the matching field of
     * the second argument, and -1 (opaque white) otherwise. Gold gets text only. Both sides are
     * cut to int before the comparison, so 99.9 against 100 compares 99 with 100 and stays white.
     */
    protected void updateResourceColors(ResourceCost stock, ResourceCost capacity) {
        ImageActor wood = (ImageActor) this.resInfo.findActor("wood");
        wood.setText(this.formatNumber((int) stock.wood));
        if ((int) stock.wood >= (int) capacity.wood) {
            wood.setColor(-20992);
        } else {
            wood.setColor(-1);
        }

        ImageActor stone = (ImageActor) this.resInfo.findActor("stone");
        stone.setText(this.formatNumber((int) stock.stone));
        if ((int) stock.stone >= (int) capacity.stone) {
            stone.setColor(-20992);
        } else {
            stone.setColor(-1);
        }

        ImageActor iron = (ImageActor) this.resInfo.findActor("iron");
        iron.setText(this.formatNumber((int) stock.iron));
        if ((int) stock.iron >= (int) capacity.iron) {
            iron.setColor(-20992);
        } else {
            iron.setColor(-1);
        }

        ImageActor copper = (ImageActor) this.resInfo.findActor("copper");
        copper.setText(this.formatNumber((int) stock.copper));
        if ((int) stock.copper >= (int) capacity.copper) {
            copper.setColor(-20992);
        } else {
            copper.setColor(-1);
        }

        ((ImageActor) this.resInfo.findActor("gold")).setText(this.formatNumber((int) stock.gold));
        ImageActor grain = (ImageActor) this.resInfo.findActor("grain");
        grain.setText(this.formatNumber((int) stock.grain));
        if ((int) stock.grain >= (int) capacity.grain) {
            grain.setColor(-20992);
        } else {
            grain.setColor(-1);
        }

        ImageActor population = (ImageActor) this.resInfo.findActor("population");
        population.setText(this.formatNumber((int) stock.population));
        if ((int) stock.population >= (int) capacity.population) {
            population.setColor(-20992);
        } else {
            population.setColor(-1);
        }
    }

    /**
     * Opens a WorldMapView centred on the city with the same bounds as sendCityRequest. The view
     * gets the guide step's reply before the router shows it. Event 199 calls this.
     */
    public void onMessageSend(CityInfoReply reply) {
        ScreenRouter router = (ScreenRouter) ActivityHolder.activity.getScreenRouter();
        CityData city = GameManager.getInstance().getCityData();
        WorldMapView view = new WorldMapView();
        view.setCenter((int) city.storage.x, (int) city.storage.y);
        GameManager manager = GameManager.getInstance();
        view.setMinBound((int) manager.getScreenSize().x, (int) manager.getScreenSize().y);
        view.setMaxBound((int) manager.getMapOffset().x, (int) manager.getMapOffset().y);
        view.onEnter(reply);
        router.show(this, view);
    }

    /**
     * Only stores the text. Display waits for event 173.
     */
    public void setChatText(String text) {
        this.chatText = text;
    }

    /**
     * Writes the city name followed by the coordinates, for example "Town(12,34)". Nothing happens
     * when the "city_coordinfo" actor is missing.
     */
    protected void setCoordText(String cityName, int x, int y) {
        ImageActor var7 = (ImageActor) this.coordInfo.findActor("city_coordinfo");
        if (var7 != null) {
            var7.setText(cityName + "(" + x + "," + y + ")");
        }

    }

    /**
     * For each node, the id selects the building, x becomes its active value and width is the type
     * code. A null list does nothing. The node count check is the same as in onCityEvent, so a
     * building is counted again each time it matches. refreshCityView therefore resets the
     * counters first.
     */
    protected void applyCityEvents(List<TreeNode> buildings) {
        if (buildings != null) {
            CityData var2 = GameManager.getInstance().getCityData();

            for (int var3 = 0; var3 < buildings.size(); ++var3) {
                TreeNode node = buildings.get(var3);
                CityBuilding var5 = this.buildings.get(node.id);
                var5.active = node.x;
                if (7 == var2.status && var5.stock.count > 0 || 8 == var2.status && var5.income.count > 0) {
                    this.setBuildingType(node.id, node.width);
                    this.addTroop(node.width);
                }
            }
        }

    }

    @Override
    public boolean onCharTyped(char ch) {
        return false;
    }

    /**
     * With a second finger down the pinch is applied, and otherwise the map is panned by the
     * pointer's delta within its edges. After that, touchDown goes only to the map stage.
     */
    @Override
    public boolean onTouchDown(int touchX, int touchY, int pointer) {
        if (this.touchDownId != this.touchId) {
            this.applyZoomOnTouch(pointer);
        } else {
            this.clampMapPosition(pointer);
        }

        return this.cityMap != null && this.cityMap.touchDown(touchX, touchY, pointer);
    }

    @Override
    public void onTouchUp(int arg0, int arg1) {
    }

    /**
     * All of the work happens only while the player has the newcomer flag. Otherwise the method
     * returns true without tracking pointers or forwarding the move.
     */
    @Override
    public boolean onTouchMove(int touchX, int touchY, int pointerId, int touchState) {
        boolean result = true;
        if (GameManager.getInstance().getPlayerInfo().newcomer) {
            // A move from a pointer other than the first one starts a pinch: that pointer is
            // recorded, the starting distance is measured and the current map scale is saved. A
            // move from the first pointer sets both ids back to it, which ends the pinch mode
            // checked in onTouchDown.
            if (pointerId != this.touchDownId) {
                this.touchId = pointerId;
                this.pinchStartDistance = this.distance(ActivityHolder.input.getTouchX(this.touchDownId), ActivityHolder.input.getTouchY(this.touchDownId), ActivityHolder.input.getTouchX(this.touchId), ActivityHolder.input.getTouchY(this.touchId));
                if (this.cityMap != null) {
                    this.baseScale = this.cityMap.getScaleX();
                }
            } else {
                this.touchDownId = pointerId;
                this.touchId = pointerId;
            }

            // Forwarded from the top layer down: role face, status marks, resource bar, extra
            // buttons, menu toggle, visible bottom menu, then the map. The || chain stops at the
            // first stage that handles the move, so the map only gets moves that no overlay took.
            result = this.roleFace != null && this.roleFace.touchMove(touchX, touchY, pointerId, touchState) || this.statusMark != null && this.statusMark.touchMove(touchX, touchY, pointerId, touchState) || this.resInfo != null && this.resInfo.touchMove(touchX, touchY, pointerId, touchState) || this.extraStage != null && this.extraStage.touchMove(touchX, touchY, pointerId, touchState) || this.menuToggle != null && this.menuToggle.touchMove(touchX, touchY, pointerId, touchState) || this.bottomMenu != null && this.bottomMenu.isVisible() && this.bottomMenu.touchMove(touchX, touchY, pointerId, touchState) || this.cityMap != null && this.cityMap.touchMove(touchX, touchY, pointerId, touchState);
        }

        return result;
    }

    @Override
    public boolean onKeyDown(int keyCode) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode) {
        return false;
    }

    /**
     * The touch-up is forwarded in the same top-down order, stopping at the first stage that
     * returns true.
     */
    @Override
    public boolean onTouchEvent(int touchX, int touchY, int speed, int pointerCount) {
        return this.roleFace != null && this.roleFace.touchUp(touchX, touchY, speed, pointerCount) || this.statusMark != null && this.statusMark.touchUp(touchX, touchY, speed, pointerCount) || this.resInfo != null && this.resInfo.touchUp(touchX, touchY, speed, pointerCount) || this.extraStage != null && this.extraStage.touchUp(touchX, touchY, speed, pointerCount) || this.menuToggle != null && this.menuToggle.touchUp(touchX, touchY, speed, pointerCount) || this.bottomMenu != null && this.bottomMenu.touchUp(touchX, touchY, speed, pointerCount) || this.cityMap != null && this.cityMap.touchUp(touchX, touchY, speed, pointerCount);
    }

    /**
     * Dispatches on message.what and then on arg1. Code 61446 with arg1 66 shows the timeout. Code
     * 61441 with arg1 66 and a nonzero arg2 shows the send failure. Code 61442 sends arg1 66 to
     * onJobReward and arg1 63 to onJobList, passing arg2 as the error code. Everything else
     * returns false.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 61446:
                if (66 == message.arg1) {
                    return this.showNetTimeout();
                }
                // falls through to the send-failure check
            case 61441:
                if (message.arg2 != 0 && 66 == message.arg1) {
                    return this.showSendFail();
                }
                break;
            case 61442:
                if (66 == message.arg1) {
                    return this.onJobReward((NetResponse) message.obj, message.arg2);
                }
                if (63 == message.arg1) {
                    return this.onJobList((JobListResp) message.obj, message.arg2);
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Always returns false. On success for job 1000 it shows the gift reward dialog, asks again
     * for the jobs of 1000 (the online-time list), and refreshes jobs. For job 10324 it removes the
     * first-recharge button before showing its dialog.
     */
    protected boolean onJobReward(NetResponse response, int errorCode) {
        MainActivity activity = (MainActivity) ActivityHolder.activity;
        // Message 3 is posted before the result is examined, on both the success and failure
        // paths.
        activity.postMessage(3, 0, 0, null, null);
        if (response != null && errorCode == 0) {
            long jobId = response.getJob().getJobId();
            if (jobId == 1000L) {
                GiftRecord record = new GiftRecord();
                GiftManager.getInstance().fillRecord(record);
                Dialog dialog = new ReceiveRewardDialog(activity, record.giftId);
                dialog.show();
                // The dismiss listener is set right after show(). It is only reached when the
                // reply succeeded and carried job 1000.
                dialog.setOnDismissListener(new GiftDialogDismissListener(this));
                // the next gift (the jobs of 1000: the online-time list), then the jobs
                MessageSender.sendGetEnabledJobs(TaskType.JT_ONLINE_TIME);
                MessageSender.sendGetEnabledJobs(TaskType.JT_ANY);
            } else if (jobId == 10324L) {
                MessageSender.sendGetEnabledJobs(TaskType.JT_ANY);
                // The first-recharge button is removed before its reward dialog opens, so it
                // cannot be tapped again.
                ImageActor firstRecharge = (ImageActor) this.extraStage.findActor("firstr");
                if (firstRecharge != null) {
                    this.extraStage.removeActor(firstRecharge);
                }
                Dialog dialog = new ReceiveRewardDialog(activity, 10324);
                dialog.show();
                dialog.setOnDismissListener(new FirstRechargeDialogDismissListener(this));
            }
        } else {
            // On failure the online-time job list is still requested again for job 1000. Any error
            // code is then looked up in the error table, and its text is shown if found.
            if (response != null && response.getJob().getJobId() == 1000L) {
                MessageSender.sendGetEnabledJobs(TaskType.JT_ONLINE_TIME);
            }
            this.showItems(errorCode);
        }
        return false;
    }

    /**
     * Stores the returned job list in the speed info. For job 1000, the first list seen while
     * GiftManager is not yet loaded marks it loaded and calls showOperationResult, which removes
     * the gift button and moves the first-recharge button into its place. Later lists only store
     * the jobs.
     */
    protected boolean onJobList(JobListResp response, int errorCode) {
        ((MainActivity) ActivityHolder.activity).postMessage(3, 0, 0, null, null);
        if (response != null && errorCode == 0) {
            if (response.getJob().getJobId() == 1000L) {
                List<AchievementInfo> jobs = response.getJobsList();
                GameManager.getInstance().getSpeedInfo().setJobs(jobs);
                if (!GiftManager.getInstance().isLoaded()) {
                    GiftManager.getInstance().setLoaded(true);
                    this.showOperationResult();
                }
            } else {
                GameManager.getInstance().getSpeedInfo().setJobs(response.getJobsList());
            }
        }
        return false;
    }

    /**
     * Draws the first city state and then starts the periodic tasks. The resource generator is
     * filled with the city's capacity, production, stock and income before it is scheduled. The
     * timer manager is cleared, then six tasks are scheduled with delays and periods in
     * milliseconds: resources every 5000, sync every 2500, queue check every 2000, heartbeat every
     * 60000, music check every 1000, extra-task detection every 5000. reloadCityData and
     * refreshResources find the generator again through the "generateres" key.
     */
    protected void registerTimedTasks() {
        CityData var1 = GameManager.getInstance().getCityData();
        CityInfo var2 = GameManager.getInstance().getItemData();
        this.setCityGarden(var1.status);
        this.applyCityEvents(var1.buildings);
        this.setCoordText(var1.name, (int) var1.storage.x, (int) var1.storage.y);
        this.updateResourceColors(var1.stock, var1.income);
        this.setHeroLevel(var2.level);
        ResourceGenerator generator = new ResourceGenerator();
        QueueCheckTask queueCheck = new QueueCheckTask();
        SyncRequestor netSync = new SyncRequestor();
        HeartbeatTask heartbeat = new HeartbeatTask();
        MusicCheckTask musicCheck = new MusicCheckTask();
        Log.i("tomas", "cityscreen::initCityData" + var1.stock.describe());
        generator.setCapacity(var1.capacity);
        generator.setProduction(var1.production);
        generator.setStock(var1.stock);
        generator.setIncome(var1.income);
        TimerManager scheduler = GameManager.getInstance().getTimerManager();
        scheduler.clear();
        scheduler.schedule("generateres", generator, 5000L, 5000L);
        scheduler.schedule("syncnetdata", netSync, 2500L, 2500L);
        scheduler.schedule("checkqueue", queueCheck, 2000L, 2000L);
        scheduler.schedule("heartbeat", heartbeat, 60000L, 60000L);
        scheduler.schedule("checkmusic", musicCheck, 1000L, 1000L);
        scheduler.schedule("extrataskdetect", new ExtraTaskDetectTask(), 5000L, 5000L);
    }

    /**
     * Moves the map by the change in target since the last call, then remembers the new target.
     * For example, from (0, 0) a call with (-200, -100) moves the map by (-200, -100), and a next
     * call with (-250, -100) moves it by (-50, 0). A target of exactly (0, 0) is ignored and not
     * stored.
     */
    protected void panMap(float x, float y) {
        if (x != 0.0F || y != 0.0F) {
            float dx = x - this.dragX;
            float dy = y - this.dragY;
            this.cityMap.translate(dx, dy);
            this.dragX = x;
            this.dragY = y;
        }
    }

    public void setLastTickTime(long time) {
        this.lastTickTime = time;
    }

    /**
     * Sets every counter in troopSlots to zero. The entries are kept, so addTroop can still find
     * them afterwards.
     */
    protected void resetBuildingFlags() {

        for (BuildingState var2 : this.troopSlots.values()) {
            var2.count = 0;
        }

    }

    /**
     * Creates the map stage at screen size and takes the building map from BuildingData, clearing
     * its listener. It adds one BuildingState per building table entry, keyed by entry id, then
     * the background image at its full size, then one clickable actor per building plus an
     * optional name tag. All building actors share one BuildingTouchListener and carry their
     * CityBuilding as user data.
     */
    protected void initCityMap() {
        int var1 = ActivityHolder.screen.getWidth();
        int var2 = ActivityHolder.screen.getHeight();
        BuildingTouchListener var3 = new BuildingTouchListener(this);
        this.cityMap = new Stage("citymap", new Rectangle(0.0F, 0.0F, var1, var2));
        BuildingList var4 = ConfigManager.getInstance().getBuildingTable(false);
        BuildingData var5 = ConfigManager.getInstance().getBuildingData(true);
        this.buildings = var5.getEntries();
        var5.setListener(null);
        Iterator<BuildingEntry> var6 = var4.entries.values().iterator();

        while (var6.hasNext()) {
            BuildingEntry entry = var6.next();

            BuildingState var8 = new BuildingState();
            var8.id = entry.id;
            var8.type = entry.type;
            this.troopSlots.put(var8.id, var8);
        }

        ResourceLoader var11 = ImageRegistry.getInstance().getCache();
        ImageResource var12 = var11.get("city_map", ImageResource.class);
        ImageResource var13 = var11.get("buildingtag", ImageResource.class);
        TextureRegion var14 = new TextureRegion(var12, 0, 0, var12.getWidth(), var12.getHeight());
        ImageActor var15 = new ImageActor(this.cityMap, var14, new Rectangle(0.0F, 0.0F, var12.getWidth(), var12.getHeight()));
        this.cityMap.addActor(var15);
        float var16 = 0.5F;
        float var17 = 0.5F;
        // The lowest zoom is the larger of view width over map width and view height over map
        // height, so zooming out stops once the map fills the view on both axes. For example, an
        // 800x480 view over a 1600x1200 map gives 0.5 and 0.4, so the lowest zoom is 0.5. A zero
        // map size keeps 0.5 for that axis.
        if (this.cityMap.getMapWidth() != 0.0F) {
            var16 = this.cityMap.getWidth() / this.cityMap.getMapWidth();
        }

        if (this.cityMap.getMapHeight() != 0.0F) {
            var17 = this.cityMap.getHeight() / this.cityMap.getMapHeight();
        }

        this.minScale = !(var16 > var17) ? var17 : var16;

        for (CityBuilding var20 : this.buildings.values()) {

            if (var20 != null) {
                float var21 = var20.bounds.x;
                float var22 = var20.bounds.y;
                float var23 = var20.bounds.width;
                float var24 = var20.bounds.height;
                ImageActor var25 = new ImageActor(this.cityMap, null, Scaling.stretch, "building" + var20.id, new Rectangle(var21, var22, var23, var24));
                var25.setUserData(var20);
                // The touch area starts at the building's padding offset and loses both padding
                // and margin from its size. For example, width 200, padding.x 20 and margin.x 30
                // give a 150-wide area starting 20 in.
                var25.setPadding(new Rectangle(var20.padding.x, var20.padding.y, var23 - var20.padding.x - var20.margin.x, var24 - var20.padding.y - var20.margin.y));
                var25.setClickListener(var3);
                this.cityMap.addActor(var25);
                float var26 = ChatState.uiScale;
                if (var26 > 1.0F) {
                    var26 = 1.0F;
                }

                if (var20.showName) {
                    // The tag is centred horizontally and placed 65% of the way down the spare
                    // vertical space. For example, building y 100, height 200 and tag height 40
                    // put it at 100 + 160 × 0.65 = 204. It starts hidden, and setBuildingType
                    // fills it later.
                    float var27 = var21 + (var23 - var13.getWidth()) / 2.0F;
                    float var28 = var22 + (var24 - var13.getHeight()) * 0.65F;
                    ImageActor var29 = new ImageActor(this.cityMap, null, Scaling.stretch, "buildingname" + var20.id, new Rectangle(var27, var28, var13.getWidth() * var26, var26 * var13.getHeight()));
                    var29.setCentered(true);
                    var29.setVisible(false);
                    var29.setColor(-1);
                    if (ChatState.uiScale < 1.0F) {
                        var29.setFontSize(14);
                    } else {
                        var29.setFontSize(18);
                    }

                    this.cityMap.addActor(var29);
                }
            }
        }

    }

    /**
     * The argument is a city status code. The smeltery overlays are removed first. Under status 7
     * (keyed on stock counts) or status 8 (keyed on income counts), every building's active value
     * is set to -1, its tag and animation are cleared, and it stays visible only if its count is
     * above zero. Otherwise it is hidden and gets garden1 for an odd id or garden2 for an even id.
     * Any other status only removes the overlays.
     */
    protected void setCityGarden(int gardenId) {
        ResourceLoader var2 = ImageRegistry.getInstance().getCache();
        if (this.cityMap != null) {
            ImageActor var3 = (ImageActor) this.cityMap.findActor("f_stove");
            ImageActor var4 = (ImageActor) this.cityMap.findActor("f_smoke");
            if (var3 != null) {
                this.cityMap.removeActor(var3);
            }

            if (var3 != null) {
                this.cityMap.removeActor(var4);
            }
        }

        if (7 == gardenId) {
            for (CityBuilding var6 : this.buildings.values()) {

                var6.active = -1;
                ImageActor var5 = (ImageActor) this.cityMap.findActor("building" + var6.id);
                ImageActor var7 = (ImageActor) this.cityMap.findActor("buildingname" + var6.id);
                if (var7 != null) {
                    var7.setRegion((TextureRegion) null);
                    var7.setText((String) null);
                }

                if (var5 != null) {
                    var5.clearAnimation();
                    var5.setRegion((TextureRegion) null);
                    if (var6.stock.count > 0) {
                        var5.setVisible(true);
                    } else {
                        var5.setVisible(false);
                        ImageResource var8;
                        if (var6.id % 2 != 0) {
                            var8 = var2.get("garden1", ImageResource.class);
                        } else {
                            var8 = var2.get("garden2", ImageResource.class);
                        }

                        var5.setRegion(new TextureRegion(var8, 0, 0, var8.getWidth(), var8.getHeight()));
                    }
                }
            }
        } else if (8 == gardenId) {
            for (CityBuilding var6 : this.buildings.values()) {

                var6.active = -1;
                ImageActor var5 = (ImageActor) this.cityMap.findActor("building" + var6.id);
                ImageActor var7 = (ImageActor) this.cityMap.findActor("buildingname" + var6.id);
                if (var7 != null) {
                    var7.setRegion((TextureRegion) null);
                    var7.setText((String) null);
                }

                if (var5 != null) {
                    var5.clearAnimation();
                    var5.setRegion((TextureRegion) null);
                    if (var6.income.count > 0) {
                        var5.setVisible(true);
                    } else {
                        var5.setVisible(false);
                        ImageResource var8;
                        if (var6.id % 2 != 0) {
                            var8 = var2.get("garden1", ImageResource.class);
                        } else {
                            var8 = var2.get("garden2", ImageResource.class);
                        }

                        var5.setRegion(new TextureRegion(var8, 0, 0, var8.getWidth(), var8.getHeight()));
                    }
                }
            }
        }

    }

    /**
     * Reads current amounts and income from the scheduled generator into the two reused buffers
     * and redraws the resource bar. If no "generateres" task is registered, nothing changes.
     */
    protected void refreshResources() {
        ResourceGenerator generator = (ResourceGenerator) GameManager.getInstance().getTimerManager().get("generateres");
        if (generator != null) {
            generator.fillResources(this.curRes);
            generator.getIncome(this.targetRes);
            this.updateResourceColors(this.curRes, this.targetRes);
        }
    }

    /**
     * Shows the level as plain decimal text. Nothing happens when the role face has no "herolevel"
     * label.
     */
    protected void setHeroLevel(int level) {
        LabelActor var2 = (LabelActor) this.roleFace.findActor("herolevel");
        if (var2 != null) {
            String var3 = Integer.toString(level);
            var2.setText(var3);
        }

    }

    /**
     * Shortens values of one million or more to the count of ten-thousands plus the "tenthousand"
     * unit text. For example, 2,345,678 becomes "234" plus the unit, while 999,999 stays "999999".
     * Negative values are printed in full, because integer division makes the test fail for them.
     */
    protected String formatNumber(int number) {
        StringTable var2 = ConfigManager.getInstance().getStringTable(false);
        String var3 = var2.get("tenthousand");
        return number / 1000000 > 0 ? Integer.toString(number / 10000) + var3 : Integer.toString(number);
    }

    /**
     * Builds the top-left player block at a scale capped at 1: a border image with the player's
     * name drawn as its text, the clickable hero face over it, and a hidden level label.
     */
    protected void initRoleFace() {
        ResourceLoader var1 = ImageRegistry.getInstance().getCache();
        ImageResource var2 = var1.get("city_faceborder", ImageResource.class);
        float var3 = ChatState.uiScale;
        if (var3 > 1.0F) {
            var3 = 1.0F;
        }

        float var4 = var2.getWidth() * var3;
        float var5 = var2.getHeight() * var3;
        PlayerInfo var6 = GameManager.getInstance().getPlayerInfo();
        HeroFaceTouchListener var7 = new HeroFaceTouchListener(this);
        this.roleFace = new Stage("roleface", new Rectangle(0.0F, 0.0F, var4, var5));
        TextureRegion var8 = new TextureRegion(var2, 0, 0, var2.getWidth(), var2.getHeight());
        ImageActor var9 = new ImageActor(this.roleFace, var8, new Rectangle(0.0F, 0.0F, var4, var5));
        // The top margin pushes the name into the bottom 50 scaled pixels of the border. For
        // example, a border 120 high at scale 0.8 gives a margin of 120 − 40 = 80.
        var9.setMargin(0.0F, var5 - (var3 < 1.0F ? (int) (50 * var3) : 50), 0.0F, 0.0F);
        var9.setColor(-1);
        if (var3 < 1.0F) {
            var9.setFontSize(14);
        } else {
            var9.setFontSize(18);
        }

        var9.setText(var6.playerName);
        this.roleFace.addActor(var9);
        ImageResource var11 = var1.get("hero_face", ImageResource.class);
        TextureRegion var12 = new TextureRegion(var11, 0, 0, var11.getWidth(), var11.getHeight());
        ImageActor var13 = new ImageActor(this.roleFace, var12, Scaling.stretch, "heroface", new Rectangle(0.0F, 0.0F, var11.getWidth() * var3, var11.getHeight() * var3));
        var13.setClickListener(var7);
        this.roleFace.addActor(var13);
        float var14 = var4 * 0.07F;
        float var15 = var5 * 0.08F;
        int var16 = var3 < 1.0F ? 14 : 16;

        // The level label sits 7% of the width and 8% of the height into the block, sized 21x18
        // times the scale. It starts hidden.
        LabelActor var17 = new LabelActor(this.chatInfo, "herolevel", "1 ", 1, var16, -16777216, new Rectangle(var14, var15, 21.0F * var3, var3 * 18.0F));
        var17.setAlignment(1);
        var17.setVisible(false);
        this.roleFace.addActor(var17);
    }

    /**
     * Returns the label named for this index, creating it only if it does not exist and another
     * 25-pixel row still fits. A new row goes at stage y plus the child count times 25, so a label
     * is created at the right row only when requested in index order, which refreshTimeManage
     * does. A null result means the column is full.
     */
    protected LabelActor getDelayLabel(int index) {
        String var2 = "delaytask" + index;
        LabelActor var3 = (LabelActor) this.delayTask.findActor(var2);
        float var4 = this.delayTask.getX();
        float var5 = this.delayTask.getY();
        float var6 = this.delayTask.getWidth();
        float var7 = this.delayTask.getY() + this.delayTask.getHeight();
        float var8 = var5 + this.delayTask.getChildCount() * 25.0F;
        // Example: a stage at y 100 with height 324 has its bottom at 424. With 12 children the
        // next row would start at 400 and end at 425, so null is returned and the column holds 12
        // rows.
        if (var3 == null && var8 + 25.0F <= var7) {
            var3 = new LabelActor(this.chatInfo, var2, "test我们的家乡啊 ", 1, 16, -1, new Rectangle(var4, var8, var6, 25.0F));
            var3.setOffset(10.0F, 0.0F);
            var3.setShadow(1677721600, true);
            var3.setVisible(false);
            this.delayTask.addActor(var3);
        }

        return var3;
    }

    /**
     * Lays out the resource bar from the right edge of the screen leftward: right border, gold,
     * copper, population, grain, iron, stone, wood, left border. Each x is the previous x minus
     * the item's own scaled width. Every resource actor shares one ResourceTouchListener and
     * starts with a fixed text that updateResourceColors replaces. The font size is 16 times the
     * capped scale.
     */
    protected void initResourceBar() {
        ResourceLoader var1 = ImageRegistry.getInstance().getCache();
        ImageResource var2 = var1.get("city_resrightborder", ImageResource.class);
        float var3 = ActivityHolder.screen.getWidth();
        float var4 = ChatState.uiScale;
        if (var4 > 1.0F) {
            var4 = 1.0F;
        }

        int var5 = var4 < 1.0F ? (int) (16 * var4) : 16;
        float var6 = ActivityHolder.screen.getWidth();
        float var7 = var2.getHeight() * var4;
        ResourceTouchListener var9 = new ResourceTouchListener(this);
        // The stage is created starting at the right screen edge. The setBounds call at the end
        // moves it so it spans from the left border to the screen edge, and only that strip takes
        // touches.
        this.resInfo = new Stage("cityresinfo", new Rectangle(var3, 0.0F, var6, var7));
        ImageResource var10 = var1.get("city_resrightborder", ImageResource.class);
        TextureRegion var11 = new TextureRegion(var10, 0, 0, var10.getWidth(), var10.getHeight());
        float var12 = var10.getWidth() * var4;
        float var13 = var10.getHeight() * var4;
        float var14 = var3 - var12;
        ImageActor var15 = new ImageActor(this.resInfo, var11, Scaling.stretch, "rightborder", new Rectangle(var14, 0.0F, var12, var13));
        this.resInfo.addActor(var15);
        ImageResource var16 = var1.get("city_gold", ImageResource.class);
        TextureRegion var17 = new TextureRegion(var16, 0, 0, var16.getWidth(), var16.getHeight());
        float var18 = var16.getWidth() * var4;
        float var19 = var16.getHeight() * var4;
        float var20 = var14 - var18;
        ImageActor var21 = new ImageActor(this.resInfo, var17, Scaling.stretch, "gold", new Rectangle(var20, 0.0F, var18, var19));
        var21.setClickListener(var9);
        // The left margin moves each number past its icon. Gold uses 40, copper 35 and population
        // 30, times the scale.
        var21.setMargin(40.0F * var4, 0.0F, 0.0F, 0.0F);
        var21.setColor(-1);
        var21.setFontSize(var5);
        var21.setText("999999");
        this.resInfo.addActor(var21);
        ImageResource var22 = var1.get("city_money", ImageResource.class);
        TextureRegion var23 = new TextureRegion(var22, 0, 0, var22.getWidth(), var22.getHeight());
        float var24 = var22.getWidth() * var4;
        float var25 = var22.getHeight() * var4;
        float var26 = var20 - var24;
        ImageActor var27 = new ImageActor(this.resInfo, var23, Scaling.stretch, "copper", new Rectangle(var26, 0.0F, var24, var25));
        var27.setClickListener(var9);
        var27.setMargin(35.0F * var4, 0.0F, 0.0F, 0.0F);
        var27.setColor(-1);
        var27.setFontSize(var5);
        var27.setText("999999");
        this.resInfo.addActor(var27);
        ImageResource var28 = var1.get("city_population", ImageResource.class);
        TextureRegion var29 = new TextureRegion(var28, 0, 0, var28.getWidth(), var28.getHeight());
        float var30 = var28.getWidth() * var4;
        float var31 = var28.getHeight() * var4;
        float var32 = var26 - var30;
        ImageActor var33 = new ImageActor(this.resInfo, var29, Scaling.stretch, "population", new Rectangle(var32, 0.0F, var30, var31));
        var33.setClickListener(var9);
        var33.setMargin(30.0F * var4, 0.0F, 0.0F, 0.0F);
        var33.setColor(-1);
        var33.setFontSize(var5);
        var33.setText("999999");
        this.resInfo.addActor(var33);
        ImageResource var34 = var1.get("city_grain", ImageResource.class);
        TextureRegion var35 = new TextureRegion(var34, 0, 0, var34.getWidth(), var34.getHeight());
        float var36 = var34.getWidth() * var4;
        float var37 = var34.getHeight() * var4;
        float var38 = var32 - var36;
        ImageActor var39 = new ImageActor(this.resInfo, var35, Scaling.stretch, "grain", new Rectangle(var38, 0.0F, var36, var37));
        var39.setClickListener(var9);
        var39.setMargin(40.0F * var4, 0.0F, 0.0F, 0.0F);
        var39.setColor(-1);
        var39.setFontSize(var5);
        var39.setText("999999");
        this.resInfo.addActor(var39);
        ImageResource var40 = var1.get("city_ironore", ImageResource.class);
        TextureRegion var41 = new TextureRegion(var40, 0, 0, var40.getWidth(), var40.getHeight());
        float var42 = var40.getWidth() * var4;
        float var43 = var40.getHeight() * var4;
        float var44 = var38 - var42;
        ImageActor var45 = new ImageActor(this.resInfo, var41, Scaling.stretch, "iron", new Rectangle(var44, 0.0F, var42, var43));
        var45.setClickListener(var9);
        var45.setMargin(40.0F * var4, 0.0F, 0.0F, 0.0F);
        var45.setColor(-1);
        var45.setFontSize(var5);
        var45.setText("999999");
        this.resInfo.addActor(var45);
        ImageResource var46 = var1.get("city_stone", ImageResource.class);
        TextureRegion var47 = new TextureRegion(var46, 0, 0, var46.getWidth(), var46.getHeight());
        float var48 = var46.getWidth() * var4;
        float var49 = var46.getHeight() * var4;
        float var50 = var44 - var48;
        ImageActor var51 = new ImageActor(this.resInfo, var47, Scaling.stretch, "stone", new Rectangle(var50, 0.0F, var48, var49));
        var51.setClickListener(var9);
        var51.setMargin(40.0F * var4, 0.0F, 0.0F, 0.0F);
        var51.setColor(-1);
        var51.setFontSize(var5);
        var51.setText("999999");
        this.resInfo.addActor(var51);
        ImageResource var52 = var1.get("city_wood", ImageResource.class);
        TextureRegion var53 = new TextureRegion(var52, 0, 0, var52.getWidth(), var52.getHeight());
        float var54 = var52.getWidth() * var4;
        float var55 = var52.getHeight() * var4;
        float var56 = var50 - var54;
        ImageActor var57 = new ImageActor(this.resInfo, var53, Scaling.stretch, "wood", new Rectangle(var56, 0.0F, var54, var55));
        var57.setClickListener(var9);
        var57.setMargin(40.0F * var4, 0.0F, 0.0F, 0.0F);
        var57.setColor(-1);
        var57.setFontSize(var5);
        var57.setText("999999");
        this.resInfo.addActor(var57);
        ImageResource var58 = var1.get("city_resleftborder", ImageResource.class);
        TextureRegion var59 = new TextureRegion(var58, 0, 0, var58.getWidth(), var58.getHeight());
        float var60 = var58.getWidth() * var4;
        float var61 = var58.getHeight() * var4;
        float var62 = var56 - var60;
        ImageActor var63 = new ImageActor(this.resInfo, var59, Scaling.stretch, "leftborder", new Rectangle(var62, 0.0F, var60, var61));
        this.resInfo.addActor(var63);
        this.resInfo.setBounds(var62, 0.0F, ActivityHolder.screen.getWidth() - var62, var61);
    }

    /**
     * Builds the status marks under the role face. The first row is the rank mark with a hidden
     * blinking copy over it, both showing the rank icon text. The second row is the VIP and
     * free-war stamps. Each stamp's image depends on the player's flag, and each has its own click
     * listener. The stage height is the free-war stamp height plus the rank mark height.
     */
    protected void initMarkers() {
        float var1 = ChatState.uiScale;
        if (var1 > 1.0F) {
            var1 = 1.0F;
        }

        int var2;
        if (var1 < 1.0F) {
            var2 = 14;
        } else {
            var2 = 18;
        }

        ResourceLoader var3 = ImageRegistry.getInstance().getCache();
        ImageResource var4 = var3.get("stamp_freewar", ImageResource.class);
        float var5 = var4.getWidth() * var1;
        float var6 = var4.getHeight() * var1;
        ImageResource var7 = var3.get("stamp_vip", ImageResource.class);
        float var8 = var7.getWidth() * var1;
        float var9 = var7.getHeight() * var1;
        ImageResource var10 = var3.get("peerupnf", ImageResource.class);
        float var11 = var10.getWidth() * var1;
        float var12 = var10.getHeight() * var1;
        float var13 = this.roleFace.getWidth();
        int var14 = (int) this.roleFace.getHeight();
        Rectangle var15 = new Rectangle(0, var14, var13, var6 + var12);
        this.statusMark = new Stage("playerStatusMark", var15);
        ImageResource var16 = var3.get("peerupnf", ImageResource.class);
        int var17 = var16.getWidth();
        int var18 = var16.getHeight();
        TextureRegion var19 = new TextureRegion(var16, 0, 0, var17, var18);
        ImageActor var20 = new ImageActor(this.statusMark, var19, Scaling.stretch, "peerupMark", new Rectangle(0, var14, var16.getWidth() * var1, var16.getHeight() * var1));
        PlayerInfo var21 = GameManager.getInstance().getPlayerInfo();
        BannerRank var22 = ConfigManager.getInstance().getBannerRanks(false).get(var21.rank);
        var20.setText(var22.icon);
        var20.setFontSize(var2);
        var20.setColor(-1);
        var20.setClickListener(new PeerUpTouchListener(this));
        this.statusMark.addActor(var20);
        this.peerUpAct = new ImageActor(this.statusMark, null, Scaling.stretch, "peerupAct", new Rectangle(0, var14, var16.getWidth() * var1, var16.getHeight() * var1));
        ArrayList<TextureRegion> var23 = new ArrayList<>();
        ImageResource var24 = var3.get("peerupf", ImageResource.class);
        int var25 = var24.getWidth();
        int var26 = var24.getHeight();
        var23.add(new TextureRegion(var24, 0, 0, var25, var26));
        ImageResource var27 = var3.get("peerupnf", ImageResource.class);
        int var28 = var27.getWidth();
        int var29 = var27.getHeight();
        var23.add(new TextureRegion(var27, 0, 0, var28, var29));
        // Two frames alternate between the rank images. The overlay starts hidden, and
        // updateMenuButtons enables it when there is peer news for a newcomer.
        this.peerUpAct.addAction(AnimationAction.create(0.0F, 0.3F, true, var23));
        this.peerUpAct.setVisible(false);
        this.peerUpAct.setText(var22.icon);
        this.peerUpAct.setFontSize(var2);
        this.peerUpAct.setColor(-1);
        this.statusMark.addActor(this.peerUpAct);
        int var74 = (int) (var14 + var12);
        ImageResource var30;
        if (var21.vip) {
            var30 = var3.get("stamp_vip", ImageResource.class);
        } else {
            var30 = var3.get("stamp_nonvip", ImageResource.class);
        }

        int var31 = var30.getWidth();
        int var32 = var30.getHeight();
        TextureRegion var33 = new TextureRegion(var30, 0, 0, var31, var32);
        // The two stamps are centred as a pair with a 5-pixel gap: x = (width − (vipWidth +
        // freeWarWidth + 5)) / 2. For example, width 200 and two 60-wide stamps give 37.5, so the
        // free-war stamp sits at 37.5 + 60 + 5 = 102.5. The widths are always taken from stamp_vip
        // and stamp_freewar, whichever images are shown.
        float var34 = (var13 - (var8 + var5 + 5.0F)) / 2.0F;
        ImageActor var35 = new ImageActor(this.statusMark, var33, Scaling.stretch, "VipMark", new Rectangle(var34, var74, var30.getWidth() * var1, var30.getHeight() * var1));
        var35.setClickListener(new VipTouchListener(this));
        this.statusMark.addActor(var35);
        ImageResource var36;
        if (var21.freeWar) {
            var36 = var3.get("stamp_freewar", ImageResource.class);
        } else {
            var36 = var3.get("stamp_nonfreewar", ImageResource.class);
        }

        int var37 = var36.getWidth();
        int var38 = var36.getHeight();
        TextureRegion var39 = new TextureRegion(var36, 0, 0, var37, var38);
        ImageActor var40 = new ImageActor(this.statusMark, var39, Scaling.stretch, "freeWarMark", new Rectangle(var34 + var8 + 5.0F, var74, var36.getWidth() * var1, var36.getHeight() * var1));
        var40.setClickListener(new FreeWarTouchListener(this));
        this.statusMark.addActor(var40);
    }

    /**
     * Pans the map by the pointer's frame delta, keeping the scaled scroll between −(scaled map
     * size − view size) and 0 on each axis. For example, at scale 1 with a 1600-wide map and an
     * 800-wide view the range is −800 to 0. A scroll of −790 with delta −20 is cut to −10, and a
     * scroll of −5 with delta +20 is cut to +5.
     */
    protected void clampMapPosition(int touchId) {
        int var3 = ActivityHolder.input.getDeltaX(touchId);
        int var4 = ActivityHolder.input.getDeltaY(touchId);
        if (this.cityMap != null) {
            float var5 = this.cityMap.getScaleX();
            float var6 = this.cityMap.getScaleY();
            int var7 = (int) (this.cityMap.getScrollX() * var5);
            int var8 = (int) (this.cityMap.getScrollY() * var6);
            int var9 = (int) (var5 * this.cityMap.getMapWidth()) - (int) this.cityMap.getWidth();
            int var10 = (int) (var6 * this.cityMap.getMapHeight()) - (int) this.cityMap.getHeight();
            if (var7 + var3 > 0) {
                var3 = -var7;
            }

            if (var8 + var4 > 0) {
                var4 = -var8;
            }

            int var11 = var7 + var3 < -var9 ? -var9 - var7 : var3;
            int var12 = var8 + var4 < -var10 ? -var10 - var8 : var4;
            this.cityMap.translate(var11, var12);
        }

    }

    /**
     * Redraws the VIP and free-war stamps and both rank texts from the current player info. The
     * actors are looked up by name, so initMarkers must have run. Event 208 calls this.
     */
    protected void refreshMarks() {
        PlayerInfo var3 = GameManager.getInstance().getPlayerInfo();
        ResourceLoader var1 = ImageRegistry.getInstance().getCache();
        ImageActor var4 = (ImageActor) this.statusMark.findActor("VipMark");
        ImageResource var5;
        if (var3.vip) {
            var5 = var1.get("stamp_vip", ImageResource.class);
        } else {
            var5 = var1.get("stamp_nonvip", ImageResource.class);
        }

        var4.setRegion(new TextureRegion(var5, 0, 0, var5.getWidth(), var5.getHeight()));
        ImageActor var7 = (ImageActor) this.statusMark.findActor("freeWarMark");
        ImageResource var8;
        if (var3.freeWar) {
            var8 = var1.get("stamp_freewar", ImageResource.class);
        } else {
            var8 = var1.get("stamp_nonfreewar", ImageResource.class);
        }

        var7.setRegion(new TextureRegion(var8, 0, 0, var8.getWidth(), var8.getHeight()));
        BannerRank var6 = ConfigManager.getInstance().getBannerRanks(false).get(var3.rank);
        ((ImageActor) this.statusMark.findActor("peerupMark")).setText(var6.icon);
        ((ImageActor) this.statusMark.findActor("peerupAct")).setText(var6.icon);
    }

    /**
     * Scales the map by the pinch ratio, current distance over starting distance. Zoom-in applies
     * only when the scale at pinch start is at most 1 (allowing a tiny float tolerance). It
     * multiplies that scale by the ratio, and any result above 1 becomes exactly 1. Zoom-out uses
     * the ratio itself, raised to at least minScale, and never makes the map larger than it is
     * now.
     */
    protected void applyZoomOnTouch(int touchId) {
        float var2 = 1.0F;
        if (this.scrollEnabled && this.cityMap != null) {
            float var3 = this.distance(ActivityHolder.input.getTouchX(this.touchDownId), ActivityHolder.input.getTouchY(this.touchDownId), ActivityHolder.input.getTouchX(this.touchId), ActivityHolder.input.getTouchY(this.touchId));
            if (this.pinchStartDistance > 10.0F) {
                float var4 = var3 / this.pinchStartDistance;
                if (var4 > 1.0F && this.baseScale < 1.0000001F) {
                    float var15 = var4 * this.baseScale;
                    if (!(var15 > 1.0F)) {
                        var2 = var15;
                    }

                    this.cityMap.setScale(var2, var2);
                } else {
                    // Example: a pinch that starts at 100 pixels and is now 60 gives 0.6. With
                    // minScale 0.5 and the current scale 1, the map is set to 0.6. A ratio of 0.3
                    // would become 0.5.
                    if (var4 < this.minScale) {
                        var4 = this.minScale;
                    }

                    if (var4 > this.cityMap.getScaleX() || var4 > this.cityMap.getScaleY()) {
                        return;
                    }

                    this.cityMap.setScale(var4, var4);
                }

                float var5 = this.cityMap.getScaleX();
                float var6 = this.cityMap.getScaleY();
                float var7 = this.cityMap.getScrollX() * var5;
                float var8 = this.cityMap.getScrollY() * var6;
                float var9 = var5 * this.cityMap.getMapWidth();
                float var10 = this.cityMap.getMapHeight() * var6;
                float var11 = this.cityMap.getWidth();
                float var12 = this.cityMap.getHeight();
                float var13;
                // After scaling, the map is shifted back so no gap shows at an edge. A positive
                // scroll moves back to 0, and a right or bottom edge inside the view moves out to
                // the view's edge. For example, a scaled width of 1000, a view of 800 and a scroll
                // of −300 put the right edge at 700, so the map moves by +100.
                if (var7 > 0.0F) {
                    var13 = -var7;
                } else if (var7 + var9 < var11) {
                    var13 = var11 - var7 - var9;
                } else {
                    var13 = 0.0F;
                }

                float var14;
                if (var8 > 0.0F) {
                    var14 = -var8;
                } else if (var8 + var10 < var12) {
                    var14 = var12 - var8 - var10;
                } else {
                    var14 = 0.0F;
                }

                if ((int) var13 != 0 || (int) var14 != 0) {
                    this.cityMap.translate(var13, var14);
                }

            }
        }
    }

    /**
     * Places the activity buttons left to right, starting at the role face's right edge and the
     * resource bar's bottom, with a gap of 10 times the capped scale. var19 always holds the last
     * button placed, so each optional button follows whichever came before it. The first-recharge
     * button appears only when the speed info holds job 10324, and only one is added.
     */
    protected void initActivityButtons() {
        float var1 = ChatState.uiScale;
        if (var1 > 1.0F) {
            var1 = 1.0F;
        }

        ResourceLoader var2 = ImageRegistry.getInstance().getCache();
        ImageResource var3 = var2.get("activities", ImageResource.class);
        ImageResource var4 = var2.get("recharge", ImageResource.class);
        float var5 = var3.getWidth() * var1;
        float var6 = var3.getHeight() * var1;
        float var7 = var4.getWidth() * var1;
        float var8 = var4.getHeight() * var1;
        float var9 = 10.0F * var1;
        float var10 = Math.max(var6, var8);
        int var11 = (int) this.roleFace.getWidth();
        int var12 = (int) this.resInfo.getHeight();
        // The stage takes touches right of the role face and below the resource bar, where its
        // buttons are: recharge and activities, then the pray tree, gift, first recharge, time manage.
        Rectangle var13 = new Rectangle(var11, var12, ActivityHolder.screen.getWidth() - var11, ActivityHolder.screen.getHeight() - var12);
        this.extraStage = new Stage("ExtraStage", var13);
        int var15 = var4.getWidth();
        int var16 = var4.getHeight();
        TextureRegion var17 = new TextureRegion(var4, 0, 0, var15, var16);
        ImageActor var18 = new ImageActor(this.extraStage, var17, Scaling.stretch, "recharge", new Rectangle(var11, var12, var7, var8));
        var18.setClickListener(new RechargeTouchListener(this));
        this.extraStage.addActor(var18);
        var15 = var3.getWidth();
        var16 = var3.getHeight();
        var17 = new TextureRegion(var3, 0, 0, var15, var16);
        ImageActor var19 = new ImageActor(this.extraStage, var17, Scaling.stretch, "activities", new Rectangle(var11 + var7 + var9, var12, var5, var6));
        var19.setClickListener(new ActivitiesTouchListener(this));
        this.extraStage.addActor(var19);
        // The pray tree, the gift and its countdown depend on flags that SettingsFlags.init sets.
        // onEnter calls that init after this method runs.
        if (SettingsFlags.prayTreeEnabled) {
            ImageResource var26 = var2.get("money_tree", ImageResource.class);
            float var20 = var26.getWidth() * var1;
            float var21 = var26.getHeight() * var1;
            int var22 = var26.getWidth();
            int var23 = var26.getHeight();
            TextureRegion var24 = new TextureRegion(var26, 0, 0, var22, var23);
            float var25 = var19.getWidth() + var19.getX() + var9;
            var19 = new ImageActor(this.extraStage, var24, Scaling.stretch, "praytree", new Rectangle(var25, var12, var20, var21));
            var19.setClickListener(new PrayTreeTouchListener(this));
            this.extraStage.addActor(var19);
        }

        if (SettingsFlags.giftEnabled) {
            // The gift button and its hidden countdown label under it are created only when
            // GiftManager already reports loaded. Otherwise the loaded flag is only set here. The
            // gift record is loaded whenever gifts are enabled.
            if (GiftManager.getInstance().isLoaded()) {
                ImageResource var27 = var2.get("time_gift", ImageResource.class);
                float var20 = var27.getWidth() * var1;
                float var21 = var27.getHeight() * var1;
                int var22 = var27.getWidth();
                int var23 = var27.getHeight();
                TextureRegion var24 = new TextureRegion(var27, 0, 0, var22, var23);
                float var25 = var19.getX() + var19.getWidth() + var9;
                var19 = new ImageActor(this.extraStage, var24, Scaling.stretch, "gift", new Rectangle(var25, var12, var20, var21));
                var19.setClickListener(new GiftTouchListener(this));
                this.extraStage.addActor(var19);
                int var40 = var1 < 1.0F ? 14 : 16;

                Rectangle var43 = new Rectangle(var19.getX(), var19.getY() + var19.getHeight(), var19.getWidth(), 25.0F);
                LabelActor var44 = new LabelActor(this.extraStage, "gift_time", "", 1, var40, -1, var43);
                var44.setShadow(1677721600, true);
                var44.setAlignment(1);
                var44.setVisible(false);
                this.extraStage.addActor(var44);
            } else {
                GiftManager.getInstance().setLoaded(true);
            }

            GiftManager.getInstance().loadRecord();
        }

        for (JobProgress var29 : GameManager.getInstance().getSpeedInfo().entries) {
            if (var29.id != 10324) {
                continue;
            }
            ImageResource var30 = var2.get("firstr_entry", ImageResource.class);
            float var23 = var30.getWidth() * var1;
            float var24 = var30.getHeight() * var1;
            int var31 = var30.getWidth();
            int var32 = var30.getHeight();
            TextureRegion var33 = new TextureRegion(var30, 0, 0, var31, var32);
            Rectangle var25 = new Rectangle(var19.getX() + var19.getWidth() + var9, var12, var23, var24);
            ImageActor var41 = new ImageActor(this.extraStage, var33, Scaling.stretch, "firstr", var25);
            var41.setClickListener(new FirstRechargeTouchListener(this));
            this.extraStage.addActor(var41);
            break;
        }

    }

    /**
     * Appends an event code under the same monitor that run holds for its whole pass. A code
     * queued during a pass waits and lands after that pass has cleared the queue.
     */
    public void queueEvent(int event) {
        synchronized (this.syncLock) {
            this.syncLock.add(event);
            return;
        }
    }

    /**
     * The place (x, y) and size of the control a guide step points at. Unknown guide ids return
     * null.
     */
    public ViewRect getGuideRect(int guideId) {
        // Bottom-menu guides (1, 23, 29) and the resource bar (35) or role face (37) return their
        // actor's bounds unchanged. The building guides take a point inside the building's actor
        // at 30–40% of its width and 40–60% of its height. Each part is cut to int and added to
        // the actor position. They return a 120x100 box at that point, with size and position
        // multiplied by scaleX and scaleY.
        ViewRect var2 = null;
        float var3 = 0.0F;
        float var4 = 0.0F;
        if (1 == guideId) {
            var2 = new ViewRect();
            ImageActor var5 = (ImageActor) this.bottomMenu.findActor("task");
            var2.width = var5.getWidth();
            var2.height = var5.getHeight();
            var2.x = var5.getX();
            var2.y = var5.getY();
        } else if (23 == guideId) {
            var2 = new ViewRect();
            ImageActor var5 = (ImageActor) this.bottomMenu.findActor("worldmap");
            var2.width = var5.getWidth();
            var2.height = var5.getHeight();
            var2.x = var5.getX();
            var2.y = var5.getY();
        } else if (29 == guideId) {
            var2 = new ViewRect();
            ImageActor var5 = (ImageActor) this.bottomMenu.findActor("action");
            var2.width = var5.getWidth();
            var2.height = var5.getHeight();
            var2.x = var5.getX();
            var2.y = var5.getY();
        } else if (35 == guideId) {
            var2 = new ViewRect();
            var2.width = this.resInfo.getWidth();
            var2.height = this.resInfo.getHeight();
            var2.x = this.resInfo.getX();
            var2.y = this.resInfo.getY();
        } else if (37 == guideId) {
            var2 = new ViewRect();
            var2.width = this.roleFace.getWidth();
            var2.height = this.roleFace.getHeight();
            var2.x = this.roleFace.getX();
            var2.y = this.roleFace.getY();
        } else if (3 == guideId || 5 == guideId || 6 == guideId || 7 == guideId || 8 == guideId || 9 == guideId || 10 == guideId || 11 == guideId) {
            switch (guideId) {
                case 3: {
                    var2 = new ViewRect();
                    ImageActor var5 = (ImageActor) this.cityMap.findActor("building2");
                    float var6 = var5.getWidth();
                    float var7 = var5.getHeight();
                    // Example for guide 3: building2 at x 300 with width 200 gives (int)(0.4 ×
                    // 200) + 300 = 380. With scaleX 0.8 the box x is 304 and its width is 96.
                    var3 = (int) (0.4 * var6) + var5.getX();
                    var4 = var5.getY() + (int) (0.6 * var7);
                    break;
                }
                case 5: {
                    var2 = new ViewRect();
                    ImageActor var5 = (ImageActor) this.cityMap.findActor("building4");
                    float var6 = var5.getWidth();
                    float var7 = var5.getHeight();
                    var3 = (int) (0.4 * var6) + var5.getX();
                    var4 = var5.getY() + (int) (0.6 * var7);
                    break;
                }
                case 6: {
                    var2 = new ViewRect();
                    ImageActor var5 = (ImageActor) this.cityMap.findActor("building1");
                    float var6 = var5.getWidth();
                    float var7 = var5.getHeight();
                    var3 = (int) (0.3 * var6) + var5.getX();
                    var4 = var5.getY() + (int) (0.4 * var7);
                    break;
                }
                case 7: {
                    var2 = new ViewRect();
                    ImageActor var5 = (ImageActor) this.cityMap.findActor("building10");
                    float var6 = var5.getWidth();
                    float var7 = var5.getHeight();
                    var3 = (int) (0.3 * var6) + var5.getX();
                    var4 = var5.getY() + (int) (0.5 * var7);
                    break;
                }
                case 8: {
                    var2 = new ViewRect();
                    ImageActor var5 = (ImageActor) this.cityMap.findActor("building11");
                    float var6 = var5.getWidth();
                    float var7 = var5.getHeight();
                    var3 = (int) (0.3 * var6) + var5.getX();
                    var4 = var5.getY() + (int) (0.5 * var7);
                    break;
                }
                case 9: {
                    var2 = new ViewRect();
                    ImageActor var5 = (ImageActor) this.cityMap.findActor("building9");
                    float var6 = var5.getWidth();
                    float var7 = var5.getHeight();
                    var3 = (int) (0.4 * var6) + var5.getX();
                    var4 = var5.getY() + (int) (0.6 * var7);
                    break;
                }
                case 10: {
                    var2 = new ViewRect();
                    ImageActor var5 = (ImageActor) this.cityMap.findActor("building8");
                    float var6 = var5.getWidth();
                    float var7 = var5.getHeight();
                    var3 = (int) (0.3 * var6) + var5.getX();
                    var4 = var5.getY() + (int) (0.5 * var7);
                    break;
                }
                case 11: {
                    var2 = new ViewRect();
                    ImageActor var5 = (ImageActor) this.cityMap.findActor("building6");
                    float var6 = var5.getWidth();
                    float var7 = var5.getHeight();
                    var3 = (int) (0.3 * var6) + var5.getX();
                    var4 = var5.getY() + (int) (0.5 * var7);
                    break;
                }
                default:
                    break;
            }

            // The outer condition lists exactly the ids that have a case, so var2 is set by the
            // time this line runs.
            var2.width = 120.0F * this.scaleX;
            var2.height = 100.0F * this.scaleY;
            var2.x = var3 * this.scaleX;
            var2.y = var4 * this.scaleY;
        }

        return var2;
    }

    /**
     * Places the coordinate label at the right screen edge just below the resource bar, raised by
     * 8% of its height so it tucks under the bar. The stage starts hidden, and setBounds then
     * shrinks it to the label's width.
     */
    protected void initCoordInfo() {
        float var1 = ActivityHolder.screen.getWidth();
        float var2 = this.resInfo.getY() + this.resInfo.getHeight();
        float var3 = ChatState.uiScale;
        if (var3 > 1.0F) {
            var3 = 1.0F;
        }

        this.coordInfo = new Stage("citycoordinfo", new Rectangle(var1, var2, 0.0F, 0.0F));
        this.coordInfo.setVisible(false);
        ImageResource var5 = ImageRegistry.getInstance().getCache().get("city_coordinfo", ImageResource.class);
        TextureRegion var6 = new TextureRegion(var5, 0, 0, var5.getWidth(), var5.getHeight());
        float var7 = var5.getWidth() * var3;
        float var8 = var5.getHeight() * var3;
        float var9 = var1 - var7;
        float var10 = var2 - 0.08F * var8;
        ImageActor var11 = new ImageActor(this.coordInfo, var6, Scaling.stretch, "city_coordinfo", new Rectangle(var9, var10, var7, var8));
        var11.setMargin(0.0F, 5.0F, 0.0F, 0.0F);
        var11.setColor(-1);
        if (var3 < 1.0F) {
            var11.setFontSize(14);
        } else {
            var11.setFontSize(16);
        }

        this.coordInfo.addActor(var11);
        this.coordInfo.setBounds(var9, var10, ActivityHolder.screen.getWidth() - var9, var8);
    }

    /**
     * Clears any earlier menu, then builds one row of ten buttons: world map, chat, task, union,
     * ranking, action, treasure, my city, mail, shop. A column of three (system, transcript, make
     * equipment) is stacked upward above the close button. The chat, task and mail buttons each
     * have a hidden overlay at the same spot. Every button shares one ViewMenuTouchListener.
     */
    protected void initMenuBar() {
        if (this.bottomMenu != null) {
            this.bottomMenu.clear();
        }

        ImageMirror var1 = ActivityHolder.mirror;
        ResourceLoader var2 = ImageRegistry.getInstance().getCache();
        ImageResource var6 = var2.get("menu_mapnonf", ImageResource.class);
        float var3 = ActivityHolder.screen.getWidth();
        float var4 = ActivityHolder.screen.getHeight();
        float var5 = ChatState.uiScale;
        if (var5 > 1.0F) {
            var5 = 1.0F;
        }

        ImageResource var7 = var2.get("menu_close", ImageResource.class);
        // The row starts at screen width minus ten button widths minus the close button width, so
        // it ends where the close button begins. For example, an 800 screen, 56-wide buttons and a
        // 60-wide close button at scale 1 give 800 − 560 − 60 = 180.
        float var8 = var3 - var6.getWidth() * 10 * var5 - var7.getWidth() * var5;
        float var9 = var4 - var6.getHeight() * var5;
        float var10 = var6.getHeight() * var5;
        ImageResource var11 = var2.get("menu_bottom", ImageResource.class);
        float var12 = var4 - var11.getHeight() * var5;
        ViewMenuTouchListener var13 = new ViewMenuTouchListener(this);
        this.bottomMenu = new Stage("citybottommenu", new Rectangle(0.0F, var12, var3, var10));
        ImageResource var14 = var2.get("menu_bottom", ImageResource.class);
        TextureRegion var15 = new TextureRegion(var14, 0, 0, var14.getWidth(), var14.getHeight());
        ImageActor var16 = new ImageActor(this.bottomMenu, var15, Scaling.stretch, "menubg", new Rectangle(var8, var12, var14.getWidth() * var5, var14.getHeight() * var5));
        this.bottomMenu.addActor(var16);
        // The vertical backing is the bar image turned 90 degrees. Its height is the close button
        // plus three button heights, which covers the stacked column.
        ImageResource var17 = var1.rotate(var14, var14.getWidth(), var14.getHeight(), 90, 0.0F, 0.0F);
        TextureRegion var18 = new TextureRegion(var17, 0, 0, var17.getWidth(), var17.getHeight());
        float var70 = var6.getHeight() * 3 * var5;
        float var19 = var7.getHeight() * var5 + var70;
        var16 = new ImageActor(this.bottomMenu, var18, Scaling.stretch, "menubg_y", new Rectangle(var3 - var17.getWidth() * var5, var4 - var19, var17.getWidth() * var5, var19));
        this.bottomMenu.addActor(var16);
        ImageResource var20 = var2.get("menu_mapnonf", ImageResource.class);
        TextureRegion var21 = new TextureRegion(var20, 0, 0, var20.getWidth(), var20.getHeight());
        ImageActor var22 = new ImageActor(this.bottomMenu, var21, Scaling.stretch, "worldmap", new Rectangle(var8, var9, var20.getWidth() * var5, var20.getHeight() * var5));
        var22.setClickListener(var13);
        this.bottomMenu.addActor(var22);
        float var23 = var8 + var22.getWidth();
        ImageResource var24 = var2.get("menu_chatnonf", ImageResource.class);
        TextureRegion var25 = new TextureRegion(var24, 0, 0, var24.getWidth(), var24.getHeight());
        ImageActor var26 = new ImageActor(this.bottomMenu, var25, Scaling.stretch, "chat", new Rectangle(var23, var9, var24.getWidth() * var5, var24.getHeight() * var5));
        var26.setClickListener(var13);
        this.bottomMenu.addActor(var26);
        ImageResource var27 = var2.get("menu_chatrcvn", ImageResource.class);
        TextureRegion var28 = new TextureRegion(var27, 0, 0, var27.getWidth(), var27.getHeight());
        this.chatRcvBtn = new ImageActor(this.bottomMenu, var28, Scaling.stretch, "chatrcvn", new Rectangle(var23, var9, var27.getWidth() * var5, var27.getHeight() * var5));
        this.chatRcvBtn.setVisible(false);
        this.chatRcvBtn.setEnabled(false);
        this.bottomMenu.addActor(this.chatRcvBtn);
        var23 += var26.getWidth();
        ImageResource var29 = var2.get("menu_tasknonf", ImageResource.class);
        TextureRegion var30 = new TextureRegion(var29, 0, 0, var29.getWidth(), var29.getHeight());
        ImageActor var31 = new ImageActor(this.bottomMenu, var30, Scaling.stretch, "task", new Rectangle(var23, var9, var29.getWidth() * var5, var29.getHeight() * var5));
        var31.setClickListener(var13);
        this.bottomMenu.addActor(var31);
        this.taskTipBtn = new ImageActor(this.bottomMenu, null, Scaling.stretch, "TaskTipAct", new Rectangle(var23, var9, var29.getWidth() * var5, var29.getHeight() * var5));
        ArrayList<TextureRegion> var32 = new ArrayList<>();
        ImageResource var33 = var2.get("menu_tasknonf", ImageResource.class);
        TextureRegion var34 = new TextureRegion(var33, 0, 0, var33.getWidth(), var33.getHeight());
        var32.add(var34);
        var33 = var2.get("menu_taskf", ImageResource.class);
        var34 = new TextureRegion(var33, 0, 0, var33.getWidth(), var33.getHeight());
        var32.add(var34);
        this.taskTipBtn.addAction(AnimationAction.create(0.0F, 0.35F, true, var32));
        this.taskTipBtn.setVisible(false);
        this.bottomMenu.addActor(this.taskTipBtn);
        var23 += var31.getWidth();
        ImageResource var35 = var2.get("menu_unionnonf", ImageResource.class);
        TextureRegion var36 = new TextureRegion(var35, 0, 0, var35.getWidth(), var35.getHeight());
        ImageActor var37 = new ImageActor(this.bottomMenu, var36, Scaling.stretch, "union", new Rectangle(var23, var9, var35.getWidth() * var5, var35.getHeight() * var5));
        var37.setClickListener(var13);
        this.bottomMenu.addActor(var37);
        var23 += var37.getWidth();
        ImageResource var38 = var2.get("menu_rankingnonf", ImageResource.class);
        TextureRegion var39 = new TextureRegion(var38, 0, 0, var38.getWidth(), var38.getHeight());
        ImageActor var40 = new ImageActor(this.bottomMenu, var39, Scaling.stretch, "ranking", new Rectangle(var23, var9, var38.getWidth() * var5, var38.getHeight() * var5));
        var40.setClickListener(var13);
        this.bottomMenu.addActor(var40);
        var23 += var40.getWidth();
        ImageResource var41 = var2.get("menu_actionnonf", ImageResource.class);
        TextureRegion var42 = new TextureRegion(var41, 0, 0, var41.getWidth(), var41.getHeight());
        ImageActor var43 = new ImageActor(this.bottomMenu, var42, Scaling.stretch, "action", new Rectangle(var23, var9, var41.getWidth() * var5, var41.getHeight() * var5));
        var43.setClickListener(var13);
        this.bottomMenu.addActor(var43);
        var23 += var43.getWidth();
        ImageResource var44 = var2.get("menu_treasurenonf", ImageResource.class);
        TextureRegion var45 = new TextureRegion(var44, 0, 0, var44.getWidth(), var44.getHeight());
        ImageActor var46 = new ImageActor(this.bottomMenu, var45, Scaling.stretch, "treasure", new Rectangle(var23, var9, var44.getWidth() * var5, var44.getHeight() * var5));
        var46.setClickListener(var13);
        this.bottomMenu.addActor(var46);
        var23 += var46.getWidth();
        ImageResource var47 = var2.get("menu_citynonf", ImageResource.class);
        TextureRegion var48 = new TextureRegion(var47, 0, 0, var47.getWidth(), var47.getHeight());
        ImageActor var49 = new ImageActor(this.bottomMenu, var48, Scaling.stretch, "mycity", new Rectangle(var23, var9, var47.getWidth() * var5, var47.getHeight() * var5));
        var49.setClickListener(var13);
        this.bottomMenu.addActor(var49);
        var23 += var49.getWidth();
        ImageResource var50 = var2.get("menu_mailnonf", ImageResource.class);
        TextureRegion var51 = new TextureRegion(var50, 0, 0, var50.getWidth(), var50.getHeight());
        ImageActor var52 = new ImageActor(this.bottomMenu, var51, Scaling.stretch, "mail", new Rectangle(var23, var9, var50.getWidth() * var5, var50.getHeight() * var5));
        var52.setClickListener(var13);
        this.bottomMenu.addActor(var52);
        this.mailRcvBtn = new ImageActor(this.bottomMenu, null, Scaling.stretch, "mailRcvAct", new Rectangle(var23, var9, var50.getWidth() * var5, var50.getHeight() * var5));
        ArrayList<TextureRegion> var53 = new ArrayList<>();
        ImageResource var54 = var2.get("menu_mailnonf", ImageResource.class);
        TextureRegion var55 = new TextureRegion(var54, 0, 0, var54.getWidth(), var54.getHeight());
        var53.add(var55);
        var54 = var2.get("menu_mailrcvn", ImageResource.class);
        var55 = new TextureRegion(var54, 0, 0, var54.getWidth(), var54.getHeight());
        var53.add(var55);
        this.mailRcvBtn.addAction(AnimationAction.create(0.0F, 0.3F, true, var53));
        this.mailRcvBtn.setVisible(false);
        this.bottomMenu.addActor(this.mailRcvBtn);
        var23 += var52.getWidth();
        ImageResource var56 = var2.get("menu_shopnonf", ImageResource.class);
        TextureRegion var57 = new TextureRegion(var56, 0, 0, var56.getWidth(), var56.getHeight());
        ImageActor var58 = new ImageActor(this.bottomMenu, var57, Scaling.stretch, "shop", new Rectangle(var23, var9, var56.getWidth() * var5, var56.getHeight() * var5));
        var58.setClickListener(var13);
        this.bottomMenu.addActor(var58);
        ImageResource var59 = var2.get("menu_sysnonf", ImageResource.class);
        float var60 = var3 - var59.getWidth() * var5;
        // The column starts right above the close button, and each next button moves up by the
        // shop button's height. For example, on a 480-high screen with a 60-high close button and
        // 56-high buttons, system sits at 364, transcript at 308 and make equipment at 252.
        float var61 = var4 - (var7.getHeight() + var59.getHeight()) * var5;
        TextureRegion var62 = new TextureRegion(var59, 0, 0, var59.getWidth(), var59.getHeight());
        ImageActor var63 = new ImageActor(this.bottomMenu, var62, Scaling.stretch, "system", new Rectangle(var60, var61, var59.getWidth() * var5, var59.getHeight() * var5));
        var63.setClickListener(var13);
        this.bottomMenu.addActor(var63);
        ImageResource var64 = var2.get("menu_transcript", ImageResource.class);
        var61 -= var58.getHeight();
        TextureRegion var65 = new TextureRegion(var64, 0, 0, var64.getWidth(), var64.getHeight());
        ImageActor var66 = new ImageActor(this.bottomMenu, var65, Scaling.stretch, "transcript", new Rectangle(var60, var61, var64.getWidth() * var5, var64.getHeight() * var5));
        var66.setClickListener(var13);
        this.bottomMenu.addActor(var66);
        ImageResource var67 = var2.get("menu_makeeqt", ImageResource.class);
        var61 -= var58.getHeight();
        TextureRegion var68 = new TextureRegion(var67, 0, 0, var67.getWidth(), var67.getHeight());
        ImageActor var69 = new ImageActor(this.bottomMenu, var68, Scaling.stretch, "makeequipment", new Rectangle(var60, var61, var67.getWidth() * var5, var67.getHeight() * var5));
        var69.setClickListener(var13);
        this.bottomMenu.addActor(var69);
        // the menu takes touches on its row and on the column stacked above its close button
        this.bottomMenu.setBounds(0.0F, var61, var3, var4 - var61);
    }

    /**
     * The argument is an error code from a reply. Its text in the error table is posted as message
     * 4. Codes missing from the table show nothing.
     */
    protected void showItems(int itemId) {
        ConfigEntry var3 = ConfigManager.getInstance().getErrorTable(false).get(itemId);
        if (var3 != null) {
            MainActivity var4 = (MainActivity) ActivityHolder.activity;
            var4.postMessage(4, 0, 0, var3.value, null);
        }

    }

    /**
     * A stage the size of the close image, in the bottom-right corner, with one clickable toggle.
     * The scale stays 1 unless uiScale is at most 1, in which case uiScale is used.
     */
    protected void initMenuToggle() {
        float var1 = 1.0F;
        ResourceLoader var2 = ImageRegistry.getInstance().getCache();
        float var3 = ActivityHolder.screen.getWidth();
        float var4 = ActivityHolder.screen.getHeight();
        float var5 = ChatState.uiScale;
        if (!(var5 > 1.0F)) {
            var1 = var5;
        }

        MenuToggleTouchListener var6 = new MenuToggleTouchListener(this);
        ImageResource var7 = var2.get("menu_close", ImageResource.class);
        float var8 = var3 - var7.getWidth() * var1;
        float var9 = var4 - var7.getHeight() * var1;
        float var10 = var7.getWidth() * var1;
        float var11 = var7.getHeight() * var1;
        this.menuToggle = new Stage("menuopenclose", new Rectangle(var8, var9, var10, var11));
        TextureRegion var13 = new TextureRegion(var7, 0, 0, var7.getWidth(), var7.getHeight());
        ImageActor var14 = new ImageActor(this.menuToggle, var13, Scaling.stretch, "openclose", new Rectangle(var8, var9, var10, var11));
        var14.setClickListener(var6);
        this.menuToggle.addActor(var14);
    }

    /**
     * Places the countdown column right-aligned between 10 pixels below the coordinate label and
     * 10 pixels above the bottom menu. It takes 30% of the screen width, or 40% when the UI is
     * scaled down. For example, an 800 screen, a coordinate bottom at 90 and a menu top at 424
     * give a 240-wide column at x 560, from y 100 with height 324. The queues are loaded here, and
     * the labels are created later as needed.
     */
    protected void initDelayTasks() {
        float var1 = ChatState.uiScale;
        if (var1 > 1.0F) {
            var1 = 1.0F;
        }

        float var2 = ActivityHolder.screen.getWidth();
        float var3 = this.bottomMenu.getY() - this.coordInfo.getY() - this.coordInfo.getHeight() - 10.0F;
        float var4 = 0.3F * var2;
        if (var1 < 1.0F) {
            var4 = 0.4F * var2;
        }

        float var5 = var2 - var4;
        float var6 = this.coordInfo.getY() + this.coordInfo.getHeight() + 10.0F;
        this.delayTask = new Stage("citydelaytask", new Rectangle(var5, var6, var4, var3));
        this.loadUpgradeQueue();
        this.loadTrainQueue();
        this.loadAttackQueue();
        this.loadUnionQueue();
        this.loadBeAttackQueues();
    }

    /**
     * Does nothing after onDestroy. Otherwise it holds the queue's monitor for the whole pass,
     * handles each code in the order queued and then clears the queue. Codes with no branch are
     * dropped by the clear. Branches that read the hero level use item data fetched once at the
     * start of the pass.
     */
    @Override
    public void run() {
        if (!this.destroyed) {
            synchronized (this.syncLock) {
                CityInfo var1 = GameManager.getInstance().getItemData();

                for (int var2 = 0; var2 < this.syncLock.size; ++var2) {
                    int var3 = this.syncLock.get(var2);
                    if (6 == var3) {
                        // Event 6 looks up a single building by the id stored through
                        // setLastTickTime.
                        this.onCityEvent(this.lastTickTime);
                    } else if (8 == var3) {
                        this.sendCityRequest();
                    } else if (172 == var3) {
                        this.refreshCityView();
                    } else if (166 == var3 || 169 == var3) {
                        this.loadAttackQueue();
                        this.setHeroLevel(var1.level);
                    } else if (178 == var3 || 177 == var3) {
                        this.loadUnionQueue();
                    } else if (165 == var3 || 168 == var3) {
                        this.loadUpgradeQueue();
                        this.setHeroLevel(var1.level);
                    } else if (167 == var3 || 170 == var3) {
                        this.loadTrainQueue();
                    } else if (173 == var3) {
                        this.updateChatInfo();
                    } else if (171 == var3) {
                        this.reloadCityData();
                    } else if (174 == var3) {
                        this.loadBeAttackQueues();
                    } else if (182 == var3) {
                        this.setHeroLevel(var1.level);
                    } else if (208 == var3) {
                        Log.e("kai", "fresh status mark 2 ------");
                        this.refreshMarks();
                    } else if (195 == var3) {
                        CityData var4 = GameManager.getInstance().getCityData();
                        this.setCoordText(var4.name, (int) var4.storage.x, (int) var4.storage.y);
                    } else if (196 == var3) {
                        // Pans to whichever is larger on each axis, screen size minus scaled map
                        // size or the stored limit, then posts message 65539. For example, an 800
                        // screen and a 1200 map give −400. With panMaxX −300 the target x is −300.
                        float var5 = ChatState.screenWidth - this.mapWidth;
                        float var6 = var5 > this.panMaxX ? var5 : this.panMaxX;
                        var5 = ChatState.screenHeight - this.mapHeight;
                        float var7 = var5 > this.panMaxY ? var5 : this.panMaxY;
                        this.panMap(var6, var7);
                        ((MainActivity) ActivityHolder.activity).postMessage(65539, 0, 0, null, null);
                    } else if (197 == var3) {
                        this.refreshResources();
                    } else if (198 == var3) {
                        // The listener is installed before the world-map sprite load starts, so it
                        // is in place for whatever the load reports.
                        ImageRegistry.getInstance().setListener(new ImageLoadListener(this));
                        ImageRegistry.getInstance().loadWorldMapSprites();
                    } else if (199 == var3) {
                        this.onMessageSend((CityInfoReply) GuideManager.getInstance().getCurrentStep().payload);
                    } else if (214 == var3) {
                        ImageActor var13 = (ImageActor) this.extraStage.findActor("firstr");
                        if (var13 != null) {
                            this.extraStage.removeActor(var13);
                        }
                    }
                }

                // Clearing inside the lock means codes queued during this pass are not lost. They
                // are simply added after the clear.
                this.syncLock.clear();
            }
        }

    }

    /**
     * A 30-pixel strip half the screen wide, placed just above the bottom menu using the height
     * that initMenuBar's final setBounds gave it. The label starts hidden and disabled until
     * updateChatInfo enables it.
     */
    protected void initChatInfo() {
        int var2;
        if (ChatState.uiScale < 1.0F) {
            var2 = 14;
        } else {
            var2 = 16;
        }

        float var1 = ActivityHolder.screen.getWidth();
        float var3 = ActivityHolder.screen.getHeight();
        float var4 = var1 * 0.5F;
        float var5 = var3 - this.bottomMenu.getHeight() - 30.0F;
        this.chatInfo = new Stage("citychatinfo", new Rectangle(5.0F, var5, var4, 30.0F));
        LabelActor var6 = new LabelActor(this.chatInfo, "chatinfo", "", 1, var2, -1, new Rectangle(5.0F, var5, var4, 30.0F));
        var6.setOffset(10.0F, 0.0F);
        var6.setShadow(1677721600, true);
        var6.setVisible(false);
        var6.setEnabled(false);
        this.chatInfo.addActor(var6);
    }

    /**
     * Adds the map's fixed decorations. There is a five-frame waterfall (three frames from the top
     * row and two from the second), and four walkers, each with a four-frame walk cycle taking
     * three top-row frames and one from the second row. Each walker also runs a repeating sequence
     * of two moves and two flag changes. All of them are placed in map coordinates.
     */
    protected void initWaterfall() {
        ResourceLoader var1 = ImageRegistry.getInstance().getCache();
        ImageResource var2 = var1.get("f_waterfall", ImageResource.class);
        ImageActor var3 = new ImageActor(this.cityMap, null, Scaling.stretch, "waterfall", new Rectangle(1188.0F, 46.0F, 168, 118));
        ArrayList<TextureRegion> var4 = new ArrayList<>();

        for (int var5 = 0; var5 < 5; ++var5) {
            if (var5 < 3) {
                var4.add(new TextureRegion(var2, var5 * 168, 0, 168, 118));
            } else {
                var4.add(new TextureRegion(var2, (var5 - 3) * 168, 118, 168, 118));
            }
        }

        var3.addAction(AnimationAction.create(0.0F, 0.2F, true, var4));
        this.cityMap.addActor(var3);
        ArrayList<Action> var9 = new ArrayList<>();
        ImageResource var6 = var1.get("f_geezerbottom", ImageResource.class);
        ImageActor var7 = new ImageActor(this.cityMap, null, Scaling.stretch, "geezerbt", new Rectangle(607.0F, 633.0F, 41.0F, 45.0F));
        var4.clear();

        for (int var8 = 0; var8 < 4; ++var8) {
            if (var8 < 3) {
                var4.add(new TextureRegion(var6, var8 * 41, 0, 41, 45));
            } else {
                var4.add(new TextureRegion(var6, (var8 - 3) * 41, 45, 41, 45));
            }
        }

        // geezerbt starts at (607, 633) and moves by (643, −318) to (1250, 315), which is where
        // geezertop starts. geezertop's sequence moves by the opposite offset, so the two cover
        // the same path in opposite directions. Each sequence jumps back to its start with the
        // reverse offset.
        var9.add(MoveByAction.create(643.0F, -318.0F, 0.0F, 70.0F));
        var9.add(SetBooleanAction.create(0.0F, false));
        var9.add(MoveByAction.create(-643.0F, 318.0F, 0.0F, 0.0F));
        var9.add(DelayAction.delay(SetBooleanAction.create(0.0F, true), 70.0F));
        var7.addAction(AnimationAction.create(0.0F, 0.5F, true, var4));
        var7.addAction(SequenceAction.create(-1, 0.0F, var9));
        var7.setVisible(false);
        this.cityMap.addActor(var7);
        ImageResource var10 = var1.get("f_geezertop", ImageResource.class);
        var7 = new ImageActor(this.cityMap, null, Scaling.stretch, "geezertop", new Rectangle(1250.0F, 315.0F, 41.0F, 45.0F));
        var4.clear();
        var9.clear();

        for (int var11 = 0; var11 < 4; ++var11) {
            if (var11 < 3) {
                var4.add(new TextureRegion(var10, var11 * 41, 0, 41, 45));
            } else {
                var4.add(new TextureRegion(var10, (var11 - 3) * 41, 45, 41, 45));
            }
        }

        var9.add(DelayAction.delay(SetBooleanAction.create(0.0F, true), 70.0F));
        var9.add(MoveByAction.create(-643.0F, 318.0F, 0.0F, 70.0F));
        var9.add(SetBooleanAction.create(0.0F, false));
        var9.add(MoveByAction.create(643.0F, -318.0F, 0.0F, 0.0F));
        var7.addAction(AnimationAction.create(0.0F, 0.5F, true, var4));
        var7.addAction(SequenceAction.create(-1, 0.0F, var9));
        var7.setVisible(false);
        var7.setEnabled(false);
        this.cityMap.addActor(var7);
        ImageResource var12 = var1.get("f_soliderleft", ImageResource.class);
        var7 = new ImageActor(this.cityMap, null, Scaling.stretch, "soliderleft", new Rectangle(423.0F, 355.0F, 41.0F, 45.0F));
        var4.clear();
        var9.clear();

        for (int var13 = 0; var13 < 4; ++var13) {
            if (var13 < 3) {
                var4.add(new TextureRegion(var12, var13 * 41, 0, 41, 45));
            } else {
                var4.add(new TextureRegion(var12, (var13 - 3) * 41, 45, 41, 45));
            }
        }

        // The soldiers pair up in the same way: soliderleft at (423, 355) plus (385, 191) reaches
        // (808, 546), which is soldierright's start, and soldierright moves by the opposite
        // offset.
        var9.add(MoveByAction.create(385.0F, 191.0F, 0.0F, 70.0F));
        var9.add(SetBooleanAction.create(0.0F, false));
        var9.add(MoveByAction.create(-385.0F, -191.0F, 0.0F, 0.0F));
        var9.add(DelayAction.delay(SetBooleanAction.create(0.0F, true), 70.0F));
        var7.addAction(AnimationAction.create(0.0F, 0.5F, true, var4));
        var7.addAction(SequenceAction.create(-1, 0.0F, var9));
        var7.setVisible(false);
        this.cityMap.addActor(var7);
        ImageResource var14 = var1.get("f_soldierright", ImageResource.class);
        var7 = new ImageActor(this.cityMap, null, Scaling.stretch, "soldierright", new Rectangle(808.0F, 546.0F, 41.0F, 45.0F));
        var4.clear();
        var9.clear();

        for (int var15 = 0; var15 < 4; ++var15) {
            if (var15 < 3) {
                var4.add(new TextureRegion(var14, var15 * 41, 0, 41, 45));
            } else {
                var4.add(new TextureRegion(var14, (var15 - 3) * 41, 45, 41, 45));
            }
        }

        var9.add(DelayAction.delay(SetBooleanAction.create(0.0F, true), 70.0F));
        var9.add(MoveByAction.create(-385.0F, -191.0F, 0.0F, 70.0F));
        var9.add(SetBooleanAction.create(0.0F, false));
        var9.add(MoveByAction.create(385.0F, 191.0F, 0.0F, 0.0F));
        var7.addAction(AnimationAction.create(0.0F, 0.5F, true, var4));
        var7.addAction(SequenceAction.create(-1, 0.0F, var9));
        var7.setVisible(false);
        var7.setEnabled(false);
        this.cityMap.addActor(var7);
    }

    /**
     * Removes the gift countdown and the gift button. If a first-recharge button exists, it moves
     * into the gift button's old position so the row has no gap.
     */
    public void showOperationResult() {
        LabelActor var1 = (LabelActor) this.extraStage.findActor("gift_time");
        if (var1 != null) {
            this.extraStage.removeActor(var1);
        }

        ImageActor var2 = (ImageActor) this.extraStage.findActor("gift");
        if (var2 != null) {
            float var3 = var2.getX();
            float var4 = var2.getY();
            this.extraStage.removeActor(var2);
            ImageActor var5 = (ImageActor) this.extraStage.findActor("firstr");
            if (var5 != null) {
                var5.setX(var3);
                var5.setY(var4);
            }
        }

    }

    /**
     * Each blinking overlay is enabled only when its own flag (unread chat, open mail, new job,
     * peer news) and the player's newcomer flag are both true. Otherwise it is disabled.
     */
    protected void updateMenuButtons() {
        boolean var2 = GameManager.getInstance().getPlayerInfo().newcomer;
        if (ChatState.unread && var2) {
            this.chatRcvBtn.setEnabled(true);
        } else {
            this.chatRcvBtn.setEnabled(false);
        }

        if (MailActivity.isOpen && var2) {
            this.mailRcvBtn.setEnabled(true);
        } else {
            this.mailRcvBtn.setEnabled(false);
        }

        if (ChatState.hasNewJob && var2) {
            this.taskTipBtn.setEnabled(true);
        } else {
            this.taskTipBtn.setEnabled(false);
        }

        if (ChatState.peerUnread && var2) {
            this.peerUpAct.setEnabled(true);
        } else {
            this.peerUpAct.setEnabled(false);
        }

    }

    /**
     * Rebuilds the countdown column every 0.3 s. It adds the time-manage button while any upgrade
     * or training is queued and removes it once both are empty. It then fills labels in this
     * order: upgrades, training, own attacks, alliance actions, incoming attacks, raids. Remaining
     * time in ms is duration − now + start, shown in seconds. For example, duration 600000, start
     * 1,000,000 and now 1,300,000 leave 300 s. When getDelayLabel returns null the current section
     * stops, and later sections stop at their first label too.
     */
    protected void refreshTimeManage() {
        StringTable strings = ConfigManager.getInstance().getStringTable(false);
        // now is nanoTime in milliseconds, so queue start times are compared on that same clock.
        long now = System.nanoTime() / 1000000L;
        float scale = ChatState.uiScale;
        if (scale > 1.0F) {
            scale = 1.0F;
        }

        int fontSize;
        if (scale < 1.0F) {
            fontSize = 14;
        } else {
            fontSize = 16;
        }

        ImageResource var10 = ImageRegistry.getInstance().getCache().get("time_manage", ImageResource.class);
        ImageActor var11 = (ImageActor) this.extraStage.findActor("timeManageBtn");
        TextureRegion var18 = new TextureRegion(var10, 0, 0, var10.getWidth(), var10.getHeight());
        if (var11 == null) {
            if (this.upgradeQueue.size() > 0 || this.trainQueue.getTroopCount() > 0) {
                float var12 = ActivityHolder.screen.getWidth() - var10.getWidth() * scale;
                float var13 = this.delayTask.getY();
                // The button sits at the right screen edge, level with the top of the countdown
                // column.
                ImageActor var14 = new ImageActor(this.extraStage, var18, Scaling.stretch, "timeManageBtn", new Rectangle(var12, var13, var10.getWidth() * scale, var10.getHeight() * scale));
                var14.setClickListener(new TimeManageTouchListener(this));
                this.extraStage.addActor(var14);
            }
        } else if (this.upgradeQueue.size() <= 0 && this.trainQueue.getTroopCount() <= 0) {
            var11.remove();
        }

        int labelIndex;
        String name;
        String prefix;
        if (this.upgradeQueue.size() > 0) {
            prefix = strings.get("upgrade");
            name = "";
            labelIndex = 0;

            for (int var15 = 0; var15 < this.upgradeQueue.size(); ++var15) {
                UpgradeTask var16 = this.upgradeQueue.get(var15);
                // An upgrade whose type is none of building, battle array or tech keeps the name
                // from the previous entry. The first entry gets the empty name.
                if (UpgradeType.UPTYPE_BUILDING == var16.upgradeType) {
                    name = TextUtil.getBuildingName((int) var16.targetId);
                } else if (UpgradeType.UPTYPE_BATTLEARRAY == var16.upgradeType) {
                    name = TextUtil.getBattleArrayName((int) var16.targetId);
                } else if (UpgradeType.UPTYPE_TECH == var16.upgradeType) {
                    name = TextUtil.getTechName((int) var16.targetId);
                }

                long var29 = var16.duration - now + var16.startTime;
                // An upgrade that has run out still shows, with a zero time text, until the queue
                // is reloaded.
                String var17 = var29 > 0L ? prefix + name + "  " + TimeFormatter.format(var29 / 1000L) : prefix + name + "  00:00:00";
                LabelActor var30 = this.getDelayLabel(labelIndex);
                if (var30 == null) {
                    break;
                }

                var30.setColor(-1);
                var30.setFontSize(fontSize);
                var30.setText(var17);
                var30.setEnabled(true);
                labelIndex++;
            }
        } else {
            prefix = "";
            name = "";
            labelIndex = 0;
        }

        if (this.trainQueue.getTroopCount() > 0) {
            prefix = strings.get("train");

            for (int var22 = 0; var22 < this.trainQueue.getTroopCount(); ++var22) {
                SpeedupItem var23 = this.trainQueue.getTroopAt(var22);
                name = TextUtil.getTroopName(var23.target.typeId);
                long var25 = var23.duration - now + var23.startTime;
                String var7;
                if (var25 > 0L) {
                    String var27 = TimeFormatter.format(var25 / 1000L);
                    // A training line is the "train" text, the troop name, the troop count and the
                    // time.
                    var7 = prefix + name + var23.target.count + "  " + var27;
                } else {
                    var7 = prefix + name + var23.target.count + "  00:00:00";
                }

                LabelActor var32 = this.getDelayLabel(labelIndex);
                if (var32 == null) {
                    break;
                }

                var32.setColor(-1);
                var32.setFontSize(fontSize);
                var32.setText(var7);
                var32.setEnabled(true);
                labelIndex++;
            }
        }

        if (this.attackQueue.size() > 0) {
            for (int var22 = 0; var22 < this.attackQueue.size(); ++var22) {
                AttackRequest var24 = this.attackQueue.get(var22);
                // Explore, dispatch and mission actions get no label. An attack takes its target
                // name, or the alias when the name is empty. Any other type reuses the prefix and
                // name left by earlier entries. These lines use -65536, opaque red as an ARGB int.
                if (ActionType.MILIACTION_EXPLORE != var24.type && ActionType.MILIACTION_DISPATCH != var24.type && ActionType.MILIACTION_MISSION != var24.type) {
                    if (ActionType.MILIACTION_ATTACK == var24.type) {
                        prefix = strings.get("attack");
                        if (!var24.targetName.equals("")) {
                            name = var24.targetName;
                        } else {
                            name = var24.targetAlias;
                        }
                    }

                    long var34 = var24.duration - now + var24.startTime;
                    String var7 = var34 > 0L ? prefix + name + "  " + TimeFormatter.format(var34 / 1000L) : prefix + name + "  00:00:00";
                    LabelActor var37 = this.getDelayLabel(labelIndex);
                    if (var37 == null) {
                        break;
                    }

                    var37.setColor(-65536);
                    var37.setFontSize(fontSize);
                    var37.setText(var7);
                    var37.setEnabled(true);
                    labelIndex++;
                }
            }
        }

        if (this.unionQueue.size() > 0) {
            String var38 = strings.get("alliance");

            for (int var40 = 0; var40 < this.unionQueue.size(); ++var40) {
                ActionRequest var45 = this.unionQueue.get(var40);
                // Reinforcements are skipped. Alliance attacks show the alliance text, the attack
                // text and the target's name when allianceId is nonzero, or the default name
                // otherwise.
                if (ActionType.MILIACTION_UNION_REINFORCE != var45.type) {
                    if (ActionType.MILIACTION_UNION_ATTACK == var45.type) {
                        prefix = strings.get("attack");
                        if (var45.allianceId != 0L) {
                            name = var45.targetName;
                        } else {
                            name = var45.defaultName;
                        }
                    }

                    long var42 = var45.duration - now + var45.startTime;
                    String var7 = var42 > 0L ? var38 + prefix + name + "  " + TimeFormatter.format(var42 / 1000L) : var38 + prefix + name + "  00:00:00";
                    LabelActor var46 = this.getDelayLabel(labelIndex);
                    if (var46 == null) {
                        break;
                    }

                    var46.setColor(-65536);
                    var46.setFontSize(fontSize);
                    var46.setText(var7);
                    var46.setEnabled(true);
                    labelIndex++;
                }
            }
        }

        if (this.beAttackQueue.size() > 0) {
            String var39 = strings.get("beattacked");

            for (int var48 = 0; var48 < this.beAttackQueue.size(); ++var48) {
                BeAttackedAction var17 = this.beAttackQueue.get(var48);
                // Expired incoming attacks are removed from the list, and the index steps back so
                // the next entry is not skipped. Live ones show the troop name for the target
                // state, or targetName when the state is 7 or 8, then the "beattacked" text and
                // the time.
                long var47 = var17.duration - now + var17.startTime;
                if (var47 > 0L) {
                    int var49 = var17.target.state;
                    String var19 = (7 != var49 && 8 != var49 ? TextUtil.getTroopName(var49) : var17.targetName) + var39 + "  "
                            + TimeFormatter.format(var47 / 1000L);
                    LabelActor var50 = this.getDelayLabel(labelIndex);
                    if (var50 == null) {
                        break;
                    }

                    var50.setColor(-65536);
                    var50.setFontSize(fontSize);
                    var50.setText(var19);
                    var50.setEnabled(true);
                    labelIndex++;
                } else {
                    this.beAttackQueue.remove(var48);
                    var48--;
                }
            }
        }

        if (this.raidQueue.size() > 0) {
            String var41 = strings.get("beattacked");

            for (int var43 = 0; var43 < this.raidQueue.size(); ++var43) {
                UnionBeAttackedAction var52 = this.raidQueue.get(var43);
                // Raids follow the same rule: expired entries are removed with the index stepped
                // back, and live ones show the attacker's name, the text and the time.
                long var51 = var52.duration - now + var52.startTime;
                if (var51 > 0L) {
                    final String var53 = var52.attackerName + var41 + "  " + TimeFormatter.format(var51 / 1000L);
                    LabelActor var54 = this.getDelayLabel(labelIndex);
                    if (var54 == null) {
                        break;
                    }

                    var54.setColor(-65536);
                    var54.setFontSize(fontSize);
                    var54.setText(var53);
                    var54.setEnabled(true);
                    labelIndex++;
                } else {
                    this.raidQueue.remove(var43);
                    var43--;
                }
            }
        }

        // Every label past the last one filled is disabled, so rows from a longer earlier list do
        // not linger.
        int unused = this.delayTask.getChildCount() - labelIndex;
        if (unused > 0) {
            this.setSubItemsVisible(labelIndex, unused, false);
        }

    }

    /**
     * Refills attackQueue from getActions after clearing it. Events 166 and 169 call this.
     */
    protected void loadAttackQueue() {
        SpeedupManager var1 = GameManager.getInstance().getSpeedupManager();
        this.attackQueue.clear();
        var1.getActions(this.attackQueue);
    }

    /**
     * Refills unionQueue from getOwnActions after clearing it. Events 177 and 178 call this.
     */
    protected void loadUnionQueue() {
        SpeedupManager var1 = GameManager.getInstance().getSpeedupManager();
        this.unionQueue.clear();
        var1.getOwnActions(this.unionQueue);
    }

    /**
     * Set at the end of onEnter and nulled in onDestroy. Being static, it points only at the most
     * recently entered screen.
     */
    public static CityScreen instance = null;
}
