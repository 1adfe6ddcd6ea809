/*
 * Supplies MIDP's small, bold system-face font for text rendering.
 */
import javax.microedition.lcdui.Font;

public class FontHolder {
	 public static Font getFont() {
       return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	 }
}
