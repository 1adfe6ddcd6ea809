/**
 * Builds the third board the same way as the fourth. It sets starting gold 1200, tax percent 8,
 * start pay 200 and the name "map3", fills 32 Plot entries, then asks SeaBounty.assets to load map
 * 3. Each Plot takes a numeric code, a LocalizedText label from a ru-prefixed and an en-prefixed
 * string, and four integers in two pairs.
 */
public class MapThreeLocations extends GameMap {
	public MapThreeLocations() {
		this.startGold = 1200;
		this.taxPercent = 8;
		this.mapName = "map3";
		this.startPay = 200;
		// Indices 0 to 31 are all assigned below, so none of the 32 slots is null. A new place
		// needs a longer array, or its assignment throws ArrayIndexOutOfBoundsException.
		this.places = new Plot[32];
		this.places[0] = new Plot(11, new LocalizedText("map2", new String[]{
			"ruСТАРТ",
			"enSTART"
		}), 27, 112, 17, 112);
		// Code 1 appears twice here (indices 1 and 2) and codes 2 to 6 three times each. Code 8
		// closes the array at 30 and 31, and no place in this map uses 7 or 9.
		this.places[1] = new Plot(1, new LocalizedText("map2", new String[]{
			"ruКАСТЕЛО",
			"enKASTELO"
		}), 18, 86, 8, 86);
		this.places[2] = new Plot(1, new LocalizedText("map2", new String[]{
			"ruВИЛИЕЛО",
			"enVIELLO"
		}), 16, 61, 6, 61);
		// Code 10 recurs at indices 3, 10, 22 and 29, and code 12 at 5, 19 and 28. Codes 13 to 17
		// occur once each, at 8, 21, 25, 15 and 16.
		this.places[3] = new Plot(10, new LocalizedText("map2", new String[]{
			"ruКАМЕНОЛОМНЯ",
			"enQUARRY"
		}), 14, 36, 14, 26);
		this.places[4] = new Plot(2, new LocalizedText("map2", new String[]{
			"ruЛЕСТВИГ",
			"enLESTVIG"
		}), 48, 32, 48, 22);
		this.places[5] = new Plot(12, new LocalizedText("map2", new String[]{
			"ruШАНС",
			"enChange"
		}), 75, 30, 75, 20);
		this.places[6] = new Plot(2, new LocalizedText("map2", new String[]{
			"ruСВАНБОРГ",
			"enSVANBORG"
		}), 104, 33, 104, 23);
		this.places[7] = new Plot(2, new LocalizedText("map2", new String[]{
			"ruВИРИЕН",
			"enVERITN"
		}), 137, 33, 137, 23);
		this.places[8] = new Plot(13, new LocalizedText("map2", new String[]{
			"ruСУД",
			"enCOURT"
		}), 166, 38, 166, 28);
		this.places[9] = new Plot(3, new LocalizedText("map2", new String[]{
			"ruКФЙНДИ",
			"enKAINDY"
		}), 186, 34, 186, 24);
		this.places[10] = new Plot(10, new LocalizedText("map2", new String[]{
			"ruШАХТА",
			"enMINE"
		}), 192, 64, 197, 59);
		this.places[11] = new Plot(3, new LocalizedText("map2", new String[]{
			"ruШИЕЙН",
			"enSHIEN"
		}), 203, 92, 203, 102);
		this.places[12] = new Plot(3, new LocalizedText("map2", new String[]{
			"ruАБАТ",
			"enABAT"
		}), 150, 85, 150, 95);
		this.places[13] = new Plot(4, new LocalizedText("map2", new String[]{
			"ruПИЛАР-ТАУН",
			"enPILAR-TAUN"
		}), 120, 72, 120, 82);
		this.places[14] = new Plot(4, new LocalizedText("map2", new String[]{
			"ruВАЛИРИКА",
			"enVALIRIKA"
		}), 95, 74, 95, 84);
		this.places[15] = new Plot(16, new LocalizedText("map2", new String[]{
			"ruНАЛГИи",
			"enDUE"
		}), 68, 80, 63, 75);
		this.places[16] = new Plot(17, new LocalizedText("map2", new String[]{
			"ruИГОРНЫЙ ДОМ",
			"Engaming-House"
		}), 56, 107, 66, 107);
		this.places[17] = new Plot(4, new LocalizedText("map2", new String[]{
			"ruЭСТАНИО",
			"enESTANIO"
		}), 75, 136, 75, 126);
		this.places[18] = new Plot(5, new LocalizedText("map2", new String[]{
			"ruАЛГОНТА",
			"enALGONTA"
		}), 99, 134, 99, 124);
		this.places[19] = new Plot(12, new LocalizedText("map2", new String[]{
			"ruШАНС",
			"enChange"
		}), 147, 143, 147, 153);
		this.places[20] = new Plot(5, new LocalizedText("map2", new String[]{
			"ru\u0411\u0420\u0410\u0419\u041c\u0410",
			"enBRAIMA"
		}), 162, 123, 162, 113);
		this.places[21] = new Plot(14, new LocalizedText("map2", new String[]{
			"ruТЮРЬМА",
			"enPRISON"
		}), 196, 124, 196, 114);
		this.places[22] = new Plot(10, new LocalizedText("map2", new String[]{
			"ruПРИИСК",
			"enFIELD"
		}), 188, 148, 193, 153);
		this.places[23] = new Plot(5, new LocalizedText("map2", new String[]{
			"ruМИЕЛЛО",
			"enMIELLO"
		}), 184, 182, 184, 192);
		this.places[24] = new Plot(6, new LocalizedText("map2", new String[]{
			"ruЛЕ ПЬЕЗО",
			"enLE PIESO"
		}), 144, 187, 144, 197);
		this.places[25] = new Plot(15, new LocalizedText("map2", new String[]{
			"ruСАРРГАСОВО МОРЕ",
			"enSargas Sea"
		}), 130, 168, 130, 158);
		this.places[26] = new Plot(6, new LocalizedText("map2", new String[]{
			"ruЭРИКО",
			"enERICO"
		}), 104, 183, 104, 193);
		this.places[27] = new Plot(6, new LocalizedText("map2", new String[]{
			"ruТАМИКО",
			"enTAMICO"
		}), 68, 177, 68, 187);
		this.places[28] = new Plot(12, new LocalizedText("map2", new String[]{
			"ruШАНС",
			"enChange"
		}), 51, 186, 51, 196);
		this.places[29] = new Plot(10, new LocalizedText("map2", new String[]{
			"ruЛЕСОПИЛКА",
			"enSAW-MILL"
		}), 36, 171, 31, 176);
		this.places[30] = new Plot(8, new LocalizedText("map2", new String[]{
			"ruТАУЛОН",
			"enTAULON"
		}), 27, 159, 22, 164);
		// The two pairs are identical here (11,136 twice), as at index 3 of the fourth map.
		this.places[31] = new Plot(8, new LocalizedText("map2", new String[]{
			"ruСПЛИТТОН",
			"enSPLITTON"
		}), 11, 136, 11, 136);
		// Runs last, after all 32 places exist.
		SeaBounty.assets.loadMap(3);
	}
}
