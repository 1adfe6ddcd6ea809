import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

// input read with support for Cyrillic characters represented by bytes 0x80-0xFF
public class CyrillicReader extends InputStreamReader {

	public CyrillicReader(InputStream in) {
		super(in);
	}

	/**
	 * Returns -1 unchanged at end of stream, since decodeChar only remaps 168, 184 and 192..255.
	 */
	public int read() throws IOException {
		return decodeChar(super.read());
	}

	public int read(char[] cbuf, int off, int len) throws IOException {
		int r = super.read(cbuf, off, len);
		for (int i = off; i < off + r; i++) {
			cbuf[i] = (char)decodeChar(cbuf[i]);
		}
		return r;
	}

	/**
	 * Moves single-byte codes into the Unicode Cyrillic block. For example, 192 becomes 1040, and
	 * 255 becomes 1103. Codes 168 and 184 are mapped first because they fall outside that run.
	 */
	private int decodeChar(int c) {
		if (c == 184) {
			c = 1105;
		} else if (c == 168) {
			c = 1025;
		} else if (c >= 192 && c <= 255) {
		    c = c - 192 + 1040;
		}
		return c;
	}
}
