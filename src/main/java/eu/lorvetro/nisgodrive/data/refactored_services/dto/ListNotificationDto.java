package eu.lorvetro.nisgodrive.data.refactored_services.dto;

import N5.i;

public class ListNotificationDto {
    @i(name = "_id")
    public String _id;

    @i(name = "title")
    public String title;

    @i(name = "shortMessage")
    public String shortMessage;

    @i(name = "fullMessage")
    public String fullMessage;

    @i(name = "campaign_id")
    public String campaign_id;

    @i(name = "read")
    public boolean read;

    @i(name = "imageBase64")
    public String image;
}
