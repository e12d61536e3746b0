/*
 * Fetches the JSON for a URL through MyApplication and builds a POJO_Hotel_Detail from its
 * HotelInformationResponse: address, ratings, location, room and floor counts, policy text and
 * image URLs. The room types and their amenities are not stored on the returned object. They go
 * into the shared static list MyApplication.hotelAmenities, which is cleared and refilled on each
 * call. getHotelImages writes into the object that getHotelDetail created, so it depends on that
 * call having run first. Exceptions are caught and printed, and the caller gets whatever was
 * filled in before the failure.
 */
package parsers;

import com.selvorix.hyderabad.MyApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import pojo.POJO_Hotel_Detail;

public class HotelDetailParser {

	/**
	 * The object returned by getHotelDetail and filled by getHotelImages.
	 */
	private POJO_Hotel_Detail pojo_hoteldetail;
	private POJO_Hotel_Detail pojo_hoteldetailAmenity;
	private Object roomamenities;
	private JSONObject jsonObjectUrlResponse = null;
	private JSONObject jsonObjectHotelSummary = null;
	private JSONObject jsonObjectHotelInfoResponse = null;
	private JSONObject jsonObjectHotelDetail = null;
	private JSONArray jsonArrayHotelImage = null;

	/**
	 * Text builders that are reset for each room type before its amenities are appended.
	 */
	private String roomAmenity = "";
	private String roomType = "";

