/*
 * Shows a list of alliance events filtered by star level. onCreate registers the activity with
 * MessageSender, sends one alliance-events request for the three-star level and shows a wait
 * dialog. handleMessage routes the reply to onEventsLoaded, which keeps the response in
 * allianceEvents and calls showEventsOfType with selectedTab. showEventsOfType clears eventLayout
 * and adds one row for each event whose state matches the chosen level. addEventView builds each
 * row's text by filling placeholders in a configured template chosen by the event's level number,
 * and the back key removes the listener before finishing.
 */
package com.evnomex.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnomex_8849.hszg.R;

import app.util.TimeFormatter;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.config.CityConfig;
import com.evnomex.data.config.EventTemplate;
import com.evnomex.game.AppState;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.AdvanceType;
import com.evnomex.proto.AllianceEventsRequestBuilder;
import com.evnomex.proto.AllianceEventsRequestFactory;
import com.evnomex.proto.AllianceEventsResponse;
import com.evnomex.proto.AllianceRole;
import com.evnomex.proto.BattleArray;
import com.evnomex.proto.BattleState;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.StarLevel;
import com.evnomex.proto.Troop;

import java.util.List;

/**
 * 查看联盟事件界面
 */
public class UnionEventActivity extends BaseActivity implements MessageHandler
{
	/**
	 * The three star-level tab buttons share one click listener, set in initViews;
	 * updateTabButtons gives the one matching selectedTab its focused drawable.
	 */
	private Button threeStarButton = null;
	private Button twoStarButton = null;
	private Button oneStarButton = null;
	/**
	 * Container that showEventsOfType empties and addEventView fills; it is null until initViews
	 * runs, so neither may be called before that.
	 */
	private LinearLayout eventLayout = null;
	/**
	 * Last successful reply; it stays null until onEventsLoaded gets an OK status, and until then
	 * showEventsOfType shows nothing. Keeping it lets the list be refiltered by type without a new
	 * request.
	 */
	private AllianceEventsResponse allianceEvents = null;
    /**
     * Star level currently shown, used both as the StarLevel number in showEventsOfType and to
     * pick the tab drawables; it starts at 3 to match the three-star request sent in onCreate.
     */
    int selectedTab = 3;//大事件类型
   
	/**
	 * Maps a role to its display string for the [Identity] placeholder; any role not listed yields
	 * an empty string, so the placeholder is removed rather than left in the text. A null role
	 * throws NullPointerException at the switch, as any Java enum switch does.
	 */
	private String getPositionName(AllianceRole role)
	{
		String positionName = "";
		switch (role)
		{
		case AA_CHIEFTAIN:
			positionName = this.getString(R.string.ptLeader);;
			break;
		case AA_ASSISTANT:
			positionName = this.getString(R.string.ptViceLeader);
			break;
		case AA_MEMBER:
			positionName = this.getString(R.string.ptMember);
			break;
		default:
			break;
		}
		return positionName;
	}
	   
	/**
	 * Names the technology shown for [TechName] in level-14 events; unlisted AdvanceType values
	 * give an empty string.
	 */
	private String getSkillName(AdvanceType eventAdvanceType)
	{
		String skillName = "";
		switch (eventAdvanceType)
		{
		case AT_ADV_LUMBER:
			skillName = this.getString(R.string.highLumber);
			break;
		case AT_ADV_EXCAVATION:
			skillName = this.getString(R.string.highDig);
			break;
		case AT_ADV_IMPLANTATION:
			skillName = this.getString(R.string.highPlant);
			break;
		case AT_ADV_METALLURGY:
			skillName = this.getString(R.string.highSmelt);
			break;
		case AT_ADV_TRAINING:
			skillName = this.getString(R.string.highTrain);
			break;
		case AT_GURUOJINTANG:
			skillName = this.getString(R.string.guruojintang);
			break;
		case AT_GONGQIBUBEI:
			skillName = this.getString(R.string.gongjibubei);
			break;
		case AT_KUAIMAJIABIAN:
			skillName = this.getString(R.string.kuaimajiabian);
			break;
		case AT_MIAOSHOUHUICHUN:
			skillName = this.getString(R.string.miaoshouhuichun);
			break;
		case AT_MARKSMANSHIP:
			skillName = this.getString(R.string.baibuchuanyang);
			break;
		default:
			break;
		}
		return skillName;
	}
	   
