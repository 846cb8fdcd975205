// Stand-in for the Mobile Ads OnInitializationCompleteListener (no methods are called on it).
package b.b.b.c.a.w;

public interface c_2 {
}
