package eu.lorvetro.nisgodrive.data.refactored_services.dto;

import N5.i;

public class UnreadMessageCountDto {
    @i(name = "unreadCount")
    public Integer messageCount;
}
