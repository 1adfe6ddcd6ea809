import javax.microedition.lcdui.Graphics;

/**
 * Subclasses supply the metrics. measureSpan is built only on measure.
 */
public abstract class TextLayout
{
  public abstract int getHeight();

  public abstract int measure(String text);

  // Measures the part of the text starting at offset with the given length.
  public int measureSpan(String text, int offset, int length)
  {
    return measure(text.substring(offset, offset + length));
  }

  public abstract void drawText(Graphics graphics, String text, int x, int y, int anchor);
}
