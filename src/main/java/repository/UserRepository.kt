/*
 * Sends the account requests of the sign-in screens to UserApi. Each method calls one endpoint
 * through safeApiCall on the IO dispatcher. The result is Result.Success with the body, or
 * Result.Error carrying the server's error response or a localized message; cancellation is
 * rethrown.
 */
package repository

import app.data.user.remote.UserApi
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
import kotlinx.coroutines.Dispatchers
import utils.http.safecall.ApiClient
import utils.http.safecall.Result
import utils.http.safecall.safeApiCall

/** The user account calls, each run on the IO dispatcher and wrapped in a [Result]. */
object UserRepository {
    /**
     * The API is built on the first call, inside that call's safeApiCall. If api is null, the !!
     * throws a NullPointerException there, and it comes back as a Result.Error with the
     * unknown-error message.
     */
    private val api: UserApi by lazy { ApiClient(UserApi::class.java).api!! }

    suspend fun login(request: LoginRequest): Result<LoginResponse> =
        safeApiCall(Dispatchers.IO) { api.login(request) }

    suspend fun register(request: RegisterEmailRequest): Result<RegisterResponse> =
        safeApiCall(Dispatchers.IO) { api.register(request) }

    suspend fun verifyEmail(request: VerifyEmailRequest): Result<VerifyEmailResponse> =
        safeApiCall(Dispatchers.IO) { api.verifyEmail(request) }

    suspend fun forgotPassword(request: ForgotPasswordRequest): Result<ForgotPasswordResponse> =
        safeApiCall(Dispatchers.IO) { api.forgotPassword(request) }

    suspend fun resetPassword(request: ResetPasswordRequest): Result<ResetPasswordResponse> =
        safeApiCall(Dispatchers.IO) { api.resetPassword(request) }
}
