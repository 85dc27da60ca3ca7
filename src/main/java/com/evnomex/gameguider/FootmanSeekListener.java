/*
 * Keeps the footman seek bar, the footman count text field and the id-0 entry of
 * guider.selectedCorps in step when the bar moves. It shares guider.ready with
 * FootmanCountWatcher: ready true means the change came from typed text, so the text is left
 * alone.
 */
package com.evnomex.gameguider;

import android.widget.EditText;
import android.widget.SeekBar;

import com.evnomex.game.InventoryItem;
import com.evnomex_8849.hszg.R;

//步兵滑动条移动监听器
public class FootmanSeekListener implements SeekBar.OnSeekBarChangeListener {
    
    final ExploreGuider guider;
    
    public FootmanSeekListener(ExploreGuider dlg) {
        guider = dlg;
    } 

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
      int id = seekBar.getId();
      EditText etView = null;
      // Only sb_ftman updates the selection. The id-0 entry is created on first use and then holds
      // the bar's progress.
      if (R.id.sb_ftman == id) {
          etView = (EditText)guider.findViewById(R.id.et_footmanselsum);
          InventoryItem item = guider.selectedCorps.getItemById(0);
          if (item == null) {
              item = new InventoryItem();
              item.id = 0; // footman
              guider.selectedCorps.addItem(item);
          }
          item.amount = progress;
      } 
      // Progress from a drag is mirrored into the text field. ready is then reset so that later
      // moves update the text again.
      if (guider.ready == false) {
          etView.setText(Integer.toString(progress));
      }
      guider.ready = false;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // A new drag clears any leftover ready flag, so each move during the drag reaches the text
        // field.
        guider.ready = false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        
    }
}
