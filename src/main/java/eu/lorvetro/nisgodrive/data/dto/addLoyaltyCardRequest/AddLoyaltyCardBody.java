/*
 * A request body with no fields, so an instance carries no data of its own beyond its type.
 */
package eu.lorvetro.nisgodrive.data.dto.addLoyaltyCardRequest;

public class AddLoyaltyCardBody {
}
