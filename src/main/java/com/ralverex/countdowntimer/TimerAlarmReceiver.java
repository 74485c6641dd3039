/*
 * Receives the timer alarm broadcast and opens MainActivity, telling it through the CALL_PAUSE
 * extra whether the screen was on (YES) or off (NO).
 */
package com.ralverex.countdowntimer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.ralverex.countdowntimer.utils.IConstants;

public class TimerAlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		Intent i=new Intent(context, MainActivity.class);		
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);	
		if(pm.isScreenOn()){
			i.putExtra(IConstants.CALL_PAUSE, IConstants.YES);
		}else{
			i.putExtra(IConstants.CALL_PAUSE, IConstants.NO);
		}
		// NEW_TASK is needed to start an activity from a receiver's context, and NO_HISTORY keeps
		// this launch off the back stack.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
		context.startActivity(i);

	}
}