	/**
	 * Names the formation shown for [BattleArrayName] in level-15 events; unlisted values give an
	 * empty string.
	 */
	private String getFormationName(BattleArray battleArrayType)
	{
		String formationName = "";
		switch (battleArrayType)
		{
		case BA_FENGSHI:
			formationName = this.getString(R.string.methodArrows);
			break;
		case BA_BAGUA:
			formationName = this.getString(R.string.methodTrigrams);
			break;
		case BA_CHANGSHE:
			formationName = this.getString(R.string.methodSnake);
			break;
		case BA_YULIN:
			formationName = this.getString(R.string.methodFish);
			break;
		case BA_ZHUIXING:
			formationName = this.getString(R.string.methodCone);
			break;
		default:
			break;
		}
		return formationName;
	}
	
	/**
	 * Rebuilds the list for one star level. Old rows are removed first, even when no data has
	 * arrived, so the layout never mixes levels. An event is kept only when
	 * StarLevel.forNumber(type) equals its state: type 2 keeps just the events whose state is the
	 * StarLevel numbered 2, in the order the server sent them.
	 */
	private void showEventsOfType(int type)
	{
		this.eventLayout.removeAllViews();
		if (this.allianceEvents == null)
			return;
		List<BattleState> events = this.allianceEvents.getEvents();
		for (int i = 0; i < events.size(); ++i)
		{
			BattleState event = events.get(i);
			if (StarLevel.forNumber(type) != event.getState())
				continue;
			addEventView(event);
		}
	}
	
