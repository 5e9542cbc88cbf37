/*
 * Init options from the game; location and landScape can be read back, while rate and productName
 * have setters but no getters.
 */
package cn.draritro.commonsdk.entry;

public class CommonSdkInitInfo {
	private int location;
	private boolean landScape;
	private int rate;
	private String productName;

	public int getLocation() {
		return location;
	}

	public void setLocation(int location) {
		this.location = location;
	}

	public boolean isLandScape() {
		return landScape;
	}

	public void setLandScape(boolean landScape) {
		this.landScape = landScape;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
}
