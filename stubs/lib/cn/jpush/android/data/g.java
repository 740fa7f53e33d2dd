// Stand-in for a JPush SDK-internal class (cn.jpush.android.data.g): a push message shown as a web page.
package cn.jpush.android.data;

public class g extends b {

    /** 网页地址 */
    public String a_4;
    /** 已下载到本地的网页（file:// 地址），可为空 */
    public String P;
    /** 是否全屏显示 */
    public boolean q;
    /** 显示方式，1: 关闭后回到应用 */
    public int J;
    /** 0: 可以显示 */
    public int L;
}
