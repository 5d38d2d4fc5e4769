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
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import ss.com.bannerslider.Slider
import timber.log.Timber

/**
 * Application entry point that also serves as the Kodein container for every screen that looks up
 * its dependencies through KodeinAware.
 */
class MainApplication : MultiDexApplication(), KodeinAware {
    override fun onCreate() {
        super.onCreate()
        // Planted before the remaining setup so that any Timber logging from the later steps has a
        // tree to go to.
        Timber.plant(Timber.DebugTree())
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        MultiDex.install(this)
        // Must run before any Slider view is inflated, since the slider loads its images through
        // this service.
        Slider.init(PicassoImageLoadingService())
        FirebaseApp.initializeApp(this)
        // Observers receive events only while their lifecycle is active, unused event channels are
        // cleared once they lose their observers, and events can also travel as broadcasts.
        LiveEventBus.config()
            .supportBroadcast(this)
            .lifecycleObserverAlwaysActive(false)
            .autoClear(true)
    }

    /**
     * Kodein.lazy builds the container on first access rather than during onCreate. An unbound
     * type requested through instance() therefore fails only when it is first retrieved, not at
     * startup.
     */
    override val kodein: LazyKodein = Kodein.lazy {
        import(androidXModule(this@MainApplication))

        // Shared singletons
        bind<Repository>() with singleton { Repository(instance()) }
        // A singleton view model is shared by every screen that asks for it and lives as long as
        // the container, so its state carries over between activities.
        bind<MainActivityViewModel>() with singleton { MainActivityViewModel(instance()) }
        bind<ShowBackDialog>() with singleton { ShowBackDialog(instance()) }

        // Both arguments are resolved by the constructor's parameter types, so each of those types
        // needs exactly one binding here. Binding the same type twice makes Kodein reject the
        // container when it is built.
        bind<LoginViewModel>() with singleton { LoginViewModel(instance(), instance()) }
        bind<LoginActivity_SetPassViewModel>() with singleton { LoginActivity_SetPassViewModel(instance(), instance()) }
        // Takes no dependencies, so this instance is created on first retrieval without touching
        // the rest of the graph.
        bind<LoginActivity_GetMobileFragmentViewModel>() with singleton { LoginActivity_GetMobileFragmentViewModel() }
        bind<LoginActivity_VerifyCodeFragmentViewModel>() with singleton { LoginActivity_VerifyCodeFragmentViewModel() }

        bind<ShowLoadingDialog>() with singleton { ShowLoadingDialog(instance()) }
        bind<ShowMessageDialog>() with singleton { ShowMessageDialog(instance()) }
        bind<ShowConfirmDialog>() with singleton { ShowConfirmDialog(instance()) }
        // Keeping one instance means every preference read and write across the app goes through
        // the same object.
        bind<SharedPrefManager>() with singleton { SharedPrefManager(instance()) }

        // Each screen: a shared factory and a fresh view model per request
        bind<MainActivity_HomeFragmentViewModelFactory>() with singleton { MainActivity_HomeFragmentViewModelFactory(instance()) }
        // Unlike the singleton factory above it, a provider binding builds a new view model on
        // every retrieval, so none of its state is shared.
        bind<MainActivity_HomeFragmentViewModel>() with provider { MainActivity_HomeFragmentViewModel(instance(), instance()) }
        bind<MainActivity_ProfileFragmentViewModelFactory>() with singleton { MainActivity_ProfileFragmentViewModelFactory(instance()) }
        bind<MainActivity_ProfileFragmentViewModel>() with provider { MainActivity_ProfileFragmentViewModel(instance(), instance()) }
        bind<MainActivity_ContactUsFagmentViewModelFactory>() with singleton { MainActivity_ContactUsFagmentViewModelFactory(instance()) }
        bind<MainActivity_ContactUsFagmentViewModel>() with provider { MainActivity_ContactUsFagmentViewModel(instance(), instance()) }

        bind<UserMainActivityViewModelFactory>() with singleton { UserMainActivityViewModelFactory(instance()) }
        bind<UserMainActivityViewModel>() with provider { UserMainActivityViewModel(instance(), instance()) }
        bind<UserMainActivityHomeFragmentViewModelFactory>() with singleton { UserMainActivityHomeFragmentViewModelFactory(instance()) }
        bind<UserMainActivityHomeFragmentViewModel>() with provider { UserMainActivityHomeFragmentViewModel(instance(), instance()) }
        bind<UserMainActivityInsuranceConditionAgreementViewModelFactory>() with singleton { UserMainActivityInsuranceConditionAgreementViewModelFactory(instance()) }
        bind<UserMainActivityInsuranceConditionAgreementViewModel>() with provider { UserMainActivityInsuranceConditionAgreementViewModel(instance()) }
        bind<UserMainActivityInsuranceVehicleCodeViewModelFactory>() with singleton { UserMainActivityInsuranceVehicleCodeViewModelFactory(instance()) }
        bind<UserMainActivityInsuranceVehicleCodeViewModel>() with provider { UserMainActivityInsuranceVehicleCodeViewModel(instance()) }
        bind<UserMainActivityInsuranceVehicleClassViewModelFactory>() with singleton { UserMainActivityInsuranceVehicleClassViewModelFactory(instance()) }
        bind<UserMainActivityInsuranceVehicleClassViewModel>() with provider { UserMainActivityInsuranceVehicleClassViewModel(instance()) }
        bind<UserMainActivityInsuranceVehicleTypeViewModelFactory>() with singleton { UserMainActivityInsuranceVehicleTypeViewModelFactory(instance()) }
        bind<UserMainActivityInsuranceVehicleTypeViewModel>() with provider { UserMainActivityInsuranceVehicleTypeViewModel(instance()) }
        bind<UserMainActivityInsuranceVehicleTypeDetailViewModelFactory>() with singleton { UserMainActivityInsuranceVehicleTypeDetailViewModelFactory(instance()) }
        bind<UserMainActivityInsuranceVehicleTypeDetailViewModel>() with provider { UserMainActivityInsuranceVehicleTypeDetailViewModel(instance()) }
        bind<UserMainActivityInsuranceMakeTypeViewModelFactory>() with singleton { UserMainActivityInsuranceMakeTypeViewModelFactory(instance()) }
        bind<UserMainActivityInsuranceMakeTypeViewModel>() with provider { UserMainActivityInsuranceMakeTypeViewModel(instance()) }
        bind<UserMainActivityInsuranceMakeTypeDetailViewModelFactory>() with singleton { UserMainActivityInsuranceMakeTypeDetailViewModelFactory(instance()) }
        bind<UserMainActivityInsuranceMakeTypeDetailViewModel>() with provider { UserMainActivityInsuranceMakeTypeDetailViewModel(instance()) }
        bind<UserMainActivityInsuranceMakeTypeDetailTypeTrimViewModelFactory>() with singleton { UserMainActivityInsuranceMakeTypeDetailTypeTrimViewModelFactory(instance()) }
        bind<UserMainActivityInsuranceMakeTypeDetailTypeTrimViewModel>() with provider { UserMainActivityInsuranceMakeTypeDetailTypeTrimViewModel(instance()) }
        bind<UserMainActivityInsuranceMakeTypeDetailTypeTrimDetailViewModelFactory>() with singleton { UserMainActivityInsuranceMakeTypeDetailTypeTrimDetailViewModelFactory(instance()) }
        bind<UserMainActivityInsuranceMakeTypeDetailTypeTrimDetailViewModel>() with provider { UserMainActivityInsuranceMakeTypeDetailTypeTrimDetailViewModel(instance()) }
        bind<UserMainActivityInsuranceYearViewModelFactory>() with singleton { UserMainActivityInsuranceYearViewModelFactory(instance()) }
        bind<UserMainActivityInsuranceYearViewModel>() with provider { UserMainActivityInsuranceYearViewModel(instance()) }
        bind<UserMainActivityInsuranceSubmitViewModelFactory>() with singleton { UserMainActivityInsuranceSubmitViewModelFactory(instance()) }
        bind<UserMainActivityInsuranceSubmitViewModel>() with provider { UserMainActivityInsuranceSubmitViewModel(instance()) }
        bind<UserMainActivityInsuranceSabtePolicyViewModelFactory>() with singleton { UserMainActivityInsuranceSabtePolicyViewModelFactory(instance()) }
        bind<UserMainActivityInsuranceSabtePolicyViewModel>() with provider { UserMainActivityInsuranceSabtePolicyViewModel(instance()) }
        bind<UserMainActivityInsuranceSabtePolicyFormViewModelFactory>() with singleton { UserMainActivityInsuranceSabtePolicyFormViewModelFactory(instance()) }
        bind<UserMainActivityInsuranceSabtePolicyFormViewModel>() with provider { UserMainActivityInsuranceSabtePolicyFormViewModel(instance()) }
    }
}
