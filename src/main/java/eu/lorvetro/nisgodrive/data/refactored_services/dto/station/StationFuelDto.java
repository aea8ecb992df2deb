/*
 * Holds one entry of a station's goriva list, a pair of text codes that Moshi reads from the keys
 * sapSifra and orfejSifra; it only stores them, keeping null when a key is missing.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.station;

import com.squareup.moshi.Json;

public class StationFuelDto {

    @Json(name = "sapSifra")
    private String sapSifra;
    @Json(name = "orfejSifra")
    private String orfejSifra;

    public void setOrfejSifra(String orfejSifra) {
        this.orfejSifra = orfejSifra;
    }

    public void setSapSifra(String sapSifra) {
        this.sapSifra = sapSifra;
    }

    public StationFuelDto(String sapSifra, String orfejSifra) {
        this.sapSifra = sapSifra;
        this.orfejSifra = orfejSifra;
    }

    public String getSapSifra() {
        return sapSifra;
    }

    public String getOrfejSifra() {
        return orfejSifra;
    }
}
