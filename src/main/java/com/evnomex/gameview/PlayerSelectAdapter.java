/*
 * Supplies the player selection rows straight from the game's friend list, showing each friend's
 * name.
 */
package com.evnomex.gameview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnomex.game.ApplyEntry;
import com.evnomex.game.GameManager;
import com.evnomex_8849.hszg.R;

public class PlayerSelectAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    final PlayerSelectDialog dialog;
    
    public PlayerSelectAdapter(PlayerSelectDialog inDialog, LayoutInflater inflater) {
        this.dialog = inDialog;
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        // The count and rows are read from GameManager on each call rather than copied, so the
        // list follows the friend list as it stands when the ListView lays out.
        return GameManager.getInstance().getApplyList().getFriendCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // position is the friend-list index; PlayerSelectItemClickListener resolves taps with the
        // same index.
        ApplyEntry entry = GameManager.getInstance().getApplyList().getFriendAt(position);
        
        View view = inflater.inflate(R.layout.playerselect_item, null);
        TextView textView = (TextView)view.findViewById(R.id.tv_playername);
        textView.setText(entry.name);

        return view;
    }

}
