// Stand-in for PermissionsDispatcher (permissions.dispatcher), written from this app's callers.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the method that explains the permissions before asking; it takes a PermissionRequest. */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnShowRationale {
    /** The permissions the method is about. */
    String[] value();
}
