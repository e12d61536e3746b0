/*
 * Turns a JSON string into a POJO_CityInfo holding the city's name, its description and a list of
 * map entries, each with a title and a URL. A "resultflag" of "0", or any parse failure, gives a
 * fresh object whose flag is "Null". If there is no "resultflag" key, a fresh object is returned
 * with nothing set. The fields keep the parse state of the latest call.
 */
package parsers;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import pojo.POJO_CityInfo;

public class CityInfoParser {

	POJO_CityInfo pojo_cityinfo = null;
	POJO_CityInfo.MapCityInfo pojo_cityinfo_map = null;
	JSONObject jobj_main = null;
	JSONArray jarr_map = null;

	public POJO_CityInfo parse(String jsonResult) {

		pojo_cityinfo = new POJO_CityInfo();
		try {
			jobj_main = new JSONObject(jsonResult);

			// Without this key the method skips all parsing and returns the empty object made
			// above.
			if (jobj_main.has("resultflag")) {

				if (jobj_main.getString("resultflag") == null
						|| jobj_main.getString("resultflag")
								.equalsIgnoreCase("0")) {
					jobj_main = null;
					pojo_cityinfo = new POJO_CityInfo();
					pojo_cityinfo.setResultflag("Null");
				} else {

					/* Setting CityInfo Values */

					pojo_cityinfo.setResultflag(jobj_main.getString("resultflag"));
					// Optional keys become null when they are absent, not an error.
					pojo_cityinfo
							.setCity_name(jobj_main.has("city_name") ? jobj_main
									.getString("city_name") : null);
					pojo_cityinfo
							.setCity_information(jobj_main
									.has("city_information") ? jobj_main
									.getString("city_information") : null);
					/* Setting Map Details */
					if (jobj_main.has("map")) {
						// The value is read as text and parsed again. An array works this way, and
						// any value that does not parse as an array throws, so the whole result
						// becomes the "Null" object.
						jarr_map = new JSONArray(jobj_main.getString("map"));
						ArrayList<POJO_CityInfo.MapCityInfo> arr_mapcityInfo = new ArrayList<POJO_CityInfo.MapCityInfo>();

						for (int i = 0; i < jarr_map.length(); i++) {
							// Each entry is an inner-class instance tied to the object being
							// filled.
							pojo_cityinfo_map = pojo_cityinfo.new MapCityInfo();
							pojo_cityinfo_map
									.setTitle(jarr_map.getJSONObject(i)
											.has("Title") ? jarr_map
											.getJSONObject(i)
											.getString("Title") : null);
							pojo_cityinfo_map
									.setMap_url(jarr_map.getJSONObject(i)
											.has("Map_url") ? jarr_map
											.getJSONObject(i).getString(
													"Map_url") : null);
							arr_mapcityInfo.add(pojo_cityinfo_map);
						}
						pojo_cityinfo.setArrMap(arr_mapcityInfo);

					}
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
			/* Setting CityInfo Values */
			pojo_cityinfo = new POJO_CityInfo();
			pojo_cityinfo.setResultflag("Null");
		}

		return pojo_cityinfo;
	}

}
