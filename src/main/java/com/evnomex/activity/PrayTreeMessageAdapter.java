/*
 * Lists the fruit-shaking messages in PrayTreeActivity.messageList as coloured text rows. Each row
 * takes a message template from the template table, or a built-in fallback, and fills its tags
 * from the AckPacket's mail arguments. The time, who, what and number keys and tags, and
 * formatTime, all come from the activity. The filled string is rendered as HTML so the font
 * colours take effect.
 */
package com.evnomex.activity;

import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnomex.data.ConfigManager;
import com.evnomex.config.data.TemplateEntry;
import com.evnomex.proto.AckPacket;
import com.evnomex.proto.ConfigValue;
import com.evnomex_8849.hszg.R;

import java.util.List;

public class PrayTreeMessageAdapter extends BaseAdapter {

	private final PrayTreeActivity activity;
	
	public PrayTreeMessageAdapter(PrayTreeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.messageList.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions outside the list give null rather than throwing.
		if(position < activity.messageList.size() && position >= 0){
			return activity.messageList.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		View returnedView = null;
		
		// Reusing convertView relies on every row view being a TextView, because only TextViews
		// are created below.
		if (convertView != null) {
            returnedView = convertView;
        }
        else {
        	returnedView = new TextView(activity);
        	((TextView)returnedView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        	((TextView)returnedView).setTextColor(activity.getResources().getColor(R.color.White));
        }
		
		String message = "";
		
		// Each element of messageList must be an AckPacket, or this cast throws.
		List<ConfigValue> gm = ((AckPacket)activity.messageList.
				get(position)).getMail().getArgsList();
		
		// Entry 4 of the template table holds the message template. If it is missing, the
		// hard-coded fallback is used.
		TemplateEntry mjd = ConfigManager.getInstance().getTemplateTable(false).get(4);
		
		if(mjd != null){
			message = mjd.template;
		}
		else{
			message = "[time] [who]摇出了[what][number]。";
		}
		
		// Each argument is matched against the four keys. String.replace swaps every occurrence of
		// the matching tag, and arguments with other keys change nothing. Tags with no matching
		// argument stay in the text.
		for (int i = 0; i < gm.size(); i++) {
			ConfigValue cgv = gm.get(i);
			String key = "";

			if (cgv.getKey().equals(activity.timeKey)) {
				long t = cgv.getLongValue();
				// The time is padded with a space on each side but not coloured.
				key = " " + activity.formatTime(t) + " ";
				message = message.replace(activity.timeTag,key);
			} 
			else if (cgv.getKey().equals(activity.whoKey)) {
				key = " " + cgv.getStringValue() + " ";
				key = "<font color = #60ff00>" + key + "</font>";
				message = message.replace(activity.whoTag, key);
			} 
			else if (cgv.getKey().equals(activity.whatKey)) {
				key = " " + cgv.getStringValue() + " ";
				key = "<font color = #ffae00>" + key + "</font>";
				message = message.replace(activity.whatTag, key);
			}
			else if (cgv.getKey().equals(activity.numberKey)) {
				// A number argument of 5 becomes "x5" in orange, replacing the number tag.
				key = "x" + cgv.getIntValue();
				key = "<font color = #ffae00>" + key + "</font>";
				message = message.replace(activity.numberTag, key);
			}
		}

		((TextView) returnedView).setText(Html.fromHtml(message));
		return returnedView;
	}

}
