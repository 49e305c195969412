package com.cyvotro.fitplus_logistic.di.module;

import com.cyvotro.fitplus_logistic.ui.auth.SearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used to provide created {@link SearchActivitySubcomponent} to Dagger2 graph.
 *
 * <p>
 * Here method
 * {@link ActivityBindingModule_BindSearchActivity#bindAndroidInjectorFactory(SearchActivitySubcomponent.Factory)}
 * binds "activity class" and its "subcomponent factory"
 * </p>
 *
 * <p>
 * Method
 * {@link ActivityBindingModule_BindSearchActivity#bindAndroidInjectorFactory(SearchActivitySubcomponent.Factory)}
 * is used to provide {@link AndroidInjector.Factory} to dagger2 graph and that {@code factory}
 * corresponding will be used to <em><u>create {@link SearchActivitySubcomponent}</u></em>
 * instance.
 *
 * @see ActivityBindingModule
 */
@Module(subcomponents = ActivityBindingModule_BindSearchActivity.SearchActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindSearchActivity {

    /**
     * The constructor is private because this class only declares bindings and is never
     * instantiated.
     */
    private ActivityBindingModule_BindSearchActivity() {
    }

    /**
     * The key must be exactly SearchActivity.class, because lookup uses the runtime class. A
     * duplicate key for the same activity fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SearchActivitySubcomponent.Factory factory);

    /**
     * This is a child of the component that installs this module, so it can use every parent
     * binding.
     */
    @Subcomponent
    public interface SearchActivitySubcomponent extends AndroidInjector<SearchActivity> {
        /**
         * Dagger implements this factory. It receives the SearchActivity instance and builds its
         * subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchActivity> {
        }
    }
}
