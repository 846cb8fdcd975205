// Stand-in for the Mobile Ads RequestConfiguration: -1 means unset.
package b.b.b.c.a;

public class o {
    public int a = -1;
    public int b = -1;
}
