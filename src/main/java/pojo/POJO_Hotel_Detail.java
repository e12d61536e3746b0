/*
 * Holds the details of one hotel as plain strings, plus a list of POJO_RoomType entries, read and
 * written through getters and setters. Many getters swap a stored null for a fallback text, and a
 * few setters turn "&lt;" and "&gt;" into angle brackets before storing. No method depends on
 * another, so fields can be set in any order.
 */
package pojo;

import java.util.ArrayList;

public class POJO_Hotel_Detail{

	/**
	 * Most fields start as empty strings and the two ratings as "0.0", so a new object hands back
	 * these values rather than the getters' null fallbacks; a fallback appears only once a setter
	 * has stored null.
	 */
	String  id 						= "",
			name 					= "", 
			image 					= "", 
			hotelRating 			= "0.0", 
			peopleRating 			= "0.0", 
			propertyDescription		= "", 
			checkInInstructions 	= "", 
			highRate 				= "", 
			lowRate 				= "", 
			numberOfFloors 			= "", 
			numberOfRooms 			= "", 
			checkInTime 			= "", 
			checkOutTime 			= "", 
			propertyInformation 	= "", 
			locationDescription 	= "", 
			areaInformation 		= "", 
			roomAmenities 			= "", 
			address1				= "", 
			address2				= "",
			latitude				= "",
			longitude				= "",
			imageurl				= "",
			thumbnailUrl			= "",
			imageurllist			= "",
			thumbnailUrllist		= "",
			HotelPolicy 			= "", 
			city 					= "", 
			EanWsError				= "",
			PresentationMessage		= "",
			Room_type				= "",
			Room_amenity			= ""; 

	/**
	 * Starts as an empty list, so the getter never returns null unless the setter is given null.
	 */
	ArrayList<POJO_RoomType> roomTypeDetails = new ArrayList<POJO_RoomType>();


	/**
	 * Returns the held list itself, so anything the caller adds or removes changes this object's
	 * room types.
	 */
	public ArrayList<POJO_RoomType> getRoomTypeDetails() {
		return roomTypeDetails;
	}

