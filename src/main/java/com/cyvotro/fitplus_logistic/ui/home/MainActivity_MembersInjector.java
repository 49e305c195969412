/*
 * Fills MainActivity's injected fields from three providers. The two fragment injectors go through
 * DaggerAppCompatActivity's own static setters, and the view model factory is assigned directly.
 * Dagger calls injectMembers when MainActivity is injected, which DaggerAppCompatActivity does in
 * onCreate before the superclass setup.
 */
package com.cyvotro.fitplus_logistic.ui.home;

import androidx.fragment.app.Fragment;

import com.cyvotro.fitplus_logistic.util.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of MainActivity: the two fragment injectors inherited from
 * DaggerAppCompatActivity, and viewModelFactory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  // Supplies the androidx fragment injector.
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  // Supplies the injector for framework android.app fragments. The fully qualified name keeps it
  // apart from the androidx Fragment import.
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  // Supplies the value written into MainActivity.viewModelFactory.
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Static shortcut for the constructor, taking the same three providers.
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MainActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, viewModelFactoryProvider);
  }

  // Each call takes a fresh value from every provider. Whether instances are shared is therefore
  // decided by the providers' scopes.
  @Override
  public void injectMembers(MainActivity instance) {
    // The inherited fields are set first, before MainActivity's own field.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field directly. That is why viewModelFactory in MainActivity must stay
  // non-private and in this package.
  public static void injectViewModelFactory(MainActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
