/*
 * Holds twelve private fields with the same names as the first twelve of ConfirmPIBResponseModel,
 * without @Json annotations, a constructor or accessors.
 */
package eu.lorvetro.nisgodrive.data.dto.myCompanyPIB;

import java.util.List;

public class DeletePIBResponse {
    private String _id;

    private String name;

    private String email;

    private String city;

    private String phone;

    private String birthDate;

    private String monthlyExpenses;

    private String snnpLoyaltyCardStatus;

    private boolean isRooted;

    private boolean personalizedOffers;

    private boolean receiveNotifications;

    private List<String> cards;
}
