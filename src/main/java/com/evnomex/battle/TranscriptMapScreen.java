package com.evnomex.battle;

import android.os.Bundle;

import app.graphics.scene.ui.ClickListener;
import app.scene.Actor;

import com.evnomex.activity.MainActivity;
import com.evnomex.config.data.MapCell;
import com.evnomex.data.ConfigManager;
import com.evnomex.game.GameManager;
import com.evnomex.game.ResearchList;

import common.ActivityHolder;
import engine.math.Rectangle;

/**
 * The map of one transcript chapter ("curChapter" of the extras): a button per gate of the
 * chapter; a gate up to the player's progress opens the corps selection for it (screen 88 with "chapter" and
 * "section"), a later one its details (screen 89).
 */
public class TranscriptMapScreen extends StageScreen {
	private final int chapter;

	public TranscriptMapScreen(Bundle extras) {
		chapter = extras != null ? extras.getInt("curChapter", 1) : 1;
	}

	public void enter() {
		buildStage("transcriptmap", "transcript_map");
		ClickListener gateListener = new ClickListener() {
			@Override
			public void onClick(Actor actor) {
				Bundle data = new Bundle();
				data.putInt("chapter", chapter);
				int section = Integer.parseInt(actor.getName().substring(4));
				data.putInt("section", section);
				// a gate up to the player's progress is fought (corps selection, 88); a later one is only scouted (89)
				ResearchList progress = GameManager.getInstance().getResearchList();
				boolean open = chapter < progress.chapter || chapter == progress.chapter && section <= progress.section;
				((MainActivity) ActivityHolder.activity).postMessage(1, open ? 88 : 89, 0, null, data);
			}
		};
		float width = ActivityHolder.screen.getWidth();
		float height = ActivityHolder.screen.getHeight();
		float buttonWidth = width / 5;
		float buttonHeight = height / 8;
		int n = 0;
		for (MapCell gate : ConfigManager.getInstance().getTranscriptConfig(false).schemes) {
			if (gate.chapter != chapter) {
				continue;
			}
			float x = buttonWidth / 2 + (n % 4) * (buttonWidth + buttonWidth / 6);
			float y = height / 5 + (n / 4) * (buttonHeight * 2);
			addButton("gate" + gate.gate, gate.name, new Rectangle(x, y, buttonWidth, buttonHeight), gateListener);
			n++;
		}
	}

	@Override
	public void run() {
	}
}
