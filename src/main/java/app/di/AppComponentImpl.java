/*
 * Wires the application's object graph for Hilt: one application-level component holds the module
 * objects and cached providers for the database, location manager, API service and repositories,
 * and nested components for retained activities, activities, fragments, views, view models and
 * services reach back to it for those shared objects. Application bindings are SwitchingProvider
 * objects chosen by an integer id and wrapped in DoubleCheck or SingleCheck, so each is built on
 * its first get() and reused after that. View models are built by ViewModelSwitchingProvider ids
 * and are looked up by class name through the map in ViewModelCImpl and the name set in
 * ActivityCImpl. A retained-activity component hands out activity builders, and an activity
 * component hands out fragment and view builders. Several bindings read static instances such as
 * SharedStore.instance, FilterState.instance and PrivacyState.instance, which must be set before
 * the first request that needs them.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import g7.ApiService;
import g7.BackendClient;

import appmodule.ApplicationModule;

import app.databinding.t2_2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import checkout.CheckoutRepository;

import com.app.tgtg.MainApplication;
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel;
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel;
import com.app.tgtg.activities.checkout.workers.PaymentStatusPolling;
import com.app.tgtg.activities.helpdesk.viewmodel.AnswerViewModel;
import com.app.tgtg.activities.helpdesk.viewmodel.ChooseQuestionViewModel;
import com.app.tgtg.activities.helpdesk.viewmodel.ChooseTopicViewModel;
import com.app.tgtg.activities.itemview.ItemViewViewModel;
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView;
import com.app.tgtg.activities.locationpicker.refactored.LocationPickerViewModel;
import com.app.tgtg.activities.login.LoginActivity;
import com.app.tgtg.activities.main.MainActivity;
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel;
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel;
import com.app.tgtg.activities.main.fragments.morestuff.FragmentMoreViewModel;
import com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactViewModel;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel;
import com.app.tgtg.activities.recommendation.RecommendationViewModel;
import com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel;
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsViewModel;
import com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundViewModel;
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew;
import com.app.tgtg.gateway.local.LocalDatabase;

import networkmodule.NetworkModule;

import databasemodule.DatabaseModule;

import defaults.DefaultSettings;

import devicemodule.DeviceModule;

import filters.FilterState;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import locationpicker.LocationPickerFragment;

import login.LoginFragment;

import mainsupport.MainActivityHelper;

import app.ui.handlers.OnboardingFragment;

import orders.OrderRepository;

import pickersupport.PickerSupport;

import polling.PollingDefaults;

import privacy.PrivacyState;

import providers.ModuleProviders;

import repositories.AccountRepository;
import repositories.ApiItemRepository;
import repositories.ContactRepository;
import repositories.ItemRepository;
import repositories.LocationPickerRepository;
import repositories.VoucherRepository;

import storage.LocationManager;
import storage.OrderDao;
import storage.PurchaseDao;
import storage.SettingsStore;
import storage.SharedStore;

import usersettings.AppSettingsModule;

import utils.DimensionUtils;
import utils.PaymentHelper;

/**
 * Holds the application-wide bindings. One instance owns the module objects passed to its
 * constructor and the cached providers. Every nested component and builder keeps a reference back
 * to it and calls its providers directly, so the database, LocationManager and repositories are
 * shared by all screens that use this instance.
 */
public final class AppComponentImpl extends SingletonComponentBase {

    /**
     * Self-reference handed to every SwitchingProvider and nested builder. It equals this, so a
     * provider created in initialize reads the fields of this same instance once they have been
     * assigned.
     */
    public final AppComponentImpl appComponentImpl = this;

    public final ApplicationModule applicationModule;

    public final DatabaseModule databaseModule;

    /**
     * Supplies the application Context and Application for the database, LocationManager, each
     * OrderRepository, the notification manager, the device info string and the view model
     * factories.
     */
    public final ApplicationContextModule contextModule;

    /**
     * Passed to ModuleProviders.provideSettingsStore wherever a SettingsStore is needed. That call
     * is made again at every injection instead of being held in a provider field.
     */
    public final AppSettingsModule appSettingsModule;

    public final NetworkModule networkModule;

    public final DeviceModule deviceModule;

    /**
     * Cached database provider (id 1). getPurchaseDao and getOrderDao both read it, so every DAO
     * handed out comes from the one database this component builds on first use.
     */
    public Provider<LocalDatabase> provideLocalDatabaseProvider;

    /**
     * Provider for the PaymentStatusPolling factory (id 0). Its Object type lets it go straight
     * into the worker map that injectApplication hands to HiltWorkerFactory.
     */
    public Provider<Object> workerMapProvider;

    /**
     * Cached LocationManager (id 2). AccountRepository, ItemRepository, LocationPickerViewModel,
     * MainActivityHelper, LoginActivity and the onboarding and location picker fragments all share
     * it.
     */
    public Provider<LocationManager> provideLocationManagerProvider;

    /**
     * Cached ApiService (id 4). Each network-backed repository reads this field inside its own
     * get(), so the first request for any such repository is what triggers the BackendClient setup
     * in case 4.
     */
    public Provider<ApiService> provideApiServiceProvider;

    /**
     * Yields the ApiItemRepository (id 3).
     */
    public Provider<ApiItemRepository> providesApiItemRepositoryProvider;

    /**
     * Yields the AccountRepository (id 5). ItemRepository,
     * MainActivityHelper and several view models depend on it.
     */
    public Provider<AccountRepository> providesAccountRepositoryProvider;

    /**
     * Cached VoucherRepository (id 6), used by the add-voucher, voucher-detail and payment-detail
     * view models and by MainActivityHelper.
     */
    public Provider<VoucherRepository> providesVoucherRepositoryProvider;

    /**
     * Yields the ItemRepository (id 7). DescriptionModuleView and the
     * browse, favourites and hidden-store view models use it.
     */
    public Provider<ItemRepository> providesItemRepositoryProvider;

    /**
     * Cached ContactRepository (id 8), used by the contact-us and auto-refund view models.
     */
    public Provider<ContactRepository> providesContactRepositoryProvider;

