/*
 * Moshi-mapped working-day entry for a station; getRadnoVreme turns its flags and times into
 * display text using string resources.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.station;

import com.squareup.moshi.Json;

import android.content.Context;

import eu.lorvetro.nisgodrive.R;

public class StationWorkingDayDto {

    @Json(name = "_id")
    private String id;

    /**
     * This is separate from id: "_id" fills the String id, while "id" fills this Integer.
     */
    @Json(name = "id")
    private Integer idNumber;

    @Json(name = "dan")
    private String dan;

    @Json(name = "idDan")
    private Integer idDan;

    @Json(name = "od")
    private String od;

    /**
     * Mapped to doTime because do is a Java keyword.
     */
    @Json(name = "do")
    private String doTime;

    @Json(name = "radi")
    private Boolean radi;

    @Json(name = "nonStop")
    private Boolean nonStop;

    @Json(name = "pj")
    private String pj;

    @Json(name = "companyCode")
    private String companyCode;

    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * Returns null or empty unchanged; otherwise it upper-cases the first character and
     * lower-cases the rest, so "aBC" becomes "Abc" and "x" becomes "X".
     */
    public String getDan() {
        if (dan == null || dan.isEmpty())
            return dan;

        return dan.substring(0, 1).toUpperCase() + dan.substring(1).toLowerCase();
    }

    public String getDoTime() {
        return doTime;
    }

    public String getId() {
        return id;
    }

    public Integer getIdDan() {
        return idDan;
    }

    public Integer getIdNumber() {
        return idNumber;
    }

    public Boolean getNonStop() {
        return nonStop;
    }

    public String getOd() {
        return od;
    }

    public String getPj() {
        return pj;
    }

    public Boolean getRadi() {
        return radi;
    }

    /**
     * radi and nonStop are unboxed, so they must be non-null when read (nonStop only when radi is
     * true). With radi true, nonStop false, od "07:00" and doTime "22:00", the result is "07:00 -
     * 22:00".
     */
    public String getRadnoVreme(Context c) {
        if (radi) {
            if(nonStop) return c.getString(R.string.station_master_non_stop);
            return getOd() + " - " + getDoTime();
        }
        return c.getString(R.string.station_master_closed);

    }
}