	/**
	 * Inflates one row, looks up the template keyed by the event's level and replaces its
	 * bracketed placeholders with event values, each padded with spaces and wrapped in a font tag
	 * before Html.fromHtml renders it. No row is added when there is no template or when the
	 * template has no description. For a level outside 1 to 21 the description view keeps its
	 * layout text, but the time is still set and the row is still added. String.replace swaps
	 * every occurrence of a placeholder and leaves the text unchanged when it is absent.
	 */
	private void addEventView(BattleState event)
	{
		View eventView = this.getLayoutInflater().inflate(R.layout.unionevent_item, null);
		TextView tv_eventDesc = (TextView)eventView.findViewById(R.id.tv_eventDesc);
		// The event configs are fetched on every row, with the event level as the key.
		EventTemplate eventTemplate = ConfigManager.getInstance().getEventConfigs(false).get(event.getLevel());
		if (eventTemplate == null)
			return;
		if (null != eventTemplate.description)
		{
			// Example: with getName() "abc" and an equipment value of 500, [Who] becomes a #60ff00
			// font tag around " abc " and [GoldNum] becomes a #ffae00 tag around " 500 ".
			if (event.getLevel() == 1)
			{
				String formattedTemplate = eventTemplate.description.replace("[Identity]", this.getPositionName(event.getMode()));
				String replacement = " " + event.getName() + " ";
				formattedTemplate = formattedTemplate.replace(
						"[Who]", "<font color = #60ff00>" + replacement + "</font>");
				replacement = " " + event.getEquipment().getValue() + " ";
				formattedTemplate = formattedTemplate.replace("[GoldNum]", "<font color = #ffae00>" + replacement + "</font>");
				tv_eventDesc.setText(Html.fromHtml(formattedTemplate));
			}
			else if (event.getLevel() == 2)
			{
				String formattedTemplate = eventTemplate.description.replace("[Identity]", this.getPositionName(event.getMode()));
				String replacement = " " + event.getName() + " ";
				formattedTemplate = formattedTemplate.replace("[Leader]", "<font color = #60ff00>" + replacement + "</font>");
				replacement = " " + event.getFormation().getValue() + " ";
				formattedTemplate = formattedTemplate.replace(
						"[UnionLevel]", "<font color = #ffae00>" + replacement + "</font>");
				tv_eventDesc.setText(Html.fromHtml(formattedTemplate));
			}
			else if (event.getLevel() == 3)
			{
				// Levels 3 and 4 use the skill or buff value for [ForceName] and look up a
				// CityConfig by that field's level number; when no config exists, [ManorName] and
				// [ManorLevel] stay in the shown text unreplaced.
				String replacement = " " + event.getSkill().getValue() + " ";
				String formattedTemplate = eventTemplate.description.replace("[ForceName]", "<font color = #60ff00>" 
						+ replacement + "</font>");
				int alv = event.getSkill().getLevel();
				CityConfig accfg = ConfigManager.getInstance().getCityConfigs(false).get(alv);
				if(accfg != null)
				{
					replacement = " " + accfg.name + " ";//名称
					formattedTemplate = formattedTemplate.replace("[ManorName]", "<font color = #ffae00>" + replacement + "</font>");
					replacement = " " + accfg.level + " ";//等级
					formattedTemplate = formattedTemplate.replace("[ManorLevel]", "<font color = #ffae00>" + replacement + "</font>");
				}
				tv_eventDesc.setText(Html.fromHtml(formattedTemplate));
			}
			else if (event.getLevel() == 4)
			{
				String replacement = " " + event.getBuff().getValue() + " ";
				String formattedTemplate = eventTemplate.description.replace("[ForceName]", "<font color = #60ff00>" 
						+ replacement + "</font>");
				int alv = event.getBuff().getLevel();
				CityConfig accfg = ConfigManager.getInstance().getCityConfigs(false).get(alv);
				if(accfg != null)
				{
					replacement = " " + accfg.name + " ";//名称
					formattedTemplate = formattedTemplate.replace("[ManorName]", "<font color = #ffae00>" + replacement + "</font>");
					replacement = " " + accfg.level + " ";//等级
					formattedTemplate = formattedTemplate.replace("[ManorLevel]", "<font color = #ffae00>" + replacement + "</font>");
				}
				tv_eventDesc.setText(Html.fromHtml(formattedTemplate));
			}
			else if (event.getLevel() == 5)
			{
				String formattedTemplate = eventTemplate.description.replace("[Identity]", this.getPositionName(event.getMode()));
				String replacement = " " + event.getName() + " ";
				formattedTemplate = formattedTemplate.replace("[Leader]", "<font color = #60ff00>" + replacement + "</font>");
				// Here the CityConfig key is the cooldown's value rather than a level field.
				int alv = event.getCooldown().getValue();
				CityConfig accfg = ConfigManager.getInstance().getCityConfigs(false).get(alv);
				if(accfg != null)
				{
					replacement = " " + accfg.name + " ";//名称
					formattedTemplate = formattedTemplate.replace("[ManorName]", "<font color = #ffae00>" + replacement + "</font>");
					replacement = " " + accfg.level + " ";//等级
					formattedTemplate = formattedTemplate.replace("[ManorLevel]", "<font color = #ffae00>" + replacement + "</font>");
				}
				tv_eventDesc.setText(Html.fromHtml(formattedTemplate));
			}
			else if (event.getLevel() == 6)
			{
				String formattedTemplate = eventTemplate.description.replace("[Identity]", this.getPositionName(event.getMode()));
				String replacement = " " + event.getName() + " ";
				formattedTemplate = formattedTemplate.replace("[Who]", "<font color = #60ff00>" + replacement + "</font>");
				// Levels 6 and 9 fill [Identity] and [Who] here, then pass the partly filled
				// template and the resource entries to UnionEventResourceText; its text field is
				// read only after formatText has run.
				List<ResourceEntry> items = event.getStats().getItems();
				UnionEventResourceText unionEventResText = new UnionEventResourceText(this, formattedTemplate);
				unionEventResText.setResourceCounts(items);
				unionEventResText.formatText();
				tv_eventDesc.setText(Html.fromHtml(unionEventResText.text));
			}
			else if (event.getLevel() == 7)
			{
				String formattedTemplate = eventTemplate.description.replace("[Identity]", this.getPositionName(event.getMode()));
				String replacement = " " + event.getName() + " ";
				formattedTemplate = formattedTemplate.replace("[Who]", "<font color = #60ff00>" + replacement + "</font>");
				// Same flow, using troop entries and UnionEventTroopText.
				List<Troop> items = event.getModifiers().getItems();
				UnionEventTroopText unionEventTroopText = new UnionEventTroopText(this, formattedTemplate);
				unionEventTroopText.setTroopCounts(items);
				unionEventTroopText.formatText();
				tv_eventDesc.setText(Html.fromHtml(unionEventTroopText.text));
			}
			else if (event.getLevel() == 8)
			{
				String formattedTemplate = eventTemplate.description.replace("[Identity]", this.getPositionName(event.getMode()));
				String replacement = " " + event.getName() + " ";
				formattedTemplate = formattedTemplate.replace("[Who]", "<font color = #60ff00>" + replacement + "</font>");
				replacement = " " + event.getLoadout().getValue() + " ";
				formattedTemplate = formattedTemplate.replace("[CopperNum]", "<font color = #ffae00>" + replacement + "</font>");
				tv_eventDesc.setText(Html.fromHtml(formattedTemplate));
			}
			else if (event.getLevel() == 9)
			{
				String formattedTemplate = eventTemplate.description.replace("[Identity]", this.getPositionName(event.getMode()));
				String replacement = " " + event.getName() + " ";
				formattedTemplate = formattedTemplate.replace("[Who]", "<font color = #60ff00>" + replacement + "</font>");
				List<ResourceEntry> items = event.getTerrain().getItems();
				UnionEventResourceText unionEventResText = new UnionEventResourceText(this, formattedTemplate);
				unionEventResText.setResourceCounts(items);
				unionEventResText.formatText();
				tv_eventDesc.setText(Html.fromHtml(unionEventResText.text));
			}
			else if (event.getLevel() == 10)
			{
				String formattedTemplate = eventTemplate.description.replace("[Identity]", this.getPositionName(event.getMode()));
				String replacement = " " + event.getName() + " ";
				formattedTemplate = formattedTemplate.replace("[Leader]", "<font color = #60ff00>" + replacement + "</font>");
				// Levels 10 and 11 combine both approaches: a single amount goes into [GoldNum] or
				// [CopperNum] first, then the entry list is handed to UnionEventResourceText for
				// the rest of the template.
				replacement = " " + event.getWeather().getValue() + " ";
				formattedTemplate = formattedTemplate.replace("[GoldNum]", "<font color = #ffae00>" + replacement + "</font>");
				List<ResourceEntry> items = event.getWeather().getEntries();
				UnionEventResourceText unionEventResText = new UnionEventResourceText(this, formattedTemplate);
				unionEventResText.setResourceCounts(items);
				unionEventResText.formatText();
				tv_eventDesc.setText(Html.fromHtml(unionEventResText.text));
			}
			else if (event.getLevel() == 11)
			{
				String formattedTemplate = eventTemplate.description.replace("[Identity]", this.getPositionName(event.getMode()));
				String replacement = " " + event.getName() + " ";
				formattedTemplate = formattedTemplate.replace("[Leader]", "<font color = #60ff00>" + replacement + "</font>");
				replacement = " " + event.getObjective().getValue() + " ";
				formattedTemplate = formattedTemplate.replace("[CopperNum]", "<font color = #ffae00>" + replacement + "</font>");
				List<ResourceEntry> items = event.getObjective().getEntries();
				UnionEventResourceText unionEventResText = new UnionEventResourceText(this, formattedTemplate);
				unionEventResText.setResourceCounts(items);
				unionEventResText.formatText();
				tv_eventDesc.setText(Html.fromHtml(unionEventResText.text));
			}
			else if (event.getLevel() == 12)
			{
				String formattedTemplate = eventTemplate.description.replace("[Identity]", this.getPositionName(event.getMode()));
				String replacement = " " + event.getName() + " ";
				formattedTemplate = formattedTemplate.replace("[Leader]", "<font color = #60ff00>" + replacement + "</font>");
				replacement = " " + event.getTimer().getValue() + " ";
				formattedTemplate = formattedTemplate.replace("[GoldNum]", "<font color = #ffae00>" + replacement + "</font>");
				tv_eventDesc.setText(Html.fromHtml(formattedTemplate));
			}
			else if (event.getLevel() == 13)
			{
				String formattedTemplate = eventTemplate.description.replace("[Identity]", this.getPositionName(event.getMode()));
				String replacement = " " + event.getName() + " ";
				formattedTemplate = formattedTemplate.replace("[Leader]", "<font color = #60ff00>" + replacement + "</font>");
				replacement = " " + event.getTargeting().getValue() + " ";
				formattedTemplate = formattedTemplate.replace("[GoldNum]", "<font color = #ffae00>" + replacement + "</font>");
				tv_eventDesc.setText(Html.fromHtml(formattedTemplate));
			}
			else if (event.getLevel() == 14)
			{
				String formattedTemplate = eventTemplate.description.replace("[Identity]", this.getPositionName(event.getMode()));
				String replacement = " " + event.getName() + " ";
				formattedTemplate = formattedTemplate.replace("[Leader]", "<font color = #60ff00>" + replacement + "</font>");
				// [TechName] gets its text from getSkillName and [TechLevel] gets the raw level
				// number, so AT_ADV_TRAINING at level 2 gives the highTrain string and " 2 ".
				replacement = " " + this.getSkillName(event.getMorale().getValue()) + " ";
				formattedTemplate = formattedTemplate.replace("[TechName]", "<font color = #ffae00>" + replacement + "</font>");
				replacement = " " + event.getMorale().getLevel() + " ";
				formattedTemplate = formattedTemplate.replace("[TechLevel]", "<font color = #ffae00>" + replacement + "</font>");
				tv_eventDesc.setText(Html.fromHtml(formattedTemplate));
			}
			else if (event.getLevel() == 15)
			{
				String formattedTemplate = eventTemplate.description.replace("[Identity]", this.getPositionName(event.getMode()));
				String replacement = " " + event.getName() + " ";
				formattedTemplate = formattedTemplate.replace("[Leader]", "<font color = #60ff00>" + replacement + "</font>");
				replacement = " " + this.getFormationName(event.getResources().getValue()) + " ";
				formattedTemplate = formattedTemplate.replace("[BattleArrayName]", "<font color = #ffae00>" + replacement + "</font>");
				// The level here goes through getSkillLevelName, so 0 to 3 become words and any
				// other number becomes an empty string.
				replacement = " " + this.getSkillLevelName(event.getResources().getLevel()) + " ";
				formattedTemplate = formattedTemplate.replace("[BattleArrayLevel]", "<font color = #ffae00>" + replacement + "</font>");
				tv_eventDesc.setText(Html.fromHtml(formattedTemplate));
			}
			else if (event.getLevel() == 16)
			{
				// Levels 16 and 18 fill only [Who] and use neither the role nor the name.
				String replacement = " " + event.getDeployment().getValue() + " ";
				String formattedTemplate = eventTemplate.description.replace("[Who]", "<font color = #60ff00>" + replacement + "</font>");
				tv_eventDesc.setText(Html.fromHtml(formattedTemplate));
			}
			else if (event.getLevel() == 17)
			{
				String formattedTemplate = eventTemplate.description.replace("[Identity]", this.getPositionName(event.getMode()));
				// Level 17 puts the replay value into [Leader] and its level into [Who]; levels 19
				// and 20 do the same with their own fields.
				String replacement = " " + event.getReplay().getValue() + " ";
				formattedTemplate = formattedTemplate.replace("[Leader]", "<font color = #60ff00>" + replacement + "</font>");
				replacement = " " + event.getReplay().getLevel() + " ";
				formattedTemplate = formattedTemplate.replace("[Who]", "<font color = #60ff00>" + replacement + "</font>");
				tv_eventDesc.setText(Html.fromHtml(formattedTemplate));
			}
			else if (event.getLevel() == 18)
			{
				String replacement = " " + event.getScore().getValue() + " ";
				String formattedTemplate = eventTemplate.description.replace("[Who]", "<font color = #60ff00>" + replacement + "</font>");
				tv_eventDesc.setText(Html.fromHtml(formattedTemplate));
			}
			else if (event.getLevel() == 19)
			{
				String replacement = " " + event.getReward().getLevel() + " ";
				String formattedTemplate = eventTemplate.description.replace("[Who]", "<font color = #60ff00>" + replacement + "</font>");
				replacement = " " + event.getReward().getValue() + " ";
				formattedTemplate = formattedTemplate.replace("[Leader]", "<font color = #60ff00>" + replacement + "</font>");
				tv_eventDesc.setText(Html.fromHtml(formattedTemplate));
			}
			else if (event.getLevel() == 20)
			{
				String replacement = " " + event.getMission().getLevel() + " ";
				String formattedTemplate = eventTemplate.description.replace("[Who]", "<font color = #60ff00>" + replacement + "</font>");
				replacement = " " + event.getMission().getValue() + " ";
				formattedTemplate = formattedTemplate.replace("[Leader]", "<font color = #60ff00>" + replacement + "</font>");
				tv_eventDesc.setText(Html.fromHtml(formattedTemplate));
			}
			else if (event.getLevel() == 21)
			{
				// Level 21 fills four placeholders from one achievement; [GoodsName] receives the
				// level number as it stands.
				String replacement = " " + event.getAchievement().getValue() + " ";
				String formattedTemplate = eventTemplate.description.replace("[Who]", "<font color = #60ff00>" + replacement + "</font>");
				replacement = " " + event.getAchievement().getContribution() + " ";
				formattedTemplate = formattedTemplate.replace("[ContribNum]", "<font color = #ffae00>" + replacement + "</font>");
				replacement = " " + event.getAchievement().getLevel() + " ";
				formattedTemplate = formattedTemplate.replace("[GoodsName]", "<font color = #ffae00>" + replacement + "</font>");
				replacement = " " + event.getAchievement().getAmount() + " ";
				formattedTemplate = formattedTemplate.replace("[GoodsNum]", "<font color = #ffae00>" + replacement + "</font>");
				tv_eventDesc.setText(Html.fromHtml(formattedTemplate));
			}
		
			TextView tv_eventTime = (TextView)eventView.findViewById(R.id.tv_eventTime);
			// The event's duration value is rendered with a fixed date-time pattern.
			tv_eventTime.setText(TimeFormatter.format(event.getDuration(), "yyyy-MM-dd HH:mm:ss"));
		
			// Reached only when a template with a description exists, so events with no config
			// produce no row.
			this.eventLayout.addView(eventView);
		}
	}

