// Stand-in for a JPush SDK-internal class (cn.jpush.android.data.b): a push message passed to the push pages
// as a Serializable extra.
package cn.jpush.android.data;

import java.io.Serializable;

public class b implements Serializable {

    /** 消息 id */
    public String c_3;
    /** 0: 由页面自己显示；其他值交给 api.b */
    public int p;
}
