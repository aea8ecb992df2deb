/*
 * Holds one fueling record under its JSON keys: a status, the ids of station, user and order, a
 * survey and a DomsResponse object, the amount and type of fuel, prices, a discount and
 * timestamps. Each property has a @Json key, a setter and a getter that store and return it
 * unchanged. The class neither computes nor checks anything, so no total is recalculated here from
 * amount and unit price.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto.fueling;

import com.squareup.moshi.Json;

import eu.lorvetro.nisgodrive.data.dto.startFuelingResponse.DomsResponse;
import eu.lorvetro.nisgodrive.data.dto.startFuelingResponse.Survey;

public class StartFuelingDto {

    @Json(name = "survey")
    private Survey survey;
    @Json(name = "status")
    private String status;
    /**
     * The JSON key "_id" differs from the Java name, so changing the annotation changes which
     * incoming value lands in id.
     */
    @Json(name = "_id")
    private String id;
    @Json(name = "station")
    private String station;
    @Json(name = "user")
    private String user;
    @Json(name = "order")
    private String order;
    @Json(name = "domsResponse")
    private DomsResponse domsResponse;
    /**
     * The three amounts are boxed Doubles, so a key missing from the JSON leaves them null, and
     * callers must check before unboxing them for arithmetic.
     */
    @Json(name = "fuelAmount")
    private Double fuelAmount;
    @Json(name = "fuelType")
    private String fuelType;
    @Json(name = "literPrice")
    private Double literPrice;
    /**
     * The discount is kept as text rather than a number, so any arithmetic on it needs parsing
     * first.
     */
    @Json(name = "realizedDiscount")
    private String realizedDiscount;
    @Json(name = "totalPrice")
    private Double totalPrice;
    /**
     * Timestamps stay raw strings, and this class does no date parsing or time zone handling.
     */
    @Json(name = "createdAt")
    private String createdAt;
    @Json(name = "updatedAt")
    private String updatedAt;
    /**
     * The JSON key "__v" maps to v, and as a boxed Integer it is null when absent.
     */
    @Json(name = "__v")
    private Integer v;

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDomsResponse(DomsResponse domsResponse) {
        this.domsResponse = domsResponse;
    }

    public void setFuelAmount(Double fuelAmount) {
        this.fuelAmount = fuelAmount;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiterPrice(Double literPrice) {
        this.literPrice = literPrice;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setRealizedDiscount(String realizedDiscount) {
        this.realizedDiscount = realizedDiscount;
    }

    public void setStation(String station) {
        this.station = station;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setV(Integer v) {
        this.v = v;
    }

    /**
     * With no no-argument constructor, code that builds one by hand must pass all fifteen values
     * in field order, from survey through v. Null is accepted for any of them and leaves that
     * field empty.
     */
    public StartFuelingDto(Survey survey, String status, String id, String station, String user, String order, DomsResponse domsResponse, Double fuelAmount, String fuelType, Double literPrice, String realizedDiscount, Double totalPrice, String createdAt, String updatedAt, Integer v) {
        this.survey = survey;
        this.status = status;
        this.id = id;
        this.station = station;
        this.user = user;
        this.order = order;
        this.domsResponse = domsResponse;
        this.fuelAmount = fuelAmount;
        this.fuelType = fuelType;
        this.literPrice = literPrice;
        this.realizedDiscount = realizedDiscount;
        this.totalPrice = totalPrice;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.v = v;
    }

    public Survey getSurvey() {
        return survey;
    }

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getStation() {
        return station;
    }

    public String getUser() {
        return user;
    }

    public String getOrder() {
        return order;
    }

    public DomsResponse getDomsResponse() {
        return domsResponse;
    }

    public Double getFuelAmount() {
        return fuelAmount;
    }

    public String getFuelType() {
        return fuelType;
    }

    public Double getLiterPrice() {
        return literPrice;
    }

    public String getRealizedDiscount() {
        return realizedDiscount;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Integer getV() {
        return v;
    }
}
