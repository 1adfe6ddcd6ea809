/*
 * Holds the trade being set up and lists of wrapped ids in static fields, so every TaskQueue
 * shares them and each new TaskQueue swaps in empty lists. recordTrade turns both sides' plots
 * into serial arrays and makes the result the active trade; finishActive moves it to the finished
 * list.
 */
import java.util.Vector;

public class TaskQueue {
	public static Model activeTrade = null;
	public static Vector listeners;
	private static Vector pending, finished, scheduled;
	
	public TaskQueue() {
		listeners = new Vector();
		pending = new Vector();
		finished = new Vector();
		scheduled = new Vector();
	}
	
	/**
	 * Packs each side's non-null plots into serials in order, so {a, null, b} gives {a.serial,
	 * b.serial}; a null, empty or all-null side gives null.
	 */
	public void recordTrade(Player p0, Player p1, Plot[] p0plot, Plot[] p1plot, int gold0, int gold1) {
		int[] p0p = null;
		int[] p1p = null;
		
		int count = 0;
		if (p0plot != null && p0plot.length > 0) {
			for (int i = 0; i < p0plot.length; ++i) {
				if (p0plot[i] != null)
					++count;
			}
		}
		
		if (count > 0) {
			p0p = new int[count];
			count = 0;
			for (int i = 0; i < p0plot.length; ++i) {
				if (p0plot[i] != null) {
					p0p[count] = p0plot[i].serial;
					++count;
				}
			}
		}
		
		count = 0;
		if (p1plot != null && p1plot.length > 0) {
			for (int i = 0; i < p1plot.length; ++i) {
				if (p1plot[i] != null)
					++count;
			}
		}
		if (count > 0) {
			p1p = new int[count];
			count = 0;
			for (int i = 0; i < p1plot.length; ++i) {
				if (p1plot[i] != null) {
					p1p[count] = p1plot[i].serial;
					++count;
				}
			}
		}
		
		activeTrade = new Model(p0.ownerId, gold0, p0p, p1.ownerId, gold1, p1p);
	}


	
	public void setActive(Model trade) {
		activeTrade = trade;
	}
	
	public void addScheduled(final int id) {
		// Stores the id in the value field of an anonymous object before it is added to the list.
		Object o = new Object() {
			public int value = id;
		};
		scheduled.addElement(o);
	}
	

	public void addListener(final int id) {
		Object o = new Object() {
			public int value = id;
		};
		listeners.addElement(o);		
	}
	
	public void addPending(final int id) {
		Object o = new Object() {
			public int value = id;
		};
		pending.addElement(o);		
	}
	
	/**
	 * Moves the active trade to finished. If no trade is active, null is added.
	 */
	public static void finishActive() {
		// finished exists only after a TaskQueue has been constructed.
		finished.addElement(activeTrade);
		activeTrade = null;
	}
	
	public static void clearActive() {
		activeTrade = null;
	}
}
