package com.fennelia.pam.data.shopping.objects

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * Every field besides id is nullable, so stored items may lack name, status or order.
 */
@Entity
data class ShoppingItem(
    @Id var id: Long,
    var name: String?,
    var isDone: Boolean?,
    var order: Int?
)
