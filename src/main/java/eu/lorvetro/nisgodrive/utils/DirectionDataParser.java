package eu.lorvetro.nisgodrive.utils;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.maps.DirectionDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a directions response (routes, each with legs of steps carrying an encoded polyline) into
 * what the map draws. Each route becomes one path: entry 0 holds "distance" and entry 1 "duration"
 * (the text of its first leg), and every later entry one point as "lat" and "lng". The legs of the
 * first route are kept as they came.
 */
public class DirectionDataParser {

    public DirectionDto parse(JSONObject jObject) throws JSONException {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        JSONArray jRoutes = jObject.getJSONArray("routes");
        JSONArray firstLegs = new JSONArray();

        for (int i = 0; i < jRoutes.length(); i++) {
            JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
            if (i == 0) {
                firstLegs = jLegs;
            }
            List<HashMap<String, String>> path = new ArrayList<>();

            HashMap<String, String> distance = new HashMap<>();
            HashMap<String, String> duration = new HashMap<>();
            if (jLegs.length() > 0) {
                JSONObject firstLeg = jLegs.getJSONObject(0);
                distance.put("distance", firstLeg.getJSONObject("distance").getString("text"));
                duration.put("duration", firstLeg.getJSONObject("duration").getString("text"));
            }
            path.add(distance);
            path.add(duration);

            for (int j = 0; j < jLegs.length(); j++) {
                JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");
                for (int k = 0; k < jSteps.length(); k++) {
                    String encoded = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                    for (double[] point : decodePoly(encoded)) {
                        HashMap<String, String> hm = new HashMap<>();
                        hm.put("lat", Double.toString(point[0]));
                        hm.put("lng", Double.toString(point[1]));
                        path.add(hm);
                    }
                }
            }
            routes.add(path);
        }
        return new DirectionDto(routes, firstLegs);
    }

    /**
     * Decodes an encoded polyline (5-digit precision) into latitude/longitude pairs.
     */
    static List<double[]> decodePoly(String encoded) {
        List<double[]> poly = new ArrayList<>();
        int index = 0;
        int len = encoded.length();
        int lat = 0;
        int lng = 0;

        while (index < len) {
            int b;
            int shift = 0;
            int result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lat += ((result & 1) != 0) ? ~(result >> 1) : (result >> 1);

            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            lng += ((result & 1) != 0) ? ~(result >> 1) : (result >> 1);

            poly.add(new double[]{lat / 1E5, lng / 1E5});
        }
        return poly;
    }
}
