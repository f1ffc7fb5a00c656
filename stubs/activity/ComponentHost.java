// Stand-in for AndroidX's ComponentActivity: view model defaults, menu providers and the state
// of the screen navigation (navigation.NavController).
package activity;

import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.List;

import fragment.BaseFragment;

public class ComponentHost extends AppCompatActivity implements HasDefaultViewModelProviderFactory {
    public final List<MenuProvider> menuProviders = new ArrayList<>();
    // Navigation state: the graph resource, the view the screens are shown in, the screen shown.
    public int navigationGraph;
    public ViewGroup screenContainer;
    public BaseFragment currentScreen;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // This is a plain NewInstanceFactory, so view models get no SavedStateHandle;
        // ComponentActivity's default factory is a SavedStateViewModelFactory.
        return new ViewModelProvider.NewInstanceFactory();
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // These extras are empty, where ComponentActivity passes the Application and the
        // saved-state owner.
        return CreationExtras.Empty.INSTANCE;
    }

    public void addMenuProvider(MenuProvider provider) {
        menuProviders.add(provider);
        invalidateOptionsMenu();
    }

    public void removeMenuProvider(MenuProvider provider) {
        menuProviders.remove(provider);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (MenuProvider provider : menuProviders) {
            provider.onCreateMenu(menu, getMenuInflater());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        for (MenuProvider provider : new ArrayList<>(menuProviders)) {
            if (provider.onMenuItemSelected(item)) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
