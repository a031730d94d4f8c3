/*
 * Global-layout listener bound to a FullScreenWindowManager; its onGlobalLayout override does no
 * work.
 */
package com.elvodex;

public class SwipeLayoutListener extends FullScreenLayoutListener
{

	SwipeLayoutListener(FullScreenWindowManager swipeController) {
		super(swipeController);
	}

	@Override
	public void onGlobalLayout() {
	}

}
