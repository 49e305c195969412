/*
 * Wires the application's dependency graph by hand: it builds shared network objects, a view-model
 * factory, and one per-activity injector for each of six screens, then hands these to the
 * application and the activities when they ask to be injected. A builder is the only way in; it
 * demands an Application, creates the module and calls initialize once, which fills every provider
 * field in dependency order. Later, inject on the application installs dispatching injectors that
 * map each activity class to its subcomponent factory. When an activity is injected, that factory
 * makes a subcomponent which sets the activity's fragment injectors and, for five of the six
 * screens, the shared view-model factory.
 */
package com.cyvotro.fitplus_logistic.di.component;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import androidx.lifecycle.ViewModel;

import com.cyvotro.fitplus_logistic.api.IApiService;
import com.cyvotro.fitplus_logistic.base.App;
import com.cyvotro.fitplus_logistic.di.module.ActivityBindingModule_BindCameraActivity;
import com.cyvotro.fitplus_logistic.di.module.ActivityBindingModule_BindLoginActivity;
import com.cyvotro.fitplus_logistic.di.module.ActivityBindingModule_BindMainActivity;
import com.cyvotro.fitplus_logistic.di.module.ActivityBindingModule_BindSearchActivity;
import com.cyvotro.fitplus_logistic.di.module.ActivityBindingModule_BindSelfieActivity;
import com.cyvotro.fitplus_logistic.di.module.ActivityBindingModule_BindSplashActivity;
import com.cyvotro.fitplus_logistic.di.module.ApplicationModule;
import com.cyvotro.fitplus_logistic.di.module.ApplicationModule_ProvideIApiServiceFactory;
import com.cyvotro.fitplus_logistic.di.module.ApplicationModule_ProvideOkHttpClientFactory;
import com.cyvotro.fitplus_logistic.di.module.ApplicationModule_ProvideRetrofitFactory;
import com.cyvotro.fitplus_logistic.ui.auth.LoginActivity;
import com.cyvotro.fitplus_logistic.ui.auth.LoginActivity_MembersInjector;
import com.cyvotro.fitplus_logistic.ui.auth.SearchActivity;
import com.cyvotro.fitplus_logistic.ui.auth.SearchActivity_MembersInjector;
import com.cyvotro.fitplus_logistic.ui.home.MainActivity;
import com.cyvotro.fitplus_logistic.ui.home.MainActivity_MembersInjector;
import com.cyvotro.fitplus_logistic.ui.selfie.CameraActivity;
import com.cyvotro.fitplus_logistic.ui.selfie.SelfieActivity;
import com.cyvotro.fitplus_logistic.ui.selfie.SelfieActivity_MembersInjector;
import com.cyvotro.fitplus_logistic.ui.splash.SplashActivity;
import com.cyvotro.fitplus_logistic.ui.splash.SplashActivity_MembersInjector;
import com.cyvotro.fitplus_logistic.util.ViewModelFactory;
import com.cyvotro.fitplus_logistic.util.ViewModelFactory_Factory;
import com.cyvotro.fitplus_logistic.viewmodel.AuthViewModel;
import com.cyvotro.fitplus_logistic.viewmodel.AuthViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerApplication;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds one provider per binding; all fields are set once in initialize and read afterwards by the
 * injection methods and the inner subcomponent classes, which reach them through the enclosing
 * instance.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each of these six providers returns a fresh subcomponent factory on every get, so no factory
   * object is shared between activity launches.
   */
  private Provider<ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindLoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindSearchActivity.SearchActivitySubcomponent.Factory>
      searchActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindSelfieActivity.SelfieActivitySubcomponent.Factory>
      selfieActivitySubcomponentFactoryProvider;

  private Provider<ActivityBindingModule_BindCameraActivity.CameraActivitySubcomponent.Factory>
      cameraActivitySubcomponentFactoryProvider;

  /**
   * Not wrapped in DoubleCheck, so each get builds a new AuthViewModel, while every one of them
   * receives the same cached IApiService.
   */
  private Provider<AuthViewModel> authViewModelProvider;

  private Provider<IApiService> provideIApiServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Maps a view-model class to the provider that creates it; it holds just one entry, for
   * AuthViewModel, so the factory can only produce that type.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Wrapped in DoubleCheck, so every activity that receives a view-model factory gets the same
   * instance for the life of this component.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Private so that instances come only from the builder, which has already checked that the
   * Application is present.
   */
  private DaggerApplicationComponent(
      ApplicationModule applicationModuleParam, Application application) {

    initialize(applicationModuleParam, application);
  }

  /**
   * Returns a new builder each call; application must be set before build, or build fails.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The raw Provider casts are needed because a provider of a specific subcomponent factory is
   * not, by Java generics, a provider of AndroidInjector.Factory of wildcard; the unchecked
   * warning is suppressed for that reason.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Rebuilt on every call, with capacity for exactly the six activity entries below; an activity
    // class not among these keys has no factory in this map.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(6)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
        .put(SearchActivity.class, (Provider) searchActivitySubcomponentFactoryProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(SelfieActivity.class, (Provider) selfieActivitySubcomponentFactoryProvider)
        .put(CameraActivity.class, (Provider) cameraActivitySubcomponentFactoryProvider)
        .build();
  }

  /**
   * Pairs the activity-keyed map with an empty second map; a new dispatching injector is created
   * each time this is called.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Fed the same activity-keyed map as the others, so the maps hold no receiver classes and no
   * receiver bindings exist here.
   */
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Fragment>
      getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * The AndroidX fragment variant, kept apart from the framework Fragment injector above because
   * the two fragment types are unrelated classes.
   */
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
      getDispatchingAndroidInjectorOfFragment2() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Order matters: the view-model map reads authViewModelProvider, and the factory provider reads
   * the map provider, so moving either assignment earlier would capture a null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ApplicationModule applicationModuleParam, final Application application) {
    // Anonymous providers let the map refer to these factories without creating any subcomponent
    // until an activity is actually injected.
    this.splashActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent.Factory get() {
            return new SplashActivitySubcomponentFactory();
          }
        };
    this.loginActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindLoginActivity.LoginActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_BindLoginActivity.LoginActivitySubcomponent.Factory get() {
            return new LoginActivitySubcomponentFactory();
          }
        };
    this.searchActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindSearchActivity.SearchActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_BindSearchActivity.SearchActivitySubcomponent.Factory get() {
            return new SearchActivitySubcomponentFactory();
          }
        };
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    this.selfieActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindSelfieActivity.SelfieActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_BindSelfieActivity.SelfieActivitySubcomponent.Factory get() {
            return new SelfieActivitySubcomponentFactory();
          }
        };
    this.cameraActivitySubcomponentFactoryProvider =
        new Provider<ActivityBindingModule_BindCameraActivity.CameraActivitySubcomponent.Factory>() {
          @Override
          public ActivityBindingModule_BindCameraActivity.CameraActivitySubcomponent.Factory get() {
            return new CameraActivitySubcomponentFactory();
          }
        };
    // OkHttpClient -> Retrofit -> IApiService, each held as a single shared instance
    this.authViewModelProvider =
        AuthViewModel_Factory.create(
            this.provideIApiServiceProvider =
                DoubleCheck.provider(
                    ApplicationModule_ProvideIApiServiceFactory.create(
                        applicationModuleParam,
                        this.provideRetrofitProvider =
                            DoubleCheck.provider(
                                ApplicationModule_ProvideRetrofitFactory.create(
                                    applicationModuleParam,
                                    this.provideOkHttpClientProvider =
                                        DoubleCheck.provider(
                                            ApplicationModule_ProvideOkHttpClientFactory.create(
                                                applicationModuleParam)))))));
    // Sized for one entry; the raw cast widens the AuthViewModel provider to a ViewModel provider,
    // which the map's value type needs.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(AuthViewModel.class, (Provider) authViewModelProvider)
            .build();
    // Depends on the map provider assigned just above, so it must stay last in this method.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Both inject entry points run the same sequence of member injections; App must be a
   * DaggerApplication subtype since the same injector calls accept it.
   */
  @Override
  public void inject(DaggerApplication daggerApplication) {
    injectDaggerApplication(daggerApplication);
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Installs a freshly built dispatching injector for activities, broadcast receivers, framework
   * fragments, services and content providers, then the AndroidX fragment injector, and returns
   * the same instance it received.
   */
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    // Records on the instance that its injectors have been set, placed after the five framework
    // injector assignments.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // Uses the support-library members injector, a different class from the one named in the
    // imports, to set the AndroidX fragment injector.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment2());
    return instance;
  }

  /**
   * Same steps as injectDaggerApplication, kept as a separate method so the App overload can call
   * it directly.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment2());
    return instance;
  }

  /**
   * Collects the one required input, the Application, before the component can be built.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null Application is rejected right away with NullPointerException rather than at build
      // time.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      // Throws IllegalStateException if application was never called, so a component is never
      // built without it.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // A new ApplicationModule is created on each build with its no-argument constructor; the
      // builder offers no way to pass a different module.
      return new DaggerApplicationComponent(new ApplicationModule(), application);
    }
  }

  /**
   * Each activity type has a factory and an implementation with the same shape; this pair serves
   * CameraActivity.
   */
  private final class CameraActivitySubcomponentFactory
      implements ActivityBindingModule_BindCameraActivity.CameraActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindCameraActivity.CameraActivitySubcomponent create(
        CameraActivity activity) {
      // A null activity fails here with NullPointerException before any subcomponent is made.
      Preconditions.checkNotNull(activity);
      return new CameraActivitySubcomponentImpl(activity);
    }
  }

  /**
   * An inner, non-static class so its injection methods can call the enclosing component's
   * injector getters.
   */
  private final class CameraActivitySubcomponentImpl
      implements ActivityBindingModule_BindCameraActivity.CameraActivitySubcomponent {
    /**
     * The activity argument is not stored; inject later works on whatever instance is passed to
     * it.
     */
    private CameraActivitySubcomponentImpl(CameraActivity activity) {}

    @Override
    public void inject(CameraActivity activity) {
      injectCameraActivity(activity);
    }

    /**
     * Sets only the two fragment injectors; unlike the other five screens, no view-model factory
     * is injected into CameraActivity.
     */
    private CameraActivity injectCameraActivity(CameraActivity instance) {
      // Each getter call builds a new dispatching injector, so every activity receives its own
      // injector objects backed by equal maps.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Factory for the SelfieActivity subcomponent; a null activity is rejected before a subcomponent
   * is made.
   */
  private final class SelfieActivitySubcomponentFactory
      implements ActivityBindingModule_BindSelfieActivity.SelfieActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindSelfieActivity.SelfieActivitySubcomponent create(
        SelfieActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SelfieActivitySubcomponentImpl(activity);
    }
  }

  private final class SelfieActivitySubcomponentImpl
      implements ActivityBindingModule_BindSelfieActivity.SelfieActivitySubcomponent {
    private SelfieActivitySubcomponentImpl(SelfieActivity activity) {}

    @Override
    public void inject(SelfieActivity activity) {
      injectSelfieActivity(activity);
    }

    /**
     * Sets both fragment injectors first, then the view-model factory.
     */
    private SelfieActivity injectSelfieActivity(SelfieActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // viewModelFactoryProvider is cached, so this activity receives the same factory object as
      // the Splash, Login, Search and Main screens.
      SelfieActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the MainActivity subcomponent, built on the same pattern as the camera one.
   */
  private final class MainActivitySubcomponentFactory
      implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindMainActivity.MainActivitySubcomponent create(
        MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  private final class MainActivitySubcomponentImpl
      implements ActivityBindingModule_BindMainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity activity) {}

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Injects MainActivity the same way as SelfieActivity: two fragment injectors, then the shared
     * view-model factory.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the SearchActivity subcomponent, rejecting a null activity before creating it.
   */
  private final class SearchActivitySubcomponentFactory
      implements ActivityBindingModule_BindSearchActivity.SearchActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindSearchActivity.SearchActivitySubcomponent create(
        SearchActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchActivitySubcomponentImpl(activity);
    }
  }

  private final class SearchActivitySubcomponentImpl
      implements ActivityBindingModule_BindSearchActivity.SearchActivitySubcomponent {
    private SearchActivitySubcomponentImpl(SearchActivity activity) {}

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    /**
     * Same injection steps as the other screens that use a view model; the factory given here is
     * the single cached instance.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      SearchActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the LoginActivity subcomponent, checked for a null activity like the rest.
   */
  private final class LoginActivitySubcomponentFactory
      implements ActivityBindingModule_BindLoginActivity.LoginActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindLoginActivity.LoginActivitySubcomponent create(
        LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  private final class LoginActivitySubcomponentImpl
      implements ActivityBindingModule_BindLoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity activity) {}

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Gives LoginActivity its fragment injectors and the shared view-model factory, which can only
     * create AuthViewModel.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      LoginActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Factory for the SplashActivity subcomponent; each call yields a new subcomponent object.
   */
  private final class SplashActivitySubcomponentFactory
      implements ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent create(
        SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  private final class SplashActivitySubcomponentImpl
      implements ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {}

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Splash injection matches the other view-model screens; the returned instance is the one
     * passed in.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // For example, if Splash and then Login are injected, both receive the same factory, but
      // each AuthViewModel it creates is a new object sharing one IApiService.
      SplashActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }
}
