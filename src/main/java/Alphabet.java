/*
 * Reads two text resources, splits each into lines on '\n', and splits every line at its first
 * colon into text and a single sign character. The Russian pass fills ruCards and ruSigns, and the
 * English pass fills enCards and enSigns, with the two arrays of each pair index-aligned. If a
 * load throws IOException, the trace is printed and the text stays empty, which yields zero
 * entries for that language.
 */
import java.io.IOException;
import java.util.Vector;

/**
 * Loads the chance cards from "fortuna.ru" and "fortuna.en", one "text:sign" entry per line.
 */
public class Alphabet {
    public String[] ruCards;
    public char[] ruSigns;
    public String[] enCards;
    public char[] enSigns;
    /**
     * Static and shared: each pass overwrites it, so after construction it holds the English line
     * total.
     */
    public static int count = 0;

    public Alphabet() {
        ResourceLoader loader = new ResourceLoader2();
        String allLines = "";
		try {
			 allLines = loader.loadText("fortuna.ru");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		int current = 0;
		int index = 0;
		Vector lines = new Vector();
		// Cuts the text at each newline; for example, "a:x\nb:y" yields "a:x" here, and the tail
		// "b:y" is added just below.
		while ((current=allLines.indexOf('\n',index))!=-1) {
		    lines.addElement(allLines.substring(index, current));    
		    index=current+1;    
		}
		// Keeps a last line that has no newline after it; a trailing newline adds no empty entry.
		if (index<allLines.length()) lines.addElement(allLines.substring(index)); 
		count = lines.size();      
		ruCards = new String[count];
		ruSigns = new char[count];
		lines.copyInto(ruCards);	
		for (int i=0; i < ruCards.length; i++) {
		    int offset = 0;
		    int colon = ruCards[i].indexOf(':', offset);
		    // For "abc:d" the sign is 'd', and the next line cuts the text down to "abc".
		    ruSigns[i] = ruCards[i].substring(colon+1).charAt(0);
		    ruCards[i] = ruCards[i].substring(offset, colon);
		}	
		
		
		ResourceLoader loader2 = new ResourceLoader2();
        String allLines2 = "";
		try {
			 allLines2 = loader2.loadText("fortuna.en");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		int current2 = 0;
		int index2 = 0;
		Vector lines2 = new Vector();
		while ((current2=allLines2.indexOf('\n',index2))!=-1) {
		    lines2.addElement(allLines2.substring(index2, current2));    
		    index2=current2+1;    
		}
		if (index2<allLines2.length()) lines2.addElement(allLines2.substring(index2)); 
		count = lines2.size();      
		enCards = new String[count];
		enSigns = new char[count];
		lines2.copyInto(enCards);	
		for (int i=0; i < enCards.length; i++) {
		    int offset = 0;
		    int colon = enCards[i].indexOf(':', offset);
		    enSigns[i] = enCards[i].substring(colon+1).charAt(0);
		    enCards[i] = enCards[i].substring(offset, colon);
		}		
    }
}
