/*
 * Text layout backed by one device font and one colour. Height and measuring come from the font,
 * and each draw sets colour and font on the Graphics before drawing.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class FontRenderer extends TextLayout
{
	private Font font = Font.getDefaultFont();
	private int color = 0;

	public FontRenderer(Font font, int color)
	{
		this.font = font;
		this.color = color;
	}

	public int getHeight() { return this.font.getHeight(); }

	public int measure(String text) {
		return this.font.stringWidth(text); }

	public void drawText(Graphics g, String text, int x, int y, int anchor)
	{
		g.setColor(color);
		g.setFont(font);

		g.drawString(text, x, y, anchor);
	}

}
