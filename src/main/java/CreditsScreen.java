/*
 * Shows a paged text viewer. It loads a text file and wraps it to the screen width less 10 px. It
 * then adds a header block chosen by locale, padded so the header begins on its own page. Keys
 * move between pages, and one key returns to the main menu. Paint draws one page of lines over a
 * background and help image, plus a page counter. Music plays on resume and stops on pause.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public class CreditsScreen extends GameScreen {
	 public FontRenderer font = new FontRenderer(FontHolder.getFont(), 0xfffaa0);
	 public Drawable[] items;
	 private int linesPerPage;
	 private int page;

	 public CreditsScreen(Screen parent, String textfile) {
		  super(parent);
		  // Example: a screen height of 208 and a font height of 14 give (208-20)/16 = 11 lines
		  // per page.
		  this.linesPerPage = (GameCanvas.HEIGHT - (10) - (10)) / (font.getHeight() + 2);
		  this.page = 0;
		  ResourceLoader2 rl = new ResourceLoader2();
		  String text = "";
		  try {
				// On failure the stack trace is printed and the empty string is wrapped instead.
				text = rl.loadText(textfile);
		  } catch (IOException ex) {
				ex.printStackTrace();
		  }

		  TextWrapper tw = new TextWrapper(SeaBounty.assets.boatSprites, this.font, GameCanvas.WIDTH - (10));

		  this.items = tw.wrap(text);
		  buildItems();
	 }

	 private void buildItems() {
		  String[] ruHeaderText = {
				"ПИРАТСКАЯ",
				"МОНОПОЛИЯ",
				"\u0432. " + SeaBounty.version,
				" ",
				"(c) 2007",
				"devstudio.example",
				"www.devstudio.example",
				"contact@devstudio.example",
				"Издатель:",
				"Harbor Media",
				"www.harbormedia.example"};
		  String[] enHeaderText = {
				"SeaBounty",
				"v. " + SeaBounty.version,
				" ",
				"(c) 2007",
				"devstudio.example",
				"www.devstudio.example",
				"contact@devstudio.example",
				"Publisher:",
				"Harbor Media",
				"www.harbormedia.example"};
		  String[] headerText;
		  // Locale "ru" picks the first header block, and any other locale picks the second.
		  if (SeaBounty.locale.compareTo("ru") == 0) {
				headerText = ruHeaderText;
		  }
		  else {
				headerText = enHeaderText;
		  }
		  int offset = 0;

		  Drawable[] tmp = items;

		  // pad the wrapped text so the header starts on a fresh page
		  offset = linesPerPage - (items.length - (items.length / linesPerPage) * linesPerPage);

		  // Example: 25 wrapped lines at 11 per page leave 3 on the last page, so offset is 8 and
		  // the header starts at index 33, the top of page index 3. A full last page yields
		  // linesPerPage, which is reset to 0 so no blank page is added.
		  if (offset == linesPerPage) {
				offset = 0;
		  }

		  items = new Drawable[tmp.length + offset + headerText.length];

		  // Blank lines fill each slot from index 1 on. The text and header then overwrite their
		  // own slots, so only the padding stays blank. Index 0 is always written, by the first
		  // text line or, with no text, by the first header line.
		  for (int i = 1; i < items.length; i++) {
				items[i] = new RichText(" ", SeaBounty.assets.boatSprites, this.font);
		  }

		  int i = 0;
		  for (i = 0; i < tmp.length; i++) {
				items[i] = tmp[i];
		  }

		  for (int j = 0; j < headerText.length; j++) {
				items[i + offset + j] = new RichText(headerText[j], SeaBounty.assets.boatSprites, this.font);
		  }
	 }

	 public void handleKey(int id, int keyCode) {
		  // This branch does not return, so the switch and the repaint still run afterwards.
		  if (keyCode == -81) {
				SeaBounty.canvas.setScreen(SeaBounty.mainMenu);
		  }
		  switch (keyCode) {
				case 1:
				case 2:
					 if (page > 0) {
						  page--;
					 }
					 break;
				case 5:
				case 6:
					 // The highest page index is items.length / linesPerPage.
					 if (page < items.length / linesPerPage) {
						  page++;
					 }
					 break;
		  }
		  SeaBounty.canvas.repaint();
	 }

	 public void onPointerPressed(int x, int y) {

	 }

	 public void paint(Graphics g) {
				g.setColor(0x1a, 0x50, 0x1f);
				g.fillRect(0, 0, GameCanvas.WIDTH, GameCanvas.HEIGHT);
				g.drawImage(SeaBounty.assets.helpImage, GameCanvas.WIDTH, GameCanvas.HEIGHT, Graphics.BOTTOM | Graphics.RIGHT);
		  int itemsOnPage;
		  // The last page draws only the lines that remain.
		  if (items.length - page * linesPerPage > linesPerPage) {
				itemsOnPage = linesPerPage;
		  }
		  else {
				itemsOnPage = items.length - page * linesPerPage;
		  }
		  for (int i = 0; i < itemsOnPage; i++) {
				// Rows start at the top edge and x 5, spaced by font height plus 2.
				items[i + page * linesPerPage].draw(g, 5, i * (font.getHeight() + 2), Graphics.LEFT | Graphics.TOP);
		  }

		  // The counter is right-anchored at mid-width, so it ends at screen center. The menu
		  // label sits at the bottom-right corner.
		  SeaBounty.assets.font.drawText(g, (page + 1) + "/" + (1 + items.length / linesPerPage), GameCanvas.WIDTH / 2,
												 GameCanvas.HEIGHT, Graphics.RIGHT | Graphics.BOTTOM);
		  SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("menu", SeaBounty.locale),
												 GameCanvas.WIDTH, GameCanvas.HEIGHT, Graphics.RIGHT | Graphics.BOTTOM);

	 }

	 public void onResume() {
		  if (SeaBounty.soundOn) {
				// Restarts the looping main theme only when sound is on.
				new Music("main_theme").play(true);
		  }
		  SeaBounty.canvas.repaint();
	 }

	 public void onPause() {

		  Music.stop();
	 }

	 public void onPointerReleased(int x, int y) {
	 }
}
