package com.evnomex.activity;

import android.content.DialogInterface;

/**
 * A screen's lazily built dialog was dismissed (close button, back or a touch outside): the
 * screen drops its reference, so the next open builds the dialog with fresh content.
 */
public class DialogDismissListener implements DialogInterface.OnDismissListener {
	final Runnable reset;

	public DialogDismissListener(final FavoriteActivity activity) {
		reset = new Runnable() { public void run() { activity.addDialog = null; } };
	}

	public DialogDismissListener(final ChangePasswordClickListener owner) {
		reset = new Runnable() { public void run() { owner.activity.dialog = null; } };
	}

	public DialogDismissListener(final RequestFriendsActivity activity) {
		reset = new Runnable() { public void run() { activity.detailDialog = null; } };
	}

	public DialogDismissListener(final FriendsActivity activity) {
		reset = new Runnable() { public void run() { activity.seeFriendDialog = null; } };
	}

	public DialogDismissListener(final SeekFriendsActivity activity) {
		reset = new Runnable() { public void run() { activity.friendDialog = null; } };
	}

	public DialogDismissListener(final SeeJobActivity activity) {
		reset = new Runnable() { public void run() { activity.failDialog = null; } };
	}

	public DialogDismissListener(final SubPlyRichActivity activity) {
		reset = new Runnable() { public void run() { activity.dialog = null; } };
	}

	public DialogDismissListener(final SubPlyPrestigeActivity activity) {
		reset = new Runnable() { public void run() { activity.dataDialog = null; } };
	}

	public DialogDismissListener(final SubPlyCbtScoreActivity activity) {
		reset = new Runnable() { public void run() { activity.dataDialog = null; } };
	}

	public DialogDismissListener(final MyCitiesActivity activity) {
		reset = new Runnable() { public void run() { activity.abandonDialog = null; } };
	}

	public DialogDismissListener(final GenericPropActivity activity) {
		reset = new Runnable() { public void run() { activity.sellOutDialog = null; } };
	}

	public DialogDismissListener(final TranscriptActivity activity) {
		reset = new Runnable() { public void run() { activity.buyDialog = null; } };
	}

	/** The alliance actions' recall dialog: the next recall reads the cost and the gold again. */
	public DialogDismissListener(final UnionMiliActionActivity activity) {
		reset = new Runnable() { public void run() { activity.recallDialog = null; } };
	}

	/** The alliance hall's invite dialog. */
	public DialogDismissListener(final UnionActivity activity) {
		reset = new Runnable() { public void run() { activity.dismissInviteDialog(); } };
	}

	/** The no-alliance screen's join request dialog. */
	public DialogDismissListener(final UnionNoJoinActivity activity) {
		reset = new Runnable() { public void run() { activity.dismissRequestDialog(); } };
	}

	/** The applicant dialog of the alliance's apply list. */
	public DialogDismissListener(final UnionManageApplyListActivity activity) {
		reset = new Runnable() { public void run() { activity.dismissPlayerInfo(); } };
	}

	/** The alliance members screen has two such dialogs: inviting a player and a member's details. */
	public DialogDismissListener(final UnionSeeMemberActivity activity) {
		reset = null;
		members = activity;
	}

	UnionSeeMemberActivity members;

	/** The march list has three such dialogs: the explore result, the recall and the alliance recall. */
	public DialogDismissListener(final MiliActionActivity activity) {
		reset = null;
		marches = activity;
	}

	MiliActionActivity marches;

	/** The mail view has two such dialogs: forwarding and adding the place to the favourites. */
	public DialogDismissListener(final MailviewActivity activity) {
		reset = null;
		mailview = activity;
	}

	MailviewActivity mailview;

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (mailview != null) {
			if (dialog == mailview.forwardDialog) {
				mailview.forwardDialog = null;
			} else if (dialog == mailview.addFavoriteDialog) {
				mailview.addFavoriteDialog = null;
			}
		} else if (marches != null) {
			if (dialog == marches.taskResultDialog) {
				marches.taskResultDialog = null;
			} else if (dialog == marches.recallDialog) {
				marches.recallDialog = null;
			} else if (dialog == marches.unionRecallDialog) {
				marches.unionRecallDialog = null;
			}
		} else if (members != null) {
			if (dialog == members.inviteDialog) {
				members.dismissInviteDialog();
			} else if (dialog == members.memberInfoDialog) {
				members.dismissMemberInfoDialog();
			}
		} else {
			reset.run();
		}
	}
}
