/*
 * Holds the detail record of one station as Moshi reads it from JSON. Each field carries a @Json
 * key, so renaming a Java field leaves the wire format alone, while changing a key does not. Text
 * fields give name, address, ptt and city, a row of boxed Boolean flags follows, and goriva nests
 * a list of StationFuelDto entries. The class does no checks or conversions: the full constructor,
 * the setters and the getters only copy references in and out.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.station;

import com.squareup.moshi.Json;

import java.util.List;

/**
 * Every flag is a Boolean rather than a boolean, so a key that is missing from the JSON or sent as
 * null stays null. A caller that unboxes such a value directly, as in if (getMotel()), throws
 * NullPointerException for that station, while Boolean.TRUE.equals(getMotel()) treats null as
 * false.
 */
public class StationDetailsDto {

    @Json(name = "name")
    private String name;
    @Json(name = "driveGo")
    private Boolean isDriveGo;
    @Json(name = "address")
    private String address;
    @Json(name = "ptt")
    private String ptt;
    /**
     * Key mesto lands in city, and driveGo is the only other key here whose field name differs;
     * every remaining key matches its field name exactly.
     */
    @Json(name = "mesto")
    private String city;
    @Json(name = "restoran")
    private Boolean restoran;
    @Json(name = "perionica")
    private Boolean perionica;
    @Json(name = "autoservis")
    private Boolean autoservis;
    @Json(name = "parking")
    private Boolean parking;
    @Json(name = "odmoriste")
    private Boolean odmoriste;
    @Json(name = "motel")
    private Boolean motel;
    @Json(name = "igraliste")
    private Boolean igraliste;
    @Json(name = "bankomat")
    private Boolean bankomat;
    @Json(name = "menjacnica")
    private Boolean menjacnica;
    @Json(name = "selfService")
    private Boolean selfService;
    @Json(name = "adBlue")
    private Boolean adBlue;
    @Json(name = "prodavnica")
    private Boolean prodavnica;
    @Json(name = "kafic")
    private Boolean kafic;
    @Json(name = "rucnoPranje")
    private Boolean rucnoPranje;
    @Json(name = "usisivac")
    private Boolean usisivac;
    @Json(name = "epunjac")
    private Boolean epunjac;
    @Json(name = "tagUredjaj")
    private Boolean tagUredjaj;
    @Json(name = "paketomat")
    private Boolean paketomat;
    @Json(name = "nonStop")
    private Boolean nonStop;
    /**
     * Moshi builds each element of the goriva array as a StationFuelDto, and the field stays null
     * when the key is absent. The setter, constructor and getter all pass the list reference
     * through without copying it.
     */
    @Json(name = "goriva")
    private List<StationFuelDto> goriva;

