/*
 * Shows a player's profile in a dialog with buttons to add or delete the friend, chat, write mail,
 * copy the name and toggle the blacklist, and can refresh that profile from the server. onCreate
 * binds the buttons, registers with MessageSender and calls updateView. When a refresh is asked
 * for, updateView sends a lookup by name and id. The reply comes back through handleMessage and
 * handleResponse, which copy the hero into friendInfo and call updateView again without refresh to
 * fill the fields. friendInfo, context and the callbacks are package-visible so the click
 * listeners can read them, and dismiss unregisters the dialog from MessageSender.
 */
package com.evnomex.gameview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnomex.activity.CloseDialogClickListener;
import com.evnomex.activity.DialogCancelListener;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.BannerRank;
import com.evnomex.data.table.StringTable;
import com.evnomex.game.ApplyEntry;
import com.evnomex.game.GameManager;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.HeroInfo;
import com.evnomex.proto.HeroListReply;
import com.evnomex_8849.hszg.R;

public class FriendInfoDialog extends Dialog implements MessageHandler {

    private Button addFriendButton;
    private Button chatButton;
    private Button writeMailButton;
    private Button copyButton;
    private Button setBlackButton;
    /**
     * The dialog's own record of the player: the constructor and each non-refresh updateView fill
     * it with setFrom, and server replies overwrite it with fromProto.
     */
    ApplyEntry friendInfo = new ApplyEntry();
    /**
     * Caller-supplied callbacks, package-visible; none of them is read inside this class.
     */
    GameViewResultListener friendCallback;
    GameViewResultListener blacklistCallback;
    GameViewResultListener mailCallback;
    /**
     * When true, onCreate's first updateView asks the server for the profile instead of filling
     * the fields from the passed entry.
     */
    private boolean fromList = false;
    
    // 7 while the button offers "add", 8 while it offers "delete"
    int friendButtonState = 7;
    Context context;

    /**
     * Private, so instances come from createAndShow; the entry's values go into friendInfo through
     * setFrom.
     */
    private FriendInfoDialog(Context context, int theme, ApplyEntry entry, boolean fromlist) {
        super(context, theme);
        friendInfo.setFrom(entry);
        fromList = fromlist;
        this.context = context;
    }

