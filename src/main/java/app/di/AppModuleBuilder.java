/*
 * Adds every entry of the app module, in a fixed order, to moduleDefinition.a_4: two named
 * OkHttpClient clients, Moshi, a Retrofit.Builder, a coil ImageLoader, fifteen API interfaces,
 * fourteen repository interfaces, SessionManager, LogoutCallback and three interceptors,
 * thirty-nine in all. Each entry pairs a class key with a factory; all but the three INSTANCE
 * singletons are constructed with moduleDefinition, which factories such as AccountFactory keep as
 * scope and query from invoke. AppModule wraps INSTANCE with ModuleKt.module, and the view-model
 * factories in this package read several repository keys added here.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.remote.api.AuthApi;
import app.remote.api.CommunityInterestsApi;
import app.remote.api.DistributionApi;
import app.remote.api.FeedbackApi;
import app.remote.api.ZalnebexApi;
import app.remote.api.LoyaltyApi;
import app.remote.api.MarkerApi;
import app.remote.api.NotificationApi;
import app.remote.api.AdeoApi;
import app.remote.api.ProductApi;
import app.remote.api.ProductSearchApi;
import app.remote.api.ReceiptApi;
import app.remote.api.ServiceNowApi;
import app.remote.api.StoreApi;
import app.remote.api.UserApi;
import app.data.repository.AnnounceRepository;
import app.data.repository.BrandRepository;
import app.data.repository.DistributionRepository;
import app.data.repository.FaqRepository;
import app.data.repository.FeedbackRepository;
import app.data.repository.InterestsRepository;
import app.data.repository.LoyaltyRepository;
import app.data.repository.NotificationRepository;
import app.data.repository.ProductRepository;
import app.data.repository.ProductSearchRepository;
import app.data.repository.ReceiptRepository;
import app.data.repository.ServiceNowRepository;
import app.data.repository.SessionRepository;
import app.data.repository.StoreRepository;
import app.auth.interceptor.AuthInterceptor;
import app.auth.interceptor.LocaleHeaderInterceptor;
import app.auth.interceptor.RequestRejectedInterceptor;
import app.session.LogoutCallback;
import app.session.SessionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import unnamed.HttpClientFactory;

/**
 * Holds no fields, so the single INSTANCE can be reused; super(1) gives it arity 1 to match
 * Function1.
 */
public final class AppModuleBuilder extends Lambda<Unit> implements Function1<r.a.c.a.a, Unit> {
    public static final AppModuleBuilder INSTANCE = new AppModuleBuilder();

    public AppModuleBuilder() {
        super(1);
    }

