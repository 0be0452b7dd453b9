/*
 * Background ticker for the pay countdown. While the activity's countingDown flag stays true, it
 * sleeps one second and posts an arg1 1 message to timerHandler.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

class CountdownRunnable
	implements Runnable
{

	final OrderPayActivity activity;

	CountdownRunnable(OrderPayActivity orderpayactivity)
	{
		super();
		activity = orderpayactivity;
	}

	public void run()
	{
		while (activity.countingDown)
			try
			{
				Thread.sleep(1000L);
				Message message = new Message();
				message.arg1 = 1;
				activity.timerHandler.sendMessage(message);
			}
			catch (Exception exception)
			{
				// An interrupted sleep is only logged; the loop continues while countingDown is
				// still true.
				exception.printStackTrace();
			}
	}
}
