/*
 * Holds a hotel's name, two address lines, city and coordinates. MyApplication.hotellistfilter
 * keeps a list of these, which the ranger map test fills and reads back as markers.
 */
package pojo;

/**
 * A hotel of the filtered hotel list, as the map shows it.
 */
public class POJO_HotelList {

	String hotelName, address1, address2, city;
	/**
	 * Plain doubles in degrees, such as 17.4 and 78.5 in the tests; coordinates that are never set
	 * stay 0.0.
	 */
	double latitude, longitude;

	public String getHotelName() {
		return hotelName;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
}
