/*
 * Supplies the rows of an alliance prestige ranking, reading RankAllianceEntry objects by position
 * from the activity's items list. Each row reuses the recycled view when one is given and shows
 * rank, alliance name, level, prestige, leader name and a VIP badge. The row for the current
 * player's alliance is drawn in a fixed highlight color and shows the entry's own rank. Every
 * other row is white and shows position + 1.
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
import com.evnomex.proto.RankAllianceEntry;
import com.evnomex_8849.hszg.R;

public class UnionPrestigeAdapter extends BaseAdapter {

    /**
     * Holds the items list that every adapter method reads directly, so the count and rows follow
     * its current contents.
     */
    final SubUnionPrestigeActivity activity;

    private LayoutInflater inflater;

    public UnionPrestigeAdapter(SubUnionPrestigeActivity activity, LayoutInflater inflater) {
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
     * Ids are positions; UnionPrestigeItemClickListener takes the alliance id from the entry
     * instead.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes each element of items is a RankAllianceEntry; any other type throws
        // ClassCastException.
        RankAllianceEntry e = (RankAllianceEntry) activity.items.get(position);

        // Only a missing row is inflated; a recycled one already has this layout, and with no
        // parent the root's layout params from the list are not applied.
        if (convertView == null) {
            convertView=inflater.inflate( R.layout.unionprestige_item, null);
        }

        PlayerInfo player = GameManager.getInstance().getPlayerInfo();

        // the current player's own alliance is highlighted
        if(e.getAllianceId() == player.unionId && player.unionId > 0){
            TextView text0 = (TextView) convertView.findViewById(R.id.tv_rankingnum);
            text0.setTextColor(-10420480);
            // The highlighted row uses the entry's stored rank and other rows use list order.
            // These agree only when items is sorted by rank from 1; for example, rank 4 at
            // position 3 shows 4 either way.
            text0.setText(Integer.toString(e.getRank()));
            
            TextView text1 = (TextView) convertView.findViewById(R.id.tv_unionname);
            text1.setTextColor(-10420480);
            text1.setText(e.getAllianceName());
            
            // The level label receives a color but no text.
            TextView text2 = (TextView) convertView.findViewById(R.id.tv_levelLabel);
            text2.setTextColor(-10420480);
            
            TextView text3 = (TextView) convertView.findViewById(R.id.tv_level);
            text3.setTextColor(-10420480);
            text3.setText(Integer.toString(e.getLevel()));
            
            TextView text4 = (TextView) convertView.findViewById(R.id.tv_prestige);
            text4.setTextColor(-10420480);
            text4.setText(Integer.toString(e.getPrestige()));
            
            TextView text5 = (TextView) convertView.findViewById(R.id.tv_unionLeader);
            text5.setTextColor(-10420480);
            text5.setText(e.getLeaderName());
            
            TextView text6 = (TextView) convertView.findViewById(R.id.tv_vip);
            // The badge text never changes; only its visibility does, and INVISIBLE keeps its
            // space so the columns line up.
            text6.setText("VIP");
            if(e.isVip()){
                text6.setVisibility(View.VISIBLE);
            }
            else{
                text6.setVisibility(View.INVISIBLE);
            }
        }
        else{
            TextView text0 = (TextView) convertView.findViewById(R.id.tv_rankingnum);
            // Every colored field is reset to white because a recycled view may still carry the
            // highlight color from the current alliance's row.
            text0.setTextColor(Color.WHITE);
            text0.setText(Integer.toString(position + 1));
            
            TextView text1 = (TextView) convertView.findViewById(R.id.tv_unionname);
            text1.setTextColor(Color.WHITE);
            text1.setText(e.getAllianceName());
            
            TextView text2 = (TextView) convertView.findViewById(R.id.tv_levelLabel);
            text2.setTextColor(Color.WHITE);
            
            TextView text3 = (TextView) convertView.findViewById(R.id.tv_level);
            text3.setTextColor(Color.WHITE);
            text3.setText(Integer.toString(e.getLevel()));
            
            TextView text4 = (TextView) convertView.findViewById(R.id.tv_prestige);
            text4.setTextColor(Color.WHITE);
            text4.setText(Integer.toString(e.getPrestige()));
            
            TextView text5 = (TextView) convertView.findViewById(R.id.tv_unionLeader);
            text5.setTextColor(Color.WHITE);
            text5.setText(e.getLeaderName());
            
            TextView text6 = (TextView) convertView.findViewById(R.id.tv_vip);
            text6.setText("VIP");
            if(e.isVip()){
                text6.setVisibility(View.VISIBLE);
            }
            else{
                text6.setVisibility(View.INVISIBLE);
            }
        }
        
        return convertView;
    }

}
