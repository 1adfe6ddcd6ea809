package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * Stand-in for Nokia's FullCanvas, which no registry serves: a Canvas that takes the whole
 * screen through MIDP 2.0 full-screen mode, so the game runs on any MIDP 2.0 phone or emulator.
 */
public abstract class FullCanvas extends Canvas {

	/**
	 * Commands can still be added here, unlike Nokia's FullCanvas, which throws.
	 */
	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
