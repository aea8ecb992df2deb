/*
 * Public fields that Moshi maps from notification JSON; the image is taken from the "imageBase64"
 * key rather than an "image" key.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto;

import com.squareup.moshi.Json;

public class ListNotificationDto {
    @Json(name = "_id")
    public String _id;

    @Json(name = "title")
    public String title;

    @Json(name = "shortMessage")
    public String shortMessage;

    @Json(name = "fullMessage")
    public String fullMessage;

    @Json(name = "campaign_id")
    public String campaign_id;

    /**
     * Primitive, so a missing key leaves it false.
     */
    @Json(name = "read")
    public boolean read;

    @Json(name = "imageBase64")
    public String image;
}
