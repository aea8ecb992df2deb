/*
 * A request body with no fields, so there is nothing to set on an instance before use.
 */
package eu.lorvetro.nisgodrive.data.dto.resendPhoneActivationBody;

public class ResendPhoneActivationBody {
}
