/*
 * Holds one place's name, thumbnail URL, contact number and address.
 */
package pojo;

/**
 * One place of the restaurant feed, or one cached row of the Restaurant table.
 */
public class POJO_RestaurantData {

	/**
	 * Field names match the feed keys because Gson fills fields by name, so renaming one leaves it
	 * null after parsing.
	 */
	String restaurant_name;
	/**
	 * Also used as the thumbnail view's tag, which matches a finished download to its row.
	 */
	String thumbnail_url;
	String contact_num;
	String address;

	public String getRestaurant_name() {
		return restaurant_name;
	}

	public void setRestaurant_name(String restaurant_name) {
		this.restaurant_name = restaurant_name;
	}

	public String getThumbnail_url() {
		return thumbnail_url;
	}

	public void setThumbnail_url(String thumbnail_url) {
		this.thumbnail_url = thumbnail_url;
	}

	public String getContact_num() {
		return contact_num;
	}

	public void setContact_num(String contact_num) {
		this.contact_num = contact_num;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
