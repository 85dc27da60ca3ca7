/*
 * Shows one mail on the mail view screen. On creation it reads the mail id, type and forward flag
 * from the launching intent, picks a MailBox from GameManager, and fills a header with sender,
 * title and time. It then appends one body view to ll_mailcontent that depends on the type. Each
 * add…Body method inflates one view and fills it from the mail's AckPacket content and from the
 * ConfigManager string, item, template and mission tables. The battle bodies build colored HTML by
 * putting encoded names into the $$$ font wrappers and then into the %n$b tokens of string-table
 * templates. The activity registers with MessageSender after populateView and unregisters on the
 * back key or on a successful reply or forward response; both responses also finish it with
 * RESULT_OK.
 */
package com.evnomex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evnomex.Game;
import com.evnomex.data.ConfigManager;
import com.evnomex.data.MailBox;
import com.evnomex.data.config.ItemConfig;
import com.evnomex.data.config.ItemTable;
import com.evnomex.config.data.MapCell;
import com.evnomex.config.data.MissionConfig;
import com.evnomex.config.data.MissionConfigTable;
import com.evnomex.data.table.StringTable;
import com.evnomex.config.data.TemplateEntry;
import com.evnomex.config.data.TemplateTable;
import com.evnomex.game.AppState;
import com.evnomex.game.GameManager;
import com.evnomex.game.MailEntry;
import com.evnomex.game.PlayerInfo;
import com.evnomex.game.TextUtil;
import com.evnomex.gameview.GmTextView;
import com.evnomex.gameview.PlayerSelectDialog;
import com.evnomex.network.MessageHandler;
import com.evnomex.network.MessageSender;
import com.evnomex.proto.AckPacket;
import com.evnomex.proto.Amount;
import com.evnomex.proto.BattleAction;
import com.evnomex.proto.BattleArray;
import com.evnomex.proto.BattleCourse;
import com.evnomex.proto.BattleStance;
import com.evnomex.proto.BuildItem;
import com.evnomex.proto.CityResultItem;
import com.evnomex.proto.CityResultResp;
import com.evnomex.proto.CorpsMessage;
import com.evnomex.proto.CurrencyType;
import com.evnomex.proto.ExploreReport;
import com.evnomex.proto.Goods;
import com.evnomex.proto.ItemCategory;
import com.evnomex.proto.MailContent;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.MessageType;
import com.evnomex.proto.NetResponse;
import com.evnomex.proto.OwnerType;
import com.evnomex.proto.PlayerProfile;
import com.evnomex.proto.RequestType;
import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.ResourceType;
import com.evnomex.proto.ResultCode;
import com.evnomex.proto.TerrainType;
import com.evnomex.proto.TradeReport;
import com.evnomex.proto.TradeSide;
import com.evnomex.proto.Troop;
import com.evnomex.proto.UnitType;
import com.evnomex.battle.BattleScene;
import com.evnomex_8849.hszg.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.PatternSyntaxException;

public class MailviewActivity extends BaseActivity implements MessageHandler {
	/**
	 * HTML font wrappers used by the battle bodies. The placeholder is replaced with an already
	 * encoded value, so redFormat with "12" becomes <font color = #ff0000>12</font>, which
	 * Html.fromHtml then shows in red.
	 */
	public String redFormat = "<font color = #ff0000>$$$</font>";
	public String greenFormat = "<font color = #00ff00>$$$</font>";
	public String yellowFormat = "<font color = #ffff00>$$$</font>";
	/**
	 * Same markup as greenFormat. The union battle body uses this copy for every defender-side
	 * value, and the player battle body uses greenFormat, so editing one of them recolors only its
	 * own body.
	 */
	public String greenFormatAlt2 = "<font color = #00ff00>$$$</font>";
	/**
	 * Token that every format string carries. Callers swap it with String.replace, which is
	 * literal, so "$" needs no escaping.
	 */
	public String placeholder = "$$$";
	/**
	 * From intent extra "id", with -1 when the extra is missing; every branch of populateView
	 * looks the mail up in its mailbox by this id.
	 */
	long mailId = 0;
	/**
	 * From intent extra "type", with -1 when missing. It chooses both the mailbox and the
	 * rendering branch in populateView, so -1 or any unlisted value falls to the plain HTML branch
	 * and reads the time mailbox.
	 */
	int mailType = 0;
	/**
	 * senderName and mailTitle are filled only in the default branch of populateView, from the
	 * mail's MailContent.
	 */
	String senderName = "";
	String mailTitle = "";
	/**
	 * Set only for type 11 mails, to the fourth '#'-separated field of the body; stays ""
	 * otherwise.
	 */
	String targetName = "";
	/**
	 * Content of a type 1 or 9 battle mail, kept after populateView; null for every other type or
	 * when the mail was not found.
	 */
	AckPacket mailInfo;
	/**
	 * posX, posY and posDescription are copied into the add-favorite dialog only when that dialog
	 * is first built.
	 */
	int posX = 0;
	int posY = 0;
	String posDescription = "";
	/**
	 * Bound when the forward dialog is first built, so it is null until showForwardDialog has run
	 * once.
	 */
	EditText friendNameEdit;
	/**
	 * Bound when the add-favorite dialog is first built; starts with at most the first ten
	 * characters of posDescription.
	 */
	EditText descriptionEdit;
	long lastTime = 0;
	String lastText = "";
	/**
	 * Both dialogs are built once on first use and kept; later calls only show the same instance
	 * again, so earlier input survives.
	 */
	Dialog forwardDialog;
	Dialog addFavoriteDialog;
	/**
	 * Created by the first toggleWaitDialog call and reused after that.
	 */
	private PlayerSelectDialog waitDialog;
	/**
	 * From intent extra "isforward". When true, populateView reads the mail from getCostInfo
	 * whatever its type, while the body is still chosen by mailType.
	 */
	boolean isForward = false;

	// 生成物品名称
	private String getGoodsName(Goods g) {
		// Stays "" for an unhandled category, an empty resource list, an unmatched resource type,
		// or an item id that is not in the item table.
		String name = "";
		ItemTable itemtable = ConfigManager.getInstance().getItemTable(false);

		// Resource goods are named only by their first ResourceEntry, so goods holding [WOOD,
		// FOOD] show the wood label. Any resource type other than the five checked leaves the name
		// empty.
		if (g.getCategory() == ItemCategory.TM_RES) {
			if (g.getResourceCount() > 0) {
				ResourceEntry res = g.getResource(0);
				if (res.getType() == ResourceType.COPPER) {
					name = getString(R.string.copperCoin);
				} else if (res.getType() == ResourceType.WOOD) {
					name = getString(R.string.woodlabel);
				} else if (res.getType() == ResourceType.STONE) {
					name = getString(R.string.t_mineral);
				} else if (res.getType() == ResourceType.FOOD) {
					name = getString(R.string.foodlabel);
				} else if (res.getType() == ResourceType.IRON) {
					name = getString(R.string.t_ironmine);
				}
			}
		} else if (g.getCategory() == ItemCategory.TM_TRESURE) {

			// Treasure, equipment and chest goods all resolve the same way, by item id in the item
			// table, and fall back to "" when the id is unknown.
			ItemConfig tresure = itemtable.getItem(g.getItemId());
			if (tresure != null) {
				name = tresure.name;
			}
		} else if (g.getCategory() == ItemCategory.TM_EQUIPMENT) {

			ItemConfig equip = itemtable.getItem(g.getItemId());
			if (equip != null) {
				name = equip.name;
			}
		} else if (g.getCategory() == ItemCategory.TM_TRESURE_CHEST) {

			ItemConfig chest = itemtable.getItem(g.getItemId());
			if (chest != null) {
				name = chest.name;
			}
		}

		return name;
	}

	private boolean handleReplyResult(NetResponse response) {
		boolean result = false;

		// The network wait dialog is dismissed for every response, success or not, before the
		// result is checked.
		dismissNetDialog();

		// Only an OK result closes the screen. A non-OK result shows the error by its numeric code
		// and keeps the screen open so the user can try again. A null response does neither, and
		// the method returns false.
		if (response != null && ResultCode.OK == response.getResult()) {
			// Unregistering before finish() stops later network messages from reaching an activity
			// that is already closing.
			MessageSender.removeListener(this);
			result = true;
			setResult(RESULT_OK, null);
			finish();
		} else if (response != null) {
			this.showErrorByCode(response.getResult().getNumber());
		}

		return result;
	}

	private boolean handleForwardResult(NetResponse response) {
		boolean result = false;

		dismissNetDialog();

		if (response != null && ResultCode.OK == response.getResult()) {

			// A successful forward removes the mail from GameManager's time mailbox by mailId,
			// even when populateView read it from another box.
			GameManager.getInstance().getTimeInfo().removeMail(mailId);
			MessageSender.removeListener(this);
			result = true;
			setResult(RESULT_OK, null);
			finish();

			// The toast is raised after finish() is requested; its text comes from the
			// plsWaitAudit string resource.
			Toast.makeText(this, getString(R.string.plsWaitAudit),
					Toast.LENGTH_SHORT).show();

		} else if (response != null) {
			this.showErrorByCode(response.getResult().getNumber());
		}

		// handleMessage reports forward responses as handled whatever this returns.
		return result;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		default:
			break;
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the app state is not ready, the activity closes before it reads extras or inflates a
		// layout, so no listener is registered and populateView never runs.
		if (!AppState.ready){
			this.finish();
			return;
		}
		// Extras keys "id", "type" and "isforward" are the contract with whatever starts this
		// screen; the defaults are -1, -1 and false.
		mailId = getIntent().getLongExtra("id", -1);
		mailType = getIntent().getIntExtra("type", -1);
		isForward = getIntent().getBooleanExtra("isforward", false);

		// The layout must be set before populateView, because populateView and the listener wiring
		// look up views by id and would get null without it.
		setContentView(R.layout.layout_mailview);

		this.findViewById(R.id.btn_help).setOnClickListener(
				new HelpClickListener4(this, R.string.mailViewHelp));
		this.findViewById(R.id.btn_close).setOnClickListener(
				new CloseClickListener3(this));

		populateView();

		// Registered only once the views are filled, so handleMessage never acts on an empty
		// screen. It is removed on the back key or after a successful reply or forward.
		MessageSender.addListener(this);
	}

