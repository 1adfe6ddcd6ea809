/*
 * Draws a button of fixed 15 px height with a centered RichText label, optional side arrows, and
 * grey or blue fills for the disabled and highlighted states. Callers toggle those states through
 * the setters and position the button with an MIDP-style anchor passed to draw.
 */
import javax.microedition.lcdui.Graphics;

public class Button implements Drawable {
	 private RichText label;
	 private int width;
	 private int height;
	 public boolean enabled = true;
	 public boolean showArrows = false;
	 private boolean highlighted = false;

	 /**
	  * The label reads SeaBounty.assets for sprites and font, so the assets must exist before any
	  * Button is built.
	  */
	 public Button(String text, int width, boolean showArrows) {
		  this.width = width;
		  this.label = new RichText(text, SeaBounty.assets.boatSprites, SeaBounty.assets.font);
		  this.height = 15;
		  this.showArrows = showArrows;
	 }

	 public void draw(Graphics g, int x, int y, int anchor) {
		  // Anchor bits move the top-left corner, and BASELINE is handled like BOTTOM. Example:
		  // width 60 drawn with HCENTER|VCENTER at (88,100) gets its corner at (58,93), since 15/2
		  // is 7.
		  if ((anchor & Graphics.BASELINE) == Graphics.BASELINE) {
				y -= height;
		  }
		  if ((anchor & Graphics.BOTTOM) == Graphics.BOTTOM) {
				y -= height;
		  }
		  if ((anchor & Graphics.RIGHT) == Graphics.RIGHT) {
				x -= width;
		  }
		  if ((anchor & Graphics.VCENTER) == Graphics.VCENTER) {
				y -= height / 2;
		  }
		  if ((anchor & Graphics.HCENTER) == Graphics.HCENTER) {
				x -= width / 2;
		  }

		  g.setColor(0x64, 0x64, 0x64);
		  g.drawRect(x, y, width, height);

		  g.setColor(0x00, 0x00, 0x00);
		  // The fill is inset by one pixel so it sits inside the outline, which drawRect paints
		  // over width+1 by height+1 pixels.
		  g.fillRect(x + 1, y + 1, width - 1, height - 1);

		  if (!enabled) {
				g.setColor(85, 110, 115);
				g.fillRect(x + 1, y + 1, width - 1, height - 1);
		  }

		  // The highlight is painted after the disabled fill, so it covers that fill when both
		  // states are set.
		  if (highlighted) {
				g.setColor(100, 100, 250);
				g.fillRect(x + 1, y + 1, width - 1, height - 1);
		  }

		  if (enabled) {
				g.setColor(0xc8, 0x00, 0x00);
		  }
		  else {
				g.setColor(100, 30, 30);
		  }
		  // The y offset centers the font height inside the 15-px box.
		  this.label.draw(g, x + width / 2, y + (height - SeaBounty.assets.font.getHeight()) / 2,
							   Graphics.HCENTER | Graphics.TOP);

		  if (showArrows) {
				// The arrows sit just outside the frame, 2 px to the left and 1 px to the right,
				// and are centered on its middle row.
				g.drawImage(SeaBounty.assets.arrowLeft, x - 2, y + height / 2, Graphics.VCENTER | Graphics.RIGHT);
				g.drawImage(SeaBounty.assets.arrowRight, x + width + 1, y + height / 2,
								Graphics.VCENTER | Graphics.LEFT);
		  }
	 }

	 public int getWidth() {
		  return this.width;
	 }

	 public int getHeight() {
		  return this.height;
	 }

	 public void highlight() {
		  this.highlighted = true;

	 }

	 public void unhighlight() {
		  this.highlighted = false;
	 }

	 public void setEnabled(boolean enabled) {
		  this.enabled = enabled;
	 }

	 public void setLabel(String text) {
		  this.label = new RichText(text, SeaBounty.assets.boatSprites, SeaBounty.assets.font);
	 }
}
