package com.evnomex.game;

import com.evnomex.proto.ChatMessage;

import android.util.Base64;

import com.google.protobuf.InvalidProtocolBufferException;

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

    /**
     * Loads the messages from the player's local store text: one message a line, its bytes in
     * Base64. Lines that do not parse are skipped.
     */
    public void setValue(String text) {
        items.clear();
        if (text == null) {
            return;
        }
        for (String line : text.split("\n")) {
            if (line.length() == 0) {
                continue;
            }
            try {
                items.add(ChatMessage.parseFrom(Base64.decode(line, Base64.NO_WRAP)));
            } catch (IllegalArgumentException | InvalidProtocolBufferException e) {
                // a damaged line is dropped
            }
        }
    }

    /** Saves the messages in the player's local store under key. */
    public void save(String key) {
        StringBuilder text = new StringBuilder();
        for (ChatMessage message : items) {
            text.append(Base64.encodeToString(message.toByteArray(), Base64.NO_WRAP)).append('\n');
        }
        ChatStorage.write(key, text.toString());
    }
}
