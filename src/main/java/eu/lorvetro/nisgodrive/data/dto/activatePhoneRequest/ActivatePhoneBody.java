/*
 * An empty request body that declares no fields, so instances carry no data.
 */
package eu.lorvetro.nisgodrive.data.dto.activatePhoneRequest;

public class ActivatePhoneBody {
}
