/**
 * A trade: each side's player id, gold and plot serials; the arrays are stored as given, not copied.
 */
public class Model {

    ///////////////////////////////////////////////////////////////////////////
    // implementation
    ///////////////////////////////////////////////////////////////////////////

	public int buyerId;
	public int buyerGold;
	public int counterpartyId;
	public int counterpartyGold;
	public int[] buyerPlots;
	public int[] counterpartyPlots;

	///////////////////////////////////////////////////////////////////////////
	// interface
	///////////////////////////////////////////////////////////////////////////

	public Model(int buyerId, int buyerGold, int[] buyerPlots, int counterpartyId, int counterpartyGold, int[] counterpartyPlots) {
		this.buyerId = buyerId;
		this.buyerGold = buyerGold;
		this.buyerPlots = buyerPlots;
		this.counterpartyId = counterpartyId;
		this.counterpartyGold = counterpartyGold;
		this.counterpartyPlots = counterpartyPlots;
	}

	/**
	 * A null plot array counts as zero entries.
	 */
	public int getBuyerPlotCount() {
		if (buyerPlots!=null) return buyerPlots.length;
		return 0;
	}

	public int getCounterpartyPlotCount() {
		if (counterpartyPlots!=null) return counterpartyPlots.length;
		return 0;
	}

}
