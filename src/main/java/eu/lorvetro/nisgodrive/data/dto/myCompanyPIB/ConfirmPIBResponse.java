package eu.lorvetro.nisgodrive.data.dto.myCompanyPIB;

import json.JsonField;

public class ConfirmPIBResponse {
    /**
     * Boxed so a missing key stays null, apart from an explicit false.
     */
    @JsonField(name = "chooseBillType")
    public Boolean chooseBillType;

    @JsonField(name = "vatIdentifier")
    public String vatIdentifier;

}
