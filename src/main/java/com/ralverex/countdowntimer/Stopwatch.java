/*
 * Stores the target instant and an on/off flag that start and stop flip, with the flag false until
 * start is called. getRemainingTime recomputes the gap from System.currentTimeMillis on every
 * call: a target 5000 ms ahead reads 5000 now and -1000 six seconds later.
 */
package com.ralverex.countdowntimer;

/**
 * Counts down to one wall-clock instant (epoch milliseconds). The remaining time is measured to
 * that instant whether or not the stopwatch runs, and goes negative once the instant has passed.
 */
public class Stopwatch {
	private long timerTime;
	private boolean active;

	public Stopwatch(long timerTime) {
		this.timerTime = timerTime;
	}

	public long getTimerTime() {
		return timerTime;
	}

	public long getRemainingTime() {
		return timerTime - System.currentTimeMillis();
	}

	public void start() {
		active = true;
	}

	public void stop() {
		active = false;
	}

	public boolean isActive() {
		return active;
	}
}
