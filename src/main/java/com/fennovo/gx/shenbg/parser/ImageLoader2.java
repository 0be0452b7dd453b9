package com.fennovo.gx.shenbg.parser;

import android.content.Context;

/**
 * 与ImageLoader相同
 */
public class ImageLoader2 extends ImageLoader {
	public ImageLoader2(Context context) {
		super(context);
	}
}
