package android.databinding;

import com.melrarex.business.application.bind.AppComponent;

/**
 * What the binding compiler would generate: one getter per class holding instance binding
 * adapters. The binding Impls call {@code mBindingComponent.getAppComponent()}.
 */
public interface DataBindingComponent {
    AppComponent getAppComponent();
}
