/*
 * Empty request body class. The suppression keeps the IDE from flagging it as unused.
 */
package eu.lorvetro.nisgodrive.data.dto.GetUserProfileBody;

@SuppressWarnings({
        "unused",
        "RedundantSuppression"
})
public class GetUserProfileBody {
}
