/*
 * Shows the player's friends in a list aligned to a side the caller chooses, so that one can be
 * picked. onCreate sizes the window to a background image and attaches PlayerSelectAdapter for the
 * rows. It also attaches PlayerSelectItemClickListener, which sends the picked friend through
 * resultCallback and closes the dialog, and gives a separate friend button a
 * FriendButtonClickListener.
 */
package com.evnomex.gameview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.evnomex_8849.hszg.R;

public class PlayerSelectDialog extends Dialog{
    private ListView        playerListView;
    
    private int screenWidth = 0;
    private int screenHeight = 0;
    private int dialogWidth  = 0;
    private int dialogHeight = 0;
    /**
     * The constructor overwrites this, so the LEFT default never reaches the window.
     */
    private int gravity = Gravity.LEFT;
    Context context;

    GameViewResultListener resultCallback;
    
    
    /**
     * gravity is a Gravity value that becomes the window's gravity in onCreate.
     */
    private PlayerSelectDialog(Context context, int theme, int gravity) {
        super(context, theme);
        
        WindowManager windowManager = (WindowManager)this.getContext().getSystemService (Context.WINDOW_SERVICE);
        screenHeight = windowManager.getDefaultDisplay().getHeight ();
        screenWidth = windowManager.getDefaultDisplay().getWidth ();

        this.gravity = gravity;
        this.context = context;
    }
    
    /**
     * show() runs onCreate on first display, which applies the gravity and builds the list.
     */
    public static PlayerSelectDialog createAndShow (Context context, int gravity) {
        PlayerSelectDialog dialog = new PlayerSelectDialog (context, R.style.comdialog, gravity);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
    
    public void ensureShowing() {
        if (this.isShowing() == false) {
            this.show();
        }
    }

    public void setResultCallback (GameViewResultListener listener) {
        resultCallback = listener;
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_playerselect);

        // The image is decoded only for its width and height and is recycled right after.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getContext()
                .getResources(), R.drawable.bg_playerselect);
        dialogWidth = bitmap.getWidth();
        dialogHeight = bitmap.getHeight();
        bitmap.recycle ();
        
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = dialogHeight;
        attributes.width = dialogWidth;
        // The window keeps the image's size and sits on the side the caller chose.
        attributes.gravity = this.gravity;
        
        playerListView = (ListView) findViewById(R.id.lv_playerselect);
        PlayerSelectAdapter adapter = new PlayerSelectAdapter(this, this.getLayoutInflater());
        playerListView.setAdapter(adapter);
        
        PlayerSelectItemClickListener onPlayerClickListener = new PlayerSelectItemClickListener(this);
        playerListView.setOnItemClickListener(onPlayerClickListener);
        
        Button     fButton = (Button)findViewById(R.id.btn_friend);
        FriendButtonClickListener onFriendClickListener = new FriendButtonClickListener(this);
        fButton.setOnClickListener(onFriendClickListener);
    }
    
}
