// Stands in for Jetpack Compose ui-graphics' Color (Compose is not served here): a colour kept as its packed value.
package androidx.compose.ui.graphics

@JvmInline
value class Color(val value: ULong)
