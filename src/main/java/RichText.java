/*
 * Parses a string with <name> markers into alternating segments: even indexes are text drawn with
 * the font, and odd indexes are sprite names looked up in the registry. The constructor sums text
 * and icon widths into width and keeps the tallest of the font and icon heights. draw walks the
 * same segments left to right, advancing x by the same measures. A sprite the registry does not
 * return adds no width and draws nothing.
 */
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class RichText implements Drawable {

    ///////////////////////////////////////////////////////////////////////////
    // implementation
    ///////////////////////////////////////////////////////////////////////////

	public AssetRegistry library;
	public TextLayout font;
	public String[] segments;
	public int width, height;

    ///////////////////////////////////////////////////////////////////////////
    // interface
    ///////////////////////////////////////////////////////////////////////////

	public RichText(String source, AssetRegistry library, TextLayout font) {
	    this.library = library;
	    this.font = font;

	    Vector pieces = new Vector();
	    StringBuffer piece = new StringBuffer();
	    // True at the start and right after a '>', meaning no text has been collected since the
	    // last marker.
	    boolean open = true;
	    for (int i=0; i < source.length(); i++) {
	        if (source.charAt(i)=='<') {
	            // Keeps markers on odd indexes: "<a>x" parses to "", "a", "x", and "<a><b>" to "",
	            // "a", "", "b".
	            if (open) pieces.addElement(new String(""));
	            // Flushes text gathered before the marker; for "hi <a>", this pushes "hi ", and
	            // the marker name follows as "a".
	            if (piece.length()!=0) pieces.addElement(piece.toString());
	            piece = new StringBuffer();
	        }
	        else if (source.charAt(i)=='>') {
	            open = true;
	            // Pushes the marker name even when it is empty, so the even/odd pattern holds.
	            pieces.addElement(piece.toString());
	            piece = new StringBuffer();
	        }
	        else {
	            open = false;
	            piece.append(source.charAt(i));
	        }
	    }
	    if (piece.length()!=0) pieces.addElement(piece.toString());
	        
		segments = new String[pieces.size()];
		pieces.copyInto(segments);
		
		// Height starts at the font height and only grows when an icon is taller.
		height = font.getHeight();
	    for (int i=0; i < segments.length; i++) {
	        if (i%2==0) {
				width += font.measure(segments[i]);
	        }
	        else {
	            Drawable icon = library.getSprite(segments[i]);
	            if (icon!=null) {
	                width += icon.getWidth();
	                height = Math.max(height, icon.getHeight());
	            }
	        }
	    }
	}

	public void draw(Graphics canvas, int x, int y, int position) {
	    for (int i=0; i < segments.length; i++) {
	        if (i%2==0) {
				// Text and icons share the caller's anchor; x moves right by each piece's width.
				font.drawText(canvas, segments[i], x, y, position);
				x += font.measure(segments[i]);
	        }
	        else {
	            Drawable icon = library.getSprite(segments[i]);
	            if (icon!=null) {
	                icon.draw(canvas, x, y, position);
	    	        x += icon.getWidth();
	            }
	        }
	    }
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

}
