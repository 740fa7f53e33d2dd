// Stand-in for a JPush SDK-internal class (cn.jpush.android.d.i) called by cn.jpush.android.ui.PopWinActivity:
// a(target, method, parameterTypes, args) calls a public method by reflection.
package cn.jpush.android.d;

public class i {

    public static Object a(Object target, String methodName, Class<?>[] parameterTypes, Object[] args) throws Exception {
        return target.getClass().getMethod(methodName, parameterTypes).invoke(target, args);
    }
}
