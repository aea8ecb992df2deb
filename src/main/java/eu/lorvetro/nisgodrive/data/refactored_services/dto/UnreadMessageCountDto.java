/*
 * Moshi maps "unreadCount" into messageCount, an Integer that stays null when the key is absent.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto;

import com.squareup.moshi.Json;

public class UnreadMessageCountDto {
    @Json(name = "unreadCount")
    public Integer messageCount;
}