	public void populateView() {
		// Mailbox by type: 1 or 9 read getTitleInfo, 8 reads getDescInfo, 5 reads getCostInfo, and
		// any other value reads getTimeInfo. For example, types 12, 16 and 19 all come from the
		// time mailbox.
		MailBox inbox = (1 == mailType || 9 == mailType) ? GameManager
				.getInstance().getTitleInfo() : (8 == mailType) ? GameManager
				.getInstance().getDescInfo() : (5 == mailType) ? GameManager
				.getInstance().getCostInfo() : GameManager.getInstance()
				.getTimeInfo();

		// A forwarded mail overrides the choice above and is always looked up in the cost mailbox.
		if (isForward) {
			inbox = GameManager.getInstance().getCostInfo();
		}

		TextView sender = (TextView) findViewById(R.id.mailSendername);
		// The sender label starts as the system text, and only the battle branch with a target id
		// and the player or alliance message cases replace it.
		sender.setText(getString(R.string.system));
		TextView title = (TextView) findViewById(R.id.mailviewitle);
		TextView dateView = (TextView) findViewById(R.id.mailSendtime);
		Button replyButton = (Button) findViewById(R.id.btn_replymail);
		// Every type gets the same MailActionClickListener. The branches below only relabel or
		// hide the button, so what a tap does depends on that listener and not on the label.
		replyButton.setOnClickListener(new MailActionClickListener(this));
		LinearLayout layout = (LinearLayout) findViewById(R.id.ll_mailcontent);
		// Defaults to the current time when the mail isn't found, because each branch sets the
		// time only when the entry exists.
		Date sendTime = new Date();

		if (1 == this.mailType || 9 == this.mailType) {
			MailEntry mailEntry = inbox.getMail(mailId);
			replyButton.setText(getString(R.string.battleplayback));

			if (mailEntry != null) {
				this.mailInfo = mailEntry.content;

				PlayerProfile profile = this.mailInfo.getProfile();
				// For battle mails the send time is taken from profile.getLevel() and read as
				// milliseconds by Date.
				sendTime.setTime(profile.getLevel());

				// A non-zero target id gives a plain battle-report title and the mail's sender
				// name, and skips the win or lose titling below.
				if (mailEntry.content.getTargetId() != 0) {
					title.setText(getString(R.string.battlereport));
					sender.setText(mailEntry.content.getSenderName());

				} else if (mailEntry.content.getMessageType() == MessageType.BATTLE_REPORT
						|| mailEntry.content.getMessageType() == MessageType.ALLIANCE_BATTLE_REPORT) {
					// Faction number 0 picks the failure title unless profile.getExperience equals
					// the local player id. Number 1 gives a battle-report title tagged with the
					// alliance label. Any other number leaves the title as inflated.
					switch (profile.getFaction().getNumber()) {
					case 0:
						if (profile.getExperience() != GameManager.getInstance()
								.getPlayerInfo().playerId) {
							title.setText(getString(R.string.battlefail));
						} else {
							title.setText(getString(R.string.battlesuc));
						}
						break;
					case 1:
						title.setText(getString(R.string.battlereport) + " ("
								+ getString(R.string.alliance) + ")");
						break;
					}
				} else if (mailEntry.content.getMessageType() == MessageType.SCENARIO_BATTLE_REPORT) {
					title.setText(getString(R.string.battlereport) + " ("
							+ getString(R.string.transcript) + ")");
				}

				// An FC_PLAYER faction gets the detailed player battle body; any other faction
				// value gets the union layout.
				if (profile.getFaction() == OwnerType.FC_PLAYER) {
					addBattleBody(layout, mailEntry);
				} else {
					addUnionBattleBody(layout, mailEntry);
				}
			}
		} else if (12 == this.mailType || 15 == this.mailType) {
			MailEntry corpsMail = inbox.getMail(mailId);
			// Corps, trade, explore and transcript mails hide the reply button, but it keeps its
			// space in the layout because INVISIBLE is used rather than GONE.
			replyButton.setVisibility(View.INVISIBLE);
			if (corpsMail != null) {
				CorpsMessage corpsMsg = corpsMail.content.getCorpsMessage();
				sendTime.setTime(corpsMsg.getTime());
				// A player-owned corps message gets the corps title; any other owner type gets the
				// union corps title.
				if (corpsMsg.getOwnerType() == OwnerType.FC_PLAYER) {
					title.setText(getString(R.string.titleCorpsEsc));
				} else {
					title.setText(getString(R.string.titleUnionCorpsEsc));
				}

				sender.setText(getString(R.string.system));
				addCorpsBody(layout, corpsMail);
			}
		} else if (8 == this.mailType) {
			MailEntry tmpMail = inbox.getMail(mailId);
			replyButton.setVisibility(View.INVISIBLE);
			if (tmpMail != null) {
				TradeReport tradeReport = tmpMail.content.getTradeReport();
				// Trade mails take their time from the trade report instead of MailContent.
				sendTime.setTime(tradeReport.getTime());
				title.setText(getString(R.string.tradeReport));
				sender.setText(getString(R.string.system));
				addTradeBody(layout, tmpMail);
			}
		} else if (6 == this.mailType || 7 == this.mailType) {
			MailEntry exploreMail = inbox.getMail(mailId);
			replyButton.setVisibility(View.INVISIBLE);
			if (exploreMail != null) {
				ExploreReport report = exploreMail.content.getExploreReport();
				MessageBuilderFactory factory = report.getRequest();
				sendTime.setTime(report.getTime());
				// END_EXPLORE requests are titled as explorations and all other request types as
				// missions; in both cases a result other than OK picks the failure title.
				if (factory.getRequestType() == RequestType.END_EXPLORE) {
					// 探险完成邮件
					if (report.getResult() != ResultCode.OK) {
						title.setText(getString(R.string.explorefail));
					} else {
						title.setText(getString(R.string.exploresuc));
					}
				} else {
					// 任务完成邮件
					if (report.getResult() != ResultCode.OK) {
						title.setText(getString(R.string.missionfail));
					} else {
						title.setText(getString(R.string.missionsuc));
					}
				}
				addExploreBody(layout, exploreMail);
			}
		} else if (19 == this.mailType) {
			MailEntry transcriptMail = inbox.getMail(mailId);
			replyButton.setVisibility(View.INVISIBLE);
			if (transcriptMail != null) {
				PlayerProfile profile = transcriptMail.content.getProfile();
				sendTime.setTime(profile.getLevel());
				title.setText(getString(R.string.transcriptBattleReport));
				sender.setText(getString(R.string.system));
				addTranscriptBody(layout, transcriptMail);
			}
		} else if (11 == this.mailType) {
			MailEntry tmpMail = inbox.getMail(mailId);
			// Type 11 relabels reply as accept and delete as refuse. The delete button keeps the
			// DeleteClickListener attached at the end of this method, so refuse runs the same
			// listener as delete.
			replyButton.setText(getString(R.string.acceptText));
			Button rejectButton = (Button) findViewById(R.id.btn_deletemail);
			rejectButton.setText(R.string.refuseText);
			if (tmpMail != null) {
				MailContent mailContent = tmpMail.content.getMailContent();
				title.setText(mailContent.getTitle());
				sendTime.setTime(mailContent.getSendTime());

				addPlainBody(layout, tmpMail);

				// split takes a regex, so '#' is escaped there. A body "a#b#c#d" splits into
				// ["a","b","c","d"], which sets targetName to "d"; the body needs at least four
				// fields.
				String[] segments = tmpMail.content.getMailContent().getBody()
						.split("\\#");
				targetName = segments[3];
			}
		} else if (16 == this.mailType) {
			MailEntry tmpMail = inbox.getMail(mailId);
			// Friend applications keep the reply button visible and label it as friend management.
			replyButton.setText(getString(R.string.friendmanage));
			if (tmpMail != null) {
				MailContent mailContent = tmpMail.content.getMailContent();
				title.setText(mailContent.getTitle());
				sendTime.setTime(mailContent.getSendTime());

				addFriendApplyBody(layout, tmpMail);
			}
		} else {
			MailEntry tmpMail = inbox.getMail(mailId);
			// In the fallback branch only type 5 keeps the reply button; every other type hides
			// it.
			if (5 != this.mailType) {
				replyButton.setVisibility(Button.INVISIBLE);
			}
			if (tmpMail != null) {
				MailContent mailContent = tmpMail.content.getMailContent();
				title.setText(mailContent.getTitle());
				sendTime.setTime(mailContent.getSendTime());
				senderName = mailContent.getSender();
				mailTitle = mailContent.getTitle();
				// The sender label changes only for player and alliance messages. Other message
				// types keep the system text, even though senderName still holds the content's
				// sender.
				if (tmpMail.content.getMessageType() == MessageType.PLAYER_MESSAGE) {
					sender.setText(mailContent.getSender());
				} else if (tmpMail.content.getMessageType() == MessageType.ALLIANCE_MESSAGE) {
					sender.setText(mailContent.getSender());
				}

				addHtmlBody(layout, tmpMail);
			}
		}

		Button forwardButton = (Button) findViewById(R.id.btn_forwardmail);
		// Forwarding is offered only for type 1. Type 9 shares the battle rendering but has the
		// forward button removed from the layout with GONE.
		if (1 == this.mailType) {
			forwardButton.setVisibility(View.VISIBLE);
			forwardButton.setOnClickListener(new ForwardClickListener(this));
		} else {
			forwardButton.setVisibility(View.GONE);
		}
		// SimpleDateFormat uses the device's default locale and time zone, with a 24-hour clock.
		dateView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(sendTime));
		Button deleteMail = (Button) findViewById(R.id.btn_deletemail);
		// The delete listener is attached for every type, including type 11 where the button reads
		// refuse.
		deleteMail.setOnClickListener(new DeleteClickListener(this));
	}

	protected void addTranscriptBody(LinearLayout layout, MailEntry mailEntry) {
		LayoutInflater inflater = getLayoutInflater();
		ItemConfig itemConfig = null;
		PlayerInfo playerInfo = null;
		boolean isWin = false;

		View itemView = inflater.inflate(R.layout.mail_message, null);
		TextView castView = (TextView) itemView
				.findViewById(R.id.tv_mailcontent);

		PlayerProfile profile = mailEntry.content.getProfile();
		playerInfo = GameManager.getInstance().getPlayerInfo();

		String battleReport = "";
		// The local player won when profile.getExperience equals their id; that picks desc1 and
		// enables the reward text, and any other id picks desc3.
		if (profile.getExperience() == playerInfo.playerId) {
			battleReport = getString(R.string.transcriptBattleReportDesc1);
			isWin = true;
		} else {
			battleReport = getString(R.string.transcriptBattleReportDesc3);
		}

		BuildItem copy = profile.getReward();
		MapCell cityCell = ConfigManager.getInstance()
				.getTranscriptConfig(false).getGate(copy.getX(), copy.getY());
		// The template is filled with the gate's name and description found at the reward
		// coordinates; if no gate is there, the text is shown with its format specifiers unfilled.
		if (cityCell != null) {
			battleReport = String.format(battleReport, cityCell.name,
					cityCell.description);
		}

		if (isWin) {
			String moneyAndItemString = "";
			// The prestige part is added only for a VIP level above zero; a level of 5 gives desc2
			// + prestige + "x5".
			if (profile.getVipLevel() > 0) {
				moneyAndItemString = getString(R.string.transcriptBattleReportDesc2)
						+ getString(R.string.prestige)
						+ "x"
						+ profile.getVipLevel();
			}
			ItemTable itemConfigTable = ConfigManager.getInstance().getItemTable(
					false);

			CityResultResp exp = profile.getTerrain();

			if (exp.getRewardItemCount() > 0) {
				List<CityResultItem> items = exp.getRewardItemList();
				for (int i = 0; i < items.size(); ++i) {
					CityResultItem item = items.get(i);
					itemConfig = itemConfigTable.getItem(item
							.getItemId());
					if (itemConfig != null) {
						// Each known item is appended with a "、" prefix, so VIP 5 plus two of item
						// A reads "…x5、Ax2". With VIP 0 the string starts with "、". Item ids
						// missing from the table are skipped.
						moneyAndItemString += "、" + itemConfig.name + "x"
								+ item.getCount();
					}
				}
			}

			// The closing "。" is added only when there is some reward text.
			if (moneyAndItemString.length() > 0) {
				battleReport += moneyAndItemString + "。";
			} else {
				battleReport += moneyAndItemString;
			}
		}

		castView.setText(battleReport);
		layout.addView(itemView);
	}

	/*
	 * 检查阵法和阵型状态是否有效
	 */
	protected boolean isValidPosition(int barray, int status) {
		// Both ranges are inclusive: the formation number must be 1 to 5 and the stance 1 to 3. So
		// (5,3) is valid, while (0,2) or (2,4) is not, and the caller then shows the nothing
		// label.
		return barray >= 1
				&& barray <= 5
				&& status >= 1
				&& status <= 3;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key sets a cancelled result, unregisters from MessageSender, and closes the
		// battle screen if it is on top. The event still goes to super, so the default back
		// handling runs after this.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_CANCELED, null);
			MessageSender.removeListener(this);

			if (Game.getInstance().getCurrentScreen() instanceof BattleScene) {
				Game.getInstance().finishScreen();
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean result = false;
		NetResponse response;

		// msg.what picks the network phase, and arg1 names the request: 2023 is routed to the
		// forward handler and 100 to the reply handler. Any other request or phase returns false.
		switch (msg.what) {
		// 消息发送结果
		case 61441:
			// A send result is acted on only when arg2 is non-zero and the request is one this
			// screen sends; checkSendFailure then decides the returned value.
			if (msg.arg2 != 0
					&& (2023 == msg.arg1 || 100 == msg.arg1)) {
				result = this.checkSendFailure();
			}
			break;
		// 收到回应
		case 61442:
			// Forward responses are always reported as handled; reply responses report whatever
			// handleReplyResult returns, which is true only on OK.
			if (2023 == msg.arg1) {
				response = (NetResponse) msg.obj;
				handleForwardResult(response);
				result = true;
			} else if (100 == msg.arg1) {
				response = (NetResponse) msg.obj;
				result = handleReplyResult(response);
			}
			break;
		// 等待回应超时
		case 61446:
			// Timeouts for the same two requests go to checkNetTimeout, which decides whether the
			// message counts as handled.
			if (2023 == msg.arg1 || 100 == msg.arg1) {
				result = this.checkNetTimeout();

			}
			break;
		}

		return result;
	}

	protected void toggleWaitDialog() {
		// The first call builds the picker with argument 5 and a FriendPickedListener callback.
		// Later calls only make sure it is on screen and never hide it.
		if (waitDialog == null) {
			waitDialog = PlayerSelectDialog.createAndShow(this, 5);

			waitDialog.setResultCallback(new FriendPickedListener(this));
		} else {
			waitDialog.ensureShowing();
		}
	}

	final void showForwardDialog() {
		// The forward dialog is built once. Its close button dismisses it, btn_selectFriend opens
		// friend selection, btn_confirm sends the forward, and the shared dismiss listener is
		// attached before the first show.
		if (null == forwardDialog) {
			forwardDialog = new Dialog(this, R.style.comdialog);
			LayoutInflater inflater = getLayoutInflater();
			View view = inflater.inflate(R.layout.forwardmail_item, null);
			Button button = (Button) view.findViewById(R.id.btn_closeDialog);
			button.setOnClickListener(new CloseDialogClickListener(forwardDialog));

			// friendNameEdit is assigned only here, so code that reads it must run after the first
			// call.
			friendNameEdit = (EditText) view.findViewById(R.id.et_inputFriendName);

			button = (Button) view.findViewById(R.id.btn_selectFriend);
			button.setOnClickListener(new SelectFriendListener(this));

			button = (Button) view.findViewById(R.id.btn_confirm);
			button.setOnClickListener(new MailForwardClickListener(this));

			forwardDialog.setOnDismissListener(new DialogDismissListener(this));
			forwardDialog.setContentView(view);
			forwardDialog.show();
		} else if (!forwardDialog.isShowing()) {
			forwardDialog.show();
		}
	}

	final void showAddFavoriteDialog() {
		// The coordinates and description are copied in only while the dialog is built, so changes
		// to posX, posY or posDescription after the first show don't reach the reused dialog.
		if (null == addFavoriteDialog) {
			addFavoriteDialog = new Dialog(this, R.style.comdialog);
			LayoutInflater inflater = getLayoutInflater();
			View view = inflater.inflate(R.layout.addfavorite, null);
			Button button = (Button) view.findViewById(R.id.btn_closeDialog);
			button.setOnClickListener(new CloseDialogClickListener(addFavoriteDialog));
			TextView textView = (TextView) view.findViewById(R.id.tv_xDesc);
			textView.setText("X");
			textView = (TextView) view.findViewById(R.id.tv_yDesc);
			textView.setText("Y");
			EditText editText = (EditText) view.findViewById(R.id.et_posX);
			editText.setText(Integer.toString(posX));
			// The X and Y fields can't take focus, so the user sees the coordinates but can't edit
			// them; only the description is editable.
			editText.setFocusable(false);
			editText = (EditText) view.findViewById(R.id.et_posY);
			editText.setText(Integer.toString(posY));
			editText.setFocusable(false);
			descriptionEdit = (EditText) view.findViewById(R.id.et_desc);
			// The description is cut to at most 10 characters: a 14-character text keeps its first
			// 10, a 6-character text stays whole, and an empty text stays empty, so substring
			// never goes past the end.
			int endIndex = posDescription.length();
			if (endIndex >= 10) {
				endIndex = 10;
			}
			String subDesc = posDescription.substring(0, endIndex);
			descriptionEdit.setText(subDesc);
			// The cursor is placed at the end of the shortened text.
			descriptionEdit.setSelection(subDesc.length());
			button = (Button) view.findViewById(R.id.btn_add);
			button.setOnClickListener(new MapLocationSaveListener(this));
			addFavoriteDialog.setOnDismissListener(new DialogDismissListener(
					this));
			addFavoriteDialog.setContentView(view);
			addFavoriteDialog.show();
		} else if (!addFavoriteDialog.isShowing()) {
			addFavoriteDialog.show();
		}
	}

	protected void addHtmlBody(LinearLayout layout, MailEntry mailEntry) {
		LayoutInflater inflater = getLayoutInflater();
		View itemView = inflater.inflate(R.layout.mail_message, null);
		TextView castView = (TextView) itemView
				.findViewById(R.id.tv_mailcontent);
		// The body is passed to Html.fromHtml as it is, with no htmlEncode step, so its markup is
		// rendered.
		castView.setText(Html.fromHtml(mailEntry.content.getMailContent()
				.getBody()));
		layout.addView(itemView);
	}

	protected void addPlainBody(LinearLayout layout, MailEntry mailEntry) {
		LayoutInflater inflater = getLayoutInflater();
		View itemView = inflater.inflate(R.layout.mail_message, null);
		TextView castView = (TextView) itemView
				.findViewById(R.id.tv_mailcontent);

		String bodyText = mailEntry.content.getMailContent().getBody();
		try {
			// replaceAll takes a regex, but '#' is literal in one, so "a#b#c" becomes "a b c". If
			// the exception were raised, the original body would be shown.
			bodyText = bodyText.replaceAll("#", " ");
		} catch (PatternSyntaxException e) {

		}

		castView.setText(bodyText);
		layout.addView(itemView);
	}

	protected void addFriendApplyBody(LinearLayout layout, MailEntry mailEntry) {
		LayoutInflater inflater = getLayoutInflater();
		View itemView = inflater.inflate(R.layout.mail_message, null);

		TextView castView = (TextView) itemView
				.findViewById(R.id.tv_mailcontent);
		// Plain text: the sender's name, a space, then the friendApply string.
		castView.setText(mailEntry.content.getMailContent().getSender() + " "
				+ getString(R.string.friendApply));

		layout.addView(itemView);
	}

	protected void addTradeBody(LinearLayout layout, MailEntry mailEntry) {
		TemplateTable templatetable = ConfigManager.getInstance().getTemplateTable(
				false);
		LayoutInflater inflater = getLayoutInflater();
		View itemView = inflater.inflate(R.layout.mail_message, null);
		TemplateEntry template = null;

		TextView castView = (TextView) itemView
				.findViewById(R.id.tv_mailcontent);
		TradeReport tradeReport = mailEntry.content.getTradeReport();

		// Template 1 is used for the buyer side, and template 2 for any other side.
		if (tradeReport.getSide() == TradeSide.TS_BUYER) {
			template = templatetable.get(1);
		} else {
			template = templatetable.get(2);
		}

		// If the template is missing, the view is still added with the text from its layout.
		if (template != null) {
			String body = template.template;
			Goods goods = tradeReport.getGoods();

			// Tokens are replaced literally. With goodsNum 3, moneyNum 150 and a wood resource,
			// [GoodsNum] becomes "3", [GoodsName] the wood label and [MoneyNum] "150".
			body = body.replace("[GoodsNum]", Integer.toString(tradeReport.getGoodsNum()));
			body = body.replace("[GoodsName]", getGoodsName(goods));
			body = body.replace("[MoneyNum]", Integer.toString(tradeReport.getMoneyNum()));
			// PC_RMB prices are labelled as gold; any other currency type is labelled as copper.
			if (goods.getCurrencyType() == CurrencyType.PC_RMB) {
				castView.setText(Html.fromHtml(body.replace("[MoneyType]",
						getString(R.string.gold))));
			} else {
				castView.setText(Html.fromHtml(body.replace("[MoneyType]",
						getString(R.string.copperCoin))));
			}
		}

		layout.addView(itemView);
	}

	protected void addCorpsBody(LinearLayout layout, MailEntry mailEntry) {
		TemplateTable templatetable = ConfigManager.getInstance().getTemplateTable(
				false);
		LayoutInflater inflater = getLayoutInflater();
		View itemView = inflater.inflate(R.layout.mail_message, null);
		TemplateEntry template = null;

		TextView castView = (TextView) itemView
				.findViewById(R.id.tv_mailcontent);
		CorpsMessage corpsMessage = mailEntry.content.getCorpsMessage();
		// Template 7 is used for player-owned corps and template 8 otherwise; only template 7 gets
		// [Name] replaced.
		if (corpsMessage.getOwnerType() == OwnerType.FC_PLAYER) {
			template = templatetable.get(7);
		} else {
			template = templatetable.get(8);
		}

		if (template != null) {
			String body = template.template;
			if (corpsMessage.getOwnerType() == OwnerType.FC_PLAYER) {
				// The name is HTML-encoded because the whole body goes through Html.fromHtml, and
				// it is padded with a space on each side.
				body = body.replace("[Name]",
						" " + TextUtils.htmlEncode(corpsMessage.getSenderName()) + " ");
			}
			Amount amount = corpsMessage.getTroops();
			Troop troop;
			boolean isReplace = false;
			String troopDesc = "";
			// Unit numbers 0 to 3 map to the infantry, cavalry, bower and chariot labels. Counts
			// of zero or less are skipped, and every later entry gets a leading comma, so 10, 0
			// and 5 for units 0, 1 and 2 give infantry10,bower5. Other unit numbers are ignored.
			for (int i = 0; i < amount.getTroopCount(); ++i) {
				troop = amount.getTroop(i);
				switch (troop.getUnitType().getNumber()) {
				case 0:
					if (troop.getCount() > 0) {
						if (isReplace) {
							troopDesc += ","
									+ getString(R.string.infantry)
									+ troop.getCount();
						} else {
							isReplace = true;
							troopDesc += getString(R.string.infantry)
									+ troop.getCount();
						}
					}
					break;
				case 1:
					if (troop.getCount() > 0) {
						if (isReplace) {
							troopDesc += ","
									+ getString(R.string.cavalry)
									+ troop.getCount();
						} else {
							isReplace = true;
							troopDesc += getString(R.string.cavalry)
									+ troop.getCount();
						}
					}
					break;
				case 2:
					if (troop.getCount() > 0) {
						if (isReplace) {
							troopDesc += ","
									+ getString(R.string.bower)
									+ troop.getCount();
						} else {
							isReplace = true;
							troopDesc += getString(R.string.bower)
									+ troop.getCount();
						}
					}
					break;
				case 3:
					if (troop.getCount() > 0) {
						if (isReplace) {
							troopDesc += ","
									+ getString(R.string.chariot)
									+ troop.getCount();
						} else {
							isReplace = true;
							troopDesc += getString(R.string.chariot)
									+ troop.getCount();
						}
					}
					break;
				}
			}

			// [CorpsDesc] becomes empty when no unit has a positive count.
			body = body.replace("[CorpsDesc]", troopDesc);
			castView.setText(Html.fromHtml(body));
		}

		layout.addView(itemView);
	}

	protected void addExploreBody(LinearLayout layout, MailEntry mailEntry) {
		String body = null;
		ExploreReport exploreReport = mailEntry.content.getExploreReport();
		MessageBuilderFactory factory = exploreReport.getRequest();
		LayoutInflater inflater = getLayoutInflater();
		View itemView = inflater.inflate(R.layout.mail_message, null);
		TextView castView = (TextView) itemView
				.findViewById(R.id.tv_mailcontent);
		StringTable stringTable = ConfigManager.getInstance().getStringTable(
				false);

		// An END_EXPLORE request uses the explore table and a fixed type name; any other request
		// uses the mission table and the report's mission type.
		if (factory.getRequestType() == RequestType.END_EXPLORE) {
			MissionConfig missionConfig = ConfigManager.getInstance()
					.getExploreConfigTable(false)
					.get(exploreReport.getMissionId());
			if (missionConfig != null) {
				// The header "(x,y)" and the config text are joined, and then the whole string is
				// run through String.format, so its first specifier gets exactly one of the values
				// below.
				body = stringTable.get("explore")
						+ TextUtil.getTypeName(0) + "("
						+ exploreReport.getPosition().getX() + ","
						+ exploreReport.getPosition().getY() + ")";
				body += missionConfig.text;
				Amount killedTroops = exploreReport.getKilledTroops();

				// Priority: the first reward amount, else the sum of killed troops (30 and 12 give
				// 42), else the bonus item name when the bonus id is non-zero and the item is
				// known. If none of these applies, the text is shown unformatted.
				if (exploreReport.getRewardCount() > 0) {
					body = String.format(body, exploreReport.getReward(0)
							.getAmount());
				} else if (killedTroops.getTroopCount() > 0) {
					int troopCount = 0;
					for (int i = 0; i < killedTroops.getTroopCount(); ++i) {
						troopCount += killedTroops.getTroop(i).getCount();
					}
					body = String.format(body, troopCount);
				} else if (exploreReport.getBonusItem().getId() != 0) {
					ItemTable itemConfigTable = ConfigManager.getInstance()
							.getItemTable(false);
					ItemConfig itemConfig = itemConfigTable
							.getItem(exploreReport.getBonusItem()
									.getItemId());
					if (itemConfig != null) {
						body = String.format(body, itemConfig.name);
					}
				}
			}

			// When the explore config has no entry for the mission id, body stays null.
			castView.setText(body);
		} else {
			MissionConfigTable missionConfigTable = ConfigManager.getInstance()
					.getMissionConfigTable(false);
			int missionId = exploreReport.getMissionId();
			MissionConfig missionConfig = missionConfigTable
					.get(missionId);
			if (missionConfig != null) {
				// The mission header adds the type name from the report's mission type number, and
				// ends with a "，" before the config text.
				body = stringTable.get("mission")
						+ TextUtil.getTypeName(exploreReport.getMissionType().getNumber()) + "("
						+ exploreReport.getPosition().getX() + ","
						+ exploreReport.getPosition().getY() + ")，";
				body += missionConfig.text;
				ResourceEntry res;
				// Mission id 1 is shown unformatted. Id 2 is formatted with count, target and the
				// bonus item name, but only when that item is known. Every other id is formatted
				// with count, target and the first reward amount.
				switch (missionId) {
				case 1:
					break;
				case 2:
					ItemTable itemConfigTable = ConfigManager
							.getInstance().getItemTable(false);
					ItemConfig itemConfig = itemConfigTable
							.getItem(exploreReport.getBonusItem()
									.getItemId());
					if (itemConfig != null) {
						body = String.format(body,
								exploreReport.getMissionCount(),
								exploreReport.getMissionTarget(),
								itemConfig.name);
					}
					break;
				default:
					// This reads the first reward entry of the report.
					res = exploreReport.getReward(0);
					body = String.format(body,
							exploreReport.getMissionCount(),
							exploreReport.getMissionTarget(), res.getAmount());
					break;
				}
			}
			castView.setText(body);
		}

		layout.addView(itemView);
	}

	protected void addUnionBattleBody(LinearLayout layout, MailEntry mailEntry) {
		LayoutInflater inflater = getLayoutInflater();
		boolean isDefender = false;
		View itemView = inflater.inflate(R.layout.mail_unionbattlereport, null);

		PlayerProfile profile = mailEntry.content.getProfile();
		// Here isDefender is true when the report has no defender player. It hides the restraint
		// and defender reputation rows and shows the guild notice as the defender's name.
		if (profile.getDefenderPlayerId() <= 0 || !profile.hasDefenderPlayer()) {
			isDefender = true;
		}

		StringTable stringData = ConfigManager.getInstance().getStringTable(
				false);

		TextView textView = (TextView) itemView
				.findViewById(R.id.tv_battlefieldDesc);
		// The battlefield number goes into %2$b and the encoded guild notice into %1$b, both
		// wrapped in green.
		String textFirm = stringData.get("battleReportDesc1");
		String replace = placeholder;
		String battlefield = Integer.toString(profile.getBattlefieldNumber());
		textFirm = textFirm.replace("%2$b", greenFormatAlt2.replace(replace,
				battlefield));
		String guildname = TextUtils.htmlEncode(profile.getGuildNotice());
		textView.setText(Html.fromHtml(textFirm.replace("%1$b",
				greenFormatAlt2.replace(replace, guildname))));

		textView = (TextView) itemView.findViewById(R.id.tv_attacker);
		String description = TextUtils.htmlEncode(profile.getNickname());

		// In this body the attacker side is always yellow and the defender side always green.
		textView.setText(Html.fromHtml(yellowFormat.replace(placeholder,
				description)));

		textView = (TextView) itemView.findViewById(R.id.tv_attackerZhenfa);

		String sword;
		// The formation reads "array(stance)" only when isValidPosition accepts the pair;
		// otherwise it shows the nothing label.
		if (!isValidPosition(profile.getPrimaryAttr()
				.getNumber(),
				profile.getSkillState().getNumber())) {
			sword = getString(R.string.nothing);
		} else {
			sword = TextUtil.getBattleArrayName(profile.getPrimaryAttr()
					.getNumber())
					+ "("
					+ TextUtil.getBattleStanceName(profile.getSkillState()
							.getNumber()) + ")";
		}

		textView.setText(Html.fromHtml((yellowFormat.replace(placeholder,
				sword))));

		Amount troops = profile.getWallet();
		Troop troop;
		// Six troop loops fill the columns. Wallet, stats and trophies go to side 1's count, dead
		// and recover fields; soul, fame and max-stamina go to side 2's. Units other than the four
		// known ones are skipped, and fields with no matching entry keep their layout text.
		for (int i = 0; i < troops.getTroopCount(); ++i) {
			troop = troops.getTroop(i);

			if (troop.getUnitType() == UnitType.FOOTMAN) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_footmannums1);
			} else if (troop.getUnitType() == UnitType.CAVALRY) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_cavalrynums1);
			} else if (troop.getUnitType() == UnitType.ARCHER) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_arrowmannums1);
			} else if (troop.getUnitType() == UnitType.TANK) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_chariotnums1);
			} else {
				continue;
			}
			textView.setText(Integer.toString(troop.getCount()));
		}

		troops = profile.getStatsInfoAmount();
		for (int i = 0; i < troops.getTroopCount(); ++i) {
			troop = troops.getTroop(i);

			if (troop.getUnitType() == UnitType.FOOTMAN) {
				textView = (TextView) itemView.findViewById(R.id.tv_footmandeads1);
			} else if (troop.getUnitType() == UnitType.CAVALRY) {
				textView = (TextView) itemView.findViewById(R.id.tv_cavalrydeads1);
			} else if (troop.getUnitType() == UnitType.ARCHER) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_arrowmandeads1);
			} else if (troop.getUnitType() == UnitType.TANK) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_chariotdeads1);
			} else {
				continue;
			}
			textView.setText(Integer.toString(troop.getCount()));
		}

		Amount amount = profile.getTrophiesAmount();
		for (int i = 0; i < amount.getTroopCount(); ++i) {
			troop = amount.getTroop(i);

			if (troop.getUnitType() == UnitType.FOOTMAN) {
				textView = (TextView) itemView.findViewById(R.id.tv_footmanrecover1);
			} else if (troop.getUnitType() == UnitType.CAVALRY) {
				textView = (TextView) itemView.findViewById(R.id.tv_cavalryrecover1);
			} else if (troop.getUnitType() == UnitType.ARCHER) {
				textView = (TextView) itemView.findViewById(R.id.tv_arrowmanrecover1);
			} else if (troop.getUnitType() == UnitType.TANK) {
				textView = (TextView) itemView.findViewById(R.id.tv_chariotrecover1);
			} else {
				continue;
			}
			textView.setText(Integer.toString(troop.getCount()));
		}

		textView = (TextView) itemView.findViewById(R.id.tv_defenser);
		// The defender label is the guild notice when there is no defender player, and the
		// signature otherwise.
		guildname = TextUtils.htmlEncode(isDefender ? profile.getGuildNotice() : profile
				.getSignature());
		textView.setText(Html.fromHtml(greenFormatAlt2
				.replace(placeholder, guildname)));

		textView = (TextView) itemView.findViewById(R.id.tv_defenserZhenfa);
		if (!isValidPosition(profile.getSecondaryAttr()
				.getNumber(),
				profile.getUltimateState().getNumber())) {
			sword = getString(R.string.nothing);
		} else {
			sword = TextUtil.getBattleArrayName(profile.getSecondaryAttr()
					.getNumber())
					+ "("
					+ TextUtil.getBattleStanceName(profile
							.getUltimateState().getNumber())
					+ ")";
		}

		textView.setText(Html.fromHtml(greenFormatAlt2.replace(placeholder,
				sword)));

		troops = profile.getSoulTroops();
		for (int i = 0; i < troops.getTroopCount(); ++i) {
			troop = troops.getTroop(i);

			if (troop.getUnitType() == UnitType.FOOTMAN) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_footmannums2);
			} else if (troop.getUnitType() == UnitType.CAVALRY) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_cavalrynums2);
			} else if (troop.getUnitType() == UnitType.ARCHER) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_arrowmannums2);
			} else if (troop.getUnitType() == UnitType.TANK) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_chariotnums2);
			} else {
				continue;
			}
			textView.setText(Integer.toString(troop.getCount()));
		}

		troops = profile.getFameAmount();
		for (int i = 0; i < troops.getTroopCount(); ++i) {
			troop = troops.getTroop(i);

			if (troop.getUnitType() == UnitType.FOOTMAN) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_footmandeads2);
			} else if (troop.getUnitType() == UnitType.CAVALRY) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_cavalrydeads2);
			} else if (troop.getUnitType() == UnitType.ARCHER) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_arrowmandeads2);
			} else if (troop.getUnitType() == UnitType.TANK) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_chariotdeads2);
			} else {
				continue;
			}
			textView.setText(Integer.toString(troop.getCount()));
		}

		troops = profile.getMaxStamina();
		for (int i = 0; i < troops.getTroopCount(); ++i) {
			troop = troops.getTroop(i);

			if (troop.getUnitType() == UnitType.FOOTMAN) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_footmanrecover2);
			} else if (troop.getUnitType() == UnitType.CAVALRY) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_cavalryrecover2);
			} else if (troop.getUnitType() == UnitType.ARCHER) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_arrowmanrecover2);
			} else if (troop.getUnitType() == UnitType.TANK) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_chariotrecover2);
			} else {
				continue;
			}
			textView.setText(Integer.toString(troop.getCount()));
		}

		TextView retextView = (TextView) itemView
				.findViewById(R.id.tv_battleArrayRestraint);
		boolean log = false;
		boolean toDisplayLog = false;
		// The restraint row is shown only when both formations are valid and one of the pairs
		// below matches; every other case hides it.
		if (isDefender) {
			retextView.setVisibility(View.GONE);
		} else {
			if (isValidPosition(
					profile.getPrimaryAttr().getNumber(),
					profile.getSkillState().getNumber())
					&& isValidPosition(profile.getSecondaryAttr()
							.getNumber(), profile
							.getUltimateState().getNumber())) {
				// The five formations form a cycle: FENGSHI, BAGUA, CHANGSHE, YULIN, ZHUIXING,
				// then back to FENGSHI. If the secondary formation is the next one in the cycle
				// after the primary, toDisplayLog is set. If it is the one before, only log is
				// set. Any other pair hides the row.
				if (BattleArray.BA_FENGSHI == profile.getPrimaryAttr()) {
					if (BattleArray.BA_BAGUA == profile
							.getSecondaryAttr()) {
						log = true;
						toDisplayLog = true;
					} else if (BattleArray.BA_ZHUIXING == profile
							.getSecondaryAttr()) {
						log = true;
					} else {
						retextView.setVisibility(View.GONE);
					}
				} else if (BattleArray.BA_BAGUA == profile
						.getPrimaryAttr()) {
					if (BattleArray.BA_CHANGSHE == profile
							.getSecondaryAttr()) {
						log = true;
						toDisplayLog = true;
					} else if (BattleArray.BA_FENGSHI == profile
							.getSecondaryAttr()) {
						log = true;
					} else {
						retextView.setVisibility(View.GONE);
					}
				} else if (BattleArray.BA_CHANGSHE == profile
						.getPrimaryAttr()) {
					if (BattleArray.BA_YULIN == profile
							.getSecondaryAttr()) {
						log = true;
						toDisplayLog = true;
					} else if (BattleArray.BA_BAGUA == profile
							.getSecondaryAttr()) {
						log = true;
					} else {
						retextView.setVisibility(View.GONE);
					}
				} else if (BattleArray.BA_YULIN == profile
						.getPrimaryAttr()) {
					if (BattleArray.BA_ZHUIXING == profile
							.getSecondaryAttr()) {
						log = true;
						toDisplayLog = true;
					} else if (BattleArray.BA_CHANGSHE == profile
							.getSecondaryAttr()) {
						log = true;
					} else {
						retextView.setVisibility(View.GONE);
					}
				} else if (BattleArray.BA_ZHUIXING == profile
						.getPrimaryAttr()) {
					if (BattleArray.BA_FENGSHI == profile
							.getSecondaryAttr()) {
						log = true;
						toDisplayLog = true;
					} else if (BattleArray.BA_YULIN == profile
							.getSecondaryAttr()) {
						log = true;
					} else {
						retextView.setVisibility(View.GONE);
					}
				}
			} else {
				retextView.setVisibility(View.GONE);
			}
		}

		// With toDisplayLog, %1$b gets the attacker's formation, %2$b the defender's and %3$b the
		// defender's signature. Without it the two formations swap places and %3$b gets the
		// attacker's nickname.
		if (log) {
			String arrayEffect = stringData.get("battleReportDesc10");
			if (toDisplayLog) {
				String ownerName = "";
				ownerName = TextUtil.getBattleArrayName(profile
						.getPrimaryAttr().getNumber())
						+ "("
						+ TextUtil.getBattleStanceName(profile
								.getSkillState().getNumber())
						+ ")";
				arrayEffect = arrayEffect.replace("%1$b",
						yellowFormat.replace(placeholder, ownerName));
				ownerName = TextUtil
						.getBattleArrayName(profile
								.getSecondaryAttr().getNumber())
						+ "("
						+ TextUtil.getBattleStanceName(profile
								.getUltimateState().getNumber())
						+ ")";
				arrayEffect = arrayEffect.replace("%2$b",
						greenFormatAlt2.replace(placeholder, ownerName));

				ownerName = TextUtils.htmlEncode(profile.getSignature());
				arrayEffect = arrayEffect.replace("%3$b",
						greenFormatAlt2.replace(placeholder, ownerName));

			} else {
				String ownerName = "";
				ownerName = TextUtil
						.getBattleArrayName(profile
								.getSecondaryAttr().getNumber())
						+ "("
						+ TextUtil.getBattleStanceName(profile
								.getUltimateState().getNumber())
						+ ")";
				arrayEffect = arrayEffect.replace("%1$b",
						greenFormatAlt2.replace(placeholder, ownerName));
				ownerName = TextUtil.getBattleArrayName(profile
						.getPrimaryAttr().getNumber())
						+ "("
						+ TextUtil.getBattleStanceName(profile
								.getSkillState().getNumber())
						+ ")";
				arrayEffect = arrayEffect.replace("%2$b",
						yellowFormat.replace(placeholder, ownerName));

				ownerName = TextUtils.htmlEncode(profile.getNickname());
				arrayEffect = arrayEffect.replace("%3$b",
						yellowFormat.replace(placeholder, ownerName));
			}
			retextView.setText(Html.fromHtml(arrayEffect));
		}

		textView = (TextView) itemView.findViewById(R.id.tv_attackerWinOrFail);
		String winOrLoss = TextUtils.htmlEncode(profile.getNickname());
		String scribeAgents = yellowFormat.replace(placeholder, winOrLoss);
		// The attacker won when getDiamonds equals getExperience; the same test drives the
		// reputation direction below.
		if (profile.getDiamonds() == profile.getExperience()) {
			scribeAgents += getString(R.string.win);
		} else {
			scribeAgents += getString(R.string.fail);
		}
		textView.setText(Html.fromHtml(scribeAgents));

		textView = (TextView) itemView.findViewById(R.id.tv_attackerIsOccupy);
		// desc4 is used when getTutorialDone is true and desc5 otherwise; either one has the
		// attacker's name put into %1$b.
		if (profile.getTutorialDone()) {
			textFirm = stringData.get("battleReportDesc4");
		} else {
			textFirm = stringData.get("battleReportDesc5");
		}
		guildname = TextUtils.htmlEncode(profile.getNickname());
		textView.setText(Html.fromHtml(textFirm.replace("%1$b",
				yellowFormat.replace(placeholder, guildname))));

		textView = (TextView) itemView.findViewById(R.id.tv_attackerReputation);
		winOrLoss = TextUtils.htmlEncode(profile.getNickname());
		scribeAgents = yellowFormat.replace(placeholder, winOrLoss);
		if (profile.getDiamonds() == profile.getExperience()) {
			scribeAgents += getString(R.string.obtain);
		} else {
			scribeAgents += getString(R.string.loss);
		}
		scribeAgents += getString(R.string.reputation);
		// The direction comes from the win test and the size from the absolute VIP level, so a
		// value of -30 after a loss reads "loss … 30".
		textView.setText(Html.fromHtml(scribeAgents
				+ " "
				+ Integer.toString(Math
						.abs(profile.getVipLevel()))));

		textView = (TextView) itemView.findViewById(R.id.tv_DefenderReputation);
		// The defender row is hidden when there is no defender player. Otherwise it uses the
		// opposite word to the attacker row and the absolute rank.
		if (isDefender) {
			textView.setVisibility(View.GONE);
		} else {
			scribeAgents = TextUtils.htmlEncode(profile.getSignature());
			scribeAgents = greenFormatAlt2.replace(placeholder, scribeAgents);
			if (profile.getDiamonds() == profile
					.getExperience()) {
				scribeAgents += getString(R.string.loss);
			} else {
				scribeAgents += getString(R.string.obtain);
			}
			scribeAgents += getString(R.string.reputation);
			textView.setText(Html.fromHtml(scribeAgents
					+ " "
					+ Integer.toString(Math.abs(profile
							.getRank()))));
		}

		layout.addView(itemView);
	}

	protected void addBattleBody(LinearLayout layout, MailEntry mailEntry) {
		TextView textView;
		String textFirm;
		boolean isAttacker = false;
		boolean isDefender = false;
		boolean isCityScene = false;
		PlayerInfo playerInfo = null;
		String description;

		LayoutInflater inflater = getLayoutInflater();
		View itemView = inflater.inflate(R.layout.mail_battlereport, null);
		playerInfo = GameManager.getInstance().getPlayerInfo();

		PlayerProfile profile = mailEntry.content.getProfile();
		// isAttacker holds when the attacker id (getExperience) is the local player or the mail's
		// target id, and isDefender holds the same way for getDiamonds. Both can be true, and only
		// then is the treasure list below filled.
		if (profile.getExperience() == playerInfo.playerId
				|| (mailEntry.content.getTargetId() == profile
						.getExperience())) {
			isAttacker = true;
		}
		if (profile.getDiamonds() == playerInfo.playerId
				|| (mailEntry.content.getTargetId() == profile
						.getDiamonds())) {
			isDefender = true;
		}

		// With no defender player the report counts as a city scene, which hides the lurk-march,
		// restraint and defender crit text and drops the defender's name.
		if (profile.getDefenderPlayerId() <= 0 || !profile.hasDefenderPlayer()) {
			isCityScene = true;
		}

		StringTable stringData = ConfigManager.getInstance().getStringTable(
				false);
		// One listener serves three underlined GmTextViews; each view carries its own intent with
		// the addX, addY and addDesc extras.
		MailAttackTextClickListener clickListener = new MailAttackTextClickListener(this);

		GmTextView castView = (GmTextView) itemView
				.findViewById(R.id.tv_battlefieldDesc);
		final Intent castIntent = castView.getGmIntent();
		textFirm = stringData.get("battleReportDesc1");
		String replace = placeholder;
		String battlefield = Integer.toString(profile.getBattlefieldNumber());
		// The colors flip on isDefender. When the local side defended, the battlefield and
		// defender values are red and the attacker's are green; otherwise the reverse.
		textFirm = textFirm.replace("%2$b", isDefender ? redFormat.replace(
				replace, battlefield) : greenFormat.replace(replace,
				battlefield));
		String teamName = null;
		BuildItem attackCopy = profile.getReward();
		// A base city or town is named by its guild notice, and any other terrain by its type
		// name; the coordinates come from the reward position.
		if (profile.getTerrainType() == TerrainType.BASE_CITY
				|| profile.getTerrainType() == TerrainType.TOWN) {
			teamName = TextUtils.htmlEncode(profile.getGuildNotice());
			// The intent gets the raw text while the display gets the HTML-encoded text.
			castIntent.putExtra("addDesc", profile.getGuildNotice());
		} else {
			teamName = TextUtil.getTypeName(profile.getTerrainType().getNumber());
			castIntent.putExtra("addDesc",
					TextUtil
							.getTypeName(profile.getTerrainType().getNumber()));
		}
		teamName += "(" + attackCopy.getX() + "," + attackCopy.getY()
				+ ")";
		// The underline tag wraps the whole location text, and the color wrapper is added around
		// it below.
		teamName = "<u>" + teamName + "</u>";
		if (isDefender) {
			castView.setText(Html.fromHtml(textFirm.replace("%1$b", redFormat
					.replace(replace, teamName))));
		} else {
			castView.setText(Html.fromHtml(textFirm.replace("%1$b",
					greenFormat.replace(replace, teamName))));
		}
		castIntent.putExtra("addX", attackCopy.getX());
		castIntent.putExtra("addY", attackCopy.getY());
		castView.setOnClickListener(clickListener);

		castView = (GmTextView) itemView.findViewById(R.id.tv_attacker);
		BuildItem copy = profile.getAttackerPosition();
		// The attacker row reads nickname + "of" + attacker city name + "(x,y)" using the attacker
		// position, which is also put into this row's intent.
		description = TextUtils.htmlEncode(profile.getNickname()) + getString(R.string.of)
				+ TextUtils.htmlEncode(profile.getAttackerCityName()) + "(" + copy.getX() + "," + copy.getY()
				+ ")";
		castView.setText(Html.fromHtml("<u>" + (isDefender ? greenFormat.replace(
				placeholder, description) : redFormat.replace(placeholder,
				description)) + "</u>"));
		final Intent attackIntent = castView.getGmIntent();
		attackIntent.putExtra("addX", copy.getX());
		attackIntent.putExtra("addY", copy.getY());
		attackIntent.putExtra("addDesc", profile.getAttackerCityName());
		castView.setOnClickListener(clickListener);
		textView = (TextView) itemView.findViewById(R.id.tv_attackerZhenfa);
		String sword;
		if (!isValidPosition(profile.getPrimaryAttr()
				.getNumber(),
				profile.getSkillState().getNumber())) {
			sword = getString(R.string.nothing);
		} else {
			sword = TextUtil.getBattleArrayName(profile.getPrimaryAttr()
					.getNumber())
					+ "("
					+ TextUtil.getBattleStanceName(profile.getSkillState()
							.getNumber()) + ")";
		}
		// The attacker's formation uses the same flipped colors as the attacker's name.
		textView.setText(Html.fromHtml(isDefender ? greenFormat.replace(
				placeholder, sword) : redFormat
				.replace(placeholder, sword)));

		// Side 1 counts come from wallet, stats and trophies, as in the union body; units other
		// than the four known ones are skipped.
		Amount amount = profile.getWallet();
		Troop troop;
		for (int i = 0; i < amount.getTroopCount(); ++i) {
			troop = amount.getTroop(i);

			if (troop.getUnitType() == UnitType.FOOTMAN) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_footmannums1);
			} else if (troop.getUnitType() == UnitType.CAVALRY) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_cavalrynums1);
			} else if (troop.getUnitType() == UnitType.ARCHER) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_arrowmannums1);
			} else if (troop.getUnitType() == UnitType.TANK) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_chariotnums1);
			} else {
				continue;
			}
			textView.setText(Integer.toString(troop.getCount()));
		}

		amount = profile.getStatsInfoAmount();
		for (int i = 0; i < amount.getTroopCount(); ++i) {
			troop = amount.getTroop(i);

			if (troop.getUnitType() == UnitType.FOOTMAN) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_footmandeads1);
			} else if (troop.getUnitType() == UnitType.CAVALRY) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_cavalrydeads1);
			} else if (troop.getUnitType() == UnitType.ARCHER) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_arrowmandeads1);
			} else if (troop.getUnitType() == UnitType.TANK) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_chariotdeads1);
			} else {
				continue;
			}
			textView.setText(Integer.toString(troop.getCount()));
		}

		amount = profile.getTrophiesAmount();
		for (int i = 0; i < amount.getTroopCount(); ++i) {
			troop = amount.getTroop(i);

			if (troop.getUnitType() == UnitType.FOOTMAN) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_footmanrecover1);
			} else if (troop.getUnitType() == UnitType.CAVALRY) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_cavalryrecover1);
			} else if (troop.getUnitType() == UnitType.ARCHER) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_arrowmanrecover1);
			} else if (troop.getUnitType() == UnitType.TANK) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_chariotrecover1);
			} else {
				continue;
			}
			textView.setText(Integer.toString(troop.getCount()));
		}

		castView = (GmTextView) itemView.findViewById(R.id.tv_defenser);
		copy = profile.getReward();
		final Intent defendIntent = castView.getGmIntent();
		teamName = null;
		if (profile.getTerrainType() == TerrainType.BASE_CITY
				|| profile.getTerrainType() == TerrainType.TOWN) {
			teamName = TextUtils.htmlEncode(profile.getGuildNotice()) + "(" + copy.getX() + ","
					+ copy.getY() + ")";
			defendIntent.putExtra("addDesc", profile.getGuildNotice());
		} else {
			teamName = TextUtil.getTypeName(profile.getTerrainType().getNumber())
					+ "(" + copy.getX() + "," + copy.getY() + ")";
			defendIntent.putExtra("addDesc",
					TextUtil
							.getTypeName(profile.getTerrainType().getNumber()));
		}
		// In a city scene the defender is shown only by place. Otherwise the defender's encoded
		// signature and "of" are put in front.
		if (isCityScene) {
		} else {
			teamName = TextUtils.htmlEncode(profile.getSignature()) + getString(R.string.of) + teamName;
		}
		if (isDefender) {
			teamName = redFormat.replace(placeholder, teamName);
		} else {
			teamName = greenFormat.replace(placeholder, teamName);
		}
		defendIntent.putExtra("addX", copy.getX());
		defendIntent.putExtra("addY", copy.getY());
		castView.setText(Html.fromHtml("<u>" + teamName + "</u>"));
		castView.setOnClickListener(clickListener);
		textView = (TextView) itemView.findViewById(R.id.tv_defenserZhenfa);

		String sword1;
		if (!isValidPosition(profile.getSecondaryAttr()
				.getNumber(),
				profile.getUltimateState().getNumber())) {
			sword1 = getString(R.string.nothing);
		} else {
			sword1 = TextUtil.getBattleArrayName(profile.getSecondaryAttr()
					.getNumber())
					+ "("
					+ TextUtil.getBattleStanceName(profile
							.getUltimateState().getNumber())
					+ ")";
		}

		textView.setText(Html.fromHtml(isDefender ? redFormat.replace(
				placeholder, sword1) : greenFormat.replace(placeholder,
				sword1)));

		// Side 2's count views are looked up once here instead of on each pass through the loop.
		TextView footTextView = (TextView) itemView
				.findViewById(R.id.tv_footmannums2);
		TextView cavalryTextView = (TextView) itemView
				.findViewById(R.id.tv_cavalrynums2);
		TextView archerTextView = (TextView) itemView
				.findViewById(R.id.tv_arrowmannums2);
		TextView tankTextView = (TextView) itemView
				.findViewById(R.id.tv_chariotnums2);

		amount = profile.getSoulTroops();
		for (int i = 0; i < amount.getTroopCount(); ++i) {
			troop = amount.getTroop(i);

			if (troop.getUnitType() == UnitType.FOOTMAN) {
				textView = footTextView;
			} else if (troop.getUnitType() == UnitType.CAVALRY) {
				textView = cavalryTextView;
			} else if (troop.getUnitType() == UnitType.ARCHER) {
				textView = archerTextView;
			} else if (troop.getUnitType() == UnitType.TANK) {
				textView = tankTextView;
			} else {
				continue;
			}
			textView.setText(Integer.toString(troop.getCount()));
		}

		amount = profile.getFameAmount();
		for (int i = 0; i < amount.getTroopCount(); ++i) {
			troop = amount.getTroop(i);

			if (troop.getUnitType() == UnitType.FOOTMAN) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_footmandeads2);
			} else if (troop.getUnitType() == UnitType.CAVALRY) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_cavalrydeads2);
			} else if (troop.getUnitType() == UnitType.ARCHER) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_arrowmandeads2);
			} else if (troop.getUnitType() == UnitType.TANK) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_chariotdeads2);
			} else {
				continue;
			}
			textView.setText(Integer.toString(troop.getCount()));
		}

		amount = profile.getMaxStamina();
		for (int i = 0; i < amount.getTroopCount(); ++i) {
			troop = amount.getTroop(i);

			if (troop.getUnitType() == UnitType.FOOTMAN) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_footmanrecover2);
			} else if (troop.getUnitType() == UnitType.CAVALRY) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_cavalryrecover2);
			} else if (troop.getUnitType() == UnitType.ARCHER) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_arrowmanrecover2);
			} else if (troop.getUnitType() == UnitType.TANK) {
				textView = (TextView) itemView
						.findViewById(R.id.tv_chariotrecover2);
			} else {
				continue;
			}
			textView.setText(Integer.toString(troop.getCount()));
		}

		// Defense structures are collected separately. Soul troops give standing counts and fame
		// troops give dead counts, each as its own DefenseEntry with the other count zero.
		// Pitfalls go to the secondary list and towers to the primary list.
		MailEntryStore defenseTable = new MailEntryStore(this);

		Amount profileAmount = profile.getSoulTroops();
		for (int i = 0; i < profileAmount.getTroopCount(); ++i) {
			Troop singleTroop = profileAmount.getTroop(i);

			if (singleTroop.getUnitType() == UnitType.FB_PITFALL) {
				DefenseEntry defenseEntry = new DefenseEntry(this,
						singleTroop.getLevel(), singleTroop.getCount(), 0);
				defenseTable.mergeIntoSecondary(defenseEntry);
			} else if (singleTroop.getUnitType() == UnitType.FB_TOWER) {
				DefenseEntry defenseEntry = new DefenseEntry(this,
						singleTroop.getLevel(), singleTroop.getCount(), 0);
				defenseTable.mergeIntoPrimary(defenseEntry);
			}
		}

		profileAmount = profile.getFameAmount();
		for (int i = 0; i < profileAmount.getTroopCount(); ++i) {
			Troop singleTroop = profileAmount.getTroop(i);
			if (singleTroop.getUnitType() == UnitType.FB_PITFALL) {
				DefenseEntry defenseEntry = new DefenseEntry(this,
						singleTroop.getLevel(), 0, singleTroop.getCount());
				defenseTable.mergeIntoSecondary(defenseEntry);
			} else if (singleTroop.getUnitType() == UnitType.FB_TOWER) {
				DefenseEntry defenseEntry = new DefenseEntry(this,
						singleTroop.getLevel(), 0, singleTroop.getCount());
				defenseTable.mergeIntoPrimary(defenseEntry);
			}
		}

		LinearLayout fencelayout = (LinearLayout) itemView
				.findViewById(R.id.ll_defenselinearout);
		// Rows list the secondary entries first, then the primary ones. With 2 traps and 1 tower,
		// i = 0 and 1 get trap labels and i = 2 reads primaryItems.get(0). The recover column is
		// always "0".
		for (int i = 0; i < (defenseTable.secondaryItems.size() + defenseTable.primaryItems
				.size()); ++i) {
			DefenseEntry entry = null;
			if (i < defenseTable.secondaryItems.size()) {
				entry = defenseTable.secondaryItems.get(i);
			} else {
				entry = defenseTable.primaryItems.get(i
						- defenseTable.secondaryItems.size());
			}
			View view = inflater.inflate(R.layout.battle_add_denfence, null);
			TextView viewText = (TextView) view.findViewById(R.id.tv_name);
			String levelName;
			if (i < defenseTable.secondaryItems.size()) {
				levelName = getString(R.string.wordLevel)
						+ getString(R.string.trapname);
			} else {
				levelName = getString(R.string.wordLevel)
						+ getString(R.string.towername);
			}
			// The row name is the entry's name followed by the level word and then the trap or
			// tower name.
			String text = entry.getName() + levelName;
			viewText.setText(text);
			viewText = (TextView) view.findViewById(R.id.tv_num);
			viewText.setText(Integer.toString(entry.getNum()));
			viewText = (TextView) view.findViewById(R.id.tv_deadnum);
			viewText.setText(Integer.toString(entry.getDeadNum()));
			viewText = (TextView) view.findViewById(R.id.tv_recovernum);
			viewText.setText("0");

			fencelayout.addView(view);
		}

		textView = (TextView) itemView.findViewById(R.id.tv_lurkMarch);
		boolean log = false;
		// The lurk-march line is shown only outside a city scene and only when isLurkMarch is
		// true; it names the attacker in %1$b and the defender in %2$b.
		if (isCityScene) {
			textView.setVisibility(View.GONE);
		} else {
			log = profile.isLurkMarch();
			if (log) {
				textFirm = stringData.get("battleReportDesc2");
				description = TextUtils.htmlEncode(profile.getNickname());
				description = isDefender ? greenFormat.replace(
						placeholder, description) : redFormat.replace(
						placeholder, description);
				textFirm = textFirm.replace("%1$b", description);
				description = TextUtils.htmlEncode(profile.getSignature());
				description = isDefender ? redFormat.replace(placeholder,
						description) : greenFormat.replace(placeholder,
						description);
				textFirm = textFirm.replace("%2$b", description);
				textView.setText(Html.fromHtml(textFirm));
			} else {
				textView.setVisibility(View.GONE);
			}
		}

		textView = (TextView) itemView.findViewById(R.id.tv_battleArrayRestraint);
		log = false;
		boolean toDisplayLog = false;
		// The restraint logic uses the same cycle and token layout as in addUnionBattleBody, but
		// with this body's colors that flip on isDefender.
		if (isCityScene) {
			textView.setVisibility(View.GONE);
		} else {
			if (isValidPosition(
					profile.getPrimaryAttr().getNumber(),
					profile.getSkillState().getNumber())
					&& isValidPosition(profile.getSecondaryAttr()
							.getNumber(), profile
							.getUltimateState().getNumber())) {
				if (BattleArray.BA_FENGSHI == profile.getPrimaryAttr()) {
					if (BattleArray.BA_BAGUA == profile
							.getSecondaryAttr()) {
						log = true;
						toDisplayLog = true;
					} else if (BattleArray.BA_ZHUIXING == profile
							.getSecondaryAttr()) {
						log = true;
					} else {
						textView.setVisibility(View.GONE);
					}
				} else if (BattleArray.BA_BAGUA == profile
						.getPrimaryAttr()) {
					if (BattleArray.BA_CHANGSHE == profile
							.getSecondaryAttr()) {
						log = true;
						toDisplayLog = true;
					} else if (BattleArray.BA_FENGSHI == profile
							.getSecondaryAttr()) {
						log = true;
					} else {
						textView.setVisibility(View.GONE);
					}
				} else if (BattleArray.BA_CHANGSHE == profile
						.getPrimaryAttr()) {
					if (BattleArray.BA_YULIN == profile
							.getSecondaryAttr()) {
						log = true;
						toDisplayLog = true;
					} else if (BattleArray.BA_BAGUA == profile
							.getSecondaryAttr()) {
						log = true;
					} else {
						textView.setVisibility(View.GONE);
					}
				} else if (BattleArray.BA_YULIN == profile
						.getPrimaryAttr()) {
					if (BattleArray.BA_ZHUIXING == profile
							.getSecondaryAttr()) {
						log = true;
						toDisplayLog = true;
					} else if (BattleArray.BA_CHANGSHE == profile
							.getSecondaryAttr()) {
						log = true;
					} else {
						textView.setVisibility(View.GONE);
					}
				} else if (BattleArray.BA_ZHUIXING == profile
						.getPrimaryAttr()) {
					if (BattleArray.BA_FENGSHI == profile
							.getSecondaryAttr()) {
						log = true;
						toDisplayLog = true;
					} else if (BattleArray.BA_YULIN == profile
							.getSecondaryAttr()) {
						log = true;
					} else {
						textView.setVisibility(View.GONE);
					}
				}
			} else {
				textView.setVisibility(View.GONE);
			}
		}
		if (log) {
			textFirm = stringData.get("battleReportDesc10");
			if (toDisplayLog) {
				description = TextUtil.getBattleArrayName(profile
						.getPrimaryAttr().getNumber())
						+ "("
						+ TextUtil.getBattleStanceName(profile
								.getSkillState().getNumber())
						+ ")";
				description = isDefender ? greenFormat.replace(
						placeholder, description) : redFormat.replace(
						placeholder, description);
				textFirm = textFirm.replace("%1$b", description);
				description = TextUtil
						.getBattleArrayName(profile
								.getSecondaryAttr().getNumber())
						+ "("
						+ TextUtil.getBattleStanceName(profile
								.getUltimateState().getNumber())
						+ ")";
				description = isDefender ? redFormat.replace(placeholder,
						description) : greenFormat.replace(placeholder,
						description);
				textFirm = textFirm.replace("%2$b", description);

				description = TextUtils.htmlEncode(profile.getSignature());
				description = isDefender ? redFormat.replace(placeholder,
						description) : greenFormat.replace(placeholder,
						description);
				textFirm = textFirm.replace("%3$b", description);
			} else {
				description = TextUtil
						.getBattleArrayName(profile
								.getSecondaryAttr().getNumber())
						+ "("
						+ TextUtil.getBattleStanceName(profile
								.getUltimateState().getNumber())
						+ ")";
				description = isDefender ? redFormat.replace(placeholder,
						description) : greenFormat.replace(placeholder,
						description);
				textFirm = textFirm.replace("%1$b", description);
				description = TextUtil.getBattleArrayName(profile
						.getPrimaryAttr().getNumber())
						+ "("
						+ TextUtil.getBattleStanceName(profile
								.getSkillState().getNumber())
						+ ")";
				description = isDefender ? greenFormat.replace(
						placeholder, description) : redFormat.replace(
						placeholder, description);
				textFirm = textFirm.replace("%2$b", description);

				description = TextUtils.htmlEncode(profile.getNickname());
				description = isDefender ? greenFormat.replace(
						placeholder, description) : redFormat.replace(
						placeholder, description);
				textFirm = textFirm.replace("%3$b", description);

			}
			textView.setText(Html.fromHtml(textFirm));
		}

		textView = (TextView) itemView.findViewById(R.id.tv_Crit);

		boolean logs = false;
		int attackerCritCount = 0;
		int defenderCritCount = 0;

		// Every MO_CRITICAL_STRIKE course is counted once. BS_OFFENSIVE counts for the attacker
		// and any other side counts for the defender, so 2 offensive crits and 1 other give 2 and
		// 1.
		for (int k = 0; k < profile.getCourseCount(); ++k) {
			BattleCourse course = profile.getCourse(k);

			if (course.getAction() == BattleAction.MO_CRITICAL_STRIKE) {
				if (course.getSide() == BattleStance.BS_OFFENSIVE) {
					attackerCritCount += 1;
				} else {
					defenderCritCount += 1;
				}
			}
		}

		String critText = "";
		// In a city scene only attacker crits are reported, in green. Two crits give desc8 + "，" +
		// desc9 filled with the name and "2" + "。".
		if (isCityScene) {
			if (attackerCritCount > 0) {
				logs = true;
				description = stringData.get("battleReportDesc9");
				description = description.replace("%1$b",
						greenFormat.replace(placeholder, TextUtils.htmlEncode(profile.getNickname())));
				description = description.replace("%2$b",
						greenFormat.replace(placeholder,
								Integer.toString(attackerCritCount)));
				critText = stringData.get("battleReportDesc8") + "，"
						+ description + "。";
			} else {
				textView.setVisibility(View.GONE);
			}
		} else {
			// Otherwise each side with at least one crit adds its own "，"-joined desc9 clause, and
			// one "。" closes the text. The row is hidden when both counts are zero.
			if (attackerCritCount > 0 || defenderCritCount > 0) {
				logs = true;
				critText = stringData.get("battleReportDesc8");
				if (attackerCritCount > 0) {
					description = stringData.get("battleReportDesc9");
					String name = TextUtils.htmlEncode(profile.getNickname());
					description = description.replace("%1$b",
							isDefender ? greenFormat.replace(placeholder, name)
									: redFormat.replace(placeholder, name));
					String count = Integer.toString(attackerCritCount);
					description = description.replace("%2$b",
							isDefender ? greenFormat.replace(placeholder, count)
									: redFormat.replace(placeholder, count));
					critText += "，" + description;
				}
				if (defenderCritCount > 0) {
					description = stringData.get("battleReportDesc9");
					String name = TextUtils.htmlEncode(profile.getSignature());
					description = description.replace("%1$b",
							isDefender ? redFormat.replace(placeholder, name)
									: greenFormat.replace(placeholder, name));
					String count = Integer.toString(defenderCritCount);
					description = description.replace("%2$b",
							isDefender ? redFormat.replace(placeholder, count)
									: greenFormat.replace(placeholder, count));
					critText += "，" + description;
				}
				critText += "。";
			} else {
				logs = false;
				textView.setVisibility(View.GONE);
			}

		}

		if (logs) {
			textView.setText(Html.fromHtml(critText));
		}

		textView = (TextView) itemView.findViewById(R.id.tv_attackerWinOrFail);
		// Both branches name the attacker; only the win or fail suffix differs.
		if (profile.getDiamonds() == profile.getExperience()) {
			description = TextUtils.htmlEncode(profile.getNickname());
			description = isDefender ? greenFormat.replace(placeholder,
					description) : redFormat.replace(placeholder, description);
			description += getString(R.string.win);
		} else {
			description = TextUtils.htmlEncode(profile.getNickname());
			description = isDefender ? greenFormat.replace(placeholder,
					description) : redFormat.replace(placeholder, description);
			description += getString(R.string.fail);
		}
		textView.setText(Html.fromHtml(description));

		textView = (TextView) itemView.findViewById(R.id.tv_defenderLoyalty);
		copy = profile.getReward();
		// The loyalty line is shown only for towns, mountain forts and base cities. Forts are
		// named by terrain type, the other two by guild notice.
		if (profile.getTerrainType() == TerrainType.TOWN
				|| profile.getTerrainType() == TerrainType.MOUNTAIN_FORT
				|| profile.getTerrainType() == TerrainType.BASE_CITY) {
			textFirm = stringData.get("battleReportDesc3");
			if (profile.getTerrainType() == TerrainType.BASE_CITY
					|| profile.getTerrainType() == TerrainType.TOWN) {
				teamName = TextUtils.htmlEncode(profile.getGuildNotice()) + "(" + copy.getX()
						+ "," + copy.getY() + ")";
			} else {
				teamName = TextUtil.getTypeName(profile.getTerrainType()
						.getNumber())
						+ "("
						+ copy.getX()
						+ ","
						+ copy.getY()
						+ ")";
			}
			teamName = isDefender ? redFormat.replace(placeholder, teamName)
					: greenFormat.replace(placeholder, teamName);
			textFirm = textFirm.replace("%1$b", teamName);
			teamName = Integer.toString(profile.getLoyalty());
			teamName = isDefender ? redFormat.replace(placeholder, teamName)
					: greenFormat.replace(placeholder, teamName);
			textFirm = textFirm.replace("%2$b", teamName);

			textView.setText(Html.fromHtml(textFirm));
		} else {
			textView.setVisibility(View.GONE);
		}

		textView = (TextView) itemView.findViewById(R.id.tv_attackerIsOccupy);
		if (profile.getTutorialDone()) {
			textFirm = stringData.get("battleReportDesc4");
		} else {
			textFirm = stringData.get("battleReportDesc5");
		}
		String guildname = TextUtils.htmlEncode(profile.getNickname());
		textView.setText(Html.fromHtml(textFirm.replace("%1$b",
				isDefender ? greenFormat.replace(placeholder, guildname)
						: redFormat.replace(placeholder, guildname))));

		textView = (TextView) itemView.findViewById(R.id.tv_attackerPlunderRes);
		// The plunder line names the attacker and their plunder skill level, e.g. "(Lv3)".
		if (profile.isPlunder()) {
			textFirm = stringData.get("battleReportDesc6");
			description = TextUtils.htmlEncode(profile.getNickname());
			description = isDefender ? greenFormat.replace(placeholder,
					description) : redFormat.replace(placeholder, description);
			textFirm = textFirm.replace("%1$b", description);
			description = " " + getString(R.string.skillOpenstore)
					+ "(Lv" + Integer.toString(profile.getPlunderSkillLevel())
					+ ")";
			description = isDefender ? greenFormat.replace(placeholder,
					description) : redFormat.replace(placeholder, description);
			textFirm = textFirm.replace("%2$b", description);
			textView.setText(Html.fromHtml(textFirm));
		} else {
			textView.setVisibility(View.GONE);
		}

		textView = (TextView) itemView.findViewById(R.id.tv_winnerPersuation);
		if (profile.isPersuade()) {
			// Persuasion is shown only when it is flagged and at least one persuaded unit has a
			// positive count. The winner is the nickname if the attacker won and the signature
			// otherwise, colored by isAttacker rather than isDefender.
			if (hasAnyUnit(profile.getPersuadedTroops())) {
				textFirm = stringData.get("battleReportDesc7");
				if (profile.getDiamonds() == profile.getExperience()) {
					description = TextUtils.htmlEncode(profile.getNickname());
				} else {
					description = TextUtils.htmlEncode(profile.getSignature());
				}
				description = isAttacker ? greenFormat.replace(placeholder,
						description) : redFormat.replace(placeholder,
						description);
				textFirm = textFirm.replace("%1$b", description);
				description = " " + getString(R.string.skillCapitulate)
						+ "(Lv"
						+ Integer.toString(profile.getPersuadeSkillLevel()) + ")";
				description = isAttacker ? greenFormat.replace(placeholder,
						description) : redFormat.replace(placeholder,
						description);
				textFirm = textFirm.replace("%2$b", description);
				// The troop list is put in as plain text built from string resources, not
				// HTML-encoded.
				description = getArmyDescription(profile.getPersuadedTroops());
				textFirm = textFirm.replace("%3$b", description);
				textView.setText(Html.fromHtml(textFirm));
			} else {
				textView.setVisibility(View.GONE);
			}
		} else {
			textView.setVisibility(View.GONE);
		}

		textView = (TextView) itemView.findViewById(R.id.tv_getOrLose);
		// The obtain or loss label follows isAttacker, so a viewer who is neither attacker nor
		// defender sees the loss label.
		description = isAttacker ? getString(R.string.obtain)
				: getString(R.string.loss);
		textView.setText(description);

		textView = (TextView) itemView.findViewById(R.id.tv_prestigedesc);
		// A defender sees the absolute VIP level and everyone else the absolute rank; for example,
		// a rank of -12 shows as 12.
		description = isDefender ? getString(R.string.prestigeValue)
				+ Integer.toString(Math.abs(profile.getVipLevel()))
				: getString(R.string.prestigeValue)
						+ Integer.toString(Math.abs(profile.getRank()));
		textView.setText(description);

		CityResultResp exp = profile.getTerrain();

		// Each of the six known resource types writes its amount to its own field, so COPPER 500
		// sets tv_coppernums to "500". Other types are ignored, and a repeated type overwrites the
		// earlier value.
		for (int i = 0; i < exp.getResourceCount(); ++i) {
			ResourceEntry res = exp.getResource(i);
			int value = res.getAmount();

			if (res.getType() == ResourceType.COPPER) {
				textView = (TextView) itemView.findViewById(R.id.tv_coppernums);
				textView.setText(Integer.toString(value));
			} else if (res.getType() == ResourceType.FOOD) {
				textView = (TextView) itemView.findViewById(R.id.tv_grainnums);
				textView.setText(Integer.toString(value));
			} else if (res.getType() == ResourceType.IRON) {
				textView = (TextView) itemView.findViewById(R.id.tv_ironnums);
				textView.setText(Integer.toString(value));
			} else if (res.getType() == ResourceType.POPULATION) {
				textView = (TextView) itemView.findViewById(R.id.tv_personnums);
				textView.setText(Integer.toString(value));
			} else if (res.getType() == ResourceType.STONE) {
				textView = (TextView) itemView.findViewById(R.id.tv_stonenums);
				textView.setText(Integer.toString(value));
			} else if (res.getType() == ResourceType.WOOD) {
				textView = (TextView) itemView.findViewById(R.id.tv_woodnums);
				textView.setText(Integer.toString(value));
			}
		}

		ItemConfig itemConfig = null;
		// Treasure rows are added only when the viewer is both attacker and defender. Each known
		// item id adds one row showing "x1", and unknown ids add nothing.
		if (isDefender && isAttacker) {
			LinearLayout treasureLayout = (LinearLayout) itemView
					.findViewById(R.id.ll_getTreasure);
			for (int i = 0; i < exp.getTreasureCount(); ++i) {
				View treasureView = inflater.inflate(
						R.layout.mail_gettreasure_item, null);
				int itemId = exp.getTreasureId(i);

				ItemTable itemConfigTable = ConfigManager.getInstance()
						.getItemTable(false);
				itemConfig = itemConfigTable.getItem(itemId);
				if (itemConfig != null) {
					String tempDescription = itemConfig.name;
					textView = (TextView) treasureView
							.findViewById(R.id.tv_treasureName);
					textView.setText(tempDescription);
					textView = (TextView) treasureView
							.findViewById(R.id.tv_treasureNumber);
					textView.setText("x1");

					treasureLayout.addView(treasureView);
				}

			}
		}

		layout.addView(itemView);
	}

	/**
	 * Returns true at the first troop with a positive count; an empty list or all counts of zero
	 * or less gives false.
	 */
	private boolean hasAnyUnit(Amount amount) {
		boolean result = false;

		for (int i = 0; i < amount.getTroopCount(); ++i) {
			if (amount.getTroop(i).getCount() > 0) {
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * Builds the same comma-joined list as the troop loop in addCorpsBody: unit numbers 0 to 3
	 * only, counts of zero or less skipped. Here isReplace is set after each append, so units 1
	 * with 4 and 3 with 2 give cavalry4,chariot2, and an empty or all-zero list gives "".
	 */
	protected String getArmyDescription(Amount amount) {
		Troop troop;
		boolean isReplace = false;
		String troopDesc = "";
		for (int i = 0; i < amount.getTroopCount(); ++i) {
			troop = amount.getTroop(i);
			switch (troop.getUnitType().getNumber()) {
			case 0:
				if (troop.getCount() > 0) {
					if (isReplace) {
						troopDesc += "," + getString(R.string.infantry)
								+ troop.getCount();
					} else {
						troopDesc += getString(R.string.infantry)
								+ troop.getCount();
					}
					isReplace = true;
				}
				break;
			case 1:
				if (troop.getCount() > 0) {
					if (isReplace) {
						troopDesc += "," + getString(R.string.cavalry)
								+ troop.getCount();
					} else {
						troopDesc += getString(R.string.cavalry)
								+ troop.getCount();
					}
					isReplace = true;
				}
				break;
			case 2:
				if (troop.getCount() > 0) {
					if (isReplace) {
						troopDesc += "," + getString(R.string.bower)
								+ troop.getCount();
					} else {
						troopDesc += getString(R.string.bower)
								+ troop.getCount();
					}
					isReplace = true;
				}
				break;
			case 3:
				if (troop.getCount() > 0) {
					if (isReplace) {
						troopDesc += "," + getString(R.string.chariot)
								+ troop.getCount();
					} else {
						troopDesc += getString(R.string.chariot)
								+ troop.getCount();
					}
					isReplace = true;
				}
				break;
			}
		}
		return troopDesc;
	}

}
