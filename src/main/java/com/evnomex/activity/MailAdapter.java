/*
 * Renders each mail row's read icon, title, sender and timestamp for whichever list the current
 * tab selects. MailTabClickListener calls selectTab to switch lists, which triggers a redraw.
 * Positions are counted from the end of the list, and MailItemClickListener relies on that same
 * mapping to open the row that was tapped. getView reads different fields per message type to
 * build the title and pick the time, then formats the time the same way for every type.
 */
package com.evnomex.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnomex.data.MailBox;
import com.evnomex.game.GameManager;
import com.evnomex.game.MailEntry;
import com.evnomex.proto.PlayerProfile;
import com.evnomex.proto.ExploreReport;
import com.evnomex.proto.OwnerType;
import com.evnomex.proto.MailContent;
import com.evnomex.proto.MessageType;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.CorpsMessage;
import com.evnomex_8849.hszg.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Lists one of four GameManager mail lists, chosen by tab, with the newest entry at the top.
 */
public class MailAdapter extends BaseAdapter
{
	final MailActivity mailActivity;
	private LayoutInflater inflater;
	/**
	 * Starts on getTimeInfo, the same list selectTab picks for any type other than 0, 1 or 2.
	 */
	private MailBox currentList = GameManager.getInstance().getTimeInfo();

	public MailAdapter(MailActivity mailActivity, LayoutInflater inflater)
	{
		this.mailActivity = mailActivity;
		this.inflater = inflater;
	}

