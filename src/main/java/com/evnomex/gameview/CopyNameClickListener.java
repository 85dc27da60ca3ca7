/*
 * Closes the owning FriendInfoDialog when its button is clicked, copies the shown player's name to
 * the system clipboard and shows a short toast.
 */
package com.evnomex.gameview;

import android.content.Context;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.evnomex_8849.hszg.R;

class CopyNameClickListener implements View.OnClickListener{

    final FriendInfoDialog dialog;
    
    CopyNameClickListener(FriendInfoDialog dialog){
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        // Dismissing does not clear the dialog's context or friendInfo fields, so the lines below
        // can still read them.
        dialog.dismiss();
        Log.e("devuser", "copy player name");
        ClipboardManager cm = (ClipboardManager)dialog.context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(dialog.friendInfo.name);
        String hint = dialog.context.getString(R.string.playerNameCopyToClipboard);
        Toast toast = Toast.makeText(dialog.context, hint, Toast.LENGTH_SHORT);
        toast.show();
    }
}
