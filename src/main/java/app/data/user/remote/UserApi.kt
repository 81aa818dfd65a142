/*
 * Declares the account endpoints as suspending Retrofit POST calls: each sends its request object
 * as the request body through the Retrofit instance's converter and resumes with the decoded
 * response, so callers must invoke them from a coroutine.
 */
package app.data.user.remote

import com.fennelia.pam.data.user.objects.ForgotPasswordRequest
import com.fennelia.pam.data.user.objects.ForgotPasswordResponse
import com.fennelia.pam.data.user.objects.LoginRequest
import com.fennelia.pam.data.user.objects.LoginResponse
import com.fennelia.pam.data.user.objects.RegisterEmailRequest
import com.fennelia.pam.data.user.objects.RegisterResponse
import com.fennelia.pam.data.user.objects.ResetPasswordRequest
import com.fennelia.pam.data.user.objects.ResetPasswordResponse
import com.fennelia.pam.data.user.objects.VerifyEmailRequest
import com.fennelia.pam.data.user.objects.VerifyEmailResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** Retrofit interface of the user account endpoints (sign-in, registration, password reset). */
interface UserApi {
    /**
     * The paths have no leading slash, so Retrofit resolves them against the base URL's path; a
     * non-2xx status makes the suspending call throw HttpException instead of returning a
     * response.
     */
    @POST("users/login")
    suspend fun login(@Body body: LoginRequest): LoginResponse

    @POST("users/register")
    suspend fun register(@Body body: RegisterEmailRequest): RegisterResponse

    @POST("users/verifyEmail")
    suspend fun verifyEmail(@Body body: VerifyEmailRequest): VerifyEmailResponse

    @POST("users/forgotPassword")
    suspend fun forgotPassword(@Body body: ForgotPasswordRequest): ForgotPasswordResponse

    @POST("users/resetPassword")
    suspend fun resetPassword(@Body body: ResetPasswordRequest): ResetPasswordResponse
}
