/*
 * Registers the application's definitions on the module it is invoked with by appending them to
 * module.a_4 in a fixed order: nine entries of the Single kind, then 32 of the Factory kind. Each
 * entry pairs the Kotlin class used as its key with a producer. Most producers are constructed
 * with the same module, which they use for their own lookups. AppModelFactory,
 * DefaultConfigFactory, ReportFactory and EmptyStateFactory are shared INSTANCE objects instead,
 * and Service uses an inline lambda. No producer's invoke is called here.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import android.location.LocationManager;
import app.AppExecutors;
import app.brand.detail.BrandViewModel;
import app.community.CommunityViewModel;
import app.core.servicenow.ServiceNowViewModel;
import app.data.zalnebex.SearchFilters;
import app.discover.brands.AdeoInfosViewModel;
import app.discover.brands.AdeoLoadingViewModel;
import app.discover.brands.StoreListViewModel;
import app.faq.FaqViewModel;
import app.feedback.ProductFeedbackViewModel;
import app.feedback.ui.FeedbackDetailViewModel;
import app.feedback.ui.FeedbackDetailViewModel2;
import app.zalnebex.announces.form.CreateAnnounceViewModel;
import app.zalnebex.announces.form.EditAnnounceViewModel;
import app.zalnebex.announces.nav.AnnounceListViewModel;
import app.zalnebex.widget.offers.ZalnebexViewModel;
import app.announce.ui.AnnounceViewModel;
import app.loyalty.cardform.CreateCardViewModel;
import app.loyalty.cardform.CreateOrTransformCardViewModel;
import app.loyalty.cards.LoyaltyViewModel;
import app.login.AuthViewModel;
import app.login.MainViewModel;
import app.main.ui.HomeViewModel;
import app.main.ui.NotificationsViewModel;
import app.main.ui.StateViewModel;
import app.notification.list.NotificationViewModel;
import app.profile.UserViewModel;
import app.search.product.SearchProductViewModel;
import app.session.AnalyticsTracker;
import app.session.LoginStatus;
import app.session.storage.PreferencesStore;
import app.ui.address.CountryViewModel;
import app.ui.receipts.ReceiptViewModel;
import app.ui.receipts.ReceiptsViewModel;
import com.google.android.play.core.appupdate.AppUpdateManager;
import service.Service;

/**
 * Fills one module with all its definitions: nine singleKind entries first, then one factoryKind
 * entry per view model. Each definition pairs a class key with the producer that builds it.
 */
public final class AppModuleDefinition extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<r.a.c.a.a, kotlin.Unit> {
    /**
     * Shared, stateless instance. AppModules passes it to ModuleKt.module as the body of
     * appModule.
     */
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    /**
     * Arity 1 matches the single module argument of invoke.
     */
    public AppModuleDefinition() {
        super(1);
    }

