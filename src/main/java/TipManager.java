/*
 * Keeps ten tip flags in static state, loads tip texts into a shared registry, and persists the
 * flags in a record store as ten records of one boolean each. The constructor turns every flag on
 * and registers the texts. It then writes fresh records if the store is empty, or reads records 1
 * to 10 back into the flags. showTip clears its tip's flag, so callers check isEnabled first. save
 * writes the flags back, appending records when add is true and overwriting records 1 to 10
 * otherwise.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

public class TipManager {

    ///////////////////////////////////////////////////////////////////////////
    // implementation
    ///////////////////////////////////////////////////////////////////////////

	private static boolean[] flags = new boolean[10];
	private static RecordStore store;
	private static String storeName = "SBTIP";
	public static void save(boolean add) {
		try {
			store = RecordStore.openRecordStore(storeName, true);	
			writeFlags(store, add);
		} 
		catch (RecordStoreFullException e) {
			e.printStackTrace();
		} 
		catch (RecordStoreNotFoundException e) {
			e.printStackTrace();
		} 
		catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}

	private static void writeFlags(RecordStore store, boolean add) {
		try {
			// Record ids start at 1 while flags start at 0, so record i holds flags[i-1].
			for (int i=1; i<=flags.length; i++) {
				ByteArrayOutputStream bstore = new ByteArrayOutputStream();
				DataOutputStream stream = new DataOutputStream(bstore);
				stream.writeBoolean(flags[i-1]);
				stream.close();
				if (add) store.addRecord(bstore.toByteArray(), 0, bstore.toByteArray().length);
				else {
					store.setRecord(i, bstore.toByteArray(), 0, bstore.toByteArray().length);
				}	    			
			}
			// The store is closed after each write, and save reopens it every time.
			store.closeRecordStore();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void enableAll() {
		for (int i=0; i < flags.length; i++) {
			flags[i] = true;
		}
	}

	public static void disableAll() {
		for (int i=0; i < flags.length; i++) {
			flags[i] = false;
		}
	}

	public static boolean isEnabled(int id) {
		// Valid ids are 0 to 9; any other id throws ArrayIndexOutOfBoundsException.
		return flags[id];
	}

    ///////////////////////////////////////////////////////////////////////////
    // interface
    ///////////////////////////////////////////////////////////////////////////

	public static TextRegistry texts = new TextRegistry();

	public TipManager() {
		for (int i=0; i < flags.length; i++) {
			flags[i] = true;
		}		

		// Starts as an empty array, so a failed load registers no texts.
		LocalizedText[] messages = new LocalizedText[0];
		try {
			messages = LocalizedText.loadTexts(new ResourceLoader2(), "tips", Languages.codes);
		} catch (Exception e) {
		    e.printStackTrace();
		}

		for (int i=0; i < messages.length; i++) {
			texts.register(messages[i]);
		}

		try {
			store = RecordStore.openRecordStore(storeName, true);
			// An empty store means no flags have been saved yet: every flag is on, and ten new
			// records are added.
			if (store.getNumRecords()==0) {
				enableAll();
				writeFlags(store, true);
			}
			else {
				for (int i=1; i<=flags.length; i++) {
					DataInputStream stream = new DataInputStream(new ByteArrayInputStream(store.getRecord(i)));
					try {
						// If a read fails, the flag keeps the true set above.
						flags[i-1] = stream.readBoolean();
					} 
					catch (IOException e) {
						e.printStackTrace();
					} 
				}
				store.closeRecordStore();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Screen showTip(Screen parent, int id) {
		// Looks the text up by the id as a decimal string; id 6 uses key "6".
		Screen popup = new Dialog(parent, parent, TipManager.texts.getText(""+id, SeaBounty.locale), 100);
		flags[id] = false;
       	return popup;
	}

}
