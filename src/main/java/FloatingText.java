/*
 * Shows a text label that rises one pixel every 200 ms for ten steps on its own thread, repainting
 * the canvas each step, then sets finished; draw boxes it centred on x.
 */
import javax.microedition.lcdui.Graphics;

public class FloatingText extends Thread{
	
	public int x, y, width;
	public String text;
	public boolean finished;
	
	public FloatingText(int x, int y, String text) {
		this.x = x;
		this.y = y;
		this.text = text;
		finished = false;
		
		width = SeaBounty.assets.font.measure(text);
		// Keeps the box, which is the text width plus 1 px on each side, on screen.
		if (this.x + width / 2 + 1 > GameCanvas.WIDTH)
			this.x = GameCanvas.WIDTH - width / 2 - 1;
		if (this.x - width / 2 - 1 < 0)
			this.x = width / 2 + 1;			
	}
	
	public void run() {
		for (int i = 0; i < 10; ++i) {
			--y;
			SeaBounty.canvas.repaint();
			try {
				sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		finished = true;
		SeaBounty.canvas.repaint();
	}

	public void draw(Graphics g) {
		g.setColor(19, 65, 29);
		g.fillRect(x - width / 2 - 1, y - 1, width + 2, SeaBounty.assets.font.getHeight() + 2);
		SeaBounty.assets.font.drawText(g, text, x, y, Graphics.TOP | Graphics.HCENTER);
	}
	
}
