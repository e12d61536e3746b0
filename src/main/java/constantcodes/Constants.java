package constantcodes;

/**
 * Static fields, so a value set once holds for the rest of the process.
 */
public class Constants {

	// Screen density class set by MyApplication: 1 up to mdpi, 2 hdpi, 3 xhdpi, 4 above.
	public static int DeviceVersion;

	public static String CurrentClass;

	// Address of the restaurant feed; a run or test points it at its own server.
	public static String RestaurantURL = "http://localhost:8080/restaurants";
}