	/**
	 * Closes the wait dialog first, so it goes away on success and on error alike. On OK status
	 * the reply replaces allianceEvents and the current tab is redrawn. A non-OK reply shows the
	 * error for its status number, and a null reply does neither and returns false; handleMessage
	 * ignores the return value.
	 */
	private boolean onEventsLoaded(AllianceEventsResponse resp)
	{
		this.dismissNetDialog();
		boolean success = false;
		if (resp!=null && ResultCode.OK == resp.getStatus())
		{
			this.allianceEvents = resp;
			this.showEventsOfType(selectedTab);
			success = true;
		}
		else if (resp != null)
		{
			this.showErrorByCode(resp.getStatus().getNumber());
		}
		return success;
	}
	
	/**
	 * Converts a formation level 0 to 3 into its word; any other number returns an empty string.
	 */
	private String getSkillLevelName(int level)
	{
		String levelName = "";
		switch (level)
		{
		case 0:
			levelName = this.getString(R.string.unlearn);
			break;
		case 1:
			levelName = this.getString(R.string.primary);
			break;
		case 2:
			levelName = this.getString(R.string.skillful);
			break;
		case 3:
			levelName = this.getString(R.string.master);
			break;
		default:
			break;
		}
		return levelName;
	}

	/**
	 * 更新查看联盟事件界面上的tab按钮状态
	 */
	final void updateTabButtons()
	{
		// Exactly one button gets its focused drawable; a selectedTab outside 1 to 3 leaves all
		// backgrounds as they were.
		if(selectedTab == 1)
		{
			this.oneStarButton.setBackgroundResource(R.drawable.u_event_one_f);
			this.twoStarButton.setBackgroundResource(R.drawable.u_event_two_nf);
			this.threeStarButton.setBackgroundResource(R.drawable.u_event_three_nf);
		}
		else if(selectedTab == 2)
		{
			this.twoStarButton.setBackgroundResource(R.drawable.u_event_two_f);
			this.oneStarButton.setBackgroundResource(R.drawable.u_event_one_nf);
			this.threeStarButton.setBackgroundResource(R.drawable.u_event_three_nf);
		}
		else if(selectedTab == 3)
		{
			this.threeStarButton.setBackgroundResource(R.drawable.u_event_three_f);
			this.twoStarButton.setBackgroundResource(R.drawable.u_event_two_nf);
			this.oneStarButton.setBackgroundResource(R.drawable.u_event_one_nf);
		}
	}
	
