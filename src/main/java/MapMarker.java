/*
 * A board token with a pixel position that moves by fixed amounts on each step call. Its type
 * picks an image from fishImages and, for types 0 to 3, a two-language name. GameMap calls moveTo
 * to aim the token at a plot, and step is then called repeatedly to slide it there.
 */
import javax.microedition.lcdui.Graphics;

public class MapMarker {
	 private int x;
	 private int y;
	 public int index = 0;
	 public int dx;
	 public int dy;
	 public int type;
	 public LocalizedText name;

	 public MapMarker(int x, int y, int type) {
		  this.x = x;
		  this.y = y;
		  this.type = type;
		  // Types outside 0 to 3 leave name null.
		  switch (type) {
				case 0:
					 this.name = new LocalizedText("name", new String[] {"ru\u0427\u0415\u0420\u0415\u041f", "enSKULL"});
					 break;
				case 1:
					 this.name = new LocalizedText("name", new String[] {"ru\u0421\u0423\u041d\u0414\u0423\u041a", "enCHEST"});
					 break;
				case 2:
					 this.name = new LocalizedText("name", new String[] {"ru\u041a\u041e\u0421\u0422\u0418", "enBONES"});
					 break;
				case 3:
					 this.name = new LocalizedText("name", new String[] {"ru\u0417\u0412\u0415\u0417\u0414\u0410", "enSTAR"});
					 break;
				default:
					 break;
		  }
	 }

	 public void draw(Graphics g) {
		  g.drawImage(SeaBounty.assets.fishImages[this.type], this.x, this.y, Graphics.VCENTER | Graphics.HCENTER);
	 }

	 public void drawAt(Graphics g, int x, int y, int anchor) {
		  g.drawImage(SeaBounty.assets.fishImages[this.type], x, y, anchor);
	 }

	 public void moveTo(int x, int y, int progress, boolean forward) {
		  if (forward) {
				// The index moves by one in either direction. GameMap corrects it when it runs
				// past either end of the ring.
				this.index++;
		  }
		  else {
				this.index--;
		  }

		  // Integer division truncates, and progress must be non-zero. Example: moving from x 40
		  // to 100 with progress 8 gives dx 7, so 8 steps reach 96.
		  this.dx = (x - this.x) / progress;
		  this.dy = (y - this.y) / progress;
	 }

	 public void step() {
		  this.x += this.dx;
		  this.y += this.dy;
	 }
}
