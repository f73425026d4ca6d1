package shared.app.core.api;

import com.pelmevex.app20757.entity.login.v5_0.ImgVerifyCodeEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The server's login and registration calls (JSON bodies). */
public interface LoginApi {

    /** username (or phone), password (Base64 when encode=1), black_box. */
    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> login(@Body Map<String, Object> params);

    /** phone, verifyCode. */
    @POST("user/login-sms")
    Call<BaseEntity<UserDataEntity>> loginBySms(@Body Map<String, Object> params);

    /** thirdPartyType, openId, unionId, nickname…: ret 1008 when the identity is not bound yet. */
    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> thirdPartyLogin(@Body Map<String, Object> params);

    /** phone, code (the image code), type, sessKey. */
    @POST("user/send-sms-code")
    Call<BaseEntity<String>> sendSmsCode(@Body Map<String, Object> params);

    /** The registration code: as sendSmsCode; ret 705 when the phone is registered already. */
    @POST("user/send-phone-code")
    Call<BaseEntity<String>> sendPhoneCode(@Body Map<String, Object> params);

    /** sessKey (empty for a new session): whether an image captcha is required, and its picture. */
    @POST("user/image-captcha")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@Body Map<String, Object> params);

    @POST("user/image-captcha")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerify(@Body Map<String, Object> params);

    /** phone, verifyCode. */
    @POST("user/verify-sms-code")
    Call<BaseEntity<String>> verifySmsCode(@Body Map<String, Object> params);

    /** username, password, gender, phone, code, sessKey…: ret 10004 when the code has expired. */
    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String, Object> params);

    /** username, gender, phone, thirdPartyType, openId, unionId, nickname…. */
    @POST("user/register-third")
    Call<BaseEntity<UserDataEntity>> registerThirdUser(@Body Map<String, Object> params);

    /** Ends the signed-in user's session. */
    @POST("user/logout")
    Call<BaseEntity<String>> logout();
}