	/**
	 * Binds the three tab buttons to one UnionEventStarClickListener holding this activity and
	 * paints them for selectedTab. eventLayout is looked up last: updateTabButtons does not need
	 * it, but showEventsOfType does, so this must run before any reply is handled.
	 */
	public void initViews()
	{
		UnionEventStarClickListener l = new UnionEventStarClickListener(this);
		this.threeStarButton = (Button)this.findViewById(R.id.btn_threeStar);
		this.threeStarButton.setOnClickListener(l);
		this.twoStarButton = (Button)this.findViewById(R.id.btn_twoStar);
		this.twoStarButton.setOnClickListener(l);
		this.oneStarButton = (Button)this.findViewById(R.id.btn_oneStar);
		this.oneStarButton.setOnClickListener(l);
		this.updateTabButtons();
		this.eventLayout = (LinearLayout)this.findViewById(R.id.ll_unionEvent);
	}
	
	/**
	 * Returns true only for messages this screen consumes; each case acts only when arg1 is 2036,
	 * and other what codes return false.
	 */
	@Override
	public boolean handleMessage(Message msg)
	{
		boolean handled = false;
		switch (msg.what)
		{
			case 61441:
			{
				// A send failure is handled only when arg2 is nonzero, and the result of
				// checkSendFailure becomes the return value.
				if (msg.arg2!=0 && 2036==msg.arg1)
				{
					handled = this.checkSendFailure();
				}
			}
			break;
			case 61442:
			{
				// The reply is marked handled whatever onEventsLoaded returns; replies with other
				// arg1 values go to handleGameMessage but still return false.
				if (2036 == msg.arg1)
				{
					handled = true;
					this.onEventsLoaded((AllianceEventsResponse)msg.obj);
				}
				else
					this.handleGameMessage(msg);
			}
			break;
			case 61446:
			{
				if (2036 == msg.arg1)
				{
					handled = this.checkNetTimeout();
				}
			}
			break;
			default:
				break;
		}
		return handled;
	}
	
