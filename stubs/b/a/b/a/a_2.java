// Stand-in for the install-referrer client's InstallReferrerClient.
package b.a.b.a;

public abstract class a_2 {
    /** getInstallReferrer */
    public abstract d a();

    /** endConnection */
    public abstract void c();
}
