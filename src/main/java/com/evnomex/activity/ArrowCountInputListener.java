/*
 * Applies a typed archer count on the attack screen: the et_arrowmanselsum text is parsed, set as
 * the sb_arrow progress and stored as the amount of armyList item 2, which is created if missing.
 */
package com.evnomex.activity;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;
import com.evnomex.gameview.DelayedTextAction;
import com.evnomex_8849.hszg.R;

class ArrowCountInputListener extends DelayedTextAction {
    final private AttackActivity activity;

    ArrowCountInputListener(AttackActivity activity, EditText editable, int maxAmount) {
        super(editable, maxAmount);
        this.activity = activity;
    }

    @SuppressWarnings("boxing")
    @Override
    public void applyValue() {
        EditText notice = (EditText) activity.findViewById(R.id.et_arrowmanselsum);

        int selected = 0;
        // Empty text is taken as 0; any other text must parse as an int, or parseInt throws
        // NumberFormatException.
        if (notice.getText().toString().length() > 0 ) {
            selected = Integer.parseInt(notice.getText().toString());
        }

        SeekBar bar = (SeekBar) activity.findViewById(R.id.sb_arrow);
        // keeps the seek bar listener from rewriting the text
        activity.pending = true;
        bar.setProgress(selected);

        // Id 2 is the same slot AttackSeekBarListener fills for sb_arrow, so the bar and the field
        // both write one entry.
        InventoryItem ev = activity.armyList.getItemById(2);
        if (ev == null) {
            ev = new InventoryItem();
            ev.id = 2;
            activity.armyList.addItem(ev);
        }
        ev.amount = selected;
    }
}
