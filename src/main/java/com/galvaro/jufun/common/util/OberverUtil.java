package com.galvaro.jufun.common.util;

import java.util.Observable;

/**
 * Tells the observing page (MainActivity) to open another page after login; the action is
 * passed as the first item of a String array, e.g. "goPointStore".
 */
public class OberverUtil extends Observable {

	public void doActionBystr(String action) {
		setChanged();
		notifyObservers(new String[] { action });
	}
}
