/*
 * Sets up process-wide services when the app starts and declares the dependency container that the
 * rest of the app reads through KodeinAware. onCreate runs once per process before any activity,
 * so logging, vector support, the banner slider's image loader, Firebase and the event bus are
 * ready before screens use them. The container is lazy: its bindings are evaluated only when
 * kodein is first read. After that, singletons are built on their first lookup and view models are
 * built fresh on every lookup. Data-layer singletons feed the repositories, repositories feed the
 * shared view-model factories, and each screen gets its view model through these bindings.
 */
package com.zalratro.sana.user

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.google.firebase.FirebaseApp
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalratro.sana.user.util.PicassoImageLoadingService
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyKodein
import org.kodein.di.TT
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import ss.com.bannerslider.Slider
import timber.log.Timber

/**
 * Extends MultiDexApplication so the secondary dex files can be loaded, and implements KodeinAware
 * so its kodein property is the container that injection lookups on this object resolve against.
 */
class MainApplication : MultiDexApplication(), KodeinAware {
    override fun onCreate() {
        super.onCreate()
        // The debug tree is planted with no build-type check, so Timber calls log to Logcat in
        // every build, tagged with the calling class name.
        Timber.plant(Timber.DebugTree())
        // Lets vector drawables referenced from resources be used through AppCompat on older API
        // levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        MultiDex.install(this)
        // The slider must receive its image loading service before any Slider view loads images,
        // so it is set here once for the whole process rather than in a screen.
        Slider.init(PicassoImageLoadingService())
        // Initializes Firebase explicitly with the application context, which must happen before
        // any Firebase service is called.
        FirebaseApp.initializeApp(this)
        // With lifecycleObserverAlwaysActive(false), observers receive events only while their
        // lifecycle is active. autoClear(true) lets the bus drop an event channel's stored value
        // once no observers remain.
        LiveEventBus.config()
            .setContext(this)
            .lifecycleObserverAlwaysActive(false)
            .autoClear(true)
    }

