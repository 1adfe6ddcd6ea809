/*
 * Holds the images, sprite registries and font used for drawing, loaded in groups: brand, font
 * with menu, menu, game pieces, and then a map, domain or trade background. Each load method
 * catches IOException, prints it and stops at the first image that fails, so the later fields in
 * that group keep their old values.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;

public class GameImages {  
	
	public Image brandImage;
	public Image menuBack;
	public Image logo;
	public Image mapImage;
	public Image mapCache;

	public AssetRegistry sprites = new AssetRegistry();
	public AssetRegistry boatSprites = new AssetRegistry();
	public Image fishImages[] = new Image[4];
	public Image fishSelectedImages[] = new Image[4];
	public Image arrowRight = null;
	public Image arrowLeft = null;
	public Image helpImage = null;
	public Image[] landImages = new Image[17];
	public Image pawImage;
	public Image backSelected;
	public Image backNotSelected;
	public Image cubeUnder;
	public Image cubeBase;
	public Image cubeImages[] = new Image[6];
	public Image[] spareImages = new Image[4];
	public SpriteSheet[] shipCounters = new SpriteSheet[4];
	public Image[] landImgs = new Image[10];
	public BitmapFont font;
	public ImageDrawable boat;
	/**
	 * Set to 0 by loadMap, 1 by loadDomain and 2 by loadTrade.
	 */
	public int mode = 0;
	public Image glassHour = null;    
	
	public void loadBrand() {
		try {
			brandImage = Image.createImage("/itechnics.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void unloadBrand() {
		brandImage = null;
	}
	
	public void loadFont() {
		font = new BitmapFont(new String[]{"/font.bmf"});
		loadMenu();
		try {
			helpImage = Image.createImage("/help.png");
			arrowRight = Image.createImage("/arrow_r.png");
			arrowLeft = Image.createImage("/arrow_l.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void loadMenu() {
		try {
			// Drops the map images so that the menu holds no map graphics.
			for (int i = 0; i < 10; ++i) {
				landImgs[i] = null;
			}
			mapImage = null;
			menuBack = Image.createImage("/menu_back.png");
			loadLogo();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void unloadMenu() {
		menuBack = null;
		logo = null;
	}

	public void loadLogo() {
		try {
			// Only the "en" locale gets /logo.png; every other locale gets /logo_ru.png.
			if (SeaBounty.locale.compareTo("en") == 0)
				logo = Image.createImage("/logo.png");
			else
				logo = Image.createImage("/logo_ru.png");
		} catch (IOException e) {
			e.printStackTrace();
		}		
		
	}
	
	public void loadGame() {
    	try {
    		glassHour = Image.createImage("/glasshour.png");
    		Image spSheet = Image.createImage("/ship_count.png");
    		// Each counter is built from the same ship_count image, with its own index out of
    		// shipCounters.length, which is 4.
    		for (int i = 0; i < shipCounters.length; ++i)
    			shipCounters[i] = new SpriteSheet(spSheet, i, shipCounters.length);
    		for (int i = 0; i < fishImages.length; ++i) {
    			// Resource numbers start at 1: index 0 loads /fishka1.png and /hfishka1.png.
    			fishImages[i] = Image.createImage("/fishka" + (i + 1) + ".png");
    			fishSelectedImages[i] = Image.createImage("/hfishka" + (i + 1) + ".png");
    		}
			for (int i = 0; i < 17; ++i) {
				landImages[i] = Image.createImage("/land" + (i + 1) + ".png");
			}
    		
			pawImage = Image.createImage("/paw.png");
    		backSelected = Image.createImage("/backfishselt.png");
    		backNotSelected = Image.createImage("/backfishsnot.png");
    		cubeUnder = Image.createImage("/cube_under.png");
    		cubeBase = Image.createImage("/cube_base.png");
    		// cube_01 to cube_06 fill indices 0 to 5.
    		for (int i = 0; i < cubeImages.length; ++i) 
    			cubeImages[i] = Image.createImage("/cube_0" + (i + 1) + ".png");
			boat = new ImageDrawable("/ship.png");
			boatSprites.putSprite(boat, "boat");
			// Only land images at indices 6 to 16 become sprites, keyed land7 to land17 by their
			// one-based number.
			for (int i = 6; i < this.landImages.length; ++i) {
				ImageDrawable id = new ImageDrawable(landImages[i]);
				sprites.putSprite(id, "land" + (i + 1));
			}
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
	}
	
	public void loadMap(int index) {		
		try {
			for (int i = 0; i < 10; ++i) {
				landImgs[i] = Image.createImage("/landimg0" + (i + 1) + ".png");
			}
			mode = 0;
			// The index goes straight into the name, so 3 loads /map3.png; mode is set after the
			// land images load and before this one.
			mapImage = Image.createImage("/map" + index + ".png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void loadDomain() {
		// mode changes before anything loads, so it is 1 even if loading then fails.
		mode = 1;
		try {
			mapImage = Image.createImage("/domain.png");
			for (int i = 0; i < 10; ++i) {
				landImgs[i] = Image.createImage("/landimg0" + (i + 1) + ".png");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void loadTrade() {
		// The trade view drops the land images that the map and domain views load.
		for (int i = 0; i < 10; ++i) {
			landImgs[i] = null;
		}
		mode = 2;
		try {
			mapImage = Image.createImage("/trade.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