    public void setAdBlue(Boolean adBlue) {
        this.adBlue = adBlue;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAutoservis(Boolean autoservis) {
        this.autoservis = autoservis;
    }

    public void setBankomat(Boolean bankomat) {
        this.bankomat = bankomat;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEpunjac(Boolean epunjac) {
        this.epunjac = epunjac;
    }

    public void setGoriva(List<StationFuelDto> goriva) {
        this.goriva = goriva;
    }

    public void setIgraliste(Boolean igraliste) {
        this.igraliste = igraliste;
    }

    /**
     * Like getIsDriveGo, this keeps the is prefix of the field rather than the driveGo JSON key.
     */
    public void setIsDriveGo(Boolean isDriveGo) {
        this.isDriveGo = isDriveGo;
    }

    public void setKafic(Boolean kafic) {
        this.kafic = kafic;
    }

    public void setMenjacnica(Boolean menjacnica) {
        this.menjacnica = menjacnica;
    }

    public void setMotel(Boolean motel) {
        this.motel = motel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNonStop(Boolean nonStop) {
        this.nonStop = nonStop;
    }

    public void setOdmoriste(Boolean odmoriste) {
        this.odmoriste = odmoriste;
    }

    public void setPaketomat(Boolean paketomat) {
        this.paketomat = paketomat;
    }

    public void setParking(Boolean parking) {
        this.parking = parking;
    }

    public void setPerionica(Boolean perionica) {
        this.perionica = perionica;
    }

    public void setProdavnica(Boolean prodavnica) {
        this.prodavnica = prodavnica;
    }

    public void setPtt(String ptt) {
        this.ptt = ptt;
    }

    public void setRestoran(Boolean restoran) {
        this.restoran = restoran;
    }

    public void setRucnoPranje(Boolean rucnoPranje) {
        this.rucnoPranje = rucnoPranje;
    }

    public void setSelfService(Boolean selfService) {
        this.selfService = selfService;
    }

    public void setTagUredjaj(Boolean tagUredjaj) {
        this.tagUredjaj = tagUredjaj;
    }

    public void setUsisivac(Boolean usisivac) {
        this.usisivac = usisivac;
    }

    /**
     * Takes all twenty-five values in field order, twenty of them Boolean, so swapping two flag
     * arguments compiles without error and silently stores each flag under the other's name.
     */
    public StationDetailsDto(
            String name,
            Boolean isDriveGo,
            String address,
            String ptt,
            String city,
            Boolean restoran,
            Boolean perionica,
            Boolean autoservis,
            Boolean parking,
            Boolean odmoriste,
            Boolean motel,
            Boolean igraliste,
            Boolean bankomat,
            Boolean menjacnica,
            Boolean selfService,
            Boolean adBlue,
            Boolean prodavnica,
            Boolean kafic,
            Boolean rucnoPranje,
            Boolean usisivac,
            Boolean epunjac,
            Boolean tagUredjaj,
            Boolean paketomat,
            Boolean nonStop,
            List<StationFuelDto> goriva
    ) {
        this.name = name;
        this.isDriveGo = isDriveGo;
        this.address = address;
        this.ptt = ptt;
        this.city = city;
        this.restoran = restoran;
        this.perionica = perionica;
        this.autoservis = autoservis;
        this.parking = parking;
        this.odmoriste = odmoriste;
        this.motel = motel;
        this.igraliste = igraliste;
        this.bankomat = bankomat;
        this.menjacnica = menjacnica;
        this.selfService = selfService;
        this.adBlue = adBlue;
        this.prodavnica = prodavnica;
        this.kafic = kafic;
        this.rucnoPranje = rucnoPranje;
        this.usisivac = usisivac;
        this.epunjac = epunjac;
        this.tagUredjaj = tagUredjaj;
        this.paketomat = paketomat;
        this.nonStop = nonStop;
        this.goriva = goriva;
    }

    public String getName() {
        return name;
    }

    public Boolean getIsDriveGo() {
        return isDriveGo;
    }

    public String getAddress() {
        return address;
    }

    public String getPtt() {
        return ptt;
    }

    public String getCity() {
        return city;
    }

    public Boolean getRestoran() {
        return restoran;
    }

    public Boolean getPerionica() {
        return perionica;
    }

    public Boolean getAutoservis() {
        return autoservis;
    }

    public Boolean getParking() {
        return parking;
    }

    public Boolean getOdmoriste() {
        return odmoriste;
    }

    public Boolean getMotel() {
        return motel;
    }

    public Boolean getIgraliste() {
        return igraliste;
    }

    public Boolean getBankomat() {
        return bankomat;
    }

    public Boolean getMenjacnica() {
        return menjacnica;
    }

    public Boolean getSelfService() {
        return selfService;
    }

    public Boolean getAdBlue() {
        return adBlue;
    }

    public Boolean getProdavnica() {
        return prodavnica;
    }

    public Boolean getKafic() {
        return kafic;
    }

    public Boolean getRucnoPranje() {
        return rucnoPranje;
    }

    public Boolean getUsisivac() {
        return usisivac;
    }

    public Boolean getEpunjac() {
        return epunjac;
    }

    public Boolean getTagUredjaj() {
        return tagUredjaj;
    }

    public Boolean getPaketomat() {
        return paketomat;
    }

    public Boolean getNonStop() {
        return nonStop;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object and
     * in any other holder of the same list.
     */
    public List<StationFuelDto> getGoriva() {
        return goriva;
    }
}
