// Stand-in for Firebase Auth's GoogleAuthCredential: a Google id token (and access token).
package b.b.c.m;

public class t extends c {
    public final String idToken;
    public final String accessToken;

    public t(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
