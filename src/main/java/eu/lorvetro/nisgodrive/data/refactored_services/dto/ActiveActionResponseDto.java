package eu.lorvetro.nisgodrive.data.refactored_services.dto;

import N5.i;

public class ActiveActionResponseDto {
    /**
     * There is no setter or constructor, so nothing in this class assigns imageUrl.
     */
    @i(name = "imageUrl")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
