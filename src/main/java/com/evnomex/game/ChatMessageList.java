package com.evnomex.game;

import com.evnomex.proto.ChatMessage;

import java.util.ArrayList;

public class ChatMessageList {

    public ArrayList<ChatMessage> items = new ArrayList<ChatMessage>();
    /**
     * Out-of-range indexes, negative ones included, yield null rather than throwing.
     */
    public ChatMessage get(int index){
        return index < items.size() && index >= 0 ? items.get(index) : null;
    }
   public  void add(ChatMessage datas){

    	items.add(datas);
    }
    public int size(){
        return items.size();
    }
    /**
     * Same bounds rule as get: returns the removed item, or null with the list unchanged.
     */
    public ChatMessage removeAt(int index){
        return index < items.size() && index >= 0 ? items.remove(index) : null;
    }

    public void clear() {
    	items.clear();
		
	}
}