	public void selectTab(int type)
	{
		// Any other type, including negative values, falls through to getTimeInfo.
		if (type == 0)// 战报
			currentList = GameManager.getInstance().getTitleInfo();
		else if (1 == type)// 贸易
			currentList = GameManager.getInstance().getDescInfo();
		else if (2 == type)// 私信
			currentList = GameManager.getInstance().getCostInfo();
		else
			// 系统信息
			currentList = GameManager.getInstance().getTimeInfo();
		// Needed so the list view asks for the count and the rows again against the new list.
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return currentList.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Out-of-range positions return null instead of throwing; position 0 in a list of 5 maps
		// to entry 4.
		if (position < currentList.size() && position >= 0)
			return currentList.getEntry(currentList.size() - 1 - position);

		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Unlike getItem, this method does no range check and depends on the list view asking only
		// for positions below getCount.
		int index = currentList.size();
		MailEntry mailitem = currentList.getEntry(index - 1 - position);
		View view;
		// A recycled row is reused as given; a new row is inflated only when none is passed in.
		if (convertView == null){
			view = inflater.inflate(R.layout.mail_item, null);
		}
		else
			view = convertView;

		// Starts at the current time; every branch below overwrites it with the time carried by
		// the message.
		Date time = new Date();

		ImageView image = (ImageView) view.findViewById(R.id.mailImageicon);
		// Only state 1 shows the read icon; MailItemClickListener sets state to 1 when a row is
		// opened.
		if (1 == mailitem.state)
			image.setBackgroundResource(R.drawable.mail_read);
		else
			image.setBackgroundResource(R.drawable.mail_unread);

		TextView title = (TextView) view.findViewById(R.id.mailtitle);
		TextView sender = (TextView) view.findViewById(R.id.mailSendername);
		// System is the default sender; only forwarded battle reports and player or alliance
		// messages replace it.
		sender.setText(mailActivity.getString(R.string.system));

		if (mailitem.content.getType() == MessageType.BATTLE_REPORT
				|| mailitem.content.getType() == MessageType.ALLIANCE_BATTLE_REPORT)
		{
			PlayerProfile profile = mailitem.content.getBattleProfile();

			time.setTime(profile.getLevel());

			// A sender id of 0 takes the faction-based title. A non-zero id, which
			// MailItemClickListener treats as forwarded, gets the plain report title with the
			// attacker shown as sender.
			if (mailitem.content.getSenderId() == 0L)
			{
				// Faction number 0 picks win or loss by comparing getExperience with the player's
				// id, and number 1 labels an alliance report; any other number sets no title here.
				switch (profile.getFaction().getNumber())
				{
				case 0:
					if (profile.getExperience() != GameManager.getInstance().getPlayerInfo().playerId)
						title.setText(mailActivity.getString(R.string.battlefail));
					else
						title.setText(mailActivity.getString(R.string.battlesuc));
					break;
				case 1:
					title.setText(mailActivity.getString(R.string.battlereport) + " ("
							+ mailActivity.getString(R.string.alliance) + ")");
					break;
				default:
					break;
				}
			} else
			{
				title.setText(mailActivity.getString(R.string.battlereport));
				sender.setText(mailitem.content.getAttackerName());
			}
		}
		else if(mailitem.content.getType() == MessageType.SCENARIO_BATTLE_REPORT)
		{
			PlayerProfile profile = mailitem.content.getBattleProfile();

			time.setTime(profile.getLevel());
			title.setText(mailActivity.getString(R.string.transcriptBattleReport));
		}
		else if (mailitem.content.getType() == MessageType.EXPLORE_REPORT ||mailitem.content.getType() == MessageType.SEND_ENVOY_REPORT)
		{
			ExploreReport exploreData = mailitem.content.getExploreReport();
			MessageBuilderFactory msg = exploreData.getCmd();

			time.setTime(exploreData.getTime());

			// END_EXPLORE commands get the explore wording, and every other command gets the
			// mission wording; in both cases the result decides success or failure.
			if (msg.getRequestType() == RequestType.END_EXPLORE)
			{
				if (exploreData.getResult() != ResultCode.OK)
					title.setText(mailActivity.getString(R.string.explorefail));
				else
					title.setText(mailActivity.getString(R.string.exploresuc));
			}
			else
			{
				if (exploreData.getResult() != ResultCode.OK)
					title.setText(mailActivity.getString(R.string.missionfail));
				else
					title.setText(mailActivity.getString(R.string.missionsuc));
			}
		}
		else if (mailitem.content.getType() == MessageType.TRANSACTION_REPORT)
		{
			time.setTime(mailitem.content.getTransaction().getTime());

			title.setText(mailActivity.getString(R.string.tradeReport));
		}
		else if (mailitem.content.getType() == MessageType.TROOPS_ESCAPE_REPORT
				|| mailitem.content.getType() == MessageType.ALLIANCE_TROOPS_ESCAPE)
		{
			CorpsMessage escapeData = mailitem.content.getTroopsEscape();

			time.setTime(escapeData.getTime());

			// Player-owned troops get the plain escape title; any other owner type gets the union
			// wording.
			if (escapeData.getOwnerType() == OwnerType.FC_PLAYER)
				title.setText(mailActivity.getString(R.string.titleCorpsEsc));
			else
				title.setText(mailActivity.getString(R.string.titleUnionCorpsEsc));
		}
		else
		{
			// All remaining types, including player and alliance messages, read their title and
			// time from the mail content.
			MailContent mail = mailitem.content.getMailContent();

			title.setText(mail.getTitle());
			time.setTime(mail.getTime());

			// Alliance messages append the alliance-manager string to the sender name, while other
			// remaining types keep the system sender.
			if (mailitem.content.getType() == MessageType.PLAYER_MESSAGE)
				sender.setText(mail.getSender());
			else if (mailitem.content.getType() == MessageType.ALLIANCE_MESSAGE)
				sender.setText(mail.getSender() + mailActivity.getString(R.string.allianceManager));
		}

		// Formats as year-month-day followed by 24-hour hours, minutes and seconds, in the default
		// time zone.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String sSendtime = df.format(time);

		TextView sendtttime = (TextView) view
				.findViewById(R.id.mailSendtime);

		sendtttime.setText(sSendtime);
		return view;
	}

}
