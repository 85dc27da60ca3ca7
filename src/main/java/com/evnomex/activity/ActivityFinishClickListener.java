/*
 * Turns a click on a tagged view into a FINISH_ACTIVITY job request sent with
 * MessageSender.sendPacket2, then shows the data-requesting wait dialog on the owning
 * ActivityActivity.
 */
package com.evnomex.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.JobReqBuilder;
import com.evnomex.proto.JobReq;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex_8849.hszg.R;

public class ActivityFinishClickListener implements View.OnClickListener {
    final private ActivityActivity activity;

    public ActivityFinishClickListener(ActivityActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.e("robin", "get click");
        // The clicked view's tag must be a Bundle carrying "activityId" and "contentId"; a missing
        // key reads as 0 from Bundle.getInt, and a tag that is not a Bundle fails the cast.
        Bundle bundle = (Bundle) v.getTag();
        int activityId = bundle.getInt("activityId");
        int contentId = bundle.getInt("contentId");
        JobReqBuilder requestBuilder = JobReq.newBuilder();
        MessageBuilder messageBuilder = MessageBuilderFactory.newBuilder();
        messageBuilder.setType(RequestType.FINISH_ACTIVITY);
        requestBuilder.setHeader(messageBuilder);
        requestBuilder.setActivityId(activityId);
        // contentId is read as an int, but the request field takes a long, so the value is widened
        // here.
        requestBuilder.setContentId((long) contentId);
        MessageSender.sendPacket2(requestBuilder.build());
        activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
    }
}
