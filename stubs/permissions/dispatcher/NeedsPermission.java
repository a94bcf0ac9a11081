// Stand-in for PermissionsDispatcher (permissions.dispatcher), written from this app's callers.
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the method that runs once all the permissions are granted. */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface NeedsPermission {
    /** The permissions the method is about. */
    String[] value();
}
