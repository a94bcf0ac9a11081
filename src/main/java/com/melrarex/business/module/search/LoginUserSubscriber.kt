/*
 * Receives the login-user result of an API call and stores it as the visitor user in UserInfoUtil.
 */
package com.melrarex.business.module.search

import com.ralnozo.core.bean.user.LoginUserBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.utils.UserInfoUtil

internal class LoginUserSubscriber : ApiSubscribe<LoginUserBean>() {
    override fun onNext(loginUserBean: LoginUserBean?) {
        super.onNext(loginUserBean)
        // A null result is ignored, so the stored visitor user keeps its previous value.
        loginUserBean?.run {
            UserInfoUtil.visitorUser = this
        }
    }

    override fun onError(throwable: Throwable) {
        // Errors go to the base handler tagged with the token endpoint path and false.
        super.onError(throwable, "/web/Security/getToken", false)
    }
}
