package pojo;

/**
 * The rate span of the hotel list, which the price ring reads.
 */
public class POJO_HotelListDetail {

	/**
	 * Both are 0 until set. The ring's first label and lowest price are minRate.
	 */
	int minRate, maxRate;

	public int getMinRate() {
		return minRate;
	}

	public void setMinRate(int minRate) {
		this.minRate = minRate;
	}

	public int getMaxRate() {
		return maxRate;
	}

	public void setMaxRate(int maxRate) {
		this.maxRate = maxRate;
	}
}
