/*
 * Draws one frame of a horizontal strip. The constructor divides the image width by the frame
 * count and stores the chosen frame's x offset. draw clips to a frame-sized rectangle and shifts
 * the whole image left so only that frame falls inside the clip. Example: a 120-wide image with 4
 * frames and frame 2 gives a width of 30 and an offset of 60. The caller's clip is restored in
 * finally.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SpriteSheet implements Drawable {

	///////////////////////////////////////////////////////////////////////////
	// implementation
	///////////////////////////////////////////////////////////////////////////

	private Image image = null;
	private int frameOffset;
	private int offsetY;
	private int frameWidth;
    private int frameHeight;

    ///////////////////////////////////////////////////////////////////////////
    // interface
    ///////////////////////////////////////////////////////////////////////////

	public SpriteSheet(Image image, int frame, int frames) {
		this.image = image;
		this.frameHeight = image.getHeight();
		// Integer division drops any remainder: 100 pixels over 3 frames gives 33.
		this.frameWidth = image.getWidth()/frames;
		this.frameOffset = frameWidth*frame;
		this.offsetY = 0;
	}

	public void draw(Graphics canvas, int x, int y, int alignment) {
		int clipX = canvas.getClipX();
		int clipY = canvas.getClipY();
		int clipW = canvas.getClipWidth();
		int clipH = canvas.getClipHeight();
        try {
            int offsetX = 0;
            int offsetY = 0;
            // The anchor is applied by hand because the image is drawn TOP|LEFT; BOTTOM overrides
            // VCENTER and RIGHT overrides HCENTER, since those are checked later.
            if ((alignment & Graphics.HCENTER)!=0) offsetX = -frameWidth/2;
            if ((alignment & Graphics.VCENTER)!=0) offsetY = -frameHeight/2;
            if ((alignment & Graphics.BOTTOM)!=0) offsetY = -frameHeight;
            if ((alignment & Graphics.RIGHT)!=0) offsetX = -frameWidth;
            // clipRect intersects with the caller's clip, so the frame never draws outside it.
            canvas.clipRect(x+offsetX, y+offsetY, frameWidth, frameHeight);
            canvas.drawImage(image, x-frameOffset+offsetX, y-this.offsetY+offsetY, Graphics.TOP|Graphics.LEFT);
        }
        finally {
            canvas.setClip(clipX, clipY, clipW, clipH);
        }
	}

	public int getWidth() {
		return frameWidth;
	}

	public int getHeight() {
		return frameHeight;
	}

}