    @Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
	}

    @Override  
    public void onCreate(Bundle savedInstanceState)
	{  
        super.onCreate(savedInstanceState);
        // Without the ready flag the activity finishes at once with no layout, so no views,
        // listener or request are set up.
        boolean ready = AppState.ready;
        if (!ready)
        {
			this.finish();
        }
        else
        {
        	this.setContentView(R.layout.layout_unionevent);
        	Button helpBtn = (Button)this.findViewById(R.id.btn_help);
        	helpBtn.setOnClickListener(new HelpClickListener4(this, R.string.unionEventHelp));
        	Button closeBtn = (Button)this.findViewById(R.id.btn_close);
        	closeBtn.setOnClickListener(new CloseClickListener3(this));

        	// initViews must run before the listener is added, because a reply leads to
        	// showEventsOfType, which needs eventLayout.
        	this.initViews();
        	// Registered before the request is sent so that its reply can reach handleMessage;
        	// onKeyDown removes it again.
        	MessageSender.addListener(this);
    		AllianceEventsRequestBuilder allianceEventsBuilder = AllianceEventsRequestFactory.newBuilder();
    		MessageBuilder messageBuilder = MessageBuilderFactory.newBuilder();
    		messageBuilder.setType(RequestType.AL_GET_ALLIANCE_EVENTS);
    		allianceEventsBuilder.setMessage(messageBuilder);
    		// Asks for three-star events, matching the initial selectedTab of 3.
    		allianceEventsBuilder.setStarLevel(StarLevel.AES_THREE_STAR);
    		MessageSender.sendPacket(allianceEventsBuilder.build());
    		// The dialog is closed in onEventsLoaded; send-failure and timeout messages go to
    		// checkSendFailure and checkNetTimeout instead.
    		this.showNetWaitDialog(this.getString(R.string.dataRequesting));
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
		// Back removes the listener, reports RESULT_CANCELED and finishes, and the key is then
		// still passed to the base class.
		if(keyCode == KeyEvent.KEYCODE_BACK) 
		{
			MessageSender.removeListener(this);
         	this.setResult(Activity.RESULT_CANCELED, null);
    		this.finish();
		}
		return super.onKeyDown(keyCode, event);
    }
}