    /**
     * show() runs onCreate on first display, so the layout, the buttons and the MessageSender
     * registration exist by the time this returns.
     */
    public static FriendInfoDialog createAndShow(Context context, ApplyEntry entry, boolean fromlist) {
        FriendInfoDialog dialog = new FriendInfoDialog(context, R.style.comdialog, entry, fromlist);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Shows the dialog only if it is not already showing, so repeated calls never show it twice.
     */
    public void ensureShowing() {
        if (this.isShowing() == false) {
            this.show();
        }
    }

    /**
     * Must run after onCreate, because it writes to the buttons bound there. With refresh true it
     * sets only the name, the friend and blacklist buttons and the own-player hiding, then sends a
     * request. With refresh false it also fills the icon, level, alliance, counts, VIP label and
     * banner rank, and copies entry into friendInfo.
     */
    public void updateView(ApplyEntry entry, boolean refresh){
        // A non-null result means the player is already a friend, which selects the delete label
        // and state 8; null selects the add label and state 7.
        ApplyEntry fEntry = GameManager.getInstance().getApplyList().getFriendById(entry.playerId);
        
        StringTable st = ConfigManager.getInstance().getStringTable(false);
        String lblDelete = st.get("delete");
        String lblAdd    = st.get("add");
        
        TextView tv;
        tv = (TextView) findViewById(R.id.friendName);
        tv.setText(entry.name);
        if(fEntry != null){
            addFriendButton.setText(lblDelete);
            friendButtonState = 8;
        }else{
            addFriendButton.setText(lblAdd);
            friendButtonState = 7;
        }
        
        // Reads friendInfo's id, not entry's; onCreate and handleResponse both pass friendInfo as
        // entry. The click listener is replaced each time so the button's action matches its new
        // label.
        if(GameManager.getInstance().getBlacklistStore().isBlacklisted(friendInfo.playerId)){
            setBlackButton.setText(R.string.blacklistRemove);
            setBlackButton.setOnClickListener(new RemoveBlacklistClickListener(this));
        }
        else{
            setBlackButton.setText(R.string.blacklistSetBlack);
            setBlackButton.setOnClickListener(new SetBlacklistClickListener(this));
        }
        
        if(refresh){
            // ask the server for the full player info; the reply arrives in handleMessage
            if(MessageSender.getListenerCount(this) <= 0){
                MessageSender.addListener(this);
            }
            MessageSender.sendGetActorByName(entry.name, entry.playerId);
        }else{
            ImageView hIcon = (ImageView) findViewById(R.id.friendImgicon);
            // iconId values outside 1..4 leave the current background unchanged.
            switch(friendInfo.iconId){
            case 1:
                hIcon.setBackgroundResource (R.drawable.hero_power);
                break;
            case 2:
                hIcon.setBackgroundResource (R.drawable.hero_yyah);
                break;
            case 3:
                hIcon.setBackgroundResource (R.drawable.hero_wisdom);
                break;
            case 4:
                hIcon.setBackgroundResource (R.drawable.hero_purity);
                break;
            }
            
            tv = (TextView) findViewById(R.id.friendLevel);
            tv.setText (Integer.toString (entry.level));
            tv = (TextView) findViewById(R.id.allianceName);
            tv.setText (entry.allianceName);
            tv = (TextView) findViewById(R.id.cityNumber);
            tv.setText (Integer.toString (entry.cityCount));
            tv = (TextView) findViewById(R.id.wildernessNumber);
            tv.setText (Integer.toString (entry.wildernessCount));
            tv = (TextView) findViewById(R.id.mountainNumber);
            tv.setText (Integer.toString (entry.mountainCount));
            
            TextView vip = (TextView) findViewById(R.id.tv_VIPLabel);
            if(entry.vip){
                vip.setVisibility(TextView.VISIBLE);
            }else{
                vip.setVisibility(TextView.INVISIBLE);
            }
            
            TextView tv1 = (TextView) findViewById(R.id.tv_banneret);
            // The rank is looked up by entry.bannerId; when no rank matches, the label keeps the
            // text it already had.
            BannerRank config = ConfigManager.getInstance().getBannerRanks(false).get(entry.bannerId);
            if(config != null)
                tv1.setText(config.name);
            
            // Copied last, so CopyNameClickListener copies the name that is now on screen.
            friendInfo.setFrom(entry);
        }
        
        // On the player's own profile, add, chat, mail and blacklist are hidden while copy and
        // close stay visible; nothing in this class makes them visible again.
        if(entry.playerId == GameManager.getInstance().getPlayerInfo().playerId){
            addFriendButton.setVisibility(Button.GONE);
            chatButton.setVisibility(Button.GONE);
            writeMailButton.setVisibility(Button.GONE);
            setBlackButton.setVisibility(Button.GONE);
        }
    }
    
    public void setFriendCallback(GameViewResultListener listener) {
        friendCallback = listener;
    }

    /**
     * Only a message with what 61442 and arg1 68 is passed on, with arg2 as the result code; any
     * other message returns false.
     */
    @Override
    public boolean handleMessage(Message message) {
        Object obj;
        boolean bret = false;
        switch (message.what) {
        case 61442:
            if (68 == message.arg1) {
                obj = message.obj;
                bret = this.handleResponse((HeroListReply)obj, message.arg2);
            }
            break;
        }
        return bret;
    }

    /**
     * A reply is used only when it is non-null and result is 0; the first hero then redraws the
     * view through the non-refresh path, which sends no further request. Returns true even when
     * the reply is ignored.
     */
    protected boolean handleResponse(HeroListReply reply, int result) {
        if (null != reply && 0 == result) {
            HeroInfo hero = reply.getHeroes(0);
            if (null != hero) {
                friendInfo.fromProto(hero);
                this.updateView(friendInfo, false);
            }
        }
        return true;
    }
    
    /**
     * Builds a confirm box whose OK button runs ConfirmBlacklistClickListener for this dialog; the
     * cancel listener casts context to Activity, so the dialog must have been created with an
     * Activity or a ClassCastException follows.
     */
    public void showBlacklistConfirm(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.icon);
        builder.setTitle(R.string.tips);
        String tip = this.context.getString(R.string.blacklistSetBlackAskTips);
        builder.setMessage(tip);
        builder.setPositiveButton(R.string.ok, new ConfirmBlacklistClickListener(this));
        builder.setNegativeButton(R.string.cancel, new DialogCancelListener((Activity) context));
        builder.show();
    }

