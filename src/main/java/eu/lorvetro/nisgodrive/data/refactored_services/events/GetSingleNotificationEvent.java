/*
 * Holds one public campaign_id, named like the key in ListNotificationDto.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.events;

public class GetSingleNotificationEvent {
    public String campaign_id;


}
