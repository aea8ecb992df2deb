/*
 * Request body class with no fields or methods.
 */
package eu.lorvetro.nisgodrive.data.dto.AddCardInitRequest;

public class AddCardInitBody {
}
