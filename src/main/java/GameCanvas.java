/*
 * Acts as the full-screen canvas that passes painting and key events to the current Screen, and
 * maps soft keys and number keys to game actions. setScreen calls onLeave on the old screen and
 * onEnter on the new one, then forces a repaint. Each number key is also appended to a six-digit
 * buffer, and when the buffer matches a fixed code, paint draws a small credit box over the
 * screen.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class GameCanvas extends FullCanvas {
	/**
	 * getInstance creates a canvas lazily, but the constructor also stores itself here, so the
	 * most recently built canvas is the one returned.
	 */
	public static GameCanvas instance = null;
	private Screen screen;
	/**
	 * Both sizes come from the fixed string in parseScreenSize, which is parsed once for each
	 * constant.
	 */
	public static final int WIDTH = parseScreenSize()[0];
	public static final int HEIGHT = parseScreenSize()[1];
	private static String keyBuffer = "";
	

	public static GameCanvas getInstance() {
		if (instance == null)
			instance = new GameCanvas();
		return instance;
	}

	private static int[] parseScreenSize() {
		int[] ret = new int[2];
		// Splitting at the 'x' turns "208x208" into a width of 208 and a height of 208.
		String screenSize = "208x208";
		int k = screenSize.indexOf('x');
		if (k != -1) {
			ret[0] = Integer.parseInt(screenSize.substring(0, k));
			ret[1] = Integer.parseInt(screenSize.substring(k + 1));
		} else {
			ret[0] = 0;
			ret[1] = 0;
		}
		return ret;
	}

	public GameCanvas() {
		instance = this;
	}

	public void setScreen(Screen screen) {
		if (this.screen != null)
			this.screen.onLeave();
		this.screen = screen;
		if (this.screen != null)
			this.screen.onEnter();
		
		repaint();
		// serviceRepaints waits for the queued paint to run, so the new screen is on display when
		// setScreen returns.
		serviceRepaints();
	}

	public void paint(Graphics g) {
		// Resets the clip to the whole screen so every frame starts from a full clip.
		g.setClip(0, 0, WIDTH, HEIGHT);
		if (screen != null)
			screen.paint(g);
		
		if (keyBuffer.compareTo("623329") == 0) {
			Font f = Font.getDefaultFont();
			int w = f.stringWidth("studio.example") + 4;
			int h = 6 + f.getHeight() * 2;
			g.setColor(255, 255, 255);
			g.fillRect((WIDTH - w) / 2, 0, w, h);
			g.setFont(f);
			g.setColor(0, 0, 0);
			g.drawString("Made by:", WIDTH / 2, 2, Graphics.TOP | Graphics.HCENTER);
			g.drawString("studio.example", WIDTH / 2, 4 + f.getHeight(), Graphics.TOP | Graphics.HCENTER);
		
		}
	}

	public void keyPressed(int keyCode) {
		if (screen != null)
			screen.handleKey(keyCode, getGameAction(keyCode));
		
		// Only number keys extend the buffer; any other key leaves it unchanged.
		if (keyCode == Canvas.KEY_NUM1) {
			keyBuffer += "1";
		} else if (keyCode == Canvas.KEY_NUM2) {
			keyBuffer += "2";
		} else if (keyCode == Canvas.KEY_NUM3) {
			keyBuffer += "3";
		} else if (keyCode == Canvas.KEY_NUM4) {
			keyBuffer += "4";
		} else if (keyCode == Canvas.KEY_NUM5) {
			keyBuffer += "5";
		} else if (keyCode == Canvas.KEY_NUM6) {
			keyBuffer += "6";
		} else if (keyCode == Canvas.KEY_NUM7) {
			keyBuffer += "7";
		} else if (keyCode == Canvas.KEY_NUM8) {
			keyBuffer += "8";
		} else if (keyCode == Canvas.KEY_NUM9) {
			keyBuffer += "9";
		} else if (keyCode == Canvas.KEY_NUM0) {
			keyBuffer += "0";
		}
		
		// Keeps only the last six digits: typing 1, 6, 2, 3, 3, 2, 9 leaves "623329".
		if (keyBuffer.length() > 6) {
			keyBuffer = keyBuffer.substring(keyBuffer.length() - 6);
		}
		
		if (keyBuffer.compareTo("623329") == 0) {
			repaint();
			serviceRepaints();
		}
	}

	public void keyReleased(int keyCode) {
		if (screen != null)
			screen.onPointerPressed(keyCode, getGameAction(keyCode));
	}
	
	public void keyRepeated(int keyCode) {
		if (screen != null)
			screen.onPointerReleased(keyCode, getGameAction(keyCode));
	}
	
	public int getGameAction(int keyCode)
	{
		boolean inGameSoft1 = false;
		boolean inGameSoft2 = false;
		
		if (keyCode == -6) {
			inGameSoft1 = true;
		} else if (keyCode == -7) {
			inGameSoft2 = true;
		}
		// soft keys are reported with custom action codes
		if (inGameSoft1)
			return -64;
		else if (inGameSoft2)
			return -81;
		// Number keys 2, 4, 5, 6 and 8 act as up, left, fire, right and down before the platform
		// mapping is consulted.
		if (keyCode == Canvas.KEY_NUM5)
			return Canvas.FIRE;
		if (keyCode == Canvas.KEY_NUM4)
			return Canvas.LEFT;
		if (keyCode == Canvas.KEY_NUM6)
			return Canvas.RIGHT;
		if (keyCode == Canvas.KEY_NUM2)
			return Canvas.UP;
		if (keyCode == Canvas.KEY_NUM8)
			return Canvas.DOWN;
		return super.getGameAction(keyCode);
	}
	
	public void showNotify() {
		if (screen != null)
			screen.onResume();
	}
	
	public void hideNotify() {
		if (screen != null)
			screen.onPause();
	}

}
