import java.util.Vector;

public class TextWrapper
{

	public AssetRegistry lookup;
	public TextLayout measurer;
	public int maxWidth;

	public TextWrapper(AssetRegistry lookup, TextLayout measurer, int maxWidth)
	{
		this.lookup = lookup;
		this.measurer = measurer;
		this.maxWidth = maxWidth;
	}

	/**
	 * Splits text into lines no wider than maxWidth. A break falls after the last space where
	 * possible, and otherwise at the character that overflows. It returns null if the text, the
	 * measurer or the lookup is missing.
	 */
	public Drawable[] wrap(String richText)
	{
		if (richText == null)
			return null;
		if (this.measurer == null)
			return null;
		if (this.lookup == null)
			return null;
		Vector lines = new Vector();
		int lineStart = 0;
		int x = 0;
		int wordEnd = -1;
		int skipTo = 0;
		int nameWidth = 0;
		int w;
		for (int i = 0; i < richText.length(); ++i)
		{
			w = 0;
			int unitStart = i;
			int unitEnd = i;
			if (richText.charAt(i) == '<')
			{
				// an inline image tag <name> is measured by its sprite and skipped as a whole
				unitEnd = Math.max(unitEnd, richText.indexOf('>', i + 1));
				// A '<' with no matching '>' is measured as a plain character.
				if (unitEnd > i)
				{
					// A break is allowed just before an image tag.
					wordEnd = i - 1;
					Drawable image = this.lookup.getSprite(richText.substring(i + 1, unitEnd));
					if (image != null)
						w = image.getWidth();
				} else
				{
					w = this.measurer.measureSpan(richText, i, 1);
				}
			} else if (richText.charAt(i) == '\n')
			{
				lines.addElement(new RichText(richText.substring(lineStart, unitEnd), this.lookup, this.measurer));
				lineStart = unitEnd + 1;
				x = 0;
				wordEnd = -1;
				continue;
			} else
			{
				w = this.measurer.measureSpan(richText, i, 1);
				if (richText.charAt(i) == ' ')
				{
					wordEnd = i;
				}
			}
			// If the glyph or image fits, or starts the line, the index jumps past the whole tag. A
			// single unit wider than maxWidth then stands on a line by itself.
			if (x + w <= this.maxWidth || i == lineStart)
			{
				x += w;
				i = unitEnd;
				continue;
			}
			// With no break point inside the line, the overflowing character starts the next line.
			if (wordEnd < lineStart)
			{
				lines.addElement(new RichText(richText.substring(lineStart, unitStart), this.lookup, this.measurer));
				lineStart = unitStart;
				i = unitStart - 1;
				x = 0;
				wordEnd = -1;
				continue;
			}
			// The space is kept at the end of the broken line, and the scan resumes after it.
			lines.addElement(new RichText(richText.substring(lineStart, wordEnd + 1), this.lookup, this.measurer));
			lineStart = wordEnd + 1;
			i = wordEnd;
			x = 0;
			wordEnd = -1;
		}
		lines.addElement(new RichText(richText.substring(lineStart), this.lookup, this.measurer));

		Drawable[] result = new Drawable[lines.size()];
		lines.copyInto(result);
		return result;
	}
}
