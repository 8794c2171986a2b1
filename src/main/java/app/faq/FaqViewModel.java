/*
 * Wraps a single FAQ repository in a view model, rejecting a null repository at construction and
 * exposing it as a public final field.
 */
package app.faq;

import app.data.repository.FaqRepository;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FaqViewModel extends ViewModel {
    public final FaqRepository faqRepository;

    public FaqViewModel(FaqRepository faqRepository) {
        Intrinsics.checkParameterIsNotNull(faqRepository, "faqRepository");
        this.faqRepository = faqRepository;
    }
}
