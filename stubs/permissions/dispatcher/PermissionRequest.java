// Stand-in for PermissionsDispatcher (permissions.dispatcher), written from this app's callers.
package permissions.dispatcher;

/** Handed to an @OnShowRationale method: proceed asks the system, cancel takes the denied path. */
public interface PermissionRequest {
    void proceed();

    void cancel();
}
