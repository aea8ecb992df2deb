/*
 * Holds one NotificationDto under the JSON key org_ib_d, with Lombok-generated accessors and
 * no-arg and all-args constructors.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto;

import com.squareup.moshi.Json;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@NoArgsConstructor
@AllArgsConstructor
@Getter
public class HuaweiNotificationDto {
    @Json(name = "org_ib_d")
    private NotificationDto org_ib_d;

}
