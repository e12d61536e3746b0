package pojo;

import java.util.ArrayList;

/**
 * The restaurant feed: its result flag and the categories of places.
 */
public class POJO_Restaurant {

	/**
	 * The names are the feed's JSON keys. A key missing from the feed leaves its field null.
	 */
	String resultflag;
	ArrayList<POJO_RestaurantDetail> restaurantslist;

	public String getResultflag() {
		return resultflag;
	}

	public void setResultflag(String resultflag) {
		this.resultflag = resultflag;
	}

	public ArrayList<POJO_RestaurantDetail> getRestaurantslist() {
		return restaurantslist;
	}
}