    /**
     * Stores the modules before initialize runs. No null check is made here, so a null module
     * fails only later, when a provider first reads it.
     */
    public AppComponentImpl(ApplicationContextModule contextModule,
        DeviceModule deviceModule, AppSettingsModule appSettingsModule,
        DatabaseModule databaseModule,
        NetworkModule networkModule, ApplicationModule applicationModule) {

        this.applicationModule = applicationModule;
        this.databaseModule = databaseModule;
        this.contextModule = contextModule;
        this.appSettingsModule = appSettingsModule;
        this.networkModule = networkModule;
        this.deviceModule = deviceModule;

        // Must follow the module assignments. initialize only creates providers, but those
        // providers read the modules the first time they are asked for a value.
        initialize();

    }

    /**
     * Every provider here only records its id. Dependencies are looked up through these fields
     * inside get(), which cannot run before initialize() finishes, so the assignment order below
     * does not have to follow the dependency graph. For example, id 3 reads
     * provideApiServiceProvider and id 7 reads providesAccountRepositoryProvider only when they
     * are first requested.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {

        // DoubleCheck caches the first database it builds, so Room.databaseBuilder runs at most
        // once per component, even when DAOs are requested from several threads.
        this.provideLocalDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 1));
        // A freshly created SwitchingProvider is neither a SingleCheck nor a DoubleCheck, so the
        // condition below takes the SingleCheck.provider branch. The worker factory is then
        // created once and reused by every later lookup.
        Provider workerProvider = new SwitchingProvider<>(appComponentImpl, 0);
        // Wrap in a single-check cache unless the provider already caches.
        this.workerMapProvider = !(workerProvider instanceof SingleCheck) && !(workerProvider instanceof DoubleCheck)
            ? SingleCheck.provider(workerProvider) : workerProvider;
        this.provideLocationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 2));
        // Each id is tied to a case in SwitchingProvider.get, not to its position here. Changing a
        // number without changing the matching case makes the field hand back an object of another
        // type, which fails with ClassCastException where the result is used.
        this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
        this.providesApiItemRepositoryProvider = DoubleCheck.provider(
            new SwitchingProvider<>(appComponentImpl, 3));
        // Every repository field here is wrapped in DoubleCheck, so each repository exists once
        // per component. The AccountRepository inside ItemRepository is therefore the same object
        // that the view models and MainActivityHelper receive.
        this.providesAccountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));
        this.providesVoucherRepositoryProvider = DoubleCheck.provider(
            new SwitchingProvider<>(appComponentImpl, 6));
        this.providesItemRepositoryProvider = DoubleCheck.provider(
            new SwitchingProvider<>(appComponentImpl, 7));
        this.providesContactRepositoryProvider = DoubleCheck.provider(
            new SwitchingProvider<>(appComponentImpl, 8));

    }

    /**
     * Assigns a new HiltWorkerFactory to the application's workerFactory field each time it is
     * called. The factory knows only the worker entered in the map below.
     */
    @Override
    public void injectApplication(MainApplication application) {

        // The key is the worker's fully qualified class name, which HiltWorkerFactory matches
        // against the class name it is asked to create. Moving or renaming PaymentStatusPolling
        // means changing this string too. A worker with any other class name finds no entry in
        // this map.
        Map workersToInject = Collections.singletonMap(
            "com.app.tgtg.activities.checkout.workers.PaymentStatusPolling",
            workerMapProvider);

        application.workerFactory = new HiltWorkerFactory(workersToInject);

    }

    /**
     * Returns an empty set, so this component adds no flags.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFixFlags() {
        return Collections.emptySet();
    }

    /**
     * Each call returns a new ServiceCBuilder; see that class for what its build produces.
     */
    @Override
    public ServiceComponentBuilder newServiceCBuilder() {
        return new ServiceCBuilder(appComponentImpl);

    }

    /**
     * Gets the cached database, building it on first use, and asks it for its purchase DAO. A null
     * DAO ends in NullPointerException with the message below. The lookup is repeated on every
     * call, so a caller that needs the DAO twice calls this twice.
     */
    public PurchaseDao getPurchaseDao() {

        LocalDatabase database = provideLocalDatabaseProvider.get();

        PurchaseDao purchaseDao = database.purchaseDao();

        Objects.requireNonNull(purchaseDao, "Cannot return null from a non-@Nullable @Provides method");

        return purchaseDao;
    }

    /**
     * Same lookup as getPurchaseDao, for the order DAO. The worker factory calls it twice, once
     * for its CheckoutRepository and once for the worker's orderDao field, while the checkout view
     * models call it once each.
     */
    public OrderDao getOrderDao() {
        LocalDatabase database = provideLocalDatabaseProvider.get();

        OrderDao orderDao = database.orderDao();

        Objects.requireNonNull(orderDao, "Cannot return null from a non-@Nullable @Provides method");

        return orderDao;
    }

    /**
     * Static and not behind any provider, so every caller gets a new OrderRepository built from
     * the application Context. AccountRepository, ContactUsViewModel, OrderListViewModelNew and
     * MainActivityHelper each hold their own.
     */
    public static OrderRepository createOrderRepository(AppComponentImpl appComponentImpl) {
        return new OrderRepository(ModuleProviders.provideContext(appComponentImpl.contextModule));
    }

    /**
     * One class stands in for every application-level factory, and the id chosen in initialize
     * selects the switch branch. It builds a new object on each get(). Caching comes only from the
     * DoubleCheck or SingleCheck wrapper placed around it.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {

        public final AppComponentImpl appComponentImpl;

        /**
         * The ids in use are 0 to 8. Any other value reaches the default branch and throws
         * AssertionError carrying the id.
         */
        public final int id;

