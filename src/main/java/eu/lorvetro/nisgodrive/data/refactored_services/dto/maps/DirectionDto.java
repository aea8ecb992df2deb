/*
 * Pairs a decoded route, held as lists of lists of string maps, with the raw org.json legs array.
 * Both are stored and returned by reference, not copied.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.maps;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class DirectionDto {
    /**
     * The fields have no access modifier, so code in the same package can change them without the
     * setters.
     */
    List<List<HashMap<String, String>>> result;
    JSONArray legs;


    public void setLegs(JSONArray legs) {
        this.legs = legs;
    }

    public void setResult(List<List<HashMap<String, String>>> result) {
        this.result = result;
    }

    public DirectionDto(List<List<HashMap<String, String>>> result, JSONArray legs) {
        this.result = result;
        this.legs = legs;
    }

    public List<List<HashMap<String, String>>> getResult() {
        return result;
    }

    public JSONArray getLegs() {
        return legs;
    }
}
