package com.evnomex.platform;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Steps the social job tests share: a screen of the city menu opened by taps, the texts a view shows. */
final class SocialSteps {
	private SocialSteps() {
	}

	/** Taps the city menu's button of this name, opening the menu first when it is folded away. */
	static void openFromCity(LauncherDriver driver, String button) {
		if (driver.actorCentre(button) == null) {
			driver.tapActor("openclose");
		}
		driver.tapActor(button);
		driver.run(500);
	}

	/** The view and all views under it. */
	static List<View> views(View view) {
		List<View> views = new ArrayList<>();
		views.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				views.addAll(views(((ViewGroup) view).getChildAt(i)));
			}
		}
		return views;
	}

	static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}
