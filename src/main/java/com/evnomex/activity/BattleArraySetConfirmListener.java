/*
 * Sends the chosen defensive formation to the server when confirm is pressed, then shows a waiting
 * dialog. Mode 1 uses the alliance request type, the activity's own cityId and sendPacket2. Any
 * other mode uses the player request type, the current city's id from GameManager and sendPacket.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex.game.GameManager;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.BattleArray;
import com.evnomex.proto.BattleArrayReq;
import com.evnomex.proto.BattleArrayReqBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

/**
 * 布阵确认点击事件触发类
 */
public class BattleArraySetConfirmListener implements View.OnClickListener {

	final BattleArraySetActivity activity;

	public BattleArraySetConfirmListener(BattleArraySetActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		//布阵编号须在1到5之间
		if(activity.selectedArray < 1 || activity.selectedArray > 5) {
			// A value outside 1..5, such as 0, sends nothing and shows no dialog.
			return;
		}

		BattleArrayReqBuilder builder = BattleArrayReq.newBuilder();
		MessageBuilder headerBuilder = MessageBuilderFactory.newBuilder();
		if(activity.mode == 1) {
			headerBuilder.setType(RequestType.AL_SET_DEFENSIVE_BATTLE_ARRAY);
			builder.setHeader(headerBuilder);
			builder.setCityId(activity.cityId);
			// forNumber turns the 1..5 selection checked above into the matching BattleArray
			// value.
			builder.setArray(BattleArray.forNumber(activity.selectedArray));

			MessageSender.sendPacket2(builder.build());
		}
		else {
			headerBuilder.setType(RequestType.SET_DEFENSIVE_BATTLE_ARRAY);
			builder.setHeader(headerBuilder);
			builder.setCityId(GameManager.getInstance().getCityData().id);
			builder.setArray(BattleArray.forNumber(activity.selectedArray));

			MessageSender.sendPacket(builder.build());
		}

		// Runs after either branch has handed its packet to MessageSender.
		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
	}

}
