/*
 * Holds a city's result flag, name and information text, plus a list of titled map URLs; each
 * field has a plain getter and setter.
 */
package pojo;

import java.util.ArrayList;

/**
 * A city document: its flag, name, information and maps.
 */
public class POJO_CityInfo {

	String resultflag;
	String city_name;
	String city_information;
	/**
	 * Not initialised, so getArrMap gives null until the list is set.
	 */
	ArrayList<MapCityInfo> arrMap;

	/**
	 * An inner, non-static class, so each MapCityInfo made with new needs an enclosing
	 * POJO_CityInfo.
	 */
	public class MapCityInfo {

		String title;
		String map_url;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getMap_url() {
			return map_url;
		}

		public void setMap_url(String map_url) {
			this.map_url = map_url;
		}
	}

	public String getResultflag() {
		return resultflag;
	}

	public void setResultflag(String resultflag) {
		this.resultflag = resultflag;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getCity_information() {
		return city_information;
	}

	public void setCity_information(String city_information) {
		this.city_information = city_information;
	}

	public ArrayList<MapCityInfo> getArrMap() {
		return arrMap;
	}

	public void setArrMap(ArrayList<MapCityInfo> arrMap) {
		this.arrMap = arrMap;
	}
}
