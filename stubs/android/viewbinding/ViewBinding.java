// Stand-in for the one interface of the view-binding support library (android.viewbinding) that the
// data-binding library 9.5.0's ViewDataBinding implements; that artifact is not served for the
// support-library line.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
