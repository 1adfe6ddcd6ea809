/**
 * Origin, extent and offset arrays; the arrays are stored as given, not copied.
 */
public class Model {

    ///////////////////////////////////////////////////////////////////////////
    // implementation
    ///////////////////////////////////////////////////////////////////////////

	public int originX;
	public int originY;
	public int extentX;
	public int extentY;
	public int[] xCoords;
	public int[] yCoords;

	///////////////////////////////////////////////////////////////////////////
	// interface
	///////////////////////////////////////////////////////////////////////////

	public Model(int originX, int originY, int[] xOffsets, int extentX, int extentY, int[] yOffsets) {
		this.originX = originX;
		this.originY = originY;
		this.xCoords = xOffsets;
		this.extentX = extentX;
		this.extentY = extentY;
		this.yCoords = yOffsets;
	}

	/**
	 * A null offset array counts as zero entries.
	 */
	public int getXCount() {
		if (xCoords!=null) return xCoords.length;
		return 0;
	}

	public int getYCount() {
		if (yCoords!=null) return yCoords.length;
		return 0;
	}

}