    /**
     * Each call appends all 41 entries again. Nothing here checks for entries the module already
     * holds.
     */
    @Override
    public kotlin.Unit invoke(r.a.c.a.a obj) {
        // A null module ends in a NullPointerException from checkNotNullParameter, before anything
        // is added.
        r.a.c.a.a module = (r.a.c.a.a) obj;
        if (module == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // Shared producer for the AppExecutors key. Unlike most producers below, it is not handed
        // the module.
        AppModelFactory appModelFactory = AppModelFactory.INSTANCE;
        // Kind for the first nine entries, AppExecutors through NotificationManagerCompat.
        r.a.c.b.c singleKind = r.a.c.b.c.Single;
        // Every definition in this method is built the same way: the empty string first, then the
        // Kotlin class key, the kind and the producer, with the remaining arguments fixed. The
        // factories' lookups likewise pair the empty string with a Kotlin class.
        // AccountBundleFactory, DeviceInfoFactory and ProfileFactory2 look up AppExecutors that
        // way.
        r.a.c.b.b executorsDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(AppExecutors.class), null, null, singleKind, false, false, null, appModelFactory, 140);
        module.a_4.add(executorsDefinition);
        // ApplicationHolderFactory receives this module, as the module-bound producers in this
        // package do to make their lookups.
        ApplicationHolderFactory preferencesFactory = new ApplicationHolderFactory(module);
        // AccountBundleFactory, ContextServiceFactory and SessionServiceFactory all look up
        // PreferencesStore with this class and the empty name.
        r.a.c.b.b preferencesDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null, singleKind, false, false, null, preferencesFactory, 140);
        module.a_4.add(preferencesDefinition);
        // Producer class names do not follow their keys, so go by the class passed to
        // getOrCreateKotlinClass. Here AppUpdateManagerFactory2 backs AppUpdateManager,
        // ConfigProviderFactory backs AnalyticsTracker and NetworkClientFactory backs LoginStatus.
        AppUpdateManagerFactory2 appUpdateManagerFactory = new AppUpdateManagerFactory2(module);
        r.a.c.b.b appUpdateDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(AppUpdateManager.class), null, null, singleKind, false, false, null, appUpdateManagerFactory, 140);
        module.a_4.add(appUpdateDefinition);
        ConfigProviderFactory informationFactory = new ConfigProviderFactory(module);
        r.a.c.b.b analyticsDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null, singleKind, false, false, null, informationFactory, 140);
        module.a_4.add(analyticsDefinition);
        NetworkClientFactory loginStatusFactory = new NetworkClientFactory(module);
        r.a.c.b.b loginStatusDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(LoginStatus.class), null, null, singleKind, false, false, null, loginStatusFactory, 140);
        module.a_4.add(loginStatusDefinition);
        // Shared producer for SearchFilters, taken as INSTANCE without the module.
        DefaultConfigFactory searchFiltersFactory = DefaultConfigFactory.INSTANCE;
        r.a.c.b.b searchFiltersDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(SearchFilters.class), null, null, singleKind, false, false, null, searchFiltersFactory, 140);
        module.a_4.add(searchFiltersDefinition);
        // LocationServiceProvider, stored with the module, backs the LocationManager key.
        LocationServiceProvider locationServiceFactory = new LocationServiceProvider(module);
        r.a.c.b.b locationDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(LocationManager.class), null, null, singleKind, false, false, null, locationServiceFactory, 140);
        // After this add, Service is registered with an inline lambda that calls new Service() and
        // ignores its parameters.
        module.a_4.add(locationDefinition);
        // service.Service, which MyHomeApplication resolves at start and hands to Services.init.
        module.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(Service.class), null, null, singleKind, false, false, null, (kotlin.jvm.functions.Function1<r.a.a.e.a, Service>) parameters -> new Service(), 140));
        // ApplicationInfoFactory, stored with the module, is the producer for the
        // NotificationManagerCompat key, which is the ninth and last Single entry.
        ApplicationInfoFactory profileFactory = new ApplicationInfoFactory(module);
        // The key here is the androidx.core.app.NotificationManagerCompat class. UserSessionFactory resolves the
        // NotificationsViewModel argument through it, so this entry has to stay registered.
        r.a.c.b.b profileDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(androidx.core.app.NotificationManagerCompat.class), null, null, singleKind, false, false, null, profileFactory, 140);
        module.a_4.add(profileDefinition);
        // SessionServiceFactory builds AuthViewModel from four lookups: SessionManager,
        // SessionRepository, PreferencesStore and BrandRepository. Of these, only PreferencesStore
        // has an entry in this method.
        SessionServiceFactory sessionServiceFactory = new SessionServiceFactory(module);
        // Kind for the remaining 32 entries, one per view model class.
        r.a.c.b.c factoryKind = r.a.c.b.c.Factory;
        r.a.c.b.b authDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(AuthViewModel.class), null, null, factoryKind, false, false, null, sessionServiceFactory, 140);
        module.a_4.add(authDefinition);
        SessionFactory sessionFactory = new SessionFactory(module);
        r.a.c.b.b mainDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(MainViewModel.class), null, null, factoryKind, false, false, null, sessionFactory, 140);
        module.a_4.add(mainDefinition);
        TokenFactory tokenFactory = new TokenFactory(module);
        r.a.c.b.b homeDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, null, factoryKind, false, false, null, tokenFactory, 140);
        module.a_4.add(homeDefinition);
        // From here on, producer names do not track their keys. For example, LinkFactory backs
        // LoyaltyViewModel and CartRepositoryFactory backs CreateCardViewModel. Change an entry by
        // its key class, not by its producer's name.
        LinkFactory linkFactory = new LinkFactory(module);
        r.a.c.b.b loyaltyDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(LoyaltyViewModel.class), null, null, factoryKind, false, false, null, linkFactory, 140);
        module.a_4.add(loyaltyDefinition);
        CartRepositoryFactory cartRepositoryFactory = new CartRepositoryFactory(module);
        r.a.c.b.b createCardDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(CreateCardViewModel.class), null, null, factoryKind, false, false, null, cartRepositoryFactory, 140);
        module.a_4.add(createCardDefinition);
        // AuthUseCaseFactory and the next producer, SessionUseCaseFactory, back the two
        // app.discover.brands entries, AdeoInfosViewModel and AdeoLoadingViewModel.
        AuthUseCaseFactory authUseCaseFactory = new AuthUseCaseFactory(module);
        r.a.c.b.b adeoInfosDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(AdeoInfosViewModel.class), null, null, factoryKind, false, false, null, authUseCaseFactory, 140);
        module.a_4.add(adeoInfosDefinition);
        SessionUseCaseFactory sessionUseCaseFactory = new SessionUseCaseFactory(module);
        r.a.c.b.b adeoLoadingDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(AdeoLoadingViewModel.class), null, null, factoryKind, false, false, null, sessionUseCaseFactory, 140);
        module.a_4.add(adeoLoadingDefinition);
        // CartUseCaseFactory backs ReceiptsViewModel and CheckoutUseCaseFactory backs the singular
        // ReceiptViewModel. The key names differ by one letter, so check the key before editing
        // either.
        CartUseCaseFactory cartUseCaseFactory = new CartUseCaseFactory(module);
        r.a.c.b.b receiptsDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(ReceiptsViewModel.class), null, null, factoryKind, false, false, null, cartUseCaseFactory, 140);
        module.a_4.add(receiptsDefinition);
        CheckoutUseCaseFactory checkoutUseCaseFactory = new CheckoutUseCaseFactory(module);
        r.a.c.b.b receiptDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(ReceiptViewModel.class), null, null, factoryKind, false, false, null, checkoutUseCaseFactory, 140);
        module.a_4.add(receiptDefinition);
        ProductUseCaseFactory productUseCaseFactory = new ProductUseCaseFactory(module);
        r.a.c.b.b productFeedbackDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(ProductFeedbackViewModel.class), null, null, factoryKind, false, false, null, productUseCaseFactory, 140);
        module.a_4.add(productFeedbackDefinition);
        // FeedbackDetailViewModel2 and FeedbackDetailViewModel are separate keys, backed by
        // ShippingUseCaseFactory and InvoiceUseCaseFactory respectively.
        ShippingUseCaseFactory shippingUseCaseFactory = new ShippingUseCaseFactory(module);
        r.a.c.b.b feedbackDetail2Definition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(FeedbackDetailViewModel2.class), null, null, factoryKind, false, false, null, shippingUseCaseFactory, 140);
        module.a_4.add(feedbackDetail2Definition);
        InvoiceUseCaseFactory invoiceUseCaseFactory = new InvoiceUseCaseFactory(module);
        r.a.c.b.b feedbackDetailDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(FeedbackDetailViewModel.class), null, null, factoryKind, false, false, null, invoiceUseCaseFactory, 140);
        module.a_4.add(feedbackDetailDefinition);
        UserProfileFactory userProfileFactory = new UserProfileFactory(module);
        r.a.c.b.b storeListDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(StoreListViewModel.class), null, null, factoryKind, false, false, null, userProfileFactory, 140);
        module.a_4.add(storeListDefinition);
        // ChannelFactory builds SearchProductViewModel from a single ProductSearchRepository
        // lookup.
        ChannelFactory channelFactory = new ChannelFactory(module);
        r.a.c.b.b searchProductDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(SearchProductViewModel.class), null, null, factoryKind, false, false, null, channelFactory, 140);
        module.a_4.add(searchProductDefinition);
        // ReportFactory is shared as INSTANCE and builds StateViewModel with no arguments, so it
        // needs no module.
        ReportFactory reportFactory = ReportFactory.INSTANCE;
        r.a.c.b.b stateDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(StateViewModel.class), null, null, factoryKind, false, false, null, reportFactory, 140);
        module.a_4.add(stateDefinition);
        // UserSessionFactory backs app.main.ui.NotificationsViewModel, a key distinct from the
        // NotificationViewModel key registered right after it.
        UserSessionFactory userSessionFactory = new UserSessionFactory(module);
        r.a.c.b.b notificationsDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), null, null, factoryKind, false, false, null, userSessionFactory, 140);
        module.a_4.add(notificationsDefinition);
        // FeedFactory builds app.notification.list.NotificationViewModel from a
        // NotificationRepository lookup.
        FeedFactory feedFactory = new FeedFactory(module);
        r.a.c.b.b notificationDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(NotificationViewModel.class), null, null, factoryKind, false, false, null, feedFactory, 140);
        module.a_4.add(notificationDefinition);
        ProductRepositoryFactory brandFactory = new ProductRepositoryFactory(module);
        r.a.c.b.b brandDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(BrandViewModel.class), null, null, factoryKind, false, false, null, brandFactory, 140);
        module.a_4.add(brandDefinition);
        ImageFactory imageFactory = new ImageFactory(module);
        // app.loyalty.cardform.LoyaltyViewModel is a separate key from the imported
        // app.loyalty.cards.LoyaltyViewModel that LinkFactory backs. The full name keeps the two
        // apart.
        r.a.c.b.b cardFormLoyaltyDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(app.loyalty.cardform.LoyaltyViewModel.class), null, null, factoryKind, false, false, null, imageFactory, 140);
        module.a_4.add(cardFormLoyaltyDefinition);
        SessionRepositoryFactory sessionRepositoryFactory = new SessionRepositoryFactory(module);
        // app.ui.tnc.UserViewModel is a different key from the imported app.profile.UserViewModel,
        // which ProfileRepositoryFactory2 backs further down.
        r.a.c.b.b tncUserDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(app.ui.tnc.UserViewModel.class), null, null, factoryKind, false, false, null, sessionRepositoryFactory, 140);
        module.a_4.add(tncUserDefinition);
        StoreRepositoryFactory storeRepositoryFactory = new StoreRepositoryFactory(module);
        r.a.c.b.b faqDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(FaqViewModel.class), null, null, factoryKind, false, false, null, storeRepositoryFactory, 140);
        module.a_4.add(faqDefinition);
        ServiceRepositoryFactory serviceRepositoryFactory = new ServiceRepositoryFactory(module);
        r.a.c.b.b createOrTransformDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(CreateOrTransformCardViewModel.class), null, null, factoryKind, false, false, null, serviceRepositoryFactory, 140);
        module.a_4.add(createOrTransformDefinition);
        ProfileRepositoryFactory2 profileRepositoryFactory = new ProfileRepositoryFactory2(module);
        r.a.c.b.b profileUserDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(UserViewModel.class), null, null, factoryKind, false, false, null, profileRepositoryFactory, 140);
        module.a_4.add(profileUserDefinition);
        TicketRepositoryFactory ticketRepositoryFactory = new TicketRepositoryFactory(module);
        // app.profile.CommunityViewModel is kept apart from the imported
        // app.community.CommunityViewModel, which OrderRepositoryFactory2 backs on the next entry.
        r.a.c.b.b profileCommunityDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(app.profile.CommunityViewModel.class), null, null, factoryKind, false, false, null, ticketRepositoryFactory, 140);
        module.a_4.add(profileCommunityDefinition);
        OrderRepositoryFactory2 orderRepositoryFactory = new OrderRepositoryFactory2(module);
        r.a.c.b.b communityDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(CommunityViewModel.class), null, null, factoryKind, false, false, null, orderRepositoryFactory, 140);
        module.a_4.add(communityDefinition);
        // The shared EmptyStateFactory INSTANCE backs CountryViewModel without the module.
        EmptyStateFactory emptyStateFactory = EmptyStateFactory.INSTANCE;
        r.a.c.b.b countryDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(CountryViewModel.class), null, null, factoryKind, false, false, null, emptyStateFactory, 140);
        module.a_4.add(countryDefinition);
        // The app.zalnebex, app.announce and app.core.servicenow view models follow, each with its
        // own module-bound producer.
        SettingsFactory settingsFactory = new SettingsFactory(module);
        r.a.c.b.b zalnebexDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(ZalnebexViewModel.class), null, null, factoryKind, false, false, null, settingsFactory, 140);
        module.a_4.add(zalnebexDefinition);
        NotificationFactory notificationFactory = new NotificationFactory(module);
        r.a.c.b.b announceDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(AnnounceViewModel.class), null, null, factoryKind, false, false, null, notificationFactory, 140);
        module.a_4.add(announceDefinition);
        // CardFactory here and SettingsViewModelFactory next back the create and edit announce
        // forms, CreateAnnounceViewModel and EditAnnounceViewModel.
        CardFactory cardFactory = new CardFactory(module);
        r.a.c.b.b createAnnounceDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(CreateAnnounceViewModel.class), null, null, factoryKind, false, false, null, cardFactory, 140);
        module.a_4.add(createAnnounceDefinition);
        SettingsViewModelFactory settingsViewModelFactory = new SettingsViewModelFactory(module);
        r.a.c.b.b editAnnounceDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(EditAnnounceViewModel.class), null, null, factoryKind, false, false, null, settingsViewModelFactory, 140);
        module.a_4.add(editAnnounceDefinition);
        // NotificationViewModelFactory backs AnnounceListViewModel, not a notification key.
        NotificationViewModelFactory notificationViewModelFactory = new NotificationViewModelFactory(module);
        r.a.c.b.b announceListDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(AnnounceListViewModel.class), null, null, factoryKind, false, false, null, notificationViewModelFactory, 140);
        module.a_4.add(announceListDefinition);
        // This is the last entry. After it, module.a_4 has gained nine Single and 32 Factory
        // definitions.
        PaymentViewModelFactory paymentViewModelFactory = new PaymentViewModelFactory(module);
        r.a.c.b.b serviceNowDefinition = new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(ServiceNowViewModel.class), null, null, factoryKind, false, false, null, paymentViewModelFactory, 140);
        module.a_4.add(serviceNowDefinition);
        // The result is Unit. Callers see the work through module.a_4.
        return kotlin.Unit.INSTANCE;
    }
}
