/*
 * Turns an alliance-event text template into display HTML for the resources it mentions. Each of
 * five resources has a count token and a name token. setResourceCounts fills the counts from a
 * resource list, and formatText must run after it because formatText reads those counts once and
 * rewrites text in place. A positive count puts the number inside an orange font tag in place of
 * the count token and the localized resource name in place of the name token, while a zero or
 * negative count removes both tokens.
 */
package com.evnomex.activity;

import com.evnomex.proto.ResourceEntry;
import com.evnomex.proto.ResourceType;
import com.evnomex_8849.hszg.R;

import java.util.List;

public class UnionEventResourceText
{
	final UnionEventActivity activity;
	//木材
	public String woodNumPlaceholder;
	public String woodPlaceholder;
	public int woodCount;
	//铁矿
	public String ironNumPlaceholder;
	public String ironPlaceholder;
	public int ironCount;	
	//石矿
	public String stoneNumPlaceholder;
	public String stonePlaceholder;
	public int stoneCount;
	//粮食
	public String grainNumPlaceholder;
	public String grainPlaceholder;
	public int grainCount;
	//铜钱
	public String copperNumPlaceholder;
	public String copperPlaceholder;
	public int copperCount;
	/**
	 * Holds the template until formatText runs and the formatted HTML afterwards, and callers read
	 * it directly.
	 */
	public String text;
	
	UnionEventResourceText(UnionEventActivity activity,String text)
	{
		this.activity = activity;
		
		//木材
		woodNumPlaceholder = "[WoodNum]";
		woodPlaceholder = "[Wood]";
		woodCount = 0;
		//铁矿
		ironNumPlaceholder = "[IronNum]";
		ironPlaceholder = "[Iron]";
		ironCount = 0;
		//石矿
		stoneNumPlaceholder = "[StoneNum]";
		stonePlaceholder = "[Stone]";
		stoneCount = 0;
		//粮食
		grainNumPlaceholder = "[GrainNum]";
		grainPlaceholder = "[Grain]";
		grainCount = 0;
		//铜钱
		copperNumPlaceholder = "[CopperNum]";
		copperPlaceholder = "[Copper]";
		copperCount = 0;
		this.text = null;
		this.text = text;
	}
	//格式化文本
	public void formatText()
	{
		if(woodCount > 0)
		{
			// For example, a woodCount of 1200 puts "<font color = #ffae00> 1200 </font>" where
			// [WoodNum] stood, and the padding spaces separate the number from the text around it.
			String allWoodCount = " " + woodCount + " ";
			String soliderNum = "<font color = #ffae00>"+allWoodCount+"</font>";
			text = text.replace(woodNumPlaceholder,soliderNum);
			text = text.replace(woodPlaceholder,activity.getString(R.string.woodlabel));
		}
		else
		{
			// Blanking both tokens when there is no wood means no raw bracketed token is left in
			// the text shown.
			text = text.replace(woodNumPlaceholder,"");
			text = text.replace(woodPlaceholder,"");
		}
		
		if(ironCount > 0)
		{
			String allIronCount = " " + ironCount + " ";
			String soliderNum = "<font color = #ffae00>"+allIronCount+"</font>";
			text = text.replace(ironNumPlaceholder,soliderNum);
			text = text.replace(ironPlaceholder,activity.getString(R.string.t_ironmine));
		}
		else
		{
			text = text.replace(ironNumPlaceholder,"");
			text = text.replace(ironPlaceholder,"");
		}
		
		if(stoneCount > 0)
		{
			String allStoneCount = " " + stoneCount + " ";
			String soliderNum = "<font color = #ffae00>"+allStoneCount+"</font>";
			text = text.replace(stoneNumPlaceholder,soliderNum);
			text = text.replace(stonePlaceholder,activity.getString(R.string.t_mineral));
		}
		else
		{
			text = text.replace(stoneNumPlaceholder,"");
			text = text.replace(stonePlaceholder,"");
		}
		
		if(grainCount > 0)
		{
			String allGrainCount = " " + grainCount + " ";
			String soliderNum = "<font color = #ffae00>"+allGrainCount+"</font>";
			text = text.replace(grainNumPlaceholder,soliderNum);
			text = text.replace(grainPlaceholder,activity.getString(R.string.foodlabel));
		}
		else
		{
			text = text.replace(grainNumPlaceholder,"");
			text = text.replace(grainPlaceholder,"");
		}
		
		if(copperCount > 0)
		{
			String allCopperCount = " " + copperCount + " ";
			String soliderNum = "<font color = #ffae00>"+allCopperCount+"</font>";
			text = text.replace(copperNumPlaceholder,soliderNum);
			text = text.replace(copperPlaceholder,activity.getString(R.string.copperCoin));
		}
		else
		{
			text = text.replace(copperNumPlaceholder,"");
			text = text.replace(copperPlaceholder,"");
		}
	}
	
	//取各资源数量
	public void setResourceCounts(List<ResourceEntry> resources)
	{
		// Types other than the five are ignored. If a type appears twice, the later entry's count
		// wins, and counts are never reset here, so a type missing from the list keeps its earlier
		// value, which is zero on a fresh instance.
		for(int i=0; i<resources.size(); i++)
		{
			ResourceEntry resource = resources.get(i) ;
			
			if(resource.getType() == ResourceType.WOOD)//木材
			{
				woodCount = resource.getCount();
			}
			else if(resource.getType() == ResourceType.IRON)//铁矿
			{
				ironCount = resource.getCount();
			}
			else if(resource.getType() == ResourceType.STONE)//石矿
			{
				stoneCount = resource.getCount();
			}
			else if(resource.getType() == ResourceType.FOOD)//粮食
			{
				grainCount = resource.getCount();
			}
			else if(resource.getType() == ResourceType.COPPER)//铜钱
			{
				copperCount = resource.getCount();
			}
		}
	}
}
