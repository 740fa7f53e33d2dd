// Stand-in for PermissionsDispatcher's pending request (permissions.dispatcher.GrantableRequest).
package permissions.dispatcher;

public interface GrantableRequest {

    /** 再次申请权限 */
    void proceed();

    /** 放弃 */
    void cancel();

    /** 权限已获得：执行被推迟的操作 */
    void grant();
}
