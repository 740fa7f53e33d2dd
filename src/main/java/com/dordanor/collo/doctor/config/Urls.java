/*
 * Gathers the server endpoints as public static Strings, each built once at class initialization
 * by appending a path to the base url. That base comes from the system property collo.url, or from
 * the default when the property is unset. Static fields initialize in textual order, so url must
 * stay declared above every endpoint that uses it.
 */
package com.dordanor.collo.doctor.config;

public class Urls {
    public static String language = "1";
    //服务器地址
    public static String url = System.getProperty("collo.url", "https://server.example/");  //正式的网址 (collo.url points it elsewhere)
    /**
     * Paths are appended with no separator, so a collo.url value must end with "/". Because these
     * fields are not final, reassigning url later leaves every endpoint below unchanged.
     */
    public static String obtainCode = url + "App/Base/ObtainCode";//获得验证码
    public static String Register = url + "App/Doctor/Register";//注册
    public static String ForgetPwd = url + "App/Doctor/ForgetPwd";//忘记密码
    /**
     * For example, Login is the base followed directly by "App/Doctor/Login", with no slash added
     * between them.
     */
    public static String Login = url + "App/Doctor/Login";//登录
    public static String BannerList = url + "App/Base/BannerList";//轮播的图片
    public static String Info = url + "App/Doctor/Info";//个人信息
    public static String InfoEdit = url + "App/Doctor/InfoEdit";//修改个人信息
    public static String TreatPlaceList = url + "App/Base/TreatPlaceList";//治疗地点
    public static String LatestPatient = url + "App/Doctor/LatestPatient";//病人最新信息
    public static String Prescribe = url + "App/Doctor/Prescribe";//开方
    public static String PrescriptionList = url + "App/Doctor/PrescriptionList";//处方列表
    public static String PrescriptionList_delete = url + "APP/Doctor/PrescriptionDelete";//处方删除
    public static String PrescriptionDetail = url + "App/Doctor/PrescriptionDetail";// 处方详情
    public static String FriendList= url + "App/Base/FriendList";// 我的联系人（好友列表）
    public static String DeleteFriend= url + "App/Base/DeleteFriend";//删除好友
    public static String AddFeedback= url + "App/Doctor/AddFeedback";//意见反馈
    public static String ModifyPwd= url + "App/Doctor/ModifyPwd";//修改密码
    public static String VerifyEdit = url + "App/Base/VerifyEdit";//审核好友
    public static String FriendVerifyList = url + "App/Base/FriendVerifyList";//未审核好友列表
    public static String AddFriend = url + "App/Base/AddFriend";//添加好友
    public static String UnreadFriendVerifyCount = url + "App/Base/UnreadFriendVerifyCount";//未读总数
    public static String FriendVerifyRead = url + "App/Base/FriendVerifyRead";//标为已读
    public static String RemarkFriend = url + "App/Base/RemarkFriend";//添加备注
    public static String TreatRecordList = url + "App/Patient/TreatRecordList";//按月查询光疗记录
    public static String TreatEffectList = url + "App/Patient/TreatEffectList";//近3个月的效果统计
    public static String MIANZE = url + "app/Articles/Detail/2";//免责声明
}
