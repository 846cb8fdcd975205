// Stand-in for the install-referrer client's InstallReferrerStateListener (setup finished).
package b.a.b.a;

public interface c_2 {
    void a(int responseCode);
}
