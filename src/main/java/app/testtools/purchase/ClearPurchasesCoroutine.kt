/*
 * Runs a purchase query on the shared IapManager instance.
 */
package app.testtools.purchase

import app.billing.listener.IapManager

class ClearPurchasesCoroutine {

    operator fun invoke(){
        IapManager.instance.queryPurchases()
    }

}
