// Stand-in for the iknow Android utils' SimpleCallback: receives the result of a load.
package iknow.android.utils.callback;

public interface SimpleCallback {
    void success(Object obj);
}
