/*
 * Keeps one process-wide registry of StopwatchAction objects keyed by timer id, so any screen can
 * find the action for a timer.
 */
package com.ralverex.countdowntimer;

import java.util.Collection;
import java.util.Hashtable;

public class StopwatchManager {

	/**
	 * Hashtable synchronizes each call and throws NullPointerException on a null key or value;
	 * adding an existing id replaces the old action.
	 */
	Hashtable<Integer, StopwatchAction> stopwatchList;

	private static final StopwatchManager INSTANCE = new StopwatchManager();

	private StopwatchManager() {
		stopwatchList = new Hashtable<Integer, StopwatchAction>();
	}

	public static final StopwatchManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Returns the table's live view, so later adds and removes show through it.
	 */
	public Collection<StopwatchAction> getAll() {
		return stopwatchList.values();
	}

	public StopwatchAction get(Integer key) {
		return stopwatchList.get(key);
	}

	public void add(Integer key, StopwatchAction value) {
		stopwatchList.put(key, value);
	}

	public void remove(Integer key) {
		stopwatchList.remove(key);
	}
}
