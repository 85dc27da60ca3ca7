/*
 * Switches the union tech screen between the technology list (tabMode 1) and the battle-array list
 * (tabMode 2). A click acts only when it leaves the tab currently shown. It saves the list's
 * scroll offset, swaps the two buttons' text colors and backgrounds, sets the new mode and
 * rebuilds the matching list.
 */
package com.evnomex.activity;

import android.view.View;

import com.evnomex_8849.hszg.R;

/**
 * 科技和兵阵切换点击监听
 */
public class TechTabClickListener implements View.OnClickListener
{
    final UnionTechnologyActivity activity;

    public TechTabClickListener(UnionTechnologyActivity res)
    {
        activity = res;
    }

    @Override
    public void onClick(View v)
    {
        if (activity.tabMode == 1)
        {
            // 只有点击到兵阵标签时处理
            if (v.getId() != R.id.btn_technology)
            {
                // Leaving the tech tab saves the offset in tmpCount, while leaving the
                // battle-array tab saves it in tmpIndex, so the two offsets are kept apart.
                activity.tmpCount = activity.listContainer.getScrollY();
                activity.tabMode = 2;
                // Opaque white marks the idle tab, and 0xFFFFAE00 with the focused background
                // marks the active one.
                activity.techButton.setTextColor(0xFFFFFFFF);
                activity.techButton.setBackgroundResource(R.drawable.tag_rank_nf);
                activity.embattleButton.setTextColor(0xFFFFAE00);
                activity.embattleButton.setBackgroundResource(R.drawable.tag_rank_f);
                activity.refreshEmbattleList();
            }
        }
        else if (activity.tabMode == 2)
        {
            // 只有点击到科技标签时处理
            if (v.getId() != R.id.btn_embattle)
            {
                activity.tmpIndex = activity.listContainer.getScrollY();
                activity.tabMode = 1;
                activity.embattleButton.setTextColor(0xFFFFFFFF);
                activity.embattleButton.setBackgroundResource(R.drawable.tag_rank_nf);
                activity.techButton.setTextColor(0xFFFFAE00);
                activity.techButton.setBackgroundResource(R.drawable.tag_rank_f);
                activity.refreshTechList();
            }
        }
    }
}
