// Stands in for androidx.databinding.DataBindingComponent (data-binding runtime, not served). The app declares no
// instance binding adapters, so the interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
