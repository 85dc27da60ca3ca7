/*
 * Opens UnionInfoActivity for the alliance in the tapped alliance-war ranking row. It passes
 * message type 5 and the row's alliance id in a bundle.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evnomex.proto.RankAllianceWarEntry;

public class UnionCbtScoreItemClickListener implements AdapterView.OnItemClickListener{

    final SubUnionCbtScoreActivity activity;
    public UnionCbtScoreItemClickListener(SubUnionCbtScoreActivity a) {
        activity = a;
    }

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same items list that UnionCbtScoreAdapter reads, so the tapped row
        // and the entry line up.
        RankAllianceWarEntry e = (RankAllianceWarEntry) activity.items.get(position);
        
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("messagetype", 5);
        // The alliance id goes in as a long under "allianceid"; the message type is an int under
        // "messagetype".
        bundle.putLong("allianceid", e.getAllianceId());
        intent.putExtras(bundle);
        intent.setClass(activity, UnionInfoActivity.class);
        activity.startActivityForResult(intent,0);
        
	}

}
