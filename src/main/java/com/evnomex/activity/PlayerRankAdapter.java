/*
 * Supplies the rows of a wealth ranking list, reading RankWealthEntry objects by position from the
 * activity's items list. Each row reuses the recycled view when one is given and fills in rank,
 * name, VIP badge, level and copper. The row whose player id equals the current player's id from
 * GameManager gets a fixed highlight color and shows the entry's own rank. Every other row is
 * white and shows position + 1.
 */
package com.evnomex.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnomex.game.GameManager;
import com.evnomex.game.PlayerInfo;
import com.evnomex.proto.RankWealthEntry;
import com.evnomex_8849.hszg.R;

public class PlayerRankAdapter extends BaseAdapter{

    /**
     * Holds the items list that every adapter method reads directly, so getCount and getView
     * always reflect the list as it is at that moment.
     */
    final SubPlyRichActivity activity;

    private LayoutInflater inflater;

    public PlayerRankAdapter(SubPlyRichActivity activity, LayoutInflater inflater) {
        this.activity = activity;

        this.inflater = inflater;
    }

    public int getCount() {
        return activity.items.size();
    }

    public Object getItem(int index) {
        return activity.items.get(index);
    }

    /**
     * Ids are simply positions, so they do not stay with an entry if the list is reordered.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes each element of items is a RankWealthEntry; any other type throws
        // ClassCastException here.
        RankWealthEntry e = (RankWealthEntry) activity.items.get(position);

        // A recycled row already has the layout, so only a missing one is inflated; passing no
        // parent means the root's layout params from the list are not applied.
        if (convertView == null) {
            convertView=inflater.inflate( R.layout.plyerich_item, null);
        }

        PlayerInfo player = GameManager.getInstance().getPlayerInfo();
        // the current player's own row is highlighted
        if(e.getPlayerId() == player.playerId){
            TextView text0 = (TextView) convertView.findViewById(R.id.tv_rankingnum);
            text0.setTextColor(-10420480);
            // The highlighted row shows the rank stored in the entry, while other rows show list
            // order. The two agree only when items is sorted by rank starting at 1; for example,
            // the entry at position 4 shows 5 either way.
            text0.setText(Integer.toString(e.getRank()));

            TextView text1 = (TextView) convertView.findViewById(R.id.tv_playername);
            text1.setTextColor(-10420480);
            text1.setText(e.getPlayerName());
            
            TextView text2 = (TextView) convertView.findViewById(R.id.tv_vip);
            // The badge text never changes; only its visibility does, and INVISIBLE keeps the
            // badge's space so the columns stay aligned.
            text2.setText("VIP");
            if(e.isVip()){
                text2.setVisibility(View.VISIBLE);
            }
            else{
                text2.setVisibility(View.INVISIBLE);
            }
            
            // The level label gets no text here; only its color follows the row style.
            TextView text3 = (TextView) convertView.findViewById(R.id.tv_levelLabel);
            text3.setTextColor(-10420480);
            TextView text4 = (TextView) convertView.findViewById(R.id.tv_level);
            text4.setTextColor(-10420480);
            text4.setText(Integer.toString(e.getLevel()));
            
            TextView text5 = (TextView) convertView.findViewById(R.id.tv_coppernum);
            text5.setTextColor(-10420480);
            text5.setText(Integer.toString(e.getCopper()));
        }
        else{
            TextView text0 = (TextView) convertView.findViewById(R.id.tv_rankingnum);
            // Every colored field is reset to white because a recycled view may still carry the
            // highlight color from the current player's row.
            text0.setTextColor(Color.WHITE);
            text0.setText(Integer.toString(position + 1));
            
            TextView text1 = (TextView) convertView.findViewById(R.id.tv_playername);
            text1.setTextColor(Color.WHITE);
            text1.setText(e.getPlayerName());
            
            TextView text2 = (TextView) convertView.findViewById(R.id.tv_vip);
            text2.setText("VIP");
            if(e.isVip()){
                text2.setVisibility(View.VISIBLE);
            }
            else{
                text2.setVisibility(View.INVISIBLE);
            }

            TextView text3 = (TextView) convertView.findViewById(R.id.tv_levelLabel);
            text3.setTextColor(Color.WHITE);
            TextView text4 = (TextView) convertView.findViewById(R.id.tv_level);
            text4.setTextColor(Color.WHITE);
            text4.setText(Integer.toString(e.getLevel()));
            
            TextView text5 = (TextView) convertView.findViewById(R.id.tv_coppernum);
            text5.setTextColor(Color.WHITE);
            text5.setText(Integer.toString(e.getCopper()));
        }
        return convertView;
    }

}
