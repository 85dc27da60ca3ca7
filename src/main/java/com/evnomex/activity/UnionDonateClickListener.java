/*
 * Click handler that donates resources to the union. It turns each positive amount in the
 * activity's donatedResources (wood, stone, iron, grain, copper, gold) into a typed resource
 * entry. If the list is non-empty, it sends them together with the current city's id in an
 * AL_DONATE_RES request and shows the wait dialog. If every amount is zero or less, it only shows
 * a prompt toast.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.GroupListMessage;
import com.evnomex.proto.GroupListMessageBuilder;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.ResourceItemBuilder;
import com.evnomex.proto.ResourceType;
import com.evnomex_8849.hszg.R;

import java.util.ArrayList;
import java.util.List;

public class UnionDonateClickListener implements View.OnClickListener
{
    final UnionResourceDonateActivity activity;

    public UnionDonateClickListener(UnionResourceDonateActivity res)
    {
        activity = res;
    }

    public void onClick(View v)
    {
        // Example: wood 100, gold 30 and the rest 0 give two entries, WOOD 100 and GOLD 30, in
        // that order.
        List<ResourceEntry> donationList = new ArrayList<ResourceEntry>();

        // The checks run in a fixed order, so the entries always follow the order wood, stone,
        // iron, food, copper, gold.
        if (activity.donatedResources.wood > 0)
        {
            ResourceItemBuilder ri = ResourceEntry.newBuilder();
            // Each amount is cast to int because the entry's count is set as an int.
            ri.setNum((int) activity.donatedResources.wood);
            ri.setType(ResourceType.WOOD);
            donationList.add(ri.build());
        }

        if (activity.donatedResources.stone > 0)
        {
            ResourceItemBuilder ri = ResourceEntry.newBuilder();
            ri.setNum((int) activity.donatedResources.stone);
            ri.setType(ResourceType.STONE);
            donationList.add(ri.build());
        }

        if (activity.donatedResources.iron > 0)
        {
            ResourceItemBuilder ri = ResourceEntry.newBuilder();
            ri.setNum((int) activity.donatedResources.iron);
            ri.setType(ResourceType.IRON);
            donationList.add(ri.build());
        }

        if (activity.donatedResources.grain > 0)
        {
            ResourceItemBuilder ri = ResourceEntry.newBuilder();
            ri.setNum((int) activity.donatedResources.grain);
            // Grain is sent under the FOOD resource type.
            ri.setType(ResourceType.FOOD);
            donationList.add(ri.build());
        }

        if (activity.donatedResources.copper > 0)
        {
            ResourceItemBuilder ri = ResourceEntry.newBuilder();
            ri.setNum((int) activity.donatedResources.copper);
            ri.setType(ResourceType.COPPER);
            donationList.add(ri.build());
        }

        if (activity.donatedResources.gold > 0)
        {
            ResourceItemBuilder ri = ResourceEntry.newBuilder();
            ri.setNum((int) activity.donatedResources.gold);
            ri.setType(ResourceType.GOLD);
            donationList.add(ri.build());
        }

        // An empty list means nothing positive was chosen, so no request is built.
        if (donationList.isEmpty())
        {
            Toast.makeText(activity, activity.getString(R.string.plsChooseDonateRes),
                    Toast.LENGTH_SHORT).show();
        }
        else
        {
            GroupListMessageBuilder builder = GroupListMessage.newBuilder();
            builder.addAllResources(donationList);
            // The city sent is the engine's current city, not one chosen on this screen.
            builder.setCityId(activity.gameEngine.getCityData().id);
            MessageBuilder mb = MessageBuilderFactory.newBuilder();
            mb.setRequestType(RequestType.AL_DONATE_RES);
            builder.setCmd(mb);
            MessageSender.sendPacket(builder.build());
            activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));
        }
    }

}
