// Stand-in for the Mobile Ads adapter creator.
package b.b.b.c.g.a;

public class ua {
}
