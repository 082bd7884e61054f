/*
 * Retrofit declarations for the account endpoints: login variants, registration, verification
 * codes, password changes, user info and real-name auth. Requests with parameters send them as an
 * @Body object. Every method returns an Observable<NetworkResult<T>>, which matches the type
 * DirectObserver and AnimObserver subscribe to.
 */
package com.evrano.frame.service

import com.evrano.frame.model.LoginData
import com.evrano.frame.model.OtherLoginChannel
import com.evrano.frame.model.SoraUser
import com.evrano.frame.model.request.EmailModifyPwdReq
import com.evrano.frame.model.request.GetCodeReq
import com.evrano.frame.model.request.GetPhoneCodeReq
import com.evrano.frame.model.request.LoginReq
import com.evrano.frame.model.request.ModifyPwdReq
import com.evrano.frame.model.request.OtherLoginAuthReq
import com.evrano.frame.model.request.PhoneLoginReq
import com.evrano.frame.model.request.RealNameAuthReq
import com.evrano.frame.model.request.RegisterReq
import com.evrano.frame.model.request.VisitorLoginReq
import com.evrano.network.NetworkResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiServer {
    /**
     *  用户登录
     */
    @POST("/sdk/account-login")
    fun login(@Body params: LoginReq): Observable<NetworkResult<LoginData>>

    /**
     * The response data is typed Any, so callers usually check only success and msg.
     */
    @POST("/sdk/account-register")
    fun register(@Body params: RegisterReq): Observable<NetworkResult<Any>>

    /**
     * This sends the same RegisterReq as register, but the response carries LoginData.
     */
    @POST("/sdk/login-or-register")
    fun registerAndLogin(@Body params: RegisterReq): Observable<NetworkResult<LoginData>>

    @POST("/sdk/phone-login")
    fun phoneLogin(@Body params: PhoneLoginReq): Observable<NetworkResult<LoginData>>

    /**
     * Calling visitorLogin() with no argument builds a new VisitorLoginReq at that moment, so the
     * device id is read on every call.
     */
    @POST("/sdk/visitor")
    fun visitorLogin(@Body params: VisitorLoginReq = VisitorLoginReq()): Observable<NetworkResult<LoginData>>

    @POST("/sdk/oauth-login")
    fun otherLoginAuth(@Body params: OtherLoginAuthReq): Observable<NetworkResult<LoginData>>

    /**
     * This takes no parameters; the response is a list of OtherLoginChannel.
     */
    @GET("/sdk/login-type-list")
    fun otherLoginChannel(): Observable<NetworkResult<List<OtherLoginChannel>>>

    /**
     * 验证码服务
     */
    @POST("/sdk/phone-code")
    fun getPhoneCode(@Body params: GetPhoneCodeReq): Observable<NetworkResult<Any>>

    /**
     * Email codes use GetCodeReq, while phone codes use GetPhoneCodeReq.
     */
    @POST("/sdk/email-code")
    fun getEmailCode(@Body params:GetCodeReq):Observable<NetworkResult<Any>>

    @POST("/sdk/update-passwd")
    fun modifyPwd(@Body params: ModifyPwdReq): Observable<NetworkResult<Any>>

    @POST("/sdk/email-change-passwd")
    fun emailModifyPwd(@Body params: EmailModifyPwdReq): Observable<NetworkResult<Any>>

    @GET("/sdk/auth/user-info")
    fun getUserInfo(): Observable<NetworkResult<SoraUser>>

    /**
     * This posts RealNameAuthReq, serialized with the keys idcard and name.
     */
    @POST("/sdk/auth/realname-auth")
    fun realNameAuth(@Body params: RealNameAuthReq): Observable<NetworkResult<Any>>
}