	/**
	 * Keeps the caller's list reference instead of filling the current list, so later changes the
	 * caller makes to that list show up here.
	 */
	public void setRoomTypeDetails(ArrayList<POJO_RoomType> roomDetails) {
		this.roomTypeDetails = roomDetails;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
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

	public String getCheckInInstructions() {
		return checkInInstructions;
	}

	public void setCheckInInstructions(String checkInInstructions) {
		this.checkInInstructions = checkInInstructions;
	}

	public String getHotelPolicy() {
		return HotelPolicy;
	}

	public void setHotelPolicy(String hotelPolicy) {
		// Only &lt; and &gt; are unescaped, so markup arrives as text; a null argument throws
		// NullPointerException here, unlike the plain setters.
		HotelPolicy = hotelPolicy.replace("&lt;", "<").replace("&gt;", ">");
	}

	/**
	 * A null single image URL comes back as ",", while the two list getters below fall back to a
	 * single space instead.
	 */
	public String getImageurl() {
		return imageurl!=null?imageurl:",";
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl!=null?thumbnailUrl:",";
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getImageUrllist() {
		return imageurllist!=null?imageurllist:" ";
	}

	public void setImageUrllist(String imageUrllist) {
		this.imageurllist = imageUrllist;
	}

	public String getThumbnailUrllist() {
		return thumbnailUrllist!=null?thumbnailUrllist:" ";
	}

	public void setThumbnailUrllist(String thumbnailUrllist) {
		this.thumbnailUrllist = thumbnailUrllist;
	}



	/**
	 * The fallback is the string "0.0f", suffix included; the latitude and longitude are never
	 * held as numbers here.
	 */
	public String getLatitude() {
		return latitude!=null?latitude:"0.0f";
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude!=null?longitude:"0.0f";
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLocationDescription() {
		return locationDescription!=null?locationDescription:"N.A.";
	}

	/**
	 * Like the policy setter, this calls replace on the argument, so a null throws and the "N.A."
	 * fallback above cannot be reached through this setter.
	 */
	public void setLocationDescription(String locationDescription) {
		this.locationDescription = locationDescription.replace("&lt;", "<").replace("&gt;", ">");
	}

	public String getAreaInformation() {
		return areaInformation!=null?areaInformation:"N.A.";
	}

	public void setAreaInformation(String areaInformation) {
		this.areaInformation = areaInformation.replace("&lt;", "<").replace("&gt;", ">");
	}

	public String getRoomAmenities() {
		return roomAmenities!=null?roomAmenities:"N.A.";
	}

	/**
	 * Stored unchanged, with no angle-bracket unescaping, unlike the description setters around
	 * it.
	 */
	public void setRoomAmenities(String roomAmenities) {
		this.roomAmenities = roomAmenities;
	}

	public String getPropertyInformation() {
		return propertyInformation!=null?propertyInformation:"N.A.";
	}

	public void setPropertyInformation(String propertyInformation) {
		this.propertyInformation = propertyInformation;
	}

	/**
	 * The fallback matches the field's "0.0" start value, so a missing rating reads the same
	 * whether it was never set or set to null.
	 */
	public String getPeopleRating() {
		return peopleRating!=null?peopleRating:"0.0";
	}

	public void setPeopleRating(String peopleRating) {
		this.peopleRating = peopleRating;
	}

	public String getPropertyDescription() {
		return propertyDescription!=null?propertyDescription:"N.A.";
	}

	public void setPropertyDescription(String propertyDescription) {
		this.propertyDescription = propertyDescription.replace("&lt;", "<").replace("&gt;", ">");
	}

	/**
	 * Unlike the neighbouring getters, this yields null when the field is null, since both
	 * branches give the same value; callers must handle null themselves.
	 */
	public String getHighRate() {
		return highRate!=null?highRate:null;
	}

	public void setHighRate(String highRate) {
		this.highRate = highRate;
	}

	/**
	 * Same as the high rate: a null stored value is returned as null.
	 */
	public String getLowRate() {
		return lowRate!=null?lowRate:null;
	}

	public void setLowRate(String lowRate) {
		this.lowRate = lowRate;
	}

	/**
	 * The floor and room counts stay as text, so "N.A." or any other string can come back where a
	 * number might be expected.
	 */
	public String getNumberOfFloors() {
		return numberOfFloors!=null?numberOfFloors:"N.A.";
	}

	public void setNumberOfFloors(String numberOfFloors) {
		this.numberOfFloors = numberOfFloors;
	}

	public String getNumberOfRooms() {
		return numberOfRooms!=null?numberOfRooms:"N.A.";
	}

	public void setNumberOfRooms(String numberOfRooms) {
		this.numberOfRooms = numberOfRooms;
	}

	public String getCheckInTime() {
		return checkInTime!=null?checkInTime:"N.A.";
	}

	public void setCheckInTime(String checkInTime) {
		this.checkInTime = checkInTime;
	}

	public String getCheckOutTime() {
		return checkOutTime!=null?checkOutTime:"N.A.";
	}

	public void setCheckOutTime(String checkOutTime) {
		this.checkOutTime = checkOutTime;
	}

	/**
	 * From here on the getters return their field exactly as stored, null included, with no
	 * fallback text.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getHotelRating() {
		return hotelRating;
	}

	/**
	 * Stores the argument in hotelRating; the field otherwise keeps its "0.0" start value.
	 */
	public void setHotelRating(String rating) {
		this.hotelRating = rating;
	}

	public String getEanWsError() {
		return EanWsError;
	}

	/**
	 * Assigns the capitalised field directly; there is no local of the same name, so
	 * this.EanWsError is not needed.
	 */
	public void setEanWsError(String eanWsError) {
		EanWsError = eanWsError;
	}

	public String getPresentationMessage() {
		return PresentationMessage;
	}

	public void setPresentationMessage(String presentationMessage) {
		PresentationMessage = presentationMessage;
	}

	public String getRoom_type() {
		return Room_type;
	}

	public void setRoom_type(String room_type) {
		Room_type = room_type;
	}

	public String getRoom_amenity() {
		return Room_amenity;
	}

	public void setRoom_amenity(String room_amenity) {
		Room_amenity = room_amenity;
	}
}
