/*
 * List adapter over the activity's treasureList.eventList. For each row, getView reads the item
 * config to copy the quality and derive an icon key, and reads the extended config to set the
 * contribution needed; both values are written back onto the shared EventItem. It then binds the
 * icon, falling back to market_default, along with the name, count and contribution, and attaches
 * a select listener to the exchange button. Positions serve as item ids and also as the ids of the
 * row and the button.
 */
package com.evnomex.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.data.ImageRegistry;
import com.evnomex.data.config.ExtendItemConfig;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.game.EventItem;
import com.evnomex_8849.hszg.R;

import engine.assets.ResourceLoader;
import engine.graphics.ImageResource;

/**
 * 联盟仓库-宝物 adapter
 */
public class TreasureAdapter extends BaseAdapter
{
    final UnionTreasureActivity activity;
    // 装载用的布局
    private LayoutInflater inflater;

    public TreasureAdapter(UnionTreasureActivity res, LayoutInflater inflater)
    {
        super();
        this.activity = res;
        this.inflater = inflater;

    }

    @Override
    public int getCount()
    {
        return activity.treasureList.eventList.size();
    }

    @Override
    public Object getItem(int position)
    {
        // A position out of range gives null instead of throwing.
        if (position >= activity.treasureList.eventList.size() || position < 0)
            return null;

        return activity.treasureList.eventList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        EventItem item = activity.treasureList.eventList.get(position);

        ResourceLoader ldr = ImageRegistry.getInstance().getCache();
        // When no item config exists, the key stays this literal string.
        String picKey = "null";

        ConfigManager conf = ConfigManager.getInstance();
        ItemConfig itemInfo = conf.getItemTable(false).getItem(item.cfgNo);
        if (itemInfo != null)
        {
            item.quality = itemInfo.quality;

            // The key is the icon name up to its first dot: "sword.png" gives "sword".
            String tmpStr[] = itemInfo.icon.split("\\.");
            picKey = tmpStr[0];
        }

        ExtendItemConfig extendItemInfo = conf.getExtendItemConfigs(false).get(item.cfgNo);
        // Without an extended config, needContribution keeps whatever value the item already had.
        if (extendItemInfo != null)
            item.needContribution = extendItemInfo.points;

        // 取界面
        if (convertView == null)
        {
            // A recycled row is reused as it is; every field below is rebound, so no data from the
            // earlier position remains.
            convertView = inflater.inflate(R.layout.uniontreasure_item, null);
        }

        convertView.setId(position);
        // 设置宝物图片，若没有则用默认图
        ImageView image = (ImageView) convertView.findViewById(R.id.iv_treasureImg);
        // Any exception from the lookup or the cast also falls back to the market_default image.
        try
        {
            ImageResource newPic = (ImageResource) ldr.get(picKey,
                    ImageResource.class);

            if (newPic != null && newPic.isLoaded())
            {
                image.setImageBitmap(newPic.getBitmap());
            }
            else
            {
                image.setImageBitmap(((ImageResource) ldr.get("market_default",
                        ImageResource.class)).getBitmap());
            }
        }
        catch (Exception e)
        {
            image.setImageBitmap(((ImageResource) ldr.get("market_default",
                    ImageResource.class)).getBitmap());
        }

        RelativeLayout relative = (RelativeLayout) convertView.findViewById(R.id.rl_exchange);
        Button btn = (Button) relative.getChildAt(0);
        // A new listener is created on every bind, and the button's id is replaced by the row
        // position.
        btn.setOnClickListener(new TreasureSelectClickListener(activity));
        btn.setId(position);

        // 设置宝物名称、数量、换取点数需求
        TextView text = (TextView) convertView.findViewById(R.id.tv_treasureName);
        text.setText(item.name);
        text = (TextView) convertView.findViewById(R.id.tv_treasureNum);
        // Numbers are turned into strings first, because TextView.setText(int) would treat the
        // value as a string resource id.
        text.setText(Integer.toString(item.count));
        text = (TextView) convertView.findViewById(R.id.tv_pointNeed);
        text.setText(Integer.toString(item.needContribution));

        return convertView;
    }
}
