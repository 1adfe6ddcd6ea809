/*
 * Loads bitmap font pages, each a row of glyphs side by side in one image strip, then measures and
 * draws text by clipping to one glyph cell at a time. The constructor reads each page resource
 * into four parallel per-page arrays and picks one fallback glyph. measure and drawText look up
 * every character with charIndex and pageOf, which scan pages in the same order and so always
 * agree on the page. drawText calls measure first so that it can apply horizontal anchors.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BitmapFont extends TextLayout {
    /**
     * Index i in these four arrays describes the page loaded from paths[i]; a missing or failed
     * page leaves entries null.
     */
    private Image[] glyphImages;
    private String[]	glyphChars;
    private byte[][]	glyphWidths;
    private short[][]	glyphOffsets;
    /**
     * Set by each page that loads, so the last one sets the single cell height used for every
     * page.
     */
    private int height;
    /**
     * Page and index of the glyph used for characters that no page contains.
     */
    private int fallbackPage = -1;
    private int fallbackIndex = -1;

    public BitmapFont(String[] paths) {
    	// With no paths every array stays null and the fallback page stays -1.
    	if (paths == null || paths.length == 0)
    		return;
    	
        int fontCount = paths.length;
        glyphImages = new Image[fontCount];
        glyphChars = new String[fontCount];
        glyphWidths = new byte[fontCount][];
        glyphOffsets = new short[fontCount][];

    	InputStream is = null;
    	for (int i = 0; i < fontCount; i++) {
    		try {
            	is = getClass().getResourceAsStream(paths[i]);
                // A missing resource skips this page; the finally block still runs and finds no
                // characters for it.
                if (is == null) {
                	continue;
                }
                
                DataInputStream dataIs = new DataInputStream(is);
                // Resource layout: a boolean that is read and discarded, a UTF string of the
                // page's characters, one width byte per character, then PNG bytes to the end of
                // the stream.
                dataIs.readBoolean(); 
                glyphChars[i] = dataIs.readUTF(); 
                int n = glyphChars[i].length();
                glyphWidths[i] = new byte[n];
                glyphOffsets[i] = new short[n];
                // Offsets are running sums of the widths and give each glyph's left edge in the
                // strip: widths 3, 5, 4 give offsets 0, 3, 8.
                short offset = 0;
                
                for (int j = 0; j < n; ++j) {
                	byte charWidth = dataIs.readByte();
                	glyphWidths[i][j] = charWidth;
                	glyphOffsets[i][j] = offset;
                	offset += charWidth;
                }
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                byte[] buffer = new byte[3072];
                int readCount;

                // DataInputStream reads straight from is, so this copies the image bytes that
                // follow the width table.
                while ((readCount = is.read(buffer, 0, buffer.length)) != -1) {
                    os.write(buffer, 0, readCount);
                }
                byte[] pngData = os.toByteArray();
            	os = null;
            	glyphImages[i] = Image.createImage(pngData, 0, pngData.length);
                height = glyphImages[i].getHeight();
            } catch (IOException e) {
            } finally {
                try {
                	if (is != null)
                		is.close();
                } catch (IOException e) {
                }
                
        		// The first page containing '?' supplies the fallback; pages after it are not
        		// checked once one is found.
        		if (fallbackPage == -1 && glyphChars[i] != null) {
        			fallbackIndex = glyphChars[i].indexOf('?');
        			if (fallbackIndex != -1) {
        				fallbackPage = i;
        			}
        		}
             }
    	}
    	
		// With no '?' anywhere and page 0 loaded, page 0's space is the fallback; if there is
		// still no index, index 0 is used.
		if (fallbackIndex == -1 && glyphChars[0] != null) {
			fallbackPage = 0;
			fallbackIndex = glyphChars[fallbackPage].indexOf(' ');
		}
		if (fallbackIndex == -1) {
			fallbackIndex = 0;
		}
    }
    
    public int getHeight() {
        return height;
    }
    
    /**
     * Unknown characters add the fallback width: with 'A' 6 px wide and '~' unknown beside a 4 px
     * fallback, "A~" measures 10. An empty string gives 0.
     */
    public int measure(String text) {
        int w = 0;
        int glyphIndex = -1;
        int k = 0;
        for (int i = 0; i < text.length(); i++) {
        	glyphIndex = charIndex(text.charAt(i));
        	k = pageOf(text.charAt(i));
        	if (glyphIndex != -1) {
	            w += glyphWidths[k][glyphIndex];
        	} else {
        		w += glyphWidths[fallbackPage][fallbackIndex];
        	}
        }
        return w;
    }
    
    public void drawText(Graphics g, String text, int x, int y, int anchor) {
        int i;
        int glyphIndex;
        
        int srcClipX = g.getClipX();
        int srcClipY = g.getClipY();
        int srcClipWidth = g.getClipWidth();
        int srcClipHeight = g.getClipHeight();
        
        int prevPage = -1;
        int prevIndex = -1;
        int k = 0;

        int textWidth = measure(text);
        
        // Move the origin according to the anchor
        if ((Graphics.BOTTOM & anchor) == Graphics.BOTTOM) {
            y -= this.height;
        }
        // BASELINE moves up a full height, the same as BOTTOM, because no separate baseline is
        // stored.
        if ((Graphics.BASELINE & anchor) == Graphics.BASELINE) {
            y -= this.height;
        }
        if ((Graphics.RIGHT & anchor) == Graphics.RIGHT) { 
            x -= textWidth;
        }
        // With a 10 px height and 40 px text, VCENTER | HCENTER moves the origin up 5 and left 20.
        if ((Graphics.VCENTER & anchor) == Graphics.VCENTER) {
            y -= this.height / 2;
        }
        if ((Graphics.HCENTER & anchor) == Graphics.HCENTER) { 
            x -= textWidth / 2;
        }
        
        // Draw characters in a string
        for (i = 0; i < text.length(); i++) {
            glyphIndex = charIndex(text.charAt(i));
            k = pageOf(text.charAt(i));
            if (glyphIndex == -1) {
            	glyphIndex = fallbackIndex;
            	k = fallbackPage;
            }
            // Clipping to the cell and drawing the whole strip shifted left by the offset shows
            // one glyph: a 4 px glyph at offset 8 drawn at x = 20 puts the strip at x = 12 and
            // shows its columns 8 to 11.
            g.setClip(x, y, glyphWidths[k][glyphIndex], this.height);
            g.drawImage(glyphImages[k], x - glyphOffsets[k][glyphIndex], y, Graphics.TOP | Graphics.LEFT);
            x += glyphWidths[k][glyphIndex];
        }
        
        // setClip replaces the clip for each glyph, so the caller's clip saved on entry is
        // restored here.
        g.setClip(srcClipX, srcClipY, srcClipWidth, srcClipHeight);
    }
    
    // given a code point, return corresponding 
    // index in this font, or -1 if not found.
    private int charIndex(char c) {
        int found, i;
        
        found = -1;
        if (glyphChars == null) {
            return -1;
        }
        // The first page containing c wins, so a character present on two pages uses the earlier
        // one.
        for (i = 0; i < glyphChars.length; i++) {
            found = glyphChars[i] == null ? -1 : glyphChars[i].indexOf(c);
            if (found != -1) {
                return found;
            }
        }
        return -1;
    }
    
    /**
     * Returns the page that charIndex took its index from, or -1, using the same scan.
     */
    private int pageOf(char c) {
        int found, i;
        
        found = -1;
        if (glyphChars == null) {
            return -1;
        }
        for (i = 0; i < glyphChars.length; i++) {
            found = glyphChars[i] == null ? -1 : glyphChars[i].indexOf(c);
            if (found != -1) {
                return i;
            }
        }
        return -1;
    }
}
