/*
 * Adds no members to BaseViewModel and stands as its own view model type.
 */
package com.fennelia.pam.ui.myplan.favorites;

import app.common.BaseViewModel;

public final class FavoritesViewModel extends BaseViewModel {
}
