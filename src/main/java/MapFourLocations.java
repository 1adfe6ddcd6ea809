/**
 * Builds the fourth board by filling the inherited GameMap fields. It sets starting gold 1500, tax
 * percent 10, start pay 200 and the name "map4", then fills 42 Plot entries. Only after that does
 * it ask SeaBounty.assets to load map 4. Each Plot takes a numeric code, a LocalizedText label
 * made of a ru-prefixed and an en-prefixed string, and four integers that come in two pairs. A
 * place's array index is its position in the places table.
 */
public class MapFourLocations extends GameMap {
	public MapFourLocations() {
		// The map-level values here are 1500 gold and 10 percent tax. The map2 and map3
		// constructors use 1200 and 8, while startPay stays 200 in all three.
		this.startGold = 1500;
		this.taxPercent = 10;
		this.mapName = "map4";
		this.startPay = 200;
		// Length 42 matches the filled indices 0 to 41, so no slot is left null. Adding a place
		// means raising this length, or the new index throws ArrayIndexOutOfBoundsException.
		this.places = new Plot[42];
		// Index 0 alone uses code 11, as it does in the other two maps. In most entries the two
		// pairs of trailing integers share one value and differ by 10 in the other, here 98,102
		// and 98,92.
		this.places[0] = new Plot(11, new LocalizedText("map4", new String[]{
			"ru\u0421\u0422\u0410\u0420\u0422",
			"enSTART"
		}), 98, 102, 98, 92);
		// Codes 1 to 8 appear in ascending groups through the array. Codes 1 and 8 have two places
		// each (1 at indices 1 and 3, 8 at 38 and 41), and codes 2 to 7 have three each.
		this.places[1] = new Plot(1, new LocalizedText("map4", new String[]{
			"ru\u0410\u041d\u0422\u0418\u0413\u0423\u0410",
			"enANTIGOANA"
		}), 66, 99, 56, 99);
		// Code 12 recurs at indices 2, 14, 28, 37 and 40. Code 9 recurs at 4, 16, 25 and 36, code
		// 10 at 7, 21, 31 and 39, and code 16 twice, at 5 and 30.
		this.places[2] = new Plot(12, new LocalizedText("map4", new String[]{
			"ru\u0428\u0410\u041d\u0421",
			"enCHANCE"
		}), 39, 72, 39, 82);
		this.places[3] = new Plot(1, new LocalizedText("map4", new String[]{
			"ru\u0421\u0418\u0414\u0410\u0420",
			"enSIDAR"
		}), 27, 100, 27, 100);
		this.places[4] = new Plot(9, new LocalizedText("map4", new String[]{
			"ru\u0420\u041e\u0414\u041d\u0418\u041a",
			"enSPRING"
		}), 20, 79, 10, 79);
		this.places[5] = new Plot(16, new LocalizedText("map4", new String[]{
			"ru\u041d\u0410\u041b\u041e\u0413\u0418",
			"enDUE"
		}), 19, 57, 29, 57);
		this.places[6] = new Plot(2, new LocalizedText("map4", new String[]{
			"ru\u0411\u0410\u0420\u0420\u0410\u041a\u0423\u0414\u0410",
			"enBARRAKUDA"
		}), 13, 44, 13, 34);
		this.places[7] = new Plot(10, new LocalizedText("map4", new String[]{
			"ru\u0428\u0410\u0425\u0422\u0410",
			"enMILL"
		}), 37, 42, 37, 32);
		this.places[8] = new Plot(2, new LocalizedText("map4", new String[]{
			"ru\u041a\u041e\u0414\u0420\u0418\u041d\u0413\u0422\u041e\u041d",
			"enKODRINGTON"
		}), 60, 38, 60, 28);
		this.places[9] = new Plot(2, new LocalizedText("map4", new String[]{
			"ru\u041f\u0410\u041b\u042c\u041c\u0415\u0422\u0422\u041e",
			"enPALMETTO"
		}), 85, 28, 85, 18);
		this.places[10] = new Plot(3, new LocalizedText("map4", new String[]{
			"ru\u041a\u0415\u041c\u041f\u0421 \u0411\u0415\u0419",
			"enKEMP BEI"
		}), 56, 52, 66, 52);
		this.places[11] = new Plot(3, new LocalizedText("map4", new String[]{
			"ru\u0410\u041d\u0414\u0420\u041e\u0421",
			"enANDROS"
		}), 78, 72, 78, 62);
		// Codes 13, 14, 15 and 17 occur once each in this map, at indices 12, 33, 24 and 22.
		this.places[12] = new Plot(13, new LocalizedText("map4", new String[]{
			"ru\u0421\u0423\u0414",
			"enCOURT"
		}), 107, 57, 107, 47);
		this.places[13] = new Plot(3, new LocalizedText("map4", new String[]{
			"ru\u041d\u0418\u041a\u041e\u041b\u042c-\u0422\u0410\u0423\u041d",
			"enNICOL-TAUN"
		}), 143, 50, 113, 50);
		this.places[14] = new Plot(12, new LocalizedText("map4", new String[]{
			"ru\u0428\u0410\u041d\u0421",
			"enChange"
		}), 112, 32, 112, 22);
		this.places[15] = new Plot(4, new LocalizedText("map4", new String[]{
			"ru\u0410\u041b\u0418\u0421-\u0422\u0410\u0423\u041d",
			"enALIS-TAUN"
		}), 143, 20, 148, 15);
		this.places[16] = new Plot(9, new LocalizedText("map4", new String[]{
			"ru\u042e\u0416\u041d\u041e\u0415 \u041e\u0417\u0415\u0420\u041e",
			"enSOUTHLAKE"
		}), 182, 33, 182, 23);
		this.places[17] = new Plot(4, new LocalizedText("map4", new String[]{
			"ru\u0424\u0420\u0418\u041f\u041e\u0420\u0422",
			"enFREEPORT"
		}), 172, 57, 182, 57);
		this.places[18] = new Plot(4, new LocalizedText("map4", new String[]{
			"ru\u041a\u041e\u041f\u041f\u0415\u0420",
			"enKOPPER"
		}), 186, 99, 196, 99);
		this.places[19] = new Plot(5, new LocalizedText("map4", new String[]{
			"ru\u0411\u041e\u041b\u042c\u0428\u041e\u0419 \u0410\u0411\u0411\u0410\u041a\u041e",
			"enBIG ABBACKO"
		}), 164, 100, 154, 100);
		this.places[20] = new Plot(5, new LocalizedText("map4", new String[]{
			"ru\u041a\u041e\u0420\u041d\u0423\u041e\u041b",
			"enKORNUIL"
		}), 154, 68, 154, 78);
		this.places[21] = new Plot(10, new LocalizedText("map4", new String[]{
			"ru\u041a\u0410\u041c\u0415\u041d\u041e\u041b\u041e\u041c\u041d\u042f",
			"enQUARRY"
		}), 123, 81, 113, 81);
		this.places[22] = new Plot(17, new LocalizedText("map4", new String[]{
			"ru\u0418\u0413\u041e\u0420\u041d\u042b\u0419 \u0414\u041e\u041c",
			"enGaming-house"
		}), 125, 117, 135, 117);
		this.places[23] = new Plot(5, new LocalizedText("map4", new String[]{
			"ru\u042d\u041b\u042c\u042e\u0422\u0415\u0420\u0410",
			"enELTERRA"
		}), 127, 152, 137, 152);
		this.places[24] = new Plot(15, new LocalizedText("map4", new String[]{
			"ru\u0421\u0410\u0420\u0413\u0410\u0421\u0421\u041e\u0412\u041e \u041c\u041e\u0420\u0415",
			"enSARGAS SEA"
		}), 178, 123, 178, 113);
		this.places[25] = new Plot(9, new LocalizedText("map4", new String[]{
			"ru\u0418\u0421\u0422\u041e\u0427\u041d\u0418\u041a",
			"enSOURSE"
		}), 194, 147, 204, 147);
		this.places[26] = new Plot(6, new LocalizedText("map4", new String[]{
			"ru\u041e\u0421\u0422\u0420\u041e\u0412 \u041a\u041e\u0428\u0415\u041a",
			"enKAT ISLAND"
		}), 191, 164, 181, 164);
		this.places[27] = new Plot(6, new LocalizedText("map4", new String[]{
			"ru\u041f\u041e\u0420\u0422 \u0425\u041e\u0423",
			"enPORT HOU"
		}), 188, 190, 188, 180);
		this.places[28] = new Plot(12, new LocalizedText("map4", new String[]{
			"ru\u0428\u0410\u041d\u0421",
			"enChange"
		}), 156, 190, 146, 190);
		this.places[29] = new Plot(6, new LocalizedText("map4", new String[]{
			"ru\u0421\u0410\u041b\u042c\u0412\u0410\u0414\u041e\u0420",
			"enSALVADOR"
		}), 150, 162, 160, 162);
		this.places[30] = new Plot(16, new LocalizedText("map4", new String[]{
			"ru\u041d\u0410\u041b\u041e\u0413\u0418",
			"enDUE"
		}), 125, 174, 130, 174);
		this.places[31] = new Plot(10, new LocalizedText("map4", new String[]{
			"ru\u041f\u0420\u0418\u0418\u0421\u041a\u0418",
			"enFIELD"
		}), 112, 183, 112, 193);
		this.places[32] = new Plot(7, new LocalizedText("map4", new String[]{
			"ru\u0420\u0410\u041c-\u041a\u0415\u0419\u041d",
			"enRAM-KAIN"
		}), 104, 162, 99, 162);
		this.places[33] = new Plot(14, new LocalizedText("map4", new String[]{
			"ru\u0422\u042e\u0420\u042c\u041c\u0410",
			"enPRISON"
		}), 74, 151, 69, 146);
		this.places[34] = new Plot(7, new LocalizedText("map4", new String[]{
			"ru\u041b\u041e\u041d\u0413 \u0410\u0419\u041b\u0415\u041d\u0414",
			"enLONG ALIEND"
		}), 67, 191, 77, 191);
		this.places[35] = new Plot(7, new LocalizedText("map4", new String[]{
			"ru\u041a\u041e\u041b\u041e\u041d\u0415\u041b-\u0425\u0418\u041b\u041b",
			"enKOLONEL-HILL"
		}), 33, 186, 28, 191);
		this.places[36] = new Plot(9, new LocalizedText("map4", new String[]{
			"ru\u0413\u041e\u0420\u042f\u0427\u0418\u0419 \u041a\u041b\u042e\u0427",
			"enHOTSPRING"
		}), 10, 176, 10, 186);
		this.places[37] = new Plot(12, new LocalizedText("map4", new String[]{
			"ru\u0428FYC",
			"enCHANCE"
		}), 10, 159, 10, 149);
		this.places[38] = new Plot(8, new LocalizedText("map4", new String[]{
			"ru\u041c\u0410\u042f\u0413\u0423\u0410\u041d\u0410",
			"enMAYGUANA"
		}), 36, 155, 41, 160);
		this.places[39] = new Plot(10, new LocalizedText("map4", new String[]{
			"ru\u041b\u0415\u0421\u041e\u041f\u0418\u041b\u041a\u0410",
			"enSAW-MILL"
		}), 30, 128, 20, 128);
		this.places[40] = new Plot(12, new LocalizedText("map4", new String[]{
			"ru\u0428\u0410\u041d\u0421",
			"enCHANGE"
		}), 64, 123, 64, 133);
		this.places[41] = new Plot(8, new LocalizedText("map4", new String[]{
			"ru\u0418\u041d\u0410\u0413\u0423\u0410\u041d\u0410",
			"enINAGUANA"
		}), 109, 127, 99, 127);
		// The asset load comes after every place is built. It uses the number 4, which matches the
		// "map4" name set above.
		SeaBounty.assets.loadMap(4);
	}
}