    // Registers every definition of the app module; the HTTP clients and the converter factory first.
    @Override
    public Unit invoke(r.a.c.a.a moduleDefinition) {
        // A null receiver throws NullPointerException before anything is added, leaving a_4
        // untouched.
        if (moduleDefinition == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        // Both client entries share class okhttp3.OkHttpClient, so only the name and the first HttpClientFactory
        // argument, 0 or 1, tell them apart. Renaming either string breaks any lookup made by that
        // name.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("AuthOkHttpClient", Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class), null, null, r.a.c.b.c.Single, false, false, null, new HttpClientFactory(0, moduleDefinition), 140));
        moduleDefinition.a_4.add(new r.a.c.b.b<>("NoAuthOkHttpClient", Reflection.getOrCreateKotlinClass(okhttp3.OkHttpClient.class), null, null, r.a.c.b.c.Single, false, false, null, new HttpClientFactory(1, moduleDefinition), 140));
        // MoshiFactory is passed as its shared INSTANCE, with no moduleDefinition, unlike the two
        // client factories before it.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(com.squareup.moshi.Moshi.class), null, null, r.a.c.b.c.Single, false, false, null, MoshiFactory.INSTANCE, 140));
        // The only one of the thirty-nine entries given r.a.c.b.c.Factory instead of Single; every
        // other argument follows the pattern of its neighbours.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(retrofit2.Retrofit.Builder.class), null, null, r.a.c.b.c.Factory, false, false, null, new RetrofitBuilderFactory(moduleDefinition), 140));
        // ImageLoaderFactory and every API factory below are constructed with moduleDefinition,
        // the same object being filled here.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(coil.ImageLoader.class), null, null, r.a.c.b.c.Single, false, false, null, new ImageLoaderFactory(moduleDefinition), 140));
        // Each API entry is keyed by its interface, and the factory name often does not match the
        // key: AuthApiFactory sits beside FeedbackApi, LibraryApiFactory beside ZalnebexApi and
        // FaqServiceFactory beside MarkerApi. Search for an entry by its key class, not its
        // factory name.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(AuthApi.class), null, null, r.a.c.b.c.Single, false, false, null, new AuthServiceFactory(moduleDefinition), 140));
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(AdeoApi.class), null, null, r.a.c.b.c.Single, false, false, null, new CoreServiceFactory(moduleDefinition), 140));
        // ProfileFactory, added below under InterestsRepository, looks up this
        // CommunityInterestsApi key.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(CommunityInterestsApi.class), null, null, r.a.c.b.c.Single, false, false, null, new UnityServiceFactory(moduleDefinition), 140));
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(MarkerApi.class), null, null, r.a.c.b.c.Single, false, false, null, new FaqServiceFactory(moduleDefinition), 140));
        // FeedbackApi's entry uses AuthApiFactory, while AuthApi's own entry uses
        // AuthServiceFactory; the two are separate classes.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(FeedbackApi.class), null, null, r.a.c.b.c.Single, false, false, null, new AuthApiFactory(moduleDefinition), 140));
        // ZalnebexApi is looked up by both AccountFactory and ReminderFactory, so changing this
        // entry affects the SessionRepository and AnnounceRepository entries.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(ZalnebexApi.class), null, null, r.a.c.b.c.Single, false, false, null, new LibraryApiFactory(moduleDefinition), 140));
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(LoyaltyApi.class), null, null, r.a.c.b.c.Single, false, false, null, new LoyaltyServiceFactory(moduleDefinition), 140));
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(NotificationApi.class), null, null, r.a.c.b.c.Single, false, false, null, new NotificationServiceFactory(moduleDefinition), 140));
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(ProductSearchApi.class), null, null, r.a.c.b.c.Single, false, false, null, new SearchServiceFactory(moduleDefinition), 140));
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(ProductApi.class), null, null, r.a.c.b.c.Single, false, false, null, new ProductServiceFactory(moduleDefinition), 140));
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(StoreApi.class), null, null, r.a.c.b.c.Single, false, false, null, new StoreServiceFactory(moduleDefinition), 140));
        // SchedulerFactory, added below under ReceiptRepository, looks up this ReceiptApi key.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(ReceiptApi.class), null, null, r.a.c.b.c.Single, false, false, null, new ReceiptServiceFactory(moduleDefinition), 140));
        // UserApi is one of the seven keys AccountFactory looks up when building the
        // SessionRepository value.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(UserApi.class), null, null, r.a.c.b.c.Single, false, false, null, new UserServiceFactory(moduleDefinition), 140));
        // DistributionApi is paired with ExecutionServiceFactory; the DistributionRepository entry
        // near the end uses DeviceInfoFactory instead.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(DistributionApi.class), null, null, r.a.c.b.c.Single, false, false, null, new ExecutionServiceFactory(moduleDefinition), 140));
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(ServiceNowApi.class), null, null, r.a.c.b.c.Single, false, false, null, new NowServiceFactory(moduleDefinition), 140));
        // Repositories are keyed by interface, but their factories build implementations. For
        // example, ProfileFactory returns InterestsRepositoryImpl, and ReminderFactory returns
        // ZalnebexRepositoryImpl, which is registered as AnnounceRepository. The shown factories
        // keep only the scope in their constructor, so adding one before its dependencies does not
        // change what it receives.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(InterestsRepository.class), null, null, r.a.c.b.c.Single, false, false, null, new ProfileFactory(moduleDefinition), 140));
        // CardFactory, NotificationFactory and SettingsFactory all look up this AnnounceRepository
        // key for their view models.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(AnnounceRepository.class), null, null, r.a.c.b.c.Single, false, false, null, new ReminderFactory(moduleDefinition), 140));
        // SessionRepository is looked up by SessionFactory, SettingsFactory and TokenFactory;
        // AccountFactory, which builds it, looks up seven keys, of which UserApi and ZalnebexApi
        // are added above.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(SessionRepository.class), null, null, r.a.c.b.c.Single, false, false, null, new AccountFactory(moduleDefinition), 140));
        // SchedulerFactory builds a ReceiptRepositoryImpl for this ReceiptRepository key.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(ReceiptRepository.class), null, null, r.a.c.b.c.Single, false, false, null, new SchedulerFactory(moduleDefinition), 140));
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(FaqRepository.class), null, null, r.a.c.b.c.Single, false, false, null, new ProfileRepositoryFactory(moduleDefinition), 140));
        // ImageFactory and LinkFactory both look up this LoyaltyRepository key, for two distinct
        // LoyaltyViewModel classes.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(LoyaltyRepository.class), null, null, r.a.c.b.c.Single, false, false, null, new SyncRepositoryFactory(moduleDefinition), 140));
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(StoreRepository.class), null, null, r.a.c.b.c.Single, false, false, null, new OrderRepositoryFactory(moduleDefinition), 140));
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(ProductRepository.class), null, null, r.a.c.b.c.Single, false, false, null, new CatalogRepositoryFactory(moduleDefinition), 140));
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(ProductSearchRepository.class), null, null, r.a.c.b.c.Single, false, false, null, new ImageRepositoryFactory(moduleDefinition), 140));
        // TokenFactory looks up NotificationRepository, together with SessionRepository and
        // BrandRepository, to build HomeViewModel.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, null, r.a.c.b.c.Single, false, false, null, new ReviewRepositoryFactory(moduleDefinition), 140));
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(FeedbackRepository.class), null, null, r.a.c.b.c.Single, false, false, null, new WishlistRepositoryFactory(moduleDefinition), 140));
        // BrandRepository is looked up by both SessionFactory and TokenFactory.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(BrandRepository.class), null, null, r.a.c.b.c.Single, false, false, null, new AnalyticsRepositoryFactory(moduleDefinition), 140));
        // SessionManager, like DistributionRepository two entries later, is looked up by
        // SessionFactory for MainViewModel.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(SessionManager.class), null, null, r.a.c.b.c.Single, false, false, null, new AccountBundleFactory(moduleDefinition), 140));
        // LogoutCallback is keyed by its own class and paired with ContextServiceFactory, which
        // receives moduleDefinition.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(LogoutCallback.class), null, null, r.a.c.b.c.Single, false, false, null, new ContextServiceFactory(moduleDefinition), 140));
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(DistributionRepository.class), null, null, r.a.c.b.c.Single, false, false, null, new DeviceInfoFactory(moduleDefinition), 140));
        // ProfileFactory2 is a separate class from the ProfileFactory paired with
        // InterestsRepository above.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(ServiceNowRepository.class), null, null, r.a.c.b.c.Single, false, false, null, new ProfileFactory2(moduleDefinition), 140));
        // The interceptors are keyed by their concrete classes; only LocaleHeaderInterceptor's
        // factory receives moduleDefinition, while the other two use shared INSTANCE objects.
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(LocaleHeaderInterceptor.class), null, null, r.a.c.b.c.Single, false, false, null, new ContextProviderFactory(moduleDefinition), 140));
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, null, r.a.c.b.c.Single, false, false, null, SimpleHolderFactory.INSTANCE, 140));
        moduleDefinition.a_4.add(new r.a.c.b.b<>("", Reflection.getOrCreateKotlinClass(RequestRejectedInterceptor.class), null, null, r.a.c.b.c.Single, false, false, null, StorageHolderFactory.INSTANCE, 140));
        // Returns Unit.INSTANCE; the effect of the call is the thirty-nine additions to a_4, in
        // the order above.
        return Unit.INSTANCE;
    }
}
