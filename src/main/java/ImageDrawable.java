/*
 * Adapts an LCDUI Image to Drawable: the image is loaded from a resource path or passed in
 * ready-made, drawn at the caller's anchor, and reported with the image's own width and height.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageDrawable implements Drawable{

    ///////////////////////////////////////////////////////////////////////////
    // implementation
    ///////////////////////////////////////////////////////////////////////////

	public Image image = null;

    ///////////////////////////////////////////////////////////////////////////
    // interface
    ///////////////////////////////////////////////////////////////////////////

    public ImageDrawable(String path) {
        try {
            // If createImage throws IOException, the trace is printed and image stays null.
            image = Image.createImage(path);
        } 
        catch (IOException e) {
            e.printStackTrace();
        }

	}

	public ImageDrawable(Image nativeImage) {
		image = nativeImage;
	}

	public void draw(Graphics canvas, int x, int y, int alignment) {
		canvas.drawImage(image, x, y, alignment);
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

}
