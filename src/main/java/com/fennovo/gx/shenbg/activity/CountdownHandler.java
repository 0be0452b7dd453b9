/*
 * Advances the pay-screen countdown by one second for each arg1 1 message from CountdownRunnable.
 * It writes minutes:seconds into timeView with two-digit padding and stops the ticker at 00:00.
 */
package com.fennovo.gx.shenbg.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler
{

	final OrderPayActivity activity;

	CountdownHandler(OrderPayActivity orderpayactivity)
	{
		super();
		activity = orderpayactivity;
	}

	@SuppressLint("HandlerLeak")
	public void handleMessage(Message message)
	{
		switch (message.arg1)
		{
		case 1:
			activity.seconds = activity.seconds - 1;
			// Example: minutes 2, seconds 1 becomes seconds 0, which shows 02:00. Then minutes
			// becomes 1 and seconds 60, so the next tick shows 01:59.
			if (activity.seconds == 0 && activity.minutes != 0)
			{
				// Values below 10 get a leading "0"; values of 10 and up are appended as an
				// Integer.
				activity.timeBuilder = (new StringBuilder()).append(activity.minutes >= 10 ? Integer.valueOf(activity.minutes) : (new StringBuilder()).append("0").append(activity.minutes).toString()).append(":").append(activity.seconds >= 10 ? Integer.valueOf(activity.seconds) : (new StringBuilder()).append("0").append(activity.seconds).toString());
				activity.timeView.setText(activity.timeBuilder);
				activity.minutes = activity.minutes - 1;
				activity.seconds = 60; // the next tick shows :59

			} else if (activity.seconds == 0 && activity.minutes == 0)
			{
				activity.timeView.setText("time is over");
				// Clearing countingDown ends CountdownRunnable's loop, so no further ticks arrive.
				activity.countingDown = false;

			} else
			{
				activity.timeBuilder = (new StringBuilder()).append(activity.minutes >= 10 ? Integer.valueOf(activity.minutes) : (new StringBuilder()).append("0").append(activity.minutes).toString()).append(":").append(activity.seconds >= 10 ? Integer.valueOf(activity.seconds) : (new StringBuilder()).append("0").append(activity.seconds).toString());
				activity.timeView.setText(activity.timeBuilder);
			}
			break;
		}

	}
}
