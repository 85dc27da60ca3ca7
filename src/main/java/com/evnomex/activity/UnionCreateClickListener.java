/*
 * Validates a new alliance's name and introduction and, if both pass, sends a create-alliance
 * request. The checks run in order, and the first failure shows a short toast and stops: empty
 * name, empty introduction, a space in the name, any listed ASCII or full-width punctuation in the
 * name, then the sensitive-word filter. Only after all checks pass is the packet built from the
 * name, the introduction and the current city id, tagged AL_CREATE_ALLIANCE, and sent under a wait
 * dialog.
 */
package com.evnomex.activity;

import android.view.View;
import android.widget.Toast;

import com.evnomex.network.MessageSender;
import com.evnomex.proto.MessageBuilder;
import com.evnomex.proto.MessageBuilderFactory;
import com.evnomex.proto.NamedCountMessage;
import com.evnomex.proto.CreateUnionRequestBuilder;
import com.evnomex.proto.RequestType;
import com.evnomex.util.SensitiveWordFilter;
import com.evnomex_8849.hszg.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnionCreateClickListener implements View.OnClickListener
{
	final UnionCreateActivity activity;

	public UnionCreateClickListener(UnionCreateActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{	
		String unionName = activity.unionNameInput.getText().toString();
	    //非空判断
		String unionIntro = activity.unionIntroInput.getText().toString();
        // Lengths are measured without trimming, so a name made only of spaces gets past this
        // check and is caught by the space check below.
        if (unionName.length() <= 0) 
        {
        	Toast.makeText( activity, activity.getString(R.string.plsInputUnionName), Toast.LENGTH_SHORT).show();
	        return;
        }
        
        if (unionIntro.length() <= 0) 
        {
        	Toast.makeText( activity, activity.getString(R.string.plsInputUnionIntro), Toast.LENGTH_SHORT).show();
	        return;
        }
        
        if(unionName.contains(" "))
		{
			Toast.makeText( activity, activity.getString(R.string.unionNameNoSpace), Toast.LENGTH_SHORT).show();

			return;
		}
			
        //特殊字符判断
        String regEx="[`~!@#$%^&*()+\\-_=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"; 
        Pattern p = Pattern.compile(regEx);  
        Matcher m = p.matcher(unionName);  
        // find() succeeds on one matching character anywhere in the name, so for example "a.b" is
        // rejected because of its period.
        if( m.find() )
        {
        	//弹出特殊字符提示框;
        	Toast.makeText( activity, activity.getString(R.string.uNameNoUseSpecSymb), Toast.LENGTH_SHORT).show();
            return;
        }
        
        //敏感词判断
        SensitiveWordFilter filter = SensitiveWordFilter.getInstance();
        if(filter.isSensitive(unionName))
		{
			Toast.makeText( activity, activity.getString(R.string.sensitiveUnionname), Toast.LENGTH_SHORT).show();

			return; 
		}	        
        CreateUnionRequestBuilder sendBuilder = NamedCountMessage.newBuilder();
		
		sendBuilder.setName(unionName);
		sendBuilder.setDescription(unionIntro);
		// The new alliance is tied to the player's current city, taken from the game's city data.
		sendBuilder.setCityId(activity.game.getCityData().id);
		
		MessageBuilder builder = MessageBuilderFactory.newBuilder();
        builder.setRequestType(RequestType.AL_CREATE_ALLIANCE);
        sendBuilder.setMessage(builder);
	        
        MessageSender.sendPacket(sendBuilder.build());        
		activity.showNetWaitDialog(activity.getString(R.string.dataRequesting));		
	}
}
