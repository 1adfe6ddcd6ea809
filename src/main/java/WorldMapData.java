/**
 * Defines the first board. It sets 800 starting gold, 75 start pay, an 8 percent tax and the map
 * name "map1", then fills 20 plots in the ring order GameMap walks. Index 0 is where players are
 * seated. Each plot gets a type number, a name with ru and en lines, and two coordinate pairs.
 * BuyDialog uses type minus 1 to index landImgs. The GameMap constructor runs first, so Plot.count
 * is already reset when these plots are made. Map asset 1 is loaded last.
 */
public class WorldMapData extends GameMap {

	 public WorldMapData() {
		  this.startGold = 800;
		  this.taxPercent = 8;
		  this.mapName = "map1";
		  this.startPay = 75;
		  this.places = new Plot[20];
		  this.places[0] = new Plot(11, new LocalizedText("start", new String[] {
				"ru\u0421\u0422\u0410\u0420\u0422",
				"enSTART"}), 43, 169, 48, 164);

		  this.places[1] = new Plot(1, new LocalizedText("derevna", new String[] {
				"ru\u0412\u0415\u0420\u041d\u0410",
				"enVYRNA"}), 36, 150, 26, 150);
		  this.places[2] = new Plot(10, new LocalizedText("lesopoval", new String[] {
				"ru\u041f\u0420\u0418\u0418\u0421\u041a\u0418",
				"enMINE"}), 28, 123, 18, 123);
		  this.places[3] = new Plot(12, new LocalizedText("fortuna", new String[] {
				"ru\u0428\u0410\u041d\u0421",
				"enCHANCE"}), 48, 106, 58, 106);
		  this.places[4] = new Plot(1, new LocalizedText("poselok", new String[] {
				"ru\u0421\u0423\u041c\u0418\u041d",
				"enSUMON"}), 27, 87, 17, 87);
		  this.places[5] = new Plot(2, new LocalizedText("derevna", new String[] {
				"ru\u0422\u0415\u041b\u0415\u041c\u0415\u041b\u041e",
				"enTELEMELO"}), 25, 58, 15, 58);
		  this.places[6] = new Plot(13, new LocalizedText("derevna", new String[] {
				"ru\u0421\u0423\u0414",
				"enCOUNT"}), 23, 31, 23, 21);


		  this.places[7] = new Plot(2, new LocalizedText("derevna", new String[] {
				"ru\u0420\u0418\u0413\u0415\u0420-\u0422\u0410\u0423\u041d",
				"enRIGER-TAUN"}), 79, 29, 79, 19);
		  this.places[8] = new Plot(10, new LocalizedText("derevna", new String[] {
				"ru\u0428\u0410\u0425\u0422\u0410",
				"enMINE"}), 107, 47, 107, 37);
		  this.places[9] = new Plot(2, new LocalizedText("derevna", new String[] {
				"ru\u041e\u041b\u0418\u0410\u0420",
				"enOLIAR"}), 130, 30, 130, 20);
		  this.places[10] = new Plot(12, new LocalizedText("derevna", new String[] {
				"ru\u0428\u0410\u041d\u0421",
				"enCHANCE"}), 159, 34, 164, 29);


		  this.places[11] = new Plot(5, new LocalizedText("derevna", new String[] {
				"ru\u0418\u041d\u0410\u0420\u0423",
				"enINARY"}), 173, 56, 183, 56);
		  this.places[12] = new Plot(10, new LocalizedText("derevna", new String[] {
				"ru\u041b\u0415\u0421\u041e\u041f\u0418\u041b\u041a\u0410",
				"enSAW-MILL"}), 179, 89, 189, 89);
		  this.places[13] = new Plot(5, new LocalizedText("derevna", new String[] {
				"ru\u0421\u0410\u041b\u0422\u0418",
				"enSALTY"}), 174, 117, 184, 117);


		  this.places[14] = new Plot(14, new LocalizedText("derevna", new String[] {
				"ru\u0422\u042e\u0420\u042c\u041c\u0410",
				"enPRISON"}), 193, 156, 193, 146);


		  this.places[15] = new Plot(5, new LocalizedText("derevna", new String[] {
				"ru\u0413\u0418\u0412\u041b\u0415\u041d\u0422\u041e\u041d",
				"enGIVLINTON"}), 170, 168, 170, 178);



		  this.places[16] = new Plot(7, new LocalizedText("derevna", new String[] {
				"ru\u0422\u0420\u041e\u041d\u0418\u041d",
				"enTRONIN"}), 141, 162, 141, 172);


		  this.places[17] = new Plot(15, new LocalizedText("derevna", new String[] {
				"ru\u0421\u0410\u0420\u0413\u0410\u0421\u041e\u0412\u041e \u041c\u041e\u0420\u0415",
				"enSARGAS SEA"}), 118, 151, 118, 141);

		  this.places[18] = new Plot(10, new LocalizedText("derevna", new String[] {
				"ru\u041a\u0410\u041c\u0415\u041d\u041e\u041b\u041e\u041c\u041d\u042f",
				"enQUAEEY"}), 108, 171, 108, 181);
		  this.places[19] = new Plot(7, new LocalizedText("derevna", new String[] {
				"ru\u041f\u041e\u0420\u0422-\u041b\u0418\u0421\u0422",
				"enPORT-LIST"}), 76, 164, 75, 174);
		  SeaBounty.assets.loadMap(1);
	 }
}
