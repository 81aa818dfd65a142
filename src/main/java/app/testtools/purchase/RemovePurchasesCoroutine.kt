/*
 * Runs a timed purchase-removal sequence for test tools: after one second it queries purchases on
 * the main thread, waits three more seconds, then on the main thread dismisses the progress
 * dialog, toasts the removed count and reloads purchases. The dialog and count come in as Ref
 * holders, so the values read at the end are those current then.
 */
package app.testtools.purchase

import android.app.ProgressDialog
import android.widget.Toast
import com.fennelia.pam.ui.myplan.account.testtools.TestToolsViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RemovePurchasesCoroutine (
    private val viewModel: TestToolsViewModel,
    private val progressDialog: Ref.ObjectRef<ProgressDialog>,
    private val removedCount: Ref.IntRef
) {

    suspend operator fun invoke() {

        delay(1_000)

        withContext(Dispatchers.Main) {
            ClearPurchasesCoroutine().invoke()
        }

        delay(3_000)

        withContext(Dispatchers.Main) {
            ShowRemovedCountCoroutine().invoke()
        }
    }

    private inner class ShowRemovedCountCoroutine {
        operator fun invoke() {
            progressDialog.element.dismiss()
            Toast.makeText(viewModel.activity, "Removed purchases count: ${removedCount.element}", Toast.LENGTH_SHORT).show()
            viewModel.loadPurchases() // refresh after dialog closing and toast message
        }
    }
}
