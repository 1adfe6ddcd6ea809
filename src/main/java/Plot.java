/*
 * Models a board square with a type, a kind group, an owner, a boat count and a pledge flag, plus
 * the prices and income that follow from its type. Each constructed plot takes the next serial
 * from the static counter. income() reads the current game's players and FleetScreen groups to
 * check whether the owner holds the whole kind. Drawing uses the loaded land images, indexed by
 * type - 1.
 */
import javax.microedition.lcdui.Graphics;

public class Plot {
	public int type;
	public int kind;
	/**
	 * Shared by every Plot and increased once per constructor call.
	 */
	public static int count = 0;
	public int serial;
	public LocalizedText name;
	public int x;
	public int y;
	public int labelX;
	public int labelY;
	private boolean selected;
	/**
	 * Tile size in pixels, overwritten by each constructor with the width of land image 10.
	 */
	public static int size = 10;
	public int ownerId = -1;
	public int boats = 0;
	public boolean pledged = false;
	public boolean highlighted = false;
	public boolean locked = false;
	public boolean hidden = false;
	
	/**
	 * Rows are types 1 to 8; columns are group bonus plus boats. Type 3 with the whole group and 2
	 * boats reads row 2, column 3, which is 150.
	 */
	public static int incomeTable[][] =
	{
		{2, 4, 10, 30, 90, 160, 250},
		{6, 12, 30, 90, 270, 400, 550},
		{10, 20, 50, 150, 450, 625, 750},
		{14, 28, 70, 200, 550, 750, 950},
		{18, 36, 90, 250, 700, 875, 1050},
		{20, 40, 100, 300, 750, 925, 1100},
		{24, 48, 120, 360, 850, 1025, 1225},
		{28, 56, 150, 450, 1000, 1200, 1400}
	};
	
	public int boatPrice;
	public int cost;
	
	/**
	 * Income is 0 with no owner or when pledged. Types 1-8 read incomeTable[type-1][t+boats],
	 * where t is 1 if the owner owns the whole group of this kind; t+boats must stay within 0..6.
	 * Type 9 and up pays owned count * cost / 2, so 3 owned at 100 gives 150.
	 */
	public int income() {
		int price = 0;
		if (ownerId != -1 && !pledged) {
			if (type < 9) {
				int t = 0;
				if (FleetScreen.countOwnedIn(kind, SeaBounty.game.players[ownerId]) == FleetScreen.grid[kind].length)
					t = 1;
				
				price = incomeTable[type - 1][t + boats];
			} else {
				int t = FleetScreen.countOwnedIn(kind, SeaBounty.game.players[ownerId]);
				price = t * cost / 2;				
			}
		}
		return price;
	}

	public Plot(int type, LocalizedText name, int x, int y, int labelX, int labelY) {
		this.serial = Plot.count;
		Plot.count++;	// increment count, so next plot will have bigger serial
		this.x = x;
		this.y = y;
		this.labelX = labelX;
		this.labelY = labelY;
		this.type = type;
		this.name = name;
		// Needs GameImages.loadGame to have run first, because landImages[9] is read here.
		Plot.size = SeaBounty.assets.landImages[9].getWidth();
		this.selected = false;
		
		// Types outside 1-10 keep boatPrice and cost at 0.
		switch (this.type) {
		case 1:
			this.boatPrice = 50;
			this.cost = 30;
			break;
		case 2:
			this.boatPrice = 50;
			this.cost = 50;
			break;
		case 3:
			this.cost = 70;			
			this.boatPrice = 100;
			break;
		case 4:
			this.cost = 90;			
			this.boatPrice = 100;
			break;
		case 5:
			this.cost = 110;			
			this.boatPrice = 150;
			break;
		case 6:
			this.cost = 130;			
			this.boatPrice = 150;
			break;
		case 7:
			this.cost = 150;			
			this.boatPrice = 200;
			break;
		case 8:
			this.cost = 175;			
			this.boatPrice = 200;
			break;
		case 9:
			this.cost = 100;			
			this.boatPrice = 0;
			break;
		case 10:
			this.cost = 100;			
			this.boatPrice = 0;
			break;
		}

	}
	
	/**
	 * Draws at the given point, not at the plot's own x and y. Highlight and selection are filled
	 * 2 px outside the tile: a circle for types up to 8 and a square above that.
	 */
	public void drawHighlighted(Graphics g, int x, int y) {
		g.setColor(20, 200, 200);
		if (highlighted) {
			if (type <= 8)
				g.fillArc(x - size / 2 - 2, y - size / 2 - 2, size + 4, size + 4, 0, 360);
			else
				g.fillRect(x - size / 2 - 2, y - size / 2 - 2, size + 4, size + 4);
		}
		
		// Selection is filled after the highlight, so a selected plot shows white over cyan.
		g.setColor(255, 255, 255);
		if (selected) {
			if (type <= 8)
				g.fillArc(x - size / 2 - 2, y - size / 2 - 2, size + 4, size + 4, 0, 360);
			else
				g.fillRect(x - size / 2 - 2, y - size / 2 - 2, size + 4, size + 4);			
		}
		
		// type must be between 1 and 17 to index landImages.
		g.drawImage(SeaBounty.assets.landImages[type - 1], x - size / 2, y - size / 2, 0);

		if (pledged) {
			g.drawImage(SeaBounty.assets.pawImage, x - size / 2, y - size / 2, 0);
		}
	}

	public void draw(Graphics g) {
		g.drawImage(SeaBounty.assets.landImages[type - 1], x - size / 2, y - size / 2, 0);
		
		if (pledged) {
			g.drawImage(SeaBounty.assets.pawImage, x - size / 2, y - size / 2, 0);
		}

	}
	
	public void toggleSelected() {
		selected = !selected;
	}
	
	public void clearSelection() {
		selected = false;
	}
	
	/**
	 * No bound is checked here; this count is the income() table column offset.
	 */
	public void removeBoat() {
		--boats;	
	}
	
	public void addBoat() {
		++boats;		
	}
	
	public void setPledged(boolean isPledged) {
		pledged = isPledged;
	}
}
