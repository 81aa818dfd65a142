/*
 * Adds no members to BaseViewModel and stands as its own view model type.
 */
package com.fennelia.pam.ui.myplan.account.mycookbooks;

import app.common.BaseViewModel;

public final class MyCookbooksViewModel extends BaseViewModel {
}
