/**
 * Builds the second board. It sets starting gold 1200, tax percent 8, start pay 200 and the name
 * "map2", fills 30 Plot entries one per line, then asks SeaBounty.assets to load map 2. Each Plot
 * takes a numeric code, a LocalizedText label from a ru-prefixed and an en-prefixed string, and
 * four integers in two pairs.
 */
public class MapTwoLocations extends GameMap
{
  public MapTwoLocations()
  {
    this.startGold = 1200;
    this.taxPercent = 8;
    this.mapName = "map2";
    this.startPay = 200;
    // The 30 slots match indices 0 to 29 set below. An added place must grow this length, or its
    // assignment throws ArrayIndexOutOfBoundsException.
    this.places = new Plot[30];
    // As in the other maps, index 0 holds the single code-11 place.
    this.places[0] = new Plot(11, new LocalizedText("map2", new String[] { "ruСТАРТ", "enSTART" }), 49, 107, 59, 107);
    // Codes 1 and 7 appear twice and codes 2 to 6 three times each. This map has no 8, 9, 15 or
    // 17. Code 16 repeats at indices 2 and 23, code 12 at 7 and 18, and code 10 four times, at 4,
    // 11, 20 and 26.
    this.places[1] = new Plot(1, new LocalizedText("map2", new String[] { "ruМУНДЕВИЛЬ", "enMUNDEVIL" }), 23, 91, 13, 91);
    this.places[2] = new Plot(16, new LocalizedText("map2", new String[] { "ruНАЛОГИ", "enDUE" }), 28, 65, 18, 65);
    this.places[3] = new Plot(1, new LocalizedText("map2", new String[] { "ruКЛЕДСТОН", "enKLEDSTON" }), 31, 40, 21, 40);
    this.places[4] = new Plot(10, new LocalizedText("map2", new String[] { "ruШАХТА", "enMINE" }), 60, 33, 60, 23);
    this.places[5] = new Plot(2, new LocalizedText("map2", new String[] { "ruМИРТЕГО", "enMIRTEGO" }), 83, 46, 93, 46);
    this.places[6] = new Plot(2, new LocalizedText("map2", new String[] { "ruОКО РОУС", "enOKO ROUS" }), 81, 73, 91, 83);
    this.places[7] = new Plot(12, new LocalizedText("map2", new String[] { "ruШАНС", "enCHANGE" }), 86, 101, 76, 101);
    this.places[8] = new Plot(2, new LocalizedText("map2", new String[] { "ruПОРТ ЛЕОЯ", "enPORT LEIJA" }), 121, 117, 131, 117);
    this.places[9] = new Plot(3, new LocalizedText("map2", new String[] { "ruЭВЕРТОН", "enEVERTON" }), 114, 147, 119, 142);
    this.places[10] = new Plot(3, new LocalizedText("map2", new String[] { "ruКАНБЕРА", "enKANBERA" }), 132, 174, 132, 184);
    this.places[11] = new Plot(10, new LocalizedText("map2", new String[] { "ruКАМЕНОЛОМНЯ", "enQUARRY" }), 154, 180, 154, 190);
    this.places[12] = new Plot(3, new LocalizedText("map2", new String[] { "ruБАСТИР", "enBASTIR" }), 177, 172, 177, 182);
    this.places[13] = new Plot(4, new LocalizedText("map2", new String[] { "ruПРЕЙ-ТАУН", "enPREY-TAUN" }), 180, 148, 190, 148);
    this.places[14] = new Plot(4, new LocalizedText("map2", new String[] { "ruВАЛЬДИЯ", "enVALDIA" }), 184, 126, 194, 126);
    this.places[15] = new Plot(14, new LocalizedText("map2", new String[] { "ruТЮРЬМА", "enPRISON" }), 163, 108, 163, 98);
    this.places[16] = new Plot(4, new LocalizedText("map2", new String[] { "ruГВАСАЛ", "enGVASAL" }), 187, 92, 197, 82);
    this.places[17] = new Plot(5, new LocalizedText("map2", new String[] { "ruЭЛЬДОРЕН", "enELDOREN" }), 189, 71, 199, 71);
    this.places[18] = new Plot(12, new LocalizedText("map2", new String[] { "ruШАНС", "enCHANGE" }), 165, 58, 165, 68);
    this.places[19] = new Plot(5, new LocalizedText("map2", new String[] { "ruАЛЬ-КВАТА", "enAL-QVATA" }), 182, 41, 192, 41);
    this.places[20] = new Plot(10, new LocalizedText("map2", new String[] { "ruПРИИСК", "enFIELD" }), 154, 31, 154, 21);
    this.places[21] = new Plot(5, new LocalizedText("map2", new String[] { "ruВИЦИАНА", "enVICIANA" }), 132, 40, 122, 40);
    this.places[22] = new Plot(6, new LocalizedText("map2", new String[] { "ruЛЯ РЕУНЬЕН", "enLE RUNIEN" }), 115, 93, 125, 93);
    this.places[23] = new Plot(16, new LocalizedText("map2", new String[] { "ruНАЛОГИ", "enDUE" }), 88, 114, 78, 114);
    this.places[24] = new Plot(6, new LocalizedText("map2", new String[] { "ruСЭЙДА", "enSEIDA" }), 83, 142, 73, 142);
    this.places[25] = new Plot(6, new LocalizedText("map2", new String[] { "ruПАЛЛИГАМА", "enPALLIGAMA" }), 83, 175, 88, 180);
    this.places[26] = new Plot(10, new LocalizedText("map2", new String[] { "ruЛЕСОПИЛКА", "enSAW-MILL" }), 55, 184, 55, 194);
    this.places[27] = new Plot(7, new LocalizedText("map2", new String[] { "ruЛИЦЕЯ \u0422\u0430\u043d\u0443", "enLICEA TAUN" }), 31, 165, 21, 165);
    this.places[28] = new Plot(13, new LocalizedText("map2", new String[] { "ruСУД", "enCOURT" }), 24, 148, 14, 148);
    this.places[29] = new Plot(7, new LocalizedText("map2", new String[] { "ruЭНКАСТ", "enENCAST" }), 23, 122, 13, 122);
    // Runs after all 30 places exist, with the same number as the "map2" name.
    SeaBounty.assets.loadMap(2);
  }
}
