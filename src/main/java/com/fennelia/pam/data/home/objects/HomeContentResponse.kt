/*
 * Holds the home content payload as a nullable list of groups.
 */
package com.fennelia.pam.data.home.objects

data class HomeContentResponse (

    var groups: List<Group>?
)