	public POJO_Hotel_Detail getHotelDetail(String url) {

		pojo_hoteldetail = new POJO_Hotel_Detail();

		try {

			jsonObjectUrlResponse = new JSONObject(
					MyApplication.getJsonResponse(url));

			jsonObjectHotelInfoResponse = jsonObjectUrlResponse
					.getJSONObject("HotelInformationResponse");

			// An error reply stores the error object's JSON text and its presentationMessage. It
			// skips every hotel field.
			if (jsonObjectHotelInfoResponse.has("EanWsError")) {

				pojo_hoteldetail.setEanWsError(jsonObjectHotelInfoResponse
						.getString("EanWsError"));
				pojo_hoteldetail
						.setPresentationMessage(jsonObjectHotelInfoResponse
								.getJSONObject("EanWsError").getString(
										"presentationMessage"));
				// The shared list gets one blank entry, so no room of an earlier hotel is shown.
				MyApplication.hotelAmenities.clear();
				pojo_hoteldetailAmenity = new POJO_Hotel_Detail();
				MyApplication.hotelAmenities.add(pojo_hoteldetailAmenity);

			} else {

				jsonObjectHotelSummary = jsonObjectHotelInfoResponse
						.getJSONObject("HotelSummary");

				pojo_hoteldetail
						.setAddress1(jsonObjectHotelSummary.has("address1") ? jsonObjectHotelSummary
								.getString("address1") : null);

				pojo_hoteldetail
						.setAddress2(jsonObjectHotelSummary.has("address2") ? jsonObjectHotelSummary
								.getString("address2") : null);

				pojo_hoteldetail
						.setCity((jsonObjectHotelSummary.has("city") ? jsonObjectHotelSummary
								.getString("city") : null));

				// Unlike the optional keys around it, hotelRating, latitude, longitude,
				// numberOfRooms and numberOfFloors are required. If one is missing, the exception
				// skips every later field, the amenities and the images.
				pojo_hoteldetail.setHotelRating(jsonObjectHotelSummary
						.getString("hotelRating"));

				// A missing rating becomes the text "0.0f", not a number.
				pojo_hoteldetail
						.setPeopleRating((jsonObjectHotelSummary
								.has("tripAdvisorRating") ? jsonObjectHotelSummary
								.getString("tripAdvisorRating")
								: "0.0f"));
				pojo_hoteldetail
						.setLocationDescription((jsonObjectHotelSummary
								.has("locationDescription") ? jsonObjectHotelSummary
								.getString("locationDescription") : "Description not available"));
				pojo_hoteldetail.setLatitude(jsonObjectHotelSummary
						.getString("latitude"));
				pojo_hoteldetail.setLongitude(jsonObjectHotelSummary
						.getString("longitude"));

				jsonObjectHotelDetail = jsonObjectHotelInfoResponse
						.getJSONObject("HotelDetails");

				pojo_hoteldetail.setNumberOfRooms(jsonObjectHotelDetail
						.getString("numberOfRooms"));
				pojo_hoteldetail.setNumberOfFloors(jsonObjectHotelDetail
						.getString("numberOfFloors"));
				pojo_hoteldetail
						.setCheckInTime((jsonObjectHotelDetail
								.has("checkInTime") ? jsonObjectHotelDetail
								.getString("checkInTime")
								: "Description not available"));
				pojo_hoteldetail
						.setCheckOutTime((jsonObjectHotelDetail
								.has("checkOutTime") ? jsonObjectHotelDetail
								.getString("checkOutTime")
								: "Description not available"));
				pojo_hoteldetail
						.setPropertyDescription((jsonObjectHotelDetail
								.has("propertyDescription") ? jsonObjectHotelDetail
								.getString("propertyDescription")
								: "Description not available"));

				pojo_hoteldetail
						.setHotelPolicy((jsonObjectHotelDetail
								.has("hotelPolicy") ? jsonObjectHotelDetail
								.getString("hotelPolicy")
								: "Description not available"));
				pojo_hoteldetail
						.setCheckInInstructions((jsonObjectHotelDetail
								.has("checkInInstructions") ? jsonObjectHotelDetail
								.getString("checkInInstructions")
								: "Description not available"));
				pojo_hoteldetail
						.setAreaInformation((jsonObjectHotelDetail
								.has("areaInformation") ? jsonObjectHotelDetail
								.getString("areaInformation")
								: "Description not available"));

				// Amenities go to the shared list and images go onto pojo_hoteldetail. Both run
				// only on the success path.
				getHotelAmenities(jsonObjectHotelInfoResponse);
				getHotelImages(jsonObjectHotelInfoResponse);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return pojo_hoteldetail;
	}

	public void getHotelAmenities(JSONObject jsonObjectHotelInfoResponse) {
		MyApplication.hotelAmenities.clear();
		try {
			if (jsonObjectHotelInfoResponse.getJSONObject("RoomTypes").getInt(
					"@size") == 0) {
				// A size of 0 still gives one entry, with a placeholder room type and an empty
				// amenity.
				pojo_hoteldetailAmenity = new POJO_Hotel_Detail();
				roomType = "Room types and amenities not available";
				roomAmenity = "";
				pojo_hoteldetailAmenity.setRoom_amenity(roomAmenity);
				pojo_hoteldetailAmenity.setRoom_type(roomType);

				MyApplication.hotelAmenities.add(pojo_hoteldetailAmenity);
			} else if (jsonObjectHotelInfoResponse.getJSONObject("RoomTypes")
					.getInt("@size") == 1) {
				roomAmenity = "";
				this.roomType = "";
				JSONObject jsonObjectRoomType;
				pojo_hoteldetailAmenity = new POJO_Hotel_Detail();
				jsonObjectRoomType = jsonObjectHotelInfoResponse
						.getJSONObject("RoomTypes")
						.getJSONObject("RoomType");

				// The description is wrapped as HTML, so "Deluxe" becomes "<b>Deluxe:</b><br>".
				roomType = "<b>" + jsonObjectRoomType.getString("description")
						+ ":</b><br>";

				if (jsonObjectRoomType.has("roomAmenities")) {

					// @size is compared as text. "1" means RoomAmenity is a single object, and any
					// other value is read as an array.
					if (!jsonObjectRoomType.getJSONObject("roomAmenities")
							.getString("@size").equals("1")) {

						JSONArray jsonArrayRoomAmenity = jsonObjectRoomType
								.getJSONObject("roomAmenities").getJSONArray(
										"RoomAmenity");
						for (int j = 0; j < jsonArrayRoomAmenity.length(); j++) {
							roomAmenity = roomAmenity
									+ jsonArrayRoomAmenity.getJSONObject(j)
											.getString("amenity").trim() + ", ";

						}

						// Every entry adds ", " after itself, so removing the last two characters
						// strips the final separator: "Wifi, TV, " becomes "Wifi, TV". An empty
						// array leaves the string empty.
						if (roomAmenity.endsWith(", ")) {
							roomAmenity = roomAmenity.substring(0, roomAmenity
									.length() - 2);
						}
					} else {
						// A lone amenity is used as it is, without the trim applied to array
						// entries.
						roomAmenity = jsonObjectRoomType.getJSONObject(
								"roomAmenities").getJSONObject("RoomAmenity")
								.getString("amenity");

					}
				}

				else {
					// A room with no roomAmenities key shows "--".
					roomAmenity = "--";
				}

				pojo_hoteldetailAmenity.setRoom_amenity(roomAmenity);
				pojo_hoteldetailAmenity.setRoom_type(roomType);
				MyApplication.hotelAmenities.add(pojo_hoteldetailAmenity);
			}

			else {
				JSONArray jsonarrayRoomType = jsonObjectHotelInfoResponse
						.getJSONObject("RoomTypes").getJSONArray("RoomType");

				// In the array case, each element is handled like the single room above, but the
				// amenity shape is found by checking RoomAmenity's runtime type, not @size.
				for (int i = 0; i < jsonarrayRoomType.length(); i++) {
					roomAmenity = "";
					roomType = "";
					JSONObject jsonObjectRoomType;

					jsonObjectRoomType = jsonarrayRoomType.getJSONObject(i);

					pojo_hoteldetailAmenity = new POJO_Hotel_Detail();

					roomType = "<b>" + jsonObjectRoomType.getString("description")
							+ ":</b><br>";

					if (jsonObjectRoomType.has("roomAmenities")) {

						roomamenities = jsonObjectRoomType.getJSONObject(
								"roomAmenities").get("RoomAmenity");

						if (roomamenities instanceof JSONObject) {

							roomAmenity = roomAmenity
									+ jsonObjectRoomType.getJSONObject(
											"roomAmenities").getJSONObject(
											"RoomAmenity").getString("amenity");
						}

						else if (jsonObjectRoomType.has("roomAmenities")) {

							JSONArray jsonArrayRoomAmenity = jsonObjectRoomType
									.getJSONObject("roomAmenities")
									.getJSONArray("RoomAmenity");
							for (int j = 0; j < jsonArrayRoomAmenity.length(); j++) {
								roomAmenity = roomAmenity
										+ jsonArrayRoomAmenity.getJSONObject(j)
												.getString("amenity").trim()
										+ ", ";

							}

							if (roomAmenity.endsWith(", ")) {
								roomAmenity = roomAmenity.substring(0,
										roomAmenity.length() - 2);
							}

						} else if (roomAmenity.length() <= 0) {
							roomAmenity = "--";
						}

					}

					else {
						// roomAmenity is still empty here, so the result is exactly "--".
						roomAmenity = roomAmenity + "--";
					}

					pojo_hoteldetailAmenity.setRoom_amenity(roomAmenity);
					pojo_hoteldetailAmenity.setRoom_type(roomType);
					MyApplication.hotelAmenities.add(pojo_hoteldetailAmenity);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void getHotelImages(JSONObject jsonObjectHotelInfoResponse) {
		String imageurllist = "";
		String thumblist = "";
		try {

			// A size of 0 sets both lists to empty strings and leaves the main image and thumbnail
			// unset.
			if (jsonObjectHotelInfoResponse.getJSONObject("HotelImages")
					.getInt("@size") != 0) {
				// As with RoomType, a single HotelImage comes as an object rather than an array.
				Object hotelImages = jsonObjectHotelInfoResponse
						.getJSONObject("HotelImages").get("HotelImage");
				jsonArrayHotelImage = hotelImages instanceof JSONArray ? (JSONArray) hotelImages
						: new JSONArray().put(hotelImages);

				/* Setting Initial values for Hotel Image and Thumbnail Url */

				pojo_hoteldetail.setImageurl(jsonArrayHotelImage
						.getJSONObject(0).getString("url"));
				pojo_hoteldetail.setThumbnailUrl(jsonArrayHotelImage
						.getJSONObject(0).getString("thumbnailUrl"));

				/* Store Hotel image & Thumnail Url in Comma seperated String */

				for (int i = 0; i < jsonArrayHotelImage.length(); i++) {
					// Each URL is added after a comma, so the list starts with one: "a" then "b"
					// gives ",a,b".
					imageurllist = imageurllist
							+ ","
							+ jsonArrayHotelImage.getJSONObject(i).getString(
									"url");
					thumblist = thumblist
							+ ","
							+ jsonArrayHotelImage.getJSONObject(i).getString(
									"thumbnailUrl");

				}
				pojo_hoteldetail.setImageUrllist(imageurllist);
				pojo_hoteldetail.setThumbnailUrllist(thumblist);

			} else {
				imageurllist = "";
				thumblist = "";
				pojo_hoteldetail.setImageUrllist(imageurllist);
				pojo_hoteldetail.setThumbnailUrllist(thumblist);
			}

		} catch (Exception e) {
			// A failure partway can leave the main image set while both lists stay unset.
			e.printStackTrace();
		}

	}

}
