/*
 * Loads the city list for the city picker on a background thread. It fetches JSON from url, parses
 * it into cityGroups, appends each group's substation list to cityChildren in the same order, and
 * then posts arg1 0 to cityHandler.
 */
package com.fennovo.gx.shenbg.activity;

import android.os.Message;

import com.fennovo.gx.shenbg.entity.SubstationGroup;
import com.fennovo.gx.shenbg.parser.ResponseParser;

import java.util.List;

class SubstationListLoadThread extends Thread{
	
	String url = "";

	final SelectCityActivity activity;

	public SubstationListLoadThread(SelectCityActivity selectcityactivity, String url)
	{
		super();
		activity = selectcityactivity;
		this.url = url;
	}

	public void run()
	{
		String json = activity.fetcher.get(url);
		ResponseParser responseparser = new ResponseParser(json);
		activity.cityGroups = responseparser.parseSubstations();
		int i = 0;
		do
		{
			if (i >= activity.cityGroups.size())
			{
				Message message = new Message();
				message.arg1 = 0;
				activity.cityHandler.sendMessage(message);
				return;
			}
			SubstationGroup substationgroup = (SubstationGroup)activity.cityGroups.get(i);
			List list = substationgroup.getSubstations();
			// cityChildren is appended to, not replaced. Its entries line up with cityGroups by
			// index only if it starts empty.
			activity.cityChildren.add(list);
			i++;
		}
		while (true);
	}
}
