/*
 * Provides an abstract screen base with empty enter and leave hooks, a separate GameScreen parent
 * link, and required key, pointer and paint handlers.
 */
import javax.microedition.lcdui.Graphics;

public abstract class GameScreen extends Screen {
	 /** Index (0..3) of the map being played. */
	 public static int stage = 0;
	 private GameScreen parent;

	 public GameScreen(Screen parent) {
		  super(parent);
	 }

	 public void onEnter() {
	 }

	 public void onLeave() {
	 }

	 /**
	  * This is kept apart from the parent given to Screen, and getParent2 returns only this one.
	  */
	 public void setParent(GameScreen parent) {
		  this.parent = parent;
	 }

	 public GameScreen getParent2() {
		  return parent;
	 }

	 public abstract void handleKey(int id, int keyCode);

	 public abstract void onPointerPressed(int x, int y);

	 public abstract void paint(Graphics graphics);
}
