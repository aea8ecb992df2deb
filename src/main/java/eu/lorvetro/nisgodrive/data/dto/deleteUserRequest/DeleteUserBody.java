/*
 * A request body that declares no fields and so holds no data; any caller only needs an instance.
 */
package eu.lorvetro.nisgodrive.data.dto.deleteUserRequest;

public class DeleteUserBody {
}