        public SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
            this.appComponentImpl = appComponentImpl;
            this.id = id;
        }

        /**
         * The cast to T is unchecked, so a mismatch between the expected type and the id shows up
         * only where the result is used. Dependencies are read through appComponentImpl's fields
         * at call time, which lets a branch depend on a binding with a higher id.
         */
        @Override
        @SuppressWarnings("unchecked")
        public T get() {

            switch (id) {

                // Returns a factory rather than a worker. Each create call builds a new
                // PaymentStatusPolling with its own CheckoutRepository, while the DAOs come from
                // the shared database.
                case 0:
                    return (T) new WorkerAssistedFactory() {
                        @Override
                        public ListenableWorker create(Context context, WorkerParameters parameters) {
                            AppComponentImpl component = SwitchingProvider.this.appComponentImpl;
                            // PollingDefaults.INSTANCE goes to the constructor, but the repository
                            // and DAO are set on fields afterwards. The worker's constructor
                            // therefore cannot use them.
                            PaymentStatusPolling polling =
                                new PaymentStatusPolling(context, parameters, PollingDefaults.INSTANCE);
                            polling.checkoutRepository =
                                new CheckoutRepository(component.getPurchaseDao(), component.getOrderDao());
                            polling.orderDao = component.getOrderDao();
                            return polling;
                        }
                    };

                // Builds the Room database named receiptdb from the application Context. Because
                // its provider is wrapped in DoubleCheck, this branch runs once per component.
                case 1: {
                    Context context = ModuleProviders.provideContext(appComponentImpl.contextModule);
                    RoomDatabase.Builder<LocalDatabase> builder = Room.databaseBuilder(context, LocalDatabase.class, "receiptdb");
                    // Room chains these migrations to go from the stored schema version to the
                    // current one. If a step is missing and no destructive fallback covers the
                    // stored version, Room fails when the database is opened.
                    builder.addMigrations(LocalDatabase.FIRST_MIGRATION, LocalDatabase.SECOND_MIGRATION,
                        LocalDatabase.THIRD_MIGRATION, LocalDatabase.FOURTH_MIGRATION,
                        LocalDatabase.FIFTH_MIGRATION, LocalDatabase.SIXTH_MIGRATION,
                        LocalDatabase.SEVENTH_MIGRATION, LocalDatabase.EIGHTH_MIGRATION,
                        LocalDatabase.NINTH_MIGRATION, LocalDatabase.TENTH_MIGRATION);
                    // For a stored schema version from 1 through 6, Room may drop and recreate the
                    // tables when no migration path exists, so rows saved under those versions can
                    // be lost. Any other stored version needs a full migration path.
                    builder.fallbackToDestructiveMigrationFrom(1, 2, 3, 4, 5, 6);
                    // build() creates the database object without opening the file. Room opens it
                    // on first access, so migration errors appear at the first DAO query rather
                    // than here.
                    return (T) builder.build();
                }

                // LocationManager receives the application Context, and the DoubleCheck wrapper
                // makes this one instance serve all callers.
                case 2:
                    return (T) new LocationManager(
                        ModuleProviders.provideContext(appComponentImpl.contextModule));

                // Reads provideApiServiceProvider at call time, which builds the ApiService first
                // if needed. MainActivityHelper is the only consumer shown.
                case 3:
                    return (T) new ApiItemRepository(appComponentImpl.provideApiServiceProvider.get());

                case 4: {
                    // BackendClient.instance is created here with the argument true only if nothing
                    // set it earlier. Afterwards the existing instance is reused.
                    if (BackendClient.Companion.getInstance() == null) {
                        BackendClient.Companion.setInstance(new BackendClient(true));
                    }
                    BackendClient apiProvider = BackendClient.Companion.getInstance();
                    Intrinsics.checkNotNull(apiProvider);
                    ApiService apiService = apiProvider.getApi();
                    // If the provider's apiService is null, this throws NullPointerException with
                    // the message shown. Every repository built on provideApiServiceProvider
                    // then fails with it: ids 3, 5, 6, 7 and 8, plus LocationPickerRepository.
                    Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable @Provides method");
                    return (T) apiService;
                }

                // SharedStore.instance must already be set when AccountRepository is first
                // requested. Otherwise get() throws NullPointerException. The OrderRepository from
                // createOrderRepository is a new object and is not shared with other consumers.
                case 5:
                    return (T) new AccountRepository(
                        appComponentImpl.provideApiServiceProvider.get(),
                        appComponentImpl.provideLocationManagerProvider.get(),
                        createOrderRepository(appComponentImpl),
                        ModuleProviders.provideSettingsStore(appComponentImpl.appSettingsModule),
                        Objects.requireNonNull(SharedStore.instance,
                            "Cannot return null from a non-@Nullable @Provides method"));

                // Takes the cached ApiService and a SettingsStore from a fresh
                // provideSettingsStore call.
                case 6:
                    return (T) new VoucherRepository(
                        appComponentImpl.provideApiServiceProvider.get(),
                        ModuleProviders.provideSettingsStore(appComponentImpl.appSettingsModule));

                // The arguments are evaluated left to right, so the ApiService and then the
                // AccountRepository are built before the LocationManager. If AccountRepository is
                // not cached yet, SharedStore.instance must also be set, and FilterState.instance
                // is required in every case; a null instance throws NullPointerException with the
                // message below.
                case 7:
                    return (T) new ItemRepository(
                        appComponentImpl.provideApiServiceProvider.get(),
                        appComponentImpl.providesAccountRepositoryProvider.get(),
                        appComponentImpl.provideLocationManagerProvider.get(),
                        ModuleProviders.provideSettingsStore(appComponentImpl.appSettingsModule),
                        Objects.requireNonNull(FilterState.instance,
                            "Cannot return null from a non-@Nullable @Provides method"));

                // Needs only the ApiService.
                case 8:
                    return (T) new ContactRepository(appComponentImpl.provideApiServiceProvider.get());

                // Reached only by ids outside 0 to 8, and initialize assigns none of those.
                default:
                    throw new AssertionError(id);

            }

        }

    }

    /**
     * Per-view-model component. Each ViewModelCBuilder.build creates a new instance bound to one
     * SavedStateHandle, and every provider in it shares that handle.
     */
    public static final class ViewModelCImpl extends ViewModelComponentBase {

        public final AppComponentImpl appComponentImpl;

        /**
         * Passed into every view model that takes a handle. It holds null if
         * ViewModelCBuilder.build ran before savedStateHandle was called.
         */
        public final SavedStateHandle savedStateHandle;

        /**
         * None of these providers is wrapped in a cache, so every get() constructs a new view
         * model. Ids 0 to 26 follow the alphabetical order of the view model class names.
         */
        public ViewModelSwitchingProvider addVoucherViewModelProvider;

        public ViewModelSwitchingProvider answerViewModelProvider;

        public ViewModelSwitchingProvider autoRefundViewModelProvider;

        public ViewModelSwitchingProvider browseViewModelProvider;

        public ViewModelSwitchingProvider chooseQuestionViewModelProvider;

        public ViewModelSwitchingProvider chooseTopicViewModelProvider;

        public ViewModelSwitchingProvider contactUsViewModelProvider;

        public ViewModelSwitchingProvider discoverViewModelProvider;

        public ViewModelSwitchingProvider editDataViewModelProvider;

        public ViewModelSwitchingProvider embeddedCheckoutViewModelProvider;

        public ViewModelSwitchingProvider fragmentFavoritesViewModelProvider;

        public ViewModelSwitchingProvider fragmentMoreViewModelProvider;

        public ViewModelSwitchingProvider hiddenStoresViewModelProvider;

        public ViewModelSwitchingProvider itemViewViewModelProvider;

        public ViewModelSwitchingProvider locationPickerViewModelProvider;

        public ViewModelSwitchingProvider notificationSettingsViewModelProvider;

        public ViewModelSwitchingProvider orderListViewModelNewProvider;

        public ViewModelSwitchingProvider paymentDetailViewModelProvider;

        public ViewModelSwitchingProvider paymentViewModelProvider;

        public ViewModelSwitchingProvider postPurchaseImpactViewModelProvider;

        public ViewModelSwitchingProvider privacyActionViewModelProvider;

        public ViewModelSwitchingProvider profileViewModelProvider;

        public ViewModelSwitchingProvider purchaseSuccessViewModelProvider;

        public ViewModelSwitchingProvider recommendationViewModelProvider;

        public ViewModelSwitchingProvider trackingConsentViewModelProvider;

        public ViewModelSwitchingProvider unlockHiddenStoreViewModelProvider;

        public ViewModelSwitchingProvider voucherDetailViewModelProvider;

        /**
         * Stores the component and the handle before initialize runs, because the providers read
         * both later through viewModelCImpl and appComponentImpl.
         */
        public ViewModelCImpl(
            AppComponentImpl appComponentImpl,
            ActivityRetainedCImpl activityRetainedCImpl,

            SavedStateHandle savedStateHandleParam) {

            this.appComponentImpl = appComponentImpl;
            this.savedStateHandle = savedStateHandleParam;
            initialize();

        }

        /**
         * Creates all 27 providers up front. None of them builds anything until a get() call asks
         * for its class.
         */
        private void initialize() {

            this.addVoucherViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 0);
            this.answerViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 1);
            this.autoRefundViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 2);
            this.browseViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 3);
            this.chooseQuestionViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 4);
            this.chooseTopicViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 5);
            this.contactUsViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 6);
            this.discoverViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 7);
            this.editDataViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 8);
            this.embeddedCheckoutViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 9);
            this.fragmentFavoritesViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 10);
            this.fragmentMoreViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 11);
            this.hiddenStoresViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 12);
            this.itemViewViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 13);
            this.locationPickerViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 14);
            this.notificationSettingsViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 15);
            this.orderListViewModelNewProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 16);
            this.paymentDetailViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 17);
            this.paymentViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 18);
            this.postPurchaseImpactViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 19);
            this.privacyActionViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 20);
            this.profileViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 21);
            this.purchaseSuccessViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 22);
            this.recommendationViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 23);
            this.trackingConsentViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 24);
            this.unlockHiddenStoreViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 25);
            this.voucherDetailViewModelProvider = new ViewModelSwitchingProvider<>(appComponentImpl, this, 26);

        }

        /**
         * Each key must equal the fully qualified name of the class its provider builds. The same
         * 27 names are listed again in ActivityCImpl.createInternalFactoryFactory, and both lists have to
         * change together.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {

            // The capacity of 27 matches the number of put calls below. Each value is the uncached
            // provider, so every lookup through this map produces a new view model object.
            MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(27);

            builder.put(
                "com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherViewModel",
                addVoucherViewModelProvider);
            builder.put("com.app.tgtg.activities.helpdesk.viewmodel.AnswerViewModel",
                answerViewModelProvider);
            builder.put("com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundViewModel",
                autoRefundViewModelProvider);
            builder.put("com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel",
                browseViewModelProvider);
            builder.put("com.app.tgtg.activities.helpdesk.viewmodel.ChooseQuestionViewModel",
                chooseQuestionViewModelProvider);
            builder.put("com.app.tgtg.activities.helpdesk.viewmodel.ChooseTopicViewModel",
                chooseTopicViewModelProvider);
            builder.put("com.app.tgtg.activities.tabmorestuff.contactus.ContactUsViewModel",
                contactUsViewModelProvider);
            builder.put("com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel",
                discoverViewModelProvider);
            builder.put(
                "com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel",
                editDataViewModelProvider);
            builder.put("com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel",
                embeddedCheckoutViewModelProvider);
            builder.put(
                "com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel",
                fragmentFavoritesViewModelProvider);
            builder.put("com.app.tgtg.activities.main.fragments.morestuff.FragmentMoreViewModel",
                fragmentMoreViewModelProvider);
            builder.put(
                "com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresViewModel",
                hiddenStoresViewModelProvider);
            builder.put("com.app.tgtg.activities.itemview.ItemViewViewModel", itemViewViewModelProvider);
            builder.put(
                "com.app.tgtg.activities.locationpicker.refactored.LocationPickerViewModel",
                locationPickerViewModelProvider);
            builder.put(
                "com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsViewModel",
                notificationSettingsViewModelProvider);
            builder.put("com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew",
                orderListViewModelNewProvider);
            builder.put(
                "com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailViewModel",
                paymentDetailViewModelProvider);
            builder.put("com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel",
                paymentViewModelProvider);
            builder.put(
                "com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactViewModel",
                postPurchaseImpactViewModelProvider);
            builder.put(
                "com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionViewModel",
                privacyActionViewModelProvider);
            builder.put("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileViewModel",
                profileViewModelProvider);
            builder.put(
                "com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel",
                purchaseSuccessViewModelProvider);
            builder.put("com.app.tgtg.activities.recommendation.RecommendationViewModel",
                recommendationViewModelProvider);
            builder.put(
                "com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel",
                trackingConsentViewModelProvider);
            builder.put(
                "com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreViewModel",
                unlockHiddenStoreViewModelProvider);
            builder.put(
                "com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailViewModel",
                voucherDetailViewModelProvider);

            // Adding a view model takes a new field, a new id assignment in initialize, a new case
            // in ViewModelSwitchingProvider.get, an entry here and the same name in
            // createInternalFactoryFactory.
            return builder.build();

        }

        /**
         * Per-view-model counterpart of SwitchingProvider. The id selects the view model to
         * construct, application bindings come from appComponentImpl, and the handle comes from
         * viewModelCImpl.
         */
        public static final class ViewModelSwitchingProvider<T> implements Provider<T> {

            public final AppComponentImpl appComponentImpl;

            public final ViewModelCImpl viewModelCImpl;

            public final int id;

            public ViewModelSwitchingProvider(AppComponentImpl appComponentImpl,
                ViewModelCImpl viewModelCImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {

                // Ids follow the assignments in ViewModelCImpl.initialize. An id and its map key
                // must name the same class, or a caller receives a view model of the wrong type.
                switch (id) {

                    // Uses the cached VoucherRepository, which builds the ApiService the first
                    // time it is requested.
                    case 0:
                        return (T) new AddVoucherViewModel(
                            viewModelCImpl.savedStateHandle,
                            appComponentImpl.providesVoucherRepositoryProvider.get());

                    // Needs only the handle and a fresh SettingsStore; no network repository is
                    // touched.
                    case 1:
                        return (T) new AnswerViewModel(
                            viewModelCImpl.savedStateHandle,
                            ModuleProviders.provideSettingsStore(appComponentImpl.appSettingsModule));

                    // Uses the shared ContactRepository, which builds the ApiService if it does
                    // not exist yet.
                    case 2:
                        return (T) new AutoRefundViewModel(
                            viewModelCImpl.savedStateHandle,
                            appComponentImpl.providesContactRepositoryProvider.get());

                    // BrowseViewModel takes no SavedStateHandle. ItemRepository, and with it
                    // AccountRepository, is built here if no earlier caller has done so.
                    case 3:
                        return (T) new BrowseViewModel(
                            appComponentImpl.providesItemRepositoryProvider.get());

                    // The handle is the only dependency.
                    case 4:
                        return (T) new ChooseQuestionViewModel(
                            viewModelCImpl.savedStateHandle);

                    case 5:
                        return (T) new ChooseTopicViewModel(
                            viewModelCImpl.savedStateHandle,
                            ModuleProviders.provideSettingsStore(appComponentImpl.appSettingsModule));

                    // Gets its own new OrderRepository alongside the shared ContactRepository and
                    // AccountRepository.
                    case 6:
                        return (T) new ContactUsViewModel(
                            viewModelCImpl.savedStateHandle,
                            createOrderRepository(appComponentImpl),
                            appComponentImpl.providesContactRepositoryProvider.get(),
                            ModuleProviders.provideSettingsStore(appComponentImpl.appSettingsModule),
                            appComponentImpl.providesAccountRepositoryProvider.get());

                    // ItemRepository is requested first, and building it also caches
                    // AccountRepository. When the second argument is evaluated, the existing
                    // AccountRepository is returned, so both arguments share the same account
                    // object.
                    case 7:
                        return (T) new DiscoverViewModel(
                            appComponentImpl.providesItemRepositoryProvider.get(),
                            appComponentImpl.providesAccountRepositoryProvider.get(),
                            ModuleProviders.provideSettingsStore(appComponentImpl.appSettingsModule));

                    // SharedStore.instance must be set. Otherwise NullPointerException with the
                    // message below is thrown, after AccountRepository has already been fetched
                    // but before the view model exists.
                    case 8:
                        return (T) new EditDataViewModel(
                            viewModelCImpl.savedStateHandle,
                            appComponentImpl.providesAccountRepositoryProvider.get(),
                            ModuleProviders.provideSettingsStore(appComponentImpl.appSettingsModule),
                            Objects.requireNonNull(SharedStore.instance,
                                "Cannot return null from a non-@Nullable @Provides method"));

                    // Each view model gets a new CheckoutRepository built on DAOs from the shared
                    // database.
                    case 9:
                        return (T) new EmbeddedCheckoutViewModel(
                            viewModelCImpl.savedStateHandle,
                            new CheckoutRepository(appComponentImpl.getPurchaseDao(),
                                appComponentImpl.getOrderDao()));

                    case 10:
                        return (T) new FragmentFavoritesViewModel(
                            appComponentImpl.providesItemRepositoryProvider.get());

                    // Depends only on the shared AccountRepository.
                    case 11:
                        return (T) new FragmentMoreViewModel(
                            appComponentImpl.providesAccountRepositoryProvider.get());

                    case 12:
                        return (T) new HiddenStoresViewModel(
                            appComponentImpl.providesItemRepositoryProvider.get(),
                            ModuleProviders.provideSettingsStore(appComponentImpl.appSettingsModule));

                    // The handle is passed last here, unlike in most of the other view models.
                    case 13:
                        return
                            (T) new ItemViewViewModel(
                                appComponentImpl.providesItemRepositoryProvider.get(),
                                ModuleProviders.provideSettingsStore(appComponentImpl.appSettingsModule),
                                viewModelCImpl.savedStateHandle);

                    case 14: {

                        // LocationPickerRepository is not cached, so each LocationPickerViewModel
                        // has its own. viewModelCImpl.appComponentImpl is the same object as
                        // appComponentImpl, because ViewModelCImpl.initialize passes its own field
                        // to each provider.
                        LocationPickerRepository locationPickerRepository =
                            new LocationPickerRepository(
                                viewModelCImpl.appComponentImpl.provideApiServiceProvider.get());

                        return (T) new LocationPickerViewModel(locationPickerRepository,
                            ModuleProviders.provideSettingsStore(appComponentImpl.appSettingsModule),
                            appComponentImpl.provideLocationManagerProvider.get());
                    }

                    case 15:
                        return (T) new NotificationSettingsViewModel(
                            ModuleProviders.provideSettingsStore(appComponentImpl.appSettingsModule),
                            appComponentImpl.providesAccountRepositoryProvider.get());

                    // A new OrderRepository for each view model.
                    case 16:
                        return (T) new OrderListViewModelNew(
                            createOrderRepository(appComponentImpl));

                    case 17: {
                        // purchaseDao is assigned after construction, so the constructor cannot
                        // read it, and the view model holds that field unset until this assignment
                        // completes.
                        PaymentDetailViewModel paymentDetailViewModel = new PaymentDetailViewModel(
                            appComponentImpl.providesVoucherRepositoryProvider.get());
                        paymentDetailViewModel.purchaseDao = viewModelCImpl.appComponentImpl.getPurchaseDao();
                        return (T) paymentDetailViewModel;
                    }

                    // If provideApplication yields null, requireNonNull throws before the CheckoutRepository
                    // or the view model is created.
                    case 18: {
                        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.contextModule);
                        Objects.requireNonNull(application,
                            "Cannot return null from a non-@Nullable @Provides method");
                        return (T) new PaymentViewModel(
                            application,
                            viewModelCImpl.savedStateHandle,
                            new CheckoutRepository(appComponentImpl.getPurchaseDao(),
                                appComponentImpl.getOrderDao()),
                            appComponentImpl.providesAccountRepositoryProvider.get(),
                            new PaymentHelper());
                    }

                    // Needs only the handle.
                    case 19:
                        return (T) new PostPurchaseImpactViewModel(
                            viewModelCImpl.savedStateHandle);

                    // Arguments are evaluated in order, so AccountRepository is built and cached
                    // before PrivacyState.instance is checked. A null PrivacyState.instance then
                    // throws NullPointerException and no view model is created.
                    case 20:
                        return (T) new PrivacyActionViewModel(viewModelCImpl.savedStateHandle,
                            appComponentImpl.providesAccountRepositoryProvider.get(),
                            ModuleProviders.provideSettingsStore(appComponentImpl.appSettingsModule),
                            Objects.requireNonNull(PrivacyState.instance,
                                "Cannot return null from a non-@Nullable @Provides method"));

                    // Needs only a SettingsStore.
                    case 21:
                        return (T) new ProfileViewModel(
                            ModuleProviders.provideSettingsStore(appComponentImpl.appSettingsModule));

                    case 22:
                        return (T) new PurchaseSuccessViewModel(
                            viewModelCImpl.savedStateHandle);

                    // Needs only the shared AccountRepository.
                    case 23:
                        return (T) new RecommendationViewModel(
                            appComponentImpl.providesAccountRepositoryProvider.get());

                    // The consent screen id is read from the "consentScreenUUID" preference. On
                    // first use a random UUID is generated and stored, so every later
                    // TrackingConsentViewModel gets the same id until that preference is removed.
                    // If AppSettingsModule.appsettings has not been set yet, the branch below calls
                    // throwUninitializedPropertyAccessException and then throw null, which raises a NullPointerException before any
                    // view model exists.
                    case 24: {
                        // The handle and AccountRepository are fetched before the preference
                        // check, so AccountRepository is built even if reading the preference then
                        // throws.
                        SavedStateHandle savedStateHandle = viewModelCImpl.savedStateHandle;
                        AccountRepository accountRepository =
                            appComponentImpl.providesAccountRepositoryProvider.get();
                        SharedPreferences settings = AppSettingsModule.appsettings;
                        if (settings == null) {
                            // Late-initialised preferences were never set.
                            Intrinsics.throwUninitializedPropertyAccessException("appsettings");
                            throw null;
                        }
                        String consentScreenId = settings.getString("consentScreenUUID", null);
                        if (consentScreenId == null) {
                            consentScreenId = UUID.randomUUID().toString();
                            SharedPreferences editableSettings = AppSettingsModule.appsettings;
                            if (editableSettings == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appsettings");
                                throw null;
                            }
                            // apply() updates the in-memory preferences at once and writes them to
                            // disk in the background. A TrackingConsentViewModel created right
                            // after this one therefore reads the stored id instead of generating a
                            // new one.
                            editableSettings.edit().putString("consentScreenUUID", consentScreenId).apply();
                        }
                        Objects.requireNonNull(consentScreenId,
                            "Cannot return null from a non-@Nullable @Provides method");
                        // The device info string is computed afresh from the application Context
                        // for each view model.
                        String deviceInfo = DimensionUtils.getDeviceInfo(
                            ModuleProviders.provideContext(appComponentImpl.contextModule));
                        return (T) new TrackingConsentViewModel(
                            savedStateHandle,
                            accountRepository,
                            consentScreenId,
                            deviceInfo);
                    }

                    // ItemRepository is fetched first, and building it already requires
                    // FilterState.instance. The second check below still throws if the instance
                    // has been cleared since then.
                    case 25:
                        return (T) new UnlockHiddenStoreViewModel(
                            appComponentImpl.providesItemRepositoryProvider.get(),
                            ModuleProviders.provideSettingsStore(appComponentImpl.appSettingsModule),
                            Objects.requireNonNull(FilterState.instance,
                                "Cannot return null from a non-@Nullable @Provides method"));

                    // Uses the handle and the shared VoucherRepository.
                    case 26:
                        return (T) new VoucherDetailViewModel(
                            viewModelCImpl.savedStateHandle,
                            appComponentImpl.providesVoucherRepositoryProvider.get());

                    // Reached only by ids outside 0 to 26, and initialize assigns none of those.
                    default:
                        throw new AssertionError(id);

                }

            }

        }

    }

    /**
     * Per-activity component. It creates fragment and view builders bound to itself and its
     * retained component, injects MainActivity and LoginActivity, and builds the view model
     * factory that its fragments reuse.
     */
    public static final class ActivityCImpl extends ActivityComponentBase {

        public final ActivityCImpl activityCImpl = this;

        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCImpl(AppComponentImpl appComponentImpl,
            ActivityRetainedCImpl activityRetainedCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;

        }

        /**
         * Each call returns a new builder that carries this activity component, so every
         * FragmentCImpl it builds asks this component for its view model factory.
         */
        @Override
        public FragmentComponentBuilder newFragmentCBuilder() {
            return new FragmentCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl);

        }

        /**
         * Each call returns a new builder; its build ignores the activity and retained components
         * and ties the view component to the application component only.
         */
        @Override
        public ViewComponentBuilder newViewCBuilder() {
            return new ViewCBuilder(appComponentImpl, activityRetainedCImpl, activityCImpl);

        }

        /**
         * Delegates to a private method that assigns fields and returns the same instance; the
         * return value is not used here.
         */
        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            injectMainActivity2(mainActivity);
        }

        @Override
        public void injectLoginActivity(LoginActivity loginActivity) {
            injectLoginActivity2(loginActivity);
        }

        /**
         * Builds the factory from the application, the set of view model class names and a
         * ViewModelCBuilder. The names must match the keys in ViewModelCImpl.getHiltViewModelMap.
         */
        @Override
        @SuppressWarnings("unchecked")
        public DefaultViewModelFactories.InternalFactoryFactory createInternalFactoryFactory() {

            Set viewModelClasses;

            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(
                appComponentImpl.contextModule);

            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");

            t2_2 listBuilder = new t2_2();

            listBuilder.a.add("com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherViewModel");
            listBuilder.a.add("com.app.tgtg.activities.helpdesk.viewmodel.AnswerViewModel");
            listBuilder.a.add("com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundViewModel");
            listBuilder.a.add("com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel");
            listBuilder.a.add("com.app.tgtg.activities.helpdesk.viewmodel.ChooseQuestionViewModel");
            listBuilder.a.add("com.app.tgtg.activities.helpdesk.viewmodel.ChooseTopicViewModel");
            listBuilder.a.add("com.app.tgtg.activities.tabmorestuff.contactus.ContactUsViewModel");
            listBuilder.a.add("com.app.tgtg.activities.tabdiscover.discover_refactored.DiscoverViewModel");
            listBuilder.a.add("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel");
            listBuilder.a.add("com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel");
            listBuilder.a.add("com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel");
            listBuilder.a.add("com.app.tgtg.activities.main.fragments.morestuff.FragmentMoreViewModel");
            listBuilder.a.add("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresViewModel");
            listBuilder.a.add("com.app.tgtg.activities.itemview.ItemViewViewModel");
            listBuilder.a.add("com.app.tgtg.activities.locationpicker.refactored.LocationPickerViewModel");
            listBuilder.a.add("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.notificationsettings.NotificationSettingsViewModel");
            listBuilder.a.add("com.app.tgtg.activities.tabmorestuff.orderList.OrderListViewModelNew");
            listBuilder.a.add("com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailViewModel");
            listBuilder.a.add("com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel");
            listBuilder.a.add("com.app.tgtg.activities.postpurchase.success.impact.PostPurchaseImpactViewModel");
            listBuilder.a.add("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionViewModel");
            listBuilder.a.add("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.ProfileViewModel");
            listBuilder.a.add("com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel");
            listBuilder.a.add("com.app.tgtg.activities.recommendation.RecommendationViewModel");
            listBuilder.a.add("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel");
            listBuilder.a.add("com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreViewModel");
            listBuilder.a.add("com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail.VoucherDetailViewModel");

            // With the 27 names added above, the list is neither empty nor a single entry, so the
            // unmodifiable HashSet branch is taken. The HashSet would also drop any name that was
            // added twice.
            viewModelClasses = listBuilder.a.isEmpty() ? Collections.emptySet() :
                listBuilder.a.size() == 1 ? Collections.singleton(listBuilder.a.get(0)) :
                    Collections.unmodifiableSet(new HashSet<>(listBuilder.a));

            // Every call makes a new factory and a new ViewModelCBuilder, so each
            // FragmentCImpl.getInternalFactoryFactory call also rebuilds the name set.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, viewModelClasses,
                new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl));

        }

        /**
         * Each injected MainActivity gets a new MainActivityHelper. Its OrderRepository is new
         * each time, while the item, account and voucher repositories and the LocationManager are
         * the cached instances.
         */
        private MainActivity injectMainActivity2(MainActivity instance) {

            instance.mainActivityHelper = new MainActivityHelper(
                appComponentImpl.providesApiItemRepositoryProvider.get(),
                appComponentImpl.providesAccountRepositoryProvider.get(),
                appComponentImpl.providesVoucherRepositoryProvider.get(),
                appComponentImpl.provideLocationManagerProvider.get(),
                createOrderRepository(appComponentImpl),
                NotificationManagerCompat.from(ModuleProviders.provideContext(appComponentImpl.contextModule)));

            return instance;
        }

        /**
         * LoginActivity receives only the shared LocationManager.
         */
        private LoginActivity injectLoginActivity2(LoginActivity instance) {

            instance.locationManager = appComponentImpl.provideLocationManagerProvider.get();
            return instance;
        }

    }

    /**
     * Per-fragment component. It holds the application, retained and activity components and
     * injects the onboarding and location picker fragments.
     */
    public static final class FragmentCImpl extends FragmentComponentBase {

        public final FragmentCImpl fragmentCImpl = this;

        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public FragmentCImpl(AppComponentImpl appComponentImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;

        }

        /**
         * Delegates to the owning activity component, so every fragment of that activity resolves
         * view models through the same name set and bindings.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getInternalFactoryFactory() {
            return activityCImpl.createInternalFactoryFactory();
        }

        /**
         * Delegates to a private method that assigns fields and returns the instance.
         */
        @Override
        public void injectOnboardingFragment(OnboardingFragment onboardingFragment) {
            injectOnboardingFragment2(onboardingFragment);

        }

        @Override
        public void injectLoginFragment(LoginFragment loginFragment) {
            // Nothing to inject.
        }

        @Override
        public void injectLocationPickerFragment(LocationPickerFragment locationPickerFragment) {
            injectLocationPickerFragment2(locationPickerFragment);

        }


        /**
         * Gives the fragment the shared LocationManager and the DefaultSettings object.
         */
        private OnboardingFragment injectOnboardingFragment2(OnboardingFragment instance) {

            instance.locationManager = appComponentImpl.provideLocationManagerProvider.get();
            // DefaultSettings.INSTANCE is assigned directly, not through a provider.
            instance.defaultSettings = DefaultSettings.INSTANCE;
            return instance;
        }

        /**
         * Each injection gets a new PickerSupport alongside the shared LocationManager.
         */
        private LocationPickerFragment injectLocationPickerFragment2(LocationPickerFragment instance) {

            instance.locationManager = appComponentImpl.provideLocationManagerProvider.get();
            instance.pickerSupport = new PickerSupport();
            return instance;
        }

    }

    /**
     * Component for state kept across activity re-creation. It supplies one retained lifecycle and
     * hands out activity builders tied to itself.
     */
    public static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {

        public final ActivityRetainedCImpl activityRetainedCImpl = this;

        public final AppComponentImpl appComponentImpl;

        /**
         * Stored as a raw Provider, so getRetainedLifecycle casts its result.
         */
        public Provider lifecycleProvider;

        public ActivityRetainedCImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;

            initialize();

        }

        /**
         * LifecycleProvider is passed through DoubleCheck.provider in the same way as the application
         * bindings. getRetainedLifecycle reads from that wrapper, never from
         * LifecycleProvider directly.
         */
        private void initialize() {
            this.lifecycleProvider = DoubleCheck.provider(
                new LifecycleProvider<>());
        }

        /**
         * Each builder carries this retained component, so every ActivityCImpl built from it
         * passes the same retained component on to its fragments and view model builders.
         */
        @Override
        public ActivityComponentBuilder newActivityCBuilder() {
            return new ActivityCBuilder(appComponentImpl, activityRetainedCImpl);

        }

        /**
         * Repeated calls return the same lifecycle object, because the wrapper made in initialize
         * caches the first result.
         */
        @Override
        public ActivityRetainedLifecycle getRetainedLifecycle() {
            return (ActivityRetainedLifecycle) lifecycleProvider.get();

        }

        /**
         * Builds a new lifecycle on every get(); only the wrapper in initialize makes that
         * lifecycle shared.
         */
        public static final class LifecycleProvider<T> implements Provider<T> {

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // The factory's newInstance supplies the lifecycle object; the cast to T is
                // unchecked.
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }

        }

    }

    /**
     * View component produced by ViewCBuilder. DescriptionModuleView is its only injection target.
     */
    public static final class DescriptionModuleViewInjector extends ViewComponentBase {

        public final AppComponentImpl appComponentImpl;

        public DescriptionModuleViewInjector(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;

        }

        @Override
        public void injectDescriptionModuleView(DescriptionModuleView descriptionModuleView) {
            injectDescriptionModuleView2(descriptionModuleView);
        }

        private DescriptionModuleView injectDescriptionModuleView2(
            DescriptionModuleView instance) {
            // Uses the cached ItemRepository. Injecting the first such view may build
            // AccountRepository, the ApiService and LocationManager, and it needs
            // SharedStore.instance and FilterState.instance to be set.
            instance.itemRepository = appComponentImpl.providesItemRepositoryProvider.get();
            return instance;
        }

    }

    /**
     * Produces one ViewModelCImpl per build. savedStateHandle must be called before build for the
     * handle to reach the view models.
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {

        public SavedStateHandle savedStateHandle;

        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ViewModelCBuilder(AppComponentImpl appComponentImpl,
            ActivityRetainedCImpl activityRetainedCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;

        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // A null handle fails here with NullPointerException instead of reaching a view model.
            this.savedStateHandle = Objects.requireNonNull(handle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Each call makes a separate component, so providers from different builds share the
            // application-level singletons but no view model instances.
            return new ViewModelCImpl(appComponentImpl, activityRetainedCImpl, savedStateHandle);
        }

    }

    /**
     * Builds the view component for an activity. The view passed in is kept after a null check and
     * is not given to the built component.
     */
    public static final class ViewCBuilder implements ViewComponentBuilder {

        public View view;

        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public ViewCBuilder(AppComponentImpl appComponentImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;

        }

        @Override
        public ViewComponentBuilder view(View view) {
            // A null view throws NullPointerException here.
            this.view = Objects.requireNonNull(view);
            return this;
        }

        @Override
        public ViewComponent build() {
            // Each call returns a new DescriptionModuleViewInjector bound only to the application
            // component.
            return new DescriptionModuleViewInjector(appComponentImpl);
        }

    }

    /**
     * Builds fragment components for one activity component; each result reuses that activity's
     * view model factory.
     */
    public static final class FragmentCBuilder implements FragmentComponentBuilder {

        public Fragment fragment;

        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public FragmentCBuilder(AppComponentImpl appComponentImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;

        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // A null fragment throws NullPointerException here.
            this.fragment = Objects.requireNonNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            // Each call makes a new FragmentCImpl with the same three parent components.
            return new FragmentCImpl(appComponentImpl, activityRetainedCImpl, activityCImpl);
        }

    }

    /**
     * Builds activity components under one retained component.
     */
    public static final class ActivityCBuilder implements ActivityComponentBuilder {

        public Activity activity;

        public final AppComponentImpl appComponentImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCBuilder(AppComponentImpl appComponentImpl,
            ActivityRetainedCImpl activityRetainedCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;

        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // A null activity throws NullPointerException here.
            this.activity = Objects.requireNonNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Each call makes a new ActivityCImpl; activities built from the same builder share
            // its retained component.
            return new ActivityCImpl(appComponentImpl, activityRetainedCImpl);
        }

    }

    /**
     * Service builder from newServiceCBuilder. It holds only the application component.
     */
    public static final class ServiceCBuilder implements ServiceComponentBuilder {

        public final AppComponentImpl appComponentImpl;

        public ServiceCBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;

        }

        @Override
        public ServiceComponentBuilder service(android.app.Service service) {
            // Returns this builder; the service argument is not stored.
            return this;
        }

        @Override
        public ServiceComponent build() {
            // Each call returns a new ServiceComponent object that declares no members of its own.
            return new ServiceComponent() { };
        }
    }
}
