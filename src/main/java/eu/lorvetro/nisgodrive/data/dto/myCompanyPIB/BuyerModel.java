/*
 * Holds a buyer record for Moshi: six string fields, each bound through @Json to the JSON key of
 * the same name, with plain getters and setters. A key absent from the JSON leaves its field null.
 */
package eu.lorvetro.nisgodrive.data.dto.myCompanyPIB;

import com.squareup.moshi.Json;

public class BuyerModel {
    /**
     * Fields are package-private, so code in this package can also set them without the setters.
     */
    @Json(name = "adresa")
    String adresa;
    @Json(name = "grad")
    String grad;
    @Json(name = "imeFirme")
    String imeFirme;
    @Json(name = "odgovornoLice")
    String odgovornoLice;
    @Json(name = "pib")
    String pib;
    @Json(name = "registarskaOznaka")
    String registarskaOznaka;

    public String getAdresa() {
        return adresa;
    }

    public String getGrad() {
        return grad;
    }

    public String getImeFirme() {
        return imeFirme;
    }

    public String getOdgovornoLice() {
        return odgovornoLice;
    }

    public String getPib() {
        return pib;
    }

    public String getRegistarskaOznaka() {
        return registarskaOznaka;
    }

    public void setAdresa(String adresa) {
        this.adresa = adresa;
    }

    public void setGrad(String grad) {
        this.grad = grad;
    }

    public void setImeFirme(String imeFirme) {
        this.imeFirme = imeFirme;
    }

    public void setOdgovornoLice(String odgovornoLice) {
        this.odgovornoLice = odgovornoLice;
    }

    public void setPib(String pib) {
        this.pib = pib;
    }

    public void setRegistarskaOznaka(String registarskaOznaka) {
        this.registarskaOznaka = registarskaOznaka;
    }
}