    public void setBlacklistCallback(GameViewResultListener listener){
        this.blacklistCallback = listener;
    }
    
    public void setMailCallback(GameViewResultListener listener){
        this.mailCallback = listener;
    }

    /**
     * Routes cancel, including a touch outside the dialog, through this class's dismiss so that
     * cancelling also unregisters from MessageSender.
     */
    @Override
    public void cancel() {
        super.cancel();
        this.dismiss();
    }
    
    @Override
    public void dismiss() {
        // Unregistering here stops server replies from reaching a closed dialog.
        super.dismiss();
        MessageSender.removeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seekfriend);

        // Sets the hero icon from the constructor's copy before any server data arrives; values
        // outside 1..4 leave the layout's default.
        ImageView hIcon = (ImageView) findViewById(R.id.friendImgicon);
        switch(friendInfo.iconId){
        case 1:
            hIcon.setBackgroundResource (R.drawable.hero_power);
            break;
        case 2:
            hIcon.setBackgroundResource (R.drawable.hero_yyah);
            break;
        case 3:
            hIcon.setBackgroundResource (R.drawable.hero_wisdom);
            break;
        case 4:
            hIcon.setBackgroundResource (R.drawable.hero_purity);
            break;
        }
        
        addFriendButton = (Button)findViewById(R.id.btn_addFriend);
        AddFriendClickListener onAddFriendClickListener = new AddFriendClickListener(this);
        addFriendButton.setOnClickListener(onAddFriendClickListener);
        
        chatButton = (Button)findViewById(R.id.btn_chat);
        ChatClickListener onChatClickListener = new ChatClickListener(this);
        chatButton.setOnClickListener(onChatClickListener);
        
        writeMailButton = (Button)findViewById(R.id.btn_writeMail);
        WriteMailClickListener onWriteMailClickListener = new WriteMailClickListener(this);
        writeMailButton.setOnClickListener(onWriteMailClickListener);
        
        Button button = (Button)findViewById(R.id.btn_closeDialog);
        CloseDialogClickListener onCloseDialogClickListener = new CloseDialogClickListener(this);
        button.setOnClickListener(onCloseDialogClickListener);
        
        copyButton = (Button)findViewById(R.id.btn_copy);
        CopyNameClickListener onCopyNameClickListener = new CopyNameClickListener(this);
        copyButton.setOnClickListener(onCopyNameClickListener);
        
        setBlackButton = (Button)findViewById(R.id.btn_setBlack);
        // Chooses the label and listener from the current blacklist state; updateView repeats this
        // each time it runs.
        if(GameManager.getInstance().getBlacklistStore().isBlacklisted(friendInfo.playerId)){
            setBlackButton.setText(R.string.blacklistRemove);
            setBlackButton.setOnClickListener(new RemoveBlacklistClickListener(this));
        }
        else{
            setBlackButton.setText(R.string.blacklistSetBlack);
            setBlackButton.setOnClickListener(new SetBlacklistClickListener(this));
        }
        
        // Registers before updateView so the reply to a refresh request can be delivered;
        // updateView then finds the registration and does not add a second one.
        MessageSender.addListener(this);
        this.updateView(friendInfo, fromList);
    }
}
