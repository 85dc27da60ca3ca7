/*
 * Routes taps on the hero screen's equipment, skill and battle-formation slots to their detail
 * screens. The tapped view's id chooses the target activity. A nested switch on the same id then
 * puts a slot number into the Bundle under the activity's typeIdTag key. Equipment and skill
 * screens are started with request code 1, and HerosubMethodActivity with request code 0.
 */
package com.evnomex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evnomex_8849.hszg.R;

public class HeroSubNavListener implements View.OnClickListener
{
    final HeroActivity activity;

    public HeroSubNavListener(HeroActivity activity)
    {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public void onClick(View v)
    {
        // A view id that matches none of the listed constants falls through every case, and
        // nothing happens.
        switch (v.getId())
        {

        // Equipment slot numbers run from 1 to 5: weapon 1, warbook 2, corselet 3, warhorse 4,
        // jade 5. The case order in the inner switch differs from this numbering.
        case R.drawable.equip_weapon_default:
        case R.drawable.equip_corselet_default:
        case R.drawable.equip_warbook_default:
        case R.drawable.equip_jade_default:
        case R.drawable.equip_warhorse_default:
        {
            Intent i = new Intent();
            i.setClass(activity, HerosubEquipActivity.class);
            Bundle b = new Bundle();
            // The inner switch lists the same five ids as the outer group, so each tap in this
            // group sets exactly one value.
            switch (v.getId())
            {
            case R.drawable.equip_warbook_default:
            {
                b.putInt(activity.typeIdTag, 2);
                break;
            }
            case R.drawable.equip_corselet_default:
            {
                b.putInt(activity.typeIdTag, 3);
                break;
            }
            case R.drawable.equip_warhorse_default:
            {
                b.putInt(activity.typeIdTag, 4);
                break;
            }
            case R.drawable.equip_weapon_default:
            {
                b.putInt(activity.typeIdTag, 1);
                break;
            }
            case R.drawable.equip_jade_default:
            {
                b.putInt(activity.typeIdTag, 5);
                break;
            }
            }
            // The Bundle is attached after the inner switch, so the chosen slot number is already
            // in it when the extras are copied.
            i.putExtras(b);
            activity.startActivityForResult(i, 1);
            break;
        }
        // Skill slot numbers start at 0, not 1: openbox 0, march 1, medcine 2, openstore 3,
        // capitulate 4.
        case R.drawable.skill_openbox_light:
        case R.drawable.skill_march_light:
        case R.drawable.skill_medcine_light:
        case R.drawable.skill_openstore_light:
        case R.drawable.skill_capitulate_light:
        {
            Intent i = new Intent();
            i.setClass(activity, HerosubSkillActivity.class);
            Bundle b = new Bundle();
            switch (v.getId())
            {
            case R.drawable.skill_openbox_light:
            {
                b.putInt(activity.typeIdTag, 0);
                break;
            }
            case R.drawable.skill_march_light:
            {
                b.putInt(activity.typeIdTag, 1);
                break;
            }
            case R.drawable.skill_medcine_light:
            {
                b.putInt(activity.typeIdTag, 2);
                break;
            }
            case R.drawable.skill_openstore_light:
            {
                b.putInt(activity.typeIdTag, 3);
                break;
            }

            case R.drawable.skill_capitulate_light:
            {
                b.putInt(activity.typeIdTag, 4);
                break;
            }
            }
            i.putExtras(b);
            activity.startActivityForResult(i, 1);
            break;
        }
        // Formation slot numbers run from 1 to 5: arrows 1, trigrams 2, snake 3, fish 4, cone 5.
        case R.drawable.battle_arrows_light:
        case R.drawable.battle_trigrams_light:
        case R.drawable.battle_snake_light:
        case R.drawable.battle_fish_light:
        case R.drawable.battle_cone_light:
        {
            Intent i = new Intent();
            i.setClass(activity, HerosubMethodActivity.class);
            Bundle b = new Bundle();
            switch (v.getId())
            {
            case R.drawable.battle_arrows_light:
            {
                b.putInt(activity.typeIdTag, 1);
                break;
            }
            case R.drawable.battle_trigrams_light:
            {
                b.putInt(activity.typeIdTag, 2);
                break;
            }
            case R.drawable.battle_snake_light:
            {
                b.putInt(activity.typeIdTag, 3);
                break;
            }

            case R.drawable.battle_fish_light:
            {
                b.putInt(activity.typeIdTag, 4);
                break;
            }

            case R.drawable.battle_cone_light:
            {
                b.putInt(activity.typeIdTag, 5);
                break;
            }
            }
            i.putExtras(b);
            // This is the only path in the listener that uses request code 0.
            activity.startActivityForResult(i, 0);
            break;
        }
        }
    }
}
