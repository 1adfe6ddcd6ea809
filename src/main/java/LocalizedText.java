/*
 * Holds one named text in several languages, one line per locale, each stored as a two-letter
 * locale code followed directly by the text. loadTexts reads one file per locale made of
 * name:value lines. It merges them so each name yields a single entry carrying every locale found.
 */
import java.util.Vector;

public class LocalizedText {
	 public Vector lines;
	 public String name;

	 /**
	  * A null name is rejected with IllegalArgumentException.
	  */
	 public LocalizedText(String name) throws IllegalArgumentException {
		  if (name != null) {
				this.name = name;
				this.lines = new Vector();
		  }
		  else {
				throw new IllegalArgumentException();
		  }
	 }

	 public LocalizedText(String name, String[] lines) throws IllegalArgumentException {
		  this(name);

		  if (lines != null) {
				for (int i = 0; i < lines.length; i++) {
					 addLine(lines[i]);
				}
		  }
	 }

	 // each line starts with a two-letter locale prefix; a line for an existing locale replaces it
	 public void addLine(String line) {
		  // Lines of two characters or fewer are ignored. The first two characters act as the key,
		  // so adding "enSTART" and then "enBEGIN" leaves only "enBEGIN".
		  if (line != null && line.length() > ("  ".length())) {
				String prefix = null;

				for (int i = 0; i < this.lines.size(); i++) {
					 if (((String)this.lines.elementAt(i)).substring((0),
																		  ("  ".length())).
						  compareTo(line.substring((0), ("  ".length()))) == 0) {
						  this.lines.setElementAt(line, i);
						  return;
					 }
				}

				this.lines.addElement(line);
		  }
	 }

	 public String getLine(String language) {
		  for (int i = 0; i < this.lines.size(); i++) {
				String currentLine = (String)this.lines.elementAt(i);
				// Only a two-character language can match. The result is the text after the code,
				// or null when no line has that code.
				if (currentLine.substring((0), ("  ".length())).compareTo(language) == 0) {
					 return currentLine.substring(("  ".length()));
				}
		  }
		  return null;
	 }

	 public String getName() {
		  return this.name;
	 }

	 public static LocalizedText[] loadTexts(ResourceLoader loader, String filename,
														  String[] locales) {
		  Vector temp = new Vector();

		  for (int i = 0; i < locales.length; i++) {
				try {
					 // Each locale reads the filename plus "." plus the locale. Any exception
					 // skips that locale silently and keeps what earlier locales gave.
					 String text = loader.loadText(filename + "." + locales[i]);
					 Vector lines = new Vector();
					 int lastPosition = 0;
					 int nextPosition = 0;

					 // This splits on '\n' only, so a '\r' before it stays in the line. Text after
					 // the last newline is kept as a final line.
					 while ((nextPosition = text.indexOf('\n', lastPosition)) !=
							  -1) {
						  lines.addElement(text.substring(lastPosition, nextPosition));
						  lastPosition = nextPosition + 1;
					 }

					 if (lastPosition < text.length()) {
						  lines.addElement(text.substring(lastPosition));
					 }
					 String[] textLines = new String[ (lines.size())];
					 lines.copyInto(textLines);
					 parseLines(temp, textLines, locales[i]);
				}
				catch (Exception ex) {
				}
		  }

		  LocalizedText[] result = new LocalizedText[ (temp.size())];
		  temp.copyInto(result);

		  return result;
	 }

	 private static void parseLines(Vector entries, String[] lines,
																   String locale) {
		  int separatorPosition = 0;
		  String line = null;
		  String name = null;
		  for (int i = 0; i < lines.length; i++) {
				// The line is split at the first ':', so the value keeps any later colons. Lines
				// without ':' are skipped.
				if ( (separatorPosition = lines[i].indexOf( (':'))) != -1) {
					 addEntry(entries, lines[i].substring((0), (separatorPosition)),
								 lines[i].substring( (separatorPosition + 1)), locale);

				}
		  }
	 }

	 private static void addEntry(Vector entries, String name, String value,
												String locale) {
		  LocalizedText entry = null;
		  for (int j = 0; j < entries.size(); j++) {
				entry = (LocalizedText)entries.elementAt(j);
				if (entry.getName().compareTo(name) == 0) {
					 // The locale is put in front as the key that addLine and getLine read, so it
					 // must be two characters long.
					 entry.addLine(locale + value);
					 return;
				}

		  }

		  entry = new LocalizedText(name);
		  entry.addLine(locale + value);
		  entries.addElement(entry);

	 }
}
