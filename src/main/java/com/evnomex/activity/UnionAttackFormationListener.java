/*
 * Lets the player pick one attack formation by tapping its image. A tap on a different image
 * clears the bitmap of the earlier pick, marks the new image with the selection drawable and
 * stores it as pendingImage, then sets attackMode from the image's id. Tapping the image already
 * picked changes nothing.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.ImageView;

import com.evnomex.proto.BattleArray;
import com.evnomex_8849.hszg.R;

public class UnionAttackFormationListener implements View.OnClickListener {
    final UnionAttackActivity activity;
    
    public UnionAttackFormationListener(UnionAttackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ImageView iv = (ImageView)view;

    	if (iv != activity.pendingImage) {
	    	if (null != activity.pendingImage) {
	    		activity.pendingImage.setImageBitmap(null);
	    	}
	    	
	    	iv.setImageResource(R.drawable.zhenfaselect);
	    	activity.pendingImage = iv;

	    	// An image with none of these five ids is still marked, but attackMode keeps its
	    	// earlier value.
	    	if (iv.getId() == R.id.iv_bagua) {
	    		activity.attackMode = BattleArray.BA_BAGUA;
	    	}
	    	else if (iv.getId() == R.id.iv_yulin) {
	    		activity.attackMode = BattleArray.BA_YULIN;
	    	}
	    	else if (iv.getId() == R.id.iv_shifeng) {
	    		activity.attackMode = BattleArray.BA_FENGSHI;
	    	}
	    	else if (iv.getId() == R.id.iv_zhuixing) {
	    		activity.attackMode = BattleArray.BA_ZHUIXING;
	    	}
	    	else if (iv.getId() == R.id.iv_changshe) {
	    		activity.attackMode = BattleArray.BA_CHANGSHE;
	    	}
    	}
	}
}
