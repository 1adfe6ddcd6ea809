/*
 * High-score table of ten name and score pairs, kept in a record store with one record per rank:
 * records 1 to 10 hold ranks 1 to 10. Construction loads the table, seeding defaults when the
 * store is empty, and sizes a page from the screen and font heights. addScore inserts into the
 * descending list and rewrites all ten records. Keys page through the list, and paint draws the
 * current page, skipping zero scores.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;

public class ScoreScreen extends GameScreen
{
	/**
	 * Set on enter and cleared at the end of paint, so only the first paint after entering resets
	 * the clip to the full screen.
	 */
	public boolean clipping;

	public int scrollOffset = 0;
	public int rowsVisible;

	private String[] names = new String[10];
	private int[] scores = new int[10];

	private RecordStore store;

	public ScoreScreen(Screen parent)
	{
		super(parent);

		// Инициализируем таблицу рекордов
		loadScores();

		// Считаем количество записей исходя из размера экрана 
		rowsVisible = (GameCanvas.HEIGHT - 45) / (SeaBounty.assets.font.getHeight() + 2);
	}

	/**
	 * All ten slots are first set to a placeholder name with score 0, then the top seven get fixed
	 * entries before saving. create picks appending new records over overwriting existing ones.
	 */
	private void resetScores(boolean create)
	{
		for (int i = 0; i < 10; i++)
		{
			// Стираем данные
			names[i] = "---";
			scores[i] = 0;
		}

		// Заносим стартовые значения
		names[0] = "IVAN";
		scores[0] = 10000;
		names[1] = "MARIA";
		scores[1] = 9000;
		names[2] = "JON";
		scores[2] = 8000;
		names[3] = "NASTA";
		scores[3] = 7000;
		names[4] = "CRIS";
		scores[4] = 6000;
		names[5] = "KASSY";
		scores[5] = 5000;
		names[6] = "VICTOR";
		scores[6] = 4000;

		saveScores(create);
	}

	private void loadScores()
	{
		DataInputStream stream = null;
		int recordId = 0;

		try
		{
			store = RecordStore.openRecordStore("SCORESB", true);

			// An empty store means nothing has been saved yet. It is closed here, and resetScores
			// reopens it to add the ten records.
			if (store.getNumRecords() == 0)
			{
				// Закрываем хранилище
				store.closeRecordStore();

				// Сбрасываем настройки на начальные значения
				resetScores(true);

				return;
			}

			// Записи нумеруются с единицы
			for (int i = 1; i <= 10; i++)
			{
				stream = new DataInputStream(new ByteArrayInputStream(store.getRecord(i)));

				try
				{
					names[i - 1] = stream.readUTF();
					scores[i - 1] = stream.readInt();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}

			}

			// Завершаем работу
			store.closeRecordStore();

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Each rank is written as a UTF string followed by an int, the same order loadScores reads.
	 * With create the records are appended in rank order, so a fresh store numbers them 1 to 10;
	 * otherwise record i is overwritten in place.
	 */
	private void saveScores(boolean create)
	{
		try
		{
			store = RecordStore.openRecordStore("SCORESB", true);

			for (int i = 1; i <= 10; i++)
			{
				// Очищаем поток
				ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream();
				DataOutputStream dataStream = new DataOutputStream(outputBuffer);

				// Сохраняем данные
				dataStream.writeUTF(names[i - 1]);
				dataStream.writeInt(scores[i - 1]);

				// Завершаем потоки
				dataStream.close();

				// Если было указано создать запись
				if (create)
					store.addRecord(outputBuffer.toByteArray(), 0, outputBuffer.toByteArray().length);
				else
					store.setRecord(i, outputBuffer.toByteArray(), 0, outputBuffer.toByteArray().length);
			}

			store.closeRecordStore();
		}
		catch (Exception e)
		{	e.printStackTrace();
		}
	}

	/**
	 * scores is kept in descending order, so the last slot holds the lowest entry.
	 */
	public int lowestScore()
	{
		return scores[9];
	}

	/**
	 * One insertion-sort step: the new score replaces the last slot if it is higher, then swaps
	 * upward while it beats the entry above. Example: on the default table, 8500 replaces slot 9,
	 * rises past the zeros and 4000 to 8000, and stops below 9000 in slot 2. A score not above the
	 * lowest changes nothing, but the table is still saved.
	 */
	public void addScore(String username, int points)
	{
		if (points > scores[9])
		{
			scores[9] = points;
			names[9] = username;
		}

		// Поднимаем результат на свое место
		for (int i=8;i>=0;i--)
		{
			if (points > scores[i]) 
			{
				// Сдвигаем и переходим ниже
				scores[i+1] = scores[i];

				names[i+1] = names[i];

				scores[i] = points;

				names[i] = username;
			}
			else
			{
				// Значение не было изменено
				break;
			}
		}

		// Сохраняем
		saveScores(false);
	}

	public void handleKey(int hardKey, int key)
	{
		// Левая софт-клавиша
		if (key == -64)
			SeaBounty.canvas.setScreen(SeaBounty.mainMenu);

		switch (key)
		{
			case 1:
			case 5:

			// Keys 1 and 5 go back one page. The offset only ever moves in whole pages, so it
			// stays a multiple of rowsVisible and never drops below 0.
			if (scrollOffset > 0)
				scrollOffset -= rowsVisible;

			break;

			case 2:
			case 6:

			// Keys 2 and 6 go forward a page only when fewer than ten rows fit, the next page
			// starts inside the table, and its first score is nonzero. Example: with 4 rows the
			// offset goes 0, 4, 8 as long as slots 4 and 8 hold nonzero scores.
			if ((rowsVisible < 10) && 
				(scrollOffset + rowsVisible < names.length) &&
				(scores[scrollOffset + rowsVisible] > 0))
			{
				scrollOffset += rowsVisible;
			}

			break;
		}

		SeaBounty.canvas.repaint();
	}

	public void onPointerPressed(int x, int y)
	{
	}

	public void paint(Graphics graphics)
	{
		if (clipping)
			graphics.setClip(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT);

		graphics.setColor(0x1A, 0x50, 0x1F);
		graphics.fillRect(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT);

		// Рисуем фон
		graphics.drawImage(SeaBounty.assets.helpImage, GameCanvas.WIDTH, GameCanvas.HEIGHT, Graphics.BOTTOM | Graphics.RIGHT);

		SeaBounty.assets.font.drawText(graphics, SeaBounty.strings.getText("score", SeaBounty.locale), GameCanvas.WIDTH / 2, 5, Graphics.TOP | Graphics.HCENTER);

		graphics.setColor(255,0,0);

		int rows;

		// The last page may be shorter, so rows is limited to the entries that remain. Example: 4
		// rows at offset 8 draws only 2.
		if (names.length > scrollOffset + rowsVisible)
			rows = rowsVisible;
		else
			rows = names.length - scrollOffset;

		for (int i = 0; i < rows; i++)
		{
			// Рисуем только в том случае если счет не равен нулю
			if (scores[i + scrollOffset] > 0)
			{
				SeaBounty.assets.font.drawText(graphics, names[i + scrollOffset], 5, 25 + i * (SeaBounty.assets.font.getHeight() + 2), Graphics.LEFT | Graphics.TOP);

				SeaBounty.assets.font.drawText(graphics, "" + scores[i + scrollOffset], GameCanvas.WIDTH - 5, 25 + i * (SeaBounty.assets.font.getHeight() + 2), Graphics.RIGHT | Graphics.TOP);
			}
		}

		SeaBounty.assets.font.drawText(graphics, SeaBounty.strings.getText("menu", SeaBounty.locale), 0, GameCanvas.HEIGHT, Graphics.BOTTOM | Graphics.LEFT);

		clipping = false;
	}

	public void onPointerReleased(int x, int y)
	{
	}

	public void onEnter()
	{
		if (SeaBounty.assets.menuBack == null)
			SeaBounty.assets.loadMenu();

		clipping = true;
	}

	public void onResume()
	{
		// Стартуем тему
		if (SeaBounty.soundOn)
			new Music("main_theme").play(true);

		SeaBounty.canvas.repaint();
	}

	public void onPause()
	{
		Music.stop();
	}

}
