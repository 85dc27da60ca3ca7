/*
 * Reads layout_views.txt, inflates each named layout, resolves each listed path to a view, and
 * records an entry in faults when the view is missing or is not of the listed class. After
 * checking that the file names exactly the layouts in R.layout, it reports all faults in one
 * assertion. find turns a path into a view, and viewClass turns a short class name into a class.
 */
package com.evnomex_8849.hszg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every layout and looks up in it each view that the code finds there, as the code does,
 * checking the class the code casts it to. layout_views.txt holds one line per layout:
 * "layout Class:id,id ...", where "id/0" is the first child of id, "id/other" the child other of id,
 * and "." the layout's root.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutViewsTest {

	@Test
	public void everyLayoutHoldsTheViewsItsClassesLookUp() throws Exception {
		// Wrapping the application in GameTheme lets the layouts resolve attributes taken from
		// that theme.
		Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.GameTheme);
		LayoutInflater inflater = LayoutInflater.from(context);
		List<String> faults = new ArrayList<String>();
		Set<String> checked = new TreeSet<String>();
		BufferedReader in = new BufferedReader(new InputStreamReader(
				getClass().getResourceAsStream("/layout_views.txt"), StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (line.startsWith("#")) {
				continue;
			}
			// Any line that does not start with # must begin with a layout name. getField throws
			// for a name that R.layout lacks, including an empty one, and that fails the test.
			String[] parts = line.split(" ");
			View root = inflater.inflate(R.layout.class.getField(parts[0]).getInt(null), null);
			checked.add(parts[0]);
			for (int p = 1; p < parts.length; p++) {
				int colon = parts[p].indexOf(':');
				// In an entry such as "TextView:title,list/0", the text before the colon is the
				// class and the comma-separated paths after it are looked up.
				Class<?> type = viewClass(parts[p].substring(0, colon));
				for (String path : parts[p].substring(colon + 1).split(",")) {
					View v = find(root, path);
					// isInstance is false for null, so a missing view is reported as well.
					if (!type.isInstance(v)) {
						faults.add(parts[0] + ": " + path + " is "
								+ (v == null ? "missing" : v.getClass().getName()) + ", not " + type.getName());
					}
				}
			}
		}
		in.close();
		Set<String> all = new TreeSet<String>();
		for (Field f : R.layout.class.getFields()) {
			all.add(f.getName());
		}
		// Every layout must be listed at least once; a layout listed twice is checked twice but
		// counted once.
		assertEquals(all, checked);
		assertTrue(String.join("\n", faults), faults.isEmpty());
	}

	private static View find(View root, String path) throws Exception {
		if (path.equals(".")) {
			return root;
		}
		String[] p = path.split("/");
		// The first part is searched anywhere under root, but the second part only among that
		// view's direct children. Any parts after the second are ignored.
		View v = root.findViewById(R.id.class.getField(p[0]).getInt(null));
		if (p.length == 1) {
			return v;
		}
		if (!(v instanceof ViewGroup)) {
			return null;
		}
		ViewGroup group = (ViewGroup) v;
		if (Character.isDigit(p[1].charAt(0))) {
			return group.getChildAt(Integer.parseInt(p[1]));
		}
		int id = R.id.class.getField(p[1]).getInt(null);
		for (int i = 0; i < group.getChildCount(); i++) {
			if (group.getChildAt(i).getId() == id) {
				return group.getChildAt(i);
			}
		}
		return null;
	}

	private static Class<?> viewClass(String name) throws ClassNotFoundException {
		if (name.contains(".")) {
			return Class.forName(name);
		}
		// Short names are tried in these packages in order, and the first one that loads wins.
		for (String pkg : new String[] { "android.widget.", "android.view.", "android.webkit." }) {
			try {
				return Class.forName(pkg + name);
			} catch (ClassNotFoundException e) {
				// next package
			}
		}
		throw new ClassNotFoundException(name);
	}
}
