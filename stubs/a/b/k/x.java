// Stand-in for WindowDecorActionBar: only tested with instanceof; the window decor's own bar is the framework's.
package a.b.k;

public abstract class x extends a_2 {
}
