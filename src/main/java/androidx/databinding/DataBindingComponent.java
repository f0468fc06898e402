// Stands in for the interface the data-binding compiler generates into the app.
package androidx.databinding;

public interface DataBindingComponent {
}
