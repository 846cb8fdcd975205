// Stand-in for the support ActionBar: the three calls SelectFile_Activity makes.
package a.b.k;

public abstract class a_2 {
    /** onDestroy of a replaced action bar */
    public abstract void h();

    /** setDisplayHomeAsUpEnabled */
    public abstract void m(boolean showHomeAsUp);

    /** setHomeButtonEnabled */
    public abstract void n(boolean enabled);
}
