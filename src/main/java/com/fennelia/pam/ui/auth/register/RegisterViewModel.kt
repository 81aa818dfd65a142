/*
 * Holds the registration form's state for data binding: input fields, per-field error strings,
 * flash flags and LiveData signals for success, error and back navigation. flashInvalidForm blinks
 * any one flash flag so a bound view can highlight an invalid field. Terms start unaccepted and
 * marketing opt-in starts checked.
 */
package com.fennelia.pam.ui.auth.register

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennelia.pam.data.common.objects.ErrorResponse
import app.common.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RegisterViewModel : BaseViewModel() {
    val nameError = MutableLiveData<String>().apply { value = "" }
    val emailError = MutableLiveData<String>().apply { value = "" }
    val passwordError = MutableLiveData<String>().apply { value = "" }

    /**
     * Each flash flag starts true; flashInvalidForm toggles it and leaves it false.
     */
    val nameFlash = MutableLiveData<Boolean>().apply { value = true }
    val emailFlash = MutableLiveData<Boolean>().apply { value = true }
    val passwordFlash = MutableLiveData<Boolean>().apply { value = true }
    val confirmPasswordFlash = MutableLiveData<Boolean>().apply { value = true }
    val termsFlash = MutableLiveData<Boolean>().apply { value = true }

    val registerSucceeded = MutableLiveData<Unit?>()
    val registerError = MutableLiveData<ErrorResponse?>()
    val navigateBack = MutableLiveData<Unit?>()

    val nameInput: ObservableField<String?> = ObservableField("")
    val emailInput: ObservableField<String?> = ObservableField("")
    val passwordInput: ObservableField<String?> = ObservableField("")
    val termsAccepted: ObservableField<Boolean?> = ObservableField(false)
    val marketingOptIn: ObservableField<Boolean?> = ObservableField(true)

    // Blinks the given flag so the bound field draws attention to invalid input
    fun flashInvalidForm(flash: MutableLiveData<Boolean>) {
        // Runs on Dispatchers.Default, hence postValue; over about 300 ms the flag reads false,
        // true, false, then stays false.
        CoroutineScope(Dispatchers.Default).launch {
            delay(100)
            flash.postValue(false)
            delay(100)
            flash.postValue(true)
            delay(100)
            flash.postValue(false)
        }
    }
}
