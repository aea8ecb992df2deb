package eu.lorvetro.nisgodrive.data.dto.token;

/**
 * The stored access token. The wrapped value is null when no token has been saved.
 */
public class Token {

    private String token;

    public Token(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
