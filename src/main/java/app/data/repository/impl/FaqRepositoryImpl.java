/*
 * Implements the method-less FAQ repository contract. It keeps the FAQ API client and the
 * preferences store that its constructor receives as public final fields.
 */
package app.data.repository.impl;

import app.AppExecutors;
import app.remote.api.MarkerApi;
import app.data.repository.FaqRepository;
import app.session.storage.PreferencesStore;

public final class FaqRepositoryImpl implements FaqRepository {
    public final MarkerApi faqService;
    public final PreferencesStore sharedPreferencesManager;

    public FaqRepositoryImpl(AppExecutors appExecutors, MarkerApi faqService, PreferencesStore sharedPreferencesManager) {
        this.faqService = faqService;
        this.sharedPreferencesManager = sharedPreferencesManager;
    }
}