    /**
     * Kodein.lazy defers building the container until kodein is first read, so nothing bound below
     * is created during onCreate, and a binding error surfaces at that first read rather than at
     * startup.
     */
    override val kodein: LazyKodein = Kodein.lazy {
        import(androidXModule(this@MainApplication))

        // Shared singletons: each type under the type token the project gives for it, built by its
        // binding object
        Bind(TT(FileSingletonRef()), null, null) with singleton(creator = ApiFileBinding)
        // Each binding passes a null tag and null overrides, so it is untagged, and a second
        // binding for the same token would make container construction fail. Because lookups go by
        // type, the order of these lines does not matter for dependencies.
        Bind(TT(CacheSingletonRef()), null, null) with singleton(creator = CacheBinding)
        Bind(TT(HttpLoggingInterceptorSingletonRef()), null, null) with singleton(creator = HttpLoggingInterceptorProvider)
        Bind(TT(AuthenticatorSingletonRef()), null, null) with singleton(creator = AuthenticatorBinding)
        Bind(TT(OkHttpClientSingletonRef()), null, null) with singleton(creator = OkHttpClientProvider)
        Bind(TT(ApiClientSingletonRef()), null, null) with singleton(creator = ApiClientProvider)
        Bind(TT(PreferenceProviderSingletonRef()), null, null) with singleton(creator = PreferenceProviderBinding)
        Bind(TT(UserRepositorySingletonRef()), null, null) with singleton(creator = UserRepositoryProvider)
        Bind(TT(PrescriptionRepositorySingletonRef()), null, null) with singleton(creator = PrescriptionRepositoryBinding)
        Bind(TT(DrugFindRepositorySingletonRef()), null, null) with singleton(creator = DrugFindRepositoryBinding)
        Bind(TT(StoreRepositorySingletonRef()), null, null) with singleton(creator = StoreRepositoryProvider)

        // Each screen: a shared factory and a fresh view model per request
        Bind(TT(LoginViewModelFactorySingletonRef()), null, null) with singleton(creator = LoginViewModelFactoryBinding)
        // provider runs its creator on every lookup, so each injection gets a new view model,
        // while the singleton factory above it is created once and then shared.
        Bind(TT(LoginViewModelProviderRef()), null, null) with provider(creator = LoginViewModelBinding)
        Bind(TT(SplashViewModelFactorySingletonRef()), null, null) with singleton(creator = SplashViewModelFactoryBinding)
        Bind(TT(SplashViewModelProviderRef()), null, null) with provider(creator = SplashViewModelBinding)
        Bind(TT(HomeViewModelFactorySingletonRef()), null, null) with singleton(creator = HomeViewModelFactoryBinding)
        Bind(TT(HomeViewModelProviderRef()), null, null) with provider(creator = HomeViewModelBinding)
        Bind(TT(ProfileViewModelFactorySingletonRef()), null, null) with singleton(creator = ProfileViewModelFactoryBinding)
        Bind(TT(ProfileViewModelProviderRef()), null, null) with provider(creator = ProfileViewModelBinding)
        Bind(TT(EditProfileViewModelFactorySingletonRef()), null, null) with singleton(creator = EditProfileViewModelFactoryBinding)
        Bind(TT(EditProfileViewModelProviderRef()), null, null) with provider(creator = EditProfileViewModelBinding)
        Bind(TT(FeedBackViewModelFactorySingletonRef()), null, null) with singleton(creator = FeedBackViewModelFactoryBinding)
        Bind(TT(FeedBackViewModelProviderRef()), null, null) with provider(creator = FeedBackViewModelBinding)
        Bind(TT(NotificationCenterViewModelFactorySingletonRef()), null, null) with singleton(creator = NotificationCenterViewModelFactoryBinding)
        Bind(TT(NotificationCenterViewModelProviderRef()), null, null) with provider(creator = NotificationCenterViewModelBinding)
        Bind(TT(ScannerViewModelFactorySingletonRef()), null, null) with singleton(creator = ScannerViewModelFactoryBinding)
        Bind(TT(ScannerViewModelProviderRef()), null, null) with provider(creator = ScannerViewModelBinding)
        Bind(TT(CreditAddViewModelFactorySingletonRef()), null, null) with singleton(creator = CreditAddViewModelFactoryBinding)
        Bind(TT(CreditAddViewModelProviderRef()), null, null) with provider(creator = CreditAddViewModelBinding)
        Bind(TT(ManagePointViewModelFactorySingletonRef()), null, null) with singleton(creator = ManagePointViewModelFactoryBinding)
        Bind(TT(TransactionsViewModelProviderRef()), null, null) with provider(creator = TransactionsViewModelBinding)
        Bind(TT(PharmaciesListViewModelFactorySingletonRef()), null, null) with singleton(creator = PharmaciesListViewModelFactoryBinding)
        Bind(TT(PharmaciesListViewModelProviderRef()), null, null) with provider(creator = PharmaciesListViewModelBinding)
        Bind(TT(ChooseImageViewModelFactorySingletonRef()), null, null) with singleton(creator = ChooseImageViewModelFactoryBinding)
        Bind(TT(ChooseImageViewModelProviderRef()), null, null) with provider(creator = ChooseImageViewModelBinding)
        Bind(TT(MapViewModelFactorySingletonRef()), null, null) with singleton(creator = MapViewModelFactoryBinding)
        Bind(TT(MapViewModelProviderRef()), null, null) with provider(creator = MapViewModelBinding)
        Bind(TT(PharmacyDetailsViewModelFactorySingletonRef()), null, null) with singleton(creator = PharmacyDetailsViewModelFactoryBinding)
        Bind(TT(PharmacyDetailsViewModelProviderRef()), null, null) with provider(creator = PharmacyDetailsViewModelBinding)
        Bind(TT(PrescriptionViewModelFactorySingletonRef()), null, null) with singleton(creator = PrescriptionViewModelFactoryBinding)
        Bind(TT(PrescriptionViewModelProviderRef()), null, null) with provider(creator = PrescriptionViewModelBinding)
        Bind(TT(DrugFindViewModelFactorySingletonRef()), null, null) with singleton(creator = DrugFindViewModelFactoryBinding)
        Bind(TT(DrugFindViewModelProviderRef()), null, null) with provider(creator = DrugFindViewModelBinding)
        Bind(TT(StoreViewModelFactorySingletonRef()), null, null) with singleton(creator = StoreViewModelFactoryBinding)
        // The creator names vary between Binding and Provider without changing the scope, which
        // comes only from wrapping them in singleton or provider.
        Bind(TT(StoreViewModelProviderRef()), null, null) with provider(creator = StoreViewModelProvider)
        Bind(TT(PharmaciesDashboardViewModelFactorySingletonRef()), null, null) with singleton(creator = PharmaciesDashboardViewModelFactoryProvider)
        Bind(TT(PharmaciesDashboardViewModelProviderRef()), null, null) with provider(creator = PharmaciesDashboardViewModelProvider)
    }
}
