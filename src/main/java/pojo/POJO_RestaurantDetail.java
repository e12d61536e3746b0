package pojo;

import java.util.ArrayList;

/**
 * One category of the restaurant feed with its places.
 */
public class POJO_RestaurantDetail {

	/**
	 * With no setters, only Gson fills these, by key name. A category without places has null
	 * restaurantdata.
	 */
	String category_name;
	String category_image;
	ArrayList<POJO_RestaurantData> restaurantdata;

	public String getCategory_name() {
		return category_name;
	}

	public String getCategory_image() {
		return category_image;
	}

	public ArrayList<POJO_RestaurantData> getRestaurantdata() {
		return restaurantdata;
	}
}
