package eu.lorvetro.nisgodrive.data.refactored_services.dto.fueling;

import N5.i;

public class CancelTransDto {

    @i(name = "hasErros")
    private boolean hasErrors;

    /**
     * A primitive, so it returns false when never assigned.
     */
    public boolean isHasErrors() {
        return hasErrors;
    }
}
