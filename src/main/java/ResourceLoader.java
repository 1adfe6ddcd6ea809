/*
 * Base for resource sources: subclasses open a named stream and release it. loadText reads the
 * whole stream as text through CyrillicReader, dropping carriage returns, tabs, form feeds and
 * backspaces.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class ResourceLoader
{
	public abstract InputStream openStream(String category);

	public abstract void release();

	public String loadText(String category) throws IOException
	{
		InputStream stream = null;

		// release runs on both paths. A missing stream raises IOException, but a read failure
		// inside readStream returns null instead.
		if ((stream = openStream(category)) != null)
		{
			String text = readStream(stream);

			release();

			return text;
		}

		release();

		// Такого файла нет
		throw new IOException();
	}

	public static String readStream(InputStream input)
	{
		try
		{
			InputStreamReader in;

			in = new CyrillicReader(input);

			StringBuffer sb = new StringBuffer();
			int c;

			while ((c = in.read()) != -1)
			{
				if ((c != '\r') && (c != '\t') && (c != '\f') && (c != '\b')) 
				{
					sb.append((char)c);
				}
			}

			in.close();

			// Успешно завершаем выполнение
			return sb.toString();
		}
		catch (IOException e)
		{
		}

		return null;
	}

}
